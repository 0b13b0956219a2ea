/*
 * Declares data access for the INGREDIENTE table: insert or update whole rows, read one row by ID
 * or lists ordered by description, and read the highest ID, with IngredienteDAO_Impl carrying out
 * each query.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Ingrediente;

import java.util.List;

@Dao
public interface IngredienteDAO {

    @Insert
    void insert(Ingrediente ingrediente);

    @Update
    void update(Ingrediente ingrediente);

    @Query("SELECT * FROM INGREDIENTE WHERE ID = :id LIMIT 1")
    Ingrediente get(Integer id);

    /**
     * Only enabled ingredients; a deleted one stays in the table with HABILITADO = 0.
     */
    @Query("SELECT * FROM INGREDIENTE WHERE HABILITADO = 1 ORDER BY DESCRICAO")
    List<Ingrediente> getAll();

    /**
     * Unlike getIngredientes below, this also drops disabled rows, so it returns the enabled
     * ingredients outside the given IDs.
     */
    @Query("SELECT * FROM INGREDIENTE WHERE HABILITADO = 1 AND ID NOT IN (:ids) ORDER BY DESCRICAO")
    List<Ingrediente> getIngredientesExceto(Integer[] ids);

    @Query("SELECT * FROM INGREDIENTE WHERE ID IN (:ids) ORDER BY DESCRICAO")
    List<Ingrediente> getIngredientes(Integer[] ids);

    /**
     * 0 on an empty table.
     */
    @Query("SELECT MAX(ID) FROM INGREDIENTE")
    int getUltimoCodigo();
}
