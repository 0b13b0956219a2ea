/*
 * Holds a user's numero, tipo, senha and nome plus an editando flag, starting false, that
 * data-bound views can observe.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.bean.AbstractBean;

public class Usuario extends AbstractBean {

    private Integer numero;

    /**
     * Free text; nothing here limits its values.
     */
    private String tipo;

    private String senha;

    private String nome;

    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public ObservableBoolean getEditando() {
        return editando;
    }

    @Override
    public Integer getIdentificador() {
        return getNumero();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
