/*
 * Carries one tax rule: cfop, cst and csosn as Strings, and the calculaIcms and calculaIcmsEfetivo
 * switches, cest and status as Integers. It has no key, so getIdentificador returns null, and
 * isHabilitado returns true whatever status holds.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class RegrasTributarias extends AbstractBean {

    private String cfop;

    private String cst;

    private String csosn;

    /**
     * An Integer rather than a Boolean, so it can be null or any number; nothing here limits it to
     * 0 and 1.
     */
    private Integer calculaIcms;

    private Integer calculaIcmsEfetivo;

    /**
     * An Integer, so a code typed with leading zeros loses them here.
     */
    private Integer cest;

    private Integer status;

    public String getCfop() {
        return cfop;
    }

    public void setCfop(String cfop) {
        this.cfop = cfop;
    }

    public String getCst() {
        return cst;
    }

    public void setCst(String cst) {
        this.cst = cst;
    }

    public String getCsosn() {
        return csosn;
    }

    public void setCsosn(String csosn) {
        this.csosn = csosn;
    }

    public Integer getCalculaIcms() {
        return calculaIcms;
    }

    public void setCalculaIcms(Integer calculaIcms) {
        this.calculaIcms = calculaIcms;
    }

    public Integer getCalculaIcmsEfetivo() {
        return calculaIcmsEfetivo;
    }

    public void setCalculaIcmsEfetivo(Integer calculaIcmsEfetivo) {
        this.calculaIcmsEfetivo = calculaIcmsEfetivo;
    }

    public Integer getCest() {
        return cest;
    }

    public void setCest(Integer cest) {
        this.cest = cest;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public Integer getIdentificador() {
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
