/*
 * Robolectric tests that check the sales and category reports from the data to their output files.
 * Helpers seed the Room database with products, payment methods and sales. Others drive the
 * reports menu through its period and option dialogs, then read back the PDFs and PNG written
 * under AbstractVisualizacao.PDF_PATH. Every test but the last calls entra first, because activity
 * and db are set there. The last test builds its own database and a bare Activity and calls the
 * report classes directly. pausa follows each click so work posted on the main looper runs before
 * the assertions look at the screen.
 */
package br.com.mellero.pontodevenda.relatorio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.negocio.OrcamentoNegocio;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.nfe.impressao.AbstractVisualizacao;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.CardAdapter;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.bean.CategoriaProduto;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoRelatorioVendas;
import br.com.mellero.pontodevenda.enumerador.VendasIncluidasRelatorio;
import br.com.mellero.pontodevenda.fragmento.RelatorioFragmento;
import br.com.mellero.pontodevenda.fragmento.RelatoriosFragment;
import br.com.mellero.pontodevenda.fragmento.VisualizacaoFragmento;

@RunWith(RobolectricTestRunner.class)
public class RelatoriosTest {

    /**
     * Drawer activity returned by the login in entra; all menu clicks and view lookups go through
     * it.
     */
    private DrawerActivity activity;
    /**
     * The app's database; helpers write rows straight into it, and the report screens then read
     * those rows.
     */
    private DatabaseRoom db;

    /**
     * AbstractVisualizacao.PDF_PATH guarda a pasta externa do primeiro teste da classe; as telas e o
     * FileProvider leem a atual. Fixada, como num aparelho, ambas são a mesma.
     */
    @Before
    public void fixaPastaExterna() {
        // The two getParent calls climb from PDF_PATH to the directory set as external storage, so
        // PDF_PATH must lie exactly two levels below it.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AbstractVisualizacao.PDF_PATH).getParent().getParent());
    }

    /**
     * Inserts an active product (status 1) whose code is the id as text, whose cost is half the
     * price and whose stock is 100; for example, produto(1, 10) gives code "1", "Produto 1" and
     * cost 5.0.
     */
    private Produto produto(int id, double preco) {
        Produto produto = new Produto();
        produto.setId(id);
        produto.setCodigo(String.valueOf(id));
        produto.setDescricao("Produto " + id);
        produto.setStatus(1);
        produto.setPreco(preco);
        produto.setCusto(preco / 2);
        produto.setQuantidade(100d);
        db.produtoDao().insert(produto);
        return produto;
    }

    /**
     * Today shifted by deslocamento days, at the given hour and minute, with the current seconds
     * kept; Calendar.add crosses month ends, so -1 on the first gives the last day of the month
     * before.
     */
    private static Date dia(int deslocamento, int hora, int minuto) {
        Calendar calendario = Calendar.getInstance();
        calendario.add(Calendar.DAY_OF_MONTH, deslocamento);
        calendario.set(Calendar.HOUR_OF_DAY, hora);
        calendario.set(Calendar.MINUTE, minuto);
        return calendario.getTime();
    }

    /** Uma venda montada como nas telas de venda (OrcamentoNegocio) e gravada como em salvaVenda. */
    private Orcamento venda(Date quando, int cancelada, int formaPagamento, double pago, double quantidade, Produto produto) {
        // One item at the product's own price and with no discount; atualizaTotalProdutoOrcamento
        // then derives its total, so quantity 2 of a 10,00 product shows as 20,00 in the reports.
        ProdutoOrcamento item = new ProdutoOrcamento();
        item.setQuantidade(quantidade);
        item.setDescontoProduto(0d);
        item.setCodigoProduto(produto.getCodigo());
        item.setNomeProduto(produto.getDescricao());
        item.setIdDadosProduto(produto.getId());
        item.setCusto(produto.getCusto());
        item.setPrecoUnitario(produto.getPreco());
        item.setValorLiquido(produto.getPreco());
        item.setProduto(produto);
        OrcamentoNegocio.atualizaTotalProdutoOrcamento(item);
        Orcamento orcamento = new Orcamento();
        orcamento.getProdutosOrcamento().add(item);
        OrcamentoNegocio.atualizaTotalOrcamento(orcamento);
        // The amount paid may exceed the sale total; the last test pays 50 on a sale of 20.
        Pagamento pagamento = new Pagamento();
        pagamento.setCodigoFormaPagamento(formaPagamento);
        pagamento.setValor(pago);

        // The moment is stored three ways (display date, hour, and date with time); the reports
        // print the hour, for example "09:00".
        orcamento.setDataView(Conversor.getDataFormatada(quando));
        orcamento.setHora(Conversor.getHoraFormatada(quando));
        orcamento.setIdExterno(0);
        // A null or zero next id means the table is empty, so the first sale gets id 1.
        Integer id = db.orcamentoDao().getProximoId();
        orcamento.setId(id != null && id != 0 ? id : 1);
        orcamento.setData(Conversor.getDataHoraFormatada(quando));
        orcamento.setCodigoVendedor(Integer.valueOf(Aplicativo.CODIGO));
        // Filial and seller branch both come from the company row, so that row must already exist,
        // as it does after entra or preparaBase.
        orcamento.setFilial(db.empresaDAO().get().getCodigo());
        orcamento.setVendedorFilial(db.empresaDAO().get().getCodigo());
        orcamento.setStatus(3);
        // Tests pass 1 for a cancelled sale and 0 for a valid one.
        orcamento.setCancelada(cancelada);
        // The sale is inserted first because the payment and the item both take its id, through
        // setIdOrcamento and setIdInterno.
        db.orcamentoDao().insertAll(orcamento);
        pagamento.setIdOrcamento(orcamento.getId());
        db.pagamentoDAO().insert(pagamento);
        Integer idItem = db.produtoOrcamentoDAO().getProximoId();
        // Unlike the sale id, only a null next id falls back to 1 here.
        item.setId(idItem == null ? 1 : idItem);
        item.setIdInterno(orcamento.getId());
        db.produtoOrcamentoDAO().insertAll(orcamento.getProdutosOrcamento());
        return orcamento;
    }

    /**
     * Logs in through Aplicativo.entra and lets the screen settle. db is opened only after that,
     * from the activity's context.
     */
    private void entra() {
        activity = Aplicativo.entra();
        pausa();
        db = DatabaseRoom.getDatabase(activity);
    }

    /** O usuário espera a tela terminar o que agendou (o teclado é escondido após 200 ms). */
    private static void pausa() {
        // Runs every main-looper task due within 300 ms of virtual time, which covers the 200 ms
        // keyboard delay noted above.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Extracts the text of each page (iText counts pages from 1). It then collapses every run of
     * whitespace or non-breaking spaces into one space, so a phrase split across lines or cells,
     * such as "Total (1)\n20,00", matches as "Total (1) 20,00".
     */
    private static String texto(String arquivo) throws Exception {
        PdfReader leitor = new PdfReader(AbstractVisualizacao.PDF_PATH + arquivo);
        StringBuilder texto = new StringBuilder();
        for (int pagina = 1; pagina <= leitor.getNumberOfPages(); pagina++) {
            texto.append(PdfTextExtractor.getTextFromPage(leitor, pagina)).append('\n');
        }
        leitor.close();
        return texto.toString().replaceAll("[\\s\\u00A0]+", " ");
    }

    /** A imagem que a prévia mostra e a impressora recebe: o texto do relatório em preto no branco, nem folha vazia nem bloco preto. */
    private static Bitmap imagemComTexto() {
        // The PNG is written beside the PDFs, so the sales and category report tests read the same
        // file name.
        Bitmap imagem = BitmapFactory.decodeFile(AbstractVisualizacao.PDF_PATH + "relatorio_vendas_impressao.png");
        int[] pontos = new int[imagem.getWidth() * imagem.getHeight()];
        imagem.getPixels(pontos, 0, imagem.getWidth(), 0, 0, imagem.getWidth(), imagem.getHeight());
        // Counts only pixels exactly equal to opaque black; grey or anti-aliased pixels are not
        // counted.
        long pretos = Arrays.stream(pontos).filter(ponto -> ponto == Color.BLACK).count();
        // Black must cover more than 2% and less than 25% of the image; with integer division, a
        // 378 by 200 image (75600 pixels) needs more than 1512 and fewer than 18900 black pixels.
        assertTrue(pretos + " de " + pontos.length, pretos > pontos.length / 50 && pretos < pontos.length / 4);
        return imagem;
    }

    /**
     * Depth-first walk in child order, so the first picker found is the start date and the second
     * the end date; the walk does not descend into a DatePicker.
     */
    private static void pickers(View view, List<DatePicker> encontrados) {
        if (view instanceof DatePicker) {
            encontrados.add((DatePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), encontrados);
            }
        }
    }

    /** Toca o relatório, escolhe o período no diálogo (null: o dia de hoje, como ele abre) e confirma. */
    private void escolhePeriodo(int item, Date de, Date ate) {
        // Clicking the menu item opens the period dialog, which Aplicativo.dialogo then returns.
        activity.findViewById(item).performClick();
        pausa();
        Dialog periodo = Aplicativo.dialogo();
        List<DatePicker> datas = new ArrayList<>();
        pickers(periodo.getWindow().getDecorView(), datas);
        // The period dialog must hold exactly two pickers: the start date and the end date.
        assertEquals(2, datas.size());
        Date[] escolhidas = {de, ate};
        // With de null the pickers keep the dates they opened with; de and ate must be both null
        // or both set, since a null ate would reach setTime.
        for (int i = 0; i < 2 && de != null; i++) {
            Calendar calendario = Calendar.getInstance();
            calendario.setTime(escolhidas[i]);
            // Calendar.MONTH is zero-based, the same as updateDate expects, so the month passes
            // through unchanged.
            datas.get(i).updateDate(calendario.get(Calendar.YEAR), calendario.get(Calendar.MONTH), calendario.get(Calendar.DAY_OF_MONTH));
        }
        ((android.app.AlertDialog) periodo).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // After confirming, pausa lets the screen run the query and show either the options dialog
        // or the empty-period warning.
        pausa();
    }

    /**
     * The two radio ids pick which sales to include and which layout to use. Generation ends on
     * the preview fragment, so the helper waits for it before returning.
     */
    private void geraRelatorioVendas(Date de, Date ate, int vendasIncluidas, int tipo) {
        escolhePeriodo(R.id.item_menu_relatorio_vendas, de, ate);
        AlertDialog opcoes = (AlertDialog) Aplicativo.dialogo();
        ((RadioButton) opcoes.findViewById(vendasIncluidas)).setChecked(true);
        ((RadioButton) opcoes.findViewById(tipo)).setChecked(true);
        opcoes.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof VisualizacaoFragmento);
        pausa();
    }

    /**
     * Changes the printer type and address on the stored configuration row in place; call it after
     * entra, when that row exists.
     */
    private void impressora(Integer tipo, String ip) {
        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setTipoImpressora(tipo);
        configuracoes.setIpImpressora(ip);
        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Inserts an active payment method with one installment and no surcharge; its code is what
     * venda's formaPagamento refers to.
     */
    private void formaPagamento(int codigo, String descricao) {
        FormaPagamento forma = new FormaPagamento();
        forma.setCodigo(codigo);
        forma.setDescricao(descricao);
        forma.setStatus(1);
        forma.setNumeroParcelas(1);
        forma.setTaxaAcres(0.0);
        db.formaPagamentoDao().insert(forma);
    }

    /**
     * Reads the shown alert's message, then presses OK and pauses so the screen is usable again
     * before the caller continues.
     */
    private String mensagemDoAviso() {
        AlertDialog aviso = (AlertDialog) Aplicativo.dialogo();
        assertTrue(aviso.isShowing());
        String mensagem = ((TextView) aviso.findViewById(android.R.id.message)).getText().toString();
        aviso.getButton(Dialog.BUTTON_POSITIVE).performClick();
        pausa();
        return mensagem;
    }

    @Test
    public void relatorioDeVendasDoDiaVistoImpressoECompartilhado() throws Exception {
        entra();
        // Listens on a free loopback port (port 0 lets the system choose), and the printer
        // configuration points at it, so printing must connect here.
        ServerSocket impressoraRede = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // accept gives up after 10 seconds, so a print that never connects fails the test instead
        // of hanging it.
        impressoraRede.setSoTimeout(10000);
        impressora(TipoImpressora.IP, "127.0.0.1:" + impressoraRede.getLocalPort());
        Produto produto = produto(1, 10);
        // Today: a valid sale of 20 and a cancelled sale of 10. Yesterday: a sale of 30, outside
        // the default period, which is today.
        venda(dia(0, 9, 0), 0, 6, 20, 2, produto);
        venda(dia(0, 10, 0), 1, 7, 10, 1, produto);
        venda(dia(-1, 10, 0), 0, 6, 30, 3, produto);

        assertTrue(Aplicativo.abre(activity, R.id.nav_relatorios) instanceof RelatoriosFragment);
        geraRelatorioVendas(null, null, R.id.tipo_relatorio_todos, R.id.tipo_relatorio_completo);

        RecyclerView partes = activity.findViewById(R.id.list);
        assertTrue(partes.getAdapter().getItemCount() > 0);
        imagemComTexto();
        String impressao = texto("relatorio_vendas_impressao.pdf");
        assertTrue(impressao, impressao.contains("Data: " + Conversor.getDataFormatada(new Date()) + " Vendas")
                && impressao.contains("09:00 20,00 Cartão Banrisul 20,00 Total (1) 20,00 Vendas canceladas")
                && impressao.contains("Total (1) 10,00"));
        // Yesterday's 30,00 sale must not appear.
        assertFalse(impressao, impressao.contains("30,00"));
        String a4 = texto("relatorio_vendas.pdf");
        assertTrue(a4, a4.contains("Relatório de Vendas") && a4.contains("Empresa Teste") && a4.contains("Cartão Banrisul"));

        shadowOf(activity).clickMenuItem(R.id.menu_imprimir);
        try (Socket conexao = impressoraRede.accept(); InputStream entrada = conexao.getInputStream()) {
            byte[] inicio = new byte[2];
            // Reading exactly two bytes shows that the print job reached the socket and started
            // with the expected opening bytes.
            assertEquals(2, entrada.read(inicio));
            assertTrue(Arrays.equals(new byte[]{0x1B, 0x40}, inicio));
        }
        impressoraRede.close();

        // Sharing opens a chooser that wraps ACTION_SEND. Its stream is a FileProvider URI for the
        // A4 PDF, not the print-size one.
        shadowOf(activity).clickMenuItem(R.id.menu_compartilhar);
        Intent escolha = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        Uri anexo = envio.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("br.com.mellero.pontodevenda.fileprovider", anexo.getAuthority());
        assertTrue(anexo.getPath().endsWith("relatorio_vendas.pdf"));
    }

    @Test
    public void periodoIncluiOsDiasDasPontasESemImpressoraNaoHaImpressao() throws Exception {
        entra();
        impressora(TipoImpressora.NENHUMA, "");
        Produto produto = produto(1, 10);
        // Sales at the edges: a minute before the start day, midnight of the start day, a minute
        // before the end day ends, and midnight after it.
        venda(dia(-3, 23, 59), 0, 6, 10, 1, produto);
        venda(dia(-2, 0, 0), 0, 6, 20, 2, produto);
        venda(dia(-1, 23, 59), 0, 6, 30, 3, produto);
        venda(dia(0, 0, 0), 0, 6, 40, 4, produto);

        Aplicativo.abre(activity, R.id.nav_relatorios);
        // Picking noon on both days still counts the whole days, because the pickers carry only
        // dates. Only the two middle sales fall inside: 20 + 30 = 50 in two sales.
        geraRelatorioVendas(dia(-2, 12, 0), dia(-1, 12, 0), R.id.tipo_relatorio_validos, R.id.tipo_relatorio_resumido);

        String impressao = texto("relatorio_vendas_impressao.pdf");
        assertTrue(impressao, impressao.contains("Data: " + Conversor.getDataFormatada(dia(-2, 0, 0)) + " à "
                + Conversor.getDataFormatada(dia(-1, 0, 0)) + " Vendas Cartão Banrisul 50,00 Total (2) 50,00"));
        // With valid sales only, the cancelled section is left out.
        assertFalse(impressao, impressao.contains("canceladas"));
        // With printer type NENHUMA, the print action is hidden in the preview menu.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_imprimir).isVisible());
    }

    @Test
    public void periodoSemVendasValidasAvisaEDesbloqueia() {
        entra();
        Aplicativo.abre(activity, R.id.nav_relatorios);
        // With no sales at all, the sales report shows the warning instead of its options dialog.
        escolhePeriodo(R.id.item_menu_relatorio_vendas, null, null);
        assertEquals("Nenhuma venda encontrada no período selecionado.", mensagemDoAviso());

        // Só uma venda cancelada no período: o relatório de categorias também não tem o que mostrar.
        venda(dia(0, 9, 0), 1, 6, 10, 1, produto(1, 10));
        escolhePeriodo(R.id.item_menu_relatorio_categorias, null, null);
        assertEquals("Nenhuma venda encontrada no período selecionado.", mensagemDoAviso());
        // After the warning the reports list stays current, and no preview opens.
        assertTrue(Aplicativo.atual(activity) instanceof RelatoriosFragment);
    }

    @Test
    public void graficosDoMenuMostramOsCardsDosUltimosDias() {
        entra();
        Produto produto = produto(1, 10);
        // Six days ago: valid sales of 20 and 10 plus a cancelled 30, so that day totals 30. Two
        // days ago: 50. Yesterday: 70.
        venda(dia(-6, 9, 0), 0, 6, 20, 2, produto);
        venda(dia(-6, 23, 59), 0, 6, 10, 1, produto);
        venda(dia(-6, 12, 0), 1, 6, 30, 3, produto);
        venda(dia(-2, 0, 0), 0, 6, 50, 5, produto);
        venda(dia(-1, 12, 0), 0, 6, 70, 7, produto);
        assertTrue(Aplicativo.abre(activity, R.id.nav_graficos) instanceof RelatorioFragmento);
        pausa();
        assertEquals("Relatórios", activity.getSupportActionBar().getTitle());
        ViewPager cards = activity.findViewById(R.id.view_pager);
        CardAdapter adapter = (CardAdapter) cards.getAdapter();
        assertEquals(3, cards.getAdapter().getCount());
        assertTrue(adapter.getCardViewAt(0).isShown());
        // A base elevation of 2 dp, converted to pixels with the screen density.
        assertEquals(2 * activity.getResources().getDisplayMetrics().density, adapter.getBaseElevation(), 0.001);

        // Os rótulos do eixo x são os cinco dias a partir de seis dias atrás.
        HorizontalBarChart grafico = adapter.getCardViewAt(0).findViewById(R.id.chart);
        Calendar dia = Calendar.getInstance();
        dia.add(Calendar.DAY_OF_MONTH, -6);
        assertEquals(Conversor.getDataFormatadaRelatorio(dia.getTime()), grafico.getXAxis().getValueFormatter().getFormattedValue(0));
        dia.add(Calendar.DAY_OF_MONTH, 4);
        assertEquals(Conversor.getDataFormatadaRelatorio(dia.getTime()), grafico.getXAxis().getValueFormatter().getFormattedValue(4));
        // Cada barra é o total das vendas não canceladas do dia do seu rótulo, na escala dos dados (sem máximo fixo).
        float[] totais = new float[5];
        for (int i = 0; i < 5; i++) {
            totais[i] = grafico.getData().getDataSets().get(0).getEntries().get(i).getY();
        }
        // The chart covers five days starting six days ago, so its fifth bar is two days ago (50).
        // Yesterday's 70 falls outside the five bars.
        assertArrayEquals(new float[]{30, 0, 0, 0, 50}, totais, 0.001f);
        assertEquals(-1f, grafico.getAxisLeft().getAxisMaximum(-1f), 0f);

        // Jumps to the last of the three cards without animation; pausa lets the pager lay it out
        // before the visibility check.
        cards.setCurrentItem(2, false);
        pausa();
        assertTrue(adapter.getCardViewAt(2).isShown());
    }

    @Test
    public void relatorioDeCategoriasSomaPorCategoriaSemCanceladas() throws Exception {
        entra();
        // A category "Bebidas" linked to product 1; product 2 has no category.
        Categoria bebidas = new Categoria();
        bebidas.setId(1);
        bebidas.setDescricao("Bebidas");
        db.categoriaDAO().insert(bebidas);
        Produto refrigerante = produto(1, 10);
        db.categoriaProdutoDAO().insert(new CategoriaProduto(1, 1));
        Produto avulso = produto(2, 5);
        // Today, product 1 has a valid sale of 2 (20,00) and a cancelled one of 1; product 2 has a
        // valid sale of 1 (5,00). Yesterday's 5 units fall outside the period.
        venda(dia(0, 9, 0), 0, 6, 20, 2, refrigerante);
        venda(dia(0, 10, 0), 1, 6, 10, 1, refrigerante);
        venda(dia(0, 11, 0), 0, 6, 5, 1, avulso);
        venda(dia(-1, 11, 0), 0, 6, 50, 5, refrigerante);

        Aplicativo.abre(activity, R.id.nav_relatorios);
        escolhePeriodo(R.id.item_menu_relatorio_categorias, null, null);
        ((AlertDialog) Aplicativo.dialogo()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof VisualizacaoFragmento);
        pausa();
        assertTrue(((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        // A prévia é a página deitada das categorias, na largura da impressora.
        Bitmap previa = imagemComTexto();
        // The preview is 378 pixels wide and shorter than it is wide.
        assertTrue(previa.getWidth() == 378 && previa.getHeight() < previa.getWidth());

        String relatorio = texto("relatorio_categorias.pdf");
        // A venda cancelada fica fora das somas da categoria, e a de ontem fora do período.
        assertTrue(relatorio, relatorio.contains("Relatório de Categorias")
                && relatorio.contains("Nenhuma categoria 2 Produto 2 1,00 R$ 5,00 1,00 5,00")
                && relatorio.contains("Bebidas 1 Produto 1 2,00 R$ 20,00 2,00 20,00 Total 3,00 25,00"));
        // A prévia compartilha o relatório que mostra.
        shadowOf(activity).clickMenuItem(R.id.menu_compartilhar);
        Intent envio = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) envio.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("relatorio_categorias.pdf"));

        // Numa tabela de várias páginas, o cabeçalho da primeira também traz a empresa.
        List<ProdutoOrcamento> itens = new ArrayList<>();
        // Sixty rows of product 2 in one group are enough to push the table onto a second page.
        for (int i = 0; i < 60; i++) {
            ProdutoOrcamento item = new ProdutoOrcamento();
            item.setCodigoProduto(avulso.getCodigo());
            item.setQuantidade(1d);
            item.setTotalProduto(5d);
            itens.add(item);
        }
        String hoje = Conversor.getDataFormatada(new Date());
        new RelatorioCategorias().criaRelatorio(activity, Collections.singletonMap(0, itens), hoje, hoje, 1);
        PdfReader leitor = new PdfReader(AbstractVisualizacao.PDF_PATH + "relatorio_categorias.pdf");
        assertTrue(leitor.getNumberOfPages() > 1 && PdfTextExtractor.getTextFromPage(leitor, 1).contains("Empresa Teste"));
        leitor.close();
    }

    @Test
    public void totaisPorFormaDePagamentoEVendasIncluidasConformeAEscolha() throws Exception {
        // No login here: preparaBase returns the database, and a bare Activity serves as the
        // context the report classes need.
        db = Aplicativo.preparaBase();
        Activity contexto = Robolectric.buildActivity(Activity.class).setup().get();
        formaPagamento(1, "Dinheiro");
        formaPagamento(6, "Cartão Banrisul");
        formaPagamento(7, "Cartão com taxa pelo estabelecimento");
        Produto produto = produto(1, 10);
        // Pagos 50 numa venda de 20 em dinheiro: o troco de 30 sai da forma 1.
        List<Orcamento> vendas = Arrays.asList(venda(dia(0, 9, 0), 0, 1, 50, 2, produto),
                venda(dia(0, 10, 0), 0, 6, 10, 1, produto), venda(dia(0, 11, 0), 1, 7, 30, 3, produto));
        String hoje = Conversor.getDataFormatada(new Date());

        // Valid sales in summary: the cash sale counts 20 (50 paid minus 30 change), the card sale
        // 10, and the total is 2 sales and 30. The cancelled sale with method 7 is excluded.
        new ImpressaoRelatorioVenda().criaRelatorio(contexto, vendas, hoje, hoje, VendasIncluidasRelatorio.VALIDAS, TipoRelatorioVendas.RESUMIDO);
        String impressao = texto("relatorio_vendas_impressao.pdf");
        assertTrue(impressao, impressao.contains("Vendas Dinheiro 20,00 Cartão Banrisul 10,00 Total (2) 30,00"));
        // The summary layout lists no per-sale times, so "09:00" must be absent.
        assertFalse(impressao, impressao.contains("canceladas") || impressao.contains("09:00"));
        new RelatorioVenda().criaRelatorio(contexto, vendas, hoje, hoje, VendasIncluidasRelatorio.VALIDAS, TipoRelatorioVendas.RESUMIDO);
        String a4 = texto("relatorio_vendas.pdf");
        assertTrue(a4, a4.contains("Dinheiro 20,00 Cartão Banrisul 10,00"));
        assertFalse(a4, a4.contains("canceladas"));

        // With cancelled sales only, just the 11:00 sale of 30 appears, and no payment-method
        // totals are shown.
        new ImpressaoRelatorioVenda().criaRelatorio(contexto, vendas, hoje, hoje, VendasIncluidasRelatorio.CANCELADAS, TipoRelatorioVendas.COMPLETO);
        impressao = texto("relatorio_vendas_impressao.pdf");
        assertTrue(impressao, impressao.contains("Vendas canceladas " + hoje + " 11:00 30,00"));
        assertFalse(impressao, impressao.contains("Dinheiro"));
        new RelatorioVenda().criaRelatorio(contexto, vendas, hoje, hoje, VendasIncluidasRelatorio.TODAS, TipoRelatorioVendas.COMPLETO);
        a4 = texto("relatorio_vendas.pdf");
        // In the full layout each sale shows N, or S when it is cancelled; the cancelled sale is
        // listed under its own heading.
        assertTrue(a4, a4.contains("- N 1 " + hoje + " 09:00 20,00 0,00 0,00 20,00 Dinheiro 20,00")
                && a4.contains("Vendas canceladas - S 1 " + hoje + " 11:00 30,00"));

        // Acréscimo de 10% (desconto -10) num item de 10,00: bruto 10,00, acréscimo 1,00 e total 11,00.
        Orcamento acrescida = venda(dia(0, 12, 0), 0, 1, 11, 1, produto);
        ProdutoOrcamento item = acrescida.getProdutosOrcamento().get(0);
        // The item is changed in memory, the sale total is recomputed, and the stored rows are
        // updated, so the object passed to the report and the database agree.
        item.setDescontoProduto(-10d);
        item.setValorLiquido(11d);
        item.setQuantidade(1d);
        OrcamentoNegocio.atualizaTotalOrcamento(acrescida);
        db.produtoOrcamentoDAO().updateAll(acrescida.getProdutosOrcamento());
        new RelatorioVenda().criaRelatorio(contexto, Arrays.asList(acrescida), hoje, hoje, VendasIncluidasRelatorio.VALIDAS, TipoRelatorioVendas.COMPLETO);
        a4 = texto("relatorio_vendas.pdf");
        // The negative discount shows in the surcharge column, while the discount column stays
        // 0,00.
        assertTrue(a4, a4.contains(hoje + " 12:00 10,00 0,00 1,00 11,00 Dinheiro 11,00"));
    }
}
