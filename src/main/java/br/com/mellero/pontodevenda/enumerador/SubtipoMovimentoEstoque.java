/*
 * Bean for a stock movement subtype that holds an id, a description, an editable value, a movement
 * type and an observable editing flag for data binding. It fits AbstractBean by giving its id as
 * the identifier and its description as its text form.
 */
package br.com.mellero.pontodevenda.enumerador;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class SubtipoMovimentoEstoque extends AbstractBean {
    /**
     * Mapped to the API field CODIGO, both when receiving and when sending.
     */
    @CampoAPI(nome = "CODIGO", recebe = true, envia = true)
    private Integer id;
    private String descricao;
    private Integer editavel;
    private Integer tipoMovimento;
    /**
     * Observable, so bound views update when editing starts or ends; new instances start with
     * editing off.
     */
    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    public ObservableBoolean getEditando() {
        return editando;
    }

    public void setEditando(ObservableBoolean editando) {
        this.editando = editando;
    }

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

    @Override
    public String toString() {
        // The text form is the description alone, so it is null when no description is set.
        return getDescricao();
    }

    @Override
    public Integer getIdentificador() {
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return null;
    }

    public Integer getEditavel() {
        return editavel;
    }

    public void setEditavel(Integer editavel) {
        this.editavel = editavel;
    }

    public Integer getTipoMovimento() {
        return tipoMovimento;
    }

    public void setTipoMovimento(Integer tipoMovimento) {
        this.tipoMovimento = tipoMovimento;
    }
}
