/*
 * Lists NCM entries with term search, an up button in selection mode, and NcmFragmento as the add
 * screen. onCreate copies the selection flag and any excluded entries from the arguments into the
 * base class. getItens queries the NCM DAO with the term and the aPartir value, and the excluded
 * list is not applied in that query. getAdapter binds the results to the NCM row layout.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.NcmAdapter;
import br.com.mellero.pontodevenda.bean.Ncm;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.ArrayList;
import java.util.List;

public class ListaNcmFragmento extends FragmentoAbstratoListaBusca<Ncm> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao) {
                setFragmentoSelecao(selecao);
            }
            // The excluded list is stored only when it is present and non-empty, so an empty list
            // leaves the base-class value untouched.
            ArrayList<String> categoriasExcludentes = getArguments().getStringArrayList("excludentes");
            if (categoriasExcludentes != null && !categoriasExcludentes.isEmpty()) {
                setExcludentes(categoriasExcludentes);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The up button is set again on every resume, so coming back to this screen restores it
        // for the current mode.
        if (getFragmentoSelecao()) {
            ((DrawerActivity)getActivity()).useUpButton(true);
        } else {
            ((DrawerActivity)getActivity()).useUpButton(false);
        }
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_ncms;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<Ncm> getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
        List<Ncm> ncms;
        ncms = DatabaseRoom.getDatabase(getActivity())
                .ncmDAO().pesquisa(termo, aPartir);
        return ncms;
    }

    @Override
    public NcmAdapter getAdapter(List<Ncm> ncms) {
        return new NcmAdapter(this, R.layout.ncm_item_lista, ncms);
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        return new NcmFragmento();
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
