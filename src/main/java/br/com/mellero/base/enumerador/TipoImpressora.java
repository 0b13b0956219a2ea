/*
 * Boxed Integer codes for the printer type: none, Bluetooth or IP.
 */
package br.com.mellero.base.enumerador;

public class TipoImpressora {
    public final static Integer NENHUMA = 0;
    public final static Integer BLUETOOTH = 1;
    public final static Integer IP = 2;
}
