/*
 * Lists remote database backups in a RecyclerView and restores the one the user taps. Each card
 * shows the backup's description, its epoch time as a date and the device code, coloured green
 * when it matches this device and red otherwise. A tap closes the host dialog and starts
 * RestauraBackup with the backup's server path. That task downloads each file in that FTP
 * directory into a local restore folder and hands the folder's files to the database restore. On
 * success it schedules a relaunch of the current activity and ends the process; on failure it
 * calls the supplied callable with null.
 */
package br.com.mellero.base.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.R;
import br.com.mellero.base.bean.BackupRemoto;
import br.com.mellero.base.util.AbstractDatabaseUtil;
import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.CriptografiaUtil;
import br.com.mellero.base.util.FTPUtil;
import br.com.mellero.base.util.Sessao;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class BackupRemotoAdapter extends RecyclerView.Adapter<BackupRemotoAdapter.RecyclerViewHolder> {

    /**
     * The adapter holds the caller's list as given; getItemCount and onBindViewHolder read it by
     * position.
     */
    private List<BackupRemoto> backupsRemotos;
    private Activity activity;
    private String nomeBanco;
    private Callable callable;
    /**
     * Passed unchanged into each RestauraBackup, which puts it and validade into the relaunch
     * intent as extras named chave and validade.
     */
    private String chave;
    private String validade;
    /**
     * Dialog hosting this list; it is dismissed on a tap before the restore task shows its own
     * progress dialog.
     */
    private AlertDialog dialog;

    public BackupRemotoAdapter(Activity activity, AlertDialog dialog, List<BackupRemoto> backupsRemotos,
                               String nomeBanco, Callable callable, String chave, String validade) {
        this.activity = activity;
        this.backupsRemotos = backupsRemotos;
        this.nomeBanco = nomeBanco;
        this.callable = callable;
        this.chave = chave;
        this.validade = validade;
        this.dialog = dialog;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.backup_remoto_item_lista, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

        final BackupRemoto backupRemoto = backupsRemotos.get(position);

        holder.descricao.setText(backupRemoto.getDescricao());
        // getEpoch is read as milliseconds since 1970 and formatted as day/month/year
        // hours:minutes in the device's default time zone.
        holder.data.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(backupRemoto.getEpoch())));
        holder.dispositivo.setText(backupRemoto.getCodigoDispositivo());

        // A match with the code CriptografiaUtil gives for this device turns the text green; any
        // other code turns it red.
        if(CriptografiaUtil.getCodigoDispositivo(activity).equals(backupRemoto.getCodigoDispositivo())) {
            holder.dispositivo.setTextColor(activity.getResources().getColor(R.color.verde));
        }else {
            holder.dispositivo.setTextColor(activity.getResources().getColor(R.color.vermelho));
        }

        holder.cardView.setTag(backupRemoto.getCaminhoServidor());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The task ignores its parameters, so an empty File array is passed.
                new RestauraBackup(activity, backupRemoto.getCaminhoServidor(), nomeBanco, callable, chave, validade).execute(new File[] {});
            }
        });
    }

    @Override
    public int getItemCount() {
        return backupsRemotos.size();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView descricao;
        private TextView data;
        private TextView dispositivo;
        private CardView cardView;

        /**
         * Looks up the four views once per holder, so binding only sets text, colour and the click
         * listener.
         */
        RecyclerViewHolder(View view) {
            super(view);
            descricao = (TextView)view.findViewById(R.id.descricao);
            data = (TextView)view.findViewById(R.id.data);
            dispositivo = (TextView)view.findViewById(R.id.dispositivo);
            cardView = (CardView)view.findViewById(R.id.cardview_backup);
        }
    }

    /**
     * Restores a backup from the FTP server in the background, using the activity, server
     * directory, database name and failure callback, plus the two values forwarded to the
     * relaunch.
     */
    public static class RestauraBackup extends AsyncTask<File, Integer, Boolean> {

        private FTPClient client;
        private ProgressDialog progressDialog;
        private Activity activity;
        private String nomeBanco;
        private Callable callable;
        private String chave;
        private String validade;
        private String caminho;

        public RestauraBackup(Activity activity, String caminho, String nomeBanco, Callable callable, String chave, String validade) {
            this.activity = activity;
            this.nomeBanco = nomeBanco;
            this.callable = callable;
            this.chave = chave;
            this.validade = validade;
            this.caminho = caminho;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(activity);
            // Not cancelable, so it stays on screen until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Restaurando banco de dados...");
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(File... arg0) {

            try {
                client = new FTPClient();
                client.connect(FTPUtil.HOST);
                boolean logado = client.login(FTPUtil.USER, FTPUtil.PASSWORD);

                // A refused login returns false without touching local files, which leads to
                // callable.call(null).
                if(logado) {

                    // Saves the current time in milliseconds, as text, as soon as login succeeds
                    // and before any file is fetched.
                    Sessao.setUltimoBackup(activity, String.valueOf(new Date().getTime()));
                    client.enterLocalPassiveMode();
                    // Binary type keeps the database bytes unchanged, where ASCII mode could
                    // rewrite line endings; passive mode makes the client open the data
                    // connections.
                    client.setFileType(FTP.BINARY_FILE_TYPE);

                    // listFiles below reads the current working directory, which this call sets to
                    // the chosen backup's path.
                    client.changeWorkingDirectory(caminho);

                    File diretorioLocal = new File(Environment.getExternalStorageDirectory() + "/logidoc/restauracao/");

                    if (!diretorioLocal.exists()) {
                        diretorioLocal.mkdirs();
                    }

                    for (FTPFile arquivo : client.listFiles()) {

                        File arquivoLocal = new File(diretorioLocal, arquivo.getName());

                        // Skips any server name whose resolved path leaves the restore folder; for
                        // example, a name of ../x resolves to .../logidoc/x and is not written.
                        if (!arquivoLocal.getCanonicalPath().startsWith(diretorioLocal.getCanonicalPath() + File.separator)) {
                            continue;
                        }

                        OutputStream outputStream = null;
                        try {
                            outputStream = new BufferedOutputStream(new FileOutputStream(arquivoLocal));
                            // One failed transfer ends the task with false, so restauraBase is
                            // never reached; the finally block still closes the stream.
                            if (!client.retrieveFile(arquivo.getName(), outputStream)) {
                                return false;
                            }
                        } finally {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                    }

                    // Passes every file then present in the restore folder, not only those fetched
                    // in this run.
                    AbstractDatabaseUtil.restauraBase(activity, nomeBanco, (new File(Environment.getExternalStorageDirectory() + "/logidoc/restauracao/")).listFiles());

                    client.logout();
                    client.disconnect();
                    return true;
                }else {
                    return false;
                }
            } catch (Exception e) {
                Log.v("download result", "failed");
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            progressDialog.dismiss();

            if(aBoolean) {
                Activity activity;
                // Targets the same class as the running activity, with SINGLE_TOP set on the
                // intent.
                Intent mStartActivity = new Intent((activity = this.activity), activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mStartActivity.putExtra("chave", chave);
                mStartActivity.putExtra("validade", validade);
                // Fixed request code; FLAG_UPDATE_CURRENT makes an existing pending intent with
                // this code take the new extras.
                int mPendingIntentId = 123456;
                PendingIntent mPendingIntent = PendingIntent.getActivity(this.activity, mPendingIntentId, mStartActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager mgr = (AlarmManager) this.activity.getSystemService(Context.ALARM_SERVICE);
                // The alarm fires 100 ms later on the wall clock, after System.exit has ended this
                // process, so the activity starts again in a new process.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                System.exit(0);
            }else {
                // Failure path: there is no restart, only the callback with null.
                callable.call(null);
            }
        }
    }
}
