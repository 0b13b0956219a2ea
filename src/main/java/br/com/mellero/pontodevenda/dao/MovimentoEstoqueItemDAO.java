/*
 * Declares the persistence operations for stock-movement items: bulk and single insert, delete,
 * bulk update, lookup by ID or by owning movement, and the next ID to assign.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;

import java.util.List;

public interface MovimentoEstoqueItemDAO {
    long[] insertAll(List<MovimentoEstoqueItem> objetos);

    long insert(MovimentoEstoqueItem objeto);

    void delete(MovimentoEstoqueItem categoria);

    int updateAll(List<MovimentoEstoqueItem> objetos);

    List<MovimentoEstoqueItem> getAll();

    List<MovimentoEstoqueItem> getItensMovimento(Integer idMovimento);

    MovimentoEstoqueItem get(Integer id);

    Integer getProximoId();
}
