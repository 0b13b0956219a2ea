/*
 * Status answer returned by the API. Only its code and message fields are mapped, each under the
 * API name given in its CampoAPI annotation. The identifier and enabled flag required of every
 * bean always return null here.
 */
package br.com.mellero.base.api;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

/**
 * Status answer of the API: CodStatus 1 means success, DescricaoStatus carries the message.
 */
public class Resposta extends AbstractBean {

    /**
     * The annotation marks the field as received from the API under the name "CodStatus".
     */
    @CampoAPI(recebe = true, nome = "CodStatus")
    private Integer codigoStatus;

    @CampoAPI(recebe = true, nome = "DescricaoStatus")
    private String descricaoStatus;

    public Integer getCodigoStatus() {
        return codigoStatus;
    }

    public void setCodigoStatus(Integer codigoStatus) {
        this.codigoStatus = codigoStatus;
    }

    public String getDescricaoStatus() {
        return descricaoStatus;
    }

    public void setDescricaoStatus(String descricaoStatus) {
        this.descricaoStatus = descricaoStatus;
    }

    @Override
    public Integer getIdentificador() {
        // A status answer is not a stored record, so it has no identifier.
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        // It has no enabled state either, so this is null rather than true or false.
        return null;
    }
}
