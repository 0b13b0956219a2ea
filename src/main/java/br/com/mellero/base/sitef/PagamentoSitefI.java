/*
 * Declares what a payment caller must expose: its Activity, a stored progress dialog and request
 * code, and two methods that take the outcome of a completed or cancelled operation.
 */
package br.com.mellero.base.sitef;

import android.app.Activity;
import android.app.ProgressDialog;

public interface PagamentoSitefI {

	void finalizaCancelamento(String mensagem);
	void finalizaProcesso(String codigoResposta, String mensagem, String comprovante, String via, String bin, String rede, String nsuChipcard);
	void setProgresso(ProgressDialog progresso);
	ProgressDialog getProgresso();
	int getCodigoRequisicao();
	void setCodigoRequisicao(int codigo);
    public Activity getActivity();

}
