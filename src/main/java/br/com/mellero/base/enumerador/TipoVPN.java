/*
 * Boxed Integer codes for the VPN setting, with SEM_VPN as the no-VPN choice.
 */
package br.com.mellero.base.enumerador;

public class TipoVPN {
    public static final Integer GSURF = 0;
    public static final Integer COMNECT = 1;
    public static final Integer SEM_VPN = 2;
}
