/*
 * Declares access to CATEGORIA_PRODUTOS, which pairs ID_CATEGORIA with ID_PRODUTO: writing and
 * removing links and reading either side as a list of ids.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.CategoriaProduto;

import java.util.List;

@Dao
public interface CategoriaProdutoDAO {

    /**
     * REPLACE overwrites a conflicting row and returns one row id per element; insert below has no
     * strategy, so a conflict makes it throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<CategoriaProduto> objetos);

    @Insert
    long insert(CategoriaProduto objeto);

    @Delete
    void delete(CategoriaProduto categoria);

    @Delete
    void delete(List<CategoriaProduto> categorias);

    @Update
    int updateAll(List<CategoriaProduto> objetos);

    /**
     * Removes all links of one category; the category row itself stays.
     */
    @Query("DELETE FROM CATEGORIA_PRODUTOS WHERE ID_CATEGORIA = :idCategoria")
    void delete(int idCategoria);

    @Query("SELECT * FROM CATEGORIA_PRODUTOS")
    List<CategoriaProduto> getAll();

    @Query("SELECT ID_CATEGORIA FROM CATEGORIA_PRODUTOS WHERE ID_PRODUTO = :idProduto")
    List<Integer> getCategoriasProduto(Integer idProduto);

    @Query("SELECT ID_PRODUTO FROM CATEGORIA_PRODUTOS WHERE ID_CATEGORIA = :idCategoria")
    List<Integer> getProdutosCategoria(Integer idCategoria);
}
