/*
 * Holds an id and the ultimaSincronizacaoProduto text for one synchronisation record. It extends
 * BaseObservable and is Serializable, but its setters only assign fields and raise no change
 * notifications.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class RegistradorSincronia  extends BaseObservable implements Serializable {

    private Integer id;
    private String ultimaSincronizacaoProduto;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUltimaSincronizacaoProduto() {
        return ultimaSincronizacaoProduto;
    }

    public void setUltimaSincronizacaoProduto(String ultimaSincronizacaoProduto) {
        this.ultimaSincronizacaoProduto = ultimaSincronizacaoProduto;
    }
}
