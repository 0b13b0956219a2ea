/*
 * Declares reads and writes for INGREDIENTE_PRODUTO, which links product IDs to ingredient IDs. It
 * can add or remove single links or lists of links, and remove every link of one ingredient. It
 * can also read a product's ingredient IDs, its Ingrediente rows joined in and ordered by
 * description, or one link.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.IngredienteProduto;

import java.util.List;

@Dao
public interface IngredienteProdutoDAO {

    @Insert
    void insert(IngredienteProduto ingrediente);

    @Insert
    void insert(List<IngredienteProduto> ingrediente);

    @Delete
    void delete(IngredienteProduto ingrediente);

    @Delete
    void delete(List<IngredienteProduto> ingrediente);

    @Query("DELETE FROM INGREDIENTE_PRODUTO WHERE ID_INGREDIENTE = :idIngrediente")
    void deleta(Integer idIngrediente);

    @Query("SELECT ID_INGREDIENTE FROM INGREDIENTE_PRODUTO WHERE ID_PRODUTO = :idProduto")
    List<Integer> getIdsIngredientes(Integer idProduto);

    /**
     * There is no HABILITADO filter, so disabled ingredients still linked to the product are
     * listed.
     */
    @Query("SELECT I.* FROM INGREDIENTE_PRODUTO IP INNER JOIN INGREDIENTE I ON IP.ID_INGREDIENTE = I.ID WHERE ID_PRODUTO = :idProduto ORDER BY I.DESCRICAO")
    List<Ingrediente> getIngredientes(Integer idProduto);

    @Query("SELECT * FROM INGREDIENTE_PRODUTO WHERE ID_PRODUTO = :idProduto AND ID_INGREDIENTE = :idIngrediente")
    IngredienteProduto getIngredienteProduto(Integer idProduto, Integer idIngrediente);
}
