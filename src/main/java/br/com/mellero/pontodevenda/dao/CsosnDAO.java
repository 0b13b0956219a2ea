package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.CSOSN;

import java.util.List;

/**
 * Interface responsável por realizar as operações básicas no banco de dados.
 */
public interface CsosnDAO {

    /**
     * Atualiza uma lista de objetos na tabela
     *
     * @param objetos lista de registros
     *
     * @return retorna a quantidade de registros atualizados
     */
    public int updateAll(List<CSOSN> objetos);

    /**
     * @return Recupera a lista de todos os registros
     */
    public List<CSOSN> getAll();

    /**
     * @return Recupera a lista dos registros com os códigos informados
     */
    public List<CSOSN> getPorCodigos(List<String> codigos);

    /**
     * @return Recupera a lista dos registros ativos
     */
    public List<CSOSN> getAtivos(String filtro);
}
