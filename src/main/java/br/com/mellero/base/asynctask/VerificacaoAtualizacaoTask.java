/*
 * Checks an FTP server for a newer app APK for one CNPJ and offers to install it. doInBackground
 * opens a first session to read the store's propriedades.txt for its "versao=" value, or uploads a
 * new one holding the current app version when none is found. A second session lists the update
 * folder and picks the matching APK. onPostExecute first calls the callback with null, then shows
 * either an update prompt that launches AtualizaAplicativoTask with the file name, or an
 * up-to-date notice. An IOException yields null, so that notice also appears when the check fails.
 */
package br.com.mellero.base.asynctask;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.R;
import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.FTPUtil;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.util.XmlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class VerificacaoAtualizacaoTask extends AsyncTask<Void, Integer, FTPFile> {

    private Context contexto;
    private static final String LOG_TAG = "DOWNLOAD";
    private String cnpj;
    /**
     * Invoked exactly once, with null, before any dialog is shown.
     */
    private Callable callback;

    public VerificacaoAtualizacaoTask(Context contexto, String cnpj, Callable callback) {
        this.contexto = contexto;
        this.cnpj = cnpj;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected FTPFile doInBackground(Void... params) {
        FTPClient ftp;
        FTPFile arquivoAtualizacao = null;

        try {
            // Kept with its dots here; they are stripped later so it can be compared as an
            // integer, for example "1.4.9" becomes 149.
            String versaoAtualAplicativo = Util.getVersaoApp(this.contexto);
            ftp = new FTPClient();
            // commons-net measures this timeout in milliseconds, so reads stall for at most five
            // seconds.
            ftp.setDataTimeout(5000);
            ftp.connect(FTPUtil.HOST, FTP.DEFAULT_PORT);
            ftp.login(FTPUtil.USER, FTPUtil.PASSWORD);
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();
            String versao = null;

            InputStream inStream = null;
            try {
                // A null stream is taken to mean the properties file is absent for this CNPJ.
                inStream = ftp.retrieveFileStream("/logidoc/ponto_de_vendas/" + Conversor.getSomenteNumeros(this.cnpj) + "/propriedades.txt");

                if (inStream == null) {
                    // Seeding the file with the installed version leaves versao null in this run,
                    // so the loop below accepts no file and no update is offered.
                    String conteudoArquivoPropriedades = "versao=" + versaoAtualAplicativo;
                    XmlUtil.writeToFile("propriedades", conteudoArquivoPropriedades, true);
                    // The upload reads the locally written copy from external storage at this
                    // path.
                    FileInputStream in = new FileInputStream(new File(Environment.getExternalStorageDirectory() + "/logidoc/logs/propriedades.txt"));
                    ftp.storeFile("/logidoc/ponto_de_vendas/" + Conversor.getSomenteNumeros(this.cnpj) + "/propriedades.txt", in);
                    in.close();
                } else {
                    BufferedReader r = new BufferedReader(new InputStreamReader(inStream));
                    String line;
                    // When several lines carry "versao=", the last one wins; for example
                    // "versao=1.5.0" gives "1.5.0".
                    while ((line = r.readLine()) != null) {
                        if (line.contains("versao="))
                            versao = line.replace("versao=", "").trim();

                    }
                }
            } catch (IOException e) {
                // Failures while reading or uploading are swallowed, so the listing still runs
                // with versao possibly null.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            ftp.logout();
            ftp.disconnect();

            // The listing uses a fresh connection with the same timeout, binary and passive
            // settings.
            ftp = new FTPClient();
            ftp.setDataTimeout(5000);
            ftp.connect(FTPUtil.HOST, FTP.DEFAULT_PORT);
            ftp.login(FTPUtil.USER, FTPUtil.PASSWORD);
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();
            FTPFile[] files = ftp.listFiles("/logidoc/atualizacoes/");
            Integer versaoUltimoArquivoVerificado = null;
            // "ultima" picks the newest newer file; otherwise only the exact configured version is accepted
            for (FTPFile file : files) {
                if (file.getName().contains("logidoc_pdv")) {
                    // The version is parsed from the name, for example "logidoc_pdv_1_5_0.apk"
                    // becomes 150.
                    Integer versaoArquivoAtual = Integer.valueOf(file.getName().replace("logidoc_pdv_", "").replace("_", "").replace(".apk", ""));
                    // Only APKs newer than the installed build qualify, for example 150 over an
                    // installed 149.
                    if (versaoArquivoAtual > Integer.valueOf(versaoAtualAplicativo.replaceAll("\\.", ""))) {
                        if ("ultima".equals(versao) && (versaoUltimoArquivoVerificado == null || versaoArquivoAtual > versaoUltimoArquivoVerificado)) {
                            arquivoAtualizacao = file;
                            versaoUltimoArquivoVerificado = versaoArquivoAtual;
                        } else if (versao != null && versao.replaceAll("\\.", "").equals(versaoArquivoAtual.toString())) {
                            arquivoAtualizacao = file;
                            break;
                        }
                    }
                }
            }
            ftp.logout();
            ftp.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This is null when no file matched, versao was missing, or an IOException aborted the
        // check.
        return arquivoAtualizacao;

    }

    @Override
    protected void onPostExecute(FTPFile arquivo) {
        super.onPostExecute(arquivo);

        this.callback.call(null);

        if (arquivo != null) {
            AlertDialog.Builder alerta = new AlertDialog.Builder(this.contexto);
            alerta.setTitle(R.string.titulo_versao_disponivel);
            alerta.setMessage(R.string.mensagem_atualizacao_aplicativo);
            alerta.setPositiveButton("Atualizar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the file name is handed on; the download itself happens in the new
                    // task.
                    new AtualizaAplicativoTask(VerificacaoAtualizacaoTask.this.contexto, arquivo.getName()).execute();
                    dialog.dismiss();
                }
            });
            alerta.setNegativeButton("Ignorar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alerta.show();
        } else {
            AlertDialog.Builder alerta = new AlertDialog.Builder(this.contexto);
            alerta.setTitle("Atualização");
            alerta.setMessage("O aplicativo está atualizado");
            alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alerta.show();
        }

    }

}
