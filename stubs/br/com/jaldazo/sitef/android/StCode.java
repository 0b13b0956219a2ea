package br.com.jaldazo.sitef.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the CliSiTef library's pin pad status codes (no registry serves it). One instance
 * per code, so statuses compare with ==; codes other than the named ones keep their number.
 */
final class StCode {

    private static final Map<Integer, StCode> codigos = new HashMap<>();

    static final StCode ST_OK = valueOf(0);
    static final StCode PP_PROCESSING = valueOf(1);
    static final StCode PP_NOTIFY = valueOf(2);
    static final StCode PP_EXECERR = valueOf(16);

    private final int code;

    private StCode(int code) {
        this.code = code;
    }

    static synchronized StCode valueOf(int code) {
        StCode st = codigos.get(code);
        if (st == null) {
            st = new StCode(code);
            codigos.put(code, st);
        }
        return st;
    }

    int code() {
        return code;
    }
}
