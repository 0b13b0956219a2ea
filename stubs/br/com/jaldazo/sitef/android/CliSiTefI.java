package br.com.jaldazo.sitef.android;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/** Stand-in for the CliSiTef library's CliSiTefI (no registry serves it): configuration only, no connection is made. */
public class CliSiTefI {

    private Handler messageHandler;
    private String parametros;

    public CliSiTefI(Context context) {
    }

    public void setMessageHandler(Handler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Keeps the parameters and answers 0 (configured); the address given is never contacted. */
    public int configuraIntSiTefInterativoEx(String enderecoSiTef, String codigoLoja, String numeroTerminal, String paramAdic) {
        parametros = enderecoSiTef + ";" + codigoLoja + ";" + numeroTerminal + ";" + paramAdic;
        log("CliSiTefI", "configurado: " + parametros);
        return 0;
    }

    static void log(String tag, String mensagem) {
        Log.d(tag, mensagem);
    }
}
