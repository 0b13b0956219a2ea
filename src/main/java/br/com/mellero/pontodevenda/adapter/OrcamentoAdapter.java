/*
 * Shows a paged list of Orcamento records as cards and opens the chosen one in OrcamentoFragmento,
 * reading related rows through the Room database taken in the constructor. Each bind looks up the
 * NFCE for the orcamento, shows a date chip only at the start of each run of equal dates, and
 * fills in time, payment description, total and a cancelled or pending label. A tap reloads
 * products and payments into the Orcamento and passes it, with any NFC-e rows, to the new fragment
 * in a Bundle. Binding can also trigger the host fragment's next-page load.
 */
package br.com.mellero.pontodevenda.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceDados;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.ListaOrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;

import com.google.android.material.chip.Chip;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrcamentoAdapter extends AbstractAdapter<OrcamentoAdapter.RecyclerViewHolder, Orcamento>{

    /**
     * Host fragment: supplies the Context for the database and resources, the Activity for
     * fragment swaps, and the pagination callback.
     */
    private ListaOrcamentoFragmento contexto;
    private DatabaseRoom db;
    int layoutItem;

    public OrcamentoAdapter(ListaOrcamentoFragmento contexto, int layoutItem, List<Orcamento> itens) {
        setItens(itens);
        this.contexto = contexto;
        this.layoutItem = layoutItem;
        db = DatabaseRoom.getDatabase(this.contexto.getContext());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final Orcamento orcamento = getItens().get(position);

        // Looked up by the orcamento id; kept final because the click listener below reuses it to
        // decide whether NFC-e data goes into the Bundle.
        final NFCE nfce = db.nfceDAO().get(orcamento.getId());
        if(nfce != null){
            NfceDados nfceDados = db.nfceDadosDAO().get(nfce.getId());
            // With an NFCE, the code shown is the NfceDados ideNnf instead of the orcamento id,
            // and the NFC-e indicator is shown.
            holder.codigo.setText(nfceDados.getIdeNnf().toString());
            holder.indicadorNfce.setVisibility(View.VISIBLE);
        }else{
            holder.codigo.setText(String.valueOf(orcamento.getId()));
            holder.indicadorNfce.setVisibility(View.GONE);
        }

        Orcamento orcamentoAnterior = null;
        if(position > 0){
            orcamentoAnterior = getItens().get(position - 1);
        }

        // The chip is hidden when the previous item has the same getDataView string. The list must
        // therefore be ordered so that equal dates are adjacent. For example, if items 3 and 4
        // share a date, only item 3 shows the chip.
        if(orcamentoAnterior != null && orcamentoAnterior.getDataView().equals(orcamento.getDataView())){
            ((Chip) holder.labelData).setVisibility(View.GONE);

        }else{
            // Dates are compared as strings formatted by Conversor.getDataFormatada, so dataView
            // must use that same format for "Hoje" and "Ontem" to match.
            if(orcamento.getDataView().equals(Conversor.getDataFormatada(new Date()))){
                ((Chip) holder.labelData).setText("Hoje");
            }else{
                Calendar ontem = Calendar.getInstance();
                ontem.add(Calendar.DATE, -1);

                if(orcamento.getDataView().equals(Conversor.getDataFormatada(ontem.getTime()))){
                    ((Chip) holder.labelData).setText("Ontem");
                }else{
                    ((Chip) holder.labelData).setText(orcamento.getDataView());
                }
            }
            // Set explicitly because a recycled holder may have had its chip hidden by an earlier
            // bind.
            holder.labelData.setVisibility(View.VISIBLE);
        }

        holder.data.setText(orcamento.getHora());

        String descricaoFormaPagamento = null;

        // More than one payment shows "Vários". Exactly one shows its description only if its
        // FormaPagamento code exists in the database. No payments leaves the description null, and
        // the field is hidden.
        if (orcamento.getPagamentos().size() > 1) {
            descricaoFormaPagamento = "Vários";

        } else if (orcamento.getPagamentos().size() == 1) {
            Pagamento pagamento = orcamento.getPagamentos().get(0);
            FormaPagamento formaPagamento = DatabaseRoom.getDatabase(contexto.getContext()).formaPagamentoDao().get(pagamento.getCodigoFormaPagamento());

            if (formaPagamento != null) {
                descricaoFormaPagamento = FormaPagamento.getDescricaoFormaPagamento(contexto.getContext(), pagamento);
            }
        }

        // Client fields are always hidden by this adapter.
        holder.cadastroCliente.setVisibility(View.GONE);
        holder.nomeCliente.setVisibility(View.GONE);

        if (descricaoFormaPagamento != null) {
            holder.formaPagamento.setText(" (" + descricaoFormaPagamento + ")");
            holder.formaPagamento.setVisibility(View.VISIBLE);
        } else {
            holder.formaPagamento.setVisibility(View.GONE);
        }

        holder.total.setText(Conversor.doubleToReal(orcamento.getTotal(), true));

        // Cancelled takes precedence over status 0: a cancelled orcamento with status 0 shows only
        // "CANCELADA".
        if (orcamento.getCancelada().equals(1)) {
            holder.cancelada.setText("CANCELADA");
            holder.cancelada.setTextColor(contexto.getResources().getColor(R.color.texto_vermelho));
            holder.cancelada.setVisibility(View.VISIBLE);

        } else if (orcamento.getStatus().equals(0)) {
            holder.cancelada.setText("PENDENTE");
            holder.cancelada.setTextColor(Color.parseColor("#ffa100"));
            holder.cancelada.setVisibility(View.VISIBLE);

        } else {
            holder.cancelada.setVisibility(View.GONE);
        }

        holder.cardView.setClickable(orcamento.getEditando().get());
        holder.cardView.setTag(orcamento.getId());

        holder.cardView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                // Products and payments are loaded from the database on each tap rather than at
                // bind time. Each product row gets its Produto resolved by codigo, and the payment
                // list is replaced with the stored one.
                orcamento.setProdutosOrcamento(db.produtoOrcamentoDAO().getProdutos(orcamento.getId()));
                for(ProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()){
                    produtoOrcamento.setProduto(db.produtoDao().buscaPorCodigo(produtoOrcamento.getCodigoProduto()));
                }

                orcamento.setPagamentos(db.pagamentoDAO().get(orcamento.getId()));

                Bundle bundle = new Bundle();
                bundle.putSerializable("orcamento", orcamento);

                // The NFC-e extras are added only when the bind-time lookup found an NFCE, so the
                // receiving fragment gets the "nfceprocessos" and "nfcedados" keys only for such
                // orcamentos.
                if(nfce != null){
                    bundle.putSerializable("nfceprocessos", db.nfceProcessosDAO().get(nfce.getId()));

                    NfceDados nfceDados = db.nfceDadosDAO().get(nfce.getId());
                    bundle.putSerializable("nfcedados", nfceDados);
                }

                OrcamentoFragmento fragmento = new OrcamentoFragmento();
                fragmento.setArguments(bundle);

                Util.trocaFragmento(contexto.getActivity(), fragmento, "Venda", true);
            }
        });

        // Runs on each bind. When carregarProximaPagina accepts this position against the current
        // size, the fragment is asked to load more items.
        if(carregarProximaPagina(position, getItens().size())){
            contexto.atualizaPaginacao();
        }
    }

    @Override
    public int getItemCount() {
        return getItens().size();
    }

    /**
     * Caches the card's child views once per inflated layout so binds avoid repeated findViewById
     * calls.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private Chip labelData;
        private TextView codigo, data, total, formaPagamento, cancelada, cadastroCliente, nomeCliente, indicadorNfce;
        private CardView cardView;

        RecyclerViewHolder(View v) {
            super(v);

            labelData = v.findViewById(R.id.label_data);
            codigo = v.findViewById(R.id.txt_codigo_orcamento);
            indicadorNfce = v.findViewById(R.id.txt_indicador_nfce);
            cadastroCliente = v.findViewById(R.id.txt_cadastro_cliente);
            nomeCliente = v.findViewById(R.id.txt_nome_cliente);
            data = v.findViewById(R.id.txt_data);
            total = v.findViewById(R.id.txt_total);
            formaPagamento = v.findViewById(R.id.txt_forma_pagamento);
            cancelada = v.findViewById(R.id.txt_cancelada);
            cardView = v.findViewById(R.id.card_orcamento);
        }
    }
}
