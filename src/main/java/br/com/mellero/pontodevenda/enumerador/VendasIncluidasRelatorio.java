/*
 * Integer codes for which sales a report includes: valid is 1, cancelled 2, all 0.
 */
package br.com.mellero.pontodevenda.enumerador;

public class VendasIncluidasRelatorio {
    public static final Integer VALIDAS = 1;
    public static final Integer CANCELADAS = 2;
    public static final Integer TODAS = 0;
}
