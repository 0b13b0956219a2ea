/*
 * Category with an id and a description, plus an observable editing flag for the screen; the id
 * also serves as the identifier.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.bean.AbstractBean;

public class Categoria extends AbstractBean {

    private Integer id;

    private String descricao;

    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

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

    @Override
    public Integer getIdentificador() {
        // Returns null while id is unset.
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
