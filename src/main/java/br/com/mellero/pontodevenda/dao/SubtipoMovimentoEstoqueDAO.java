/*
 * Declares the storage operations for SubtipoMovimentoEstoque records: single and batch insert,
 * update, fetching all records or one by id, search by text and tipo, and lookups by tipo.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;

import java.util.List;

public interface SubtipoMovimentoEstoqueDAO {

    public long insert(SubtipoMovimentoEstoque obj);

    public long[] insertAll(List<SubtipoMovimentoEstoque> obj);

    public int update(SubtipoMovimentoEstoque obj);

    public List<SubtipoMovimentoEstoque> getAll();

    public SubtipoMovimentoEstoque get(Integer id);

    public Integer getProximoId();

    public List<SubtipoMovimentoEstoque> pesquisa(String texto, Integer tipo);

    public SubtipoMovimentoEstoque getAlteracaoManualquantidade();

    public List<SubtipoMovimentoEstoque> getSubtiposTipo(Integer tipo);

}
