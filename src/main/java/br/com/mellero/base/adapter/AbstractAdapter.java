/*
 * Base RecyclerView adapter that holds a caller-supplied item list, a pending-items list and a
 * reference to the owning list fragment. Subclasses bind rows from getItens(). addItems swaps the
 * list and redraws, while concatenaItens only appends, so the caller decides when to notify. The
 * static helpers decide when to load the next page and add breathing room under the last row.
 */
package br.com.mellero.base.adapter;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdapter<S extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<S> {
    private List<T> itens;
    /**
     * Reset to null whenever the list is replaced or extended, so subclasses can treat it as
     * per-pass state.
     */
    protected String controleData = null;
    private FragmentoAbstratoLista contexto;
    private List<T> itensPendentes = new ArrayList<>();
    private Boolean dialogoAberto = false;

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show up in the adapter.
     */
    public void addItems(List<T> listaNova) {
        this.itens = listaNova;
        controleData = null;
        try {
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends into the list set by addItems or setItens, so that list must be set first and is
     * modified in place. No notify is sent here, so the caller must refresh the view itself.
     */
    public void concatenaItens(List<T> lista) {
        this.itens.addAll(lista);
        controleData = null;
    }

    public class VerificaAndamentoSincronia extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Each pending item is cast to AbstractBean, so a pending item of any other type
            // throws ClassCastException on the background thread.
            for (T item : getItensPendentes()) {
                ((AbstractBean) item).getIdentificador();
            }
            return null;
        }
    }


    /**
     * Fires at two points per page: for size 200 it returns true at position 150 and at position
     * 199.
     */
    public static boolean carregarProximaPagina(int position, int size) {
        return position == size - 50 || position == size - 1;
    }

    /**
     * Only views whose layout params carry margins are changed. Others are left as they are.
     */
    public static void setBottomMargin(View view, Boolean ultimoItem) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // 80 dp is scaled by the system density, e.g. density 2.0 gives 160 px. Passing false
            // sets the margin back to 0, so a recycled view that was once last loses the extra
            // space.
            p.setMargins(p.leftMargin, p.topMargin, p.rightMargin,
                    (int) ((ultimoItem ? 80 : 0) * Resources.getSystem().getDisplayMetrics().density));
            view.requestLayout();
        }
    }

    public List<T> getItens() {
        return this.itens;
    }


    public void setItens(List<T> itens) {
        this.itens = itens;
    }


    public FragmentoAbstratoLista getContexto() {
        return contexto;
    }

    public void setContexto(FragmentoAbstratoLista contexto) {
        this.contexto = contexto;
    }

    public Boolean getDialogoAberto() {
        return dialogoAberto;
    }

    public void setDialogoAberto(Boolean dialogoAberto) {
        this.dialogoAberto = dialogoAberto;
    }

    public List<T> getItensPendentes() {
        return itensPendentes;
    }

}
