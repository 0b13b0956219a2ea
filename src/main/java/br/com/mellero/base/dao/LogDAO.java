/*
 * Room DAO for LOG_LOGIDOC error entries: insert returns the new row id, and getAll reads every
 * stored row.
 */
package br.com.mellero.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import br.com.mellero.base.bean.LogLogidoc;

import java.util.List;

@Dao
public interface LogDAO {
    @Insert
    public long insert(LogLogidoc log);

    @Query("SELECT * FROM LOG_LOGIDOC")
    public List<LogLogidoc> getAll();
}
