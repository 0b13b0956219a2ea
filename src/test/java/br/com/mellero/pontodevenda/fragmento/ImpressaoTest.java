/*
 * Robolectric tests of printing. The tests set up Bluetooth, network or no printer, on 378- or
 * 576-dot paper, then check the bytes each job sends. A Bluetooth printer is a shadowed bonded
 * device whose RFCOMM output is piped to the test. A network printer is a loopback ServerSocket
 * whose accept thread stores each closed connection's bytes in recebidos, one entry per job.
 * bytesPorLinha and alturaECortes parse those bytes to recover the raster width, the total height
 * and the number of paper cuts. fecha() resets the printer-test flag and closes the server after
 * each test.
 */
package br.com.mellero.pontodevenda.fragmento;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import br.com.mellero.base.asynctask.ImprimeBitmapTask;
import br.com.mellero.base.asynctask.ImprimeTextoTask;
import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.negocio.OrcamentoNegocio;
import br.com.mellero.base.util.ImpressaoUtil;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoRecibo;
import br.com.mellero.pontodevenda.util.SessaoPdv;

/**
 * Impressora escolhida nas configurações (Bluetooth, IP ou nenhuma, papel de 378 ou 576 pontos)
 * e as impressões do texto livre, do recibo da venda e dos comprovantes.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpressaoTest {

    private DrawerActivity activity;
    /**
     * Created by impressoraRede() and closed in fecha(). Closing it makes accept() throw, which
     * ends the listener thread.
     */
    private ServerSocket servidor;
    /** O que cada conexão recebida pela impressora de rede trouxe, já fechada. */
    private final List<byte[]> recebidos = new CopyOnWriteArrayList<>();

    @After
    public void fecha() throws Exception {
        // Clears the static printer-test flag so it does not carry into the next test.
        Sessao.setTestandoImpressora(false);
        if (servidor != null) {
            servidor.close();
        }
    }

    private void entra() {
        activity = Aplicativo.entra();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Impressora pareada no Bluetooth do aparelho; devolve o que o socket RFCOMM recebe. */
    private static PipedInputStream impressoraBluetooth() throws Exception {
        // A bonded device is what the printer picker in the settings screen lists.
        BluetoothDevice impressora = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        shadowOf(impressora).setName("Impressora BT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(impressora));
        // Printing connects with the SPP UUID. Giving this socket a piped output stream routes the
        // job's bytes to the returned stream.
        BluetoothSocket socket = impressora.createRfcommSocketToServiceRecord(ImpressaoUtil.UUID_SPP);
        // The test reads the pipe only after the job ends, so the 4 MiB buffer (1 << 22 bytes)
        // must hold the whole job. When the buffer fills, a write into the pipe blocks.
        PipedInputStream recebido = new PipedInputStream(1 << 22);
        shadowOf(socket).setOutputStream(new PipedOutputStream(recebido));
        return recebido;
    }

    /** Impressora de rede em 127.0.0.1; devolve o endereço "host:porta". */
    private String impressoraRede() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the printer
        // local. The chosen port goes into the returned address.
        servidor = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!servidor.isClosed()) {
                // readAllBytes returns only when the client closes its side, so each entry in
                // recebidos is one complete job. Any failure, including the server closing, stops
                // the thread.
                try (Socket conexao = servidor.accept(); InputStream entrada = conexao.getInputStream()) {
                    recebidos.add(entrada.readAllBytes());
                } catch (Exception e) {
                    return;
                }
            }
        });
        // As a daemon the thread cannot hold up the test JVM if the server is never closed.
        thread.setDaemon(true);
        thread.start();
        return "127.0.0.1:" + servidor.getLocalPort();
    }

    /** Configurações > impressora: editar, escolher tipo, impressora e papel, confirmar. */
    private View configura(int tipo, String ip, int papel) {
        // Goes from the settings screen to the printer settings, then turns on editing so the
        // radios and fields can be changed.
        Aplicativo.abre(activity, R.id.nav_configuracoes).getView().findViewById(R.id.item_menu_teste_impressao).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof ConfiguracoesImpressaoFragmento);
        View tela = Aplicativo.atual(activity).getView();
        Aplicativo.menu(activity, R.id.editar);
        tela.findViewById(tipo).performClick();
        // Bluetooth picks the device from a dialog whose list is laid out by hand, then checks the
        // chosen name. IP types the address. "Nenhuma" needs nothing more.
        if (tipo == R.id.radio_bluetooth) {
            tela.findViewById(R.id.botao_selecao_impressora).performClick();
            RecyclerView lista = Aplicativo.dialogo().findViewById(R.id.lista_dispositivos);
            lista.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            lista.layout(0, 0, 600, 600);
            lista.getLayoutManager().findViewByPosition(0).performClick();
            assertEquals("Impressora BT", ((EditText) tela.findViewById(R.id.mac_impressora)).getText().toString());
        } else if (tipo == R.id.radio_ip) {
            ((EditText) tela.findViewById(R.id.ip_impressora)).setText(ip);
        }
        // A paper of 0 leaves the paper size as it was.
        if (papel != 0) {
            tela.findViewById(papel).performClick();
        }
        return tela;
    }

    /** Bytes por linha do primeiro comando raster (GS v 0) enviado. */
    private static int bytesPorLinha(byte[] bytes) {
        // Looks for the raster header 1D 76 30. The next byte is a mode byte, and the two after it
        // are the width in bytes, low byte first. For example, bytes 72 and 0 give 72, which is
        // 576 dots / 8. The result is -1 when no raster header is found.
        for (int i = 0; i + 5 < bytes.length; i++) {
            if (bytes[i] == 0x1D && bytes[i + 1] == 0x76 && bytes[i + 2] == 0x30) {
                return (bytes[i + 4] & 0xFF) + (bytes[i + 5] & 0xFF) * 256;
            }
        }
        return -1;
    }

    /** Soma das alturas dos comandos raster enviados e quantos cortes de papel houve. */
    private static int[] alturaECortes(byte[] bytes) {
        int altura = 0, cortes = 0;
        for (int i = 0; i + 2 < bytes.length; i++) {
            if (bytes[i] == 0x1D && bytes[i + 1] == 0x76 && bytes[i + 2] == 0x30) {
                // Reads the width (xL + xH*256) and the height (yL + yH*256). The heights of all
                // raster blocks are added together.
                int linha = (bytes[i + 4] & 0xFF) + (bytes[i + 5] & 0xFF) * 256, linhas = (bytes[i + 6] & 0xFF) + (bytes[i + 7] & 0xFF) * 256;
                altura += linhas;
                // The skip jumps over the rest of the 8-byte header and the width x height bytes
                // of image data, so bytes inside the image are not counted as commands. With width
                // 72 and height 500, the scan resumes after 8 + 36000 bytes.
                i += 7 + linha * linhas;
            } else if (bytes[i] == 0x1D && bytes[i + 1] == 0x56) {
                // Each 1D 56 outside the image data counts as one paper cut.
                cortes++;
            }
        }
        return new int[]{altura, cortes};
    }

    /** Forma de pagamento e produto da venda, e o recibo com o nome do cliente habilitado. */
    private Produto cadastra() {
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        // Turns on the receipt and the client name on it, so finishing a sale leads to the name
        // dialog and a receipt job.
        SessaoPdv.setComprovanteHabilitado(activity, true);
        SessaoPdv.setMostrarNomeComprovante(activity, true);
        // Payment method code 1 is the one the payment in preenche refers to.
        FormaPagamento dinheiro = new FormaPagamento();
        dinheiro.setCodigo(1);
        dinheiro.setDescricao("Dinheiro");
        dinheiro.setStatus(1);
        dinheiro.setNumeroParcelas(1);
        dinheiro.setTaxaAcres(0d);
        db.formaPagamentoDao().insert(dinheiro);
        Produto produto = new Produto();
        produto.setId(1);
        produto.setCodigo("101");
        produto.setDescricao("Refrigerante");
        produto.setStatus(1);
        produto.setPreco(5d);
        produto.setCusto(1d);
        produto.setQuantidade(10d);
        produto.setUnidade("UN");
        db.produtoDao().insert(produto);
        return produto;
    }

    /** 2 x o produto, pagos em dinheiro, como o diálogo do produto e o do pagamento os lançam. */
    private static void preenche(Orcamento orcamento, Produto produto) {
        // Fills the item the way the dialogs do. The item total is worked out before it joins the
        // order, then the order total: 2 x 5 = 10. A cash payment of 10 then brings the balance to
        // zero through atualizaSaldo.
        ProdutoOrcamento item = new ProdutoOrcamento();
        item.setQuantidade(2d);
        item.setDescontoProduto(0d);
        item.setCodigoProduto(produto.getCodigo());
        item.setNomeProduto(produto.getDescricao());
        item.setIdDadosProduto(produto.getId());
        item.setCusto(produto.getCusto());
        item.setPrecoUnitario(produto.getPreco());
        item.setUnidade(produto.getUnidade());
        item.setValorLiquido(produto.getPreco());
        item.setProduto(produto);
        OrcamentoNegocio.atualizaTotalProdutoOrcamento(item);
        orcamento.getProdutosOrcamento().add(item);
        OrcamentoNegocio.atualizaTotalOrcamento(orcamento);
        Pagamento pagamento = new Pagamento();
        pagamento.setCodigoFormaPagamento(1);
        pagamento.setValor(10d);
        pagamento.setParcelas(1);
        orcamento.getPagamentos().add(pagamento);
        orcamento.atualizaSaldo();
    }

    /** A venda concluída pelo botão da tela nova venda, com o nome do cliente no recibo. */
    private void concluiVenda() {
        Produto produto = cadastra();
        OrcamentoFragmento venda = (OrcamentoFragmento) Aplicativo.abre(activity, R.id.nav_nova_venda);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The order is filled straight into the fragment's object, without the product and payment
        // dialogs.
        preenche(venda.getOrcamento(), produto);
        // The floating button finishes the sale. Since the client name is on, a dialog asks for it
        // first.
        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        AlertDialog nome = (AlertDialog) Aplicativo.dialogo();
        ((EditText) nome.findViewById(R.id.nome)).setText("Maria");
        nome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** A base, o aplicativo aberto e a impressora de rede gravada como a tela de configurações grava. */
    private void iniciaComImpressoraDeRede(int papel) throws Exception {
        // Sets up the database and starts the activity without going through the settings screen.
        // The printer is then written straight into the session.
        Aplicativo.preparaBase();
        activity = Aplicativo.inicia();
        SessaoPdv.setTipoImpressora(activity, TipoImpressora.IP);
        SessaoPdv.setIpImpressora(activity, impressoraRede());
        SessaoPdv.setTamanhoImpressao(activity, papel);
    }

    /** Roda a tarefa de impressão até o fim (o diálogo de progresso fecha). */
    private static void imprime(ImprimeTextoTask tarefa) {
        // The progress dialog is fetched right after execute. Once it is gone, the job has been
        // sent or has failed.
        tarefa.execute();
        // ImprimeBitmapTask is also passed to this method, so it is a subclass of
        // ImprimeTextoTask.
        Dialog progresso = Aplicativo.dialogo();
        Aplicativo.espera(() -> !progresso.isShowing());
    }

    /**
     * Joins the byte arrays in order to build an expected job.
     */
    private static byte[] junta(byte[]... partes) {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        for (byte[] parte : partes) {
            saida.write(parte, 0, parte.length);
        }
        return saida.toByteArray();
    }

    @Test
    public void textoLivreNaImpressoraBluetooth() throws Exception {
        entra();
        PipedInputStream recebido = impressoraBluetooth();
        // Bluetooth printer on 576-dot paper. Confirming saves the device's MAC address, not the
        // name shown in the field.
        configura(R.id.radio_bluetooth, null, R.id.radio_576);
        Aplicativo.menu(activity, R.id.confirmar);
        assertEquals("00:11:22:AA:BB:CC", SessaoPdv.getInstance().getMacImpressora(activity));

        Aplicativo.abre(activity, R.id.nav_impressao);
        EditText texto = activity.findViewById(R.id.texto_impressao);
        // Texto preto no campo branco: a imagem impressa mostra o texto, não um bloco preto.
        assertEquals(Color.WHITE, ((ColorDrawable) texto.getBackground()).getColor());
        assertEquals(Color.BLACK, texto.getCurrentTextColor());
        texto.setText("Mesa 4\nSem cebola");
        Aplicativo.menu(activity, R.id.menu_imprimir);
        // While the job runs, the print menu item shows a progress action view. The job is done
        // when that view is gone.
        Aplicativo.espera(() -> ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_imprimir).getActionView() == null);
        // Takes all the bytes in the pipe. The job starts with the same two-byte command sent
        // before the printed content.
        byte[] bytes = recebido.readNBytes(recebido.available());
        assertArrayEquals(new byte[]{0x1B, 0x40}, Arrays.copyOf(bytes, 2));
        assertEquals(576 / 8, bytesPorLinha(bytes));
        // One raster row is 576 / 8 = 72 bytes. In the next check, fewer than a quarter of all
        // bits may be set: for a 10,000-byte job, under 20,000 of 80,000 bits.
        assertTrue(alturaECortes(bytes)[0] > 0);
        // O texto sai como texto: a maior parte dos pontos impressos é papel em branco, não um bloco preto.
        assertTrue(BitSet.valueOf(bytes).cardinality() < bytes.length * 8 / 4);
    }

    @Test
    public void reciboNaImpressoraDeRede() throws Exception {
        entra();
        String endereco = impressoraRede();
        // A network printer on 378-dot paper. 378 is not a multiple of 8, so a row rounds up to
        // (378 + 7) / 8 = 48 bytes.
        configura(R.id.radio_ip, endereco, R.id.radio_378);
        // O teste da tela já imprime na impressora em edição.
        activity.findViewById(R.id.fab_imprimir_teste).performClick();
        // The test print, sent before confirm, is the first connection.
        Aplicativo.espera(() -> recebidos.size() == 1);
        assertEquals((378 + 7) / 8, bytesPorLinha(recebidos.get(0)));
        Aplicativo.menu(activity, R.id.confirmar);

        concluiVenda();
        // The receipt of the finished sale is the second connection, with the same width. The sale
        // is saved and the app stays on the sale screen.
        Aplicativo.espera(() -> recebidos.size() == 2);
        assertEquals((378 + 7) / 8, bytesPorLinha(recebidos.get(1)));
        assertEquals(1, DatabaseRoom.getDatabase(activity).orcamentoDao().getAll().size());
        assertTrue(Aplicativo.atual(activity) instanceof OrcamentoFragmento);
    }

    @Test
    public void semImpressoraNadaEEnviadoEOReciboAparece() throws Exception {
        entra();
        PipedInputStream recebido = impressoraBluetooth();
        // The session starts as Bluetooth with a bonded device available, so a job sent to it
        // would show up in the pipe.
        SessaoPdv.setTipoImpressora(activity, TipoImpressora.BLUETOOTH);
        View tela = configura(R.id.radio_nenhuma, null, 0);
        // With "nenhuma" chosen, the test-print button is hidden.
        assertEquals(View.GONE, tela.findViewById(R.id.fab_imprimir_teste).getVisibility());
        Aplicativo.menu(activity, R.id.confirmar);

        concluiVenda();
        // With no printer, the sale opens the receipt view instead. There sharing is offered,
        // printing is hidden, and the pipe stays empty.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof VisualizacaoReciboFragmento);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        Aplicativo.espera(() -> menu.findItem(R.id.menu_compartilhar).isVisible());
        assertFalse(menu.findItem(R.id.menu_imprimir).isVisible());
        assertEquals(0, recebido.available());
    }

    @Test
    public void comprovantesNaLarguraDoPapel() throws Exception {
        iniciaComImpressoraDeRede(378);
        // A slip sent as an image is cut to the paper width: 48 bytes per row on 378 dots.
        imprime(new ImprimeBitmapTask("VIA DO CLIENTE\nAPROVADO", activity));
        Aplicativo.espera(() -> recebidos.size() == 1);
        assertEquals((378 + 7) / 8, bytesPorLinha(recebidos.get(0)));

        // O texto sai sem acentos, seguido das linhas em branco pedidas e, só com guilhotina, do corte.
        SessaoPdv.setEspacamentoLinhasFinalCupom(activity, 3);
        // imprime() waits for each job to end, and the guillotine setting is read per job. Turning
        // it off between the two jobs therefore affects only the second. The expected bytes are
        // the prefix, "Cartão" in ASCII without its accent, then 1B 64 03 for the 3 requested
        // lines, and the cut only in the job sent with the guillotine on.
        SessaoPdv.setPossuiGuilhotina(activity, true);
        imprime(new ImprimeTextoTask("Cartão aprovado", activity));
        SessaoPdv.setPossuiGuilhotina(activity, false);
        imprime(new ImprimeTextoTask("Cartão aprovado", activity));
        Aplicativo.espera(() -> recebidos.size() == 3);
        byte[] texto = junta(new byte[]{0x1B, 0x40}, "Cartao aprovado\n".getBytes(StandardCharsets.US_ASCII), new byte[]{0x1B, 0x64, 3});
        assertArrayEquals(junta(texto, new byte[]{0x1D, 0x56, 0x01}), recebidos.get(1));
        assertArrayEquals(texto, recebidos.get(2));
    }

    @Test
    public void reciboENfce() throws Exception {
        iniciaComImpressoraDeRede(576);
        Orcamento orcamento = new Orcamento();
        orcamento.setId(12345);
        orcamento.setNomeCliente("Maria");
        // The order has id 12345, the client "Maria" and the 2 x 5 sale from preenche.
        preenche(orcamento, cadastra());

        // O recibo é da largura do papel; a via interna deixa de fora o cabeçalho da empresa.
        Bitmap cliente = new LayoutImpressaoRecibo(activity, false).criaPrimeiraParte(orcamento);
        // The client copy is 576 wide. The image bytes held by the activity after building it
        // decode to the same width. The copy built with true is shorter than the client copy.
        assertEquals(576, cliente.getWidth());
        assertEquals(576, BitmapFactory.decodeByteArray(activity.getPrimeiraParte(), 0, activity.getPrimeiraParte().length).getWidth());
        assertTrue(new LayoutImpressaoRecibo(activity, true).criaPrimeiraParte(orcamento).getHeight() < cliente.getHeight());

        // A NFC-e sai numa só imagem (um só corte) com as duas partes; o recibo, só com a primeira.
        SessaoPdv.setPossuiGuilhotina(activity, true);
        // Blank images of 300 and 200 rows stand in for the two parts. Only their heights matter
        // to alturaECortes.
        byte[] parte1 = DrawerActivity.imagemToBytes(Bitmap.createBitmap(576, 300, Bitmap.Config.ARGB_8888));
        byte[] parte2 = DrawerActivity.imagemToBytes(Bitmap.createBitmap(576, 200, Bitmap.Config.ARGB_8888));
        activity.setPrimeiraParte(parte1);
        activity.setSegundaParte(parte2);
        // The call clears both parts, so they must be set again before the next call.
        activity.imprimeNfce(true);
        assertNull(activity.getPrimeiraParte());
        assertNull(activity.getSegundaParte());
        activity.setPrimeiraParte(parte1);
        activity.setSegundaParte(parte2);
        activity.imprimeNfce(false);
        Aplicativo.espera(() -> recebidos.size() == 2);
        // The first job joins both parts into one image of 300 + 200 = 500 rows with one cut. The
        // second sends only the 300-row first part, also with one cut.
        assertArrayEquals(new int[]{500, 1}, alturaECortes(recebidos.get(0)));
        assertArrayEquals(new int[]{300, 1}, alturaECortes(recebidos.get(1)));
    }

    @Test
    public void semImpressoraOuImpressoraDesligada() throws Exception {
        iniciaComImpressoraDeRede(378);
        // With no printer set, the task sends nothing and shows no toast.
        SessaoPdv.setTipoImpressora(activity, TipoImpressora.NENHUMA);
        imprime(new ImprimeTextoTask("Pedido 7", activity));
        assertNull(ShadowToast.getLatestToast());

        // Binding and then closing a server gives a loopback port with nothing listening, so the
        // connection fails. The task then shows the error toast, and the real test server receives
        // nothing.
        ServerSocket desligada = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        desligada.close();
        SessaoPdv.setTipoImpressora(activity, TipoImpressora.IP);
        SessaoPdv.setIpImpressora(activity, "127.0.0.1:" + desligada.getLocalPort());
        imprime(new ImprimeTextoTask("Pedido 7", activity));
        assertEquals("N\u00e3o foi poss\u00edvel imprimir", ShadowToast.getTextOfLatestToast());
        assertTrue(recebidos.isEmpty());
    }
}
