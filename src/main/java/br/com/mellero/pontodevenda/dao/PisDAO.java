/*
 * Declares reading Pis records (all, active, or by code) and updating a list of them.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.Pis;

import java.util.List;

public interface PisDAO {

    List<Pis> getAll();

    List<Pis> getAtivos();

    Pis get(String codigo);

    int updateAll(List<Pis> objetos);
}
