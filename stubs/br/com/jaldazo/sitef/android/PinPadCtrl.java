package br.com.jaldazo.sitef.android;

import android.util.Log;

/**
 * Stand-in for the CliSiTef library's pin pad controller (no registry serves it): the helpers the
 * drivers use (trace, frame CRC, byte search) and the messages it posts to the UI handler.
 */
class PinPadCtrl {

    private static final String LOGTAG = "PinPadCtrl";
    private final PPMessageHandler messageHandler;

    PinPadCtrl(PPMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Posts the message (7: pin pad disconnected) to the UI handler. */
    void sendMessage(int what) {
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(what);
        }
    }

    static void trace(String origem, String mensagem) {
        Log.d(LOGTAG, mensagem == null ? origem : origem + ": " + mensagem);
    }

    static void traceException(String origem, Throwable e) {
        Log.e(LOGTAG, origem, e);
    }

    /** CRC-16 CCITT (polynomial 0x1021, start 0) of len bytes from ofs; comEtb also covers the ETB (0x17) closing the frame. */
    static short crc16(byte[] dados, int ofs, int len, boolean comEtb) {
        int crc = 0;
        for (int i = ofs; i < ofs + len + (comEtb ? 1 : 0); i++) {
            crc ^= (i < ofs + len ? dados[i] & 0xFF : 0x17) << 8;
            for (int j = 0; j < 8; j++) {
                crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
            }
        }
        return (short) crc;
    }

    /** Index of the first byte equal to c from inicio up to (not including) fim, or -1. */
    static int obtemIndiceCaractere(byte[] buf, int inicio, int fim, int c) {
        for (int i = inicio; i < Math.min(fim, buf.length); i++) {
            if (buf[i] == c) {
                return i;
            }
        }
        return -1;
    }
}
