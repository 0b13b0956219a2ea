/*
 * Declares the Room operations for INGREDIENTE_PRODUTO_ORCAMENTO rows: single and bulk insert and
 * delete, plus the next ID value.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import br.com.mellero.pontodevenda.bean.IngredienteProdutoOrcamento;

import java.util.List;

@Dao
public interface IngredienteProdutoOrcamentoDAO {

    @Insert
    void insert (IngredienteProdutoOrcamento ingrediente);

    @Insert
    void insert (List<IngredienteProdutoOrcamento> ingrediente);

    @Delete
    void delete (IngredienteProdutoOrcamento ingrediente);

    @Delete
    void delete (List<IngredienteProdutoOrcamento> ingrediente);

    /**
     * Returns one more than the largest ID, or null when the table is empty, because MAX over no
     * rows is NULL.
     */
    @Query("SELECT MAX(ID)+1 FROM INGREDIENTE_PRODUTO_ORCAMENTO")
    Integer getProximoId();
}
