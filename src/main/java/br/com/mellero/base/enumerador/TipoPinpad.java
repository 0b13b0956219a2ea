/*
 * Boxed Integer codes for the pinpad connection: integrated, Bluetooth or USB.
 */
package br.com.mellero.base.enumerador;

public class TipoPinpad {
    public static final Integer INTEGRADO = 0;
    public static final Integer BLUETOOTH = 1;
    public static final Integer USB = 2;
}
