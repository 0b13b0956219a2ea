/*
 * Shows payment methods in a RecyclerView, one card per FormaPagamento, each labeled with its
 * code, its description and an ATIVO or INATIVO marker taken from its status. The list lives in
 * the AbstractAdapter base through setItens and getItens. The list fragment passed to the
 * constructor supplies the activity that hosts the dialogs and opens the Room database. A long
 * press on a card asks for confirmation, then flips the status between 1 and 0, writes the changed
 * object through the formaPagamentoDao update, and redraws the list. Cancelling a dialog leaves
 * both the object and the database untouched.
 */
package br.com.mellero.pontodevenda.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.ListaFormasPagamentoFragmento;

import java.util.List;

public class FormasPagamentoAdapter extends AbstractAdapter<FormasPagamentoAdapter.RecyclerViewHolder, FormaPagamento> {

    /**
     * Layout resource que deve ser inflado dentro do container.
     */
    private int layoutItem;
    /**
     * Kept so the click handlers can reach the hosting activity for dialogs and database access.
     */
    private FragmentoAbstratoLista fragmento;

    /**
     * Stores the items first, then the fragment as both this field and the base-class context;
     * onCreateViewHolder uses the row layout id later.
     */
    public FormasPagamentoAdapter(ListaFormasPagamentoFragmento fragmento, int resource, List<FormaPagamento> formaPagamentos){
        setItens(formaPagamentos);
        this.fragmento = fragmento;
        this.setContexto(fragmento);
        this.layoutItem = resource;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row to its parent itself.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final FormaPagamento formaPagamento = getItens().get(position);

        // Status 1 means active, and any other value, such as 0, shows INATIVO; for example, code
        // 5, description Dinheiro and status 1 give the text 5 - Dinheiro -  ATIVO, with two
        // spaces before the marker.
        if (formaPagamento.getStatus().equals(1)) {
            holder.textoCompleto.setText(formaPagamento.getCodigo() + " - " + formaPagamento.getDescricao() + " -  ATIVO");
        } else {
            holder.textoCompleto.setText(formaPagamento.getCodigo() + " - " + formaPagamento.getDescricao() + " -  INATIVO");
        }

        // A new listener is set on each bind, so a recycled holder acts on the item now at its
        // position rather than on one bound earlier.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The dialog offers the opposite of the current state: active items are offered
                // inactivation, and inactive ones are offered activation.
                if (formaPagamento.getStatus().equals(1)) {
                    AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getActivity());
                    alerta.setMessage("Confirma a inativação da forma de pagamento " + formaPagamento.getDescricao() + "?");

                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The object changed here is the same instance held in the adapter's
                            // list, so notifyDataSetChanged rebinds the row with the new label
                            // without reloading from the database.
                            formaPagamento.setStatus(0);
                            DatabaseRoom database = DatabaseRoom.getDatabase(fragmento.getActivity());
                            database.formaPagamentoDao().update(formaPagamento);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alerta.show();
                } else {
                    AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getActivity());
                    alerta.setMessage("Confirma a ativação da forma de pagamento " + formaPagamento.getDescricao() + "?");

                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Mirrors the inactivation branch, setting status 1 before persisting
                            // and redrawing.
                            formaPagamento.setStatus(1);
                            DatabaseRoom database = DatabaseRoom.getDatabase(fragmento.getActivity());
                            database.formaPagamentoDao().update(formaPagamento);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alerta.show();
                }
                // Returning true marks the long press as consumed.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return getItens().size();
    }

    /**
     * Classe que relaciona os objetos com o RecyclerView.
     * Referencia ao container do item
     * Os componentes de tela para cada item do RecyclerView deve estar encapsulado na classe ViewHolder.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // Representa um item que será mostrado na lista renderizada.
        private CardView cardView;
        /**
         * Single text line that combines the code, the description and the status label.
         */
        private TextView textoCompleto;


        /**
         * Construtor do ViewHolder para formas de pagamento.
         *
         * @param itemView View responsável por representar um item.
         */
        RecyclerViewHolder(View itemView) {
            super(itemView);
            //Fazendo com os componentes na tela estejam relacionados.
            cardView = itemView.findViewById(R.id.cardview_forma_pgto_manutencao);
            textoCompleto = itemView.findViewById(R.id.txt_forma_pagamento_manutencao);
        }
    }
}
