/*
 * Holds an ingredient with its description and extra price, plus an observable editing flag for
 * bound views. The enabled state is an Integer where 1 means enabled. isHabilitado compares
 * against 1, so any other value reads as disabled. The identifier is the id.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.bean.AbstractBean;

public class Ingrediente extends AbstractBean {

    private Integer id;
    private String descricao;
    private Double valorAdicional;

    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    /**
     * Defaults to 1, so new ingredients are enabled. If it is set to null, isHabilitado throws,
     * because equals is called on the value.
     */
    private Integer habilitado = 1;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public ObservableBoolean getEditando() {
        return editando;
    }

    public void setEditando(ObservableBoolean editando) {
        this.editando = editando;
    }

    @Override
    public Integer getIdentificador() {
        return id;
    }

    @Override
    public Boolean isHabilitado() {
        return this.getHabilitado().equals(1);
    }

    public Integer getHabilitado() {
        return habilitado;
    }

    public void setHabilitado(Integer habilitado) {
        this.habilitado = habilitado;
    }

    public Double getValorAdicional() {
        return valorAdicional;
    }

    public void setValorAdicional(Double valorAdicional) {
        this.valorAdicional = valorAdicional;
    }

}
