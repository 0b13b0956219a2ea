package br.com.mellero.base.asynctask;

import br.com.mellero.base.activity.ImpressoraActivity;

/**
 * Prints a receipt text drawn as an image, as previewed by ImpressaoUtil.geraBitmapTexto.
 */
public class ImprimeBitmapTask extends ImprimeTextoTask {

    public ImprimeBitmapTask(String texto, ImpressoraActivity activity) {
        super(texto, activity);
    }

    /**
     * Runs on the background thread like the text version; only the print call differs.
     */
    @Override
    protected void imprime() {
        activity.imprimeBitmap(texto);
    }
}
