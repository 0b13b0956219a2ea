/*
 * Declares storage of ProdutoOrcamento records. It covers single and list insert and list update.
 * Deletes can target one record, all records, an orcamento id, or that id with an array of ids.
 * Reads return all records or those of one orcamento, and counters are also provided.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;

import java.util.List;

public interface ProdutoOrcamentoDAO {

    long insert(ProdutoOrcamento produtoOrcamento);

    long[] insertAll(List<ProdutoOrcamento> produtosOrcamento);

    int updateAll(List<ProdutoOrcamento> produtosOrcamento);

    void delete(ProdutoOrcamento produtoOrcamento);

    void deleteAll();

    int deletaProdutosOrcamento(Integer idOrcamento);

    int deletaProdutosRemovidos(Integer idOrcamento , Integer[] idsLista);

    List<ProdutoOrcamento> getAll();

    List<ProdutoOrcamento> getProdutos(Integer idOrcamento);

    Integer getProximoId();

    Integer getQuantidadeOrcamentos();

    int getQuantidadeProdutos();
}
