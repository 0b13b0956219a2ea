/*
 * Declares Room operations on MOVIMENTO_ESTOQUE rows: lookup by ID, single and bulk insert
 * returning row IDs, delete, bulk update, a filtered search per product and the next ID value.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.MovimentoEstoque;

import java.util.List;

@Dao
public interface MovimentoEstoqueDAO {
    @Query("SELECT * FROM MOVIMENTO_ESTOQUE WHERE ID = :id")
    MovimentoEstoque get (Integer id);

    @Insert
    long insert (MovimentoEstoque movimento);

    @Delete
    void delete (MovimentoEstoque movimento);

    @Update
    int updateAll (List<MovimentoEstoque> movimentos);

    @Query("SELECT * FROM MOVIMENTO_ESTOQUE")
    List<MovimentoEstoque> getAll ();

    @Insert
    long [] insertAll (List<MovimentoEstoque> movimentos);

    /**
     * The same busca value is matched against both MOTIVO and USUARIO, so callers add any %
     * wildcards themselves. Results come newest DATA_HORA first.
     */
    @Query("SELECT * FROM MOVIMENTO_ESTOQUE WHERE ID_PRODUTO = :idProduto AND (MOTIVO LIKE :busca OR USUARIO LIKE :busca) ORDER BY DATA_HORA DESC")
    List<MovimentoEstoque> buscaMovimentos (String busca,Integer idProduto);

    /**
     * Returns null when the table is empty, since MAX over no rows is NULL.
     */
    @Query("SELECT MAX(ID)+1 FROM MOVIMENTO_ESTOQUE")
    Integer getProximoId();
}
