// Stand-in for the vendor's API server (back office): serves the lists it is given at start (dados, or the JSON file
// named by -Dservidores.api.dados) in the shape the app's CampoAPI rules read, pages and counts them, records the
// PDVs and NFC-e the app sends, and keeps each mail request in an outbox instead of sending it.
package servidores;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServidor {

    private static final String FORMATO_DATA = "dd/MM/yyyy HH:mm:ss";

    /** Lists by name ("config", "PDV", "produtos", "nfce"); "USUARIO"/"SENHA", when present, are the API login. */
    public static JSONObject dados = new JSONObject();
    public static final List<JSONObject> caixaSaida = new ArrayList<>();
    /** Each request received, as "METHOD path?query". */
    public static final List<String> pedidos = new ArrayList<>();

    static {
        String arquivo = System.getProperty("servidores.api.dados");
        try {
            if (arquivo != null) dados = new JSONObject(new String(Files.readAllBytes(new File(arquivo).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static synchronized String[] trata(Proxy.Requisicao r) throws Exception {
        pedidos.add(r.metodo + " " + r.caminho);
        if (dados.has("USUARIO")) {
            String esperado = "Basic " + Base64.encodeToString((dados.getString("USUARIO") + ":" + dados.optString("SENHA"))
                    .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            if (!esperado.equals(r.cabecalhos.get("authorization"))) {
                return new String[]{"401 Unauthorized", "application/json", "{\"CodStatus\":0,\"DescricaoStatus\":\"Login inválido\"}"};
            }
        }
        String caminho = r.caminho.contains("?") ? r.caminho.substring(0, r.caminho.indexOf('?')) : r.caminho;
        Map<String, String> p = parametros(r.caminho);
        JSONObject resposta = new JSONObject();
        if (r.metodo.equals("POST")) {
            JSONObject corpo = new JSONObject(r.corpoTexto());
            if (caminho.equals("/mail")) {
                caixaSaida.add(corpo);
            } else if (caminho.equals("/pdv")) {
                corpo.put("STATUS", 0);
                lista("PDV").put(corpo);
            } else if (caminho.startsWith("/nfce")) {
                for (int i = 0; i < lista("nfce").length(); i++) {
                    JSONObject nota = lista("nfce").getJSONObject(i);
                    if (nota.toString().equals(corpo.toString())) {
                        return ok(resposta.put("CodStatus", 0).put("DescricaoStatus", "NFCE JÁ REGISTRADA NO SISTEMA"));
                    }
                }
                lista("nfce").put(corpo);
            } else {
                return new String[]{"404 Not Found", "application/json", "{}"};
            }
            return ok(resposta.put("CodStatus", 1).put("DescricaoStatus", "OK"));
        }
        switch (caminho) {
            case "/hora":
                return ok(resposta.put("DATA_HORA_BD", new SimpleDateFormat(FORMATO_DATA).format(new Date())));
            case "/config":
                return ok(resposta.put("config", lista("config")));
            case "/pdv":
                return ok(resposta.put("PDV", lista("PDV")));
            case "/produtos/count":
                return ok(resposta.put("count", produtos(p).size()));
            case "/produtosPDV":
            case "/sincroniza/produtosPDV":
                List<JSONObject> produtos = produtos(p);
                int inicio = Integer.parseInt(p.getOrDefault("inicio", "0"));
                int fim = Math.min(produtos.size(), inicio + Integer.parseInt(p.getOrDefault("quantidade", "500")));
                JSONArray pagina = new JSONArray();
                for (int i = inicio; i < fim; i++) pagina.put(produtos.get(i));
                return ok(resposta.put("produtos", pagina));
            default:
                return new String[]{"404 Not Found", "application/json", "{}"};
        }
    }

    /** The products ordered by "orderby"; with "data", only those whose DATA_ALTERACAO is that moment or later. */
    private static List<JSONObject> produtos(Map<String, String> p) throws JSONException, ParseException {
        List<JSONObject> produtos = new ArrayList<>();
        Date desde = p.containsKey("data") ? new SimpleDateFormat(FORMATO_DATA).parse(p.get("data")) : null;
        for (int i = 0; i < lista("produtos").length(); i++) {
            JSONObject produto = lista("produtos").getJSONObject(i);
            if (desde == null || (produto.has("DATA_ALTERACAO")
                    && !new SimpleDateFormat(FORMATO_DATA).parse(produto.getString("DATA_ALTERACAO")).before(desde))) {
                produtos.add(produto);
            }
        }
        final String ordem = p.get("orderby");
        if (ordem != null) produtos.sort((a, b) -> Long.compare(a.optLong(ordem), b.optLong(ordem)));
        return produtos;
    }

    private static JSONArray lista(String nome) throws JSONException {
        if (!dados.has(nome)) dados.put(nome, new JSONArray());
        return dados.getJSONArray(nome);
    }

    private static Map<String, String> parametros(String caminho) throws Exception {
        Map<String, String> p = new HashMap<>();
        if (!caminho.contains("?")) return p;
        for (String par : caminho.substring(caminho.indexOf('?') + 1).split("&")) {
            String[] kv = par.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return p;
    }

    private static String[] ok(JSONObject json) {
        return new String[]{"200 OK", "application/json", json.toString()};
    }
}
