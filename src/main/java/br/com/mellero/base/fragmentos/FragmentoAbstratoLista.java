/*
 * Keeps a list adapter in sync with beans passed in through onDataSent. It replaces the item whose
 * identifier matches the incoming bean, or appends the bean, and then refreshes the view.
 */
package br.com.mellero.base.fragmentos;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.bean.AbstractBean;

public class FragmentoAbstratoLista extends FragmentoAbstratoRetorno {

    private Boolean fragmentoSelecao = false;

    private AbstractAdapter adapter;

    /**
     * Empty hook that does nothing in this class.
     */
    public void atualizaPaginacao() { }

    @Override
    public void onDataSent(Object... dado) {
        // Acts only when the first argument is a bean and the list is non-empty with beans as
        // items, so an empty list receives nothing. The adapter must be set before this is called,
        // and at least one argument must be passed.
        if (dado[0] instanceof AbstractBean && !adapter.getItens().isEmpty() &&
                adapter.getItens().get(0) instanceof AbstractBean) {
            AbstractBean bean = (AbstractBean) dado[0];

            for (Object objeto : adapter.getItens()) {
                // A bean with a null identifier never matches, so it falls through and is
                // appended.
                if (bean.getIdentificador() != null && bean.getIdentificador().equals(((AbstractBean) objeto).getIdentificador())) {
                    adapter.getItens().set(adapter.getItens().indexOf(objeto), bean);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }

            // Apenas adiciona o novo elemento no recycler view
            adapter.getItens().add(bean);
            adapter.notifyDataSetChanged();
        }
    }

    public Boolean getFragmentoSelecao() {
        return fragmentoSelecao;
    }

    public void setFragmentoSelecao(Boolean fragmentoSelecao) {
        this.fragmentoSelecao = fragmentoSelecao;
    }

    public AbstractAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractAdapter adapter) {
        this.adapter = adapter;
    }
}
