/*
 * A product record whose fields fall into pricing (preco, quantidade, custo) and tax data (NCM,
 * CEST, CFOP, ICMS, PIS/COFINS and more), where every field tagged @CampoAPI names the upper-case
 * key it corresponds to and carries recebe = true. id is the local identifier, categorias and
 * ingredientes start as empty lists that their setters replace whole, and editando is an
 * observable flag for views. isHabilitado is the only member with logic: it answers true only for
 * status 1.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Produto recebido da API (fkDadosPro é o id remoto) ou cadastrado no aparelho; categorias e
 * ingredientes são carregados à parte.
 */
public class Produto extends AbstractBean {

    private Integer id;

    /**
     * A String, so a code such as "007" keeps its leading zeros.
     */
    @CampoAPI(nome = "CODIGO", recebe = true)
    private String codigo;

    @CampoAPI(nome = "DESCRICAO", recebe = true)
    private String descricao;

    /**
     * Drives isHabilitado: only 1 enables the product; null, 0 or any other value disables it.
     */
    @CampoAPI(nome = "STATUS", recebe = true)
    private Integer status;

    @CampoAPI(nome = "PRECO", recebe = true)
    private Double preco;

    /**
     * Double, so fractional amounts such as 0.5 are allowed.
     */
    @CampoAPI(nome = "QTD", recebe = true)
    private Double quantidade;

    @CampoAPI(nome = "CUSTO", recebe = true)
    private Double custo;

    /**
     * A String, the same type as Ncm.ncm, so a value can be copied between them unchanged.
     */
    @CampoAPI(nome = "NCM", recebe = true)
    private String ncm;

    @CampoAPI(nome = "EX_TIPI", recebe = true)
    private String exTipi;

    /**
     * String here but Integer in RegrasTributarias, so comparing the two needs a conversion.
     */
    @CampoAPI(nome = "CEST", recebe = true)
    private String cest;

    /**
     * Integer here but String in RegrasTributarias, so the same conversion applies in the other
     * direction.
     */
    @CampoAPI(nome = "CFOP", recebe = true)
    private Integer cfop;

    @CampoAPI(nome = "UNIDADE", recebe = true)
    private String unidade;

    /**
     * Integer, the same type as OrigemIcms.codigo, so the two compare directly.
     */
    @CampoAPI(nome = "ICMS_ORIG", recebe = true)
    private Integer icmsOrigem;

    /**
     * String like RegrasTributarias.cst; icmsCsosn below likewise matches its csosn.
     */
    @CampoAPI(nome = "ICMS_CST", recebe = true)
    private String icmsCst;

    @CampoAPI(nome = "ICMS_BASE", recebe = true)
    private Double icmsBase;

    @CampoAPI(nome = "ICMS_ALIQUOTA", recebe = true)
    private Double icmsAliquota;

    @CampoAPI(nome = "ICMS_CSOSN", recebe = true)
    private String icmsCsosn;

    /**
     * Stored alongside icmsBase and icmsAliquota; nothing here computes one from the other.
     */
    @CampoAPI(nome = "ICMS_EFETIVO_BASE", recebe = true)
    private Double icmsEfetivoBase;

    @CampoAPI(nome = "ICMS_EFETIVO_ALIQUOTA", recebe = true)
    private Double icmsEfetivoAliquota;

    /**
     * Its accessors are named getPCargaTributaria and setPCargaTributaria, with the p upper-cased,
     * so anything looking them up by name must use that spelling.
     */
    @CampoAPI(nome = "P_CARGA_TRIBUTARIA", recebe = true)
    private Double pCargaTributaria;

    @CampoAPI(nome = "CST_PIS_COFINS", recebe = true)
    private String codigoPisCofins;

    @CampoAPI(nome = "ICMS", recebe = true)
    private Integer icms;

    /**
     * Integer, separate from the local id, so a product can have one without the other.
     */
    @CampoAPI(nome = "ID_PRO", recebe = true)
    private Integer fkDadosPro;

    @CampoAPI(nome = "UNIDADE_QTD", recebe = true)
    private String unidadeQtd;

    @CampoAPI(nome = "COMBUST_ANP", recebe = true)
    private String combustANP;

    @CampoAPI(nome = "COMBUST_DESC_ANP", recebe = true)
    private String combustDescANP;

    @CampoAPI(nome = "PESO_PRO", recebe = true)
    private Double pesoPro;

    @CampoAPI(nome = "CBENEF", recebe = true)
    private String cbenef;

    /**
     * Starts empty rather than null, so a new product can be iterated at once; setCategorias swaps
     * the reference, so passing null makes getCategorias return null.
     */
    private List<Categoria> categorias = new ArrayList<>();

    /**
     * Same rules as categorias: empty at first, replaced whole by setIngredientes.
     */
    private List<Ingrediente> ingredientes = new ArrayList<>();

    /**
     * There is no setter, so bound views keep watching this one ObservableBoolean; change it
     * through its set method.
     */
    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getPreco() {
        return preco;
    }

    public void setPreco(Double preco) {
        this.preco = preco;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    public Double getCusto() {
        return custo;
    }

    public void setCusto(Double custo) {
        this.custo = custo;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public String getExTipi() {
        return exTipi;
    }

    public void setExTipi(String exTipi) {
        this.exTipi = exTipi;
    }

    public String getCest() {
        return cest;
    }

    public void setCest(String cest) {
        this.cest = cest;
    }

    public Integer getCfop() {
        return cfop;
    }

    public void setCfop(Integer cfop) {
        this.cfop = cfop;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public Integer getIcmsOrigem() {
        return icmsOrigem;
    }

    public void setIcmsOrigem(Integer icmsOrigem) {
        this.icmsOrigem = icmsOrigem;
    }

    public String getIcmsCst() {
        return icmsCst;
    }

    public void setIcmsCst(String icmsCst) {
        this.icmsCst = icmsCst;
    }

    public Double getIcmsBase() {
        return icmsBase;
    }

    public void setIcmsBase(Double icmsBase) {
        this.icmsBase = icmsBase;
    }

    public Double getIcmsAliquota() {
        return icmsAliquota;
    }

    public void setIcmsAliquota(Double icmsAliquota) {
        this.icmsAliquota = icmsAliquota;
    }

    public String getIcmsCsosn() {
        return icmsCsosn;
    }

    public void setIcmsCsosn(String icmsCsosn) {
        this.icmsCsosn = icmsCsosn;
    }

    public Double getIcmsEfetivoBase() {
        return icmsEfetivoBase;
    }

    public void setIcmsEfetivoBase(Double icmsEfetivoBase) {
        this.icmsEfetivoBase = icmsEfetivoBase;
    }

    public Double getIcmsEfetivoAliquota() {
        return icmsEfetivoAliquota;
    }

    public void setIcmsEfetivoAliquota(Double icmsEfetivoAliquota) {
        this.icmsEfetivoAliquota = icmsEfetivoAliquota;
    }

    public Double getPCargaTributaria() {
        return pCargaTributaria;
    }

    public void setPCargaTributaria(Double pCargaTributaria) {
        this.pCargaTributaria = pCargaTributaria;
    }

    public String getCodigoPisCofins() {
        return codigoPisCofins;
    }

    public void setCodigoPisCofins(String codigoPisCofins) {
        this.codigoPisCofins = codigoPisCofins;
    }

    public Integer getIcms() {
        return icms;
    }

    public void setIcms(Integer icms) {
        this.icms = icms;
    }

    public Integer getFkDadosPro() {
        return fkDadosPro;
    }

    public void setFkDadosPro(Integer fkDadosPro) {
        this.fkDadosPro = fkDadosPro;
    }

    public String getUnidadeQtd() {
        return unidadeQtd;
    }

    public void setUnidadeQtd(String unidadeQtd) {
        this.unidadeQtd = unidadeQtd;
    }

    public String getCombustANP() {
        return combustANP;
    }

    public void setCombustANP(String combustANP) {
        this.combustANP = combustANP;
    }

    public String getCombustDescANP() {
        return combustDescANP;
    }

    public void setCombustDescANP(String combustDescANP) {
        this.combustDescANP = combustDescANP;
    }

    public Double getPesoPro() {
        return pesoPro;
    }

    public void setPesoPro(Double pesoPro) {
        this.pesoPro = pesoPro;
    }

    public String getCbenef() {
        return cbenef;
    }

    public void setCbenef(String cbenef) {
        this.cbenef = cbenef;
    }

    public List<Categoria> getCategorias() {
        return categorias;
    }

    public void setCategorias(List<Categoria> categorias) {
        this.categorias = categorias;
    }

    public List<Ingrediente> getIngredientes() {
        return ingredientes;
    }

    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.ingredientes = ingredientes;
    }

    public ObservableBoolean getEditando() {
        return editando;
    }

    @Override
    public Integer getIdentificador() {
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        // The null test comes first so a missing status gives false instead of throwing; equals(1)
        // compares with Integer 1, so status 1 gives true while 0 or 2 give false.
        return status != null && status.equals(1);
    }
}
