package br.com.mellero.base.erro;

import android.content.Context;

import br.com.mellero.base.bean.LogLogidoc;
import br.com.mellero.base.util.Callable;

/**
 * Installs UncaughtExceptionSaver as the default handler, so every uncaught error is logged and
 * handed to the callable before the previous handler runs.
 */
public class TraceDroid {

    /**
     * Later calls swap the callable and version but keep the handler that was there before the
     * first call.
     */
    public static void init(Context contexto, Callable<LogLogidoc> callable, String versao) {
        Thread.UncaughtExceptionHandler anterior = Thread.getDefaultUncaughtExceptionHandler();
        // A second init replaces the saver instead of wrapping it again.
        if (anterior instanceof UncaughtExceptionSaver) {
            anterior = ((UncaughtExceptionSaver) anterior).oldHandler;
        }
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionSaver(anterior, callable, versao));
    }
}
