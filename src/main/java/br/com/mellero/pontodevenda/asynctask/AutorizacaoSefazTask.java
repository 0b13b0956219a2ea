/*
 * Requests authorization of the NFC-e for the order held by OrcamentoFragmento and stores the
 * outcome. onPreExecute shows a progress dialog. doInBackground loads products, builds the
 * envelope with NfceServico, adds the QR code, signs the XML, sends it to the authorization
 * endpoint and then either saves the result and advances the note number, or posts an error
 * dialog. Results pass through the fragment's setters (EnviNFe, NfceCompleta, NfceProcessos,
 * NfceDados), which the GeraParteNfce print tasks and later screens read. The order's editing flag
 * picks between a new sale and resending an already saved order.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.api.Endpoint;
import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.schema.Uf;
import br.com.mellero.nfe.util.SefazUtil;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.NfceDados;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.servico.NfceServico;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoProdutos;
import br.com.mellero.pontodevenda.util.NfceUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public class AutorizacaoSefazTask extends AsyncTask<String, Void, Boolean> {
    private DatabaseRoom db;
    private DrawerActivity activity;
    private Boolean imprimir;
    private Boolean perguntarParaImprimir;
    /**
     * Epoch milliseconds: inicio is when the task started and tempo is the start of the step
     * currently being timed by logaDuracao.
     */
    long inicio;
    long tempo;
    /**
     * Timing lines gathered by logaDuracao; onPostExecute shows them in a dialog when imprimir is
     * false.
     */
    private String mensagemDuracoes = "";
    private Orcamento orcamento;
    private OrcamentoFragmento orcamentoFragmento;

    /**
     * Reads the activity, cast to DrawerActivity, and the order from the fragment at construction
     * time, so the fragment needs its activity when the task is created.
     */
    public AutorizacaoSefazTask(OrcamentoFragmento orcamentoFragmento, Boolean imprimir,
                                Boolean perguntarParaImprimir) {
        this.orcamentoFragmento = orcamentoFragmento;
        this.activity = (DrawerActivity) orcamentoFragmento.getActivity();
        this.orcamento = orcamentoFragmento.getOrcamento();
        this.db = DatabaseRoom.getDatabase(activity);
        this.imprimir = imprimir;
        this.perguntarParaImprimir = perguntarParaImprimir;
    }

    @SuppressWarnings("deprecation")
    private void logaDuracao(String mensagem) {
        long agora = new Date().getTime();
        mensagemDuracoes += (agora - tempo) + " - " + mensagem + "\n";
        tempo = agora;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        inicio = new Date().getTime();
        tempo = inicio;
        orcamentoFragmento.setProgresso(new ProgressDialog(activity));
        orcamentoFragmento.getProgresso().setMessage(activity.getResources().getString(R.string.mensagem_autorizando_nfce));
        orcamentoFragmento.getProgresso().setIndeterminate(true);
        orcamentoFragmento.getProgresso().setCancelable(false);
        orcamentoFragmento.getProgresso().show();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Fills each order line with its product row, looked up by code, before the XML is built
        // from the order.
        for(ProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
            produtoOrcamento.setProduto(db.produtoDao().buscaPorCodigo(
                    produtoOrcamento.getCodigoProduto()));
        }
        NfceServico nfceServico = new NfceServico();
        // A new sale takes its number and series from SessaoPdv; a saved order reuses those stored
        // in the fragment's NfceDados so it is resent under the same identification.
        Integer numeroNfce = orcamento.getEditando().get() ?
                SessaoPdv.getNumeroNfce(activity) :
                orcamentoFragmento.getNfceDados().getIdeNnf();
        Integer serieNfce = orcamento.getEditando().get() ?
                SessaoPdv.getSerieNfce(activity) :
                orcamentoFragmento.getNfceDados().getIdeSerie();
        String versao = Util.getVersaoApp(activity);
        // strings[0] and strings[1] are the recipient's CPF/CNPJ and name, as copied into
        // NfceDados below, so callers must pass both.
        orcamentoFragmento.setEnviNFe(nfceServico.getXmlOrcamento(activity,
                numeroNfce, serieNfce, orcamento,
                db.empresaDAO().get(), strings[0], strings[1], versao, null));
        try {
            // Serialized before the QR code exists, so this text still lacks the supplementary
            // block that is spliced in further down.
            String xml = XmlUtil.objectToXml(orcamentoFragmento.getEnviNFe());
            Empresa empresa = db.empresaDAO().get();
            String urlConsulta = null;
            String urlChave = null;
            // Both URLs are chosen by the company's state; a state other than the two checked
            // leaves them null.
            if(empresa.getUf().equals("PR")) {
                urlConsulta = "http://www.fazenda.pr.gov.br/nfce/qrcode";
            } else if(empresa.getUf().equals("RS")) {
                urlConsulta = "https://www.sefaz.rs.gov.br/NFCE/NFCE-COM.aspx";
            }
            if(empresa.getUf().equals("PR")) {
                urlChave = "http://www.fazenda.pr.gov.br/nfce/consulta";
            } else if(empresa.getUf().equals("RS")) {
                urlChave = "www.sefaz.rs.gov.br/nfce/consulta";
            }
            // The access key is read from the serialized XML and combined with the company's CSC
            // id and token and the configured environment.
            String qrCode = SefazUtil.criaQrCode(urlConsulta,
                    SefazUtil.getChaveNfe(xml), "2", empresa.getIdCsc().toString(),
                    empresa.getCsc(), SessaoPdv.getAmbiente(activity));
            // The QR code and key URL are also set on the envelope object so NfceCompleta, which
            // shares that infNFeSupl, carries them for printing.
            orcamentoFragmento.getEnviNFe().getNFe().get(0).getInfNFeSupl().setQrCode(qrCode);
            orcamentoFragmento.getEnviNFe().getNFe().get(0).getInfNFeSupl().setUrlChave(urlChave);
            orcamentoFragmento.setNfceCompleta(new NfceCompleta());
            orcamentoFragmento.getNfceCompleta().setInfNFe(
                    orcamentoFragmento.getEnviNFe().getNFe().get(0).getInfNFe());
            orcamentoFragmento.getNfceCompleta().setInfNFeSupl(
                    orcamentoFragmento.getEnviNFe().getNFe().get(0).getInfNFeSupl());
            LayoutImpressaoProdutos layoutImpressaoProdutos = new LayoutImpressaoProdutos(activity);
            // When a printer is configured, stage 1 of the printout is started on the activity's
            // pool and runs alongside the request below.
            if(orcamentoFragmento.getTipoImpressora() != TipoImpressora.NENHUMA.intValue()) {
                new GeraParteNfce(orcamentoFragmento, layoutImpressaoProdutos).executeOnExecutor(
                        activity.getPool(), 1);
            }
            // The object was serialized before the QR code was set, so the infNFeSupl block is
            // inserted as text right after infNFe. This happens before signing, so the signed text
            // contains it.
            xml = xml.replace("</infNFe>", "</infNFe><infNFeSupl><qrCode><![CDATA[" + qrCode+"]]>" +
                    "</qrCode><urlChave>" +
                    urlChave + "</urlChave></infNFeSupl>");
            xml = SefazUtil.assinaXml(activity, xml,
                    activity.getPrivateKey(), activity.getCertificadoString());
            // For a new sale, fresh NfceProcessos and NfceDados are built from the envelope; for a
            // saved order, the fragment's existing NfceProcessos is updated below.
            if(orcamento.getEditando().get()) {
                orcamentoFragmento.setNfceProcessos(new NfceProcessos());
                orcamentoFragmento.getNfceProcessos().setChNfe(XmlUtil.getNumeroNfce(
                        orcamentoFragmento.getEnviNFe().getNFe().get(0)));
                orcamentoFragmento.setNfceDados(new NfceDados());
                orcamentoFragmento.getNfceDados().setDestCPFCNPJ(strings[0]);
                orcamentoFragmento.getNfceDados().setDestNome(strings[1]);
                orcamentoFragmento.getNfceDados().setIdeSerie(Integer.valueOf(orcamentoFragmento
                        .getEnviNFe().getNFe().get(0).getInfNFe().getIde().getSerie()));
                orcamentoFragmento.getNfceDados().setIdeNnf(Integer.valueOf(orcamentoFragmento
                        .getEnviNFe().getNFe().get(0).getInfNFe().getIde().getNNF()));
                orcamentoFragmento.getNfceDados().setIdeVerProc(versao);
                orcamentoFragmento.getNfceDados().setIdeCnf(Integer.valueOf(orcamentoFragmento
                        .getEnviNFe().getNFe().get(0).getInfNFe().getIde().getCNF()));
                orcamentoFragmento.getNfceDados().setIdeDhCont(orcamentoFragmento
                        .getEnviNFe().getNFe().get(0).getInfNFe().getIde().getDhEmi());
                // Replaces the app version set a few lines above with the envelope's verProc.
                orcamentoFragmento.getNfceDados().setIdeVerProc(orcamentoFragmento
                        .getEnviNFe().getNFe().get(0).getInfNFe().getIde().getVerProc());
                orcamentoFragmento.getNfceDados().setQrCode(orcamentoFragmento
                        .getEnviNFe().getNFe().get(0).getInfNFeSupl().getQrCode());
                orcamentoFragmento.getNfceProcessos().setTpAmb(Integer.valueOf(orcamentoFragmento
                        .getEnviNFe().getNFe().get(0).getInfNFe().getIde().getTpAmb()));
            }
            // As used below, resposta holds the status text with the reason (0), the protocol
            // number (1), the return date-time (2), the output file path (3) and a part passed to
            // criaXmlSalvamento (4).
            String[] resposta = NfceUtil.requestSefaz(activity,
                    Uf.fromValue(db.empresaDAO().get().getUf()),
                    SessaoPdv.getAmbiente(activity), Endpoint.AUTORIZACAO, xml, activity.getSslContext());
            if (resposta != null && resposta[0] != null) {
                orcamentoFragmento.getNfceProcessos().setXMotivo(resposta[0]);
            }
            // Authorization is recognized by the word "Autorizado" in the status text.
            if (resposta != null && resposta[0].contains("Autorizado")) {
                orcamentoFragmento.getNfceProcessos().setNProt(resposta[1]);
                orcamentoFragmento.getNfceProcessos().setDhRetorno(resposta[2]);
                String xmlSalvo = XmlUtil.criaXmlSalvamento(xml, resposta[4],
                        Endpoint.AUTORIZACAO);
                XmlUtil.writeToFile(resposta[3], xmlSalvo);
                orcamentoFragmento.getNfceProcessos().setArqXmlNota(xmlSalvo);
                orcamentoFragmento.getNfceCompleta().setTributosAproximados(NfceServico
                        .getTributosAproximados(orcamento));
                orcamentoFragmento.getNfceCompleta().setNumeroProtocolo(resposta[1]);
                orcamentoFragmento.getNfceCompleta().setDataProtocolo(resposta[2]);
                // A new sale is saved with status 1 and the session number moves past the one just
                // used: if nNF is 57, the next number becomes 58. A saved order instead gets
                // status 1 and its rows are updated.
                if (orcamento.getEditando().get()) {
                    orcamentoFragmento.salvaVenda(1);
                    SessaoPdv.setNumeroNfce(activity, Integer.valueOf(orcamentoFragmento
                            .getEnviNFe().getNFe().get(0).getInfNFe().getIde().getNNF()) + 1);
                } else {
                    orcamento.setStatus(1);
                    db.orcamentoDao().update(orcamento);
                    db.nfceProcessosDAO().update(orcamentoFragmento.getNfceProcessos());
                    activity.invalidateOptionsMenu();
                    // The title change is posted to the UI thread because this code runs on a
                    // background thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.trocaTitulo("Venda");
                        }
                    });
                }
                // Stage 2 of the printout follows authorization and passes along whether to ask
                // before printing.
                if(orcamentoFragmento.getTipoImpressora() != TipoImpressora.NENHUMA.intValue()) {
                    new GeraParteNfce(orcamentoFragmento, layoutImpressaoProdutos,
                            perguntarParaImprimir).executeOnExecutor(activity.getPool(), 2);
                }
                // This is the only path that returns true.
                logaDuracao("Autorização concluída");
                return true;
            } else {
                // With no response for a new sale, the sale is still saved with status 0 and the
                // number is advanced so the next sale does not reuse it. The dialog's OK button
                // opens a fresh OrcamentoFragmento.
                if (orcamento.getEditando().get() && resposta == null) {
                    orcamentoFragmento.salvaVenda(0);
                    SessaoPdv.setNumeroNfce(activity, SessaoPdv.getNumeroNfce(activity) + 1);
                    final AlertDialog.Builder alerta = new AlertDialog.Builder(activity);
                    alerta.setTitle(R.string.titulo_erro);
                    alerta.setMessage(R.string.mensagem_erro_sefaz);
                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Util.trocaFragmento(activity, new OrcamentoFragmento(), null, false);
                            dialogInterface.dismiss();
                        }
                    });
                    alerta.setCancelable(false);
                    // The alert is built here but shown on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alerta.show();
                        }
                    });
                } else {
                    // Covers rejections and a missing response for a saved order; the reason from
                    // xMotivo is appended when a response exists.
                    String mensagem = "Não foi possível solicitar autorização à Secretaria da Fazenda. ";
                    if (orcamento.getEditando().get() && resposta != null) {
                        mensagem += XmlUtil.getConteudoTag(resposta[0], "xMotivo", false, true);
                        // A duplicate rejection while editing advances the session number, so the
                        // next attempt uses a new one.
                        if (resposta[0].contains("Duplicidade")) {
                            SessaoPdv.setNumeroNfce(activity, SessaoPdv.getNumeroNfce(activity) + 1);
                        }
                    } else {
                        if (resposta != null) {
                            mensagem += XmlUtil.getConteudoTag(resposta[0], "xMotivo");
                        }
                        // For a saved order, the print menu item is enabled again on the UI
                        // thread.
                        if (!orcamento.getEditando().get()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    orcamentoFragmento.getMenuImprimir().setEnabled(true);
                                }
                            });
                        }
                    }
                    final AlertDialog.Builder alerta = new AlertDialog.Builder(activity);
                    alerta.setTitle(R.string.titulo_erro);
                    alerta.setMessage(mensagem);
                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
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
            }
        } catch (InvocationTargetException e) {
            // Reflection errors from the XML helpers are logged and fall through to return false.
            LogUtil.logaErro(Log.getStackTraceString(e), "2.3.1");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            LogUtil.logaErro(Log.getStackTraceString(e), "2.3.1");
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            LogUtil.logaErro(Log.getStackTraceString(e), "2.3.1");
            e.printStackTrace();
        }
        // Also reached after every error-dialog path, so onPostExecute adds its failure toast to
        // those dialogs.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean retorno) {
        super.onPostExecute(retorno);
        System.out.println("TESTE LOOP ONPOSTEXECUTE");
        // On failure, a toast is shown and the progress dialog closed. On success without
        // printing, the timing lines are shown. On success with printing but no printer
        // configured, a new order screen is opened and the note is displayed. With a printer
        // configured, nothing more happens here.
        if(!retorno) {
            Toast.makeText(activity, "Falha", Toast.LENGTH_LONG).show();
            orcamentoFragmento.fechaProgresso();
        } else if(!imprimir) {
            AlertDialog.Builder alerta = new AlertDialog.Builder(activity);
            alerta.setMessage(mensagemDuracoes);
            alerta.setPositiveButton(android.R.string.ok, null);
            alerta.setCancelable(false);
            alerta.show();
            orcamentoFragmento.fechaProgresso();
        } else {
            if(orcamentoFragmento.getTipoImpressora() == TipoImpressora.NENHUMA.intValue()) {
                Util.trocaFragmento(activity, new OrcamentoFragmento(), null, false);
                orcamentoFragmento.visualizaNfce();
                orcamentoFragmento.fechaProgresso();
            }
        }
    }
}
