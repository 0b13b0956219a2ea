/*
 * Adds to the bean base abstract getters for address parts and an Integer atacadista value, left
 * for concrete client types to supply.
 */
package br.com.mellero.base.bean;

public abstract class AbstractCliente extends AbstractBean {

    abstract public String getEndereco();

    abstract public String getNumeroEndereco();

    abstract public String getBairro();

    abstract public Integer getAtacadista();

    abstract public String getComplementoEndereco();




}
