/*
 * Declares reads of RegrasTributarias: all rules, the CSOSN or CST subsets, and the codes possible
 * for an operation. It also returns the CFOP strings for a code and operation, a single rule by
 * code and operation, and a list update.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.RegrasTributarias;

import java.util.List;

public interface RegrasTributariasDAO {

    List<RegrasTributarias> getAll();

    List<RegrasTributarias> getRegrasCsosn();

    List<RegrasTributarias> getRegrasCst();

    List<String> getCsosnPossiveis(String operacao);

    List<String> getCstPossiveis(String operacao);

    List<String> getCsosnCfop(String csosn, String operacao);

    List<String> getCstCfop(String cst, String operacao);

    RegrasTributarias getRegraCsosn(String csosn, String operacao);

    RegrasTributarias getRegraCst(String cst, String operacao);

    int updateAll(List<RegrasTributarias> regras);
}
