/*
 * Holds the key of an NFC-e and the XML of its cancellation event as two mutable string fields,
 * each tagged with a @CampoAPI name.
 */
package br.com.mellero.pontodevenda.requisicao;

import br.com.mellero.base.annotation.CampoAPI;

public class CancelamentoNfce {

    @CampoAPI(nome = "CHAVE_NFCE")
    private String chaveNfce;

    @CampoAPI(nome = "XML_EVENTO_CANCELAMENTO")
    private String xmlCancelamento;

    public String getChaveNfce() {
        return chaveNfce;
    }

    public void setChaveNfce(String chaveNfce) {
        this.chaveNfce = chaveNfce;
    }

    public String getXmlCancelamento() {
        return xmlCancelamento;
    }

    public void setXmlCancelamento(String xmlCancelamento) {
        this.xmlCancelamento = xmlCancelamento;
    }
}
