/*
 * Shows a list of payments as cards and lets the user act on each one according to its status and
 * the fragment hosting the list. Binding fills in the date, the acquirer and authorization line,
 * the description and the value, and shows a coloured status label only for card-style payments
 * while Sitef is enabled. A tap branches on the host fragment type and the status. A pending
 * payment opens an edit dialog or a confirmation that starts processing through TefUtil. A
 * confirmed payment opens a popup offering a reversal or a receipt print, and a cancelled one
 * shows its receipt with a print button. The fragment field is shared by all of these paths as
 * dialog context, Sitef callback target and printing activity source.
 */
package br.com.mellero.pontodevenda.adapter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.asynctask.ImprimeBitmapTask;
import br.com.mellero.base.asynctask.ImprimeTextoTask;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.ImpressaoUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.fragmento.ListaPagamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.PagamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import br.com.mellero.pontodevenda.util.TefUtil;

import java.util.List;

public class PagamentoCancelamentosAdapter extends AbstractAdapter<PagamentoCancelamentosAdapter.RecyclerViewHolder, Pagamento> {
    private int layoutItem;
    /**
     * Stored as a plain Fragment, but click handling casts it to PagamentoFragmento or
     * ListaPagamentoFragmento. A host of any other type gets no tap action.
     */
    private Fragment fragmento;
    /**
     * Pixel sizes are resolved once from the dp10 and dp20 dimensions. Rows with a status label
     * use 10 on every side, and rows without one use 20 above and below.
     */
    private int margem10;
    private int margem20;

    public PagamentoCancelamentosAdapter(FragmentoAbstratoLista fragmento, int layoutItem, List<Pagamento> itens) {
        setItens(itens);
        this.fragmento = fragmento;
        // The context must be set before the getContexto() calls below, which read resources from
        // it.
        setContexto(fragmento);
        this.layoutItem = layoutItem;
        this.margem10 = getContexto().getResources().getDimensionPixelSize(R.dimen.dp10);
        this.margem20 = getContexto().getResources().getDimensionPixelSize(R.dimen.dp20);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        final Pagamento pagamento = getItens().get(position);

        String data = pagamento.getData();

        // The date is optional. GONE removes its space entirely, and clearing the text keeps a
        // recycled holder from showing an earlier row's date.
        if (data != null) {
            holder.dataPagamento.setText(data);
            holder.dataPagamento.setVisibility(View.VISIBLE);
        } else {
            holder.dataPagamento.setText("");
            holder.dataPagamento.setVisibility(View.GONE);
        }

        String descricao = FormaPagamento.getDescricaoFormaPagamento(getContexto().getContext(), pagamento);
        String bandeira = pagamento.getAdquirente() + " - " + pagamento.getAutorizacao();
        holder.bandeira.setText(bandeira);

        // The status label applies only when the session uses Sitef and the payment method code is
        // one of 3, 4, 7, 8 or 17. Every other row takes the plain branch below.
        if (SessaoPdv.getUtilizaSitef(getContexto().getContext()) && (
                pagamento.getCodigoFormaPagamento().equals(3)
                        || pagamento.getCodigoFormaPagamento().equals(4)
                        || pagamento.getCodigoFormaPagamento().equals(7)
                        || pagamento.getCodigoFormaPagamento().equals(8)
                        || pagamento.getCodigoFormaPagamento().equals(17))) {
            holder.containerPagamento.setPadding(margem10, margem10, margem10, margem10);
            holder.status.setVisibility(View.VISIBLE);

            // A null status is written back to the bean as PENDENTE during binding. A row bound
            // here with a null status therefore reaches the click handler already as PENDENTE.
            if (pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE")) {
                if (pagamento.getStatus() == null) {
                    pagamento.setStatus("PENDENTE");
                }
                holder.status.setTextColor(getContexto().getResources().getColor(R.color.texto_pendente));
                holder.status.setText("PENDENTE");
            } else if (pagamento.getStatus().equals("CONFIRMADO")) {
                holder.status.setTextColor(getContexto().getResources().getColor(R.color.verde));
                holder.status.setText("CONFIRMADO");
            } else if (pagamento.getStatus().equals("CANCELADO")) {
                holder.status.setTextColor(getContexto().getResources().getColor(R.color.texto_vermelho));
                holder.status.setText("CANCELADO");
            }
        } else {
            // Every view property set in the status branch is reset here, because holders are
            // recycled between rows of both kinds.
            holder.containerPagamento.setPadding(margem10, margem20, margem10, margem20);
            holder.status.setVisibility(View.GONE);
            holder.status.setText("");
            holder.status.setTextColor(getContexto().getResources().getColor(R.color.black_overlay));
        }

        holder.descricao.setText(descricao);
        holder.valor.setText(Conversor.doubleToReal(pagamento.getValor(), true));

        // The listener is replaced on each bind and captures this row's payment, so a recycled
        // holder always acts on its current item.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmento instanceof PagamentoFragmento) {
                    if (pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE")) {
                        // The parent of a PagamentoFragmento is cast to OrcamentoFragmento to read
                        // whether the quote is being edited.
                        OrcamentoFragmento orcamentoFragmento = (OrcamentoFragmento) fragmento.getParentFragment();

                        // In edit mode a null or pending payment opens the edit dialog. Outside
                        // edit mode only an explicit PENDENTE starts processing. For example, a
                        // null status on a row that skipped the Sitef branch does nothing here.
                        if (orcamentoFragmento.getOrcamento().getEditando().get()) {
                            PagamentoFragmento.abreDialogoPagamento(
                                    getContexto().getActivity(),
                                    (PagamentoFragmento) fragmento,
                                    pagamento
                            );
                        } else {
                            if (pagamento.getStatus() != null && pagamento.getStatus().equals("PENDENTE")) {
                                abreAlertaProcessoPagamento(pagamento);
                            }
                        }
                    } else if (pagamento.getStatus().equals("CONFIRMADO")) {
                        abrePopupPagamento(pagamento, holder.cardView);
                    } else if (pagamento.getStatus().equals("CANCELADO")) {
                        // Inside PagamentoFragmento a cancelled payment's receipt is shown as
                        // plain text. ListaPagamentoFragmento instead shows it as an image through
                        // abreAlertaImpressao.
                        AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
                        alerta.setMessage(pagamento.getComprovante());
                        alerta.setTitle("Impressão de comprovante");
                        alerta.setNeutralButton("Imprimir", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Printing needs the host activity to be an ImpressoraActivity.
                                // The receipt text is handed to the task and printed in the
                                // background.
                                new ImprimeTextoTask(pagamento.getComprovante(), (ImpressoraActivity) fragmento.getActivity()).execute();
                            }
                        });
                        alerta.setNegativeButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alerta.show();
                    }
                } else if (fragmento instanceof ListaPagamentoFragmento) {

                    if (pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE")) {
                        abreAlertaProcessoPagamento(pagamento);
                    } else if (pagamento.getStatus().equals("CONFIRMADO")) {
                        abrePopupPagamento(pagamento, holder.cardView);
                    } else if (pagamento.getStatus().equals("CANCELADO")) {
                        abreAlertaImpressao(pagamento);
                    }
                }
            }
        });
    }

    /**
     * Asks before running a pending payment through TefUtil. The callback target differs by host:
     * the list fragment itself, or the OrcamentoFragmento of a PagamentoFragmento.
     */
    private void abreAlertaProcessoPagamento(final Pagamento pagamento) {
        AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
        alerta.setTitle(R.string.titulo_confirmacao);
        alerta.setMessage("Deseja processar este pagamento?");
        // Not cancelable, so the user must choose OK or Cancel to close it.
        alerta.setCancelable(false);
        alerta.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ListaPagamentoFragmento processes the payment itself; PagamentoFragmento
                        // hands it to its OrcamentoFragmento. The last argument 2 is passed through
                        // unchanged to TefUtil.
                        if (fragmento instanceof ListaPagamentoFragmento) {
                            ((ListaPagamentoFragmento) fragmento).setPagamentoCartaoAtual(pagamento);
                            TefUtil.processaPagamento((PagamentoSitefI) fragmento, pagamento, 2);
                        } else
                            TefUtil.processaPagamento(((PagamentoFragmento) fragmento).getOrcamentoFragmento(), pagamento, 2);
                    }
                });

        alerta.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alerta.show();
    }

    private void abreAlertaImpressao(final Pagamento pagamento) {
        // The receipt text is drawn into a bitmap so it can be shown as an image in the dialog.
        Bitmap imagem = ImpressaoUtil.geraBitmapTexto(pagamento.getComprovante(), 600, 28);
        ImageView imageView = new ImageView(getContexto().getContext());
        imageView.setImageBitmap(imagem);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);

        AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
        alerta.setView(imageView);
        alerta.setTitle("Comprovante");
        alerta.setNeutralButton("Imprimir", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The print task receives the receipt text, not the bitmap built above.
                new ImprimeBitmapTask(pagamento.getComprovante(), (ImpressoraActivity) fragmento.getActivity()).execute();
            }
        });
        alerta.setNegativeButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alerta.show();
    }

    /**
     * Popup menu anchored on the tapped card, offering a reversal and a receipt print for a
     * confirmed payment.
     */
    private void abrePopupPagamento(final Pagamento pagamento, View view) {
        PopupMenu popup = new PopupMenu(fragmento.getContext(), view);
        popup.inflate(R.menu.popup_pagamento);
        popup.getMenu().findItem(R.id.imprimir_comprovante);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.estornar:
                        // The status is checked again because the payment may have changed between
                        // opening the popup and choosing the item.
                        if (pagamento.getStatus() != null && pagamento.getStatus().equals("CONFIRMADO")) {
                            // The current card payment is recorded on the same fragment that
                            // receives the Sitef cancellation callback. For PagamentoFragmento
                            // that is its parent OrcamentoFragmento; for ListaPagamentoFragmento
                            // it is the list fragment itself.
                            if (fragmento instanceof PagamentoFragmento) {
                                ((OrcamentoFragmento) fragmento.getParentFragment()).setPagamentoCartaoAtual(pagamento);
                                TefUtil.processaCancelamentoSitef((PagamentoSitefI) fragmento.getParentFragment(), pagamento);
                            } else if (fragmento instanceof ListaPagamentoFragmento) {
                                ((ListaPagamentoFragmento) fragmento).setPagamentoCartaoAtual(pagamento);
                                TefUtil.processaCancelamentoSitef((PagamentoSitefI) fragmento, pagamento);
                            }
                        }
                        // After a reversal, break leads to the final return false, so this item is
                        // reported as not consumed. The print item returns true.
                        break;
                    case R.id.imprimir_comprovante:
                        abreAlertaImpressao(pagamento);
                        return true;
                    default:
                        return false;
                }
                return false;
            }
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        // The count always follows the current list, which addItems replaces wholesale.
        return getItens().size();
    }

    @Override
    public void addItems(List<Pagamento> itens) {
        setItens(itens);
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated item so onBindViewHolder only sets their values.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView descricao;
        private TextView valor;
        private TextView status;
        private RelativeLayout containerPagamento;
        private TextView dataPagamento;
        private TextView bandeira;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview_pagamento);
            descricao = (TextView) itemView.findViewById(R.id.descricao);
            valor = (TextView) itemView.findViewById(R.id.valor);
            status = (TextView) itemView.findViewById(R.id.status);
            containerPagamento = (RelativeLayout) itemView.findViewById(R.id.container_pagamento);
            dataPagamento = (TextView) itemView.findViewById(R.id.data_pagamento);
            bandeira = (TextView) itemView.findViewById(R.id.bandeira);
        }
    }
}
