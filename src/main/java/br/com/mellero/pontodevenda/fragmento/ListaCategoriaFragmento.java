/*
 * Lists categories on top of the generic search-list fragment. The "selecao" argument turns on
 * selection mode, and an "excludentes" list keeps those categories out of the search. getItens
 * uses only the search term and the start offset, choosing between two DAO queries depending on
 * whether exclusions are set. Adding a new item opens CategoriaFragmento.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.CategoriaAdapter;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.ArrayList;
import java.util.List;

public class ListaCategoriaFragmento extends FragmentoAbstratoListaBusca<Categoria> {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // A missing key reads as false, which leaves selection mode off.
      Boolean selecao = getArguments().getBoolean("selecao");
      if (selecao != null && selecao) {
        setFragmentoSelecao(selecao);
      }

      ArrayList<String> categoriasExcludentes = getArguments().getStringArrayList("excludentes");
      // Exclusions are stored only when the list is non-empty. Otherwise none are set and the
      // unfiltered query is used.
      if (categoriasExcludentes != null && !categoriasExcludentes.isEmpty()) {
        setExcludentes(categoriasExcludentes);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The up button is shown only when the list was opened to pick a category.
    if (getFragmentoSelecao()) {
      ((DrawerActivity) getActivity()).useUpButton(true);
    } else {
      ((DrawerActivity) getActivity()).useUpButton(false);
    }
  }

  @Override
  public int getTitulo() {
    return R.string.titulo_categorias;
  }

  @Override
  public int getMenu() {
    // Reuses the clients menu resource.
    return R.menu.clientes;
  }

  @Override
  public List<Categoria> getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
    List<Categoria> categorias;
    if (getExcludentes() != null && !getExcludentes().isEmpty()) {
      // With exclusions set, the filtered query receives them as an array together with the term
      // and the start offset.
      categorias = DatabaseRoom.getDatabase(getActivity()).categoriaDAO().pesquisa(getExcludentes().toArray(new Integer[1]), termo, aPartir);
    } else {
      categorias = DatabaseRoom.getDatabase(getActivity()).categoriaDAO().pesquisa(termo, aPartir);
    }
    return categorias;
  }

  @Override
  public CategoriaAdapter getAdapter(List<Categoria> categorias) {
    return new CategoriaAdapter(this, R.layout.categoria_item_lista, categorias);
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
    // A fresh CategoriaFragmento opened without arguments.
    return new CategoriaFragmento();
  }
}
