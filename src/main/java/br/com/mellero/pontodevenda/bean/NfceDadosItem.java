/*
 * Holds one invoice item row as a plain mutable bean. Each field carries a CampoAPI key under
 * which the wider program names it. The getters and setters only read or store the value, with no
 * checks or conversion. Every field is a boxed type, so each value starts as null and stays null
 * until it is set. No field is derived from another here; for example, prodVProd is stored as
 * given rather than computed from quantity times unit price. The two AbstractBean overrides take
 * the identifier from id and report the row as always enabled.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class NfceDadosItem extends AbstractBean {

    /**
     * getIdentificador returns this value, so leaving id unset makes the identifier null.
     */
    @CampoAPI(nome = "ID")
    private Integer id;

    /**
     * This field holds the ID_NFCE key. NfceProcessos has a field under the same key name, and
     * that key is the only link between the two beans in this code.
     */
    @CampoAPI(nome = "ID_NFCE")
    private Integer idNfce;

    /**
     * Product codes and descriptions are Strings. They are stored exactly as set, with no
     * trimming, padding or length check, and none of these fields is ever converted to a number.
     */
    @CampoAPI(nome = "PROD_CPROD")
    private String prodCprod;

    @CampoAPI(nome = "PROD_CEAN")
    private String prodCEan;

    @CampoAPI(nome = "PROD_XPROD")
    private String prodXProd;

    @CampoAPI(nome = "PROD_NCM")
    private String prodNcm;

    @CampoAPI(nome = "PROD_EXTIPI")
    private String prodExtipi;

    @CampoAPI(nome = "PROD_CEST")
    private String prodCest;

    @CampoAPI(nome = "PROD_CFOP")
    private String prodCfop;

    @CampoAPI(nome = "PROD_UCOM")
    private String prodUcom;

    /**
     * Quantities and money values are Double, which is binary floating point, so a sum of them can
     * differ from the exact decimal amount in its last digits. Nothing in this bean rounds them.
     */
    @CampoAPI(nome = "PROD_QCOM")
    private Double prodQCom;

    @CampoAPI(nome = "PROD_VUNCOM")
    private Double prodVUnCom;

    @CampoAPI(nome = "PROD_VPROD")
    private Double prodVProd;

    @CampoAPI(nome = "PROD_VDESC")
    private Double prodVDesc;

    @CampoAPI(nome = "PROD_VOUTRO")
    private Double prodVOutro;

    @CampoAPI(nome = "IMP_VTOTTRIB")
    private Double impVTotTrib;

    @CampoAPI(nome = "ICMS_CST")
    private String icmsCst;

    /**
     * icmsOrig is the only Integer among the tax fields; the other ICMS codes are held as Strings.
     */
    @CampoAPI(nome = "ICMS_ORIG")
    private Integer icmsOrig;

    @CampoAPI(nome = "ICMS_VBC")
    private Double icmsVbc;

    @CampoAPI(nome = "ICMS_PICMS")
    private Double icmsPIcms;

    @CampoAPI(nome = "ICMS_VICMS")
    private Double icmsVIcms;

    /**
     * The field and its accessors use the spelling icmsCson, while the key they map to is
     * ICMS_CSOSN.
     */
    @CampoAPI(nome = "ICMS_CSOSN")
    private String icmsCson;

    /**
     * The four Efet values are separate fields. No setter derives one of them from the others, so
     * a caller that changes one must set the related ones itself.
     */
    @CampoAPI(nome = "ICMS_PREDBCEFET")
    private Double icmsPRedBcEfet;

    @CampoAPI(nome = "ICMS_PICMSEFET")
    private Double icmsPIcmsEfet;

    @CampoAPI(nome = "ICMS_VICMSEFET")
    private Double icmsVIcmsEfet;

    @CampoAPI(nome = "ICMS_VBCEFET")
    private Double icmsVBcEfet;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdNfce() {
        return idNfce;
    }

    public void setIdNfce(Integer idNfce) {
        this.idNfce = idNfce;
    }

    public String getProdCprod() {
        return prodCprod;
    }

    public void setProdCprod(String prodCprod) {
        this.prodCprod = prodCprod;
    }

    public String getProdCEan() {
        return prodCEan;
    }

    public void setProdCEan(String prodCEan) {
        this.prodCEan = prodCEan;
    }

    public String getProdXProd() {
        return prodXProd;
    }

    public void setProdXProd(String prodXProd) {
        this.prodXProd = prodXProd;
    }

    public String getProdNcm() {
        return prodNcm;
    }

    public void setProdNcm(String prodNcm) {
        this.prodNcm = prodNcm;
    }

    public String getProdExtipi() {
        return prodExtipi;
    }

    public void setProdExtipi(String prodExtipi) {
        this.prodExtipi = prodExtipi;
    }

    public String getProdCest() {
        return prodCest;
    }

    public void setProdCest(String prodCest) {
        this.prodCest = prodCest;
    }

    public String getProdCfop() {
        return prodCfop;
    }

    public void setProdCfop(String prodCfop) {
        this.prodCfop = prodCfop;
    }

    public String getProdUcom() {
        return prodUcom;
    }

    public void setProdUcom(String prodUcom) {
        this.prodUcom = prodUcom;
    }

    public Double getProdQCom() {
        return prodQCom;
    }

    public void setProdQCom(Double prodQCom) {
        this.prodQCom = prodQCom;
    }

    public Double getProdVUnCom() {
        return prodVUnCom;
    }

    public void setProdVUnCom(Double prodVUnCom) {
        this.prodVUnCom = prodVUnCom;
    }

    public Double getProdVProd() {
        return prodVProd;
    }

    public void setProdVProd(Double prodVProd) {
        this.prodVProd = prodVProd;
    }

    public Double getProdVDesc() {
        return prodVDesc;
    }

    public void setProdVDesc(Double prodVDesc) {
        this.prodVDesc = prodVDesc;
    }

    public Double getProdVOutro() {
        return prodVOutro;
    }

    public void setProdVOutro(Double prodVOutro) {
        this.prodVOutro = prodVOutro;
    }

    public Double getImpVTotTrib() {
        return impVTotTrib;
    }

    public void setImpVTotTrib(Double impVTotTrib) {
        this.impVTotTrib = impVTotTrib;
    }

    public String getIcmsCst() {
        return icmsCst;
    }

    public void setIcmsCst(String icmsCst) {
        this.icmsCst = icmsCst;
    }

    public Integer getIcmsOrig() {
        return icmsOrig;
    }

    public void setIcmsOrig(Integer icmsOrig) {
        this.icmsOrig = icmsOrig;
    }

    public Double getIcmsVbc() {
        return icmsVbc;
    }

    public void setIcmsVbc(Double icmsVbc) {
        this.icmsVbc = icmsVbc;
    }

    public Double getIcmsPIcms() {
        return icmsPIcms;
    }

    public void setIcmsPIcms(Double icmsPIcms) {
        this.icmsPIcms = icmsPIcms;
    }

    public Double getIcmsVIcms() {
        return icmsVIcms;
    }

    public void setIcmsVIcms(Double icmsVIcms) {
        this.icmsVIcms = icmsVIcms;
    }

    public String getIcmsCson() {
        return icmsCson;
    }

    public void setIcmsCson(String icmsCson) {
        this.icmsCson = icmsCson;
    }

    public Double getIcmsPRedBcEfet() {
        return icmsPRedBcEfet;
    }

    public void setIcmsPRedBcEfet(Double icmsPRedBcEfet) {
        this.icmsPRedBcEfet = icmsPRedBcEfet;
    }

    public Double getIcmsPIcmsEfet() {
        return icmsPIcmsEfet;
    }

    public void setIcmsPIcmsEfet(Double icmsPIcmsEfet) {
        this.icmsPIcmsEfet = icmsPIcmsEfet;
    }

    public Double getIcmsVIcmsEfet() {
        return icmsVIcmsEfet;
    }

    public void setIcmsVIcmsEfet(Double icmsVIcmsEfet) {
        this.icmsVIcmsEfet = icmsVIcmsEfet;
    }

    public Double getIcmsVBcEfet() {
        return icmsVBcEfet;
    }

    public void setIcmsVBcEfet(Double icmsVBcEfet) {
        this.icmsVBcEfet = icmsVBcEfet;
    }

    /**
     * Returns id as it stands, so the result is null until setId has been called.
     */
    @Override
    public Integer getIdentificador() {
        return getId();
    }

    /**
     * Returns true unconditionally; no field of the item affects it.
     */
    @Override
    public Boolean isHabilitado() {
        return true;
    }

}
