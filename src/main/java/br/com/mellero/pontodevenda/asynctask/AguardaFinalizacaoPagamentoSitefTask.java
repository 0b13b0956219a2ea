/*
 * Hands a SiTef payment off to TefUtil.processaPagamentoSiTef and, before that, may show a
 * progress dialog. onPreExecute measures how long ago the last SiTef transaction recorded in
 * Sessao happened and looks at the payment stage to decide whether the dialog is needed.
 * doInBackground does no work, so the task runs the dialog step and then the hand-off on the UI
 * thread, in that order.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import br.com.mellero.base.erro.Log;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.util.TefUtil;

import java.util.Date;

public class AguardaFinalizacaoPagamentoSitefTask extends AsyncTask<Void, Void, Boolean> {

    private PagamentoSitefI pagamentoSitefI;

    private Pagamento pagamento;
    private int codigoRequisicao;
    /**
     * Milliseconds between now and the last SiTef transaction in Sessao, or 0 when none is
     * recorded; set by calculaDiferenca before onPreExecute reads it.
     */
    private long diferenca;

    public AguardaFinalizacaoPagamentoSitefTask(PagamentoSitefI pagamentoSitefI,
                                                Pagamento pagamento, int codigoRequisicao) {
        super();
        this.pagamentoSitefI = pagamentoSitefI;
        this.pagamento = pagamento;
        this.codigoRequisicao = codigoRequisicao;
    }

    @SuppressWarnings("deprecation")
    private void calculaDiferenca() {
        Date agora = new Date();
        Date ultimaTransacao = Sessao.getDataUltimaTransacaoSitef();
        if(ultimaTransacao != null) {
            diferenca = agora.getTime() - ultimaTransacao.getTime();
        } else {
            diferenca = 0;
        }
        Log.i("SITEFLOGICBOX", "DIFERENÇA: "+diferenca);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        calculaDiferenca();
        // The dialog is shown when the payment stage is above zero, or when the stage is zero or
        // below and the last transaction was 1 to 9999 ms ago. For example, stage 0 and 4000 ms
        // shows it, stage 0 and 15000 ms returns with no dialog, and stage 0 with no transaction
        // logs and skips it.
        if(Sessao.getEstagioPagamento() > 0 || diferenca > 0) {
            if(Sessao.getEstagioPagamento() <= 0 && (diferenca >= 10000 || diferenca <= -10000)) {
                return;
            }
            // An existing dialog that is still showing is reused and only gets the new message, so
            // two dialogs are never stacked.
            if(pagamentoSitefI.getProgresso() == null || !pagamentoSitefI.getProgresso().isShowing()) {
                pagamentoSitefI.setProgresso(new ProgressDialog(pagamentoSitefI.getActivity()));
                pagamentoSitefI.getProgresso().setCancelable(false);
                pagamentoSitefI.getProgresso().show();
            }
            pagamentoSitefI.getProgresso().setMessage("Iniciando pagamento");
        } else {
            Log.i("SITEFLOGICBOX", "ULTIMA TRANSACAO NULA");
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // No background work; returning lets onPostExecute run next on the UI thread.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Runs whether or not a dialog was shown or the early return was taken.
        TefUtil.processaPagamentoSiTef(pagamentoSitefI, pagamento, codigoRequisicao);
    }
}
