/*
 * These Robolectric tests cover sending a sale's NFC-e by SMS and mailing a license request.
 * vendaComNfce writes a product, a sale, its item and the NFC-e rows straight into Room. abreVenda
 * logs in, opens the sales list and taps the only card to reach OrcamentoFragmento. The SMS tests
 * register an SMS binder first, read what reached ShadowSmsManager, then fire its sent
 * PendingIntents with result codes to check the toasts. The e-mail tests reach the refused-license
 * dialog and read ApiServidor.caixaSaida, a static outbox they clear first so earlier tests leave
 * nothing in it.
 */
package br.com.mellero.base.fragmentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.telephony.ISms;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.nfe.util.XmlUtil;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceDados;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import servidores.ApiServidor;

/**
 * A NFC-e por SMS (o ShadowSmsManager é o aparelho) e o e-mail pela API (a caixa de saída do ApiServidor).
 */
@RunWith(RobolectricTestRunner.class)
public class MensagensTest {

    /**
     * Stored in NfceDados and expected verbatim at the end of the SMS, after "Consulte: ".
     */
    private static final String QR_CODE = "http://www.fazenda.pr.gov.br/nfce/qrcode?p=41240111222333000181650010000000011123456781|2|2|1|ABC";

    /**
     * Lays the list out at 1000x2000 so findViewByPosition finds an attached row instead of null.
     */
    private static View linha(RecyclerView lista, int posicao) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 2000);
        return lista.getLayoutManager().findViewByPosition(posicao);
    }

    /** Uma venda autorizada como NFC-e, gravada como a finalização a deixa. */
    private static void vendaComNfce(DatabaseRoom db) {
        // The rows are linked by id 1: the item's idInterno and the NFC-e's idOrcamento point at
        // sale 1, and NfceProcessos.idNfce points at NFC-e 1. The dates come from the current
        // time.
        Produto produto = new Produto();
        produto.setId(1);
        produto.setCodigo("101");
        produto.setDescricao("Refrigerante");
        produto.setStatus(1);
        produto.setPreco(5d);
        produto.setCusto(1d);
        produto.setQuantidade(10d);
        produto.setUnidade("UN");
        produto.setNcm("22021000");
        produto.setCfop(5102);
        produto.setIcmsOrigem(0);
        produto.setIcmsCsosn("102");
        db.produtoDao().insert(produto);

        Orcamento venda = new Orcamento();
        venda.setId(1);
        venda.setNomeCliente("Maria");
        venda.setData(Conversor.getDataHoraFormatada(new Date()));
        venda.setDataView(Conversor.getDataFormatada(new Date()));
        venda.setHora(Conversor.getHoraFormatada(new Date()));
        venda.setValor(5d);
        venda.setTotal(5d);
        venda.setDesconto(0d);
        venda.setStatus(1);
        venda.setCancelada(0);
        db.orcamentoDao().insert(venda);
        ProdutoOrcamento item = new ProdutoOrcamento();
        item.setId(1);
        item.setIdInterno(1);
        item.setCodigoProduto("101");
        item.setNomeProduto("Refrigerante");
        item.setQuantidade(1d);
        item.setPrecoUnitario(5d);
        item.setValorLiquido(5d);
        item.setTotalProduto(5d);
        item.setCusto(1d);
        item.setUnidade("UN");
        db.produtoOrcamentoDAO().insert(item);

        // The NFC-e itself is spread over three tables: NFCE holds the link to the sale, NfceDados
        // the number, series and QR code, NfceProcessos the status and protocol.
        NFCE nfce = new NFCE();
        nfce.setId(1);
        nfce.setIdOrcamento(1);
        db.nfceDAO().insert(nfce);
        NfceDados dados = new NfceDados();
        dados.setId(1);
        dados.setIdeNnf(1);
        dados.setIdeSerie(1);
        dados.setIdeCnf(12345678);
        dados.setIdeDhCont(XmlUtil.FORMATO_DATA_NFCE.format(new Date()));
        dados.setIdeVerProc("Logidoc");
        dados.setQrCode(QR_CODE);
        db.nfceDadosDAO().insert(dados);
        NfceProcessos processos = new NfceProcessos();
        processos.setId(1);
        processos.setIdNfce(1);
        processos.setTpAmb(2);
        processos.setCStat("100");
        processos.setNProt("141240000000001");
        processos.setDhRetorno(XmlUtil.FORMATO_DATA_NFCE.format(new Date()));
        db.nfceProcessosDAO().insert(processos);
    }

    /**
     * Seeds the data after login, when the database exists. It waits for the one listed sale and
     * taps its card_orcamento, not the row root. The last 300 ms let OrcamentoFragmento set up its
     * menu before clickMenuItem.
     */
    private static DrawerActivity abreVenda() {
        DrawerActivity activity = Aplicativo.entra();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        vendaComNfce(DatabaseRoom.getDatabase(activity));
        Aplicativo.abre(activity, R.id.nav_vendas);
        final RecyclerView lista = Aplicativo.atual(activity).getView().findViewById(R.id.list);
        Aplicativo.espera(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        linha(lista, 0).findViewById(R.id.card_orcamento).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return activity;
    }

    /** O serviço de SMS do aparelho, que o Robolectric não registra: o envio fica no ShadowSmsManager. */
    private static void aparelhoComSms() {
        // Registers a do-nothing ISms binder under "isms". Every call on the null proxy returns a
        // default value.
        ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createNullProxy(ISms.class));
        // Turns off TelephonyManager's cached service handles so the binder just added is looked
        // up again.
        TelephonyManager.disableServiceHandleCaching();
    }

    /**
     * An empty number keeps the dialog open. "(41) 99999-8888" is sent as "41999998888", digits
     * only. The text comes in several parts, so they are joined before checking its start and end.
     */
    @Test
    public void nfceVaiPorSms() throws Exception {
        aparelhoComSms();
        DrawerActivity activity = abreVenda();
        shadowOf(activity).clickMenuItem(R.id.compartilhar_sms);
        final AlertDialog numero = (AlertDialog) Aplicativo.dialogo();
        numero.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(numero.isShowing());
        ((EditText) numero.findViewById(R.id.texto)).setText("(41) 99999-8888");
        // The second tap carries the formatted number, which the app reduces to digits before
        // sending.
        numero.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        Aplicativo.espera(() -> sms.getLastSentMultipartTextMessageParams() != null);
        ShadowSmsManager.TextMultipartParams enviado = sms.getLastSentMultipartTextMessageParams();
        assertEquals("41999998888", enviado.getDestinationAddress());
        String texto = String.join("", enviado.getParts());
        assertTrue(texto.startsWith("NFC-e emitida por Empresa Teste\nChave de acesso: 4"));
        assertTrue(texto.endsWith("\nConsulte: " + QR_CODE));
        // Each part has its own sent intent, and all of them get RESULT_OK. Idling the looper lets
        // the receiver run and show "SMS enviado".
        for (PendingIntent parte : enviado.getSentIntents()) {
            parte.send(activity, Activity.RESULT_OK, null);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("SMS enviado", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Empty, 9-digit and 12-digit numbers are rejected, while the 10-digit "4133334444" passes, as
     * the 11-digit one does in the test above. The same sent PendingIntent is then fired with
     * several codes, so the receiver must still be registered after the first result.
     */
    @Test
    public void numeroInvalidoSeguraODialogoEResultadoDoEnvioVemDoSentReceiver() throws Exception {
        aparelhoComSms();
        DrawerActivity activity = abreVenda();
        shadowOf(activity).clickMenuItem(R.id.compartilhar_sms);
        AlertDialog numero = (AlertDialog) Aplicativo.dialogo();
        EditText campo = numero.findViewById(R.id.texto);
        for (String invalido : new String[]{"", "419999888", "419999988881"}) {
            campo.setText(invalido);
            numero.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(numero.isShowing());
            // The error is read from the parent's parent of the EditText, which is the enclosing
            // TextInputLayout.
            assertEquals("Inválido", ((TextInputLayout) campo.getParent().getParent()).getError());
        }
        campo.setText("4133334444");
        numero.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        Aplicativo.espera(() -> sms.getLastSentMultipartTextMessageParams() != null);
        PendingIntent enviado = sms.getLastSentMultipartTextMessageParams().getSentIntents().get(0);

        // Opening the dialog again must prefill the last number sent.
        shadowOf(activity).clickMenuItem(R.id.compartilhar_sms);
        assertEquals("número lembrado", "4133334444", ((EditText) Aplicativo.dialogo().findViewById(R.id.texto)).getText().toString());

        // RESULT_ERROR_NO_SERVICE maps to "Sem serviço", and the other three failures map to
        // "Falha ao enviar SMS". ShadowToast.reset before each send makes the latest toast come
        // from that send.
        int[] codigos = {SmsManager.RESULT_ERROR_GENERIC_FAILURE, SmsManager.RESULT_ERROR_NO_SERVICE, SmsManager.RESULT_ERROR_NULL_PDU, SmsManager.RESULT_ERROR_RADIO_OFF};
        String[] mensagens = {"Falha ao enviar SMS", "Sem serviço", "Falha ao enviar SMS", "Falha ao enviar SMS"};
        for (int i = 0; i < codigos.length; i++) {
            ShadowToast.reset();
            enviado.send(activity, codigos[i], null);
            ShadowLooper.idleMainLooper();
            assertEquals(mensagens[i], ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // A code the receiver does not handle, 99 here, must show no toast at all.
        enviado.send(activity, 99, null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A licença recusada oferece pedir a chave por e-mail, que vai pela API. */
    private static AlertDialog licencaRecusada() {
        // Starts from a fresh base with a fixed ANDROID_ID, so the equipment code in the mail is
        // predictable. The online license check then opens a second AlertDialog, the refusal,
        // which is returned.
        Aplicativo.preparaBase();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Aplicativo.inicia();
        final AlertDialog licenca = (AlertDialog) Aplicativo.dialogo();
        licenca.findViewById(R.id.btn_verifica_licenca_online).performClick();
        Aplicativo.espera(() -> Aplicativo.dialogo() != licenca && Aplicativo.dialogo() instanceof AlertDialog);
        return (AlertDialog) Aplicativo.dialogo();
    }

    @Test
    public void pedidoDeLicencaVaiPorEmail() throws Exception {
        // The outbox is static and shared, so it is cleared before the send it is meant to count.
        ApiServidor.caixaSaida.clear();
        final AlertDialog recusa = licencaRecusada();
        // The neutral button requests the key by e-mail. The wait matches the success toast text
        // exactly.
        recusa.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Aplicativo.espera(() -> "E-mail envidado com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ApiServidor.caixaSaida.size());
        JSONObject mail = ApiServidor.caixaSaida.get(0);
        assertEquals("Pedido de licenca", mail.getString("Subject"));
        // The body carries the CNPJ, the ANDROID_ID in upper case ("9774D56D682E549C") and the
        // serial number.
        assertEquals("Solicitação de licença para :\n CNPJ:11222333000181\nEquipamento:9774D56D682E549C Nro série:1", mail.getString("MailData"));
    }

    @Test
    public void emailRecusadoPelaApiMostraOErro() throws Exception {
        // Setting USUARIO to "outro" in the static ApiServidor.dados makes the send fail, as the
        // error dialog and the empty outbox show. It is removed in finally so the other tests see
        // the map unchanged.
        ApiServidor.caixaSaida.clear();
        final AlertDialog recusa = licencaRecusada();
        ApiServidor.dados.put("USUARIO", "outro");
        try {
            recusa.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            Aplicativo.espera(() -> Aplicativo.dialogo() != recusa && Aplicativo.dialogo() instanceof AlertDialog);
        } finally {
            ApiServidor.dados.remove("USUARIO");
        }
        assertEquals("Erro no envio do e-mail", ((TextView) Aplicativo.dialogo().findViewById(android.R.id.message)).getText().toString());
        assertTrue(ApiServidor.caixaSaida.isEmpty());
    }
}
