/*
 * Contract for ConfiguracoesPagamentos records: single and list inserts returning long values, an
 * update returning an int, and a get returning one record.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;

import java.util.List;

public interface ConfiguracoesPagamentoDAO {

    long insert(ConfiguracoesPagamentos configuracoesPagamentos);

    long[] insertAll(List<ConfiguracoesPagamentos> listaConfiguracoesPagamentos);

    int update(ConfiguracoesPagamentos configuracoesPagamentos);

    ConfiguracoesPagamentos get();

}
