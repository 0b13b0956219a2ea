/*
 * Lists payment methods in a search-list screen built on FragmentoAbstratoListaBusca, which calls
 * the overridden hooks for title, menu, items, adapter and empty-list text. onCreate reads the
 * fragment arguments to turn on selection mode and to store excluded entries. getItens then reads
 * every payment method from the Room database, and getAdapter binds them to the maintenance row
 * layout. onResume hides the up button in both modes.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.FormasPagamentoAdapter;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.ArrayList;
import java.util.List;

public class ListaFormasPagamentoFragmento extends FragmentoAbstratoListaBusca<FormaPagamento> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean yields false when the key is absent, so selection mode is set only by an
        // explicit true; the excluded list is stored only when it has at least one entry.
        if (getArguments() != null) {
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao) {
                setFragmentoSelecao(selecao);
            }
            ArrayList<String> categoriasExcludentes = getArguments().getStringArrayList("excludentes");
            if (categoriasExcludentes != null && !categoriasExcludentes.isEmpty()) {
                setExcludentes(categoriasExcludentes);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity)getActivity()).useUpButton(false);
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_formas_pagamento;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<FormaPagamento> getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
        List<FormaPagamento> formasPagamento;
        // Returns every row from the DAO; the search term, date range and aPartir value are not
        // used, so each search shows the full list.
        formasPagamento = DatabaseRoom.getDatabase(getActivity())
                .formaPagamentoDao().getAll();
        return formasPagamento;
    }

    @Override
    public FormasPagamentoAdapter getAdapter(List<FormaPagamento> formaPagamentos) {
        return new FormasPagamentoAdapter(this, R.layout.forma_pagamento_item_lista_manutencao, formaPagamentos);
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        // No add screen is supplied for this list.
        return null;
    }

    @Override
    public Boolean permiteNovoItem() {
        return true;
    }

    @Override
    public String mensagemNovoItem() {
        return "";
    }

    @Override
    public int limiteIntervaloBusca() {
        return 0;
    }

    @Override
    public int getTextoListaVazia() {
        return R.string.lista_ncm_vazia;
    }
}
