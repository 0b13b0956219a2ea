/*
 * Wraps HttpURLConnection for the back-office API. getJson tries the hosts in order, montaUrl
 * builds the address, and requisita encodes parameters, sends the request and maps status codes to
 * exceptions, with le reading the body as UTF-8. iniciaSincroniaPaginada uses getJson with the
 * connection settings held in Sessao to pull an endpoint page by page, converts each page with
 * APIUtil and hands it to a RegraPersistencia. ignorarCertificados changes process-wide HTTPS
 * defaults, so it affects later HttpsURLConnections, not only the caller's.
 */
package br.com.mellero.base.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.util.Pair;

import br.com.mellero.base.api.Endpoint;
import br.com.mellero.base.api.RegraPersistencia;
import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.base.excecao.LoginInvalidoExcecao;
import br.com.mellero.base.excecao.RequestFalhoExcecao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP requests to the back-office API over HttpURLConnection.
 */
public class RequestUtil {

    /**
     * Connection setup gives up after 10 s and a stalled read after 60 s; both surface as
     * IOException, which makes getJson try the next host.
     */
    private static final int TEMPO_CONEXAO = 10000;
    private static final int TEMPO_LEITURA = 60000;
    /**
     * Sent as "quantidade"; a page with fewer rows ends the sync loop.
     */
    private static final int TAMANHO_PAGINA = 500;

    /**
     * Sends the request to the internal host and, when it cannot be reached, to the external one.
     * GET parameters go in the query string; for other methods a single pair without a name is
     * sent as the body as is, and named pairs as a JSON object. usuario and senha go as Basic
     * authentication. HTTP 401 or 403 throws LoginInvalidoExcecao, any other error status or both
     * hosts unreachable throw RequestFalhoExcecao.
     *
     * @return the response body
     */
    public static String getJson(Context contexto, String hostInterno, String hostExterno, String porta,
                                 String usuario, String senha, String url, String metodo, Pair... parametros)
            throws LoginInvalidoExcecao, RequestFalhoExcecao {
        IOException falha = null;
        // Internal host first; a null or blank host is skipped, so with only the external host set
        // the request goes straight there.
        for (String host : new String[]{hostInterno, hostExterno}) {
            if (host == null || host.trim().isEmpty()) {
                continue;
            }
            try {
                return requisita(contexto, montaUrl(host, porta, url), usuario, senha, metodo, parametros);
            } catch (IOException e) {
                e.printStackTrace();
                falha = e;
            }
        }
        throw new RequestFalhoExcecao(contexto, falha != null ? falha.toString() : "Nenhum host informado");
    }

    private static String montaUrl(String host, String porta, String caminho) {
        String base = host.trim().matches("(?i)https?://.*") ? host.trim() : "http://" + host.trim();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (porta != null && !porta.trim().isEmpty()) {
            base += ":" + porta.trim();
        }
        return base + (caminho.startsWith("/") ? caminho : "/" + caminho);
    }

    private static String requisita(Context contexto, String endereco, String usuario, String senha, String metodo,
                                    Pair[] parametros) throws IOException, LoginInvalidoExcecao, RequestFalhoExcecao {
        boolean get = "GET".equalsIgnoreCase(metodo);
        String corpo = null;
        if (parametros != null && parametros.length > 0) {
            if (get) {
                StringBuilder consulta = new StringBuilder();
                for (Pair parametro : parametros) {
                    // Pairs without a name are left out of the query string; names and values are
                    // URL-encoded, and a null value is sent as the text "null".
                    if (parametro.first == null) continue;
                    consulta.append(consulta.length() == 0 ? "?" : "&").append(URLEncoder.encode(String.valueOf(parametro.first), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(parametro.second), "UTF-8"));
                }
                endereco += consulta;
            } else if (parametros.length == 1 && parametros[0].first == null) {
                // A single unnamed pair has its value's text sent as the raw body.
                corpo = String.valueOf(parametros[0].second);
            } else {
                JSONObject json = new JSONObject();
                try {
                    for (Pair parametro : parametros) {
                        // Unnamed pairs here get the key "null", and a repeated name keeps only
                        // its last value.
                        json.put(String.valueOf(parametro.first), parametro.second);
                    }
                } catch (JSONException e) {
                    throw new RequestFalhoExcecao(contexto, e.getMessage());
                }
                corpo = json.toString();
            }
        }

        HttpURLConnection conexao = (HttpURLConnection) new URL(endereco).openConnection();
        try {
            conexao.setConnectTimeout(TEMPO_CONEXAO);
            conexao.setReadTimeout(TEMPO_LEITURA);
            // An unsupported method makes setRequestMethod throw ProtocolException, an
            // IOException, so getJson moves on to the next host.
            conexao.setRequestMethod(metodo.toUpperCase());
            conexao.setRequestProperty("Accept", "application/json");
            // A null user sends no Authorization header; a null password becomes empty, e.g. user
            // "api" gives Basic of "api:".
            if (usuario != null) {
                String credenciais = usuario + ":" + (senha != null ? senha : "");
                conexao.setRequestProperty("Authorization", "Basic "
                        + Base64.encodeToString(credenciais.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            if (corpo != null) {
                // setDoOutput must come before getOutputStream; closing the stream finishes the
                // body before the response code is read.
                conexao.setDoOutput(true);
                conexao.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream saida = conexao.getOutputStream();
                saida.write(corpo.getBytes(StandardCharsets.UTF_8));
                saida.close();
            }
            // getResponseCode sends the request if it was not sent yet; network failures here are
            // IOExceptions, so getJson moves to the next host.
            int codigo = conexao.getResponseCode();
            if (codigo == HttpURLConnection.HTTP_UNAUTHORIZED || codigo == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new LoginInvalidoExcecao(contexto, "HTTP " + codigo + " em " + endereco);
            }
            // Error bodies come from getErrorStream, which may be null; le turns that into "".
            String resposta = le(codigo < 400 ? conexao.getInputStream() : conexao.getErrorStream());
            if (codigo >= 400) {
                throw new RequestFalhoExcecao(contexto, "HTTP " + codigo + " em " + endereco + ": " + resposta);
            }
            return resposta;
        } finally {
            // disconnect runs on every path, including the thrown exceptions.
            conexao.disconnect();
        }
    }

    private static String le(InputStream entrada) throws IOException {
        if (entrada == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until read returns no bytes; the whole body is held in memory before decoding.
        while ((n = entrada.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        entrada.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Makes HTTPS connections accept any certificate and host name.
     */
    public static void ignorarCertificados() {
        try {
            TrustManager[] confiaEmTodos = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, confiaEmTodos, new SecureRandom());
            // Only connections opened after this call take the new defaults; a connection already
            // created keeps its factory and verifier.
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier((host, sessao) -> true);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every page of the endpoint from the connection in Sessao and hands each page to the
     * persistence rule (persisteParcial when parcial). Pages are asked with "inicio" (offset) and
     * "quantidade" next to the given parameters, until a page comes back short. When the endpoint
     * has a counter, its "count" sets the progress maximum.
     */
    public static void iniciaSincroniaPaginada(Context contexto, final ProgressDialog progresso, RegraPersistencia regra,
                                               Endpoint endpoint, boolean parcial, Pair... parametros)
            throws JSONException, LoginInvalidoExcecao, RequestFalhoExcecao {
        ConfiguracaoConexao cc = Sessao.getConfiguracaoConexao();
        String url = parcial ? endpoint.getUrlRecebimentoParcial() : endpoint.getUrlRecebimento();
        // Arrays.asList gives a fixed-size list, so each page copies the filters into a new list
        // before adding the paging pairs.
        List<Pair> filtros = parametros != null ? Arrays.asList(parametros) : new ArrayList<Pair>();

        Boolean possuiContador = parcial ? endpoint.getPossuiContadorRecebimentoParcial() : endpoint.getPossuiContadorRecebimento();
        // The counter is asked only when there is a dialog to update; it uses the same filters but
        // always GET, and a missing "count" gives 0.
        if (Boolean.TRUE.equals(possuiContador) && progresso != null) {
            final int total = new JSONObject(getJson(contexto, cc.getHostnameInterno(), cc.getHostnameExterno(), cc.getPorta(),
                    cc.getUsuario(), cc.getSenha(), endpoint.getUrlContador(), "GET", filtros.toArray(new Pair[0]))).optInt("count");
            // The network calls here cannot run on the main thread, so the dialog's indeterminate
            // flag, progress and maximum are posted to it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    progresso.setIndeterminate(false);
                    progresso.setProgress(0);
                    progresso.setMax(total);
                }
            });
        }

        // Offsets advance by 500: with 1,200 rows the pages hold 500, 500 and 200, and the short
        // third page ends the loop; with exactly 1,000 rows a third request returns an empty list
        // and ends it.
        for (int inicio = 0; ; inicio += TAMANHO_PAGINA) {
            List<Pair> pagina = new ArrayList<>(filtros);
            pagina.add(new Pair<>("inicio", String.valueOf(inicio)));
            pagina.add(new Pair<>("quantidade", String.valueOf(TAMANHO_PAGINA)));
            JSONObject resposta = new JSONObject(getJson(contexto, cc.getHostnameInterno(), cc.getHostnameExterno(), cc.getPorta(),
                    cc.getUsuario(), cc.getSenha(), url, endpoint.getRequestMethod(), pagina.toArray(new Pair[0])));
            // A missing or empty list under the endpoint's list key ends the sync without
            // persisting anything for that page.
            JSONArray lista = resposta.optJSONArray(endpoint.getNomeListaJson());
            if (lista == null || lista.length() == 0) {
                break;
            }
            List<? extends AbstractBean> beans = APIUtil.fromJson(endpoint.getClasse(), lista);
            // Each page is persisted before the next one is requested, and progress moves by the
            // rows received, not by the page size.
            if (parcial) {
                regra.persisteParcial(contexto, endpoint.getClasse(), beans);
            } else {
                regra.persiste(contexto, endpoint.getClasse(), beans);
            }
            if (progresso != null) {
                progresso.incrementProgressBy(lista.length());
            }
            if (lista.length() < TAMANHO_PAGINA) {
                break;
            }
        }
    }

    /**
     * Keeps the date of a "date time" text and sets the time to midnight, or to 23:59:59 when
     * fimDoDia; e.g. "05/03/2021 14:07:09" gives "05/03/2021 00:00:00".
     */
    public static String getDataMeiaNoite(String dataHora, boolean fimDoDia) {
        // Splits on the first space or T, so "2021-03-05T14:07:09" gives "2021-03-05 00:00:00";
        // the date part keeps whatever format it came in.
        return dataHora.trim().split("[ T]")[0] + (fimDoDia ? " 23:59:59" : " 00:00:00");
    }
}
