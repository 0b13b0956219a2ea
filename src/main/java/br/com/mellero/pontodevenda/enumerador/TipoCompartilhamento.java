/*
 * Integer codes for sharing channels: MMS is 0, WhatsApp 1, others 2.
 */
package br.com.mellero.pontodevenda.enumerador;

public class TipoCompartilhamento {
    public static final Integer MMS = 0;
    public static final Integer WHATSAPP = 1;
    public static final Integer OUTROS = 2;
}
