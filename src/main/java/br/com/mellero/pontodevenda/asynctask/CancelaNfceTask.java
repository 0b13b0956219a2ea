/*
 * Requests cancellation of a sale's NFC-e from the state tax service and, when it is accepted,
 * returns the sold quantities to stock. onPreExecute opens the database and shows a blocking
 * progress dialog stored on the fragment. doInBackground builds, signs, logs and sends the
 * cancellation event, then saves the process record, a stock entry movement with one item per
 * product and the raised product quantities. onPostExecute closes the dialog and, on success,
 * saves the sale's cancelled flag and updates the screen. The activity supplies the private key,
 * certificate and SSL context used for signing and transport.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.nfe.api.Endpoint;
import br.com.mellero.nfe.parametro.UF;
import br.com.mellero.nfe.schema.Uf;
import br.com.mellero.nfe.util.SefazUtil;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.servico.MovimentoEstoqueServico;
import br.com.mellero.pontodevenda.util.NfceUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CancelaNfceTask extends AsyncTask<String, Void, Boolean> {
	
	private DrawerActivity activity;
	private Orcamento orcamento;
	private OrcamentoFragmento orcamentoFragmento;
	/**
	 * Assigned in onPreExecute and read by doInBackground and onPostExecute, so the task must be
	 * started through execute for it to be set.
	 */
	private DatabaseRoom db;
	
	public CancelaNfceTask(DrawerActivity activity, Orcamento orcamento, OrcamentoFragmento orcamentoFragmento) {
		this.activity = activity;
		this.orcamento = orcamento;
		this.orcamentoFragmento = orcamentoFragmento;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		db = DatabaseRoom.getDatabase(activity);
		
		// The dialog is kept on the fragment, so this task's onPostExecute and other tasks that
		// use the fragment's progress dialog can reach the same instance.
		orcamentoFragmento.setProgresso(new ProgressDialog(activity));
		orcamentoFragmento.getProgresso().setMessage(activity.getResources().getString(R.string.mensagem_cancelando_nfce));
		orcamentoFragmento.getProgresso().setIndeterminate(true);
		orcamentoFragmento.getProgresso().setCancelable(false);
		orcamentoFragmento.getProgresso().show();
	}

	@Override
	protected Boolean doInBackground(String... strings) {
		try {
			// The NFC-e is found by the sale id and its process record by the NFC-e id; if either
			// is missing, the resulting NullPointerException is handled by the catch below.
			NFCE nfce = db.nfceDAO().get(orcamento.getId());
			NfceProcessos nfceProcessos = db.nfceProcessosDAO().get(nfce.getId());
			// The event XML takes the company's state code, the access key, the authorization
			// protocol, the session environment, the CNPJ reduced to digits and the current
			// timestamp.
			String xml = XmlUtil.getXmlCancelamento(UF.getCodigo(db.empresaDAO().get().getUf()),
                nfceProcessos.getChNfe(), nfceProcessos.getNProt(), SessaoPdv.getAmbiente(activity),
                Conversor.getSomenteNumeros(db.empresaDAO().get().getCnpj()), XmlUtil.getDataNfe());
            // The access key is passed with the XML so the signature can reference the event.
            xml = SefazUtil.assina(nfceProcessos.getChNfe(), xml, activity.getPrivateKey(), activity.getCertificadoString());

            XmlUtil.writeToFile("requestCancelamento", xml);
			
			String[] respostaSefaz = NfceUtil.requestSefaz(activity, Uf.fromValue(db.empresaDAO().get().getUf()),
					SessaoPdv.getAmbiente(activity), Endpoint.CANCELAMENTO, xml, activity.getSslContext());
			
			// The first element of the reply is the status text. It is set on the record even when
			// the request is rejected, but the record is only saved in the accepted branch.
			if(respostaSefaz != null && respostaSefaz[0] != null) {
				nfceProcessos.setXMotivo(respostaSefaz[0]);
			}
			
			// Only a reply whose status text contains "vinculado" counts as accepted. A null
			// status text makes contains throw, which ends in the catch with the generic message.
			if(respostaSefaz != null && respostaSefaz[0].contains("vinculado")) {
				//salva xml de cancelamento
                String xmlFinal = XmlUtil.criaXmlSalvamento(xml, respostaSefaz[1], Endpoint.CANCELAMENTO);
                XmlUtil.writeToFile(nfceProcessos.getChNfe() + "-cancelamento", xmlFinal);
				
				// Only set in memory here; the sale is written to the database in onPostExecute,
				// on the main thread.
				orcamento.setCancelada(1);
				nfceProcessos.setArqXmlPedCancel(xml);
				db.nfceProcessosDAO().update(nfceProcessos);
				// A null next id means the table is empty, so numbering starts at 1.
				Integer proximoIdMovimentoEstoque = db.movimentoEstoqueDAO().getProximoId();
				if(proximoIdMovimentoEstoque == null) {
					proximoIdMovimentoEstoque = 1;
				}
				
				MovimentoEstoque movimentoEstoque = new MovimentoEstoque();
				movimentoEstoque.setId(proximoIdMovimentoEstoque);
				movimentoEstoque.setDataHora(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
				movimentoEstoque.setIdVendedor(SessaoPdv.getInstance().getUsuario().getNumero());
				// Entry type because the cancelled goods return to stock.
				movimentoEstoque.setTipo(TipoMovimentoEstoque.ENTRADA.getCodigo());
				movimentoEstoque.setSubTipo(3);
				movimentoEstoque.setTotalCusto(orcamento.getTotal());
				
				// Item ids are assigned one after another from this value, e.g. a next id of 10
				// with three products gives 10, 11 and 12.
				Integer proximoIdItemMovimento = db.movimentoEstoqueItemDAO().getProximoId();
				if(proximoIdItemMovimento == null) {
					proximoIdItemMovimento = 1;
				}
				//para cada produto do orcamento 
				for (ProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
					// The product is read again from the database, so the increase starts from the
					// stored quantity, e.g. 5 in stock plus 2 sold becomes 7.
					Produto produto = db.produtoDao().buscaPorId(produtoOrcamento.getProduto().getId());
					MovimentoEstoqueItem movimentoEstoqueItem = MovimentoEstoqueServico
							.converteProdutoOrcamentoParaMovimentoEstoque(produtoOrcamento,
									TipoMovimentoEstoque.getTipoMovimentoEstoque(movimentoEstoque.getTipo()));
					movimentoEstoqueItem.setId(proximoIdItemMovimento);
					movimentoEstoqueItem.setQuantidade(produtoOrcamento.getQuantidade());
					movimentoEstoqueItem.setIdMovimentoEstoque(movimentoEstoque.getId());
					movimentoEstoque.getItensMovimentoEstoque().add(movimentoEstoqueItem);
					produto.setQuantidade(produto.getQuantidade() + produtoOrcamento.getQuantidade());
					db.produtoDao().update(produto);
					proximoIdItemMovimento++;
				}

				// The header is inserted before its items, which carry its id.
				db.movimentoEstoqueDAO().insert(movimentoEstoque);
				db.movimentoEstoqueItemDAO().insertAll(movimentoEstoque.getItensMovimentoEstoque());
				
				return true;
			}
			else {
				// The extra hint is added only when the reply mentions "Duplicidade"; a null reply
				// shows the plain message.
				mostraMensagemErroCancelamento((respostaSefaz != null && respostaSefaz[0].contains("Duplicidade"))?true:false);
				return false;
			}
		}
		catch (NullPointerException e) {
			mostraMensagemErroCancelamento(false);
			LogUtil.logaErro(Log.getStackTraceString(e), "2.3.1");
			return false;
		}
		
	}
	
	/**
	 * Called from doInBackground, so the dialog is built here but shown through runOnUiThread.
	 */
	private void mostraMensagemErroCancelamento(boolean duplicidade){
		String mensagemErro = "Não foi possível solicitar o cancelamento à Secretaria da Fazenda.";
		if(duplicidade){
			mensagemErro += " É possível que a NFC-e já tenha sido cancelada.";
		}
		
		final AlertDialog.Builder alerta = new AlertDialog.Builder(activity);
		alerta.setTitle(R.string.titulo_erro);
		alerta.setMessage(mensagemErro);
		alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alerta.setCancelable(false);
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				alerta.show();
			}
		});
	}
	
	@Override
    protected void onPostExecute(Boolean retorno) {
		super.onPostExecute(retorno);
		
		if(orcamentoFragmento.getProgresso() != null && orcamentoFragmento.getProgresso().isShowing()) {
			orcamentoFragmento.getProgresso().dismiss();
		}
		
		// On failure a toast appears in addition to the error dialog that doInBackground already
		// queued.
		if(!retorno){
			Toast.makeText(activity, "Falha", Toast.LENGTH_LONG).show();
		}
		else{
			// Saves the cancelled flag set during doInBackground, and only after the stock records
			// were written.
			db.orcamentoDao().update(orcamento); 
			activity.trocaTitulo("Venda cancelada");
			activity.invalidateOptionsMenu();
		}
	}
}
