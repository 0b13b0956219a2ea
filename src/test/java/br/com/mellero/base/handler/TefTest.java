/*
 * These Robolectric tests cover card payments through CliSiTef with SiTef turned on in
 * ConfiguracoesPagamentos. vendaNoCartao builds a whole sale: it seeds card form 3 and a product,
 * sets the SiTef address and codes, adds the product through the search, picks the payment and
 * finalizes. The outcome arrives later, so passa advances the main looper until a condition holds.
 * In these tests 12.50 is approved and 10.99 denied. Two more tests cover the TEF admin menu,
 * including a reprint to a local socket printer, and the rule behind
 * TefUtil.contemPagamentoCartao.
 */
package br.com.mellero.base.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blackcat.currencyedittext.CurrencyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.MenuFragmentoTef;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import br.com.mellero.pontodevenda.util.TefUtil;

@RunWith(RobolectricTestRunner.class)
public class TefTest {

    /** Venda de um produto ao preço dado, paga no cartão de crédito e confirmada pela tela. */
    private static OrcamentoFragmento vendaNoCartao(double preco) {
        // Runs with homologation off.
        return vendaNoCartao(preco, 0);
    }

    /**
     * The existing ConfiguracoesPagamentos row is read and updated, so get must return a row after
     * login.
     */
    private static OrcamentoFragmento vendaNoCartao(double preco, int homologacao) {
        DrawerActivity activity = Aplicativo.entra();
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        SessaoPdv.setComprovanteHabilitado(activity, true);
        SessaoPdv.setTipoImpressora(activity, 0);
        FormaPagamento forma = new FormaPagamento();
        forma.setCodigo(3);
        forma.setDescricao("Cartão de crédito");
        forma.setStatus(1);
        forma.setNumeroParcelas(1);
        forma.setTaxaAcres(0d);
        db.formaPagamentoDao().insert(forma);
        Produto produto = new Produto();
        produto.setId(1);
        produto.setCodigo("101");
        produto.setDescricao("Lanche");
        produto.setStatus(1);
        produto.setPreco(preco);
        produto.setCusto(1d);
        produto.setQuantidade(10d);
        produto.setUnidade("UN");
        db.produtoDao().insert(produto);
        ConfiguracoesPagamentos conf = db.configuracoesPagamentoDAO().get();
        conf.setUtilizaSitef(1);
        conf.setEnderecoSitef("sitef.local");
        conf.setCodigoLoja("00000000");
        conf.setCodigoTerminal("REST0001");
        conf.setHomologacaoSitefHabilitada(homologacao);
        db.configuracoesPagamentoDAO().update(conf);

        // The adapter is attached later, so passa waits for it before the search.
        OrcamentoFragmento venda = (OrcamentoFragmento) Aplicativo.abre(activity, R.id.nav_nova_venda);
        ViewPager abas = activity.findViewById(R.id.viewpager);
        RecyclerView lista = abas.findViewById(R.id.list);
        passa(() -> lista.getAdapter() != null);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Lanc", false);
        passa(() -> lista.getAdapter().getItemCount() == 1);
        // Raw ints act as UNSPECIFIED measure specs of size 1000 and 2000. layout then gives the
        // list its bounds so row 0 is attached.
        lista.measure(1000, 2000);
        lista.layout(0, 0, 1000, 2000);
        lista.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view_produto_orcamento).performClick();
        assertEquals(1, venda.getOrcamento().getProdutosOrcamento().size());

        // The third tab holds the payment fab. The dialog it opens lists the payment forms, and
        // position 0 is chosen.
        abas.setCurrentItem(2);
        Aplicativo.espera(() -> true);
        activity.findViewById(R.id.fab_fragmento_abas_2).performClick();
        AlertDialog dialogo = (AlertDialog) Aplicativo.dialogo();
        shadowOf((ListView) dialogo.findViewById(R.id.lista_formas_pagamento)).performItemClick(0);
        // The second fab finalizes the sale, which starts the TEF transaction.
        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        return venda;
    }

    /** O CliSiTef responde com atraso: avança o relógio da thread principal até a condição valer. */
    private static void passa(java.util.function.BooleanSupplier condicao) {
        // The limit is ten seconds of wall time. Each round idles 100 ms of main-looper time and
        // sleeps 5 ms of real time so other threads can progress. The final assert turns a timeout
        // into a test failure.
        long limite = System.currentTimeMillis() + 10000;
        while (!condicao.getAsBoolean() && System.currentTimeMillis() < limite) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condicao.getAsBoolean());
    }

    private static AlertDialog alerta() {
        // Waits until the current dialog is an AlertDialog that is showing.
        passa(() -> Aplicativo.dialogo() instanceof AlertDialog && Aplicativo.dialogo().isShowing());
        return (AlertDialog) Aplicativo.dialogo();
    }

    private static String mensagem(AlertDialog dialogo) {
        return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * An approved payment is written back to the Pagamento held in the sale. Its status, card
     * brand, acquirer, receipt and cancellation data are checked, along with the authorization
     * saved in the database.
     */
    @Test
    public void pagamentoAprovado() {
        OrcamentoFragmento venda = vendaNoCartao(12.50);
        Pagamento pagamento = venda.getOrcamento().getPagamentos().get(0);
        passa(() -> "CONFIRMADO".equals(pagamento.getStatus()));
        assertEquals("TESTE", pagamento.getBandeira());
        assertEquals("ADQUIRENTE TESTE", pagamento.getAdquirente());
        // The receipt shows the price with a decimal comma, "R$ 12,50". The cancellation string
        // joins the NSU, "-,", today's date as ddMMyyyy, a comma and the NSU again.
        assertTrue(pagamento.getComprovante().startsWith("VENDA - TESTE\nVALOR: R$ 12,50"));
        // dados do cancelamento: NSU, data e o NSU lido do comprovante do estabelecimento
        assertEquals(pagamento.getNroDoc() + "-," + new SimpleDateFormat("ddMMyyyy").format(new Date()) + "," + pagamento.getNroDoc(),
                pagamento.getInformacoesCancelamento());
        Pagamento gravado = DatabaseRoom.getDatabase(venda.getContext()).pagamentoDAO().getAll().get(0);
        assertEquals(pagamento.getAutorizacao(), gravado.getAutorizacao());
        // The authorization is saved in the database with six characters.
        assertEquals(6, gravado.getAutorizacao().length());
        // pago, a venda segue para o nome do recibo
        assertTrue(alerta().findViewById(R.id.nome) != null);
    }

    /**
     * After the denial dialog, the payment stays PENDENTE with no receipt and no sale is saved.
     * The screen stays on the same OrcamentoFragmento.
     */
    @Test
    public void pagamentoNegado() {
        OrcamentoFragmento venda = vendaNoCartao(10.99);
        AlertDialog erro = alerta();
        assertEquals("Transação negada", mensagem(erro));
        erro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Aplicativo.espera(() -> true);
        Pagamento pagamento = venda.getOrcamento().getPagamentos().get(0);
        assertEquals("PENDENTE", pagamento.getStatus());
        assertNull(pagamento.getComprovante());
        assertTrue(DatabaseRoom.getDatabase(venda.getContext()).orcamentoDao().getAll().isEmpty());
        assertTrue(Aplicativo.atual((DrawerActivity) venda.getActivity()) == venda);
    }

    /**
     * With homologation set to 1, the flow ends when the progress dialog closes and a toast ending
     * in "via estabelecimento" appears. The payment keeps a null authorization.
     */
    @Test
    public void homologacao() {
        OrcamentoFragmento venda = vendaNoCartao(12.50, 1);
        ProgressDialog progresso = venda.getProgresso();
        passa(() -> !progresso.isShowing() && ShadowToast.getTextOfLatestToast().endsWith("via estabelecimento"));
        assertNull(venda.getOrcamento().getPagamentos().get(0).getAutorizacao());
    }

    /**
     * With SiTef and Vero on, the user logs in again and the admin item must open
     * MenuFragmentoTef. Option 0 of the admin list runs the communication test. The credit card
     * gives a standalone sale of "15,00", saved as 15.0 with form 3.
     */
    @Test
    public void menuAdministrativo() throws Exception {
        DrawerActivity activity = Aplicativo.entra();
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        SessaoPdv.setTipoImpressora(activity, 0);
        ConfiguracoesPagamentos conf = db.configuracoesPagamentoDAO().get();
        conf.setUtilizaSitef(1);
        conf.setUtilizaVero(1);
        db.configuracoesPagamentoDAO().update(conf);
        Aplicativo.reentra(activity);
        assertTrue(Aplicativo.abre(activity, R.id.nav_administrativo_tef) instanceof MenuFragmentoTef);

        activity.findViewById(R.id.menu_card_adm).performClick();
        AlertDialog escolha = alerta();
        shadowOf(escolha.getListView()).performItemClick(0);
        AlertDialog resposta = alerta();
        assertEquals("Teste de comunicacao OK", mensagem(resposta));
        resposta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        passa(() -> Aplicativo.atual(activity) instanceof MenuFragmentoTef);

        // venda avulsa pelo cartão de crédito do menu, com o valor digitado
        activity.findViewById(R.id.menu_tef_credito).performClick();
        AlertDialog valor = alerta();
        ((EditText) valor.findViewById(R.id.valor_pagamento_avulso)).setText("15,00");
        valor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        passa(() -> !db.pagamentoDAO().getAll().isEmpty() && Aplicativo.atual(activity) instanceof MenuFragmentoTef);
        Pagamento pagamento = db.pagamentoDAO().getAll().get(0);
        assertEquals(Integer.valueOf(3), pagamento.getCodigoFormaPagamento());
        assertEquals(15d, pagamento.getValor(), 0.001);
        assertTrue(pagamento.getComprovante().contains("R$ 15,00"));

        // A nova venda configura outro CliSiTef; a reimpressão do menu ainda imprime o último comprovante.
        ServerSocket impressora = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        impressora.setSoTimeout(10000);
        SessaoPdv.setTipoImpressora(activity, TipoImpressora.IP);
        SessaoPdv.setIpImpressora(activity, "127.0.0.1:" + impressora.getLocalPort());
        Aplicativo.abre(activity, R.id.nav_nova_venda);
        Aplicativo.abre(activity, R.id.nav_administrativo_tef);
        activity.findViewById(R.id.menu_card_adm).performClick();
        // Option 1 of the admin list reprints the last receipt.
        shadowOf(alerta().getListView()).performItemClick(1);
        AlertDialog viaCliente = alerta();
        assertEquals("Deseja imprimir a via do cliente?", mensagem(viaCliente));
        try (Socket conexao = impressora.accept()) {
            // readAllBytes reads until the app closes the connection. The data must be over 100
            // bytes and start with the two bytes checked.
            byte[] impresso = conexao.getInputStream().readAllBytes();
            assertTrue(impresso.length > 100 && impresso[0] == 0x1B && impresso[1] == 0x40);
        }
        impressora.close();
    }

    /**
     * A card form without a receipt counts as open, while cash with no status does not. A card
     * with a receipt that is CONFIRMADO or has a null status does not count. The method returns
     * the matching Pagamento or null.
     */
    @Test
    public void pagamentoCartaoEmAberto() {
        Pagamento dinheiro = pagamento(1, null, null);
        Pagamento credito = pagamento(3, null, null);
        assertEquals(credito, TefUtil.contemPagamentoCartao(Arrays.asList(dinheiro, credito)));
        assertNull(TefUtil.contemPagamentoCartao(Arrays.asList(dinheiro, pagamento(4, "comprovante", "CONFIRMADO"))));
        assertNull(TefUtil.contemPagamentoCartao(Arrays.asList(pagamento(17, "comprovante", null))));
        // pendente vale para qualquer forma
        Pagamento pendente = pagamento(1, null, "PENDENTE");
        assertEquals(pendente, TefUtil.contemPagamentoCartao(Arrays.asList(dinheiro, pendente)));
    }

    /**
     * Builds a Pagamento with only the form, receipt and status set, the three fields the rule
     * reads.
     */
    private static Pagamento pagamento(int forma, String comprovante, String status) {
        Pagamento pagamento = new Pagamento();
        pagamento.setCodigoFormaPagamento(forma);
        pagamento.setComprovante(comprovante);
        pagamento.setStatus(status);
        return pagamento;
    }
}
