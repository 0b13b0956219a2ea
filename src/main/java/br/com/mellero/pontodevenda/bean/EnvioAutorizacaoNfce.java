/*
 * Carries one NFC-e to be sent out: equipment serial, series, number, access key and XML. Each of
 * these is tagged @CampoAPI with envia = true under its API field name. idNfce has no annotation,
 * so it is not marked for sending like the others. Accessors are plain get/set pairs, and the
 * base-class identifier and enabled hooks return null.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class EnvioAutorizacaoNfce extends AbstractBean {

    private Integer idNfce;

    @CampoAPI(nome = "NRO_SERIE_EQUIP", envia = true)
    private String numeroSerieEquipamento;

    @CampoAPI(nome = "SERIE_NFCE", envia = true)
    private Integer serieNfce;

    @CampoAPI(nome = "NRO_NFCE", envia = true)
    private Integer numeroNfce;

    @CampoAPI(nome = "CHAVE_NFCE", envia = true)
    private String chaveNfce;

    /**
     * The whole XML document travels as one string field, and no size limit is applied here.
     */
    @CampoAPI(nome = "XML_NFCE", envia = true)
    private String xmlNfce ;

    public Integer getIdNfce() {
        return idNfce;
    }

    public void setIdNfce(Integer idNfce) {
        this.idNfce = idNfce;
    }

    public String getNumeroSerieEquipamento() {
        return numeroSerieEquipamento;
    }

    public void setNumeroSerieEquipamento(String numeroSerieEquipamento) {
        this.numeroSerieEquipamento = numeroSerieEquipamento;
    }

    public Integer getSerieNfce() {
        return serieNfce;
    }

    public void setSerieNfce(Integer serieNfce) {
        this.serieNfce = serieNfce;
    }

    public Integer getNumeroNfce() {
        return numeroNfce;
    }

    public void setNumeroNfce(Integer numeroNfce) {
        this.numeroNfce = numeroNfce;
    }

    public String getChaveNfce() {
        return chaveNfce;
    }

    public void setChaveNfce(String chaveNfce) {
        this.chaveNfce = chaveNfce;
    }

    public String getXmlNfce() {
        return xmlNfce;
    }

    public void setXmlNfce(String xmlNfce) {
        this.xmlNfce = xmlNfce;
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
