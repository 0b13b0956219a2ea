/*
 * Starts printing an NFC-e or a receipt and chains the receipt prompts that follow. onPreExecute
 * updates the fragment's progress dialog if it is showing, or creates and shows a new one.
 * doInBackground records the requested type and posts activity.imprimeNfce to the UI thread,
 * passing true only for NFE. After an NFE, onPostExecute shows NomeReciboDialog if receipts are
 * enabled. After a customer receipt, if internal receipts are also enabled, it asks whether to
 * print the internal copy. It then closes the progress dialog.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.impressao.TipoImpressao;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.dialog.NomeReciboDialog;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoRecibo;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class IniciaImpressao extends AsyncTask<TipoImpressao, Void, Boolean> {
	
	private OrcamentoFragmento orcamentoFragmento;
	private DrawerActivity activity;
	/**
	 * Set in doInBackground and read in onPostExecute to choose the follow-up prompt.
	 */
	private TipoImpressao tipoImpressao; 
	
	public IniciaImpressao(DrawerActivity activity, OrcamentoFragmento orcamentoFragmento) {
		this.orcamentoFragmento = orcamentoFragmento;
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		if(orcamentoFragmento.getProgresso() != null && orcamentoFragmento.getProgresso().isShowing()) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					orcamentoFragmento.getProgresso().setMessage(activity
							.getResources().getString(R.string.mensagem_imprimindo));
					orcamentoFragmento.getProgresso().setCancelable(false);
				}
			});
		}
		else {
			orcamentoFragmento.setProgresso(new ProgressDialog(activity));
			orcamentoFragmento.getProgresso().setMessage(activity.getResources()
					.getString(R.string.mensagem_imprimindo));
			orcamentoFragmento.getProgresso().setCancelable(false);
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					orcamentoFragmento.getProgresso().show();
				}
			});
		}
	}

	@Override
	protected Boolean doInBackground(TipoImpressao... impressaoNfce) {
		tipoImpressao = impressaoNfce[0];
		// Printing is posted to the UI thread, so this returns true at once without waiting for
		// the print.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				activity.imprimeNfce(tipoImpressao == TipoImpressao.NFE);
			}
		});
		return true;
	}
	
	@Override
    protected void onPostExecute(Boolean impressaoNfce) {
		super.onPostExecute(impressaoNfce);
		
		if(SessaoPdv.getComprovanteHabilitado(activity)) {
			if(tipoImpressao == TipoImpressao.NFE) {
				new NomeReciboDialog(orcamentoFragmento, false).show();
			}
			else if(SessaoPdv.getImprimirReciboInterno(activity) && tipoImpressao == TipoImpressao.RECIBO_CLIENTE) {
				final AlertDialog.Builder alerta = new AlertDialog.Builder(activity);
				alerta.setTitle(R.string.titulo_confirmar);
				alerta.setMessage(R.string.mensagem_impressao_comprovante_cliente);
				alerta.setPositiveButton(R.string.botao_sim, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The internal copy's layout is built first (second argument false) and
						// then printed as RECIBO_INTERNO. That type matches neither branch above,
						// so the prompting stops there.
						final LayoutImpressaoRecibo layoutImpressaoRecibo = new LayoutImpressaoRecibo(activity, false);
						layoutImpressaoRecibo.criaPrimeiraParte(orcamentoFragmento.getOrcamento());
						new IniciaImpressao(activity, orcamentoFragmento).execute(TipoImpressao.RECIBO_INTERNO);
					}
				});
				alerta.setNegativeButton(R.string.botao_nao, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				alerta.setCancelable(false);
				// The alert is posted to this thread's Handler 50 ms later rather than shown
				// immediately.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						alerta.show();
					}
				}, 50);
			}
		}
		// Runs in every branch, before the delayed alert or the receipt dialog is answered.
		orcamentoFragmento.fechaProgresso();
	}
}
