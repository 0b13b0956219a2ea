/*
 * Shows Ncm records in cards and serves two modes, chosen by the owning list fragment. In
 * selection mode a tap pops the list off the back stack and sends the tapped Ncm to the return
 * fragment. Otherwise a popup menu offers deletion. Deleting asks for confirmation in a
 * non-cancelable dialog, removes the row through the Room DAO and reloads the whole table into the
 * adapter.
 */
package br.com.mellero.pontodevenda.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Ncm;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.ListaNcmFragmento;

import java.util.List;

public class NcmAdapter extends AbstractAdapter<NcmAdapter.RecyclerViewHolder, Ncm> {

    private int layoutItem;
    /**
     * Kept as the base list type; the code uses only its selection flag, return fragment, fragment
     * manager and context.
     */
    private FragmentoAbstratoLista fragmento;

    public NcmAdapter(final ListaNcmFragmento contexto, final int layoutItem, final List<Ncm> dataLst) {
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
        final Ncm ncm = this.getItens().get(i);
        // Only the record's code text is shown; the card has no other fields.
        recyclerViewHolder.codigo.setText(ncm.getNcm());
        recyclerViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Se for chamado de outro lugar e esteja selecionando
                if (fragmento.getFragmentoSelecao() != null && fragmento.getFragmentoSelecao()){
                    // The list leaves the back stack before the chosen Ncm is delivered to the
                    // return fragment.
                    fragmento.getFragmentManager().popBackStack();
                    fragmento.getFragmentoRetorno().onDataSent(ncm);
                }else{
                    // The popup is anchored to the tapped card and filled from the menu
                    // popup_categoria. Only the item excluir is handled; any other item returns
                    // false, so the click is left unconsumed.
                    PopupMenu popup = new PopupMenu(fragmento.getContext(), recyclerViewHolder.cardView);
                    popup.inflate(R.menu.popup_categoria);
                    popup.setOnMenuItemClickListener(
                            new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.excluir:
                                            AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
                                            alerta.setTitle(R.string.certeza);
                                            alerta.setPositiveButton(android.R.string.ok,
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(final DialogInterface dialog, final int which) {
                                                            // After the delete, getAll reloads every row in the
                                                            // table. This replaces any filtered or partial list
                                                            // the adapter was showing, and notifyDataSetChanged
                                                            // redraws it.
                                                            DatabaseRoom db = DatabaseRoom.getDatabase(fragmento.getContext());
                                                            db.ncmDAO().delete(ncm);
                                                            setItens(db.ncmDAO().getAll());
                                                            notifyDataSetChanged();
                                                        }
                                                    });
                                            alerta.setNegativeButton(android.R.string.cancel,
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(final DialogInterface dialog, final int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            // Not cancelable, so the back key or a touch outside
                                            // cannot close it; only OK or Cancel do.
                                            alerta.setCancelable(false);
                                            alerta.show();
                                            // Returning true tells PopupMenu that the click was
                                            // handled.
                                            return true;
                                        default:
                                            return false;
                                    }
                                }
                            });
                    popup.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.getItens().size();
    }

    @Override
    public void addItems(final List<Ncm> items) {
        // Replaces the whole list and redraws every row, so callers pass the complete new list.
        this.setItens(items);
        this.notifyDataSetChanged();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView codigo;

        RecyclerViewHolder(View v) {
            super(v);
            // Both ids must exist in the layout given as layoutItem, or binding fails on a null
            // field.
            cardView = v.findViewById(R.id.cardview_ncm);
            codigo = v.findViewById(R.id.txt_codigo);
        }
    }

}
