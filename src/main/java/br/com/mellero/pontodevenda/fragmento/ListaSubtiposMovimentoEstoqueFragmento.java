/*
 * Lists stock movement subtypes from the Room database, searched by term with an offset. It runs
 * either as a plain screen or as a picker when the "selecao" argument is true, and it stores any
 * codes passed in "excludentes". New subtypes are created through
 * SubtipoMovimentoEstoqueFragmento. Unlike ListaProdutoFragmento, it calls super.onCreate before
 * reading its arguments.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.SubtipoMovimentoEstoqueAdapter;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;

import java.util.ArrayList;
import java.util.List;

public class ListaSubtiposMovimentoEstoqueFragmento extends FragmentoAbstratoListaBusca<SubtipoMovimentoEstoque> {

    public ListaSubtiposMovimentoEstoqueFragmento() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields false, so selection mode needs an explicit true.
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao)
                setFragmentoSelecao(selecao);

            ArrayList<String> subtiposExcludentes = getArguments().getStringArrayList("excludentes");
            // Exclusions are stored only when the list is non-null and non-empty.
            if(subtiposExcludentes != null && !subtiposExcludentes.isEmpty())
                setExcludentes(subtiposExcludentes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is a DrawerActivity; the up button is shown only in selection mode.
        if (getFragmentoSelecao()) {
            ((DrawerActivity) getActivity()).useUpButton(true);
        }else {
            ((DrawerActivity) getActivity()).useUpButton(false);
        }
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_subtipos;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<SubtipoMovimentoEstoque> getItens(final String termo, String dataInicial, String dataFinal, int aPartir) {
        // Uses the search term and offset for paging; the date range is ignored.
        List<SubtipoMovimentoEstoque> subtipos = DatabaseRoom.getDatabase(getActivity()).subtipoMovimentoEstoqueDAO()
                .pesquisa(termo, aPartir);
        return subtipos;
    }

    @Override
    public SubtipoMovimentoEstoqueAdapter getAdapter(List<SubtipoMovimentoEstoque> itens) {
        return new SubtipoMovimentoEstoqueAdapter(this, R.layout.categoria_item_lista, itens);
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
        return R.string.lista_categorias_vazia;
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        // A fresh form instance is created each time the add action asks for one.
        return new SubtipoMovimentoEstoqueFragmento();
    }
}
