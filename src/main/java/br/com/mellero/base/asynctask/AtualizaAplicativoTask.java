/*
 * Downloads an app update package from the FTP server and asks the system to install it. A
 * determinate progress dialog is shown first. The background step looks up the named file under
 * the server's update folder, reads its size and streams it into atualizacao.apk in a local update
 * folder, while a copy listener turns the bytes received into a percentage. If the file is missing
 * or the transfer does not succeed, a dialog says no update was found; otherwise an install intent
 * is launched for the saved file through a FileProvider URI.
 */
package br.com.mellero.base.asynctask;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import br.com.mellero.base.R;
import br.com.mellero.base.util.FTPUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.io.CopyStreamAdapter;

class AtualizaAplicativoTask extends AsyncTask<Void, Integer, Boolean> {

    private static final String LOG_TAG = "DOWNLOAD";

    private Context contexto;
    private ProgressDialog progressDialog;
    private String caminhoArquivoAtualizacao;
    private CopyStreamAdapter streamListener;

    public AtualizaAplicativoTask(Context contexto, String caminhoArquivoAtualizacao) {

        this.contexto = contexto;
        this.caminhoArquivoAtualizacao = caminhoArquivoAtualizacao;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Horizontal bar from 0 to 100, fed by the percentage the copy listener computes; the
        // dialog is not cancelable.
        progressDialog = new ProgressDialog(contexto);
        progressDialog.setMessage(contexto.getResources().getString(R.string.mensagem_baixando));
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean status = false;

        String caminhoAtualizacao = Environment.getExternalStorageDirectory() + "/logidoc/atualizacao/";

        File diretorioAtualizacao = new File(caminhoAtualizacao);
        if (!diretorioAtualizacao.exists()) {
            diretorioAtualizacao.mkdirs();
        }

        // The variable now points at the package file itself; the FileOutputStream below truncates
        // any earlier download.
        diretorioAtualizacao = new File(caminhoAtualizacao + "atualizacao.apk");

        try {
            if (!diretorioAtualizacao.exists()) {
                diretorioAtualizacao.createNewFile();
            }

            FTPClient ftp = new FTPClient();
            // Gives up connecting after 2000 ms; the resulting IOException leaves status false.
            ftp.setConnectTimeout(2000);
            ftp.connect(FTPUtil.HOST, FTP.DEFAULT_PORT);
            Log.d(LOG_TAG, "Connected. Reply: " + ftp.getReplyString());

            ftp.login(FTPUtil.USER, FTPUtil.PASSWORD);
            Log.d(LOG_TAG, "Logged in");
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            Log.d(LOG_TAG, "Downloading");
            ftp.enterLocalPassiveMode();
            FTPFile file = ftp.mlistFile("/logidoc/atualizacoes/" + caminhoArquivoAtualizacao);
            // mlistFile returns null when the server has no such entry; the task then ends with
            // false and the user sees the no-update message.
            if (file == null) {
                ftp.disconnect();
                return status;
            }
            long fileSize = file.getSize();

            if (caminhoAtualizacao != null) {

                System.out.println("Tamanho arquivo: " + fileSize);

                long finalFileSize = fileSize;
                streamListener = new CopyStreamAdapter() {

                    @Override
                    public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {
                        // Percent from bytes received so far: 2,500,000 of 10,000,000 bytes gives
                        // 250,000,000 / 10,000,000 = 25. Multiplying before dividing keeps integer
                        // division from dropping to 0.
                        int percent = (int) (totalBytesTransferred * 100 / finalFileSize);

                        progressDialog.setProgress(percent);
                        if (totalBytesTransferred == finalFileSize) {
                            System.out.println("100% transfered");
                            // Once the running byte count equals the listed size, the listener
                            // detaches itself.
                            removeCopyStreamListener(streamListener);
                        }
                    }
                };
                ftp.setCopyStreamListener(streamListener);
                OutputStream outputStream = null;

                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(diretorioAtualizacao));

                    // status takes the transfer result, and only true leads to the install step.
                    status = ftp.retrieveFile("logidoc/atualizacoes/" + caminhoArquivoAtualizacao, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }

                ftp.logout();
                ftp.disconnect();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }

        return status;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        // Adds the reported step to the current position rather than setting an absolute value.
        progressDialog.setProgress(progressDialog.getProgress() + values[0]);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        progressDialog.dismiss();

        if(aBoolean) {

            Uri uri = FileProvider.getUriForFile(contexto, "br.com.mellero.pontodevenda.fileprovider", new File(Environment.getExternalStorageDirectory() + "/logidoc/atualizacao/atualizacao.apk"));
            // Install request for the content URI; the read grant lets the installer open the
            // file.
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contexto.startActivity(intent);
        }else {
            final AlertDialog.Builder alerta = new AlertDialog.Builder(contexto);
            // Shown for any false result, whether the file was missing or the download failed.
            alerta.setMessage("Nenhuma atualização foi encontrada.");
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
