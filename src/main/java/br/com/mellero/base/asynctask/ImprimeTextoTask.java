/*
 * Runs a print job in the background behind a blocking progress dialog. onPreExecute shows the
 * dialog, doInBackground calls imprime, and onPostExecute closes the dialog. Subclasses change
 * only imprime to choose how the text is printed.
 */
package br.com.mellero.base.asynctask;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import br.com.mellero.base.R;
import br.com.mellero.base.activity.ImpressoraActivity;

/**
 * Prints a receipt text as plain text, with a progress dialog while it runs.
 */
public class ImprimeTextoTask extends AsyncTask<Void, Void, Void> {

    protected final String texto;
    protected final ImpressoraActivity activity;
    /**
     * Created in onPreExecute. That method runs before onPostExecute, so the dialog is never null
     * when it is dismissed.
     */
    private ProgressDialog progresso;

    public ImprimeTextoTask(String texto, ImpressoraActivity activity) {
        this.texto = texto;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progresso = new ProgressDialog(activity);
        progresso.setIndeterminate(true);
        // The dialog cannot be dismissed by the user, so it stays up until the print call returns.
        progresso.setCancelable(false);
        progresso.setMessage(activity.getString(R.string.mensagem_imprimindo));
        progresso.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        imprime();
        return null;
    }

    protected void imprime() {
        // The activity catches print failures itself, so this returns normally and onPostExecute
        // always runs.
        activity.imprimeTexto(texto);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (progresso.isShowing()) {
            progresso.dismiss();
        }
    }
}
