/*
 * Lists suppliers for browsing or, when opened with the selection argument, for picking one and
 * handing it back to a waiting fragment. onCreate applies the selection flag and reads the session
 * user's number before calling super.onCreate, so the flag is in place before the base class runs
 * its own creation. getItens searches by term through the supplier DAO and logs how long the query
 * took. getTitulo, onResume and getFragmentoAdicionar each switch between browse and selection
 * behaviour on that same flag.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.FornecedorAdapter;
import br.com.mellero.pontodevenda.bean.Fornecedor;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.util.Date;
import java.util.List;

public class ListaFornecedorFragmento extends FragmentoAbstratoListaBusca<Fornecedor> {
    private Fornecedor cliente;
    private Integer vendedor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao) {
                setFragmentoSelecao(selecao);
            }
        }
        SessaoPdv.getInstance();
        // This needs a current session user, because the result of getUsuario() is dereferenced
        // without a check.
        vendedor = SessaoPdv.getUsuario().getNumero();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity)getActivity()).useUpButton(getFragmentoSelecao());
    }

    @Override
    public int getTitulo() {
        return getFragmentoSelecao() ?
                R.string.titulo_selecao_fornecedor : R.string.titulo_fornecedores;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<Fornecedor> getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
        long inicio = new Date().getTime();
        // LogUtil receives the elapsed milliseconds since inicio and the number of rows found; the
        // date range and aPartir are not passed to the query.
        List<Fornecedor> clientes = DatabaseRoom.getDatabase(getActivity())
                .fornecedorDAO().pesquisaClientes(termo);
        LogUtil.logaTempo(inicio, clientes.size(), "fornecedores", "2.3.1");
        return clientes;
    }

    @Override
    public FornecedorAdapter getAdapter(List<Fornecedor> clientes) {
        return new FornecedorAdapter(this, R.layout.fornecedor_item_lista, clientes);
    }

    @Override
    public Boolean permiteNovoItem() {
        return true;
    }

    @Override
    public String mensagemNovoItem() {
        return "";
    }

    @Override
    public int limiteIntervaloBusca() {
        return 0;
    }

    @Override
    public int getTextoListaVazia() {
        return R.string.lista_fornecedores_vazia;
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        // In selection mode no add screen is returned; otherwise each call creates a new
        // FornecedorFragmento.
        return getFragmentoSelecao() ? null : new FornecedorFragmento();
    }

    public Fornecedor getCliente() {
        return cliente;
    }

    public void setCliente(Fornecedor cliente) {
        this.cliente = cliente;
    }

    @Override
    public void onDataSent(Object... dado) {
        // Only the first argument is read, so callers must pass at least one value. A Fornecedor
        // is forwarded to the return fragment and this list is popped off the back stack, which
        // goes back to the caller; any other value, or a missing return fragment, is ignored.
        if (dado[0] instanceof Fornecedor && getFragmentoRetorno() != null) {
            getFragmentoRetorno().onDataSent(dado[0]);
            getFragmentManager().popBackStack();
        }
    }
}
