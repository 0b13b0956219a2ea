/*
 * Drives product sync with the server through the app's screens and checks both the requests sent
 * and the rows stored locally. Each sync test puts product rows in ApiServidor.dados and enters
 * with sync turned on. It then triggers a sync from the drawer or the settings screen and calls
 * sincronizou to wait for the completion toast and collect the requests recorded in
 * ApiServidor.pedidos. A first sync asks for a count and then pages of 500, and a later sync asks
 * only for rows changed since the day of the last one. A full sync reloads everything over the
 * rows already stored. The last test checks the JSON conversion rules directly on APIUtil.
 */
package br.com.mellero.pontodevenda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import br.com.mellero.base.util.APIUtil;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import servidores.ApiServidor;

/**
 * Sincronia com o servidor: produtos por páginas, com contador, e depois só o que mudou.
 */
@RunWith(RobolectricTestRunner.class)
public class SincroniaTest {

    /**
     * This is the pattern of the DATA_ALTERACAO values, and the stored last-sync time is checked
     * against a regex of the same shape.
     */
    private static final String FORMATO = "dd/MM/yyyy HH:mm:ss";

    private DrawerActivity activity;
    private DatabaseRoom db;

    /**
     * Builds one server product row. Price and status are given as a string and a number, and the
     * id doubles as the code, so product 7 has code "7".
     */
    private static JSONObject produto(int id, String preco, String alteracao) throws Exception {
        return new JSONObject().put("ID_PRO", id).put("CODIGO", String.valueOf(id)).put("DESCRICAO", "Produto " + id)
                .put("STATUS", 1).put("PRECO", preco).put("UNIDADE", "UN").put("DATA_ALTERACAO", alteracao);
    }

    /** Entra com a sincronia ligada, como a conexão com o servidor a deixa. */
    private void entraComSincronia(JSONArray produtos) throws Exception {
        // The server data are in place before entering, and tests later edit this same object to
        // change what the next sync receives.
        ApiServidor.dados = new JSONObject().put("produtos", produtos);
        activity = Aplicativo.entra();
        db = DatabaseRoom.getDatabase(activity);
        Configuracoes configuracoes = db.configuracoesDAO().get();
        // Sync is switched on in the stored configuration before the re-entry, after which the
        // first test expects the sync item in the drawer.
        configuracoes.setUsaSincronia(1);
        db.configuracoesDAO().update(configuracoes);
        Aplicativo.reentra(activity);
        // Drops the requests made while entering, so each assertion sees only the sync it
        // triggered.
        ApiServidor.pedidos.clear();
    }

    /** Espera a sincronia terminar e devolve os pedidos que ela fez ao servidor. */
    private List<String> sincronizou() {
        Aplicativo.espera(() -> "Sincronia concluída".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toast keeps the next wait from matching this same message, and it lets a
        // later check for no toast at all mean something.
        ShadowToast.reset();
        // The list is copied before clearing, so the returned list is unaffected when the shared
        // one is emptied.
        List<String> pedidos = new ArrayList<>(ApiServidor.pedidos);
        ApiServidor.pedidos.clear();
        return pedidos;
    }

    @Test
    public void sincronizarTrazOsProdutosEDepoisSoOQueMudou() throws Exception {
        String agora = new SimpleDateFormat(FORMATO).format(new Date());
        // Product 2 has an old change date and product 1 a current one, and the first sync must
        // bring both.
        entraComSincronia(new JSONArray().put(produto(2, "0.5", "01/01/2020 10:00:00")).put(produto(1, "4.5", agora)));
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_sincronizar).isVisible());

        Aplicativo.abre(activity, R.id.nav_sincronizar);
        // A first sync sends the count, then one page from 0 of up to 500 rows, which the two
        // products fit in, then the server time.
        assertEquals(Arrays.asList("GET /produtos/count?orderby=ID_PRO",
                "GET /produtosPDV?orderby=ID_PRO&inicio=0&quantidade=500", "GET /hora"), sincronizou());
        // Local products are looked up through the server id with buscaPorFkDadosPro.
        Produto cafe = db.produtoDao().get(db.produtoDao().buscaPorFkDadosPro(1));
        assertEquals(Double.valueOf(4.5), cafe.getPreco());
        assertEquals("Produto 1", cafe.getDescricao());
        assertEquals(2, db.produtoDao().getTodosProdutos().size());
        String ultima = db.registradorSincroniaDAO().get().getUltimaSincronizacaoProduto();
        assertTrue(ultima, ultima.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));

        // No servidor, o produto 2 muda de preço e chega o 3: a parcial grava os dois.
        ApiServidor.dados.getJSONArray("produtos").getJSONObject(0).put("PRECO", "0.75").put("DATA_ALTERACAO", agora);
        ApiServidor.dados.getJSONArray("produtos").put(produto(3, "2.0", agora));
        // This is taken before the sync, because the partial request carries getUltimoId as it
        // stood before the new rows arrived.
        Integer ultimoId = db.produtoDao().getUltimoId();
        Aplicativo.abre(activity, R.id.nav_sincronizar);
        // The date part of the last sync is combined with midnight and URL-encoded, so a last sync
        // at dd/MM/yyyy HH:mm:ss is sent as dd/MM/yyyy 00:00:00.
        String desde = URLEncoder.encode(ultima.substring(0, 10) + " 00:00:00", "UTF-8");
        assertEquals(Arrays.asList("GET /sincroniza/produtosPDV?orderby=ID_PRO&data=" + desde + "&id=" + ultimoId
                + "&inicio=0&quantidade=500", "GET /hora"), sincronizou());
        // Both changed rows were written. Product 2 was updated in place and product 3 added,
        // making 3 rows in all.
        assertEquals(Double.valueOf(0.75), db.produtoDao().get(db.produtoDao().buscaPorFkDadosPro(2)).getPreco());
        assertEquals(Double.valueOf(2.0), db.produtoDao().get(db.produtoDao().buscaPorFkDadosPro(3)).getPreco());
        assertEquals(3, db.produtoDao().getTodosProdutos().size());

        // Com a senha da API errada, o erro aparece e nada diz que a sincronia foi concluída.
        ApiServidor.dados.put("USUARIO", "pdv").put("SENHA", "outra");
        Fragment venda = Aplicativo.atual(activity);
        Aplicativo.abre(activity, R.id.nav_sincronizar);
        // The error takes the app off the sale screen, and waiting for that change is what makes
        // the dialog ready to read.
        Aplicativo.espera(() -> Aplicativo.atual(activity) != venda);
        assertEquals(activity.getString(R.string.erro_login_api),
                ((TextView) Aplicativo.dialogo().findViewById(android.R.id.message)).getText().toString());
        // The toast was reset by sincronizou, so any toast here would have come from this failed
        // attempt.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void sincroniaCompletaPorPaginasComContador() throws Exception {
        JSONArray produtos = new JSONArray();
        // Ids go from 501 down to 1, one more row than a page of 500 holds.
        for (int id = 501; id >= 1; id--) {
            produtos.put(produto(id, "1.0", "01/01/2020 10:00:00"));
        }
        entraComSincronia(produtos);
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        ViewGroup completa = activity.findViewById(R.id.item_menu_sincronia_completa);
        // The first child of the settings item is what starts the full sync.
        completa.getChildAt(0).performClick();
        // The 501 rows need two pages: inicio 0 takes 500 rows and inicio 500 takes the last one.
        assertEquals(Arrays.asList("GET /produtos/count?orderby=ID_PRO", "GET /produtosPDV?orderby=ID_PRO&inicio=0&quantidade=500",
                "GET /produtosPDV?orderby=ID_PRO&inicio=500&quantidade=500", "GET /hora"), sincronizou());
        ProgressDialog progresso = (ProgressDialog) Aplicativo.dialogo();
        // The progress maximum matches the 501 of the count, and the progress reaches it once both
        // pages are stored.
        assertEquals(501, progresso.getMax());
        assertEquals(501, progresso.getProgress());
        assertEquals(501, db.produtoDao().getTodosProdutos().size());
        // Holds the local id of server product 501, kept to prove that the second full sync
        // updates this same row.
        int local = db.produtoDao().buscaPorFkDadosPro(501);

        // A completa apaga o registro da última sincronia e recebe tudo de novo, no lugar dos já gravados.
        ApiServidor.dados.getJSONArray("produtos").getJSONObject(0).put("PRECO", "7.25");
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        ((ViewGroup) activity.findViewById(R.id.item_menu_sincronia_completa)).getChildAt(0).performClick();
        // There are four requests, the same as the first full sync, and not the two of a partial
        // sync.
        assertEquals(4, sincronizou().size());
        assertEquals(501, db.produtoDao().getTodosProdutos().size());
        // The same local id now has the new price and there are still 501 rows, so the rows were
        // replaced, not duplicated.
        assertEquals(Double.valueOf(7.25), db.produtoDao().get(local).getPreco());
    }

    @Test
    public void regrasDeConversaoDoJson() throws Exception {
        // As regras saem do primeiro elemento: campo ausente nele fica sem valor em todos.
        List<?> produtos = APIUtil.fromJson(Produto.class, new JSONArray("[{\"ID_PRO\":1,\"PRECO\":\"2.5\",\"CUSTO\":\"\","
                + "\"QTD\":3,\"STATUS\":\"12a\",\"CFOP\":\"5102\"},{\"ID_PRO\":2,\"PRECO\":\"1\",\"CUSTO\":\"1.5\",\"QTD\":4,"
                + "\"STATUS\":\"1\",\"CFOP\":\"5405\",\"NCM\":\"21069090\"}]"));
        Produto primeiro = (Produto) produtos.get(0);
        Produto segundo = (Produto) produtos.get(1);
        assertEquals(Double.valueOf(2.5), primeiro.getPreco());
        // An empty string becomes 0 in a numeric field.
        assertEquals(Double.valueOf(0), primeiro.getCusto());
        assertEquals(Double.valueOf(3), primeiro.getQuantidade());
        // "12a" is not a number, so the status becomes 0, while "1" in the second element converts
        // to 1.
        assertEquals(Integer.valueOf(0), primeiro.getStatus());
        // A numeric string also converts into an Integer field.
        assertEquals(Integer.valueOf(5102), primeiro.getCfop());
        assertEquals(Integer.valueOf(1), segundo.getStatus());
        // NCM exists only in the second element, so under rules taken from the first it stays
        // null.
        assertNull(segundo.getNcm());
        // An empty array gives null, not an empty list.
        assertNull(APIUtil.fromJson(Produto.class, new JSONArray()));
        // Um nulo no primeiro elemento não tira o valor dos outros.
        produtos = APIUtil.fromJson(Produto.class, new JSONArray("[{\"ID_PRO\":1,\"PRECO\":null},{\"ID_PRO\":2,\"PRECO\":\"1.5\"}]"));
        assertNull(((Produto) produtos.get(0)).getPreco());
        assertEquals(Double.valueOf(1.5), ((Produto) produtos.get(1)).getPreco());

        Orcamento orcamento = new Orcamento();
        orcamento.setValor(12.5);
        orcamento.setCodigoPagamento(3);
        orcamento.setStatus(1);
        ProdutoOrcamento item = new ProdutoOrcamento();
        item.setIdDadosProduto(7);
        item.setQuantidade(2d);
        orcamento.setProdutosOrcamento(Arrays.asList(item));
        JSONObject json = APIUtil.toJsonObject(orcamento);
        // On the way out, doubles and the payment code are written as strings, while status and
        // the item's product id stay numbers. Unset fields come out as "0.0" and "".
        assertEquals("12.5", json.get("VALOR"));
        assertEquals("3", json.get("COD_PGTO"));
        assertEquals(1, json.get("STATUS"));
        assertEquals("0.0", json.get("TOTAL_NT"));
        assertEquals("", json.get("NOME_CLI"));
        // Items go out nested under ITENS_ORCAMENTO, one JSON object per item.
        JSONObject linha = json.getJSONArray("ITENS_ORCAMENTO").getJSONObject(0);
        assertEquals(7, linha.get("FK_ID_DADOSPRO"));
        assertEquals("2.0", linha.get("QTD"));

        // Reading the produced object back restores the values and the nested items, turning the
        // strings back into numbers.
        Orcamento recebido = (Orcamento) APIUtil.fromJson(Orcamento.class, json);
        assertEquals(Double.valueOf(12.5), recebido.getValor());
        assertEquals(Integer.valueOf(7), recebido.getProdutosOrcamento().get(0).getIdDadosProduto());
        assertEquals(Double.valueOf(2), recebido.getProdutosOrcamento().get(0).getQuantidade());
    }
}
