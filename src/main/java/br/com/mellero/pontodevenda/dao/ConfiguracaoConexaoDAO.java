/*
 * Contract for inserting, updating and reading one ConfiguracaoConexao record.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.base.bean.ConfiguracaoConexao;

public interface ConfiguracaoConexaoDAO {

    void insert(ConfiguracaoConexao configuracaoConexao);

    void update(ConfiguracaoConexao configuracaoConexao);

    ConfiguracaoConexao get();

}
