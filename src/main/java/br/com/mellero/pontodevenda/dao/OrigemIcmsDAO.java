/*
 * Declares read-only Room access listing every row of the ORIGEM_ICMS table.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Query;

import br.com.mellero.pontodevenda.bean.OrigemIcms;

import java.util.List;

@Dao
public interface OrigemIcmsDAO {

    @Query("SELECT * FROM ORIGEM_ICMS")
    List<OrigemIcms> getAll();
}
