/*
 * Contract for a single Configuracoes record: insert returning long, update returning int, delete
 * one or all, and get.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.Configuracoes;

public interface ConfiguracoesDAO {

    long insert(Configuracoes configuracoes);

    int update(Configuracoes configuracoes);

    void deleteAll();

    void delete(Configuracoes configuracoes);

    Configuracoes get();

}
