/*
 * Observable, serializable base whose only state is the editando flag, an ObservableBoolean that
 * starts false and that bound views can observe.
 */
package br.com.mellero.base.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.room.Ignore;

import java.io.Serializable;

public class AbstractObservavel extends BaseObservable implements Serializable {

    @Ignore
    private ObservableBoolean editando = new ObservableBoolean(false);

    public ObservableBoolean getEditando() {
        return editando;
    }

    public void setEditando(ObservableBoolean editando) {
        this.editando = editando;
    }

}
