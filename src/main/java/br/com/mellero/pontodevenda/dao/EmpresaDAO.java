/*
 * Declares Room access to EMPRESA: plain insert, batch insert that replaces conflicting rows,
 * single and batch update, and get(), which returns at most one row.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Empresa;

import java.util.List;

@Dao
public interface EmpresaDAO {
    @Insert
    long insert(Empresa entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<Empresa> objetos);

    @Update
    int update(Empresa objetos);

    @Update
    int updateAll(List<Empresa> objetos);

    @Query("SELECT * FROM EMPRESA LIMIT 1")
    Empresa get();


}
