/*
 * Lists card payments from the local Room database and applies the results of SiTef card
 * operations to one selected payment. Rows come from getPagamentosCartao and are drawn by
 * PagamentoCancelamentosAdapter. pagamentoCartaoAtual must be set through setPagamentoCartaoAtual
 * before finalizaProcesso or finalizaCancelamento runs, because both callbacks dereference it,
 * change it, save it with the payment DAO and then refresh the adapter. The progress dialog and
 * request code exist only to satisfy PagamentoSitefI: the request code is always 0, and its setter
 * discards the value.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.PagamentoCancelamentosAdapter;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.Date;
import java.util.List;

public class ListaPagamentoFragmento extends FragmentoAbstratoListaBusca<Pagamento> implements PagamentoSitefI {

    private ProgressDialog progressDialog;
    /**
     * Payment that the next SiTef callback will update; it stays null until
     * setPagamentoCartaoAtual is called.
     */
    private Pagamento pagamentoCartaoAtual;

    public ListaPagamentoFragmento() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean yields false when the "selecao" key is absent, so selection mode turns on
            // only when the caller passes true explicitly.
            Boolean selecao = getArguments().getBoolean("selecao");
            if (selecao != null && selecao)
                setFragmentoSelecao(selecao);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host activity is a DrawerActivity; the up button is shown in selection mode
        // and hidden otherwise.
        if (getFragmentoSelecao())
            ((DrawerActivity) getActivity()).useUpButton(true);
        else
            ((DrawerActivity) getActivity()).useUpButton(false);
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_lista_pagamentos;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<Pagamento> getItens(final String termo, String dataInicial, String dataFinal, int aPartir) {
        // The search term, date range and offset are all ignored, so each call returns the full
        // list of card payments.
        List<Pagamento> pagamentos = DatabaseRoom.getDatabase(getActivity())
                .pagamentoDAO().getPagamentosCartao();
        return pagamentos;
    }

    @Override
    public PagamentoCancelamentosAdapter getAdapter(List<Pagamento> itens) {
        return new PagamentoCancelamentosAdapter(this, R.layout.pagamento_item_lista_cancelamento, itens);
    }

    @Override
    public Boolean permiteNovoItem() {
        return false;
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
        return R.string.lista_pagamentos_vazia;
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        return null;
    }

    @Override
    public ProgressDialog getProgresso() {
        return progressDialog;
    }

    @Override
    public void setProgresso(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public int getCodigoRequisicao() {
        return 0;
    }

    @Override
    public void setCodigoRequisicao(int codigo) {
    }

    @Override
    public void finalizaProcesso(String comprovantePagamento, String informacoesCancelamento, String autorizacao,
                                 final String bandeira, final String adquirente, final String bandCnpj, final String nroDoc) {
        // A null receipt is treated as no result, and the payment is left unchanged and unsaved;
        // any non-null receipt marks it CONFIRMADO.
        if(comprovantePagamento != null){
            pagamentoCartaoAtual.setComprovante(comprovantePagamento);
            pagamentoCartaoAtual.setBandCnpj(bandCnpj);
            pagamentoCartaoAtual.setAdquirente(adquirente);
            pagamentoCartaoAtual.setBandeira(bandeira);
            pagamentoCartaoAtual.setNroDoc(nroDoc);
            // Date and time are taken from two separate new Date() calls and stored in two fields.
            pagamentoCartaoAtual.setData(Conversor.getDataHoraFormatada(new Date()));
            pagamentoCartaoAtual.setHora(Conversor.getHoraFormatada(new Date()));
            pagamentoCartaoAtual.setStatus("CONFIRMADO");

            // The update is saved before the adapter is notified, so the redrawn row reflects the
            // stored status.
            DatabaseRoom.getDatabase(getContext()).pagamentoDAO().update(pagamentoCartaoAtual);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void finalizaCancelamento(String comprovanteCancelamento) {
        pagamentoCartaoAtual.setStatus("CANCELADO");
        // The cancellation receipt is appended after a separator instead of replacing the
        // original, so receipt "A" followed by cancellation "B" is stored as "A\n///////\nB".
        pagamentoCartaoAtual.setComprovante(pagamentoCartaoAtual.getComprovante()+"\n///////\n"+comprovanteCancelamento);
        DatabaseRoom.getDatabase(getContext()).pagamentoDAO().update(pagamentoCartaoAtual);
        getAdapter().notifyDataSetChanged();
    }

    public Pagamento getPagamentoCartaoAtual() {
        return pagamentoCartaoAtual;
    }

    /**
     * Must be called before a SiTef operation reports back, so the callbacks know which payment to
     * update.
     */
    public void setPagamentoCartaoAtual(Pagamento pagamentoCartaoAtual) {
        this.pagamentoCartaoAtual = pagamentoCartaoAtual;
    }
}
