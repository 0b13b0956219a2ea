/*
 * Wraps one NCM code string together with an editando flag that starts false and can be watched by
 * data-bound views.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.bean.AbstractBean;

public class Ncm extends AbstractBean {

    private String ncm;

    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }

    public ObservableBoolean getEditando() {
        return editando;
    }

    /**
     * The NCM code itself, so the autocomplete list shows and fills in the code.
     */
    @Override
    public String toString() {
        return getNcm();
    }

    @Override
    public Integer getIdentificador() {
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
