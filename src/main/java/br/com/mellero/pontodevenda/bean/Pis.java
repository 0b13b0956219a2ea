/*
 * Holds one PIS tax entry: code, description, base-reduction percentage, the two rates
 * aliquotaLucroReal and aliquotaLucroPresumido, status and an optional full description. Its
 * toString builds the display label. The label is the stored full description when there is one,
 * and otherwise the code, the description and one chosen rate formatted by Conversor. Unlike the
 * other beans here, no field carries a @CampoAPI tag.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.base.util.Conversor;

public class Pis extends AbstractBean {

    private String codigo;
    private String descricao;
    private Double percentualReducaoBase;
    private Double aliquotaLucroReal;
    private Double aliquotaLucroPresumido;
    private Integer status;
    private String descricaoCompleta;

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

    public String getDescricaoCompleta() {
        return descricaoCompleta;
    }

    public void setDescricaoCompleta(String descricaoCompleta) {
        this.descricaoCompleta = descricaoCompleta;
    }

    @Override
    public String toString() {
        if (this.descricaoCompleta != null) {
            return this.descricaoCompleta;
        } else {
            // Starts at 0.0 so the label still shows a rate when neither stored rate is positive.
            Double aliquota = 0.0;

            // aliquotaLucroPresumido wins whenever it is positive, and null, zero or negative
            // rates are skipped. With presumido 0.0 and real 1.65 the label uses 1.65. With
            // presumido 0.65 and real 1.65 it uses 0.65. With both null it uses 0.0.
            if (getAliquotaLucroPresumido() != null && getAliquotaLucroPresumido() > 0) {
                aliquota = getAliquotaLucroPresumido();
            } else if (getAliquotaLucroReal() != null && getAliquotaLucroReal() > 0) {
                aliquota = getAliquotaLucroReal();
            }

            // A null codigo or descricao is concatenated as the text "null".
            return getCodigo() + " - " + getDescricao() + " (" + Conversor.doubleToReal(aliquota, false) + "%)";
        }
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
