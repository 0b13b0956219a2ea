/*
 * A plain holder for an NFCE row: its id, the idOrcamento it belongs to and an Integer
 * sincronizado value, with id also serving as its identifier.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class NFCE extends AbstractBean {

    private Integer id;

    private Integer idOrcamento;

    private Integer sincronizado;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdOrcamento() {
        return idOrcamento;
    }

    public void setIdOrcamento(Integer idOrcamento) {
        this.idOrcamento = idOrcamento;
    }

    public Integer getSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(Integer sincronizado) {
        this.sincronizado = sincronizado;
    }

    @Override
    public Integer getIdentificador() {
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
