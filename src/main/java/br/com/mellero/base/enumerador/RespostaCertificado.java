/*
 * Integer result codes for a certificate check: success, invalid password, invalid CNPJ, expired,
 * or failure.
 */
package br.com.mellero.base.enumerador;

public class RespostaCertificado {
    public static final int SUCESSO = 1;
    public static final int SENHA_INVALIDA = 2;
    public static final int CNPJ_INVALIDO = 3;
    public static final int EXPIRADO = 4;
    public static final int FALHA = 5;
}
