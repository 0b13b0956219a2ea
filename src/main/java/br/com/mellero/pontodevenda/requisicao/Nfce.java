/*
 * Carries one NFC-e as equipment serial number, series, number, key and XML, with plain getters
 * and setters and a @CampoAPI name on each field; unlike Pdv, none of these annotations sets
 * envia.
 */
package br.com.mellero.pontodevenda.requisicao;

import br.com.mellero.base.annotation.CampoAPI;

public class Nfce {

    @CampoAPI(nome = "NRO_SERIE_EQUIP")
    private String numeroSerieEquipamento;

    /**
     * Series and number are boxed Integer, so either can be null when unset rather than zero.
     */
    @CampoAPI(nome = "SERIE_NFCE")
    private Integer serieNfce;

    @CampoAPI(nome = "NRO_NFCE")
    private Integer numeroNfce;

    @CampoAPI(nome = "CHAVE_NFCE")
    private String chaveNfce;

    /**
     * The whole NFC-e document is kept as a single string.
     */
    @CampoAPI(nome = "XML_NFCE")
    private String xmlNfce;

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
}
