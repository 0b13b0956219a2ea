/*
 * Base of a search list screen built on the RecyclerView of base_lista_busca. Three things start a
 * search: creating the view, typing in the SearchView, and picking or clearing a date range. Each
 * one calls buscar, which starts a BuscaTask at offset 0 that replaces the adapter.
 * atualizaPaginacao appends later pages until an empty page sets fimLista. The busca field holds
 * the running task. It lets a new search supersede an older one and keeps page loads from
 * overlapping.
 */
package br.com.mellero.base.fragmentos;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.R;
import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Searchable list screen: loads getItens in the background for the term typed in the menu's
 * SearchView (as a LIKE pattern "%term%"), pages on request from the adapter, filters by a date
 * range when limiteIntervaloBusca is above 0, and opens getFragmentoAdicionar from the add button.
 */
public abstract class FragmentoAbstratoListaBusca<T> extends FragmentoAbstratoLista {

    /**
     * Request code of the edit screens opened from the list; their result carries the saved bean.
     */
    public static final int CODIGO_RESPOSTA_LISTAGEM = 100;

    /**
     * Format of the dates passed to getItens.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Subclasses set this to true to hide the add button even when getFragmentoAdicionar returns a
     * screen.
     */
    protected Boolean esconderBotaoAdicionar = false;

    private List<String> excludentes = new ArrayList<>();
    /**
     * If set before onCreate, this becomes the search term. The first search and the SearchView
     * then start with it.
     */
    private String termoInicial;
    /**
     * Both dates are in SDF format, or both are null when no date filter is set.
     */
    private String dataInicial;
    private String dataFinal;
    private RecyclerView recyclerView;
    private TextView textoListaVazia;
    private ProgressBar progressBar;
    private BuscaTask busca;
    /**
     * Set when a page load comes back empty. It blocks further page loads until buscar resets it.
     */
    private boolean fimLista;
    /**
     * Kept so onDestroyView can detach and collapse the search view.
     */
    private MenuItem itemBusca;

    public abstract int getTitulo();

    public abstract int getMenu();

    /**
     * @param termo    LIKE pattern of the search
     * @param aPartir  offset of the page; 0 for a new search
     */
    public abstract List<T> getItens(String termo, String dataInicial, String dataFinal, int aPartir);

    public abstract AbstractAdapter getAdapter(List<T> itens);

    public abstract Boolean permiteNovoItem();

    /**
     * Shown when the add button is pressed and permiteNovoItem is false.
     */
    public abstract String mensagemNovoItem();

    /**
     * Largest date range in days; 0 hides the date filter.
     */
    public abstract int limiteIntervaloBusca();

    public abstract int getTextoListaVazia();

    /**
     * Screen for a new item; null hides the add button.
     */
    public abstract Fragment getFragmentoAdicionar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (termoInicial != null) {
            setTermo(termoInicial);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_lista_busca, container, false);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        textoListaVazia = view.findViewById(R.id.txt_lista_vazia);
        // A value of 0 means no custom text, so the layout's own text stays.
        if (getTextoListaVazia() != 0) {
            textoListaVazia.setText(getTextoListaVazia());
        }
        progressBar = view.findViewById(R.id.progress_bar);

        View botaoAdicionar = view.findViewById(R.id.fab);
        // getFragmentoAdicionar is called here only to decide visibility. The click handler asks
        // for a new instance.
        botaoAdicionar.setVisibility(esconderBotaoAdicionar || getFragmentoAdicionar() == null ? View.GONE : View.VISIBLE);
        botaoAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!permiteNovoItem()) {
                    Toast.makeText(getContext(), mensagemNovoItem(), Toast.LENGTH_LONG).show();
                    return;
                }
                Fragment fragmento = getFragmentoAdicionar();
                // The target fragment and request code route the add screen's result back to
                // onActivityResult.
                fragmento.setTargetFragment(FragmentoAbstratoListaBusca.this, CODIGO_RESPOSTA_LISTAGEM);
                Util.trocaFragmento(getActivity(), fragmento, null, true);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buscar();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // A title of 0 leaves the current action bar title as it is.
        if (actionBar != null && getTitulo() != 0) {
            actionBar.setTitle(getTitulo());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getMenu() != 0) {
            inflater.inflate(getMenu(), menu);
        }
        MenuItem filtroData = menu.findItem(R.id.filtrar_data);
        if (filtroData != null) {
            // The date filter is shown only when limiteIntervaloBusca is above 0, so a limit of 0
            // hides it.
            filtroData.setVisible(limiteIntervaloBusca() > 0);
        }
        itemBusca = menu.findItem(R.id.pesquisar);
        if (itemBusca != null && itemBusca.getActionView() instanceof SearchView) {
            final SearchView searchView = (SearchView) itemBusca.getActionView();
            // A term that is already set is restored without submitting. The listener is attached
            // only after this, so restoring the term does not start a search.
            if (getTermo() != null && !getTermo().isEmpty()) {
                itemBusca.expandActionView();
                searchView.setQuery(getTermo(), false);
            }
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String texto) {
                    // Submitting only hides the keyboard. The search already ran as each character
                    // was typed.
                    searchView.clearFocus();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String texto) {
                    // Text equal to the current term is ignored. A null term counts as "", so an
                    // empty query with no term does not search again.
                    if (!texto.equals(getTermo() != null ? getTermo() : "")) {
                        setTermo(texto);
                        buscar();
                    }
                    return true;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // Expanded, the search hides the toolbar's own views from the next screen; the term stays.
        if (itemBusca != null && itemBusca.getActionView() instanceof SearchView) {
            ((SearchView) itemBusca.getActionView()).setOnQueryTextListener(null);
            itemBusca.collapseActionView();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filtrar_data) {
            escolhePeriodo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the first and the last day; a range longer than limiteIntervaloBusca days is refused,
     * and "Limpar" on the first dialog removes the date filter.
     */
    private void escolhePeriodo() {
        final Calendar hoje = Calendar.getInstance();
        DatePickerDialog dialogoInicio = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int ano, int mes, int dia) {
                final Calendar inicio = Calendar.getInstance();
                // Only the date is set. The time of day is taken from now, and it is zeroed before
                // the days are compared.
                inicio.set(ano, mes, dia);
                DatePickerDialog dialogoFim = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int ano, int mes, int dia) {
                        Calendar fim = Calendar.getInstance();
                        fim.set(ano, mes, dia);
                        // Both ends have their time zeroed, so only calendar days count. With a
                        // limit of 30, a difference of 31 is refused and the current filter is
                        // kept.
                        if (Util.calcularDiferencaEmDias(Util.zerarComponenteTempo(inicio.getTime()),
                                Util.zerarComponenteTempo(fim.getTime())) > limiteIntervaloBusca()) {
                            Toast.makeText(getContext(), "O per\u00edodo m\u00e1ximo \u00e9 de " + limiteIntervaloBusca() + " dias",
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                        dataInicial = SDF.format(inicio.getTime());
                        dataFinal = SDF.format(fim.getTime());
                        buscar();
                    }
                }, ano, mes, dia);
                // The end picker cannot go earlier than the chosen start, so the range cannot be
                // negative.
                dialogoFim.getDatePicker().setMinDate(inicio.getTimeInMillis());
                dialogoFim.setTitle("Data final");
                dialogoFim.show();
            }
        }, hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH), hoje.get(Calendar.DAY_OF_MONTH));
        dialogoInicio.setTitle("Data inicial");
        dialogoInicio.setButton(DialogInterface.BUTTON_NEUTRAL, "Limpar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the dates sends nulls to getItens.
                dataInicial = null;
                dataFinal = null;
                buscar();
            }
        });
        dialogoInicio.show();
    }

    /**
     * Starts a new search from the first page, dropping one still running.
     */
    public void buscar() {
        if (busca != null) {
            // cancel(false) lets the old task finish its background work, but only onCancelled
            // runs afterwards. Its results never reach the list.
            busca.cancel(false);
        }
        // A new search may return more pages, so the end marker is cleared.
        fimLista = false;
        busca = new BuscaTask(0);
        busca.execute();
    }

    /**
     * Loads the page after the items shown, unless a load is running or the list has ended.
     */
    @Override
    public void atualizaPaginacao() {
        // A non-null busca means a search or page load is still running, so this call does
        // nothing. Example: with 20 items shown, the next load asks getItens for offset 20.
        if (busca == null && !fimLista && getAdapter() != null && getAdapter().getItens() != null) {
            busca = new BuscaTask(getAdapter().getItens().size());
            busca.execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved bean is passed on only for a successful result of this screen's request code,
        // and only once the list is loaded.
        if (requestCode == CODIGO_RESPOSTA_LISTAGEM && resultCode == Activity.RESULT_OK && data != null
                && getAdapter() != null && getAdapter().getItens() != null) {
            onDataSent(data.getSerializableExtra("bean"));
        }
    }

    private class BuscaTask extends AsyncTask<Void, Void, List<T>> {

        private final int aPartir;

        BuscaTask(int aPartir) {
            this.aPartir = aPartir;
        }

        @Override
        protected void onPreExecute() {
            // Only a new search shows the progress bar. Page loads append quietly.
            if (aPartir == 0 && progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<T> doInBackground(Void... voids) {
            // The term is wrapped as a LIKE pattern. For example, "abc" becomes "%abc%", and a
            // null term becomes "%%", which matches everything.
            return getItens("%" + (getTermo() != null ? getTermo() : "") + "%", dataInicial, dataFinal, aPartir);
        }

        @Override
        protected void onCancelled() {
            // The field is cleared only if this task is still the current one. A newer search that
            // has already replaced it stays tracked.
            if (busca == this) {
                busca = null;
            }
        }

        @Override
        protected void onPostExecute(List<T> itens) {
            // The current task is released first, so pagination can start again even if the view
            // is gone.
            if (busca == this) {
                busca = null;
            }
            // The view was destroyed while the task ran, so there are no widgets left to update.
            if (getView() == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (aPartir == 0) {
                // A null result is treated as an empty list. A fresh adapter replaces the old one
                // and its items.
                AbstractAdapter adapter = getAdapter(itens != null ? itens : new ArrayList<T>());
                setAdapter(adapter);
                recyclerView.setAdapter(adapter);
                textoListaVazia.setVisibility(itens == null || itens.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (itens == null || itens.isEmpty()) {
                // An empty page marks the end of the list. Nothing is appended.
                fimLista = true;
            } else {
                // The new items are added after the current ones, then the whole list is redrawn.
                getAdapter().concatenaItens(itens);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    public List<String> getExcludentes() {
        return excludentes;
    }

    public void setExcludentes(List<String> excludentes) {
        this.excludentes = excludentes;
    }

    public String getTermoInicial() {
        return termoInicial;
    }

    public void setTermoInicial(String termoInicial) {
        this.termoInicial = termoInicial;
    }
}
