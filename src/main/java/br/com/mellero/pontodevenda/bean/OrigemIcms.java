/*
 * Pairs an ICMS origin codigo with its descricao, and codigo doubles as the identifier.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class OrigemIcms extends AbstractBean {

    private Integer codigo;

    private String descricao;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String toString() {
        return getCodigo() + " - " + getDescricao();
    }

    @Override
    public Integer getIdentificador() {
        return getCodigo();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
