/*
 * Prints a payment receipt text on the session's printer and then offers one second copy. When the
 * printer type is NENHUMA, nothing is printed, no progress is shown and finalizaProcesso runs
 * directly. After a first print, a yes/no dialog either starts a new instance with
 * primeiraImpressao set to false, which skips the offer, or calls finalizaProcesso. Every path
 * ends in finalizaProcesso, either directly or through the dialog.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class ImprimeComprovanteVeroUp extends AsyncTask<Void, Void, Void> {
	
	private DrawerActivity activity;
	private OrcamentoFragmento orcamentoFragmento;
	private String comprovante;
	private Boolean primeiraImpressao;
	/**
	 * Not used for printing; it is only passed on to the second-copy task.
	 */
	private Integer requestCode;
	
	public ImprimeComprovanteVeroUp(OrcamentoFragmento orcamentoFragmento, String comprovante, Boolean primeiraImpressao, Integer requestCode) {
		this.orcamentoFragmento = orcamentoFragmento;
		this.activity = (DrawerActivity)orcamentoFragmento.getActivity();
		this.comprovante = comprovante;
		this.primeiraImpressao = primeiraImpressao;
		this.requestCode = requestCode;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		if(SessaoPdv.getInstance().getTipoImpressora(activity) != TipoImpressora.NENHUMA) {
			// An open progress dialog is reused and only its message changes, so a dialog left
			// open by an earlier step stays on screen.
			if(orcamentoFragmento.getProgresso() == null || !orcamentoFragmento.getProgresso().isShowing()) {
				orcamentoFragmento.setProgresso(new ProgressDialog(activity));
				orcamentoFragmento.getProgresso().setIndeterminate(true);
				orcamentoFragmento.getProgresso().setCancelable(false);
				orcamentoFragmento.getProgresso().show();
			}
			orcamentoFragmento.getProgresso().setMessage(activity.getResources()
					.getString(R.string.mensagem_imprimindo_comprovante_vero));
		}
	}

	@Override
	protected Void doInBackground(Void... voids) {
		// The printer type is checked again here because onPreExecute's check only controls the
		// progress dialog.
		if(SessaoPdv.getInstance().getTipoImpressora(activity) != TipoImpressora.NENHUMA) {
			activity.imprimeTexto(comprovante);
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void aVoid) {
		super.onPostExecute(aVoid);
		
		if(orcamentoFragmento.getProgresso() != null && orcamentoFragmento.getProgresso().isShowing()) {
			orcamentoFragmento.getProgresso().dismiss();
		}
		
		if(primeiraImpressao && SessaoPdv.getInstance().getTipoImpressora(activity) != TipoImpressora.NENHUMA) {
			AlertDialog.Builder alerta = new AlertDialog.Builder(activity);
			alerta.setMessage(R.string.mensagem_impressao_segunda_via);
			alerta.setPositiveButton(R.string.botao_sim, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Passing false means the copy's onPostExecute goes straight to
					// finalizaProcesso, so at most two prints happen.
					new ImprimeComprovanteVeroUp(orcamentoFragmento, comprovante, false, requestCode).execute();
				}
			});
			alerta.setNegativeButton(R.string.botao_nao, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					orcamentoFragmento.finalizaProcesso();
				}
			});
			alerta.setCancelable(false);
			alerta.show();
		}
		else {
			orcamentoFragmento.finalizaProcesso();
		}
	}
}
