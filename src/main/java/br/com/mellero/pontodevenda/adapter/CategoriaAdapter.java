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
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.ListaCategoriaFragmento;

import java.util.List;

/**
 * Classe Adapter da lista de categorias presente na tela de Cadastro de Produtos.
 */

public class CategoriaAdapter extends AbstractAdapter<CategoriaAdapter.RecyclerViewHolder, Categoria> {

    /**
     * Layout resource que deve ser inflado dentro do container.
     */
    private int layoutItem;
    private FragmentoAbstratoLista fragmento;

    /**
     * Construtor padrão que irá receber a lista de categoria que será exibida e o contexto.
     *
     * @param fragmento Fragmento que foi chamado o Adapter (container).
     * @param categorias Categorias que devem ser exibidas.
     */
    public CategoriaAdapter(ListaCategoriaFragmento fragmento, int resource, List<Categoria> categorias) {
        // Items are set before the fragment is stored, so nothing here reads the fragment while
        // the list is being set.
        setItens(categorias);
        this.fragmento = fragmento;
        this.setContexto(fragmento);
        this.layoutItem = resource;
    }

    @Override
    public CategoriaAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final Categoria categoria = getItens().get(position);

        // Throws if the category has no id. Rows shown here come from the database, so they carry
        // one.
        holder.codigo.setText(categoria.getId().toString());
        holder.descricao.setText(categoria.getDescricao());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check comes first because the flag is a boxed Boolean, and unboxing a
                // null would throw.
                if (fragmento.getFragmentoSelecao() != null && fragmento.getFragmentoSelecao()) {
                    // The back stack is popped before the category is sent back, so the receiver
                    // runs with the list screen already gone.
                    fragmento.getFragmentManager().popBackStack();
                    //Se for apenas para retornar uma categoria selecionada
                    fragmento.getFragmentoRetorno().onDataSent(categoria);
                } else {
                    PopupMenu popup = new PopupMenu(fragmento.getContext(), holder.cardView);
                    popup.inflate(R.menu.popup_categoria);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.excluir:
                                    AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
                                    alerta.setTitle(R.string.certeza);
                                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Deleting removes the category and then its product
                                            // links by id. The list is then reloaded from the
                                            // database rather than removing one entry, so
                                            // positions match the stored rows.
                                            DatabaseRoom db = DatabaseRoom.getDatabase(fragmento.getContext());
                                            db.categoriaDAO().delete(categoria);
                                            db.categoriaProdutoDAO().delete(categoria.getId().intValue());
                                            setItens(db.categoriaDAO().getAll());
                                            notifyDataSetChanged();
                                        }
                                    });
                                    alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // Not cancelable, so only OK or Cancel can close the
                                    // confirmation.
                                    alerta.setCancelable(false);
                                    alerta.show();
                                    return true;
                            }
                            // Any menu item other than excluir is left unhandled.
                            return false;
                        }
                    });
                    popup.show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return getItens().size();
    }

    @Override
    public void addItems(List<Categoria> categorias) {
        setItens(categorias);
        notifyDataSetChanged();
    }

    /**
     * Classe que relaciona os objetos com o RecyclerView.
     * Referencia ao container do item
     * Os componentes de tela para cada item do RecyclerView deve estar encapsulado na classe ViewHolder.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // Representa um item que será mostrado na lista renderizada.
        private CardView cardView;
        private TextView codigo;
        private TextView descricao;

        /**
         * Construtor do ViewHolder para categorias.
         *
         * @param itemView View responsável por representar um item.
         */
        RecyclerViewHolder(View itemView) {
            super(itemView);
            //Fazendo com os componentes na tela estejam relacionados.
            cardView = itemView.findViewById(R.id.cardview_categoria);
            codigo = itemView.findViewById(R.id.txt_codigo);
            descricao = itemView.findViewById(R.id.txt_descricao);
        }
    }
}
