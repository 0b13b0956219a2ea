/*
 * Sends files to an FTP server and lists remote backups there, all off the UI thread. Each task
 * opens its own connection through conecta. Each one logs out when done and always disconnects in
 * its finally block. Uploads go into a new folder built from the root, the CNPJ, the upload type,
 * the time, the description and the device code. The listing task reads those folder names back
 * into BackupRemoto items.
 */
package br.com.mellero.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.BackupRemotoAdapter;
import br.com.mellero.base.bean.BackupRemoto;
import br.com.mellero.base.enumerador.TipoEnvioFTP;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/**
 * Uploads backups and logs to the FTP server and lists the remote backups. Remote files live in
 * /logidoc/ponto_de_vendas/{cnpj}/{tipo}/{epoch}-{descricao}-{codigo do dispositivo}/.
 */
public class FTPUtil {

    /**
     * The server and credentials come from the ftp.host, ftp.user and ftp.password system
     * properties, with defaults when they are not set.
     */
    public static final String HOST = System.getProperty("ftp.host", "localhost");
    public static final String USER = System.getProperty("ftp.user", "anonymous");
    public static final String PASSWORD = System.getProperty("ftp.password", "");

    private static final String RAIZ = "/logidoc/ponto_de_vendas/";

    /**
     * Connected and logged-in client in binary passive mode, or null when either step fails.
     */
    private static FTPClient conecta() {
        FTPClient ftp = new FTPClient();
        try {
            // Both the connect and data timeouts are 10 seconds.
            ftp.setConnectTimeout(10000);
            ftp.setDataTimeout(10000);
            ftp.connect(HOST);
            if (ftp.login(USER, PASSWORD)) {
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
                // Passive mode makes the client open the data connections, which is set after
                // login and before any transfer.
                ftp.enterLocalPassiveMode();
                return ftp;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the connection fails or the login is refused. Any half-open connection is
        // closed before null is returned.
        desconecta(ftp);
        return null;
    }

    private static void desconecta(FTPClient ftp) {
        try {
            // Disconnecting is skipped when no connection was made.
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the given files, or the files inside the given folders, into a new remote folder
     * under the CNPJ and upload type. With an alert (manual backup), it is closed and the result
     * shown at the end.
     */
    public static class EnviarArquivoTask extends AsyncTask<File, Void, Boolean> {

        private Context contexto;
        private String tipoEnvio;
        private AlertDialog alerta;
        private String descricao;
        private String cnpj;

        public EnviarArquivoTask(Context contexto, String tipoEnvio, AlertDialog alerta, String descricao, String cnpj) {
            this.contexto = contexto;
            this.tipoEnvio = tipoEnvio;
            this.alerta = alerta;
            this.descricao = descricao;
            this.cnpj = cnpj;
        }

        @Override
        protected Boolean doInBackground(File... arquivos) {
            FTPClient ftp = conecta();
            if (ftp == null) {
                return false;
            }
            try {
                // The folder name ends in time-description-device code. The time is epoch
                // milliseconds, and a null description leaves an empty part, giving "time--code".
                String pasta = RAIZ + Conversor.getSomenteNumeros(cnpj) + "/" + tipoEnvio + "/" + new Date().getTime() + "-"
                        + (descricao != null ? descricao : "") + "-" + CriptografiaUtil.getCodigoDispositivo(contexto);
                String caminho = "";
                // Each level is created in turn, because an FTP make-directory call makes only one
                // level. For example, "/a/b" creates "/a" and then "/a/b". Results are not
                // checked, so levels that already exist do not stop the upload.
                for (String parte : pasta.substring(1).split("/")) {
                    caminho += "/" + parte;
                    ftp.makeDirectory(caminho);
                }
                boolean enviado = true;
                for (File arquivo : arquivos) {
                    // A folder contributes only its direct files, without recursion. A folder that
                    // cannot be listed gives null and is skipped.
                    File[] conteudo = arquivo.isDirectory() ? arquivo.listFiles() : new File[]{arquivo};
                    for (File item : conteudo != null ? conteudo : new File[0]) {
                        if (item.isFile()) {
                            InputStream entrada = new FileInputStream(item);
                            // One failed file makes the result false, but the remaining files are
                            // still sent.
                            enviado &= ftp.storeFile(pasta + "/" + item.getName(), entrada);
                            entrada.close();
                        }
                    }
                }
                ftp.logout();
                return enviado;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                desconecta(ftp);
            }
        }

        @Override
        protected void onPostExecute(Boolean enviado) {
            super.onPostExecute(enviado);
            // Without an alert, as in automatic uploads, the result is not shown to the user.
            if (alerta != null) {
                alerta.dismiss();
                Toast.makeText(contexto, enviado ? "Arquivo enviado" : "N\u00e3o foi poss\u00edvel enviar o arquivo",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lists the CNPJ's remote database backups, newest first, in a dialog where one can be picked
     * for restoring. No backup, a failure or cancelling calls the callable with null.
     */
    public static class BuscaBackupMaisRecente extends AsyncTask<File, Void, List<BackupRemoto>> {

        private Activity activity;
        private String cnpj;
        private String nomeBanco;
        private Callable callable;
        private String chave;
        private String validade;

        public BuscaBackupMaisRecente(Activity activity, String cnpj, String nomeBanco, Callable callable, String chave, String validade) {
            this.activity = activity;
            this.cnpj = cnpj;
            this.nomeBanco = nomeBanco;
            this.callable = callable;
            this.chave = chave;
            this.validade = validade;
        }

        @Override
        protected List<BackupRemoto> doInBackground(File... arquivos) {
            FTPClient ftp = conecta();
            if (ftp == null) {
                return null;
            }
            try {
                // The backups folder is the one made by uploads whose type is TipoEnvioFTP.BACKUP.
                String pasta = RAIZ + Conversor.getSomenteNumeros(cnpj) + "/" + TipoEnvioFTP.BACKUP;
                List<BackupRemoto> backups = new ArrayList<>();
                for (FTPFile arquivo : ftp.listDirectories(pasta)) {
                    // Only the first two hyphens split the name. For example, "123-manual-AB12"
                    // gives time 123, description "manual" and code "AB12". A name whose first
                    // part is not all digits is skipped.
                    String[] partes = arquivo.getName().split("-", 3);
                    if (partes.length == 3 && partes[0].matches("\\d+")) {
                        BackupRemoto backup = new BackupRemoto();
                        backup.setEpoch(Long.parseLong(partes[0]));
                        backup.setDescricao(partes[1]);
                        backup.setCodigoDispositivo(partes[2]);
                        backup.setCaminhoServidor(pasta + "/" + arquivo.getName());
                        backups.add(backup);
                    }
                }
                Collections.sort(backups, new Comparator<BackupRemoto>() {
                    @Override
                    public int compare(BackupRemoto b1, BackupRemoto b2) {
                        // Arguments are compared in reverse order, so the largest epoch comes
                        // first.
                        return Long.compare(b2.getEpoch(), b1.getEpoch());
                    }
                });
                ftp.logout();
                return backups;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                desconecta(ftp);
            }
        }

        @Override
        protected void onPostExecute(List<BackupRemoto> backups) {
            super.onPostExecute(backups);
            // A failed connection or listing returns null. That case and an empty listing both
            // report null to the callable.
            if (backups == null || backups.isEmpty()) {
                callable.call(null);
                return;
            }
            RecyclerView lista = new RecyclerView(activity);
            lista.setLayoutManager(new LinearLayoutManager(activity));
            // The dialog cannot be cancelled by tapping outside it, so closing it always goes
            // through the cancel button or a choice.
            AlertDialog dialogo = new AlertDialog.Builder(activity)
                    .setTitle("Selecione o backup")
                    .setView(lista)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callable.call(null);
                        }
                    })
                    .create();
            // The adapter receives the dialog and callable, so picking a backup is handled there.
            lista.setAdapter(new BackupRemotoAdapter(activity, dialogo, backups, nomeBanco, callable, chave, validade));
            dialogo.show();
        }
    }
}
