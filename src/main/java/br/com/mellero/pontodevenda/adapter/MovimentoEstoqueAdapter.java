/*
 * Shows stock movements as cards with a subtype description, a total and a date/time, and opens a
 * MovimentoEstoqueFragmento for the tapped movement. Each bind looks up the subtype description in
 * the Room database. It also writes a formatted total back into the movement object before
 * displaying it. Whether the movement's type code matches ENTRADA or SAIDA decides which total is
 * used. The database handle is taken once in the constructor and reused for every row.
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
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.fragmento.ListaMovimentoEstoqueFragmento;
import br.com.mellero.pontodevenda.fragmento.MovimentoEstoqueFragmento;

import java.util.List;

public class MovimentoEstoqueAdapter extends AbstractAdapter<MovimentoEstoqueAdapter.RecyclerViewHolder, MovimentoEstoque> {

    private int layoutItem;
    private ListaMovimentoEstoqueFragmento fragmento;
    /**
     * Obtained from the fragment's context when the adapter is built.
     */
    private DatabaseRoom db;

    public MovimentoEstoqueAdapter(final ListaMovimentoEstoqueFragmento contexto, final int layoutItem, final List<MovimentoEstoque> dataLst) {
        this.setItens(dataLst);
        this.fragmento = contexto;
        this.setContexto(contexto);
        this.layoutItem = layoutItem;
        this.db = DatabaseRoom.getDatabase(contexto.getContext());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutItem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int i) {
        // The subtype description shown next is fetched from the DAO on every bind, keyed by the
        // movement's subtype code; if that lookup returns null, getDescricao throws.
        final MovimentoEstoque movimentoEstoque = this.getItens().get(i);
        //descricao
        recyclerViewHolder.tipoMovimento.setText(db.subtipoMovimentoEstoqueDAO().get(movimentoEstoque.getSubTipo()).getDescricao());
        //Valor
        if(movimentoEstoque.getTipo().equals(TipoMovimentoEstoque.ENTRADA.getCodigo())){
            // Entries show their cost total and exits their price total. Either way the formatted
            // text is stored in the movement through setTotal, which changes the list item itself.
            movimentoEstoque.setTotal(Conversor.doubleToReal(movimentoEstoque.getTotalCusto(), true));
        }else if(movimentoEstoque.getTipo().equals(TipoMovimentoEstoque.SAIDA.getCodigo())){
            movimentoEstoque.setTotal(Conversor.doubleToReal(movimentoEstoque.getTotalPreco(), true));
        }
        // For a type code matching neither ENTRADA nor SAIDA, setTotal is not called here, and
        // whatever total the object already carried is shown.
        recyclerViewHolder.valorMovimento.setText(movimentoEstoque.getTotal());
        //data
        recyclerViewHolder.dataMovimento.setText(movimentoEstoque.getDataHora());
        recyclerViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MovimentoEstoqueFragmento movimentoEstoqueFragmento = new MovimentoEstoqueFragmento();
                final Bundle argumentos = new Bundle();
                // The movement goes to the detail fragment as a Serializable under "movimento",
                // including the total this bind just wrote into it.
                argumentos.putSerializable("movimento", movimentoEstoque);
                movimentoEstoqueFragmento.setArguments(argumentos);

                Util.trocaFragmento(getContexto().getActivity(),
                        movimentoEstoqueFragmento, "Movimento de estoque", true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.getItens().size();
    }

    @Override
    public void addItems(final List<MovimentoEstoque> items) {
        // Replaces the whole list and redraws every row, so callers pass the complete new list.
        this.setItens(items);
        this.notifyDataSetChanged();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView tipoMovimento;
        private TextView dataMovimento;
        private TextView valorMovimento;

        RecyclerViewHolder(View v) {
            super(v);
            // The card is looked up by the id cardview_categoria, so the item layout must contain
            // a view with that id for the click listener to attach.
            cardView = v.findViewById(R.id.cardview_categoria);
            tipoMovimento = v.findViewById(R.id.tipo_movimento_estoque);
            dataMovimento = v.findViewById(R.id.data_movimento_estoque);
            valorMovimento = v.findViewById(R.id.valor);
        }
    }

}
