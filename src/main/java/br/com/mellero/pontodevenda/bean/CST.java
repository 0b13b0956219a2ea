/*
 * Holds a CST code and its description; as in CFOP, the identifier is parsed from the code, so the
 * code must be a decimal integer string.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class CST extends AbstractBean {

    private String cst;

    private String descricao;

    public String getCst() {
        return cst;
    }

    public void setCst(String cst) {
        this.cst = cst;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String toString() {
        return getCst() + " - " + getDescricao();
    }

    @Override
    public Integer getIdentificador() {
        // Leading zeros are lost: "00" and "0" both give 0, and "060" gives 60; a null code or one
        // with letters throws NumberFormatException.
        return Integer.valueOf(getCst());
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
