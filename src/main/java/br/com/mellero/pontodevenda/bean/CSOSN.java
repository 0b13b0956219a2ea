/*
 * Holds one CSOSN code with its description, shown as "code - description" and identified by the
 * code read as a number.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class CSOSN extends AbstractBean {
    private String csosn;

    private String descricao;

    public String getCsosn() {
        return csosn;
    }

    public void setCsosn(String csosn) {
        this.csosn = csosn;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String toString(){
        return getCsosn() + " - " + getDescricao();
    }

    @Override
    public Integer getIdentificador() {
        // Parses the text code, so "102" gives 102 and "0101" gives 101; a null or non-numeric
        // code throws NumberFormatException.
        return Integer.valueOf(getCsosn());
    }

    @Override
    public Boolean isHabilitado() {
        // Every instance reports itself enabled; no flag is stored.
        return true;
    }
}
