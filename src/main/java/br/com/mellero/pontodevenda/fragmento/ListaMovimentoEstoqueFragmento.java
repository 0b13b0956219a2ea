/*
 * Lists stock movements searched by term, with MovimentoEstoqueFragmento as the add screen.
 * onCreate turns on selection mode when the arguments carry selecao set to true, and onResume
 * shows the up button only in that mode. getItens sends the term and the aPartir value to the
 * movement DAO, and getAdapter binds the resulting rows to the movement row layout.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.MovimentoEstoqueAdapter;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.List;

public class ListaMovimentoEstoqueFragmento extends FragmentoAbstratoListaBusca<MovimentoEstoque> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false for a missing key, so selection mode stays off unless the
            // caller set it to true.
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao) {
                setFragmentoSelecao(selecao);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getFragmentoSelecao()) {
            ((DrawerActivity)getActivity()).useUpButton(true);
        } else {
            ((DrawerActivity)getActivity()).useUpButton(false);
        }
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_movimentos_estoque;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<MovimentoEstoque> getItens(String termo, String dataInicial, String dataFinal, int aPartir) {
        List<MovimentoEstoque> movimentos;
        // The date range is not passed on; the query depends on the term and aPartir alone.
        movimentos = DatabaseRoom.getDatabase(getActivity())
                .movimentoEstoqueDAO().buscaMovimentos(termo, aPartir);
        return movimentos;
    }

    @Override
    public MovimentoEstoqueAdapter getAdapter(List<MovimentoEstoque> movimentosEstoque) {
        return new MovimentoEstoqueAdapter(this, R.layout.movimento_estoque_item_lista, movimentosEstoque);
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        // Each call returns a fresh MovimentoEstoqueFragmento for adding a movement.
        return new MovimentoEstoqueFragmento();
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
        return R.string.lista_movimento_estoque_vazia;
    }

}
