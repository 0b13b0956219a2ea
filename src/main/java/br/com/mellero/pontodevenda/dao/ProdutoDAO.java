/*
 * Declares the operations on Produto records: lookups by id, by code, by an array of codes or by
 * another record's key, plus id and code counters. It also covers several search overloads taking
 * text, categories or codes, and single or list insert, update and delete. Insert methods return
 * long ids and update methods return int.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.Produto;

import java.util.List;

public interface ProdutoDAO {

    Produto get(Integer id);

    List<Produto> getTodosProdutos();

    Produto buscaPorCodigo(String codigo);

    List<Produto> buscaPorCodigo(String[] codigos);

    Produto buscaPorId(Integer id);

    Integer buscaPorFkDadosPro(Integer fkDadosPro);

    int getUltimoId();

    int getProximoId();

    int getProximoCodigo();

    int bloqueiaTodosProdutos();

    List<Produto> getProdutosMaisVendidos();

    List<Produto> pesquisaProdutos(String pesquisa);

    List<Produto> getProdutosCategoria(List<Integer> categorias);

    List<Produto> pesquisaProdutos(String pesquisa, List<Integer> categorias);

    List<Produto> pesquisaProdutos(String pesquisa, Integer categoria);

    List<Produto> pesquisaProdutos(String pesquisa, String[] codigos, Integer categoria);

    long insert(Produto produto);

    long[] insertAll(List<Produto> produtos);

    int update(Produto produto);

    int updateAll(List<Produto> produtos);

    void delete(Produto produto);

    void deleteAll();
}
