/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.mellero.pontodevenda.dialog;

public class PagamentoDialog {
}
