/*
 * Shows paired devices in a RecyclerView, one card per device with its name, backed by the item
 * list kept in AbstractAdapter. Tapping a card copies that device's MAC and name into the owning
 * SelecaoDispositivoFragmento, calls its atualizaMac and closes its printer dialog.
 */
package br.com.mellero.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.R;
import br.com.mellero.base.fragmentos.DispositivoPareado;
import br.com.mellero.base.fragmentos.SelecaoDispositivoFragmento;

import java.util.List;

public class DispositivoPareadoAdapter extends AbstractAdapter<DispositivoPareadoAdapter.RecyclerViewHolder, DispositivoPareado> {

    private SelecaoDispositivoFragmento contexto;

    public DispositivoPareadoAdapter(SelecaoDispositivoFragmento context, List<DispositivoPareado> dispositivos) {
        // Stores the list through the base class; onBindViewHolder and getItemCount both read it
        // back with getItens.
        this.setItens(dispositivos);
        this.contexto = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.dispositivos_pareados_item_lista, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

        final DispositivoPareado dispositivo = getItens().get(position);

        holder.nome.setText(dispositivo.getNome());

        holder.cardView.setTag(dispositivo.getMac());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both setters run before atualizaMac, so it is called once the fragment holds the
                // tapped device's MAC and name; the dialog closes last.
                contexto.setMacImpressora(dispositivo.getMac());
                contexto.setNomeImpressora(dispositivo.getNome());
                contexto.atualizaMac();
                contexto.dialogoImpressora.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return getItens().size();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView nome;
        private ProgressBar progressBar;
        private CardView cardView;

        /**
         * Finds the name, progress bar and card views once per holder.
         */
        RecyclerViewHolder(View view) {
            super(view);
            nome = (TextView)view.findViewById(R.id.txt_dispositivo);
            progressBar = (ProgressBar)view.findViewById(R.id.progress_bar_dispositivo);
            cardView = (CardView)view.findViewById(R.id.cardview_dispositivos);
        }
    }
}
