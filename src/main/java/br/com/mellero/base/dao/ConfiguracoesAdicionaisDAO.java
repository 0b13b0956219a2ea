/*
 * Room DAO for the additional settings in CONFIG_ADICIONAL: single and bulk insert, bulk update,
 * and a read of one row.
 */
package br.com.mellero.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.base.bean.ConfiguracoesAdicionais;

import java.util.List;

@Dao
public interface ConfiguracoesAdicionaisDAO {
    @Insert
    public long insert(ConfiguracoesAdicionais configuracoes);

    /**
     * On a key conflict the existing row is replaced, not failed; the returned array holds one row
     * id per list element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insertAll(List<ConfiguracoesAdicionais> configuracoes);

    /**
     * Returns how many rows matched and were updated.
     */
    @Update
    public int updateAll(List<ConfiguracoesAdicionais> configuracoes);

    @Query("SELECT * FROM CONFIG_ADICIONAL LIMIT 1")
    public ConfiguracoesAdicionais get();


}
