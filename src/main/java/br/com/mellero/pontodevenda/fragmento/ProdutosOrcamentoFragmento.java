/*
 * Shows the product picker of a sale being edited inside the parent OrcamentoFragmento: a search
 * box, a row of category chips and a product list. Typing in the parent's search view or checking
 * a chip starts an AtualizaResultadosPesquisa task, which queries Room in the background and then
 * puts a new ProdutoAdapter on the list. Products chosen from the list come back through
 * onDataSent as ProdutoOrcamento objects and are added to the front of the sale's items, after
 * which the parent summary and the total are refreshed. Ingredients that arrive while a
 * ProdutoOrcamentoDialogo is registered are passed on to that dialog.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.mellero.base.callback.FragmentoRetorno;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.negocio.OrcamentoNegocio;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.BR;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.adapter.ProdutoAdapter;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.ProdutosOrcamentoFragmentoBinding;
import br.com.mellero.pontodevenda.dialog.ProdutoOrcamentoDialogo;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProdutosOrcamentoFragmento extends FragmentoAbstratoLista implements FragmentoRetorno{

    private ProdutosOrcamentoFragmentoBinding binding;
    /**
     * Holds the term of the most recent search as typed, before it is wrapped in % signs.
     */
    private String termoOriginal = "";
    /**
     * Runs the delayed searches on the thread that created the fragment, so typing can be
     * debounced.
     */
    private Handler handler = new Handler();
    private SearchView searchView;
    /**
     * Category ids used to filter the search; the chip group allows single selection, so this
     * holds at most one id.
     */
    private List<Integer> categoriasSelecionadas = new ArrayList<>();
    private Boolean executandoTask = false;
    /**
     * The one pending search; it is kept so the next keystroke can cancel it.
     */
    private Runnable runnable;
    private ProgressBar progress;
    /**
     * Set from outside while the product dialog is open; it receives ingredients and is cleared
     * once a product arrives.
     */
    private ProdutoOrcamentoDialogo produtoOrcamentoDialogo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setFragmentoSelecao(true);
        setHasOptionsMenu(true);
        // The listener is attached only when the activity has a toolbar; the parent must be an
        // OrcamentoFragmento, or the cast fails.
        if (((Toolbar) getActivity().findViewById(R.id.toolbar)) != null) {
            ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle("");
            searchView = ((OrcamentoFragmento) getParentFragment()).getSearchView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(onQueryTextListener);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.produtos_orcamento_fragmento, container, false);
        // The sale is shared with the parent, so items added here show up in the parent's summary.
        binding.setOrcamento(((OrcamentoFragmento)getParentFragment()).getOrcamento());
        binding.list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Loads the first list with no category and with whatever term the search view already
        // holds.
        if (binding.list.getAdapter() == null) {
            new AtualizaResultadosPesquisa(null).execute();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the search view without giving it focus, so the keyboard does not pop up on
        // return.
        searchView.setFocusable(false);
        searchView.setIconified(false);
        searchView.clearFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        progress = view.findViewById(R.id.progress_bar);

        // Puts the chips in the flex box when the session asks for categories grouped vertically,
        // and in the scroll view otherwise.
        iniciaCategorias(view.findViewById(SessaoPdv.getAgruparCategoriasVerticalmente(this.getContext()) ? R.id.flex_box_categorias : R.id.scroll_view));

        Util.escondeTeclado(getActivity());
    }

    private void iniciaCategorias(ViewGroup view) {
        ChipGroup chipGroup = new ChipGroup(getContext());
        // Single selection means checking one chip unchecks the previous one, so the filter always
        // uses one category or none.
        chipGroup.setSingleSelection(true);

        RelativeLayout.LayoutParams layoutParamsChipGroup = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margem = getContext().getResources().getDimensionPixelSize(R.dimen.dp6);
        layoutParamsChipGroup.setMargins(margem, 0, margem,0);

        chipGroup.setLayoutParams(layoutParamsChipGroup);
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        // Categories are read on the calling thread, in the order the DAO returns them.
        List<Categoria> categorias = db.categoriaDAO().getCategoriasOrdemImportancia();
        for (int i = 0; i < categorias.size(); i++) {
            Categoria categoria = categorias.get(i);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Chip chip = new Chip(getContext(), null, R.style.Widget_MaterialComponents_Chip_Choice);
            chip.setClickable(true);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP,20.0f);
            chip.setCheckable(true);
            chip.setCheckedIconEnabled(false);
            chip.setLayoutParams(lp);
            chip.setText(categoria.getDescricao());
            // The listener reads the category id back from this tag.
            chip.setTag(categoria);
            chipGroup.addView(chip);
        }
        chipGroup.setOnCheckedChangeListener(new ListenerChipCategoria());
        view.addView(chipGroup);
        binding.invalidateAll();
    }

    /**
     * Chooses and loads the product list for the current term and category, then updates the
     * label, the progress bar and the empty-list message on the UI thread.
     */
    public class AtualizaResultadosPesquisa extends AsyncTask<Void, Void, Boolean> {
        private List<Produto> itens;
        private int idLabelProdutos;
        /**
         * The term is read from the search view's query when the task object is created.
         */
        private String termo = searchView != null && searchView.getQuery() != null ? searchView.getQuery().toString() : null;
        Date inicio;
        Date fim;

        AtualizaResultadosPesquisa(String termo) {
        }

        @Override
        protected void onPreExecute() {
            // Shows the progress bar only while the fragment still has a view.
            View view = getView();
            if (view != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            inicio = new Date();
            DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
            // The unwrapped term is saved before it gets the % signs.
            termoOriginal = this.termo;
            if (this.termo != null && !this.termo.isEmpty()) {
                // Wraps the term in % wildcards, so "pao" becomes "%pao%" and can match anywhere
                // in the text.
                this.termo = "%" + this.termo + "%";
                // With a term, the query is filtered by the selected category only when one is
                // checked.
                if (categoriasSelecionadas.isEmpty()){
                    itens = db.produtoDao().pesquisaProdutos(this.termo);
                } else {
                    itens = db.produtoDao().pesquisaProdutos(this.termo,categoriasSelecionadas);
                }
                idLabelProdutos = R.string.label_resultado_pesquisa;
            } else {
                if (categoriasSelecionadas.isEmpty()) {
                    // sem categoria selecionada, mostra somente os mais vendidos; com categoria, mostra os produtos dela
                    itens = db.produtoDao().getProdutosMaisVendidos();
                    idLabelProdutos = (R.string.label_favoritos);
                } else {
                    // With no term and one category checked, only that category's products are
                    // listed.
                    itens = db.produtoDao().getProdutosCategoria(categoriasSelecionadas);
                    idLabelProdutos = (R.string.label_pesquisa_categorias);
                }
            }

            // The result is always true; the list and label fields carry the real outcome.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean sucesso) {
            fim = new Date();
            View view = getView();

            binding.labelProdutos.setText(idLabelProdutos);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            if (view != null) {
                // The list is replaced only while the view exists, because the task can finish
                // after the view is gone.
                binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.list.setAdapter(getAdapter(itens));
            }
            if (view != null) {
                TextView txtListaVazia = ((TextView) getView().findViewById(R.id.txt_lista_vazia));
                // The empty message is shown when the adapter has no list or an empty one, and
                // hidden when it has items; each change happens only if the message is in the
                // opposite state.
                if (((getAdapter()!= null &&getAdapter().getItens() == null)
                        || (getAdapter() != null && getAdapter().getItens().size() < 1)) && txtListaVazia.getVisibility() == View.GONE) {
                    txtListaVazia.setVisibility(View.VISIBLE);
                } else if (getAdapter() != null && getAdapter().getItens() != null && getAdapter().getItens().size() > 0 && txtListaVazia.getVisibility() == View.VISIBLE) {
                    txtListaVazia.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled task still hides the progress bar so it does not stay on screen.
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String termo) {
            return true;
        }

        @Override
        public boolean onQueryTextChange(final String termo) {
            // Debounces typing: each change cancels the pending search and schedules a new one 500
            // ms later, so typing "pao" quickly runs a single search, half a second after the last
            // letter.
            handler.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    executaTask(termo);
                }
            };
            // The delayed run starts a new task, which reads the search view's query at that
            // moment.
            handler.postDelayed(runnable,500);

            return true;
        }

        private void executaTask(final String termo) {
            new AtualizaResultadosPesquisa(termo).execute();
        }
    };

    private ProdutoAdapter getAdapter(List<Produto> itens) {
        return new ProdutoAdapter(this, R.layout.produto_orcamento_item_lista, itens);
    }

    @Override
    public void onDataSent(Object... dado) {
        // The first argument decides the case: a ProdutoOrcamento is a product to add to the sale,
        // and an Ingrediente goes to the open dialog.
        if (dado[0] instanceof ProdutoOrcamento) {
            produtoOrcamentoDialogo = null;
            ProdutoOrcamento produto = (ProdutoOrcamento) dado[0];
            // With accumulation on, a product already in the sale is merged: existing 2 plus new 3
            // gives a single item of quantity 5, moved to the top of the list.
            if (SessaoPdv.getAcumularProdutosVenda(getContext())) {
                for (ProdutoOrcamento produtoOrcamento : this.binding.getOrcamento().getProdutosOrcamento()) {
                    if (produto.getIdDadosProduto().equals(produtoOrcamento.getIdDadosProduto())) {
                        Double quantidade = produto.getQuantidade() + produtoOrcamento.getQuantidade();
                        produto.setQuantidade(quantidade);
                        // Returning right after removing from the list being iterated means the
                        // loop never advances past the change.
                        binding.getOrcamento().getProdutosOrcamento().remove(produtoOrcamento);
                        // Tags the item with the sale's id before it joins the sale.
                        produto.setIdInterno(binding.getOrcamento().getId());
                        binding.getOrcamento().getProdutosOrcamento().add(0,produto);
                        // Refreshes the bound item list, then the parent's summary, then the
                        // total, in that order.
                        binding.notifyPropertyChanged(BR.produtosOrcamento);
                        ((OrcamentoFragmento)getParentFragment()).atualizaListaResumo();
                        OrcamentoNegocio.atualizaTotalOrcamento(binding.getOrcamento(),BR.total);
                        Toast.makeText(this.getContext(),produto.getNomeProduto() + " adicionado à venda", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Without accumulation, or when no match is found, the product is added as a new item
            // at the top.
            produto.setIdInterno(binding.getOrcamento().getId());
            binding.getOrcamento().getProdutosOrcamento().add(0,produto);
            binding.notifyPropertyChanged(BR.produtosOrcamento);
            ((OrcamentoFragmento)getParentFragment()).atualizaListaResumo();
            OrcamentoNegocio.atualizaTotalOrcamento(binding.getOrcamento(),BR.total);
            Toast.makeText(this.getContext(),produto.getCodigoProduto() + " adicionado à venda", Toast.LENGTH_SHORT).show();

        } else if (dado[0] instanceof Ingrediente) {
            Ingrediente ingrediente = (Ingrediente) dado[0];
            // Ingredients need a dialog registered through setProdutoOrcamentoDialogo.
            produtoOrcamentoDialogo.adicionaIngrediente(ingrediente);
        }
    }

    private class ListenerChipCategoria implements ChipGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(ChipGroup chipGroup, int i) {
            // When no chip is found for the id, as after a chip is unchecked, the filter is
            // cleared and all categories are searched again.
            if (!executandoTask) {
                Chip chip = chipGroup.findViewById(i);
                categoriasSelecionadas.clear();
                if (chip != null) {
                    categoriasSelecionadas.add(((Categoria)chip.getTag()).getId());
                }
                new AtualizaResultadosPesquisa(null).execute();
            }
        }
    }

    public ProdutoOrcamentoDialogo getProdutoOrcamentoDialogo() {
        return produtoOrcamentoDialogo;
    }

    public void setProdutoOrcamentoDialogo(ProdutoOrcamentoDialogo produtoOrcamentoDialogo) {
        this.produtoOrcamentoDialogo = produtoOrcamentoDialogo;
    }
}
