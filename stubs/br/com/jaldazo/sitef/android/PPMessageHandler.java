package br.com.jaldazo.sitef.android;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the CliSiTef library's PPMessageHandler (no registry serves it): receives pin pad messages on the main thread. */
public class PPMessageHandler extends Handler {

    public PPMessageHandler() {
        super(Looper.getMainLooper());
    }
}
