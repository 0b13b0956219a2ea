/*
 * Lists products from the Room database, either as the main product screen or as a picker when
 * opened with "selecao". In picker mode it can preload a search term from "termo" and hide the
 * products listed in "excludentes". onCreate reads the configuration and the arguments before
 * calling super.onCreate. getItens chooses between two DAO queries depending on whether exclusions
 * are set, and it logs how long the query took.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.ProdutoAdapter;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListaProdutoFragmento extends FragmentoAbstratoListaBusca<Produto> {

    public ListaProdutoFragmento() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expects a configuration row to exist. The add button is hidden only when usaSincronia
        // equals 1; a null value or any other value leaves it visible.
        Integer usaSincronia = DatabaseRoom.getDatabase(getContext()).configuracoesDAO().get().getUsaSincronia();
        esconderBotaoAdicionar = (usaSincronia != null && usaSincronia.equals(1));

        if (getArguments() != null) {
            // A missing key gives false, so selection mode needs an explicit true.
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao)
                setFragmentoSelecao(selecao);

            String termo = getArguments().getString("termo");
            // Null or empty terms are ignored, so a caller passing "" starts with no preset
            // search.
            if(termo != null && !termo.isEmpty())
                setTermoInicial(termo);

            ArrayList<String> produtosExcludentes = getArguments().getStringArrayList("excludentes");
            // Null or empty lists are ignored, which makes getItens use the query without
            // exclusions.
            if(produtosExcludentes != null && !produtosExcludentes.isEmpty())
                setExcludentes(produtosExcludentes);
        }
        // super.onCreate runs last, so the flags, term and exclusions set above are already in
        // place when the base class initialises.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(getFragmentoSelecao());
    }

    @Override
    public int getTitulo() {
        // The title reflects the mode: a selection title in picker mode and the plain products
        // title otherwise.
        return getFragmentoSelecao() ? R.string.titulo_selecao_produtos : R.string.titulo_produtos;
    }

    @Override
    public int getMenu() {
        return R.menu.produtos;
    }

    @Override
    public List<Produto> getItens(final String termo, String dataInicial, String dataFinal, int aPartir) {
        // The exclusion query runs only when at least one code is excluded; otherwise the simpler
        // overload is used with the same term and offset.
        if(getExcludentes() != null && !getExcludentes().isEmpty()){
            long inicio = new Date().getTime();
            // The list is non-empty here, so toArray returns an array of exactly its size whatever
            // the length of the sample array.
            List<Produto> produtos = DatabaseRoom.getDatabase(getContext()).produtoDao().pesquisaProdutos(termo, getExcludentes().toArray(new String[1]), aPartir);
            // Logs the elapsed time since inicio together with the number of rows returned, under
            // the label "produtos".
            LogUtil.logaTempo(inicio, produtos.size(), "produtos", "2.3.1");
            return produtos;
        }else {
            long inicio = new Date().getTime();
            List<Produto> produtos = DatabaseRoom.getDatabase(getContext()).produtoDao().pesquisaProdutos(termo, aPartir);
            LogUtil.logaTempo(inicio, produtos.size(), "produtos", "2.3.1");
            return produtos;
        }
    }

    @Override
    public ProdutoAdapter getAdapter(List<Produto> itens) {
        return new ProdutoAdapter(this, R.layout.produto_orcamento_item_lista, itens);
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
        return R.string.lista_produtos_vazia;
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        return new ProdutoFragmento();
    }

    /**
     * Data sent back to this list is ignored.
     */
    @Override
    public void onDataSent(Object... objects) {
    }
}
