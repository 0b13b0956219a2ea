package br.com.mellero.base.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import br.com.mellero.base.bean.AbstractSessao;
import br.com.mellero.base.erro.UncaughtExceptionSaver;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.ImpressaoUtil;
import br.com.mellero.base.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that prints to the printer configured in its session. The print methods block, so
 * callers run them off the UI thread; a failure is logged and shown in a toast.
 */
public abstract class ImpressoraActivity extends AppCompatActivity {

    /**
     * Height of the slices a long image is cut into, for printing and for showing it.
     */
    public static final int ALTURA_PARTE_IMAGEM = 256;

    /**
     * Printer settings of the app.
     */
    public abstract AbstractSessao getSessao();

    /**
     * Called after a backup was copied over the database files, so the app reopens its database.
     */
    public abstract void resetaBase();

    /**
     * Shows or hides the up arrow; with no support action bar nothing happens.
     */
    public void useUpButton(boolean usar) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(usar);
        }
    }

    /**
     * Blocks until the print call returns; any exception is caught and reported, never thrown to
     * the caller.
     */
    public void imprimeTexto(String texto) {
        try {
            ImpressaoUtil.imprimeTexto(this, getSessao(), texto);
        } catch (Exception e) {
            falhaImpressao(e);
        }
    }

    /**
     * Prints the text drawn as an image, at the same width and font size as its preview.
     */
    public void imprimeBitmap(String texto) {
        imprimeImagem(ImpressaoUtil.geraBitmapTexto(texto, 600, 28));
    }

    public void imprimeImagem(Bitmap imagem) {
        try {
            ImpressaoUtil.imprimeImagem(this, getSessao(), imagem);
        } catch (Exception e) {
            falhaImpressao(e);
        }
    }

    /**
     * Runs on the printing thread, so the toast is posted to the UI thread; the stack trace goes
     * to the print log with the app version.
     */
    private void falhaImpressao(Exception e) {
        LogUtil.logaImpressao(UncaughtExceptionSaver.getThrowableStackAsString(e), Util.getVersaoApp(this));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ImpressoraActivity.this, "N\u00e3o foi poss\u00edvel imprimir", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Cuts the image into full-width slices of at most ALTURA_PARTE_IMAGEM rows, top to bottom.
     */
    public static List<Bitmap> divideImagens(Bitmap imagem) {
        List<Bitmap> partes = new ArrayList<>();
        // The last slice keeps only the rows left: a 600-row image gives 256, 256 and 88. A
        // zero-height image gives an empty list.
        for (int y = 0; y < imagem.getHeight(); y += ALTURA_PARTE_IMAGEM) {
            partes.add(Bitmap.createBitmap(imagem, 0, y, imagem.getWidth(), Math.min(ALTURA_PARTE_IMAGEM, imagem.getHeight() - y)));
        }
        return partes;
    }
}
