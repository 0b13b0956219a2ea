/*
 * Lists ingredients, optionally in selection mode with some ingredients left out, and on
 * destruction reopens the product dialog of the orçamento screen that launched it. onCreate reads
 * the selection flag and the excluded ids from the arguments. getItens uses those ids to choose
 * between the DAO query that skips them and the one that returns every row. onDestroy inspects the
 * return fragment; for the two orçamento fragment types it handles, it shows their product dialog
 * again and clears the parent's ingredient-selection flag.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.IngredienteAdapter;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.ArrayList;
import java.util.List;

public class ListaIngredientesFragmento extends FragmentoAbstratoListaBusca<Ingrediente> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao) {
                setFragmentoSelecao(selecao);
            }
            // Excluded entries are kept as strings here; getItens later turns them into numeric
            // ids.
            ArrayList<String> ingredientesExcludentes = getArguments().getStringArrayList("excludentes");
            if (ingredientesExcludentes != null && !ingredientesExcludentes.isEmpty()) {
                setExcludentes(ingredientesExcludentes);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The up button follows the selection flag: visible while picking, hidden otherwise.
        if (getFragmentoSelecao()) {
            ((DrawerActivity)getActivity()).useUpButton(true);
        } else {
            ((DrawerActivity)getActivity()).useUpButton(false);
        }
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_ingredientes;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<Ingrediente> getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
        List<Ingrediente> ingredientes;
        // With excludentes ["3", "7"] the query receives ids {3, 7}, and a non-numeric entry makes
        // Integer.valueOf throw NumberFormatException. Neither branch uses the term, the dates or
        // aPartir.
        if (getExcludentes() != null && !getExcludentes().isEmpty()) {
            // The string ids are parsed one by one into an Integer array for the query.
            Object[] excludentes = getExcludentes().toArray();
            Integer[] ids = new Integer[excludentes.length];
            for (int i = 0; i < excludentes.length; i++) {
                ids[i] = Integer.valueOf(String.valueOf(excludentes[i]));
            }
            ingredientes = DatabaseRoom.getDatabase(getActivity())
                    .ingredienteDAO().getIngredientesExceto(ids);
        } else {
            ingredientes = DatabaseRoom.getDatabase(getActivity())
                    .ingredienteDAO().getAll();
        }
        return ingredientes;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((DrawerActivity)getActivity()).useUpButton(false);
        // For null or for any type not tested below, both instanceof checks fail and only the up
        // button is reset.
        Fragment fragmento = (Fragment) getFragmentoRetorno();
        // The parent of the return fragment is cast to OrcamentoFragmento, so these branches need
        // that nesting. The dialog is shown again only while getProdutoOrcamentoDialogo still
        // returns one.
        if (fragmento instanceof ProdutosOrcamentoFragmento
                && ((ProdutosOrcamentoFragmento) fragmento).getProdutoOrcamentoDialogo() != null) {
            ((ProdutosOrcamentoFragmento) fragmento).getProdutoOrcamentoDialogo().mostraDialogo();
            ((OrcamentoFragmento)((ProdutosOrcamentoFragmento) fragmento).getParentFragment()).setSelecaoIngredientesAberta(false);
        } else
        if (fragmento instanceof ResumoOrcamentoFragmento
                && ((ResumoOrcamentoFragmento) fragmento).getProdutoOrcamentoDialogo() != null) {
            ((ResumoOrcamentoFragmento) fragmento).getProdutoOrcamentoDialogo().mostraDialogo();
            ((OrcamentoFragmento)((ResumoOrcamentoFragmento) fragmento).getParentFragment()).setSelecaoIngredientesAberta(false);
        }
    }

    @Override
    public IngredienteAdapter getAdapter(List<Ingrediente> ingredientes) {
        return new IngredienteAdapter(this, R.layout.ingrediente_item_lista, ingredientes);
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        return new IngredienteFragmento();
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
        return R.string.lissta_ingredientes_vazia;
    }

}
