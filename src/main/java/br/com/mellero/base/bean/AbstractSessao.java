/*
 * Interface for reading session settings, mostly printer options and receipt-printing flags. Every
 * method takes an Android Context, so an implementation can look the values up from it. Only the
 * certificate validity has a setter; all other settings are read-only here.
 */
package br.com.mellero.base.bean;

import android.content.Context;

public interface AbstractSessao {

    Integer getDiasAviso(Context context);

    String getPortaImpressora(Context context);

    String getIpImpressora(Context context);

    String getMacImpressora(Context context);

    String getValidadeCertificadoDigital(Context context);

    void setValidadeCertificadoDigital(Context context, String validadeCertificadoDigital);

    Integer getEspacamentoLinhasFinalCupom(Context context);

    Boolean getImprimirComprovanteInternoSitef(Context context);

    Boolean getImprimirComprovanteClienteSitef(Context context);

    Boolean getPossuiGuilhotina(Context context);

    Integer getTamanhoImpressao(Context context);

    String getNomeImpressoraBluetooth(Context context);

    Integer getTipoImpressora(Context context);

}
