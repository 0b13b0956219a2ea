/*
 * Synchronizes the point of sale's local Room database with the server in three steps: it
 * downloads products page by page, posts pending NFC-e authorizations and cancellations, and
 * stores the server's clock as the last product sync time. sincronizaPdv runs these steps in
 * order. It passes itself as the RegraPersistencia to RequestUtil.iniciaSincroniaPaginada, so each
 * downloaded page comes back through persiste or persisteParcial. Each request reads the
 * ConfiguracaoConexao held in Sessao, which sincronizaPdv loads from the database first.
 * SincroniaInicialAsyncTask runs the whole sync in the background behind a non-cancelable progress
 * dialog, then opens OrcamentoFragmento.
 */
package br.com.mellero.pontodevenda.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.api.Endpoint;
import br.com.mellero.base.api.RegraPersistencia;
import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.base.endpoint.Hora;
import br.com.mellero.base.excecao.LoginInvalidoExcecao;
import br.com.mellero.base.excecao.RequestFalhoExcecao;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.CriptografiaUtil;
import br.com.mellero.base.util.RequestUtil;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.EnvioAutorizacaoNfce;
import br.com.mellero.pontodevenda.bean.EnvioCancelamentoNfce;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceDados;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.RegistradorSincronia;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.endpoint.AutorizacaoNfce;
import br.com.mellero.pontodevenda.endpoint.CancelamentoNfce;
import br.com.mellero.pontodevenda.endpoint.Produtos;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the persistence rule for the paged product download, turning each received batch into
 * rows of the local produto table.
 */
public class APIUtil implements RegraPersistencia {

    /*
        Faz uma otimização na sincronização, envia as informações que restaram pendentes de sincronização
     */
    public static Boolean enviaInformacoesPendentes(final Context contexto, final ProgressDialog progress, final Endpoint endpoint, final List<? extends AbstractBean> lista)
            throws JSONException, LoginInvalidoExcecao, RequestFalhoExcecao  {
        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);
        // Stays null when the list is null or empty, so callers get null rather than false for
        // "nothing to send". A full pass returns true, and any failure throws instead.
        Boolean valorRetorno = null;

        if(lista != null && !lista.isEmpty()) {
            final int quantidadeItens = lista.size();
            // Progress is set up only for a DrawerActivity with a dialog, through runOnUiThread
            // because this runs on the sync's background thread. The dialog switches to a counted
            // bar, and with the "%1d/%2d" format, ten beans show as 0/10, 1/10 and so on.
            if (contexto instanceof DrawerActivity && progress != null) {
                ((DrawerActivity) contexto).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setMessage("Enviando " + endpoint.getNome());
                        progress.setIndeterminate(false);
                        progress.setProgressNumberFormat("%1d/%2d");
                        progress.setProgressPercentFormat(NumberFormat.getPercentInstance());
                        progress.setProgress(0);
                        progress.setMax(quantidadeItens);
                    }
                });
            }

            // Beans are posted one request each. A failing bean throws and ends the loop, so beans
            // already sent keep their updated state and the rest wait for the next sync.
            for (AbstractBean bean : lista) {

                // Monta a requisição POST, conecta ao servidor
                String corpo = br.com.mellero.base.util.APIUtil.toJson(bean);
                System.out.println(corpo);

                Sessao.getInstance();
                // Relies on the connection configuration that sincronizaPdv stores in Sessao
                // before any sending starts.
                ConfiguracaoConexao cc = Sessao.getConfiguracaoConexao();
                String response = RequestUtil.getJson(contexto, cc.getHostnameInterno(), cc.getHostnameExterno(), cc.getPorta(),
                        cc.getUsuario(), cc.getSenha(), endpoint.getUrlEnvio(), "POST", new Pair(null, corpo));
                JSONObject resposta = new JSONObject(response);
                System.out.println(response);

                // Trata a resposta do servidor, seta o retorno e trata as exceções
                Integer CodStatus = resposta.getInt("CodStatus");
                String DescricaoStatus = resposta.getString("DescricaoStatus");
                String pesquisaMensagem = "NFCE JÁ REGISTRADA NO SISTEMA";

                if (CodStatus <= 0 &&  (DescricaoStatus == null || !DescricaoStatus.contains(pesquisaMensagem))) {
                    throw new RequestFalhoExcecao(contexto, "CodStatus: " + CodStatus);
                } else if (bean instanceof EnvioAutorizacaoNfce || bean instanceof EnvioCancelamentoNfce) {
                    NFCE nfce = null;
                    if (bean instanceof EnvioAutorizacaoNfce) {
                        EnvioAutorizacaoNfce bean2 = (EnvioAutorizacaoNfce) bean;
                        nfce = db.nfceDAO().getByIdNfce(bean2.getIdNfce());
                        if (nfce != null) {
                            nfce.setSincronizado(1);
                        }
                    } else if (bean instanceof EnvioCancelamentoNfce) {
                        EnvioCancelamentoNfce bean2 = (EnvioCancelamentoNfce) bean;
                        nfce = db.nfceDAO().getByIdNfce(bean2.getIdNfce());
                        if (nfce != null) {
                            nfce.setSincronizado(2);
                        }
                    }
                    // When no local NFCE matches the id, the update and the progress step for this
                    // bean are skipped.
                    if (nfce == null) {
                        continue;
                    }
                    db.nfceDAO().update(nfce);
                }
                if (progress != null) {
                    progress.incrementProgressBy(1);
                }
            }
            // Records who sent how many items to which endpoint, after every bean in the list was
            // accepted.
            LogUtil.logaSincronia(SessaoPdv.getUsuario().getNome() + "(" + SessaoPdv.getUsuario().getNumero() + ") - Enviou " + lista.size() + " "+ endpoint.getNome(), "2.3.1");
            valorRetorno = true;
        } else {
            return valorRetorno;
        }

        return true;
    }


    public boolean sincronizaPdv(ProgressDialog progresso, Context contexto)
            throws JSONException, LoginInvalidoExcecao, RequestFalhoExcecao {

        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);
        // Decides at the end whether the sync register is inserted or updated.
        Boolean novoRegistrador = false;
        RegistradorSincronia registrador = db.registradorSincroniaDAO().get();
        if (registrador == null) {
            novoRegistrador = true;
            registrador = new RegistradorSincronia();
            // The register is kept as a single row with id 1.
            registrador.setId(Integer.valueOf(1));
        }
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("orderby", "ID_PRO"));
        boolean ehSincroniaParcial = false;
        // Once a previous product sync time exists, the download becomes partial: it sends a date
        // derived from that time plus the highest local product id, alongside the ID_PRO ordering.
        if (registrador.getUltimaSincronizacaoProduto() != null) {
            params.add(new Pair("data", RequestUtil.getDataMeiaNoite(registrador.getUltimaSincronizacaoProduto(), false)));
            params.add(new Pair("id", db.produtoDao().getUltimoId()));
            ehSincroniaParcial = true;
        }

        // Must run before any request here or in enviaInformacoesPendentes, since both read the
        // connection data from Sessao.
        Sessao.setConfiguracaoConexao(db.configuracaoConexaoDAO().get());
        // Downloads products in pages; each page is stored through persiste, or persisteParcial
        // for a partial sync.
        RequestUtil.iniciaSincroniaPaginada(contexto, progresso, this,
                new Produtos(), ehSincroniaParcial, params.toArray(new Pair[0]));

        /*
            Abaixo são feitos os processos de otimização.
         */
        List<EnvioAutorizacaoNfce> listaNfce = new ArrayList<>();
        List<EnvioCancelamentoNfce> listaNfceCancelada = new ArrayList<>();
        // The device code goes into every authorization sent, identifying the equipment that
        // issued the note.
        String numeroSerialEquipamento = CriptografiaUtil.getCodigoDispositivo(contexto);

        /*
            Busca todas as NFCe ainda não autorizadas que estão esperando autorização
            Sincroniza com o servidor.
         */
        for (NfceProcessos nfceProcessos : db.nfceProcessosDAO().getAtorizacoesPendentes()) {
            NfceDados nfceDados = db.nfceDadosDAO().get(nfceProcessos.getIdNfce());
            EnvioAutorizacaoNfce envioAutorizacaoNfce = new EnvioAutorizacaoNfce();
            envioAutorizacaoNfce.setIdNfce(nfceProcessos.getIdNfce());
            envioAutorizacaoNfce.setChaveNfce(nfceProcessos.getChNfe());
            envioAutorizacaoNfce.setSerieNfce(nfceDados.getIdeSerie());
            envioAutorizacaoNfce.setNumeroNfce(nfceDados.getIdeNnf());
            envioAutorizacaoNfce.setNumeroSerieEquipamento(numeroSerialEquipamento);
            envioAutorizacaoNfce.setXmlNfce(nfceProcessos.getArqXmlNota());
            listaNfce.add(envioAutorizacaoNfce);
        }
        // The return value is unused: an empty list yields null and does nothing, and any failure
        // throws. A throw aborts the cancellations and the timestamp update below.
        enviaInformacoesPendentes(contexto, progresso, new AutorizacaoNfce(), listaNfce);

        /*
            Busca todas as NFCe ainda não canceladas que estão esperando atualização
            Sincroniza com o servidor
         */
        for (NfceProcessos nfceProcessos : db.nfceProcessosDAO().getCancelamentosPendnetes()) {
            EnvioCancelamentoNfce envioCancelamentoNfce = new EnvioCancelamentoNfce();
            envioCancelamentoNfce.setIdNfce(nfceProcessos.getIdNfce());
            envioCancelamentoNfce.setChaveNfce(nfceProcessos.getChNfe());
            envioCancelamentoNfce.setXmlCancelamento(nfceProcessos.getArqXmlPedCancel());
            listaNfceCancelada.add(envioCancelamentoNfce);
        }
        enviaInformacoesPendentes(contexto, progresso, new CancelamentoNfce(), listaNfceCancelada);

        //Faz uma requisição para saber a hora do Banco de Dados
        Sessao.getInstance();
        ConfiguracaoConexao cc = Sessao.getConfiguracaoConexao();
        String resposta = RequestUtil.getJson(contexto, cc.getHostnameInterno(), 
                cc.getHostnameExterno(), cc.getPorta(),
                cc.getUsuario(), cc.getSenha(), new Hora().getUrlRecebimento(), "GET", null);
        JSONObject object = new JSONObject(resposta);
        String dataHoraAgora = object.getString("DATA_HORA_BD");

        // Atualiza a data da última sincronização de produtos
        registrador.setUltimaSincronizacaoProduto(dataHoraAgora);


        if (novoRegistrador) {
            db.registradorSincroniaDAO().insert(registrador);
        } else {
            db.registradorSincroniaDAO().update(registrador);
        }

        return true;
    }

    @Override
    public Boolean persiste(Context contexto, Class<? extends AbstractBean> classRecebida, List<? extends AbstractBean> urlEntidades) {
        // Starts empty, so any class other than Produto makes the method return false.
        long[] retorno = new long[0];
        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);

        // Gives each incoming product the local id already stored for its FkDadosPro before
        // insertAll runs.
        if (classRecebida.equals(Produto.class)) {
            for(AbstractBean bean : urlEntidades){
                ((Produto) bean).setId(db.produtoDao().buscaPorFkDadosPro(((Produto) bean).getFkDadosPro()));
            }
            retorno = db.produtoDao().insertAll((List<Produto>) urlEntidades);
        }

        // True when insertAll returned at least one row id.
        return retorno.length > 0;
    }

    @Override
    public Boolean persisteParcial(Context contexto, Class<? extends AbstractBean> classRecebida, List<? extends AbstractBean> urlEntidades) {

        // Os alterados e os novos: persiste grava cada um no lugar do já recebido (mesmo FK_DADOSPRO) ou como novo.
        return persiste(contexto, classRecebida, urlEntidades);
    }

    /**
     * Runs sincronizaPdv off the UI thread and reports the outcome to the user through dialogs and
     * a toast.
     */
    public static class SincroniaInicialAsyncTask extends AsyncTask<Fragment, Integer, Boolean> {
        private DrawerActivity activity;
        private ProgressDialog progress;
        private RegistradorSincronia registrador;

        public SincroniaInicialAsyncTask(DrawerActivity activity) {
            this.activity = activity;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Ignora todos os certificados, passando a aceitar qualquer autenticacao
            RequestUtil.ignorarCertificados();

            // The dialog starts indeterminate while products download. enviaInformacoesPendentes
            // later turns it into a counted bar for each endpoint.
            if (activity instanceof DrawerActivity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress = new ProgressDialog(activity);
                        progress.setTitle("Sincronizando");
                        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progress.setIndeterminate(true);
                        progress.setMessage("");
                        progress.setCancelable(false);
                        // With null formats the bar shows neither count nor percentage during the
                        // indeterminate phase.
                        progress.setProgressNumberFormat(null);
                        progress.setProgressPercentFormat(null);
                        progress.show();
                    }
                });
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Assumes the dialog was already created in onPreExecute.
            progress.setProgress(values[0]);
        }

        @Override
        protected Boolean doInBackground(Fragment... fragment) {
            try {
                // Success means no exception was thrown; the boolean result is not read.
                new APIUtil().sincronizaPdv(progress, activity);
            } catch (LoginInvalidoExcecao ex) {
                ex.printStackTrace();

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(R.string.titulo_erro);
                alert.setCancelable(false);
                alert.setMessage(R.string.erro_login_api);
                alert.setPositiveButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                Util.mostraDialog(activity, alert);

                return false;


            } catch (RequestFalhoExcecao | JSONException ex) {
                ex.printStackTrace();

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(R.string.titulo_erro);
                alert.setMessage(R.string.erro_request);
                alert.setPositiveButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alert.setCancelable(false);
                Util.mostraDialog(activity, alert);
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean resultado) {
            // The dialog can still be null if the runnable posted in onPreExecute never ran.
            if (progress != null) {
                progress.dismiss();
            }

            // Opens OrcamentoFragmento whether or not the sync succeeded; only the "Sincronia
            // concluída" toast depends on the result.
            Util.trocaFragmento(activity, new OrcamentoFragmento(), null, false);
            if (resultado) {
                Toast.makeText(activity, "Sincronia concluída", Toast.LENGTH_LONG).show();
            }
        }
    }

}
