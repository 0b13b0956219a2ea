/*
 * Declares the Room operations on LOG_SEFAZ rows: an insert returning the new row ID, a delete, a
 * bulk update returning the count of changed rows, and a read of every row.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.LogSefaz;

import java.util.List;

@Dao
public interface LogSefazDAO {

    @Insert
    long insert(LogSefaz objeto);

    @Delete
    void delete(LogSefaz objeto);

    @Update
    int updateAll(List<LogSefaz> objetos);

    @Query("SELECT * FROM LOG_SEFAZ")
    List<LogSefaz> getAll();
}
