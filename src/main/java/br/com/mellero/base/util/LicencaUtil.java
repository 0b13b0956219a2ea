package br.com.mellero.base.util;

import android.content.Context;
import android.provider.Settings;

import androidx.core.util.Pair;

import org.json.JSONObject;

/**
 * Device identification and licence checks.
 */
public class LicencaUtil {

    /**
     * Licence server, as named by the licence sync task.
     */
    private static final String HOST_LICENCA = "https://servidor-licenca.example";
    /**
     * Appended to the host as ":8050" when the URL is built.
     */
    private static final String PORTA_LICENCA = "8050";

    /**
     * The device's ANDROID_ID, or "" when the system gives none.
     */
    public static String getUniqueID(Context contexto) {
        String id = Settings.Secure.getString(contexto.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers upper-case the id, so null must not come back.
        return id != null ? id : "";
    }

    /**
     * Code the user sends when asking for a licence: CNPJ digits and device id.
     */
    public static String getCodigoSolicitacao(Context contexto, String cnpj) {
        // A null CNPJ is treated as empty, giving just "-" and the id.
        return Conversor.getSomenteNumeros(cnpj == null ? "" : cnpj) + "-" + getUniqueID(contexto).toUpperCase();
    }

    /**
     * Validity date of an offline licence key for the CNPJ, or null when the key is not accepted.
     * No offline key rule exists, so every key is refused.
     */
    public static String getValidadeLicenca(Context contexto, String chave, String cnpj) {
        return null;
    }

    /**
     * Asks the licence server about the key. The answer holds "retorno" (1 valid, -2 series
     * mismatch with "SERIE_NFCE", other refused), "msg" and "data_validade" (dd/MM/yyyy).
     * Returns null when the server cannot be asked or answers no JSON.
     */
    public static JSONObject getValidaLicenca(Context contexto, String chave, String cnpj, Integer serieNfce) {
        try {
            RequestUtil.ignorarCertificados();
            // No internal host is given, so only the licence server is tried. Login and request
            // failures are caught here too and also give null. A null series is sent as the text
            // "null".
            return new JSONObject(RequestUtil.getJson(contexto, null, HOST_LICENCA, PORTA_LICENCA,
                    "USUARIO_API", "SENHA_API", "/valida_licenca", "GET",
                    new Pair<>("chave", chave),
                    new Pair<>("cnpj", Conversor.getSomenteNumeros(cnpj == null ? "" : cnpj)),
                    new Pair<>("serie", String.valueOf(serieNfce)),
                    new Pair<>("id", getUniqueID(contexto).toUpperCase())));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
