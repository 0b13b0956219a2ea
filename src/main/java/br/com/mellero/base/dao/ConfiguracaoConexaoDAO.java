/*
 * Room DAO for connection settings, kept in CONFIG_CONEX and read back as one row; insert adds it
 * and update rewrites it by primary key.
 */
package br.com.mellero.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.base.bean.ConfiguracaoConexao;

@Dao
public interface ConfiguracaoConexaoDAO {
    @Insert
    public void insert(ConfiguracaoConexao configConex);

    @Update
    public void update(ConfiguracaoConexao configConex);

    /**
     * Without ORDER BY, LIMIT 1 returns whichever row SQLite yields first, and null if the table
     * is empty.
     */
    @Query("SELECT * FROM CONFIG_CONEX LIMIT 1")
    public ConfiguracaoConexao get();
}
