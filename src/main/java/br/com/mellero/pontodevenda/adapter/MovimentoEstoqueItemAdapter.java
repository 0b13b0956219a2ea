/*
 * Lists the product lines of one stock movement, showing each product's description, code,
 * quantity and a total chosen by the movement's type. The adapter keeps its own list reference
 * instead of the base storage. The movement given to the constructor supplies both the type and
 * the editing flag. Tapping a card opens a ProdutoMovimentoEstoqueDialogo only while the movement
 * is being edited. deletaProduto removes an item from the movement and rebinds the list to the
 * movement's own item list.
 */
package br.com.mellero.pontodevenda.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.dialog.ProdutoMovimentoEstoqueDialogo;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.fragmento.ListaProdutosMovimentoEstoqueFragmento;

import java.util.List;

public class MovimentoEstoqueItemAdapter extends AbstractAdapter<MovimentoEstoqueItemAdapter.RecyclerViewHolder, MovimentoEstoqueItem> {

    /**
     * May be null, in which case getItemCount reports zero instead of failing.
     */
    private List<MovimentoEstoqueItem> produtosMovimentoEstoque;
    private int layoutItem;
    /**
     * Read on every bind for its type code and editing flag; deletaProduto also edits its item
     * list directly.
     */
    private MovimentoEstoque movimentoEstoque;

    public MovimentoEstoqueItemAdapter(final MovimentoEstoque movimentoEstoque, final ListaProdutosMovimentoEstoqueFragmento context,
                              final int layoutItem, final List<MovimentoEstoqueItem> itens) {
        this.produtosMovimentoEstoque = itens;
        this.layoutItem = layoutItem;
        this.movimentoEstoque = movimentoEstoque;
        this.setContexto(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutItem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int i) {
        final MovimentoEstoqueItem movimentoEstoqueItem = this.produtosMovimentoEstoque.get(i);
        // The product is loaded by id on every bind, and its description is trimmed before
        // display.
        final Produto produto = DatabaseRoom.getDatabase(getContexto().getContext()).produtoDao().buscaPorId(movimentoEstoqueItem.getIdProduto());
        recyclerViewHolder.descricao.setText(produto.getDescricao().trim());
        // Starts empty, so a type code matching neither ENTRADA nor SAIDA leaves the total text
        // blank.
        String precos = "";
        if(movimentoEstoque.getTipo().equals(TipoMovimentoEstoque.ENTRADA.getCodigo())){
            precos = Conversor.doubleToReal(movimentoEstoqueItem.getTotalCusto(), true);
        }else if(movimentoEstoque.getTipo().equals(TipoMovimentoEstoque.SAIDA.getCodigo())){
            precos = Conversor.doubleToReal(movimentoEstoqueItem.getTotalPreco(), true);
        }
        String quantidade;
        // Whole quantities drop the decimal part and other quantities use a comma separator: 3.0
        // shows "x3" and 2.5 shows "x2,5". The comparison unboxes the quantity, so a null quantity
        // throws here.
        if(movimentoEstoqueItem.getQuantidade() == movimentoEstoqueItem.getQuantidade().intValue()){
            quantidade = String.valueOf(movimentoEstoqueItem.getQuantidade().intValue());
        }else{
            quantidade = String.valueOf(movimentoEstoqueItem.getQuantidade()).replaceAll("\\.", ",");
        }
        recyclerViewHolder.quantidade.setText("x" + quantidade);
        recyclerViewHolder.codigo.setText(produto.getCodigo());
        recyclerViewHolder.precos.setText(precos);
        // The item is stored as the row view's tag, so code holding only the view can reach its
        // item.
        recyclerViewHolder.itemView.setTag(movimentoEstoqueItem);
        recyclerViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside editing mode taps do nothing; the flag is read at click time, so it can
                // change after binding.
                if (movimentoEstoque.getEditando().get()) {
                    // The dialog receives this adapter, the tapped item, the fragment context and
                    // the TipoMovimentoEstoque resolved from the movement's type code.
                    new ProdutoMovimentoEstoqueDialogo(MovimentoEstoqueItemAdapter.this, movimentoEstoqueItem, getContexto(), TipoMovimentoEstoque.getTipoMovimentoEstoque(movimentoEstoque.getTipo())).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null != this.produtosMovimentoEstoque ? this.produtosMovimentoEstoque.size() : 0;
    }

    @Override
    public void addItems(final List<MovimentoEstoqueItem> itens) {
        this.produtosMovimentoEstoque = itens;
        this.notifyDataSetChanged();
    }

    public void deletaProduto(MovimentoEstoqueItem produtoMovimentoEstoque){
        // Removal goes through the movement's own list. addItems then makes that same list the
        // adapter's data, so afterwards the adapter and the movement share one list object.
        movimentoEstoque.getItensMovimentoEstoque().remove(produtoMovimentoEstoque);
        addItems(movimentoEstoque.getItensMovimentoEstoque());
        this.notifyDataSetChanged();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView descricao;
        private TextView quantidade;
        private TextView codigo;
        private TextView precos;
        private CardView cardView;

        RecyclerViewHolder(final View view) {
            super(view);
            this.descricao = view.findViewById(R.id.txt_descricao);
            this.quantidade = view.findViewById(R.id.txt_estoque);
            this.codigo = view.findViewById(R.id.txt_codigo);
            this.precos = view.findViewById(R.id.txt_total);
            // Each id must exist in the layout given as layoutItem, or binding fails on a null
            // field.
            this.cardView = view.findViewById(R.id.card_view_produto_orcamento);
        }
    }

}
