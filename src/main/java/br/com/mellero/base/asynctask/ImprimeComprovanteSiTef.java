/*
 * Prints SiTef card receipts on a background thread through ImpressoraActivity.imprimeBitmap, then
 * moves the payment or cancellation flow forward. A run with primeiraImpressao true prints the
 * internal copy when the session allows it. If a printer is configured and client-copy printing is
 * enabled, that run then asks whether to print the client copy. "Yes" starts a second task with
 * primeiraImpressao false, which prints the client copy and then finishes; "no" finishes at once.
 * The progress dialog lives on pagamentoSitefI and is shared across runs: onPreExecute creates or
 * reuses it, and onPostExecute dismisses it.
 */
package br.com.mellero.base.asynctask;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.R;
import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.bean.AbstractSessao;
import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.sitef.PagamentoSitefI;

public class ImprimeComprovanteSiTef extends AsyncTask<Void, Void, Void> {

    /**
     * Taken from pagamentoSitefI by a cast; it is used for resources, dialogs and the actual
     * printing.
     */
    private ImpressoraActivity activity;
    private PagamentoSitefI pagamentoSitefI;
    private String comprovanteInterno;
    private String comprovanteCliente;
    private String informacoesCancelamento;
    /**
     * True selects the internal copy plus the follow-up prompt; false selects the client copy and
     * always leads straight to finishing.
     */
    private Boolean primeiraImpressao;
    private Integer requestCode;
    private AbstractSessao sessao;
    /**
     * Chooses both the progress message and whether the flow ends in finalizaCancelamento or
     * finalizaProcesso.
     */
    private Boolean cancelamento;
    private String autorizacao;
    private String bandeira;
    private String adquirente;
    private String bandCnpj;
    private String nroDoc;

    /**
     * Constructor for payment flows; it delegates with cancelamento fixed to false.
     */
    public ImprimeComprovanteSiTef(PagamentoSitefI pagamentoSitefI, String comprovanteInterno, String comprovanteCliente,
                                   String informacoesCancelamento, Boolean primeiraImpressao, Integer requestCode, AbstractSessao sessao,
                                   String autorizacao, String bandeira, String adquirente, String bandCnpj, String nroDoc) {
        this(pagamentoSitefI, comprovanteInterno, comprovanteCliente, informacoesCancelamento, primeiraImpressao, requestCode, sessao, false,
                autorizacao, bandeira, adquirente, bandCnpj, nroDoc);
    }

    public ImprimeComprovanteSiTef(PagamentoSitefI pagamentoSitefI, String comprovanteInterno, String comprovanteCliente,
                                   String informacoesCancelamento, Boolean primeiraImpressao, Integer requestCode, AbstractSessao sessao,
                                   Boolean cancelamento, String autorizacao, String bandeira, String adquirente, String bandCnpj, String nroDoc) {
        this.pagamentoSitefI = pagamentoSitefI;
        // The cast throws ClassCastException unless the payment's activity is an
        // ImpressoraActivity.
        this.activity = (ImpressoraActivity) pagamentoSitefI.getActivity();
        this.comprovanteInterno = comprovanteInterno;
        this.comprovanteCliente = comprovanteCliente;
        this.informacoesCancelamento = informacoesCancelamento;
        this.primeiraImpressao = primeiraImpressao;
        this.requestCode = requestCode;
        this.sessao = sessao;
        this.cancelamento = cancelamento;
        this.autorizacao = autorizacao;
        this.bandeira = bandeira;
        this.adquirente = adquirente;
        this.bandCnpj = bandCnpj;
        this.nroDoc = nroDoc;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // With no printer (NENHUMA) no dialog is shown, doInBackground prints nothing, and
        // onPostExecute goes straight to finishing.
        if (this.sessao.getTipoImpressora(this.activity) != TipoImpressora.NENHUMA) {
            // A new dialog is built only when none exists or the current one is hidden; otherwise
            // the visible one is kept and only its message changes.
            if (this.pagamentoSitefI.getProgresso() == null || !this.pagamentoSitefI.getProgresso().isShowing()) {
                this.pagamentoSitefI.setProgresso(new ProgressDialog(this.activity));
                this.pagamentoSitefI.getProgresso().setIndeterminate(true);
                this.pagamentoSitefI.getProgresso().setCancelable(false);
                this.pagamentoSitefI.getProgresso().show();
            }

            // The wording depends on cancelamento, so cancellations and payments show different
            // texts.
            this.pagamentoSitefI.getProgresso()
                    .setMessage(this.activity.getResources().getString(
                            this.cancelamento ? R.string.mensagem_imprimindo_comprovante_sitef_cancelamento
                                    : R.string.mensagem_imprimindo_comprovante_sitef));
        }
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        if (this.sessao.getTipoImpressora(this.activity) != TipoImpressora.NENHUMA) {
            // Example: primeiraImpressao true with internal printing disabled fails this test and
            // also the else-if, so nothing is printed in this run, though the client-copy prompt
            // may still follow.
            if (this.primeiraImpressao && this.sessao.getImprimirComprovanteInternoSitef(this.pagamentoSitefI.getActivity())) {
                // A null receipt is skipped silently rather than sent to the printer.
                if (this.comprovanteInterno != null)
                    this.activity.imprimeBitmap(this.comprovanteInterno);
            } else if (!this.primeiraImpressao) {
                if (this.comprovanteCliente != null)
                    this.activity.imprimeBitmap(this.comprovanteCliente);
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // The dialog is closed before either the prompt appears or the flow is finished.
        if (this.pagamentoSitefI.getProgresso() != null && this.pagamentoSitefI.getProgresso().isShowing())
            this.pagamentoSitefI.getProgresso().dismiss();

        // Only a first run can prompt; a chained run always has primeiraImpressao false and falls
        // into the finishing branches, which ends the chain.
        if (this.primeiraImpressao && this.sessao.getTipoImpressora(this.activity) != TipoImpressora.NENHUMA &&
                this.sessao.getImprimirComprovanteClienteSitef(this.pagamentoSitefI.getActivity())) {

            AlertDialog.Builder alerta = new AlertDialog.Builder(this.activity);
            // A null internal receipt switches to a fixed message that reports the failure before
            // offering the client copy.
            alerta.setMessage(this.comprovanteInterno == null ? "Erro ao obter o comprovante interno. Deseja imprimir a via do cliente?" :
                    this.activity.getResources().getString(R.string.mensagem_impressao_via_cliente));

            alerta.setPositiveButton(R.string.botao_sim, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both branches chain a run with primeiraImpressao false. The cancellation
                    // branch uses the full constructor with true, and the other uses the short
                    // constructor, which defaults cancelamento to false.
                    if (ImprimeComprovanteSiTef.this.cancelamento) {
                        ImprimeComprovanteSiTef imprimeComprovanteSiTef = new ImprimeComprovanteSiTef(ImprimeComprovanteSiTef.this.pagamentoSitefI,
                                ImprimeComprovanteSiTef.this.comprovanteInterno, ImprimeComprovanteSiTef.this.comprovanteCliente,
                                ImprimeComprovanteSiTef.this.informacoesCancelamento, false, ImprimeComprovanteSiTef.this.requestCode,
                                ImprimeComprovanteSiTef.this.sessao, true, ImprimeComprovanteSiTef.this.autorizacao,
                                ImprimeComprovanteSiTef.this.bandeira, ImprimeComprovanteSiTef.this.adquirente,
                                ImprimeComprovanteSiTef.this.bandCnpj, ImprimeComprovanteSiTef.this.nroDoc);
                        imprimeComprovanteSiTef.execute();
                    } else {
                        ImprimeComprovanteSiTef imprimeComprovanteSiTef = new ImprimeComprovanteSiTef(ImprimeComprovanteSiTef.this.pagamentoSitefI,
                                ImprimeComprovanteSiTef.this.comprovanteInterno, ImprimeComprovanteSiTef.this.comprovanteCliente,
                                ImprimeComprovanteSiTef.this.informacoesCancelamento, false, ImprimeComprovanteSiTef.this.requestCode,
                                ImprimeComprovanteSiTef.this.sessao, ImprimeComprovanteSiTef.this.autorizacao, ImprimeComprovanteSiTef.this.bandeira,
                                ImprimeComprovanteSiTef.this.adquirente, ImprimeComprovanteSiTef.this.bandCnpj, ImprimeComprovanteSiTef.this.nroDoc);
                        imprimeComprovanteSiTef.execute();
                    }
                }
            });
            // Declining skips the client copy and finishes with the same arguments the chained run
            // would eventually use.
            alerta.setNegativeButton(R.string.botao_nao, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (ImprimeComprovanteSiTef.this.cancelamento)
                        ImprimeComprovanteSiTef.this.pagamentoSitefI.finalizaCancelamento(ImprimeComprovanteSiTef.this.comprovanteInterno);
                    else
                        ImprimeComprovanteSiTef.this.pagamentoSitefI.finalizaProcesso(ImprimeComprovanteSiTef.this.comprovanteInterno,
                                ImprimeComprovanteSiTef.this.informacoesCancelamento, ImprimeComprovanteSiTef.this.autorizacao,
                                ImprimeComprovanteSiTef.this.bandeira, ImprimeComprovanteSiTef.this.adquirente,
                                ImprimeComprovanteSiTef.this.bandCnpj, ImprimeComprovanteSiTef.this.nroDoc);
                }
            });
            // Making the dialog non-cancelable forces an answer through a button, so one of the
            // two finishing paths always runs.
            alerta.setCancelable(false);
            alerta.show();

        } else if (this.cancelamento)
            this.pagamentoSitefI.finalizaCancelamento(this.comprovanteInterno);

        else
            this.pagamentoSitefI.finalizaProcesso(this.comprovanteInterno, this.informacoesCancelamento,
                    this.autorizacao, this.bandeira, this.adquirente, this.bandCnpj, this.nroDoc);
    }


}
