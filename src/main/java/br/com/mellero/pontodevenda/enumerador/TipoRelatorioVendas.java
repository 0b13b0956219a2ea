/*
 * Integer codes for the sales report detail level: complete is 1, summary is 2.
 */
package br.com.mellero.pontodevenda.enumerador;

public class TipoRelatorioVendas {
    public static final Integer COMPLETO = 1;
    public static final Integer RESUMIDO = 2;
}
