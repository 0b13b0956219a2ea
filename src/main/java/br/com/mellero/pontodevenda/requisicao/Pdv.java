/*
 * Describes a point-of-sale device by equipment serial number, NFC-e series and CNPJ, each field
 * tagged with @CampoAPI and envia = true, and extends AbstractBean while answering its two
 * overridden methods with null.
 */
package br.com.mellero.pontodevenda.requisicao;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class Pdv extends AbstractBean {

    @CampoAPI(envia = true, nome = "NRO_SERIE_EQUIP")
    private String numeroSerieEquipamento;

    @CampoAPI(envia = true, nome = "SERIE_NFCE")
    private Integer serieNfce;

    @CampoAPI(envia = true, nome = "CNPJ")
    private String cnpj;

    public String getNumeroSerieEquipamento() {
        return numeroSerieEquipamento;
    }

    public void setNumeroSerieEquipamento(String numeroSerieEquipamento) {
        this.numeroSerieEquipamento = numeroSerieEquipamento;
    }

    public Integer getSerieNfce() {
        return serieNfce;
    }

    public void setSerieNfce(Integer serieNfce) {
        this.serieNfce = serieNfce;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    @Override
    public Integer getIdentificador() {
        // Null is returned, so this bean supplies no identifier through AbstractBean.
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        // Callers receive a boxed null here, neither true nor false, so unboxing it would throw.
        return null;
    }
}
