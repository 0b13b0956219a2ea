/*
 * Declares reading one RegistradorSincronia record, plus insert, update, delete and delete-all.
 */
package br.com.mellero.pontodevenda.dao;

import br.com.mellero.pontodevenda.bean.RegistradorSincronia;

public interface RegistradorSincroniaDAO {

    RegistradorSincronia get();

    long insert(RegistradorSincronia registradorSincronia);

    int update(RegistradorSincronia registradorSincronia);

    int delete(RegistradorSincronia registradorSincronia);

    void deleteAll();
}
