/*
 * Lists stock movement subtypes as cards with id and description, keeping items and context in
 * AbstractAdapter. Tapping an editable subtype either hands it back to a fragment that asked for a
 * selection, popping the list off the back stack first, or opens an edit fragment for it. Tapping
 * a non-editable subtype only shows an alert that can be closed solely through its OK button.
 */
package br.com.mellero.pontodevenda.adapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;
import br.com.mellero.pontodevenda.fragmento.ListaSubtiposMovimentoEstoqueFragmento;
import br.com.mellero.pontodevenda.fragmento.SubtipoMovimentoEstoqueFragmento;

import java.util.List;

public class SubtipoMovimentoEstoqueAdapter extends AbstractAdapter<SubtipoMovimentoEstoqueAdapter.RecyclerViewHolder, SubtipoMovimentoEstoque> {
    private int layoutItem;
    /**
     * Held as FragmentoAbstratoLista for the selection-mode flag and the return target used when a
     * subtype is tapped.
     */
    private FragmentoAbstratoLista fragmento;

    public SubtipoMovimentoEstoqueAdapter(ListaSubtiposMovimentoEstoqueFragmento fragmento, int resource, List<SubtipoMovimentoEstoque> subtiposMovimentoEstoque) {
        // Items live in the base class; getItens reads them back for binding and counting.
        setItens(subtiposMovimentoEstoque);
        this.fragmento = fragmento;
        setContexto(fragmento);
        this.layoutItem = resource;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, final int position) {
        final SubtipoMovimentoEstoque subtipoMovimentoEstoque = getItens().get(position);
        // The id is converted with toString, so every listed subtype needs a non-null id.
        holder.codigo.setText(subtipoMovimentoEstoque.getId().toString());
        holder.descricao.setText(subtipoMovimentoEstoque.getDescricao());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null editavel counts as editable; any value other than 1 blocks both selection
                // and editing.
                if (subtipoMovimentoEstoque.getEditavel() == null || subtipoMovimentoEstoque.getEditavel().equals(1)) {
                    // A null selection flag is treated as false; in selection mode the back stack
                    // is popped and then onDataSent receives the tapped subtype.
                    if (fragmento.getFragmentoSelecao() != null && fragmento.getFragmentoSelecao()) {
                        fragmento.getFragmentManager().popBackStack();
                        fragmento.getFragmentoRetorno().onDataSent(subtipoMovimentoEstoque);
                    } else {
                        SubtipoMovimentoEstoqueFragmento subtipoMovimentoEstoqueFragmento = new SubtipoMovimentoEstoqueFragmento();
                        Bundle bundle = new Bundle();
                        // The edit fragment receives the subtype under the
                        // "subtipoMovimentoEstoque" key, so it must read that same key.
                        bundle.putSerializable("subtipoMovimentoEstoque", subtipoMovimentoEstoque);
                        subtipoMovimentoEstoqueFragmento.setArguments(bundle);
                        Util.trocaFragmento(getContexto().getActivity(), subtipoMovimentoEstoqueFragmento, "Subtipo de movimento", true);
                    }
                } else {
                    AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
                    alerta.setTitle(R.string.titulo_indisponivel);
                    alerta.setMessage(R.string.erro_alteracao_subtipo_estoque);
                    // The listener is empty because AlertDialog buttons dismiss the dialog by
                    // themselves; with setCancelable(false) this button is the only way to close
                    // it.
                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alerta.setCancelable(false);

                    alerta.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // getItens() must be non-null, or counting throws.
        return getItens().size();
    }

    @Override
    public void addItems(List<SubtipoMovimentoEstoque> list) {
        // Replaces the base-class items and redraws every row.
        this.setItens(list);
        notifyDataSetChanged();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView codigo;
        private TextView descricao;

        RecyclerViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.cardview_categoria);
            codigo = (TextView) view.findViewById(R.id.txt_codigo);
            descricao = (TextView) view.findViewById(R.id.txt_descricao);
        }
    }
}
