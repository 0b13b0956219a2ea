/*
 * Drives the barcode reader of the sale screen and of the product form end to end under
 * Robolectric. Each test logs in through Aplicativo and seeds products in the Room database. It
 * then feeds real zxing decode results to the reader's result handler, as the library's decoder
 * thread does, and idles the main looper so the screen reacts before the asserts. leitura renders
 * and decodes an actual image, so the text and format that reach the app come from zxing, and
 * camera is the single path for every scan. The asserts check the sale list, the product code
 * field, the status line and the torch.
 */
package br.com.mellero.base.servico;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ProdutoFragmento;

/**
 * Leitura de código de barras pela câmera na venda e no cadastro de produto.
 */
@RunWith(RobolectricTestRunner.class)
public class LeitorCodigoBarrasTest {

    /**
     * Registered as the code of product 1 in leitorDaVenda and expected back in the product form's
     * code field.
     */
    private static final String EAN = "7891234567895";

    /** O que a câmera vê: a imagem de um código de barras real, decodificada pelo zxing. */
    private static BarcodeResult leitura(String codigo, BarcodeFormat formato) throws Exception {
        // The loops below read the matrix's own width and height rather than these two numbers.
        BitMatrix matriz = new MultiFormatWriter().encode(codigo, formato, 400, 120);
        int[] pixels = new int[matriz.getWidth() * matriz.getHeight()];
        for (int y = 0; y < matriz.getHeight(); y++) {
            for (int x = 0; x < matriz.getWidth(); x++) {
                // Row-major ARGB pixels: a set module becomes opaque black and an unset one opaque
                // white, which gives RGBLuminanceSource full contrast; for example, x=5 in row 2
                // of a 400-wide matrix lands at index 805.
                pixels[y * matriz.getWidth() + x] = matriz.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // Decoding the rendered pixels means the text and BarcodeFormat handed to the app are
        // whatever zxing recognises, as from a camera frame; an unreadable image makes decode
        // throw NotFoundException and fails the test.
        Result resultado = new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(matriz.getWidth(), matriz.getHeight(), pixels))));
        // No source frame is attached; only the decoded Result travels to the app.
        return new BarcodeResult(resultado, null);
    }

    /** Entrega a leitura como a DecoderThread da biblioteca: mensagem zxing_decode_succeeded ao BarcodeView. */
    private static void camera(DecoratedBarcodeView leitor, BarcodeResult leitura) {
        // O bipe de cada leitura toca no MediaPlayer do Robolectric, que precisa saber a duração do som.
        ShadowMediaPlayer.setMediaInfoProvider(fonte -> new ShadowMediaPlayer.MediaInfo());
        // The handler is a private field of BarcodeView, hence the reflection; posting to it sends
        // the message down the library's own path to the registered callback.
        Handler resultados = ReflectionHelpers.getField(leitor.getBarcodeView(), "resultHandler");
        // what is zxing_decode_succeeded and obj is the BarcodeResult; sendToTarget only queues it
        // on the main looper.
        Message.obtain(resultados, com.google.zxing.client.android.R.id.zxing_decode_succeeded, leitura).sendToTarget();
        // Runs the queued message and whatever the app posts in reply (list update, alert, status
        // text); without it, the asserts would see the screen as it was before the scan.
        ShadowLooper.idleMainLooper();
    }

    private static void produto(DatabaseRoom db, int id, String codigo, String descricao) {
        Produto produto = new Produto();
        produto.setId(id);
        produto.setCodigo(codigo);
        produto.setDescricao(descricao);
        produto.setStatus(1);
        produto.setPreco(5d);
        produto.setCusto(1d);
        produto.setQuantidade(10d);
        produto.setUnidade("UN");
        db.produtoDao().insert(produto);
    }

    /**
     * Set by leitorDaVenda or by the test itself; itens reads the current fragment from it.
     */
    private DrawerActivity activity;

    /** A venda nova na aba do resumo, com o leitor ligado pelo botão. */
    private DecoratedBarcodeView leitorDaVenda() {
        activity = Aplicativo.entra();
        // Lets the sale screen's delayed step (hiding the keyboard 200 ms after opening) run now
        // instead of in the middle of a test.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        produto(DatabaseRoom.getDatabase(activity), 1, EAN, "Refrigerante");
        produto(DatabaseRoom.getDatabase(activity), 2, "LANCHE-01", "Lanche");
        ViewPager abas = activity.findViewById(R.id.viewpager);
        // Tab 0 is the sale summary holding the reader; the idle lets the pager attach that page
        // before its views are searched.
        abas.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        DecoratedBarcodeView leitor = abas.findViewById(R.id.container_bar_code);
        // The reader starts hidden and the button toggles it, as
        // botaoDoLeitorLigaEDesligaACameraEALanterna shows by clicking it twice more.
        assertEquals(View.GONE, leitor.getVisibility());
        abas.findViewById(R.id.btn_leitor_codigo_barras).performClick();
        assertEquals(View.VISIBLE, leitor.getVisibility());
        return leitor;
    }

    private List<ProdutoOrcamento> itens() {
        // Reads the live budget of the sale fragment on each call, so it reflects the latest scan.
        return ((OrcamentoFragmento) Aplicativo.atual(activity)).getOrcamento().getProdutosOrcamento();
    }

    @Test
    public void leituraNaVendaAchaOProduto() throws Exception {
        DecoratedBarcodeView leitor = leitorDaVenda();
        camera(leitor, leitura(EAN, BarcodeFormat.EAN_13));
        assertEquals(1, itens().size());
        assertEquals("Refrigerante", itens().get(0).getNomeProduto());
        // A single scan of a known code adds one line for that product with quantity 1.
        assertEquals(Double.valueOf(1), itens().get(0).getQuantidade());
    }

    @Test
    public void leituraNoCadastroDeProdutoPreencheOCodigo() throws Exception {
        activity = Aplicativo.entra();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Opens the product list, taps its add button and polls until the product form is current,
        // since the switch is not immediate.
        Aplicativo.abre(activity, R.id.nav_produtos);
        Aplicativo.atual(activity).getView().findViewById(R.id.fab).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof ProdutoFragmento);
        activity.findViewById(R.id.botao_ler_codigo_barras).performClick();
        camera(activity.findViewById(R.id.container_bar_code), leitura(EAN, BarcodeFormat.EAN_13));
        // The scanned text is written into the code field unchanged.
        assertEquals(EAN, ((EditText) activity.findViewById(R.id.codigo)).getText().toString());
    }

    @Test
    public void repeticaoImediataEIgnoradaELeituraComAlertaAbertoDescartada() throws Exception {
        DecoratedBarcodeView leitor = leitorDaVenda();
        BarcodeResult refrigerante = leitura(EAN, BarcodeFormat.EAN_13);
        camera(leitor, refrigerante);
        // The second identical result in a row is ignored, and the status line names the product
        // as just read.
        camera(leitor, refrigerante);
        assertEquals(1, itens().size());
        assertEquals("Produto " + EAN + " recém lido", leitor.getStatusView().getText().toString());

        // A valid EAN-13 that matches no product opens the not-found alert.
        camera(leitor, leitura("7890000000000", BarcodeFormat.EAN_13));
        AlertDialog alerta = (AlertDialog) Aplicativo.dialogo();
        assertEquals("Produto não encontrado.", ((TextView) alerta.findViewById(android.R.id.message)).getText().toString());
        // While that alert is showing, the reader drops scans: LANCHE-01 is registered, yet no
        // line is added.
        camera(leitor, leitura("LANCHE-01", BarcodeFormat.CODE_128));
        assertEquals("lida com o alerta aberto", 1, itens().size());
        alerta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Inserted mid-test, after the screen is open: the lookup by code happens at scan time.
        produto(DatabaseRoom.getDatabase(activity), 3, "CAFE-02", "Café");
        // Code 39 is accepted too, after EAN-13 and Code 128.
        camera(leitor, leitura("CAFE-02", BarcodeFormat.CODE_39));
        assertEquals(2, itens().size());
        // The newest line goes to index 0, and a successful read clears the status line.
        assertEquals("Café", itens().get(0).getNomeProduto());
        assertEquals("", leitor.getStatusView().getText().toString());
    }

    @Test
    public void botaoDoLeitorLigaEDesligaACameraEALanterna() {
        DecoratedBarcodeView leitor = leitorDaVenda();
        // Reports a flash on the device so the torch button works.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        final StringBuilder lanterna = new StringBuilder();
        leitor.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                lanterna.append("ligada ");
            }

            @Override
            public void onTorchOff() {
                lanterna.append("desligada ");
            }
        });
        View botaoLanterna = activity.findViewById(R.id.btn_flash);
        // Three taps switch the torch on, off, then on again.
        botaoLanterna.performClick();
        botaoLanterna.performClick();
        botaoLanterna.performClick();
        // Closing the reader hides the preview and the torch button and switches the torch off,
        // which gives the fourth event.
        activity.findViewById(R.id.btn_leitor_codigo_barras).performClick();
        assertEquals(View.GONE, leitor.getVisibility());
        assertEquals(View.GONE, botaoLanterna.getVisibility());
        activity.findViewById(R.id.btn_leitor_codigo_barras).performClick();
        assertEquals(View.VISIBLE, leitor.getVisibility());
        assertEquals(View.VISIBLE, botaoLanterna.getVisibility());
        // Exactly four events: reopening shows the torch button again without switching the torch
        // back on.
        assertEquals("ligada desligada ligada desligada ", lanterna.toString());
    }
}
