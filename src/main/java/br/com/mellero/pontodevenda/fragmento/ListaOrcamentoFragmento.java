/*
 * Lists orçamentos with a header and a sales total above the list, searched by term and optionally
 * by a date range. getItens fetches the matching orçamentos, attaches the pagamentos of each one,
 * and stores the matching total in totalVendas. onCreateView shows that total when the view is
 * built, and getItens posts it to the UI thread after each search. Without a date range the list
 * is not filtered by date, but the total covers only today. New orçamentos open
 * OrcamentoFragmento, and data sent back through FragmentoRetorno is ignored.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.callback.FragmentoRetorno;
import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.OrcamentoAdapter;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.Date;
import java.util.List;

public class ListaOrcamentoFragmento extends FragmentoAbstratoListaBusca<Orcamento> implements FragmentoRetorno {
    /**
     * Last computed total, starting at 0; getItens writes it, and both onCreateView and the
     * UI-thread runnable read it.
     */
    private Double totalVendas = 0d;
    private TextView txtTotalVendas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // The base layout must contain the valor_total and list ids; before the first search the
        // text shows the formatted 0 value.
        txtTotalVendas = (TextView) view.findViewById(R.id.valor_total);
        txtTotalVendas.setText(Conversor.doubleToReal(totalVendas, true));
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.list);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recycler.addItemDecoration(dividerItemDecoration);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the header block once the base class has finished setting up the view.
        view.findViewById(R.id.cabecalho).setVisibility(View.VISIBLE);
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_vendas;
    }

    @Override
    public int getMenu() {
        return R.menu.orcamentos;
    }

    @Override
    public List<Orcamento> getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
        List<Orcamento> orcamentos;
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        // Both dates must be non-null to use the range queries. If only one is set, for example
        // dataInicial given and dataFinal null, the search falls to the branch below and the dates
        // are ignored.
        if (dataInicial != null && dataFinal != null) {
            System.out.println("Buscando com data");
            orcamentos = db.orcamentoDao()
                    .pesquisaOrcamentosPorData(termo, dataInicial, dataFinal, aPartir);
            totalVendas = DatabaseRoom.getDatabase(getContext())
                    .orcamentoDao().pesquisaTotalOrcamentosPorData(termo, dataInicial, dataFinal);
        } else {
            System.out.println("Buscando sem data");
            orcamentos = db
                    .orcamentoDao().pesquisaOrcamentos(termo, aPartir);
            // SDF is inherited. Today's formatted date serves as both start and end, so the total
            // covers only today's orçamentos that match the term, while the list itself is not
            // limited by date.
            String dataHoje = SDF.format(new Date());
            totalVendas = DatabaseRoom.getDatabase(getContext())
                    .orcamentoDao().pesquisaTotalOrcamentosPorData(termo, dataHoje, dataHoje);
        }
        // Pagamentos are loaded with one DAO call per orçamento, so a result of 20 rows means 20
        // extra queries.
        for (Orcamento orcamento : orcamentos) {
            orcamento.setPagamentos(db.pagamentoDAO().get(orcamento.getId()));
        }
        // The total is posted through runOnUiThread so the TextView changes on the main thread
        // even when getItens runs on another thread; when there is no view, there is no TextView
        // to update.
        if (getView() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtTotalVendas.setText(Conversor
                            .doubleToReal(totalVendas, true));
                }
            });
        }
        return orcamentos;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity)getActivity()).useUpButton(false);
    }

    @Override
    public OrcamentoAdapter getAdapter(List<Orcamento> orcamentos) {
        return new OrcamentoAdapter(this, R.layout.orcamento_item_lista, orcamentos);
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        return new OrcamentoFragmento();
    }

    @Override
    public Boolean permiteNovoItem() {
        return true;
    }

    @Override
    public String mensagemNovoItem() {
        // Shown for the new-item action; the message says that a sync is needed before new
        // orçamentos can be created.
        return "É necessário realizar uma sincronia antes de criar novos orçamentos";
    }

    @Override
    public int limiteIntervaloBusca() {
        // Limit of 30 handed to the base class for the date search interval.
        return 30;
    }

    @Override
    public int getTextoListaVazia() {
        return R.string.lista_orcamentos_vazia;
    }

    @Override
    public void onDataSent(Object... dado) {

    }
}
