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
import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Fornecedor;
import br.com.mellero.pontodevenda.fragmento.FornecedorFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaFornecedorFragmento;

import java.util.List;

/**
 * Classe Adapter da lista de fornecedores.
 */
public class FornecedorAdapter extends AbstractAdapter<FornecedorAdapter.RecyclerViewHolder, Fornecedor> {

    private int layoutItem;

    /**
     * Construtor que recebe o contexto e a lista de fornecedores que devem ser exibidos.
     *
     * @param context Contexto onde o RecyclerView está sendo inflado.
     * @param clientes Lista de fornecedores que serão exibidos em uma lista.
     */
    public FornecedorAdapter(ListaFornecedorFragmento context, int resource, List<Fornecedor> clientes) {
        setItens(clientes);
        this.setContexto(context);
        this.layoutItem = resource;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final Fornecedor cliente = getItens().get(position);

        String telefone = null;

        // The phone shown is the first non-empty one, in the order telefone, telefone2, celular.
        // If all three are null or empty, the field is cleared.
        if (cliente.getTelefone() != null && !cliente.getTelefone().isEmpty()) {
            telefone = cliente.getTelefone();
        } else if (cliente.getTelefone2() != null && !cliente.getTelefone2().isEmpty()) {
            telefone = cliente.getTelefone2();
        } else if (cliente.getCelular() != null && !cliente.getCelular().isEmpty()) {
            telefone = cliente.getCelular();
        }

        if (telefone != null) {
            // The color is set only when a phone exists. A recycled holder keeps whatever color it
            // already had when the text is cleared.
            holder.telefone.setTextColor(Color.parseColor("#53774d"));
            holder.telefone.setText(Conversor.formataTelefone(telefone));
        } else {
            holder.telefone.setText("");
        }
        holder.razaoSocial.setText(cliente.getNomeFornecedor());

        holder.itemView.setTag(cliente.getId());
        // The id is kept as a tag so the click handler reads it from the view. The cast to int in
        // the handler requires the tag to be a non-null Integer.
        holder.cardView.setTag(cliente.getId());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quando usado como seleção, apenas retorna o fornecedor selecionado
                if (getContexto().getFragmentoSelecao()) {
                    getContexto().onDataSent(cliente);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", (int) v.getTag());

                    FornecedorFragmento fragment = new FornecedorFragmento();
                    fragment.setArguments(bundle);
                    // The target fragment and request code let FornecedorFragmento report back to
                    // this list.
                    fragment.setTargetFragment(getContexto(), FragmentoAbstratoListaBusca.CODIGO_RESPOSTA_LISTAGEM);

                    // Troca para a tela do fornecedor.
                    Util.trocaFragmento(getContexto().getActivity(), fragment, "Fornecedor", true);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return getItens().size();
    }

    @Override
    public void addItems(List<Fornecedor> clientes) {
        setItens(clientes);
        notifyDataSetChanged();
    }

    /**
     * Classe que relaciona os objetos com o RecyclerView.
     * Referencia ao container do item
     * Os componentes de tela para cada item do RecyclerView deve estar encapsulado na classe ViewHolder.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // Representa um item que será mostrado na lista renderizada.
        private TextView razaoSocial;
        private TextView telefone;
        private CardView cardView;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            //Fazendo com os componentes na tela estejam relacionados.
            razaoSocial = itemView.findViewById(R.id.txt_razao_social);
            telefone = itemView.findViewById(R.id.txt_telefone);
            cardView = itemView.findViewById(R.id.card_clientes_item);
        }
    }
}
