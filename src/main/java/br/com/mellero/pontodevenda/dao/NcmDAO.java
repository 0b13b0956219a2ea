/*
 * Declares the data operations for Ncm records: list, fetch by string id, insert, delete and
 * search.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.Ncm;

import java.util.List;

public interface NcmDAO {

    List<Ncm> getAll();

    Ncm get(String id);

    long insert(Ncm Ncm);

    void delete(Ncm Ncm);

    List<Ncm> pesquisa(String ncm, Integer acao);
}
