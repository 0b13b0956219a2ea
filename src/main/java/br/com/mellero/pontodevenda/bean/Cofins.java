/*
 * Plain holder for a COFINS code, its description, a base reduction percentage, two rates and a
 * status, with no identifier and no custom text form.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class Cofins extends AbstractBean {

    private String codigo;

    private String descricao;

    /**
     * The three Double fields may be null; nothing here checks their ranges or computes with them.
     */
    private Double percentualReducaoBase;

    private Double aliquotaLucroReal;

    private Double aliquotaLucroPresumido;

    private Integer status;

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

    public Double getPercentualReducaoBase() {
        return percentualReducaoBase;
    }

    public void setPercentualReducaoBase(Double percentualReducaoBase) {
        this.percentualReducaoBase = percentualReducaoBase;
    }

    public Double getAliquotaLucroReal() {
        return aliquotaLucroReal;
    }

    public void setAliquotaLucroReal(Double aliquotaLucroReal) {
        this.aliquotaLucroReal = aliquotaLucroReal;
    }

    public Double getAliquotaLucroPresumido() {
        return aliquotaLucroPresumido;
    }

    public void setAliquotaLucroPresumido(Double aliquotaLucroPresumido) {
        this.aliquotaLucroPresumido = aliquotaLucroPresumido;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public Integer getIdentificador() {
        // Always null, even when codigo is set, because the String code is not converted here as
        // it is in CFOP and CST.
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        // Returns true whatever status holds.
        return true;
    }
}
