/*
 * Holds a CFOP code and its description as strings; the identifier and the text form both come
 * from the code, so the code must be a decimal integer string.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class CFOP extends AbstractBean {

    private String cfop;

    private String descricao;

    private Integer status;

    public String getCfop() {
        return cfop;
    }

    public void setCfop(String cfop) {
        this.cfop = cfop;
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

    @Override
    public String toString() {
        // A null description still prints, as in "5102 - null", because string concatenation turns
        // null into "null".
        return getCfop() + " - " + getDescricao();
    }

    @Override
    public Integer getIdentificador() {
        // Integer.valueOf drops leading zeros, so "0102" gives 102; a null or non-numeric code
        // throws NumberFormatException.
        return Integer.valueOf(getCfop());
    }

    @Override
    public Boolean isHabilitado() {
        // Returns true whatever status holds.
        return true;
    }
}
