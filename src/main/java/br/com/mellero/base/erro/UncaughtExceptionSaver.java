/*
 * Crash handler that wraps a previously installed uncaught-exception handler. When a thread dies
 * it makes sure a logs directory exists on external storage, builds a LogLogidoc with a timestamp,
 * the stack trace text and the app version, writes it through LogUtil.logaErro, and passes it to
 * the supplied callable for storing. Any failure in those steps is caught so that control always
 * reaches the wrapped handler. The wrapped handler must be non-null, or the final delegation
 * throws NullPointerException.
 */
package br.com.mellero.base.erro;

import android.os.Environment;

import br.com.mellero.base.bean.LogLogidoc;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Callable;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UncaughtExceptionSaver implements Thread.UncaughtExceptionHandler{
    Callable<LogLogidoc> callable;
    Thread.UncaughtExceptionHandler oldHandler;
    String  versao;

    public UncaughtExceptionSaver(Thread.UncaughtExceptionHandler oldHandler, Callable<LogLogidoc> callable, String versao){
        this.oldHandler = oldHandler;
        this.callable = callable;
        this.versao = versao;
    }

    /**
     * Prints the throwable's full trace, including causes, into an in-memory writer and returns
     * the text, falling back to a fixed message if printing throws.
     */
    public static String getThrowableStackAsString(Throwable t) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            return sw.toString();
        } catch (Exception e) {
            return "bad exception stack";
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // mkdirs creates any missing parent folders, and its boolean result is not checked.
            String diretorio = Environment.getExternalStorageDirectory() + "/logidoc/logs/";
            File file = new File(diretorio);
            if (!file.exists())
                file.mkdirs();

            LogLogidoc logLogidoc = new LogLogidoc();
            // Records the crash time as day/month/year with 24-hour time, formatted in the
            // device's default locale and time zone.
            logLogidoc.setHora(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
            logLogidoc.setStackTrace(getThrowableStackAsString(throwable));
            logLogidoc.setVersaoApp(versao);
            LogUtil.logaErro(getThrowableStackAsString(throwable), versao);

            // The callable receives the filled entry, for example to persist it through
            // LogDAO.insert.
            callable.call(logLogidoc);

        } catch (Exception e) {
            Log.e("Error saving exception stacktrace",e);
        }

        Log.d(getThrowableStackAsString(throwable));
        // Delegating last keeps whatever the previous handler does, after this handler has
        // finished recording.
        oldHandler.uncaughtException(thread, throwable);
    }
}
