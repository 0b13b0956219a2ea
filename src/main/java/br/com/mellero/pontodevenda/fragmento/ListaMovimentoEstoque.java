/*
 * Declares a raw-typed stock-movement list on FragmentoAbstratoListaBusca that supplies only a
 * title string. Its item source, adapter and add-screen hooks return null, its menu and empty-list
 * text ids are 0, new items are allowed with an empty message, and the search-interval limit is 0.
 */
package br.com.mellero.pontodevenda.fragmento;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;

import java.util.List;

public class ListaMovimentoEstoque extends FragmentoAbstratoListaBusca {

    @Override
    public int getTitulo() {
        return R.string.titulo_movimentos_estoque;
    }

    @Override
    public int getMenu() {
        return 0;
    }

    @Override
    public List getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
        return null;
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        return null;
    }

    @Override
    public AbstractAdapter getAdapter(List itens) {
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
        return 0;
    }
}
