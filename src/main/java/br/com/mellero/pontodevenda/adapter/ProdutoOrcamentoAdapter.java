/*
 * Shows the products of one budget (Orcamento) as cards with description, code, quantity, total,
 * observations and a signed discount, dimmed when the catalog product is missing or has status 0.
 * A tap opens an editing dialog while the budget is being edited, and a long press starts a
 * multi-selection kept in selecionados; while anything is selected, taps toggle selection instead
 * of opening the dialog. Each selection change recolours the card, sets the budget's
 * selecionandoProdutos flag to whether anything is selected and rebuilds the activity's options
 * menu. deletaSelecionados removes the chosen items from the budget's own product list and resets
 * the selection.
 */
package br.com.mellero.pontodevenda.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.dialog.ProdutoOrcamentoDialogo;
import br.com.mellero.pontodevenda.fragmento.ResumoOrcamentoFragmento;

import java.util.ArrayList;
import java.util.List;

public class ProdutoOrcamentoAdapter extends AbstractAdapter<ProdutoOrcamentoAdapter.RecyclerViewHolder, ProdutoOrcamento> {
    /**
     * Rows shown; addItems swaps the reference, and after any deletion it is the budget's own
     * product list.
     */
    private List<ProdutoOrcamento> produtosOrcamento;
    /**
     * Items marked by the user; contains and remove compare with ProdutoOrcamento.equals, and a
     * non-empty list means the adapter is in selection mode.
     */
    private List<ProdutoOrcamento> selecionados = new ArrayList<>();
    private int layoutItem;
    private Orcamento orcamento;

    /**
     * context is the hosting fragment and supplies the Android context, resources and activity
     * used while binding and selecting; resource is the item layout inflated for each row.
     */
    public ProdutoOrcamentoAdapter(Orcamento orcamento, ResumoOrcamentoFragmento context, int resource, List<ProdutoOrcamento> itens) {
        produtosOrcamento = itens;
        layoutItem = resource;
        this.orcamento = orcamento;
        setContexto(context);
    }

    @NonNull
    @Override
    public ProdutoOrcamentoAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        final ProdutoOrcamento produtoOrcamento = produtosOrcamento.get(position);
        // Catalog lookup by code runs on every bind and may return null, which drives both the
        // fallback description and the dimming below.
        Produto produto = DatabaseRoom.getDatabase(getContexto().getContext()).produtoDao().buscaPorCodigo(produtoOrcamento.getCodigoProduto());

        String descricao;

        // Description order: the name stored on the budget item, then the trimmed catalog
        // description, then a fixed not-found text.
        if (produtoOrcamento.getNomeProduto() != null) {
            descricao = produtoOrcamento.getNomeProduto();
        } else {
            if (produto != null) {
                descricao = produto.getDescricao().trim();
            } else {
                descricao = "Produto não encontrado";
            }
        }

        Float alpha = 1f;

        // Missing products and those with status 0 get half opacity; alpha is set on every bind so
        // a recycled card does not keep the previous row's value.
        if (produto == null || (produto.getStatus() != null && produto.getStatus().equals(0))) {
            alpha = 0.5f;
        }

        holder.descricao.setAlpha(alpha);
        holder.setaDesconto.setAlpha(alpha);
        holder.codigo.setAlpha(alpha);
        holder.precos.setAlpha(alpha);
        holder.quantidade.setAlpha(alpha);
        holder.desconto.setAlpha(alpha);

        holder.precos.setVisibility(View.VISIBLE);

        holder.descricao.setText(descricao);

        String precoTotal = Conversor.doubleToReal(produtoOrcamento.getTotalProduto(), true);

        String qtd;

        // Whole quantities print without decimals, fractional ones with a comma: 3.0 shows "x3",
        // 2.5 shows "x2,5".
        if (produtoOrcamento.getQuantidade() == produtoOrcamento.getQuantidade().intValue()) {
            qtd = String.valueOf(produtoOrcamento.getQuantidade().intValue());
        } else {
            qtd = String.valueOf(produtoOrcamento.getQuantidade()).replaceAll("\\.", ",");
        }

        holder.quantidade.setText("x".concat(qtd));
        holder.codigo.setText(produtoOrcamento.getCodigoProduto());
        holder.precos.setText(precoTotal);
        // The tag links the card to its item; selecionaItem and defineCorFundo read it back to
        // know which item a holder currently shows.
        holder.itemView.setTag(produtoOrcamento);

        if ((produtoOrcamento.getObservacoes() != null && !produtoOrcamento.getObservacoes().isEmpty())
                || (produtoOrcamento.getObservacoesTemporarias() != null && !produtoOrcamento.getObservacoesTemporarias().isEmpty())
        ) {
            String observacao = "";
            String observacaoTemporaria = "";
            if (produtoOrcamento.getObservacoes() != null) {
                observacao = produtoOrcamento.getObservacoes();
            }

            if (produtoOrcamento.getObservacoesTemporarias() != null) {
                observacaoTemporaria = produtoOrcamento.getObservacoesTemporarias();
            }

            // Temporary observation comes first and stored observations follow after a separator
            // when both exist: "sem gelo" and "cliente VIP" give "sem gelo - Observações: cliente
            // VIP"; either alone is shown unchanged.
            String observacaoCompleta = "";

            if (!observacaoTemporaria.isEmpty()) {
                observacaoCompleta = observacaoTemporaria;
            }

            if (!observacao.isEmpty()) {
                if (!observacaoCompleta.isEmpty()) {
                    observacaoCompleta += " - Observações: ";
                }
                observacaoCompleta += observacao;
            }

            holder.txtObservacoes.setText(observacaoCompleta);
            holder.txtObservacoes.setVisibility(View.VISIBLE);
        } else {
            holder.txtObservacoes.setVisibility(View.GONE);
        }

        // A null or zero discount hides both the percentage and the arrow.
        if (produtoOrcamento.getDescontoProduto() == null || produtoOrcamento.getDescontoProduto().equals(0.00)) {
            holder.desconto.setVisibility(View.GONE);
            holder.setaDesconto.setVisibility(View.GONE);
        } else {
            holder.desconto.setVisibility(View.VISIBLE);
            holder.setaDesconto.setVisibility(View.VISIBLE);

            // The minus sign is stripped and the direction shown by the arrow instead: 10.0
            // displays "10,0%" with the down arrow, -5.0 displays "5,0%" with the up arrow.
            String desconto = produtoOrcamento.getDescontoProduto().toString().replace(".", ",").replace("-", "").concat("%");

            System.out.println("DESCONTO: " + desconto);
            holder.desconto.setText(desconto);

            if (produtoOrcamento.getDescontoProduto() > 0) {
                holder.setaDesconto.setImageResource(R.drawable.ic_arrow_downward_white_18dp);
            } else {
                holder.setaDesconto.setImageResource(R.drawable.ic_arrow_upward_white_18dp);
            }
        }

        // Selection starts only while the budget is being edited; returning true consumes the long
        // press so the click listener does not also fire.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (orcamento.getEditando().get()) {
                    selecionaItem(holder);
                }

                return true;
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Once any item is selected, a tap toggles selection instead of opening the
                // dialog, even if editing has ended meanwhile.
                if (!selecionados.isEmpty()) {
                    selecionaItem(holder);
                    return;
                }

                if (orcamento.getEditando().get()) {
                    ProdutoOrcamentoDialogo produtoOrcamentoDialogo = new ProdutoOrcamentoDialogo(ProdutoOrcamentoAdapter.this, produtoOrcamento, getContexto(), false);

                    // Only a ResumoOrcamentoFragmento host is given a reference to the open
                    // dialog.
                    if (getContexto() instanceof ResumoOrcamentoFragmento) {
                        ((ResumoOrcamentoFragmento) getContexto()).setProdutoOrcamentoDialogo(produtoOrcamentoDialogo);
                    }

                    produtoOrcamentoDialogo.show();
                }
            }
        });

        // Runs on every bind so a recycled card shows the selection state of its current item, not
        // the previous one.
        defineCorFundo(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return produtosOrcamento != null ? produtosOrcamento.size() : 0;
    }

    @Override
    public void addItems(List<ProdutoOrcamento> list) {
        produtosOrcamento = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views, looked up once when the row is inflated.
     */
    static
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView descricao;
        private TextView quantidade;
        private TextView codigo;
        private TextView precos;
        private TextView desconto;
        private TextView txtObservacoes;
        private ImageView setaDesconto;

        private CardView cardView;

        RecyclerViewHolder(View view) {
            super(view);

            descricao = (TextView) view.findViewById(R.id.txt_descricao);
            quantidade = (TextView) view.findViewById(R.id.txt_estoque);
            codigo = (TextView) view.findViewById(R.id.txt_codigo);
            precos = (TextView) view.findViewById(R.id.txt_total);
            desconto = (TextView) view.findViewById(R.id.txt_dssconto);
            setaDesconto = (ImageView) view.findViewById(R.id.seta_desconto);
            txtObservacoes = (TextView) view.findViewById(R.id.txt_observacao);
            cardView = (CardView) view.findViewById(R.id.card_view_produto_orcamento);
        }
    }

    /**
     * Toggles the holder's item in or out of the selection, recolours the card and sets the
     * budget's flag to whether anything remains selected; invalidateOptionsMenu makes the activity
     * rebuild its menu.
     */
    private void selecionaItem(RecyclerViewHolder item) {
        if (selecionados.contains(item.itemView.getTag())) {
            selecionados.remove(item.itemView.getTag());
        } else {
            selecionados.add((ProdutoOrcamento) item.itemView.getTag());
        }

        defineCorFundo(item);

        orcamento.getSelecionandoProdutos().set(!selecionados.isEmpty());
        getContexto().getActivity().invalidateOptionsMenu();
    }

    private void defineCorFundo(RecyclerViewHolder holder) {
        if (selecionados.contains(holder.itemView.getTag())) {
            holder.cardView.setBackgroundColor(getContexto().getResources().getColor(R.color.background_item_selecionado));
        } else {
            holder.cardView.setBackgroundColor(getContexto().getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns the live selection list itself, so changes made by callers alter the adapter's
     * selection.
     */
    public List<ProdutoOrcamento> getProdutosSelecionados() {
        return selecionados;
    }

    /**
     * removeAll must run before clear because it reads the selection; the adapter is then rebound
     * to the budget's list and selection mode is switched off.
     */
    public void deletaSelecionados() {
        orcamento.getProdutosOrcamento().removeAll(selecionados);
        addItems(orcamento.getProdutosOrcamento());
        selecionados.clear();
        orcamento.getSelecionandoProdutos().set(false);
        getContexto().getActivity().invalidateOptionsMenu();
        notifyDataSetChanged();
    }

    /**
     * Removes one item by equals from the budget's list; the selection list is left unchanged.
     */
    public void deletaProduto(ProdutoOrcamento produtoOrcamento) {
        orcamento.getProdutosOrcamento().remove(produtoOrcamento);
        addItems(orcamento.getProdutosOrcamento());
        notifyDataSetChanged();
    }
}
