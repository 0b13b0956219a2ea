/*
 * Shows the payments of an orcamento as cards for two hosts, PagamentoFragmento and
 * ListaPagamentoFragmento, and routes taps by host type and payment status. When SiTef is enabled
 * and the FormaPagamento code is 3, 4, 7, 8 or 17, a coloured status label is shown, and a null
 * status is stored back as "PENDENTE". Pending payments are edited or sent to
 * TefUtil.processaPagamento. Confirmed ones open a popup to print the receipt or start a TefUtil
 * cancellation. Cancelled ones show the receipt with a print button. The casts assume the hosts
 * and their parents implement PagamentoSitefI, OrcamentoFragmento and ImpressoraActivity as used.
 */
package br.com.mellero.pontodevenda.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.asynctask.ImprimeTextoTask;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.fragmento.ListaPagamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.PagamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import br.com.mellero.pontodevenda.util.TefUtil;

import java.util.List;

public class PagamentoAdapter extends AbstractAdapter<PagamentoAdapter.RecyclerViewHolder, Pagamento> {

    /**
     * Padding in pixels, resolved once in the constructor from dp10 and dp20. Cards with the SiTef
     * status get 10 on all sides; other cards get 20 at top and bottom.
     */
    private int margem10, margem20;
    /**
     * Host fragment. Its concrete type (PagamentoFragmento or ListaPagamentoFragmento) selects the
     * click behaviour; any other type makes taps do nothing.
     */
    private Fragment fragmento;
    private int layoutItem;

    public PagamentoAdapter(FragmentoAbstratoLista fragmento, int layoutItem, List<Pagamento> itens) {
        setItens(itens);
        this.fragmento = fragmento;
        setContexto(fragmento);
        this.layoutItem = layoutItem;

        margem10 = getContexto().getResources().getDimensionPixelSize(R.dimen.dp10);
        margem20 = getContexto().getResources().getDimensionPixelSize(R.dimen.dp20);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final Pagamento pagamento = getItens().get(position);

        // Text is cleared as well as hidden because holders are recycled and may still show a
        // previous payment's date.
        String dataPagamento = pagamento.getData();
        if(dataPagamento != null){
            holder.dataPagamento.setText(dataPagamento);
            holder.dataPagamento.setVisibility(View.VISIBLE);
        }else{
            holder.dataPagamento.setText("");
            holder.dataPagamento.setVisibility(View.GONE);
        }

        String descricao = FormaPagamento.getDescricaoFormaPagamento(getContexto().getContext(), pagamento);

        // formas de pagamento que exibem status quando o SiTef está em uso
        if(SessaoPdv.getUtilizaSitef(getContexto().getContext()) &&
                (pagamento.getCodigoFormaPagamento().equals(3)
                        || pagamento.getCodigoFormaPagamento().equals(4)
                        || pagamento.getCodigoFormaPagamento().equals(7)
                        || pagamento.getCodigoFormaPagamento().equals(8)
                        || pagamento.getCodigoFormaPagamento().equals(17))
        ){
            ((RelativeLayout) holder.containerPagamento).setPadding(margem10, margem10, margem10, margem10);

            holder.status.setVisibility(View.VISIBLE);

            // A null status is written into the Pagamento itself. From this bind on, the listeners
            // see "PENDENTE" rather than null, but only for payments that reach this SiTef branch.
            if(pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE")){

                if(pagamento.getStatus() == null){
                    pagamento.setStatus("PENDENTE");
                }

                holder.status.setTextColor(getContexto().getResources().getColor(R.color.texto_pendente));
                holder.status.setText("PENDENTE");
            }else if(pagamento.getStatus().equals("CONFIRMADO")){
                holder.status.setTextColor(getContexto().getResources().getColor(R.color.verde));
                holder.status.setText("CONFIRMADO");
            }else if(pagamento.getStatus().equals("CANCELADO")){
                holder.status.setTextColor(getContexto().getResources().getColor(R.color.texto_vermelho));
                holder.status.setText("CANCELADO");
            }

        }else{
            ((RelativeLayout) holder.containerPagamento).setPadding(margem10, margem20, margem10, margem20);

            // Resets all three status properties so a holder recycled from a SiTef card shows
            // nothing stale.
            holder.status.setVisibility(View.GONE);
            holder.status.setText("");
            holder.status.setTextColor(getContexto().getResources().getColor(R.color.black_overlay));
        }

        holder.descricao.setText(descricao);
        holder.valor.setText(Conversor.doubleToReal(pagamento.getValor(), true));

        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Deletion is offered only inside PagamentoFragmento and only for pending or
                // status-less payments. When the prompt is shown the long press is consumed;
                // otherwise it falls through to normal click handling.
                if(fragmento instanceof PagamentoFragmento && (pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE"))){
                    AlertDialog.Builder alerta = new AlertDialog.Builder(getContexto().getContext());
                    alerta.setCancelable(false);
                    alerta.setTitle(R.string.titulo_atencao);
                    alerta.setMessage("Deseja excluir a forma de pagamento selecionada ?");

                    alerta.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Assumes the parent of PagamentoFragmento is an OrcamentoFragmento.
                            // The payment is removed only while that orcamento is in editing mode;
                            // otherwise "yes" just closes the dialog.
                            OrcamentoFragmento orcamentoFragmento = (OrcamentoFragmento) fragmento.getParentFragment();
                            // The payment is removed from the orcamento's list before
                            // atualizaSaldo, so the balance is recomputed without it. Only then is
                            // the list refreshed.
                            if(orcamentoFragmento.getOrcamento().getEditando().get()){
                                ((PagamentoFragmento) fragmento).getOrcamentoFragmento().getOrcamento().getPagamentos().remove(pagamento);
                                ((PagamentoFragmento) fragmento).getOrcamentoFragmento().getOrcamento().atualizaSaldo();
                                ((PagamentoFragmento) fragmento).atualizaLista();
                            }

                            // Explicit dismiss, since the dialog is not cancelable.
                            dialog.dismiss();
                        }
                    });
                    alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });

                    alerta.show();
                    return true;
                }

                return false;
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Dispatch by host. Inside PagamentoFragmento, pending or null-status payments
                // depend on the parent orcamento's editing flag. In ListaPagamentoFragmento there
                // is no editing path.
                if(fragmento instanceof PagamentoFragmento){
                    if(pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE")){
                        // While editing, a pending or null-status payment opens the payment dialog
                        // for changes. When not editing, only an explicit "PENDENTE" is offered
                        // for processing, and a null status does nothing.
                        if(((OrcamentoFragmento) fragmento.getParentFragment()).getOrcamento().getEditando().get()){
                            PagamentoFragmento.abreDialogoPagamento(getContexto().getActivity(), (PagamentoFragmento) fragmento, pagamento);
                        }else if(pagamento.getStatus() != null && pagamento.getStatus().equals("PENDENTE")){
                            abreAlertaProcessoPagamento(pagamento);
                        }
                    }else if(pagamento.getStatus().equals("CONFIRMADO")){
                        abrePopupPagamento(pagamento, holder.cardView);
                    }else if(pagamento.getStatus().equals("CANCELADO")){

                        // Same receipt dialog as abreAlertaImpressao apart from the title.
                        // Printing passes the receipt text to ImprimeTextoTask with the host
                        // Activity cast to ImpressoraActivity.
                        AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
                        alerta.setMessage(pagamento.getComprovante());
                        alerta.setTitle("Impressão de comprovante");
                        alerta.setNeutralButton("Imprimir", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new ImprimeTextoTask(pagamento.getComprovante(), (ImpressoraActivity) fragmento.getActivity()).execute();
                            }
                        });

                        alerta.setNegativeButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });

                        alerta.show();
                    }
                }else if(fragmento instanceof ListaPagamentoFragmento){
                    // Here a null status is also treated as pending and goes straight to the
                    // processing prompt.
                    if(pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE")){
                        abreAlertaProcessoPagamento(pagamento);
                    }else if(pagamento.getStatus().equals("CONFIRMADO")){
                        abrePopupPagamento(pagamento, holder.cardView);
                    }else if(pagamento.getStatus().equals("CANCELADO")){
                        abreAlertaImpressao(pagamento);
                    }
                }
            }
        });

    }

    /**
     * The OK handler processes the payment through ListaPagamentoFragmento itself when that is the
     * host, else through the OrcamentoFragmento of PagamentoFragmento. The final argument 2 is
     * passed through unchanged.
     */
    private void abreAlertaProcessoPagamento(final Pagamento pagamento){
        AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
        alerta.setTitle(R.string.titulo_confirmacao);
        alerta.setMessage("Deseja processar este pagamento?");
        alerta.setCancelable(false);
        alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if(fragmento instanceof ListaPagamentoFragmento){
                    ((ListaPagamentoFragmento) fragmento).setPagamentoCartaoAtual(pagamento);
                    TefUtil.processaPagamento((PagamentoSitefI) fragmento, pagamento, 2);
                }else
                    TefUtil.processaPagamento(((PagamentoFragmento) fragmento).getOrcamentoFragmento(), pagamento, 2);
            }
        });

        alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alerta.show();
    }

    /**
     * Shows the stored comprovante text. "Imprimir" sends that same text to the printer through
     * ImprimeTextoTask, which requires the host Activity to be an ImpressoraActivity.
     */
    private void abreAlertaImpressao(final Pagamento pagamento){
        AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
        alerta.setMessage(pagamento.getComprovante());
        alerta.setTitle("Comprovante");
        alerta.setNeutralButton("Imprimir", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new ImprimeTextoTask(pagamento.getComprovante(), (ImpressoraActivity) fragmento.getActivity()).execute();
            }
        });

        alerta.setNegativeButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alerta.show();
    }

    /**
     * Popup anchored to the tapped card, offering receipt printing and reversal.
     */
    private void abrePopupPagamento(final Pagamento pagamento, View view){

        PopupMenu popup = new PopupMenu(fragmento.getContext(), view);
        popup.inflate(R.menu.popup_pagamento);

        popup.getMenu().findItem(R.id.imprimir_comprovante);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch(item.getItemId()){
                    case R.id.imprimir_comprovante:
                        abreAlertaImpressao(pagamento);
                        return true;

                    case R.id.estornar:
                        // Reversal runs only for "CONFIRMADO". Before
                        // TefUtil.processaCancelamentoSitef starts, the payment is stored as the
                        // current card payment on the same PagamentoSitefI that receives the call.
                        // That is the parent OrcamentoFragmento for PagamentoFragmento, and the
                        // list fragment itself otherwise.
                        if(pagamento.getStatus() != null && pagamento.getStatus().equals("CONFIRMADO")){
                            if(fragmento instanceof PagamentoFragmento){
                                ((OrcamentoFragmento) fragmento.getParentFragment()).setPagamentoCartaoAtual(pagamento);
                                TefUtil.processaCancelamentoSitef((PagamentoSitefI) fragmento.getParentFragment(), pagamento);
                            }else if(fragmento instanceof ListaPagamentoFragmento){
                                ((ListaPagamentoFragmento) fragmento).setPagamentoCartaoAtual(pagamento);
                                TefUtil.processaCancelamentoSitef((PagamentoSitefI) fragmento, pagamento);
                            }

                        }

                        return false;

                    default:
                        return false;
                }
            }
        });

        popup.show();
    }

    @Override
    public int getItemCount() {
        return getItens().size();
    }

    @Override
    public void addItems(List<Pagamento> items) {
        this.setItens(items);
        notifyDataSetChanged();
    }

    /**
     * Caches the card's child views once per inflated layout. containerPagamento is the view whose
     * padding the bind changes.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView descricao, valor, status, dataPagamento;
        private RelativeLayout containerPagamento;

        RecyclerViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(R.id.cardview_pagamento);
            descricao = (TextView) v.findViewById(R.id.descricao);
            valor = (TextView) v.findViewById(R.id.valor);
            status = (TextView) v.findViewById(R.id.status);
            containerPagamento = (RelativeLayout) v.findViewById(R.id.container_pagamento);
            dataPagamento = v.findViewById(R.id.data_pagamento);
        }
    }
}
