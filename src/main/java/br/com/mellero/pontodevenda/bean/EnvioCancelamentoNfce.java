/*
 * Carries a cancellation event for an NFC-e. The note's access key and the cancellation event XML
 * are marked for sending through @CampoAPI with envia = true. idNfce has no annotation, and the
 * identifier and enabled hooks return null.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class EnvioCancelamentoNfce extends AbstractBean {

    @CampoAPI(nome = "CHAVE_NFCE", envia = true)
    private String chaveNfce;

    @CampoAPI(nome = "XML_EVENTO_CANCELAMENTO", envia = true)
    private String xmlCancelamento;

    private Integer idNfce;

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

    public Integer getIdNfce() {
        return idNfce;
    }

    public void setIdNfce(Integer idNfce) {
        this.idNfce = idNfce;
    }

    @Override
    public Integer getIdentificador() {
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        return null;
    }
}
