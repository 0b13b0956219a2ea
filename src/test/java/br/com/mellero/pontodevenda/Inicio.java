/*
 * Opens the app the way Android starts it, optionally on a prepared base, then waits a fixed 1.5
 * s. It renders the activity window into an image and, if a dialog is showing, dims the image and
 * draws the dialog centered on top. It then saves the image as a PNG and writes every captured log
 * entry to a text file in the same folder.
 */
package br.com.mellero.pontodevenda;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import br.com.mellero.pontodevenda.activity.DrawerActivity;

/**
 * Comando de início (fora do `mvn test`): abre o aplicativo como o Android o abre e grava a tela em
 * target/inicio/tela.png e o log em target/inicio/log.txt. Com -Dinicio.base=preparada, começa com a
 * base preparada (login); senão, com a base vazia (primeira execução).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Inicio {

    @Test
    public void inicia() throws Exception {
        // The constant goes on the left, so a missing property (null) is simply unequal, and the
        // run starts from the empty base.
        if ("preparada".equals(System.getProperty("inicio.base"))) {
            Aplicativo.preparaBase();
        }
        DrawerActivity activity = Aplicativo.inicia();
        // The wait condition depends only on wall-clock time, so it becomes true 1500 ms after
        // this point, whatever the app is doing.
        long fim = System.currentTimeMillis() + 1500;
        Aplicativo.espera(() -> System.currentTimeMillis() > fim);

        View tela = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's current size, and ARGB_8888 keeps an alpha channel,
        // so the translucent overlay below blends correctly.
        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imagem);
        tela.draw(canvas);
        Dialog dialogo = Aplicativo.dialogo();
        if (dialogo != null && dialogo.isShowing()) {
            View janela = dialogo.getWindow().getDecorView();
            // Alpha 128 out of 255 is a half-transparent black layer that darkens the screen
            // behind the dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // Centers the dialog. For example, a 1000 px wide screen and an 800 px wide dialog
            // give a horizontal shift of (1000 − 800) / 2 = 100.
            canvas.translate((tela.getWidth() - janela.getWidth()) / 2f, (tela.getHeight() - janela.getHeight()) / 2f);
            janela.draw(canvas);
        }

        File pasta = new File("target/inicio");
        pasta.mkdirs();
        try (FileOutputStream saida = new FileOutputStream(new File(pasta, "tela.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        try (PrintWriter log = new PrintWriter(new File(pasta, "log.txt"), "UTF-8")) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // Each line is "tag: message", with the throwable's text appended only when one
                // was logged.
                log.println(item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
            }
        }
    }
}
