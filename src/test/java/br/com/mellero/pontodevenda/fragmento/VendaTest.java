/*
 * Runs whole sales through the sale screen as an operator would, from product search and item
 * dialogs through payments, finishing, the receipt and cancelling. prepara seeds the database with
 * settings, payment forms, products and ingredients. vende then builds one fixed sale on it and
 * returns the order, which two tests inspect in the database or reopen from the sales list. Small
 * helpers find list rows, read texts, search and open a product, and pick a payment form by its
 * description, each waiting for the screen before acting. The last two tests build their own
 * smaller fixture to check a large balance in the payment dialog and the inputs a sale refuses.
 */
package br.com.mellero.pontodevenda.fragmento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.IngredienteProduto;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.util.SessaoPdv;

@RunWith(RobolectricTestRunner.class)
public class VendaTest {

    /**
     * Inserts an active form with one installment and no surcharge under the given code. The tests
     * use 1 for cash and 3 for credit.
     */
    private static void forma(DatabaseRoom db, int codigo, String descricao) {
        FormaPagamento forma = new FormaPagamento();
        forma.setCodigo(codigo);
        forma.setDescricao(descricao);
        forma.setStatus(1);
        forma.setNumeroParcelas(1);
        forma.setTaxaAcres(0d);
        db.formaPagamentoDao().insert(forma);
    }

    /**
     * The code is 100 plus the id, so product 1 gets "101". Every product starts with 10 in stock,
     * and the sale's stock assertions count down from that.
     */
    private static void produto(DatabaseRoom db, int id, String descricao, double preco) {
        Produto produto = new Produto();
        produto.setId(id);
        produto.setCodigo(String.valueOf(100 + id));
        produto.setDescricao(descricao);
        produto.setStatus(1);
        produto.setPreco(preco);
        produto.setCusto(1d);
        produto.setQuantidade(10d);
        produto.setUnidade("UN");
        db.produtoDao().insert(produto);
    }

    /** Recibo sem impressora, ingredientes, cartão pelo SiTef; dinheiro e crédito; Refrigerante e Lanche (queijo e cebola). */
    private static DatabaseRoom prepara(DrawerActivity activity) {
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        SessaoPdv.setComprovanteHabilitado(activity, true);
        SessaoPdv.setMostrarNomeComprovante(activity, true);
        SessaoPdv.setUtilizarIngredientes(activity, true);
        SessaoPdv.setTipoImpressora(activity, TipoImpressora.NENHUMA);
        ConfiguracoesPagamentos pagamentos = db.configuracoesPagamentoDAO().get();
        // SiTef use and the pinpad type are turned on in the stored payment configuration, so card
        // payments go through the TEF flow that the tests later wait on.
        pagamentos.setUtilizaSitef(1);
        pagamentos.setTipoPinpad(1);
        db.configuracoesPagamentoDAO().update(pagamentos);
        // O menu do TEF, que a tela de pagamentos mostra ao ligar o TEF.
        activity.alternarVisualizacaoMenu(R.id.nav_administrativo_tef, true);
        forma(db, 1, "Dinheiro");
        forma(db, 3, "Cartão de crédito");
        produto(db, 1, "Refrigerante", 5d);
        produto(db, 2, "Lanche", 20d);
        String[] ingredientes = {"Queijo", "Cebola"};
        // Ingredient i is created with id i and linked with i and 2, the Lanche's product id, and
        // the test later expects two ingredient chips on the Lanche.
        for (int i = 1; i <= 2; i++) {
            Ingrediente ingrediente = new Ingrediente();
            ingrediente.setId(i);
            ingrediente.setDescricao(ingredientes[i - 1]);
            db.ingredienteDAO().insert(ingrediente);
            IngredienteProduto ingredienteProduto = new IngredienteProduto(i, 2);
            ingredienteProduto.setId(i);
            db.ingredienteProdutoDAO().insert(ingredienteProduto);
        }
        return db;
    }

    private static View linha(RecyclerView recycler, int posicao) {
        // Waits until the adapter holds a row at posicao before laying out.
        Aplicativo.espera(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > posicao);
        // findViewByPosition returns only views the layout manager has laid out, so the list is
        // measured and laid out by hand at a fixed 1000 by 2000 size. A row outside that area
        // would come back null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler.getLayoutManager().findViewByPosition(posicao);
    }

    private static String texto(View tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** Busca pelo campo da barra (espera a pausa da digitação) e abre o produto encontrado. */
    private static AlertDialog abreProduto(DrawerActivity activity, String termo, boolean toqueLongo) {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(termo, false);
        // Advances the main looper by 600 ms, which the search needs before it treats the typing
        // as finished.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView produtos = activity.findViewById(R.id.viewpager).findViewById(R.id.list);
        // The wait needs a single result whose description starts with the term, so a stale list
        // from an earlier search is never the one opened.
        Aplicativo.espera(() -> produtos.getAdapter() != null && produtos.getAdapter().getItemCount() == 1
                && texto(linha(produtos, 0), R.id.txt_descricao).startsWith(termo));
        View cartao = linha(produtos, 0).findViewById(R.id.card_view_produto_orcamento);
        // In these tests a long touch leads to the quantity and discount dialog, and a plain touch
        // on the Lanche leads to its ingredient chips. Both are read back as the current
        // AlertDialog.
        if (toqueLongo) {
            cartao.performLongClick();
        } else {
            cartao.performClick();
        }
        Aplicativo.espera(() -> true);
        return (AlertDialog) Aplicativo.dialogo();
    }

    /** Aba de pagamento: botão de adicionar, valor e forma pela descrição. */
    private static AlertDialog paga(DrawerActivity activity, String valor, String forma) {
        // The second floating button on the payment tab opens the payment dialog.
        activity.findViewById(R.id.fab_fragmento_abas_2).performClick();
        return escolhePagamento(valor, forma);
    }

    /** No diálogo de pagamento aberto: valor e forma pela descrição. */
    private static AlertDialog escolhePagamento(String valor, String forma) {
        AlertDialog dialogo = (AlertDialog) Aplicativo.dialogo();
        ((CurrencyEditText) dialogo.findViewById(R.id.valor_pagamento)).setText(valor);
        ListView formas = dialogo.findViewById(R.id.lista_formas_pagamento);
        // Touching the matching form is what submits the dialog. When no description matches,
        // nothing is touched and the dialog stays as it was.
        for (int i = 0; i < formas.getAdapter().getCount(); i++) {
            if (((FormaPagamento) formas.getAdapter().getItem(i)).getDescricao().equals(forma)) {
                shadowOf(formas).performItemClick(i);
            }
        }
        Aplicativo.espera(() -> true);
        return dialogo;
    }

    /** Venda até o recibo: 3 refrigerantes com 10% de desconto, lanche sem cebola, 20,00 no crédito e 50,00 em dinheiro, recibo para Maria. */
    private static Orcamento vende(DrawerActivity activity) {
        // The new sale opens on tab 1, the search. Tab 0 holds the items and the total, and tab 2
        // the payments.
        OrcamentoFragmento venda = (OrcamentoFragmento) Aplicativo.abre(activity, R.id.nav_nova_venda);
        ViewPager abas = activity.findViewById(R.id.viewpager);
        assertEquals("abre na busca", 1, abas.getCurrentItem());

        AlertDialog dialogo = abreProduto(activity, "Refri", true);
        ((EditText) dialogo.findViewById(R.id.quantidade)).setText("3");
        EditText desconto = dialogo.findViewById(R.id.desconto_produto);
        // Focus goes to the field before the text is set, as when a user types. The 10% off the
        // 5,00 price leaves 4,50 each, or 13,50 for three.
        desconto.requestFocus();
        desconto.setText("10");
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        dialogo = abreProduto(activity, "Lanc", false);
        FlexboxLayout ingredientes = dialogo.findViewById(R.id.flex_box_ingredientes);
        assertEquals(2, ingredientes.getChildCount());
        for (int i = 0; i < ingredientes.getChildCount(); i++) {
            // Touching the Cebola chip marks it for removal, and it is later saved as the item's
            // observation.
            if (((TextView) ingredientes.getChildAt(i)).getText().toString().equals("Cebola")) {
                ingredientes.getChildAt(i).performClick();
            }
        }
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        abas.setCurrentItem(0);
        Aplicativo.espera(() -> true);
        // 13,50 for the sodas plus 20,00 for the Lanche gives 33,50.
        assertEquals(Conversor.doubleToReal(33.5, true), texto(abas, R.id.total_orcamento));
        // Aberto na lista da venda, o refrigerante alterado e cancelado fica como estava.
        View refrigerante = linha(abas.findViewById(R.id.lista_produtos_orcamento), 1);
        assertEquals("Refrigerante", texto(refrigerante, R.id.txt_descricao));
        refrigerante.findViewById(R.id.card_view_produto_orcamento).performClick();
        Aplicativo.espera(() -> true);
        dialogo = (AlertDialog) Aplicativo.dialogo();
        ((EditText) dialogo.findViewById(R.id.quantidade)).setText("5");
        // Cancelling discards the quantity 5, and the saved item keeps 3.
        dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        abas.setCurrentItem(2);
        Aplicativo.espera(() -> true);
        paga(activity, "10,00", "Cartão de crédito");
        // O cartão, aberto na lista, é corrigido para 20,00 na mesma forma do TEF.
        linha(abas.findViewById(R.id.lista), 0).performClick();
        escolhePagamento("20,00", "Cartão de crédito");
        // A balance of 33,50 - 20,00 = 13,50 shows that the edit replaced the 10,00 payment
        // instead of adding a second one.
        assertEquals("Saldo: " + Conversor.doubleToReal(13.5, true), activity.getSupportActionBar().getTitle());
        paga(activity, "50,00", "Dinheiro");
        // 33,50 - (20,00 + 50,00) = -36,50, which is shown as a negative balance.
        assertEquals("troco", "Saldo: " + Conversor.doubleToReal(-36.5, true), activity.getSupportActionBar().getTitle());

        // O cartão passa pelo SiTef (stand-in) antes do nome do recibo.
        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        Aplicativo.esperaRelogio(() -> Aplicativo.dialogo().isShowing() && Aplicativo.dialogo().findViewById(R.id.layout_nome_cliente) != null);
        dialogo = (AlertDialog) Aplicativo.dialogo();
        ((EditText) dialogo.findViewById(R.id.nome)).setText("Maria");
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the name ends on the receipt screen. The helper also waits for the share item
        // to be visible before returning.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof VisualizacaoReciboFragmento);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        Aplicativo.espera(() -> menu.findItem(R.id.menu_compartilhar) != null && menu.findItem(R.id.menu_compartilhar).isVisible());
        // Returns the order held by the sale fragment, whose id the tests use to read the stored
        // sale.
        return venda.getOrcamento();
    }

    @Test
    public void vendaComIngredientesDescontoTrocoEReciboCompartilhado() {
        DrawerActivity activity = Aplicativo.entra();
        DatabaseRoom db = prepara(activity);
        int id = vende(activity).getId();

        Orcamento salva = db.orcamentoDao().get(id);
        assertEquals(33.5, salva.getTotal(), 0.001);
        assertEquals("Maria", salva.getNomeCliente());
        assertEquals(Integer.valueOf(3), salva.getStatus());
        List<ProdutoOrcamento> itens = db.produtoOrcamentoDAO().getProdutos(id);
        assertEquals(2, itens.size());
        for (ProdutoOrcamento item : itens) {
            if (item.getNomeProduto().equals("Refrigerante")) {
                // The saved Refrigerante keeps the quantity 3 from the first dialog, not the
                // cancelled 5, and the discounted 4,50.
                assertEquals(3d, item.getQuantidade(), 0.001);
                assertEquals(4.5, item.getValorLiquido(), 0.001);
                assertEquals(13.5, item.getTotalProduto(), 0.001);
            } else {
                assertEquals("Retirar: Cebola", item.getObservacoes());
            }
        }
        assertEquals("ingrediente mantido gravado", Integer.valueOf(2), db.ingredienteProdutoOrcamentoDAO().getProximoId());
        List<Pagamento> pagamentos = db.pagamentoDAO().get(id);
        assertEquals(2, pagamentos.size());
        // The card payment comes first and is stored as confirmed, and the two amounts add up to
        // the 70,00 paid.
        assertEquals("CONFIRMADO", pagamentos.get(0).getStatus());
        assertEquals(70d, pagamentos.get(0).getValor() + pagamentos.get(1).getValor(), 0.001);
        // Stock falls by the units sold: 10 - 3 = 7 sodas and 10 - 1 = 9 Lanches, and the first
        // movement recorded is an outgoing one.
        assertEquals(7d, db.produtoDao().buscaPorId(1).getQuantidade(), 0.001);
        assertEquals(9d, db.produtoDao().buscaPorId(2).getQuantidade(), 0.001);
        assertEquals(TipoMovimentoEstoque.SAIDA.getCodigo(), db.movimentoEstoqueDAO().getAll().get(0).getTipo());
        assertEquals("Venda concluída com sucesso.", ShadowToast.getTextOfLatestToast());

        // Recibo: a venda mostrada e, sem impressora, compartilhar no lugar de imprimir.
        VisualizacaoReciboFragmento recibo = (VisualizacaoReciboFragmento) Aplicativo.atual(activity);
        // The receipt screen gets the order as the serialized "orcamento" argument, here with both
        // items and the 33,50 total.
        Orcamento mostrada = (Orcamento) recibo.getArguments().getSerializable("orcamento");
        assertEquals(2, mostrada.getProdutosOrcamento().size());
        assertEquals(33.5, mostrada.getTotal(), 0.001);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(((ImageView) recibo.getView().findViewById(R.id.parte_1)).getDrawable());
        // With printer type NENHUMA the print item is hidden. Sharing starts an
        // ACTION_SEND_MULTIPLE with one stream attached.
        assertFalse(menu.findItem(R.id.menu_imprimir).isVisible());
        Aplicativo.menu(activity, R.id.menu_compartilhar);
        Intent compartilhamento = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, compartilhamento.getAction());
        assertEquals("Recibo Empresa Teste", compartilhamento.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(1, compartilhamento.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void vendaAchadaNaListaCanceladaEPagamentoEstornado() {
        DrawerActivity activity = Aplicativo.entra();
        DatabaseRoom db = prepara(activity);
        // A second order is inserted straight into the database with an older date, so the sales
        // list shows two entries before the search. Its id later receives the pending payment.
        Orcamento outra = new Orcamento();
        outra.setNomeCliente("João");
        outra.setStatus(3);
        outra.setData("01/01/2024 10:00:00");
        outra.setDataView("01/01/2024");
        outra.setHora("10:00");
        int idOutra = (int) db.orcamentoDao().insert(outra);
        int id = vende(activity).getId();

        ListaOrcamentoFragmento vendas = (ListaOrcamentoFragmento) Aplicativo.abre(activity, R.id.nav_vendas);
        RecyclerView lista = vendas.getView().findViewById(R.id.list);
        Aplicativo.espera(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2);
        MenuItem pesquisar = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.pesquisar);
        pesquisar.expandActionView();
        ((SearchView) pesquisar.getActionView()).setQuery("Maria", false);
        Aplicativo.espera(() -> lista.getAdapter().getItemCount() == 1);
        linha(lista, 0).findViewById(R.id.card_orcamento).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento);
        assertEquals(id, ((OrcamentoFragmento) Aplicativo.atual(activity)).getOrcamento().getId());

        Aplicativo.menu(activity, R.id.cancelar);
        ((AlertDialog) Aplicativo.dialogo()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Aplicativo.espera(() -> true);
        // Confirming the cancel stores the order as cancelled and changes the title.
        assertEquals(Integer.valueOf(1), db.orcamentoDao().get(id).getCancelada());
        assertEquals("Venda cancelada", activity.getSupportActionBar().getTitle());
        activity.onBackPressed();
        // Going back returns to the list, which is expected to keep its filter and show the
        // cancelled label on the same sale.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof ListaOrcamentoFragmento);
        RecyclerView filtrada = Aplicativo.atual(activity).getView().findViewById(R.id.list);
        Aplicativo.espera(() -> filtrada.getAdapter() != null && filtrada.getAdapter().getItemCount() == 1);
        assertEquals("CANCELADA", texto(linha(filtrada, 0), R.id.txt_cancelada));

        // Pagamentos: o do cartão, estornado pelo SiTef com os dados que o operador confirma.
        Aplicativo.abre(activity, R.id.nav_administrativo_tef);
        // From the TEF menu, this item opens the payment list, and the test expects only the card
        // payment there, not the cash one.
        Aplicativo.toca(activity, R.id.menu_cancela_tef);
        ListaPagamentoFragmento pagamentos = (ListaPagamentoFragmento) Aplicativo.atual(activity);
        RecyclerView listaPagamentos = pagamentos.getView().findViewById(R.id.list);
        View cartao = linha(listaPagamentos, 0);
        assertEquals(1, listaPagamentos.getAdapter().getItemCount());
        assertEquals("CONFIRMADO", texto(cartao, R.id.status));
        cartao.performClick();
        // Touching the payment shows a popup list of actions, with Estornar at position 1.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView opcoes = (ListView) popup.getContentView();
        assertEquals("Estornar", opcoes.getAdapter().getItem(1).toString());
        shadowOf(opcoes).performItemClick(1);
        // Each pass of the wait confirms whatever dialog with R.id.texto is showing, until the
        // card payment, the first of this sale, is stored as CANCELADO.
        Aplicativo.esperaRelogio(() -> {
            Dialog dialogo = Aplicativo.dialogo();
            if (dialogo.isShowing() && dialogo.findViewById(R.id.texto) != null) {
                ((AlertDialog) dialogo).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            return "CANCELADO".equals(db.pagamentoDAO().get(id).get(0).getStatus());
        });
        // The stored receipt text of the refund contains CANCELAMENTO.
        assertTrue(db.pagamentoDAO().get(id).get(0).getComprovante().contains("CANCELAMENTO"));
        assertEquals("CANCELADO", texto(linha(listaPagamentos, 0), R.id.status));

        // Um pagamento de cartão pendente, tocado na lista, é processado pelo SiTef ali mesmo.
        Pagamento pendente = new Pagamento();
        // Takes the next free payment id from the DAO for the older order, with credit code 3 and
        // status PENDENTE.
        pendente.setId(db.pagamentoDAO().getProximoId());
        pendente.setIdOrcamento(idOutra);
        pendente.setCodigoFormaPagamento(3);
        pendente.setValor(15d);
        pendente.setParcelas(1);
        pendente.setStatus("PENDENTE");
        db.pagamentoDAO().insert(pendente);
        // The list is opened again so it reloads with the pending payment, which the test expects
        // on row 0.
        Aplicativo.abre(activity, R.id.nav_administrativo_tef);
        Aplicativo.toca(activity, R.id.menu_cancela_tef);
        RecyclerView novaLista = Aplicativo.atual(activity).getView().findViewById(R.id.list);
        linha(novaLista, 0).performClick();
        ((AlertDialog) Aplicativo.dialogo()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmed prompt sends the pending payment through the card flow, and the wait runs
        // until it is stored as CONFIRMADO.
        Aplicativo.esperaRelogio(() -> "CONFIRMADO".equals(db.pagamentoDAO().get(idOutra).get(0).getStatus()));
        assertEquals("CONFIRMADO", texto(linha(novaLista, 0), R.id.status));
    }

    @Test
    public void saldoAcimaDeCemMilComCentavosVemInteiroNoPagamento() {
        DrawerActivity activity = Aplicativo.entra();
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        forma(db, 1, "Dinheiro");
        produto(db, 1, "Geladeira", 100000.05);
        // After entry the current screen is already the sale fragment, so the test uses it without
        // opening the menu.
        OrcamentoFragmento venda = (OrcamentoFragmento) Aplicativo.atual(activity);
        AlertDialog dialogo = abreProduto(activity, "Gela", true);
        ((EditText) dialogo.findViewById(R.id.quantidade)).setText("1");
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        Aplicativo.espera(() -> true);

        activity.findViewById(R.id.fab_fragmento_abas_2).performClick();
        // The payment dialog opens filled with the balance. The value must end in 100.000,05, with
        // a dot for thousands and a comma for cents, so the 5 cents above 100 thousand are kept.
        String sugerido = ((CurrencyEditText) Aplicativo.dialogo().findViewById(R.id.valor_pagamento)).getText().toString();
        assertTrue(sugerido, sugerido.endsWith("100.000,05"));
        escolhePagamento(sugerido, "Dinheiro");
        // Paying the suggested value exactly leaves a zero balance.
        assertEquals(0d, venda.getOrcamento().getSaldo(), 0.001);
    }

    @Test
    public void vendaRecusaFaltasEValoresInvalidos() {
        DrawerActivity activity = Aplicativo.entra();
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        forma(db, 1, "Dinheiro");
        produto(db, 1, "Refrigerante", 5d);
        OrcamentoFragmento venda = (OrcamentoFragmento) Aplicativo.atual(activity);

        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        // Finishing with no items only shows the missing-product error.
        assertEquals(activity.getString(R.string.erro_produto_faltante), ShadowToast.getTextOfLatestToast());
        // Letras no campo do código não viram quantidade: o toque na quantidade a pede.
        ((EditText) activity.findViewById(R.id.txt_codigo_barras)).setText("ab");
        activity.findViewById(R.id.txt_quantidade).performClick();
        assertTrue(Aplicativo.dialogo().isShowing() && Aplicativo.dialogo().findViewById(R.id.texto) != null);
        Aplicativo.dialogo().dismiss();

        AlertDialog dialogo = abreProduto(activity, "Refri", true);
        EditText quantidade = dialogo.findViewById(R.id.quantidade);
        quantidade.setText("0");
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Quantity 0 is refused and leaves the dialog open, while 1 is accepted and adds the item.
        assertTrue("quantidade abaixo de 1", dialogo.isShowing());
        quantidade.setText("1");
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1, venda.getOrcamento().getProdutosOrcamento().size());

        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        // With an item but no payment, finishing shows the payment error and opens the payment
        // dialog, which is cancelled here.
        assertEquals(activity.getString(R.string.erro_pagamento), ShadowToast.getTextOfLatestToast());
        dialogo = (AlertDialog) Aplicativo.dialogo();
        assertTrue("pede o pagamento", dialogo.isShowing() && dialogo.findViewById(R.id.valor_pagamento) != null);
        dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Aplicativo.espera(() -> !Aplicativo.dialogo().isShowing());
        // Na venda rápida, o valor recusado deixa o mesmo diálogo aberto, sem outro por cima.
        SessaoPdv.setVendaRapidaHabilitada(activity, true);
        dialogo = paga(activity, "0,00", "Dinheiro");
        // The 0,00 value is refused, and in quick-sale mode the same dialog must still be the
        // current one.
        assertTrue("valor zero", dialogo.isShowing() && Aplicativo.dialogo() == dialogo);
        SessaoPdv.setVendaRapidaHabilitada(activity, false);
        Aplicativo.dialogo().dismiss();
        Aplicativo.espera(() -> true);
        // Quick sale is off again and the leftover dialog is dismissed before paying the full
        // 5,00, which zeroes the balance.
        paga(activity, "5,00", "Dinheiro");
        assertEquals(0d, venda.getOrcamento().getSaldo(), 0.001);

        // Com NFC-e (lida ao confirmar), o CPF da nota: dígito errado, tamanho errado e nome de uma letra são recusados.
        SessaoPdv.setNfceHabilitada(activity, true);
        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        dialogo = (AlertDialog) Aplicativo.dialogo();
        EditText cpf = dialogo.findViewById(R.id.cpf);
        EditText nome = dialogo.findViewById(R.id.nome);
        for (String[] recusado : new String[][]{{"529.982.247-26", ""}, {"529.982.247-2", ""}, {"529.982.247-25", "M"}}) {
            cpf.setText(recusado[0]);
            nome.setText(recusado[1]);
            // Each CPF and name pair is tried with the positive button and must leave the dialog
            // open.
            dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(recusado[0], dialogo.isShowing());
        }
        // The name field's TextInputLayout sits two parents up, with an inner frame in between,
        // and after the last try its error reads Inválido.
        assertEquals("Inválido.", ((TextInputLayout) nome.getParent().getParent()).getError());
        dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Aplicativo.espera(() -> !Aplicativo.dialogo().isShowing());
        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        // After the cancel, finishing again must build a new dialog instead of showing the
        // dismissed one.
        assertNotSame("abre de novo depois de fechado", dialogo, Aplicativo.dialogo());
        assertTrue(Aplicativo.dialogo().isShowing());
    }
}
