/*
 * Holds one processing record as a mutable bean: each field carries a CampoAPI key, and the
 * accessors only store and return values. Dates, timestamps, status codes and the text under the
 * XML and DANFE keys are all kept as Strings, so nothing here parses them or checks their format.
 * CHNFE is the only key marked envia = true. The object's identity and enabled state come from the
 * two AbstractBean overrides at the end.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class NfceProcessos extends AbstractBean {

    @CampoAPI(nome = "ID")
    private Integer id;

    /**
     * The date fields are plain text. Comparing them as Strings puts them in time order only if
     * they all share one fixed-width format.
     */
    @CampoAPI(nome = "DT_EMISSAO")
    private String dtEmissao;

    @CampoAPI(nome = "DT_ENVIO")
    private String dtEnvio;

    @CampoAPI(nome = "DT_REENVIO")
    private String dtReenvio;

    @CampoAPI(nome = "DT_RETORNO")
    private String dtRetorno;

    @CampoAPI(nome = "DT_CANCELADO")
    private String dtCancelado;

    /**
     * nrTransacao is a String, while idMetodo right below it is an Integer that stays null until
     * set.
     */
    @CampoAPI(nome = "NR_TRANSACAO")
    private String nrTransacao;

    @CampoAPI(nome = "ID_METODO")
    private Integer idMetodo;

    @CampoAPI(nome = "ARQ_XML_NOTA")
    private String arqXmlNota;

    @CampoAPI(nome = "ARQ_XML_PED_CANCEL")
    private String arqXmlPedCancel;

    @CampoAPI(nome = "ID_NFCE")
    private Integer idNfce;

    /**
     * This is the only field in the class that sets envia = true; every other key uses the
     * annotation's default for that flag.
     */
    @CampoAPI(envia = true, nome = "CHNFE")
    private String chNfe;

    @CampoAPI(nome = "DHRETORNO")
    private String dhRetorno;

    /**
     * nProt, cStat, xMotivo and xUrlDanfe each start with one lowercase letter. Their accessors
     * capitalize it, giving names such as getNProt and getCStat.
     */
    @CampoAPI(nome = "NPROT")
    private String nProt;

    /**
     * cStat is a String, so a status check against it must use text equality rather than numeric
     * comparison.
     */
    @CampoAPI(nome = "CSTAT")
    private String cStat;

    /**
     * tpAmb is a boxed Integer, so unboxing it to int while it is still unset throws a
     * NullPointerException.
     */
    @CampoAPI(nome = "TP_AMB")
    private Integer tpAmb;

    @CampoAPI(nome = "XMOTIVO")
    private String xMotivo;

    @CampoAPI(nome = "XURLDANFE")
    private String xUrlDanfe;

    @CampoAPI(nome = "DANFE")
    private String danfe;

    @CampoAPI(nome = "XML_RETORNO")
    private String xmlRetorno;

    /**
     * The two error-code fields are independent. Setting one does not clear the other, so a stale
     * code remains until it is overwritten.
     */
    @CampoAPI(nome = "COD_ERRO_SEFAZ")
    private String codErroSefaz;

    @CampoAPI(nome = "COD_ERRO_REJEICAO")
    private String codErroRejeicao;

    @CampoAPI(nome = "DANFEHTML")
    private String danfeHtml;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDtEmissao() {
        return dtEmissao;
    }

    public void setDtEmissao(String dtEmissao) {
        this.dtEmissao = dtEmissao;
    }

    public String getDtEnvio() {
        return dtEnvio;
    }

    public void setDtEnvio(String dtEnvio) {
        this.dtEnvio = dtEnvio;
    }

    public String getDtReenvio() {
        return dtReenvio;
    }

    public void setDtReenvio(String dtReenvio) {
        this.dtReenvio = dtReenvio;
    }

    public String getDtRetorno() {
        return dtRetorno;
    }

    public void setDtRetorno(String dtRetorno) {
        this.dtRetorno = dtRetorno;
    }

    public String getDtCancelado() {
        return dtCancelado;
    }

    public void setDtCancelado(String dtCancelado) {
        this.dtCancelado = dtCancelado;
    }

    public String getNrTransacao() {
        return nrTransacao;
    }

    public void setNrTransacao(String nrTransacao) {
        this.nrTransacao = nrTransacao;
    }

    public Integer getIdMetodo() {
        return idMetodo;
    }

    public void setIdMetodo(Integer idMetodo) {
        this.idMetodo = idMetodo;
    }

    public String getArqXmlNota() {
        return arqXmlNota;
    }

    public void setArqXmlNota(String arqXmlNota) {
        this.arqXmlNota = arqXmlNota;
    }

    public String getArqXmlPedCancel() {
        return arqXmlPedCancel;
    }

    public void setArqXmlPedCancel(String arqXmlPedCancel) {
        this.arqXmlPedCancel = arqXmlPedCancel;
    }

    public Integer getIdNfce() {
        return idNfce;
    }

    public void setIdNfce(Integer idNfce) {
        this.idNfce = idNfce;
    }

    public String getChNfe() {
        return chNfe;
    }

    public void setChNfe(String chNfe) {
        this.chNfe = chNfe;
    }

    public String getDhRetorno() {
        return dhRetorno;
    }

    public void setDhRetorno(String dhRetorno) {
        this.dhRetorno = dhRetorno;
    }

    public String getNProt() {
        return nProt;
    }

    public void setNProt(String nProt) {
        this.nProt = nProt;
    }

    public String getCStat() {
        return cStat;
    }

    public void setCStat(String cStat) {
        this.cStat = cStat;
    }

    public Integer getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(Integer tpAmb) {
        this.tpAmb = tpAmb;
    }

    public String getXMotivo() {
        return xMotivo;
    }

    public void setXMotivo(String xMotivo) {
        this.xMotivo = xMotivo;
    }

    public String getXUrlDanfe() {
        return xUrlDanfe;
    }

    public void setXUrlDanfe(String xUrlDanfe) {
        this.xUrlDanfe = xUrlDanfe;
    }

    public String getDanfe() {
        return danfe;
    }

    public void setDanfe(String danfe) {
        this.danfe = danfe;
    }

    public String getXmlRetorno() {
        return xmlRetorno;
    }

    public void setXmlRetorno(String xmlRetorno) {
        this.xmlRetorno = xmlRetorno;
    }

    public String getCodErroSefaz() {
        return codErroSefaz;
    }

    public void setCodErroSefaz(String codErroSefaz) {
        this.codErroSefaz = codErroSefaz;
    }

    public String getCodErroRejeicao() {
        return codErroRejeicao;
    }

    public void setCodErroRejeicao(String codErroRejeicao) {
        this.codErroRejeicao = codErroRejeicao;
    }

    public String getDanfeHtml() {
        return danfeHtml;
    }

    public void setDanfeHtml(String danfeHtml) {
        this.danfeHtml = danfeHtml;
    }

    /**
     * Returns id unchanged, so the result is null until setId is called.
     */
    @Override
    public Integer getIdentificador() {
        return getId();
    }

    /**
     * Returns true unconditionally, whatever the record's fields hold.
     */
    @Override
    public Boolean isHabilitado() {
        return true;
    }

}
