/*
 * Runs the same licence check as the silent task, but in front of the user. A blocking progress
 * dialog shows while the server is queried; success brings a toast and a step back, and failure
 * brings an alert with the reason. onPreExecute must run first, because it creates the dialog that
 * doInBackground updates and onPostExecute dismisses. doInBackground saves the encrypted key and
 * validity through SessaoPdv, checks or stores the NFC-e series and leaves a message in msgErro on
 * failure. The failure alert can send a licence request by e-mail.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import br.com.mellero.base.asynctask.EnviaMailApiTask;
import br.com.mellero.base.excecao.LoginInvalidoExcecao;
import br.com.mellero.base.excecao.RequestFalhoExcecao;
import br.com.mellero.base.util.CriptografiaUtil;
import br.com.mellero.base.util.RequestUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SincroniaLicencaTask extends AsyncTask<Void, Integer, Boolean> {
    private Activity context;
    private String cnpj;
    private String uniqueID;
    private ProgressDialog progressDialog;
    /**
     * Filled only on the paths that return false; onPostExecute shows it as the alert text.
     */
    private String msgErro;

    public SincroniaLicencaTask(Activity context,String cnpj,String uniqueID) {
        this.context = context;
        this.cnpj = cnpj;
        this.uniqueID = uniqueID;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        RequestUtil.ignorarCertificados();


        // The dialog is indeterminate and cannot be cancelled, so the user cannot close it while
        // the request runs. Both formats are set to null, which hides the numeric progress text of
        // the horizontal style.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Recebendo Informações da Licença");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        boolean retorno = false;
        try {
            progressDialog.setMessage("Recebendo as configurações");
            String json = RequestUtil.getJson(context, "https://10.1.4.225", "https://servidor-licenca.example", "8050",
                    "USUARIO_API", "SENHA_API", "/licenca_pdv", "GET",
                    new Pair<String, String>("filter1", cnpj),
                    new Pair<String, String>("filter2", uniqueID));

            JSONObject jsonResp = new JSONObject(json);
            // Only a STATUS equal to the string "1" is accepted; anything else reports DESCRICAO
            // or a generic message.
            if (jsonResp.has("STATUS") && jsonResp.getString("STATUS").equals("1")) {

                String chave = "";
                try {
                    SimpleDateFormat pegaData = new SimpleDateFormat("dd/MM/yyyy");
                    // The result is thrown away. The parse only rejects a DATA_VALIDADE that is
                    // not in dd/MM/yyyy, which then surfaces as the date message below.
                    pegaData.parse(jsonResp.getString("DATA_VALIDADE"));
                    new Date();
                    JSONObject objJson = new JSONObject();
                    // The CNPJ comes from this task and the validity, series and UNIQUE_ID come
                    // from the reply; a missing field throws and ends in the catch below.
                    objJson.put("CNPJ", this.cnpj);
                    objJson.put("DATA_VALIDADE", jsonResp.getString("DATA_VALIDADE"));
                    objJson.put("SERIE_NFCE", jsonResp.getString("SERIE_NFCE"));
                    objJson.put("UNIQUE_ID", jsonResp.getString("UNIQUE_ID"));
                    chave = CriptografiaUtil.encrypt(objJson.toString());
                    // The key and validity are already stored here, before the series comparison,
                    // and stay stored if that comparison fails.
                    SessaoPdv.setChaveLicenca(context, chave);
                    SessaoPdv.setValidadeLicenca(context, jsonResp.getString("DATA_VALIDADE"));

                    if (SessaoPdv.getSerieNfce(context).toString() != null || SessaoPdv.getSerieNfce(context).toString() != "") {
                        //Nro de série já está registrado no banco de dados de configuração no PDV
                        if (!SessaoPdv.getSerieNfce(context).equals(Integer.parseInt(jsonResp.getString("SERIE_NFCE")))) {
                            msgErro="Nro de série já registrado no banco de dados "+SessaoPdv.getSerieNfce(context)+" diverge em relação a licença :" + jsonResp.getString("SERIE_NFCE");
                            return false;
                        }
                        // On a match the same key computed above is written again.
                        SessaoPdv.setChaveLicenca(context, chave);
                    } else {
                        //Nro de série não está registrado no banco de dados de configuração no PDV
                        try {
                            // Stores the reply's series. A failure here only shows a toast, and
                            // the task still reports success.
                            SessaoPdv.setSerieNfce(context, Integer.parseInt(jsonResp.getString("SERIE_NFCE")));
                        } catch (Exception e) {
                            Toast.makeText(context, "Erro no processo da licença :"+e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                catch (Exception e) {
                    msgErro="Licença com data inválida !";
                    return false;
                }

                retorno = true;

                jsonResp.has("CNPJ");
            } else {
                if(!jsonResp.has("DESCRICAO"))
                    msgErro="Licença inválida";
                else
                    msgErro=jsonResp.getString("DESCRICAO");
                return retorno;
            }

        } catch (JSONException jsonex) {
            jsonex.printStackTrace();
            msgErro="Erro no tratamento do JSON";

        } catch (LoginInvalidoExcecao loginEx) {
            loginEx.printStackTrace();
            msgErro="Erro no login da API";
        } catch (RequestFalhoExcecao reqEx) {
            reqEx.printStackTrace();
            msgErro="Erro na conexão";
        } catch(Exception ex){
            ex.printStackTrace();
            msgErro="Erro conversão de nulo ";
        }
        return retorno;

    }
    @Override
    protected void onPostExecute(Boolean retorno) {
        super.onPostExecute(retorno);
        // Dismissed before either outcome is handled, so the blocking dialog is gone before the
        // toast or the alert appears.
        progressDialog.dismiss();
        if(retorno) {
            Toast.makeText(context, "Sincronia realizada com sucesso", Toast.LENGTH_SHORT).show();
            // After a successful sync, onBackPressed leaves the current screen.
            context.onBackPressed();
        }
        else{
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("Atenção !");
            alertDialog.setMessage(msgErro);
            // The OK handler is empty; the alert closes by the dialog's default button behaviour.
            alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) { }});

            alertDialog.setNeutralButton("Solicita por e-mail", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    // Builds text such as "Solicitação de licença para :\n
                    // CNPJ:<cnpj>\nEquipamento:<id> Nro série:<series>"; the series sits on the
                    // same line as the device ID and is read from the stored configuration at
                    // click time.
                    String body_msg = "Solicitação de licença para :"+
                            "\n CNPJ:"+cnpj +
                            "\nEquipamento:"+uniqueID+
                            " Nro série:"+SessaoPdv.getSerieNfce(context).toString();

                    EnviaMailApiTask enviaMailTask =new EnviaMailApiTask(context, body_msg);
                    // Sends the request through its own task, then closes the alert without
                    // waiting for the send.
                    enviaMailTask.execute();
                    dialog.dismiss();
                }
            });

            alertDialog.show();
        }

    }
}
