/*
 * Declares two String getters, a city name and a state abbreviation, for implementers to supply.
 */
package br.com.mellero.base.bean;

public interface Local {

    String getNomeCidade();

    String getSiglaUf();

}
