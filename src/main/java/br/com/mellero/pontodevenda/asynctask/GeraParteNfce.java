/*
 * Builds one of two parts of the NFC-e print layout off the main thread. The first integer
 * argument chooses the part: 1 builds the first part, and 2 builds the second part and then starts
 * printing. Printing runs as an IniciaImpressao on the activity's pool, either directly or after a
 * yes/no dialog when perguntarParaImprimir is true. After part 2, the print menu's spinner is
 * cleared if the sale is not being edited; if it is being edited and receipts are disabled, a
 * fresh OrcamentoFragmento replaces the current one.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.impressao.TipoImpressao;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoProdutos;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class GeraParteNfce extends AsyncTask<Integer, Void, Void> {
	
	private DrawerActivity activity;
	private OrcamentoFragmento orcamentoFragmento;
	private LayoutImpressaoProdutos layoutImpressaoProdutos;
	private Boolean perguntarParaImprimir;
	
	/**
	 * Without the flag, printing starts without asking.
	 */
	public GeraParteNfce(OrcamentoFragmento orcamentoFragmento, LayoutImpressaoProdutos layoutImpressaoProdutos) {
		this(orcamentoFragmento, layoutImpressaoProdutos, false);
	}
	
	public GeraParteNfce(OrcamentoFragmento orcamentoFragmento, LayoutImpressaoProdutos layoutImpressaoProdutos, Boolean perguntarParaImprimir) {
		this.orcamentoFragmento = orcamentoFragmento;
		// The activity comes from the fragment, so the fragment must be attached when the task is
		// created.
		this.activity = (DrawerActivity)orcamentoFragmento.getActivity();
		this.layoutImpressaoProdutos = layoutImpressaoProdutos;
		this.perguntarParaImprimir = perguntarParaImprimir;
	}
	
	@Override
	protected Void doInBackground(Integer... ints) {
		try {
			// Any other value does nothing. An empty argument array throws, and the exception is
			// handled by the catch below.
			switch (ints[0]) {
				case 1:
					layoutImpressaoProdutos.criaPrimeiraParte(orcamentoFragmento.getNfceCompleta());
					break;
				case 2:
					layoutImpressaoProdutos.criaSegundaParte(orcamentoFragmento.getNfceCompleta());
					if(perguntarParaImprimir) {
						final AlertDialog.Builder alerta = new AlertDialog.Builder(activity);
						alerta.setTitle(R.string.titulo_confirmar);
						alerta.setMessage(R.string.mensagem_impressao_nfce);
						alerta.setPositiveButton(R.string.botao_sim, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								new IniciaImpressao(activity, orcamentoFragmento).executeOnExecutor(activity.getPool(), TipoImpressao.NFE);
							}
						});
						alerta.setNegativeButton(R.string.botao_nao, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Declining leaves the layout built but not printed and only
								// closes the shared progress dialog.
								orcamentoFragmento.fechaProgresso();
							}
						});
						alerta.setCancelable(false);

						// The dialog is built on the background thread but must be shown on the UI
						// thread.
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								alerta.show();
							}
						});
					}
					else {
						new IniciaImpressao(activity, orcamentoFragmento).executeOnExecutor(activity.getPool(), TipoImpressao.NFE);
					}
					
					// This runs right after printing is queued or the dialog is posted, without
					// waiting for the user's answer.
					if(!orcamentoFragmento.getOrcamento().getEditando().get()) {
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								orcamentoFragmento.getMenuImprimir().setActionView(null);
							}
						});
					}
					else if(!SessaoPdv.getComprovanteHabilitado(activity)) {
						Util.trocaFragmento(activity, new OrcamentoFragmento(), null, false);
					}
					break;
				default:
					break;
			}
		} 
		catch (Exception e) {
			LogUtil.logaErro(e.getMessage(), "2.3.1");
			e.printStackTrace();
		}
		return null;
	}
}
