/*
 * Shows and edits the items of one stock movement owned by the parent MovimentoEstoqueFragmento.
 * onCreateView binds the parent's movement and loads its items from the database when none are
 * held in memory. It also wires the parent's floating button to open ListaProdutoFragmento as a
 * picker, and the chosen MovimentoEstoqueItem comes back through onDataSent. Each addition or
 * deletion recomputes the movement total: the sum of item cost totals for an entry, or the sum of
 * item price totals for an exit. Every method after onCreateView depends on the binding, so none
 * of them may run before the view exists.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.callback.FragmentoRetorno;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.MovimentoEstoqueItemAdapter;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.ProdutosMovimentoEstoqueFragmentoBinding;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ListaProdutosMovimentoEstoqueFragmento extends FragmentoAbstratoLista implements FragmentoRetorno {

    private DatabaseRoom db;
    private ProdutosMovimentoEstoqueFragmentoBinding binding;

    /**
     * Opens the product list in picker mode, with this caller as its return target. It replaces
     * fragment_container in the caller's activity and adds the change to the back stack, so
     * pressing back returns here.
     */
    public static void abreSelecaoProduto(FragmentoAbstratoRetorno fragmentCallback, ArrayList<String> excludentes, String ultimoTermo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("selecao", true);
        bundle.putStringArrayList("excludentes", excludentes);
        bundle.putString("termo", ultimoTermo);
        ListaProdutoFragmento listagemProdutos = new ListaProdutoFragmento();
        listagemProdutos.setArguments(bundle);
        listagemProdutos.setFragmentoRetorno(fragmentCallback);
        FragmentTransaction ft = fragmentCallback.getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, listagemProdutos);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The database handle is fetched once here and reused by onCreateView to load items.
        db = DatabaseRoom.getDatabase(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.produtos_movimento_estoque_fragmento, container, false);

        // Requires the parent fragment to be a MovimentoEstoqueFragmento; a different parent fails
        // with a ClassCastException.
        binding.setMovimento(((MovimentoEstoqueFragmento) getParentFragment()).getMovientoEstoque());
        // Items are loaded from the database only when the movement has none, so items already
        // added in memory are kept when this view is rebuilt.
        if(binding.getMovimento().getItensMovimentoEstoque() == null || binding.getMovimento().getItensMovimentoEstoque().isEmpty())
            binding.getMovimento()
                    .setItensMovimentoEstoque(
                            db.movimentoEstoqueItemDAO().getItensMovimento(binding.getMovimento().getId()));

        // The label changes only for entry and exit movements; any other type keeps the text from
        // the layout.
        if (binding.getMovimento().getTipo().equals(TipoMovimentoEstoque.ENTRADA.getCodigo())){
            binding.labelTotal.setText("Custo total:");
        }else if (binding.getMovimento().getTipo().equals(TipoMovimentoEstoque.SAIDA.getCodigo())){
            binding.labelTotal.setText("Preço total:");
        }

        // The adapter is created only once. When the view is rebuilt, the existing adapter
        // receives the movement's items through addItems.
        if (getAdapter() == null)
            setAdapter(new MovimentoEstoqueItemAdapter(binding.getMovimento(), this, R.layout.produto_orcamento_item_lista,
                    binding.getMovimento().getItensMovimentoEstoque()));
        else
            getAdapter().addItems(binding.getMovimento().getItensMovimentoEstoque());

        RecyclerView recycler = binding.getRoot().findViewById(R.id.lista_produtos_movimento_estoque);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(getAdapter());

        // The button belongs to the parent's view, so the parent must already have a view when
        // this runs.
        FloatingActionButton btnSelecionadProduto = (FloatingActionButton) getParentFragment()
                .getView().findViewById(R.id.fab_fragmento_abas_2);
        btnSelecionadProduto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes no exclusions and an empty term; ListaProdutoFragmento ignores both, so
                // the full product list opens.
                abreSelecaoProduto(ListaProdutosMovimentoEstoqueFragmento.this, new ArrayList<String>(), "");
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public void onDataSent(Object... objetos) {
        // Expects at least one argument, and the first one must be a MovimentoEstoqueItem. The
        // item is tied to this movement's id before it is added.
        MovimentoEstoqueItem produtoMovimento = (MovimentoEstoqueItem) objetos[0];
        produtoMovimento.setIdMovimentoEstoque(binding.getMovimento().getId());

        binding.getMovimento().getItensMovimentoEstoque().add(produtoMovimento);

        // The total is recomputed before the list refresh, so the bound total and the rows are
        // updated together.
        atualizaTotal();

        getAdapter().notifyDataSetChanged();

        Toast.makeText(getContext(), "Produto inserido", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void atualizaTotal() {
        // Starts at zero, so an empty item list or a type that is neither entry nor exit gives a
        // total of 0.
        BigDecimal totalMovimento = new BigDecimal(0);
        for (MovimentoEstoqueItem movimentoEstoqueItem : binding.getMovimento().getItensMovimentoEstoque()){
            // The movement type is checked for each item. For example, an entry with item cost
            // totals 10.5 and 4.5 sums to 15.0.
            if (binding.getMovimento().getTipo().equals(TipoMovimentoEstoque.ENTRADA.getCodigo()))
                totalMovimento = totalMovimento.add(new BigDecimal(movimentoEstoqueItem.getTotalCusto()));
            else if (binding.getMovimento().getTipo().equals(TipoMovimentoEstoque.SAIDA.getCodigo())){
                totalMovimento = totalMovimento.add(new BigDecimal(movimentoEstoqueItem.getTotalPreco()));
            }

        }

        // Only the field that matches the type is updated: totalCusto for an entry, totalPreco for
        // an exit.
        if (binding.getMovimento().getTipo().equals(TipoMovimentoEstoque.ENTRADA.getCodigo()))
            binding.getMovimento().setTotalCusto(totalMovimento.doubleValue());
        else if (binding.getMovimento().getTipo().equals(TipoMovimentoEstoque.SAIDA.getCodigo()))
            binding.getMovimento().setTotalPreco(totalMovimento.doubleValue());

        // The display total is always refreshed, formatted as currency by Conversor.doubleToReal.
        binding.getMovimento().setTotal(Conversor.doubleToReal(totalMovimento.doubleValue(), true));

        // Forces all bindings to re-evaluate, so the label and total text show the new values.
        binding.invalidateAll();
    }

    public void deletaItem(MovimentoEstoqueItem produtoOrcamento) {
        // The adapter removes the item, and the total is then recomputed from the movement's item
        // list.
        getAdapter().deletaProduto(produtoOrcamento);

        atualizaTotal();
    }

    @Override
    public MovimentoEstoqueItemAdapter getAdapter() {
        // Narrows the base adapter type; this holds because onCreateView only installs a
        // MovimentoEstoqueItemAdapter.
        return (MovimentoEstoqueItemAdapter) super.getAdapter();
    }

    public TipoMovimentoEstoque getTipoMovimentoEstoque() {
        // Maps the movement's stored type code back to its enum value.
        return TipoMovimentoEstoque.getTipoMovimentoEstoque(binding.getMovimento().getTipo());
    }
}
