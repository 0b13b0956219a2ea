package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import br.com.mellero.pontodevenda.bean.Categoria;

import java.util.List;

@Dao
public interface CategoriaDAO {

    /**
     * REPLACE, so saving an edited category goes through insert too.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Categoria categoria);

    @Delete
    void delete(Categoria categoria);

    @Query("SELECT * FROM CATEGORIA ORDER BY DESCRICAO")
    List<Categoria> getAll();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM CATEGORIA WHERE ID = :id LIMIT 1")
    Categoria get(Integer id);

    /**
     * Every id is bound as its own parameter, so a null ids array fails before any query runs.
     */
    @Query("SELECT * FROM CATEGORIA WHERE ID IN (:ids) ORDER BY DESCRICAO")
    List<Categoria> getCategorias(Integer[] ids);

    /**
     * Categories with the most products first.
     */
    @Query("SELECT C.* FROM CATEGORIA C LEFT JOIN CATEGORIA_PRODUTOS CP ON CP.ID_CATEGORIA = C.ID GROUP BY C.ID ORDER BY COUNT(CP.ID_PRODUTO) DESC, C.DESCRICAO")
    List<Categoria> getCategoriasOrdemImportancia();

    @Query("SELECT COUNT(*) FROM CATEGORIA")
    int getQuantidadeCategorias();

    /**
     * 0 on an empty table.
     */
    @Query("SELECT MAX(ID) FROM CATEGORIA")
    int getUltimoCodigo();

    /**
     * termo goes to LIKE as given; aPartir is the offset of a 100-row page.
     */
    @Query("SELECT * FROM CATEGORIA WHERE DESCRICAO LIKE :termo ORDER BY DESCRICAO LIMIT :aPartir, 100")
    List<Categoria> pesquisa(String termo, Integer aPartir);

    /**
     * Same 100-row paging as the other pesquisa. Ids in excludentes are left out.
     */
    @Query("SELECT * FROM CATEGORIA WHERE ID NOT IN (:excludentes) AND DESCRICAO LIKE :termo ORDER BY DESCRICAO LIMIT :aPartir, 100")
    List<Categoria> pesquisa(Integer[] excludentes, String termo, Integer aPartir);
}
