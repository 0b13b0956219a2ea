/*
 * Rule for storing beans of one class received from the API, with separate entry points for full
 * and partial loads, each returning a Boolean.
 */
package br.com.mellero.base.api;

import android.content.Context;

import br.com.mellero.base.bean.AbstractBean;

import java.util.List;

public interface RegraPersistencia {

    public Boolean persiste(Context contexto, Class<? extends AbstractBean> classe, List<? extends AbstractBean> beans);

    public Boolean persisteParcial(Context contexto, Class<? extends AbstractBean> classe, List<? extends AbstractBean> beans);
}
