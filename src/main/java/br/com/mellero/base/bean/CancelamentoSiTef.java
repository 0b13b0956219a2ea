/*
 * Plain holder for a cancellation's date, document number, amount and operation data, all kept as
 * Strings with no parsing.
 */
package br.com.mellero.base.bean;

public class CancelamentoSiTef {
    /**
     * Capitalized unlike its siblings, so setData assigns it without this, as the lower-case
     * parameter name does not shadow it.
     */
    private String Data;
    private String nroDoc;
    private String valor;
    private String dadosOperacao;

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getDadosOperacao() {
        return dadosOperacao;
    }

    public void setDadosOperacao(String dadosOperacao) {
        this.dadosOperacao = dadosOperacao;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }
}
