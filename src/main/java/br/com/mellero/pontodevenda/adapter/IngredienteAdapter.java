/*
 * Binds a list of Ingrediente records to RecyclerView cards that show a code, a description and,
 * in some flows, an extra value. The owning list fragment decides how each card behaves. Its
 * return fragment controls whether the extra value appears. Its selection flag decides whether a
 * tap hands the ingredient back to that return fragment or opens an IngredienteFragmento for it.
 * Items are kept in the base adapter through setItens and getItens, which every bind and count
 * reads.
 */
package br.com.mellero.pontodevenda.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.fragmento.IngredienteFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaIngredientesFragmento;
import br.com.mellero.pontodevenda.fragmento.ProdutosOrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ResumoOrcamentoFragmento;

import java.util.List;

public class IngredienteAdapter extends AbstractAdapter<IngredienteAdapter.RecyclerViewHolder, Ingrediente> {

    private int layoutItem;
    /**
     * Held as the base list type so the bind code can query the selection flag, return fragment
     * and fragment manager of the ListaIngredientesFragmento given to the constructor.
     */
    private FragmentoAbstratoLista fragmento;

    public IngredienteAdapter(final ListaIngredientesFragmento contexto, final int layoutItem, final List<Ingrediente> dataLst) {
        this.setItens(dataLst);
        this.fragmento = contexto;
        this.setContexto(contexto);
        this.layoutItem = layoutItem;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutItem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int i) {
        final Ingrediente ingrediente = this.getItens().get(i);
        // getId must be non-null here, since toString is called on it directly.
        recyclerViewHolder.codigo.setText(ingrediente.getId().toString());
        recyclerViewHolder.descricao.setText(ingrediente.getDescricao());
        // The value line is visible only when the return fragment is a ProdutosOrcamentoFragmento
        // or ResumoOrcamentoFragmento and the value is positive: 2.5 shows the text doubleToReal
        // gives for it, while null, 0 or -1 hide it. Every other branch sets GONE explicitly
        // because holders are recycled, and a holder that showed a value for one item would
        // otherwise keep it visible for the next.
        if (this.fragmento.getFragmentoRetorno() instanceof ProdutosOrcamentoFragmento || this.fragmento.getFragmentoRetorno() instanceof ResumoOrcamentoFragmento) {
            if (ingrediente.getValorAdicional() != null && ingrediente.getValorAdicional() > 0) {
                recyclerViewHolder.valor.setVisibility(View.VISIBLE);
                recyclerViewHolder.valor.setText(Conversor.doubleToReal(ingrediente.getValorAdicional(), true));
            } else {
                recyclerViewHolder.valor.setVisibility(View.GONE);
            }
        } else {
            recyclerViewHolder.valor.setVisibility(View.GONE);
        }
        // The listener captures this row's ingredient, and it is replaced on every bind, so a
        // recycled card always acts on its current item.
        recyclerViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Se for chamado de outro lugar e esteja selecionando
                if (fragmento.getFragmentoSelecao() != null && fragmento.getFragmentoSelecao()) {
                    // The list is popped off the back stack first, and only then is the chosen
                    // ingredient delivered to the return fragment.
                    fragmento.getFragmentManager().popBackStack();
                    fragmento.getFragmentoRetorno().onDataSent(ingrediente);
                } else {
                    IngredienteFragmento ingredienteFragmento = new IngredienteFragmento();
                    // The list is set as the detail fragment's target with the request code
                    // CODIGO_RESPOSTA_LISTAGEM, so results sent to the target reach the list.
                    ingredienteFragmento.setTargetFragment(fragmento, FragmentoAbstratoListaBusca.CODIGO_RESPOSTA_LISTAGEM);
                    final Bundle argumentos = new Bundle();
                    // The ingredient travels as a Serializable under the key "ingrediente", which
                    // is the key the receiving fragment has to read.
                    argumentos.putSerializable("ingrediente", ingrediente);
                    ingredienteFragmento.setArguments(argumentos);

                    Util.trocaFragmento(getContexto().getActivity(),
                            ingredienteFragmento, "ingrediente", true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.getItens().size();
    }

    @Override
    public void addItems(final List<Ingrediente> items) {
        // Replaces the whole list and redraws every row, so callers pass the full new result set
        // rather than a delta.
        this.setItens(items);
        this.notifyDataSetChanged();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView codigo;
        private TextView descricao;
        private TextView valor;

        /**
         * Each id must exist in the layout given as layoutItem; a missing id leaves its field
         * null, and binding then fails with a NullPointerException.
         */
        RecyclerViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.card_view_ingrediente);
            codigo = v.findViewById(R.id.txt_codigo);
            descricao = v.findViewById(R.id.txt_descricao);
            valor = v.findViewById(R.id.txt_valor);
        }
    }

}
