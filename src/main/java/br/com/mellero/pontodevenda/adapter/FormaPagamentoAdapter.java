/*
 * Feeds a list of FormaPagamento objects to an Android list widget through ArrayAdapter, which
 * draws each row from the given layout resource.
 */
package br.com.mellero.pontodevenda.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import br.com.mellero.pontodevenda.bean.FormaPagamento;

import java.util.List;

public class FormaPagamentoAdapter extends ArrayAdapter<FormaPagamento> {
    private Context context;

    public FormaPagamentoAdapter(Context context, int resource, List<FormaPagamento> objects) {
        super(context, resource, objects);
        this.context = context;
    }
}
