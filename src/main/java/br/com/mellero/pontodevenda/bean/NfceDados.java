/*
 * Mirrors one issued NFC-e as a flat record. Each field carries @CampoAPI with its API column
 * name, grouped by prefix into identification (IDE_), recipient (DEST_) and totals (TOTAL_), plus
 * the id, client id, layout version and QR code. These annotations set only nome, so sending and
 * receiving follow the annotation's defaults rather than the explicit envia or recebe used by the
 * other beans. Accessors are plain get/set pairs with no checks, and the id doubles as the
 * base-class identifier.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class NfceDados extends AbstractBean {

    /**
     * getIdentificador returns this id, so the identifier is null whenever it is unset.
     */
    @CampoAPI(nome = "ID")
    private Integer id;

    /**
     * The client is referenced by id only; no client object is held here.
     */
    @CampoAPI(nome = "ID_CLIENTE")
    private Integer idCliente;

    /**
     * The layout version is kept as text, so a value such as "4.00" keeps its trailing zeros.
     */
    @CampoAPI(nome = "INFNFE_VERSAO")
    private String infNfeVersao;

    /**
     * IDE_ codes such as state, series and number are held as Integer, so leading zeros are not
     * preserved: a series written 001 comes back as 1.
     */
    @CampoAPI(nome = "IDE_CNF")
    private Integer ideCnf;

    @CampoAPI(nome = "IDE_CUF")
    private Integer ideCuf;

    @CampoAPI(nome = "IDE_INDPAG")
    private Integer ideIndPag;

    @CampoAPI(nome = "IDE_SERIE")
    private Integer ideSerie;

    @CampoAPI(nome = "IDE_NNF")
    private Integer ideNnf;

    @CampoAPI(nome = "IDE_DHEMI")
    private Integer ideDhEmi;

    @CampoAPI(nome = "IDE_TPIMP")
    private Integer ideTpImp;

    @CampoAPI(nome = "IDE_TPEMIS")
    private Integer ideTpEmis;

    @CampoAPI(nome = "IDE_TPDV")
    private Integer ideTpDv;

    @CampoAPI(nome = "IDE_INDPRES")
    private Integer ideIndPres;

    @CampoAPI(nome = "IDE_VERPROC")
    private String ideVerProc;

    /**
     * The IDE_ text fields are stored exactly as given, with no format or length check.
     */
    @CampoAPI(nome = "IDE_DHCONT")
    private String ideDhCont;

    @CampoAPI(nome = "IDE_XJUST")
    private String ideXJust;

    /**
     * A single field holds the recipient document, with no marker of which kind of document it is.
     */
    @CampoAPI(nome = "DEST_CPFCNPJ")
    private String destCPFCNPJ;

    @CampoAPI(nome = "DEST_XNOME")
    private String destNome;

    /**
     * TOTAL_ amounts are Double, so sums built from them carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before comparing or printing.
     */
    @CampoAPI(nome = "TOTAL_VBC")
    private Double totalVbc;

    @CampoAPI(nome = "TOTAL_VICMS")
    private Double totalVIcms;

    @CampoAPI(nome = "TOTAL_VBCST")
    private Double totalVBcst;

    @CampoAPI(nome = "TOTAL_VST")
    private Double totalVst;

    @CampoAPI(nome = "TOTAL_VPROD")
    private Double totalVProd;

    @CampoAPI(nome = "TOTAL_VDESC")
    private Double totalVDesconto;

    @CampoAPI(nome = "TOTAL_VOUTRO")
    private Double totalVOutro;

    /**
     * Nothing here checks that this total agrees with the other TOTAL_ fields; each one is set
     * independently.
     */
    @CampoAPI(nome = "TOTAL_VNF")
    private Double totalVNf;

    @CampoAPI(nome = "TOTAL_VTOTTRIB")
    private Double totalVTotTrib;

    /**
     * The QR code content is kept as the string given, with no encoding or validation.
     */
    @CampoAPI(nome = "QR_CODE")
    private String qrCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getInfNfeVersao() {
        return infNfeVersao;
    }

    public void setInfNfeVersao(String infNfeVersao) {
        this.infNfeVersao = infNfeVersao;
    }

    public Integer getIdeCnf() {
        return ideCnf;
    }

    public void setIdeCnf(Integer ideCnf) {
        this.ideCnf = ideCnf;
    }

    public Integer getIdeCuf() {
        return ideCuf;
    }

    public void setIdeCuf(Integer ideCuf) {
        this.ideCuf = ideCuf;
    }

    public Integer getIdeIndPag() {
        return ideIndPag;
    }

    public void setIdeIndPag(Integer ideIndPag) {
        this.ideIndPag = ideIndPag;
    }

    public Integer getIdeSerie() {
        return ideSerie;
    }

    public void setIdeSerie(Integer ideSerie) {
        this.ideSerie = ideSerie;
    }

    public Integer getIdeNnf() {
        return ideNnf;
    }

    public void setIdeNnf(Integer ideNnf) {
        this.ideNnf = ideNnf;
    }

    public Integer getIdeDhEmi() {
        return ideDhEmi;
    }

    public void setIdeDhEmi(Integer ideDhEmi) {
        this.ideDhEmi = ideDhEmi;
    }

    public Integer getIdeTpImp() {
        return ideTpImp;
    }

    public void setIdeTpImp(Integer ideTpImp) {
        this.ideTpImp = ideTpImp;
    }

    public Integer getIdeTpEmis() {
        return ideTpEmis;
    }

    public void setIdeTpEmis(Integer ideTpEmis) {
        this.ideTpEmis = ideTpEmis;
    }

    public Integer getIdeTpDv() {
        return ideTpDv;
    }

    public void setIdeTpDv(Integer ideTpDv) {
        this.ideTpDv = ideTpDv;
    }

    public Integer getIdeIndPres() {
        return ideIndPres;
    }

    public void setIdeIndPres(Integer ideIndPres) {
        this.ideIndPres = ideIndPres;
    }

    public String getIdeVerProc() {
        return ideVerProc;
    }

    public void setIdeVerProc(String ideVerProc) {
        this.ideVerProc = ideVerProc;
    }

    public String getIdeDhCont() {
        return ideDhCont;
    }

    public void setIdeDhCont(String ideDhCont) {
        this.ideDhCont = ideDhCont;
    }

    public String getIdeXJust() {
        return ideXJust;
    }

    public void setIdeXJust(String ideXJust) {
        this.ideXJust = ideXJust;
    }

    public String getDestCPFCNPJ() {
        return destCPFCNPJ;
    }

    public void setDestCPFCNPJ(String destCPFCNPJ) {
        this.destCPFCNPJ = destCPFCNPJ;
    }

    public String getDestNome() {
        return destNome;
    }

    public void setDestNome(String destNome) {
        this.destNome = destNome;
    }

    public Double getTotalVbc() {
        return totalVbc;
    }

    public void setTotalVbc(Double totalVbc) {
        this.totalVbc = totalVbc;
    }

    public Double getTotalVIcms() {
        return totalVIcms;
    }

    public void setTotalVIcms(Double totalVIcms) {
        this.totalVIcms = totalVIcms;
    }

    public Double getTotalVBcst() {
        return totalVBcst;
    }

    public void setTotalVBcst(Double totalVBcst) {
        this.totalVBcst = totalVBcst;
    }

    public Double getTotalVst() {
        return totalVst;
    }

    public void setTotalVst(Double totalVst) {
        this.totalVst = totalVst;
    }

    public Double getTotalVProd() {
        return totalVProd;
    }

    public void setTotalVProd(Double totalVProd) {
        this.totalVProd = totalVProd;
    }

    public Double getTotalVDesconto() {
        return totalVDesconto;
    }

    public void setTotalVDesconto(Double totalVDesconto) {
        this.totalVDesconto = totalVDesconto;
    }

    public Double getTotalVOutro() {
        return totalVOutro;
    }

    public void setTotalVOutro(Double totalVOutro) {
        this.totalVOutro = totalVOutro;
    }

    public Double getTotalVNf() {
        return totalVNf;
    }

    public void setTotalVNf(Double totalVNf) {
        this.totalVNf = totalVNf;
    }

    public Double getTotalVTotTrib() {
        return totalVTotTrib;
    }

    public void setTotalVTotTrib(Double totalVTotTrib) {
        this.totalVTotTrib = totalVTotTrib;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public Integer getIdentificador() {
        return this.getId();
    }

    /**
     * Every note reports as enabled.
     */
    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
