/*
 * Holds one payment of an orçamento: idOrcamento ties it to the sale, codigoFormaPagamento and
 * valor give the kind and amount, and the other fields store the text and counts reported for it,
 * each kept exactly as set. No method here validates or combines fields; the only behaviour is the
 * two AbstractBean overrides.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class Pagamento extends AbstractBean {

    private Integer id;

    private Integer idOrcamento;

    private Integer codigoFormaPagamento;

    /**
     * A Double, so amounts carry binary rounding: 0.1 + 0.2 adds up to 0.30000000000000004, which
     * matters when payments are summed or compared.
     */
    private Double valor;

    private String autorizacao;

    private String bandeira;

    private String comprovante;

    private String adquirente;

    /**
     * Integer, so null and 0 are distinct values a caller may meet.
     */
    private Integer parcelas;

    /**
     * Free text; nothing here limits its values.
     */
    private String status;

    private String informacoesCancelamento;

    private String bandCnpj;

    /**
     * Date and time are stored as separate Strings with no parsing, so their format is whatever
     * the writer used.
     */
    private String data;

    private String hora;

    private String nroDoc;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdOrcamento() {
        return idOrcamento;
    }

    public void setIdOrcamento(Integer idOrcamento) {
        this.idOrcamento = idOrcamento;
    }

    public Integer getCodigoFormaPagamento() {
        return codigoFormaPagamento;
    }

    public void setCodigoFormaPagamento(Integer codigoFormaPagamento) {
        this.codigoFormaPagamento = codigoFormaPagamento;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public String getAutorizacao() {
        return autorizacao;
    }

    public void setAutorizacao(String autorizacao) {
        this.autorizacao = autorizacao;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public String getComprovante() {
        return comprovante;
    }

    public void setComprovante(String comprovante) {
        this.comprovante = comprovante;
    }

    public String getAdquirente() {
        return adquirente;
    }

    public void setAdquirente(String adquirente) {
        this.adquirente = adquirente;
    }

    public Integer getParcelas() {
        return parcelas;
    }

    public void setParcelas(Integer parcelas) {
        this.parcelas = parcelas;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInformacoesCancelamento() {
        return informacoesCancelamento;
    }

    public void setInformacoesCancelamento(String informacoesCancelamento) {
        this.informacoesCancelamento = informacoesCancelamento;
    }

    public String getBandCnpj() {
        return bandCnpj;
    }

    public void setBandCnpj(String bandCnpj) {
        this.bandCnpj = bandCnpj;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }

    @Override
    public Integer getIdentificador() {
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
