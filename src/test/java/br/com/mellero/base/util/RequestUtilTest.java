/*
 * Exercises RequestUtil.getJson against a local HttpServer. The server records each request's
 * method, URI, Authorization header and body, and answers with a fixed JSON body and the status
 * held in the status field. The tests cover fallback from the internal host to the external one,
 * how pairs become a query string or a POST body, how error statuses map to exceptions, and the
 * midnight timestamp helper.
 */
package br.com.mellero.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.core.util.Pair;
import org.robolectric.RuntimeEnvironment;

import br.com.mellero.base.excecao.LoginInvalidoExcecao;
import br.com.mellero.base.excecao.RequestFalhoExcecao;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestUtilTest {

    private final Context contexto = RuntimeEnvironment.getApplication();
    /**
     * One entry per request that reached the server, as "METHOD URI Authorization body"; a missing
     * header shows as null.
     */
    private final List<String> pedidos = new ArrayList<>();
    private HttpServer servidor;
    private String porta;
    /**
     * Response code for every reply; tests change it before a call, and the handler reads it at
     * reply time.
     */
    private int status = 200;

    @Before
    public void iniciaServidor() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into porta after start.
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/", troca -> {
            pedidos.add(troca.getRequestMethod() + " " + troca.getRequestURI() + " " + troca.getRequestHeaders().getFirst("Authorization")
                    + " " + new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The body never changes, so failing calls differ only by status.
            byte[] resposta = "{\"CodStatus\":1}".getBytes(StandardCharsets.UTF_8);
            troca.sendResponseHeaders(status, resposta.length);
            troca.getResponseBody().write(resposta);
            troca.close();
        });
        servidor.start();
        porta = String.valueOf(servidor.getAddress().getPort());
    }

    @After
    public void paraServidor() {
        servidor.stop(0);
    }

    @Test
    public void unreachableInternalHostFallsBackToTheExternalOne() throws Exception {
        String json = RequestUtil.getJson(contexto, "http://127.0.0.2", "127.0.0.1", porta, "api", "segredo", "/licenca_pdv", "GET",
                new Pair<>("filter1", "11222333000181"), new Pair<>("filter2", "A B"));

        assertEquals("{\"CodStatus\":1}", json);
        String basic = Base64.getEncoder().encodeToString("api:segredo".getBytes(StandardCharsets.UTF_8));
        // Named pairs become the query string in order, with a space encoded as '+'; the user and
        // password go as Basic base64 of "api:segredo"; a GET carries an empty body, hence the
        // trailing space.
        assertEquals(Arrays.asList("GET /licenca_pdv?filter1=11222333000181&filter2=A+B Basic " + basic + " "), pedidos);
    }

    @Test
    public void postSendsAnUnnamedPairAsTheBodyAndNamedPairsAsJson() throws Exception {
        // A pair with a null name is sent raw as the body; a null user and password send no
        // Authorization header.
        RequestUtil.getJson(contexto, "http://127.0.0.1/", null, porta, null, null, "/pdv", "POST", new Pair<>(null, "{\"CNPJ\":\"1\"}"));
        // An empty internal host goes straight to the external one; a path without a leading slash
        // still arrives as /mail; named pairs in a POST form a JSON object.
        RequestUtil.getJson(contexto, "", "127.0.0.1", porta, null, null, "mail", "POST", new Pair<>("Subject", "Pedido"));

        assertEquals(Arrays.asList("POST /pdv null {\"CNPJ\":\"1\"}", "POST /mail null {\"Subject\":\"Pedido\"}"), pedidos);
    }

    @Test
    public void errorStatusesAreNotRetriedAndUnreachableHostsFail() throws Exception {
        // A 401 reply maps to LoginInvalidoExcecao.
        status = 401;
        try {
            RequestUtil.getJson(contexto, "127.0.0.1", "127.0.0.1", porta, "api", "errada", "/hora", "GET", null);
            fail();
        } catch (LoginInvalidoExcecao esperado) {
        }
        status = 500;
        try {
            RequestUtil.getJson(contexto, "127.0.0.1", "127.0.0.1", porta, "api", "senha", "/hora", "GET", null);
            fail();
        } catch (RequestFalhoExcecao esperado) {
            assertTrue(esperado.getMessage(), esperado.getMessage().contains("HTTP 500"));
        }
        // Two requests for two calls: neither error status was retried on the other host.
        assertEquals(2, pedidos.size());

        // With the server stopped, both hosts refuse the connection, which ends in
        // RequestFalhoExcecao.
        servidor.stop(0);
        try {
            RequestUtil.getJson(contexto, "127.0.0.2", "127.0.0.1", porta, "api", "senha", "/hora", "GET", null);
            fail();
        } catch (RequestFalhoExcecao esperado) {
        }
    }

    @Test
    public void partialSyncStartsAtMidnightOfTheLastSyncDay() {
        // A dd/MM/yyyy input with false gives the same day at 00:00:00 in that format; an ISO
        // input with true gives the same day at 23:59:59 as yyyy-MM-dd.
        assertEquals("05/03/2021 00:00:00", RequestUtil.getDataMeiaNoite("05/03/2021 14:07:09", false));
        assertEquals("2021-03-05 23:59:59", RequestUtil.getDataMeiaNoite("2021-03-05T14:07:09", true));
    }
}
