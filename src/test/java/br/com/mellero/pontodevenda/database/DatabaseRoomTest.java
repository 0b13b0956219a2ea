/*
 * Works with the Room database directly on the Robolectric application context. Before and after
 * each test the singleton is reset and the instance closed, so no test receives another test's
 * open database. The tests cover instance identity and persistence to the file, user login and
 * conflict behavior, product searches by category, text and code, replacing synced products by
 * their remote id, sales by period and cancellation, stock movements, and pending NFC-e processes.
 * Small static helpers build entities with only the fields the queries need.
 */
package br.com.mellero.pontodevenda.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.bean.CategoriaProduto;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.IngredienteProduto;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.bean.Usuario;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseRoomTest {

    private Context contexto;
    private DatabaseRoom db;

    @Before
    public void abre() {
        // Resetting first makes sure getDatabase builds a new instance instead of returning one
        // left by an earlier test.
        DatabaseRoom.reset();
        contexto = RuntimeEnvironment.getApplication();
        db = DatabaseRoom.getDatabase(contexto);
    }

    @After
    public void fecha() {
        // The instance is closed before the reset, so the singleton is not dropped while its
        // connection is still open.
        db.close();
        DatabaseRoom.reset();
    }

    @Test
    public void bancoNovoAbreNoArquivoDoBackupEReabrePassandoPelaIdentidade() {
        // As long as there is no reset, getDatabase returns the same instance.
        assertSame(db, DatabaseRoom.getDatabase(contexto));
        assertEquals(0, db.usuarioDao().getQuantidadeUsuarios());
        assertTrue(contexto.getDatabasePath("LOGIDOCMOBILE.s3db").exists());
        db.usuarioDao().insert(usuario(1, "123"));

        // Closing, resetting and reopening gives a new instance, so a count of 1 shows the user
        // was stored in the file.
        db.close();
        DatabaseRoom.reset();
        db = DatabaseRoom.getDatabase(contexto);
        assertEquals(1, db.usuarioDao().getQuantidadeUsuarios());
    }

    @Test
    public void usuariosLoginPeloNumeroESenha() {
        // On an empty table getUltimoNumero gives 0, so the first user gets number 1, the number
        // used for login below.
        db.usuarioDao().insert(usuario(db.usuarioDao().getUltimoNumero() + 1, "123"));
        assertNotNull(db.usuarioDao().tentaLogin("1", "123"));
        // A wrong password, or a number with no user, makes tentaLogin return null.
        assertNull(db.usuarioDao().tentaLogin("1", "999"));
        assertNull(db.usuarioDao().tentaLogin("2", "123"));
        assertEquals("Caixa 1", db.usuarioDao().buscaPorCodigo("1").getNome());

        // insert ignora um numero ja existente; insertAll substitui
        db.usuarioDao().insert(usuario(1, "000"));
        assertNotNull(db.usuarioDao().tentaLogin("1", "123"));
        db.usuarioDao().insertAll(Arrays.asList(usuario(1, "000"), usuario(2, "222")));
        assertNotNull(db.usuarioDao().tentaLogin("1", "000"));
        // insertAll replaced user 1 and added user 2, so the highest number is 2 and there are
        // still only 2 rows.
        assertEquals(2, db.usuarioDao().getUltimoNumero());
        assertEquals(2, db.usuarioDao().getQuantidadeUsuarios());
    }

    @Test
    public void produtosComCategoriasEIngredientes() {
        // On an empty table the next code is 0, while the next id starts at 1, since pizza gets id
        // 1 and the soft drink id 2, which gives 3 here.
        assertEquals(0, db.produtoDao().getProximoCodigo());
        Produto pizza = produto(db.produtoDao().getProximoId(), "10", "Pizza");
        db.produtoDao().insert(pizza);
        db.produtoDao().insert(produto(db.produtoDao().getProximoId(), "7891234567890", "Refrigerante"));
        assertEquals(3, db.produtoDao().getProximoId());
        // The next code is 11, one past code 10, because the 13-digit code 7891234567890 is left
        // out of the calculation.
        assertEquals("codigo de barras fica fora da sequencia", 11, db.produtoDao().getProximoCodigo());

        Categoria categoria = new Categoria();
        // getUltimoCodigo on an empty table gives 0, so the category gets id 1.
        categoria.setId(db.categoriaDAO().getUltimoCodigo() + 1);
        categoria.setDescricao("Massas");
        db.categoriaDAO().insert(categoria);
        categoria.setDescricao("Massas finas");
        // Inserting again with the same id replaces the row: there is still one category, and its
        // description becomes "Massas finas".
        db.categoriaDAO().insert(categoria);
        assertEquals(1, db.categoriaDAO().getQuantidadeCategorias());
        db.categoriaProdutoDAO().insertAll(Collections.singletonList(new CategoriaProduto(categoria.getId(), pizza.getId())));

        Ingrediente queijo = ingrediente(1, "Queijo", 1);
        db.ingredienteDAO().insert(queijo);
        // Queijo has id 1, so Alho gets id 2 and is stored disabled (0).
        db.ingredienteDAO().insert(ingrediente(db.ingredienteDAO().getUltimoCodigo() + 1, "Alho", 0));
        db.ingredienteProdutoDAO().insert(new IngredienteProduto(queijo.getId(), pizza.getId()));

        List<Integer> categorias = Collections.singletonList(categoria.getId());
        assertEquals("Pizza", db.produtoDao().getProdutosCategoria(categorias).get(0).getDescricao());
        // The search is limited to the given categories, so the soft drink, which has no category,
        // is not found even though its name matches.
        assertEquals(1, db.produtoDao().pesquisaProdutos("%piz%", categorias).size());
        assertEquals(0, db.produtoDao().pesquisaProdutos("%refri%", categorias).size());
        // An array sized for one element holds the pizza's single category id.
        assertEquals("Massas finas", db.categoriaDAO().getCategorias(db.categoriaProdutoDAO().getCategoriasProduto(pizza.getId()).toArray(new Integer[1])).get(0).getDescricao());
        assertEquals("Queijo", db.ingredienteProdutoDAO().getIngredientes(pizza.getId()).get(0).getDescricao());
        assertEquals("desabilitado fica fora", 1, db.ingredienteDAO().getAll().size());
        // Excluding Queijo returns nothing, because the only other ingredient, Alho, is disabled.
        assertEquals(0, db.ingredienteDAO().getIngredientesExceto(new Integer[]{queijo.getId()}).size());

        // Leaving out code "10" leaves only the soft drink.
        List<Produto> pagina = db.produtoDao().pesquisaProdutos("%%", new String[]{"10"}, 0);
        assertEquals(1, pagina.size());
        assertEquals("Refrigerante", pagina.get(0).getDescricao());
        // With 0 both products come back, and with 100 none do.
        assertEquals(2, db.produtoDao().pesquisaProdutos("%%", 0).size());
        assertEquals(0, db.produtoDao().pesquisaProdutos("%%", 100).size());
        // 25.5 is the fixed price set by the produto helper.
        assertEquals(Double.valueOf(25.5), db.produtoDao().buscaPorCodigo("10").getPreco());
    }

    @Test
    public void sincroniaDaApiSubstituiPeloIdRemotoEBloqueioDesativaTodos() {
        // The local id is null, so the database assigns one; 500 is the remote id that the next
        // lookups use.
        Produto recebido = produto(null, "20", "Suco");
        recebido.setFkDadosPro(500);
        db.produtoDao().insertAll(Collections.singletonList(recebido));
        Integer id = db.produtoDao().buscaPorFkDadosPro(500);
        assertNotNull(id);
        assertNull(db.produtoDao().buscaPorFkDadosPro(501));

        // The local id is looked up again by the remote id, so this insertAll replaces the row
        // instead of adding a second one.
        Produto outraVez = produto(db.produtoDao().buscaPorFkDadosPro(500), "20", "Suco de uva");
        outraVez.setFkDadosPro(500);
        db.produtoDao().insertAll(Collections.singletonList(outraVez));
        assertEquals(1, db.produtoDao().getTodosProdutos().size());
        assertEquals("Suco de uva", db.produtoDao().buscaPorId(id).getDescricao());
        // getUltimoId gives 500, the remote id, not the local id.
        assertEquals(500, db.produtoDao().getUltimoId());

        // Returns the number of rows changed, here the single product, which now has status 0.
        assertEquals(1, db.produtoDao().bloqueiaTodosProdutos());
        assertEquals(Integer.valueOf(0), db.produtoDao().buscaPorCodigo("20").getStatus());
    }

    @Test
    public void vendaComItensEPagamentosFiltradaPorPeriodoEStatus() {
        db.produtoDao().insert(produto(1, "10", "Pizza"));
        db.produtoDao().insert(produto(2, "11", "Suco"));
        // insert returns the generated row id as a long; it is cast to int to link items and
        // payments to this sale.
        long janeiro = db.orcamentoDao().insert(venda("15/01/2024", 0, 30.0));
        db.orcamentoDao().insert(venda("20/01/2024", 1, 99.0));
        db.orcamentoDao().insert(venda("15/02/2024", 0, 40.0));
        // Product "11" appears twice with quantities 1 and 2, a total of 3, and product "10" once,
        // so Suco comes first among the best sellers.
        db.produtoOrcamentoDAO().insertAll(Arrays.asList(item((int) janeiro, "11", 1.0), item((int) janeiro, "11", 2.0), item((int) janeiro, "10", 1.0)));

        Pagamento cartao = pagamento(1, (int) janeiro, "APROVADO");
        // Only the payment with status "APROVADO" is counted as a card payment; the one with a
        // null status is not.
        db.pagamentoDAO().insert(Arrays.asList(cartao, pagamento(2, (int) janeiro, null)));

        // Dates are stored as dd/MM/yyyy but filtered with an ISO range. Both January sales are
        // listed, including the cancelled one, and February's 40.0 is outside the range.
        assertEquals(2, db.orcamentoDao().pesquisaOrcamentosPorData("%%", "2024-01-01", "2024-01-31").size());
        assertEquals("cancelada fica fora do total", 30.0, db.orcamentoDao().pesquisaTotalOrcamentosPorData("%%", "2024-01-01", "2024-01-31"), 0.001);
        assertEquals(3, db.produtoOrcamentoDAO().getProdutos((int) janeiro).size());
        assertEquals(2, db.pagamentoDAO().get((int) janeiro).size());
        assertEquals(1, db.pagamentoDAO().getPagamentosCartao().size());
        assertEquals("Suco", db.produtoDao().getProdutosMaisVendidos().get(0).getDescricao());
    }

    @Test
    public void movimentoDeEstoqueComItensENfcePendentes() {
        // On an empty table the next id is null, not 1.
        assertNull(db.movimentoEstoqueDAO().getProximoId());
        MovimentoEstoque movimento = new MovimentoEstoque();
        movimento.setId(1);
        movimento.setDataHora("15/01/2024 10:00");
        db.movimentoEstoqueDAO().insert(movimento);
        MovimentoEstoqueItem item = new MovimentoEstoqueItem();
        item.setId(1);
        item.setIdMovimentoEstoque(1);
        item.setIdProduto(7);
        item.setQuantidade(3.0);
        db.movimentoEstoqueItemDAO().insertAll(Collections.singletonList(item));
        // After movement 1, the next id is 2.
        assertEquals(Integer.valueOf(2), db.movimentoEstoqueDAO().getProximoId());
        assertEquals(Double.valueOf(3.0), db.movimentoEstoqueItemDAO().getItensMovimento(1).get(0).getQuantidade());

        NFCE nfce = new NFCE();
        nfce.setId(1);
        nfce.setIdOrcamento(1);
        nfce.setSincronizado(0);
        db.nfceDAO().insert(nfce);
        NfceProcessos processo = new NfceProcessos();
        processo.setId(1);
        processo.setIdNfce(1);
        processo.setArqXmlNota("<nfe/>");
        db.nfceProcessosDAO().insert(processo);
        // An unsynced NFC-e whose process has the note XML counts as one pending authorization.
        assertEquals(1, db.nfceProcessosDAO().getAtorizacoesPendentes().size());
        nfce.setSincronizado(1);
        db.nfceDAO().update(nfce);
        processo.setArqXmlPedCancel("<canc/>");
        db.nfceProcessosDAO().update(processo);
        // Once the NFC-e is synced and its process has a cancellation XML, it counts as a pending
        // cancellation and no longer as a pending authorization.
        assertEquals(0, db.nfceProcessosDAO().getAtorizacoesPendentes().size());
        assertEquals(1, db.nfceProcessosDAO().getCancelamentosPendnetes().size());
        assertEquals(Integer.valueOf(1), db.nfceDAO().get(1).getSincronizado());
    }

    /**
     * The name is "Caixa " followed by the number, so user 1 is "Caixa 1"; the type is fixed as
     * "A".
     */
    private static Usuario usuario(int numero, String senha) {
        Usuario usuario = new Usuario();
        usuario.setNumero(numero);
        usuario.setNome("Caixa " + numero);
        usuario.setSenha(senha);
        usuario.setTipo("A");
        return usuario;
    }

    /**
     * The id is an Integer, so null can be passed to let the database assign it; status 1 and
     * price 25.5 are the same for every product.
     */
    private static Produto produto(Integer id, String codigo, String descricao) {
        Produto produto = new Produto();
        produto.setId(id);
        produto.setCodigo(codigo);
        produto.setDescricao(descricao);
        produto.setStatus(1);
        produto.setPreco(25.5);
        return produto;
    }

    private static Ingrediente ingrediente(int id, String descricao, int habilitado) {
        Ingrediente ingrediente = new Ingrediente();
        ingrediente.setId(id);
        ingrediente.setDescricao(descricao);
        ingrediente.setHabilitado(habilitado);
        return ingrediente;
    }

    /**
     * data and dataView hold the same dd/MM/yyyy string, and the external id is 0 for a local
     * sale.
     */
    private static Orcamento venda(String data, int cancelada, double total) {
        Orcamento orcamento = new Orcamento();
        orcamento.setIdExterno(0);
        orcamento.setData(data);
        orcamento.setDataView(data);
        orcamento.setHora("10:00");
        orcamento.setCancelada(cancelada);
        orcamento.setTotal(total);
        return orcamento;
    }

    /**
     * idInterno holds the sale's row id and ties the item to it.
     */
    private static ProdutoOrcamento item(int idOrcamento, String codigo, double quantidade) {
        ProdutoOrcamento item = new ProdutoOrcamento();
        item.setIdInterno(idOrcamento);
        item.setCodigoProduto(codigo);
        item.setQuantidade(quantidade);
        return item;
    }

    /**
     * Every payment gets the same value of 15.0.
     */
    private static Pagamento pagamento(int id, int idOrcamento, String status) {
        Pagamento pagamento = new Pagamento();
        pagamento.setId(id);
        pagamento.setIdOrcamento(idOrcamento);
        pagamento.setValor(15.0);
        pagamento.setStatus(status);
        return pagamento;
    }
}
