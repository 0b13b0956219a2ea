/*
 * Holds one ICMS row for a state (uf), with its rate and base-reduction percentage. toString
 * builds the display label and reads the session's substitution flag. As a result, the same object
 * is labeled differently depending on that session setting. The identifier is the id, and every
 * row reports as enabled.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class Icms extends AbstractBean {

    private Integer id;

    private Double aliquota;

    private Double percentualReducaoBase;

    private String uf;

    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getAliquota() {
        return aliquota;
    }

    public void setAliquota(Double aliquota) {
        this.aliquota = aliquota;
    }

    public Double getPercentualReducaoBase() {
        return percentualReducaoBase;
    }

    public void setPercentualReducaoBase(Double percentualReducaoBase) {
        this.percentualReducaoBase = percentualReducaoBase;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {

        // The wording comes from session state, so the label can change between calls without the
        // object itself changing.
        Boolean substituicaoTributaria = SessaoPdv.getInstance().getSubstituicaoTributariaCadastroProduto();

        // If any piece is missing, the method returns the fixed text "ST: " instead of unboxing or
        // calling toString on a null.
        if(substituicaoTributaria == null || aliquota == null || percentualReducaoBase == null){
            return "ST: ";
        }

        // Decimal points become commas. For example, uf SP, aliquota 18.0, reduction 33.33 and
        // flag false give "ICMS: SP - Aliquota: 18,0% Redução: 33,33%". With the flag true, the
        // rate is labeled "Percentual Efetivo" instead.
        return "ICMS: "+ uf +" - "+(substituicaoTributaria ? "Percentual Efetivo: " : "Aliquota: ")+aliquota.toString().replace(".",",")+"% Redução: "+percentualReducaoBase.toString().replace(".",",") +"%";
    }

    @Override
    public Integer getIdentificador() {
        return this.getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
