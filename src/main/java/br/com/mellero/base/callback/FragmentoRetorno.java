/*
 * Callback contract for handing an implementer arbitrary data values and a term string.
 */
package br.com.mellero.base.callback;

public interface FragmentoRetorno {
    public void onDataSent(Object...data);
    public void setTermo(String termo);
}
