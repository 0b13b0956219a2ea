/*
 * Lists users as cards showing number, name and the description of their type, and opens a
 * UsuarioFragmento for the tapped user. Items and context live in AbstractAdapter; this class
 * binds the views and wires the tap.
 */
package br.com.mellero.pontodevenda.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Usuario;
import br.com.mellero.pontodevenda.enumerador.TipoUsuario;
import br.com.mellero.pontodevenda.fragmento.ListaUsuarioFragmento;
import br.com.mellero.pontodevenda.fragmento.UsuarioFragmento;

import java.util.List;

public class UsuarioAdapter extends AbstractAdapter<UsuarioAdapter.RecyclerViewHolder, Usuario> {
    private int layoutItem;
    private ListaUsuarioFragmento fragmento;

    public UsuarioAdapter(ListaUsuarioFragmento fragmento, int resource, List<Usuario> usuarios) {
        setItens(usuarios);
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
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        final Usuario usuario = getItens().get(position);
        // The number is converted with toString, so it must be non-null for every user.
        holder.numero.setText(usuario.getNumero().toString());
        holder.nome.setText(usuario.getNome());
        // The stored type code is mapped through TipoUsuario.getTipoUsuario and the result is used
        // directly, so each user's code must map to a known type.
        holder.tipo.setText(TipoUsuario.getTipoUsuario(usuario.getTipo()).getDescricao());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsuarioFragmento usuarioFragmento = new UsuarioFragmento();

                Bundle bundle = new Bundle();
                // The user goes to the detail fragment under the "usuario" key, which that
                // fragment must read.
                bundle.putSerializable("usuario", usuario);

                usuarioFragmento.setArguments(bundle);

                // No title text is passed when switching to the user screen.
                Util.trocaFragmento(getContexto().getActivity(), usuarioFragmento, null, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // getItens() must be non-null, or counting throws.
        return getItens().size();
    }

    /**
     * Caches the card and its three text views, looked up once per inflated row, so binding does
     * not search the view hierarchy again.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView numero;
        private TextView nome;
        private TextView tipo;

        RecyclerViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.cardview_usuario);
            numero = (TextView) view.findViewById(R.id.numero);
            nome = (TextView) view.findViewById(R.id.nome);
            tipo = (TextView) view.findViewById(R.id.tipo);
        }
    }
}
