package br.com.mellero.base.erro;

/**
 * Thin wrapper over android.util.Log; messages without a tag go out under "logidoc".
 */
public class Log {

    private static final String TAG = "logidoc";

    /**
     * Only i takes a caller tag; d and e always use TAG.
     */
    public static void i(String tag, String mensagem) {
        android.util.Log.i(tag, mensagem);
    }

    public static void d(String mensagem) {
        android.util.Log.d(TAG, mensagem);
    }

    public static void e(String mensagem, Throwable erro) {
        android.util.Log.e(TAG, mensagem, erro);
    }
}
