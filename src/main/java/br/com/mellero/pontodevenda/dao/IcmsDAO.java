/*
 * Declares Room access to the CST_ICMS table: inserts and updates replace on conflict, lookup is
 * by COD_CST_ICMS, and a whole list can be removed in one call.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Icms;

import java.util.List;

@Dao
public interface IcmsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Icms icms);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Icms icms);

    @Query("Select * FROM CST_ICMS")
    List<Icms> getAll();

    @Query("Select * FROM CST_ICMS WHERE COD_CST_ICMS = :id LIMIT 1")
    Icms get(Integer id);

    @Delete
    void deleteAll(List<Icms> icms);

    /**
     * Returns the highest code plus one, or null when the table is empty.
     */
    @Query("Select MAX(COD_CST_ICMS) + 1 as 'codigo' FROM CST_ICMS")
    Integer getProximoId();
}
