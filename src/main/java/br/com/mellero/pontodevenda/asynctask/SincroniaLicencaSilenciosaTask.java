/*
 * Checks the PDV licence against the licence server in the background and shows nothing on screen.
 * On success it saves an encrypted licence key and the validity date through SessaoPdv.
 * doInBackground sends the CNPJ and device ID as two filters in a GET, reads the JSON reply and
 * sets msgErro on each path that fails. onPostExecute then writes that message to the rotating log
 * only when the result is false, with no dialog or toast.
 */
package br.com.mellero.pontodevenda.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.core.util.Pair;

import br.com.mellero.base.excecao.LoginInvalidoExcecao;
import br.com.mellero.base.excecao.RequestFalhoExcecao;
import br.com.mellero.base.util.CriptografiaUtil;
import br.com.mellero.base.util.RequestUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SincroniaLicencaSilenciosaTask extends AsyncTask<Void, Integer, Boolean> {
    private Activity context;
    private String cnpj;
    private String uniqueID;
    private ProgressDialog progressDialog;
    /**
     * Set by doInBackground on each path that yields false and read only in onPostExecute; on
     * success it stays null.
     */
    private String msgErro;

    public SincroniaLicencaSilenciosaTask(Activity context,String cnpj,String uniqueID) {
        this.context = context;
        this.cnpj = cnpj;
        this.uniqueID = uniqueID;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // Starts false so that any exception caught below falls through to the final return as a
        // failure.
        boolean retorno = false;
        try {
            RequestUtil.ignorarCertificados();

            // The CNPJ goes as filter1 and the device ID as filter2. The reply is parsed as a JSON
            // object next, so a reply that is not an object ends in the JSONException branch.
            String json = RequestUtil.getJson(context, "https://10.1.4.225", "https://servidor-licenca.example", "8050",
                    "USUARIO_API", "SENHA_API", "/licenca_pdv", "GET",
                    new Pair<String, String>("filter1", cnpj),
                    new Pair<String, String>("filter2", uniqueID));

            JSONObject jsonResp = new JSONObject(json);
            // Only a STATUS equal to the string "1" counts as a valid licence; a missing STATUS or
            // any other value goes to the else branch.
            if (jsonResp.has("STATUS") && jsonResp.getString("STATUS").equals("1")) {
                // A série só é gravada quando ainda não há série registrada no PDV
                Boolean setarSerieNFCE = true;

                String chave = "";
                try {
                    SimpleDateFormat pegaData = new SimpleDateFormat("dd/MM/yyyy");
                    // The parsed date is discarded. The parse only rejects a DATA_VALIDADE that is
                    // not in dd/MM/yyyy, and that error lands in the catch below.
                    pegaData.parse(jsonResp.getString("DATA_VALIDADE"));
                    new Date();
                    JSONObject objJson = new JSONObject();
                    // The payload takes the CNPJ from this task, not from the reply. A missing
                    // DATA_VALIDADE, SERIE_NFCE or UNIQUE_ID throws here and is reported as an
                    // invalid date.
                    objJson.put("CNPJ", this.cnpj);
                    objJson.put("DATA_VALIDADE", jsonResp.getString("DATA_VALIDADE"));
                    objJson.put("SERIE_NFCE", jsonResp.getString("SERIE_NFCE"));
                    objJson.put("UNIQUE_ID", jsonResp.getString("UNIQUE_ID"));
                    chave = CriptografiaUtil.encrypt(objJson.toString());
                    // The key and validity are saved before the series check, so they remain
                    // stored even when the check below returns false.
                    SessaoPdv.setChaveLicenca(context, chave);
                    SessaoPdv.setValidadeLicenca(context, jsonResp.getString("DATA_VALIDADE"));

                    if (SessaoPdv.getSerieNfce(context).toString() != null || SessaoPdv.getSerieNfce(context).toString() != "") {
                        // The stored series is compared by equals with the reply's SERIE_NFCE
                        // parsed as an int; a non-numeric SERIE_NFCE throws and is reported as an
                        // invalid date.
                        if (SessaoPdv.getSerieNfce(context).equals(Integer.parseInt(jsonResp.getString("SERIE_NFCE")))) {
                            setarSerieNFCE = false;
                            SessaoPdv.getLogRotativo().appendLog("Data de validade licença "+jsonResp.getString("DATA_VALIDADE"), SessaoPdv.getVersaoApp());
                            SessaoPdv.getLogRotativo().appendLog("Setando a chave licença",  SessaoPdv.getVersaoApp());
                            SessaoPdv.setChaveLicenca(context, chave);
                        } else {
                            msgErro="Nro de série já registrado no banco de dados diverge em relação a licença :" + jsonResp.getString("SERIE_NFCE");
                            return false;
                        }
                    }
                }
                catch (Exception e) {
                    msgErro="Licença com data inválida !";
                    return false;
                }

                // Stores the series only while the flag is still set. A failure to store is
                // swallowed, and the task still reports success.
                if (setarSerieNFCE) {
                    try {
                        SessaoPdv.setSerieNfce(context, Integer.parseInt(jsonResp.getString("SERIE_NFCE")));
                    } catch (Exception e) {

                    }
                }

                retorno = true;

                jsonResp.has("CNPJ");
            } else {
                // Without DESCRICAO a generic message is used; otherwise the server's own text
                // goes to the log.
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
        // Success leaves no trace; a failure logs the message that doInBackground set, together
        // with the app version.
        if(!retorno)
            SessaoPdv.getLogRotativo().appendLog("Erro sincronia silenciosa :"+msgErro, SessaoPdv.getVersaoApp());

    }
}
