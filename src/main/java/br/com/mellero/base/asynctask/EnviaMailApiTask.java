/*
 * Sends a message by e-mail through an HTTP mail endpoint while a progress dialog blocks the
 * screen. The background step packs the mail settings, sender, recipient, subject and the given
 * text into name/value pairs and posts them with RequestUtil.getJson. A CodStatus of 1 in the JSON
 * reply counts as sent. onPostExecute shows a short toast on success and an alert for any other
 * outcome.
 */
package br.com.mellero.base.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import br.com.mellero.base.excecao.LoginInvalidoExcecao;
import br.com.mellero.base.excecao.RequestFalhoExcecao;
import br.com.mellero.base.util.RequestUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnviaMailApiTask extends AsyncTask<Void, Integer, Boolean> {

    private Activity context;
    private ProgressDialog progressDialog;
    /**
     * Set by each catch to a short description of the failure; the result passed on is still just
     * false.
     */
    private String msgErro;
    private String messagem;

    public EnviaMailApiTask(Activity context, String messagem) {
        this.context = context;
        this.messagem = messagem;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //Ignorar certificados SSL
        RequestUtil.ignorarCertificados();
        // Horizontal style with indeterminate progress and the number and percent labels cleared,
        // so only the bar animation, title and message show.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Enviar e-mail !");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            progressDialog.setMessage("Enviando e-mail");

            //inserindo parâmetros
            List<Pair> parametros = new ArrayList<>();
            // The mail API reads these named fields; MailData carries the text passed to the
            // constructor.
            parametros.add(new Pair("UserName", "licenca@empresa.example"));
            parametros.add(new Pair("Password", "<SMTP_PASSWORD>"));
            parametros.add(new Pair("TargetHost", "smtp.empresa.example"));
            parametros.add(new Pair("TargetPort", "587"));
            parametros.add(new Pair("MailFrom", "licenca@empresa.example"));
            parametros.add(new Pair("MailTo", "licenca@empresa.example"));
            parametros.add(new Pair("Subject", "Pedido de licenca"));
            parametros.add(new Pair("MailData", messagem));

            //efetuando request de envio do e-mail
            JSONObject resposta = new JSONObject(RequestUtil.getJson(context,
                    "https://10.1.4.225",
                    "https://servidor.example",
                    "8050",
                    "<API_USER>",
                    "<API_PASSWORD>",
                    "/mail",
                    "POST",
                    parametros.toArray(new Pair[0])));

            // Any CodStatus other than 1 counts as failure; a reply without CodStatus throws
            // JSONException.
            if (resposta.getInt("CodStatus") == 1) {
               return true;
            }
            else{
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            msgErro = "Erro no tratamento do JSON";
        } catch (LoginInvalidoExcecao e) {
            e.printStackTrace();
            msgErro = "Erro no login da API";
        } catch (RequestFalhoExcecao e) {
            e.printStackTrace();
            msgErro = "Erro na conexão";
        }
        catch (Exception e) {
            // Catch-all after the specific cases: any other failure lands here and the task
            // returns false.
            e.printStackTrace();
            msgErro = "Erro conversão de nulo ";
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        //fechando tarefa
        progressDialog.dismiss();

        //processando resposta
        if (aBoolean) {
            Toast.makeText(context, "E-mail envidado com sucesso", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("Atenção !");
            alertDialog.setMessage("Erro no envio do e-mail");
            // Empty listener: the OK button only closes the alert.
            alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            alertDialog.show();
        }
    }
}
