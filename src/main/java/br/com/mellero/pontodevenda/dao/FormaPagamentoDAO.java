/*
 * Declares the persistence operations for FormaPagamento: list and single insert and update,
 * lookup by id, a full list, and two separately filtered lists.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.FormaPagamento;

import java.util.List;

public interface FormaPagamentoDAO {

    long[] insertAll(List<FormaPagamento> formasPagamento);

    long insert(FormaPagamento formaPagamento);

    int updateAll(List<FormaPagamento> formasPagamento);

    int update(FormaPagamento formaPagamento);

    FormaPagamento get(Integer id);

    List<FormaPagamento> getAll();

    List<FormaPagamento> getFormasPagamentoParcelamento();

    List<FormaPagamento> getFormasPagamentoPadroes();

}
