/*
 * Adapter for a RecyclerView that shows products as cards with description, stock count, code and
 * price, and dims inactive ones. Each bind reloads the product's ingredients from the Room
 * database and wires price, tap and long-press handlers. What those handlers do depends on the
 * host fragment (`getContexto()`), its selection flag and its return fragment. Most paths that
 * change a quote first check that no payment is confirmed on the parent quote fragment, and that
 * `produtoBloqueado` allows the product. Outcomes are a quote dialog, a stock-movement dialog, a
 * new one-unit quote line, or the product registration screen.
 */
package br.com.mellero.pontodevenda.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.ProdutoOrcamentoDialogoBinding;
import br.com.mellero.pontodevenda.dialog.ProdutoMovimentoEstoqueDialogo;
import br.com.mellero.pontodevenda.dialog.ProdutoOrcamentoDialogo;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.fragmento.ListaProdutosMovimentoEstoqueFragmento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ProdutoFragmento;
import br.com.mellero.pontodevenda.fragmento.ProdutosOrcamentoFragmento;
import br.com.mellero.pontodevenda.util.NfceUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.util.List;

/**
 * Typed on its own holder and `Produto`; the item list and the host list fragment are kept by the
 * base class through `setItens` and `setContexto`, and every handler below reads them back through
 * `getItens()` and `getContexto()`.
 */
public class ProdutoAdapter extends AbstractAdapter<ProdutoAdapter.RecyclerViewHolder,Produto> {
    /**
     * Layout resource inflated for every row, supplied by the caller, so each row layout must
     * contain the view ids the holder looks up.
     */
    private int layoutItem;
    private ProdutoOrcamentoDialogoBinding binding;

    /**
     * Stores the layout, the items and the host fragment; the host is later cast to specific
     * fragment types depending on the action.
     */
    public ProdutoAdapter(FragmentoAbstratoLista context, int layoutId, List<Produto> itens) {
        layoutItem = layoutId;
        setItens(itens);
        setContexto(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because the RecyclerView attaches the row itself; the parent is
        // passed only so layout params resolve.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        Produto produto = getItens().get(position);


        // Runs a database query on every bind and overwrites the product's ingredient list; the
        // tap handler later reads this list to decide whether an ingredient dialog is needed.
        produto.setIngredientes(DatabaseRoom.getDatabase(getContexto().getContext())
                .ingredienteProdutoDAO().getIngredientes(produto.getId()));

        // Status 0 marks a product as inactive and halves the opacity of its texts; a null status
        // counts as active.
        Float alpha = 1F;
        if(produto.getStatus()!= null && produto.getStatus().equals(0)){
            alpha = 0.5F;
        }

        holder.preco.setAlpha(alpha);
        holder.descricao.setText(produto.getDescricao().trim());
        holder.descricao.setAlpha(alpha);

        // Quantity is truncated to an int for display, so 2.7 shows "(2)" in green and 0.9 shows
        // "(0)" in red, since the colour test uses the truncated value too.
        holder.estoque.setText("(" + produto.getQuantidade().intValue() + ")");
        if(produto.getQuantidade().intValue() < 1){
            holder.estoque.setTextColor(getContexto().getResources().getColor(R.color.vermelho));
        } else {
            holder.estoque.setTextColor(getContexto().getResources().getColor(R.color.verde));
        }

        holder.estoque.setAlpha(alpha);

        holder.codigo.setText((produto.getCodigo()));
        holder.codigo.setAlpha(alpha);

        holder.preco.setText(Conversor.doubleToReal(produto.getPreco(),true));

        // The price shortcut needs both the session setting and a host that is a
        // `ProdutosOrcamentoFragmento`; either one failing turns it off.
        Boolean utilizarAtalhoPreco = true;
        if(!SessaoPdv.getUtilizarAtalhoPrecoProduto(getContexto().getContext())){
            utilizarAtalhoPreco = false;
        }

        if(!(getContexto() instanceof ProdutosOrcamentoFragmento)){
            utilizarAtalhoPreco = false;
        }

        if(utilizarAtalhoPreco){
            holder.preco.setTextColor(getContexto().getContext().getResources().getColor(R.color.colorPrimary));
            holder.preco.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

            holder.preco.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The cast assumes the host's parent fragment is an `OrcamentoFragmento`; that
                    // parent reports whether a payment is already confirmed.
                    OrcamentoFragmento orcamentoFragmento =
                            (OrcamentoFragmento)getContexto().getParentFragment();

                    // Once a payment is confirmed the sale cannot change, so only an informational
                    // alert is shown.
                    if(orcamentoFragmento.existePagamentoConfirmado()){
                        Context context = getContexto().getContext();
                        AlertDialog.Builder alerta = new AlertDialog.Builder(context);
                        alerta.setCancelable(false);
                        alerta.setTitle(R.string.titulo_atencao);
                        alerta.setMessage("Um pagamento já foi confirmado. Não é possível alterar a venda");
                        alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alerta.show();
                    } else {
                        // `produtoBloqueado` has already shown its own alert when it returns true,
                        // so the handler just stops.
                        if(produtoBloqueado(produto)){
                            return;
                        }
                        // Unlike the long-press and tap paths, this path passes a fourth argument
                        // of true. The dialog is also handed to the host fragment so the fragment
                        // keeps a reference to the open dialog.
                        ProdutoOrcamentoDialogo produtoOrcamentoDialogo
                                =  new ProdutoOrcamentoDialogo(ProdutoAdapter.this,
                                produto, getContexto(),true);

                        ((ProdutosOrcamentoFragmento)getContexto()).setProdutoOrcamentoDialogo(produtoOrcamentoDialogo);
                        produtoOrcamentoDialogo.show();
                    }
                }
            });

        } else {
            // Rows are recycled, so a view bound earlier with the shortcut would keep its colour
            // and clickability; this resets the colour to the description's and disables clicks.
            holder.preco.setTextColor(holder.descricao.getCurrentTextColor());
            holder.preco.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            holder.preco.setClickable(false);
        }
        // Tags the row with its product so code holding only the view can get the bound item.
        holder.itemView.setTag(produto);

        holder.cardView.setClickable(getContexto().getFragmentoSelecao());

        // Long press acts only inside `ProdutosOrcamentoFragmento`, checking the block before the
        // payment. It returns true in every case, consuming the event.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(getContexto() instanceof ProdutosOrcamentoFragmento){
                    if(!produtoBloqueado(produto)){
                        OrcamentoFragmento orcamentoFragmento =
                                (OrcamentoFragmento)getContexto().getParentFragment();

                        if(orcamentoFragmento.existePagamentoConfirmado()){
                            Context context = getContexto().getContext();
                            AlertDialog.Builder alerta = new AlertDialog.Builder(context);
                            alerta.setCancelable(false);
                            alerta.setTitle(R.string.titulo_atencao);
                            alerta.setMessage("Um pagamento já foi confirmado. Não é possível alterar a venda");
                            alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alerta.show();
                        } else {
                            ProdutoOrcamentoDialogo produtoOrcamentoDialogo
                                    =  new ProdutoOrcamentoDialogo(ProdutoAdapter.this,
                                    produto, getContexto());

                            ((ProdutosOrcamentoFragmento)getContexto()).setProdutoOrcamentoDialogo(produtoOrcamentoDialogo);
                            produtoOrcamentoDialogo.show();
                        }
                    }
                }
                return true;
            }
        });

        // In selection mode a tap picks the product for the return flow; otherwise it opens the
        // product's registration screen read-only.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getContexto().getFragmentoSelecao()){
                    if(!produtoBloqueado(produto)){
                        // When selection was started from the stock-movement list, the movement
                        // type that list holds is passed into the movement dialog, and the quote
                        // checks are skipped.
                        if (getContexto().getFragmentoRetorno() instanceof ListaProdutosMovimentoEstoqueFragmento) {
                            TipoMovimentoEstoque tipoMovimentoEstoque = ((ListaProdutosMovimentoEstoqueFragmento) getContexto().getFragmentoRetorno()).getTipoMovimentoEstoque();
                            ProdutoMovimentoEstoqueDialogo produtoMovimentoEstoqueDialogo =  new ProdutoMovimentoEstoqueDialogo(ProdutoAdapter.this,
                                    produto, getContexto(), tipoMovimentoEstoque);
                            produtoMovimentoEstoqueDialogo.show();
                        } else {

                            OrcamentoFragmento orcamentoFragmento =
                                    (OrcamentoFragmento)getContexto().getParentFragment();

                            if(orcamentoFragmento.existePagamentoConfirmado()){
                                Context context = getContexto().getContext();
                                AlertDialog.Builder alerta = new AlertDialog.Builder(context);
                                alerta.setCancelable(false);
                                alerta.setTitle(R.string.titulo_atencao);
                                alerta.setMessage("Um pagamento já foi confirmado. Não é possível alterar a venda");
                                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alerta.show();
                            } else if(SessaoPdv.getUtilizarIngredientes(getContexto().getContext()) && !produto.getIngredientes().isEmpty()){
                                ProdutoOrcamentoDialogo produtoOrcamentoDialogo
                                        =  new ProdutoOrcamentoDialogo(ProdutoAdapter.this,
                                        produto, getContexto());

                                ((ProdutosOrcamentoFragmento)getContexto()).setProdutoOrcamentoDialogo(produtoOrcamentoDialogo);
                                produtoOrcamentoDialogo.show();
                            } else {

                                // Builds a quote line for one unit with no discount, copying code,
                                // name, id, cost, unit and price; net value equals unit price, so
                                // a price of 12.50 gives a net value of 12.50.
                                ProdutoOrcamento produtoOrcamento = new ProdutoOrcamento();

                                produtoOrcamento.setProduto(produto);
                                produtoOrcamento.setQuantidade(1.0);
                                produtoOrcamento.setDescontoProduto(0D);
                                produtoOrcamento.setCodigoProduto(produto.getCodigo());
                                produtoOrcamento.setNomeProduto(produto.getDescricao());
                                produtoOrcamento.setIdDadosProduto(produto.getId());
                                produtoOrcamento.setCusto(produto.getCusto());
                                produtoOrcamento.setPrecoUnitario(produto.getPreco());
                                produtoOrcamento.setUnidade(produto.getUnidade());
                                produtoOrcamento.setValorLiquido(produtoOrcamento.getPrecoUnitario());

                                ProdutosOrcamentoFragmento listagem =
                                        (ProdutosOrcamentoFragmento) getContexto();
                                // Hands the new line to the host list fragment and hides the soft
                                // keyboard.
                                listagem.onDataSent(produtoOrcamento);
                                Util.escondeTeclado(getContexto().getActivity());
                            }
                        }
                    }
                }  else {
                    abreCadastroProduto(produto, false);
                }
            }
        });

        // Requests the next page from the host when the base class's `carregarProximaPagina`
        // decides this position is close enough to the end of the loaded items.
        if(carregarProximaPagina(position,getItens().size())){
            getContexto().atualizaPaginacao();
        }
    }

    /**
     * Loads the product's category and ingredient ids from the link tables, then the full records,
     * and sets them on the product. It then passes the product serialized under "produto" to a new
     * `ProdutoFragmento` that replaces the current screen.
     */
    private void abreCadastroProduto(Produto produto, Boolean abrirEditando) {
        ProdutoFragmento produtoFragmento = new ProdutoFragmento();
        Bundle bundle = new Bundle();

        DatabaseRoom db = DatabaseRoom.getDatabase(getContexto().getContext());

        List < Integer > idsCategorias = db.categoriaProdutoDAO().getCategoriasProduto(produto.getId());
        List < Integer > idsIngredientes = db.ingredienteProdutoDAO().getIdsIngredientes(produto.getId());

        // With an empty id list, `toArray` returns the supplied one-slot array with that slot set
        // to null, so the DAO receives a single null id.
        List < Categoria > categorias = db.categoriaDAO().getCategorias(idsCategorias.toArray(new Integer[1]));
        List < Ingrediente > ingredientes = db.ingredienteDAO().getIngredientes(idsIngredientes.toArray(new Integer[1]));

        produto.setCategorias(categorias);
        produto.setIngredientes(ingredientes);

        // Edit mode, used from the incomplete-product alert, sets the product's editing flag and
        // asks the form to show its validation errors through "mostrar_erros".
        if(abrirEditando){
            produto.getEditando().set(true);
            bundle.putBoolean("mostrar_erros",true);
        }

        bundle.putSerializable("produto", produto);
        produtoFragmento.setArguments(bundle);
        Util.trocaFragmento(getContexto().getActivity(), produtoFragmento, "",true);
    }

    /**
     * Returns true after showing a non-cancelable error alert when the product is inactive or
     * `NfceUtil` reports it unavailable; returns false with no UI otherwise. Each handler that
     * calls it aborts on true.
     */
    private boolean produtoBloqueado(Produto produto){
        if(produto.getStatus() != null && produto.getStatus().equals(0)) {
            AlertDialog.Builder alertDialog =
                    new AlertDialog.Builder(getContexto().getContext());
            alertDialog.setTitle(R.string.titulo_erro);
            alertDialog.setMessage(R.string.mensagem_produto_bloqueado);
            alertDialog.setPositiveButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
            return true;
        }
        
        // An active product can still be unavailable, and the alert for this case uses the
        // incomplete-registration message.
        if(!NfceUtil.isProdutoDisponivel(getContexto().getContext(),produto)){
            AlertDialog.Builder alertDialog =
                    new AlertDialog.Builder(getContexto().getContext());
            alertDialog.setTitle(R.string.titulo_erro);
            alertDialog.setMessage(R.string.mensagem_cadastro_produto_incompleto);

            alertDialog.setPositiveButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // The update button is offered only when the session does not use synchronization; it
            // opens the registration screen in edit mode.
            if (!SessaoPdv.getUsaSincronia(getContexto().getContext())) {
                alertDialog.setNeutralButton("ATUALIZAR PRODUTO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        abreCadastroProduto(produto, true);
                    }
                });
            }

            alertDialog.setCancelable(false);
            alertDialog.show();
            return true;
        }

        return false;
    }


    @Override
    public int getItemCount() {
        return getItens().size();
    }

    /**
     * Caches the row's views once per inflated layout so binding does not repeat the
     * `findViewById` lookups.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView descricao;
        private TextView estoque;
        private TextView codigo;
        private TextView preco;
        private CardView cardView;

        RecyclerViewHolder(View view) {
            super(view);
            descricao = (TextView) view.findViewById(R.id.txt_descricao);
            estoque = (TextView) view.findViewById(R.id.txt_estoque);
            codigo = (TextView) view.findViewById(R.id.txt_codigo);
            // The price is shown in the view with id `txt_total`.
            preco = (TextView) view.findViewById(R.id.txt_total);
            // The card is the clickable surface that receives the tap and long-press listeners set
            // during binding.
            cardView = (CardView)view.findViewById(R.id.card_view_produto_orcamento);
        }
    }
}
