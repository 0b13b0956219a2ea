/*
 * Robolectric tests that drive the point-of-sale drawer activity through each screen of its
 * configuration menu: general preferences, advanced options, payments, company data with its
 * digital certificate, the server connection and the FTP update check. Each test enters through
 * the Aplicativo helpers and opens a screen from the configuration menu. It switches the screen
 * into editing with the editar item, fills or toggles views and confirms. It then checks the Room
 * database, the SessaoPdv preferences, drawer item visibility and often the state after
 * re-entering. Certificate tests build real PKCS#12 stores with the JDK keytool. The connection
 * test feeds a canned response through ApiServidor.dados. The update tests write files under
 * Servidores.PASTA_FTP and remove them in finally blocks.
 */
package br.com.mellero.pontodevenda.fragmento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.base.enumerador.RespostaCertificado;
import br.com.mellero.base.enumerador.TipoPinpad;
import br.com.mellero.base.util.CriptografiaUtil;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import servidores.ApiServidor;
import servidores.Servidores;

/**
 * Menu de configurações: preferências, avançadas, pagamentos, empresa e certificado, conexão
 * com o servidor e atualização pelo FTP.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesTest {

    /**
     * The CNPJ put into generated certificates and typed into the company form; the form stores it
     * masked as 11.222.333/0001-81.
     */
    private static final String CNPJ = "11222333000181";
    /**
     * Used as both the keystore and the key password, and expected back unchanged from the stored
     * company record.
     */
    private static final String SENHA_CERTIFICADO = "segredo";

    /**
     * Set at the start of each test by entra or Aplicativo.inicia; every instance helper reads it,
     * so they only work after that call.
     */
    private DrawerActivity activity;

    /** PKCS#12 gerado pelo keytool do JDK, com o CNPJ no titular como num e-CNPJ. */
    private static File certificado(String nome, String cnpj, String... validade) throws Exception {
        // A new temporary directory per call, so tests that reuse a file name such as empresa.p12
        // each get a fresh keystore.
        File arquivo = new File(Files.createTempDirectory("cert").toFile(), nome);
        // Runs the keytool of the JDK running the tests. The CNPJ follows a colon in the CN, which
        // is where the tests expect the app to look for it.
        String[] base = {new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "empresa",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=EMPRESA TESTE LTDA:" + cnpj + ", O=ICP-Brasil",
                "-storetype", "PKCS12", "-keystore", arquivo.getPath(), "-storepass", SENHA_CERTIFICADO, "-keypass", SENHA_CERTIFICADO};
        // Appends optional extra keytool arguments after the fixed ones. With none, the copy has
        // the same length as base. With -startdate -2y -validity 30, it grows by four entries.
        String[] comando = Arrays.copyOf(base, base.length + validade.length);
        System.arraycopy(validade, 0, comando, base.length, validade.length);
        // Merges stderr into stdout so one stream carries all of the tool's output.
        Process processo = new ProcessBuilder(comando).redirectErrorStream(true).start();
        // Drains the output before waitFor so the process cannot block on a full pipe.
        processo.getInputStream().readAllBytes();
        // A non-zero exit fails the test here, rather than later with an unreadable keystore.
        assertEquals(0, processo.waitFor());
        return arquivo;
    }

    private void menu(int id) {
        // Used with R.id.editar to start editing a screen and with R.id.confirmar to save it.
        Aplicativo.menu(activity, id);
    }

    /** Entra e deixa passar o atraso com que a nova venda esconde o teclado. */
    private void entra() {
        // Stores the activity that all other helpers read.
        activity = Aplicativo.entra();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /**
     * The view must be an EditText, or the cast throws ClassCastException; the new text replaces
     * the old one.
     */
    private void digita(int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    private static String mensagem(Dialog dialogo) {
        // android.R.id.message is the standard message view of an AlertDialog. A dialog without
        // one gives a null view and a NullPointerException.
        return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
    }

    private boolean noMenu(int item) {
        // findItem returns null for an id not in the drawer menu, so the item must exist; only its
        // visibility is checked.
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(item).isVisible();
    }

    /** Devolve o arquivo ao seletor aberto pela tela. */
    private void escolheArquivo(File arquivo) {
        // Consumes the recorded picker launch, so each call answers exactly one button click that
        // opened a chooser.
        ShadowActivity.IntentForResult seletor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, seletor.intent.getAction());
        // Answers that same request with RESULT_OK and the file's URI as data, as a file picker
        // would.
        shadowOf(activity).receiveResult(seletor.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(arquivo)));
        Aplicativo.espera(() -> true);
    }

    @Test
    public void preferenciasGeraisMostramOsIngredientesNoMenu() {
        entra();
        // Ingredients stay hidden in the drawer until the preference is turned on.
        assertFalse(noMenu(R.id.nav_ingredientes));
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_preferencias);
        assertTrue(Aplicativo.atual(activity) instanceof ConfiguracoesGeraisFragmento);

        menu(R.id.editar);
        SwitchCompat acumular = activity.findViewById(R.id.switch_acumular_produtos);
        // Accumulate is switched on first so the next click can be seen turning it off and
        // disabling it.
        acumular.setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.switch_utilizar_ingredientes)).performClick();
        // Turning ingredients on must leave accumulate both unchecked and disabled.
        assertFalse(acumular.isChecked() || acumular.isEnabled());
        menu(R.id.confirmar);

        // The drawer item appears right after confirming, with no re-entry needed.
        assertTrue(noMenu(R.id.nav_ingredientes));
        assertTrue(SessaoPdv.getUtilizarIngredientes(activity));
        assertFalse(SessaoPdv.getAcumularProdutosVenda(activity));
        // After re-entering, the saved preference still opens the ingredient list.
        Aplicativo.reentra(activity);
        assertTrue(Aplicativo.abre(activity, R.id.nav_ingredientes) instanceof ListaIngredientesFragmento);
    }

    @Test
    public void avancadasEPagamentosValemNaProximaEntrada() throws Exception {
        entra();
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_avancadas);
        // Advanced settings sit behind the daily password, which must be answered before the
        // fragment is current.
        Aplicativo.senhaDoDia();
        assertTrue(Aplicativo.atual(activity) instanceof ConfiguracoesAvancadasFragmento);
        menu(R.id.editar);
        // Typed in mixed case, the name is expected back in upper case from the database.
        digita(R.id.nome_white_label, "Loja Azul");
        ((SwitchCompat) activity.findViewById(R.id.switch_backup_automatico)).setChecked(false);
        // A 7x3 PNG, so the width of 7 later identifies this exact image on the login screen.
        File logo = new File(Files.createTempDirectory("logo").toFile(), "logo.png");
        try (FileOutputStream saida = new FileOutputStream(logo)) {
            Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        activity.findViewById(R.id.btn_seleciona_imagem).performClick();
        // The image button opens a chooser that this helper answers with the logo file.
        escolheArquivo(logo);
        menu(R.id.confirmar);
        Configuracoes configuracoes = DatabaseRoom.getDatabase(activity).configuracoesDAO().get();
        assertEquals("LOJA AZUL", configuracoes.getNomeWhiteLabel());
        assertFalse(SessaoPdv.getHabilitarBackupAutomatico(activity));

        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_pagamento);
        Aplicativo.senhaDoDia();
        assertTrue(Aplicativo.atual(activity) instanceof ConfiguracoesPagamentoFragmento);
        menu(R.id.editar);
        ((SwitchCompat) activity.findViewById(R.id.switch_utiliza_tef)).performClick();
        activity.findViewById(R.id.radio_integrado).performClick();
        menu(R.id.confirmar);
        assertTrue(noMenu(R.id.nav_administrativo_tef));
        assertTrue(SessaoPdv.getUtilizaPagamentoCartao(activity));

        // Re-entering checks that the payment and advanced values were persisted, not just held in
        // memory.
        Aplicativo.reentra(activity);
        assertTrue(noMenu(R.id.nav_administrativo_tef));
        assertEquals(TipoPinpad.INTEGRADO, SessaoPdv.getTipoPinpad(activity));
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_avancadas);
        Aplicativo.senhaDoDia();
        assertEquals("LOJA AZUL", ((EditText) activity.findViewById(R.id.nome_white_label)).getText().toString());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switch_backup_automatico)).isChecked());
        // Leaving shows the login screen, whose image must be the 7 pixel wide logo chosen above.
        Aplicativo.abre(activity, R.id.nav_sair);
        ImageView imagem = activity.findViewById(R.id.imagem_login);
        assertEquals(7, ((BitmapDrawable) imagem.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void certificadoDaEmpresaConferidoAoEscolherEAoEntrar() throws Exception {
        // A certificate for another CNPJ, used to trigger the mismatch message.
        File outroCnpj = certificado("outro.p12", "99888777000166");
        File certificado = certificado("empresa.pfx", CNPJ);
        entra();
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_empresa);
        Aplicativo.senhaDoDia();
        EmpresaFragmento empresa = (EmpresaFragmento) Aplicativo.atual(activity);
        menu(R.id.editar);

        activity.findViewById(R.id.btn_busca_arquivo).performClick();
        escolheArquivo(outroCnpj);
        // Choosing a file brings up a password dialog before the certificate is read.
        AlertDialog senha = (AlertDialog) Aplicativo.dialogo();
        ((EditText) senha.findViewById(R.id.texto)).setText(SENHA_CERTIFICADO);
        senha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until some other dialog has replaced the password dialog, here the mismatch
        // message.
        Aplicativo.espera(() -> Aplicativo.dialogo() != senha);
        assertEquals(activity.getString(R.string.mensagem_cnpj_inconsistente), mensagem(Aplicativo.dialogo()));
        Aplicativo.dialogo().dismiss();

        activity.findViewById(R.id.btn_busca_arquivo).performClick();
        escolheArquivo(certificado);
        AlertDialog senha2 = (AlertDialog) Aplicativo.dialogo();
        EditText campoSenha = senha2.findViewById(R.id.texto);
        // A wrong password keeps the dialog open and leaves the company without a certificate, so
        // the user can retry.
        campoSenha.setText("errada");
        senha2.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(senha2.isShowing());
        assertNull(empresa.getEmpresa().getCertificado());
        campoSenha.setText(SENHA_CERTIFICADO);
        // The right password closes the dialog and keeps the certificate in the form.
        senha2.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(senha2.isShowing());

        ((SwitchCompat) activity.findViewById(R.id.switch_gerar_nfce)).setChecked(true);
        digita(R.id.id_token, "1");
        digita(R.id.token, "123456789012345678901234567890123456");
        menu(R.id.confirmar);
        // Editing ends only when the whole form was accepted and saved.
        assertFalse(empresa.isEditando());
        Empresa gravada = DatabaseRoom.getDatabase(activity).empresaDAO().get();
        assertEquals(SENHA_CERTIFICADO, gravada.getSenhaCertificado());
        assertTrue(SessaoPdv.getNfceHabilitada(activity));

        // On the next entry the activity loads the stored certificate, giving both a private key
        // and an SSL context.
        Aplicativo.reentra(activity);
        assertNotNull(activity.getPrivateKey());
        assertNotNull(activity.getSslContext());
    }

    @Test
    public void conexaoTestadaNoServidorLigaASincronia() throws Exception {
        entra();
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        Empresa empresa = db.empresaDAO().get();
        // The certificate, password and CSC are written straight to the database, so the test
        // skips the certificate dialog.
        empresa.setCertificado(Files.readAllBytes(certificado("empresa.p12", CNPJ).toPath()));
        empresa.setSenhaCertificado(SENHA_CERTIFICADO);
        empresa.setIdCsc(1);
        empresa.setCsc("123456789012345678901234567890123456");
        db.empresaDAO().update(empresa);
        SessaoPdv.setNfceHabilitada(activity, true);
        // Canned server data for the connection check: one config row, one product with id 7, and
        // a PDV row. That row's CNPJ, NFC-e series and device code are read from this app, so they
        // match the device.
        ApiServidor.dados = new org.json.JSONObject("{\"config\":[{\"USA_PDV\":1}],\"produtos\":[{\"ID_PRO\":7,"
                + "\"CODIGO\":\"7\",\"DESCRICAO\":\"Cafe\",\"STATUS\":1,\"PRECO\":\"4.5\"}],\"PDV\":[{\"CNPJ\":\"" + CNPJ
                + "\",\"SERIE_NFCE\":" + SessaoPdv.getSerieNfce(activity)
                + ",\"NRO_SERIE_EQUIP\":\"" + CriptografiaUtil.getCodigoDispositivo(activity) + "\",\"STATUS\":0}]}");
        // The sync drawer item stays hidden until a connection has been accepted.
        assertFalse(noMenu(R.id.nav_sincronizar));

        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_empresa);
        Aplicativo.senhaDoDia();
        menu(R.id.editar);
        ((SwitchCompat) activity.findViewById(R.id.switch_hailitar_sincronia)).setChecked(true);
        // A validação da conexão roda em segundo plano e marca o campo sem a porta.
        digita(R.id.porta, "");
        menu(R.id.confirmar);
        // TextInputLayout wraps its EditText in an inner frame, so the layout holding the error is
        // two parents up.
        TextInputLayout porta = (TextInputLayout) activity.findViewById(R.id.porta).getParent().getParent();
        // The error text is exactly "Inválido", without the period used by the CNPJ field.
        Aplicativo.espera(() -> "Inválido".equals(String.valueOf(porta.getError())));
        digita(R.id.porta, String.valueOf(Servidores.PORTA_PROXY));
        // An address where the canned server is not reached, to force a request error.
        digita(R.id.hostname_interno, "http://127.0.0.2");
        digita(R.id.hostname_externo, "http://127.0.0.2");
        menu(R.id.confirmar);
        Aplicativo.espera(() -> Aplicativo.dialogo() instanceof AlertDialog && Aplicativo.dialogo().isShowing());
        assertEquals(activity.getString(R.string.erro_request), mensagem(Aplicativo.dialogo()));
        // The failed attempt must not replace the stored internal hostname.
        assertEquals("http://127.0.0.1", db.configuracaoConexaoDAO().get().getHostnameInterno());
        ((AlertDialog) Aplicativo.dialogo()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Back to the address the test server answers on, so this confirmation succeeds.
        digita(R.id.hostname_interno, "http://127.0.0.1");
        menu(R.id.confirmar);
        // Success ends on the budget screen after product 7 has been pulled into the local
        // database.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento
                && db.produtoDao().buscaPorFkDadosPro(7) != null);
        ConfiguracaoConexao conexao = db.configuracaoConexaoDAO().get();
        // Compared in upper case, so the test does not depend on the case the hostname is stored
        // in.
        assertEquals("HTTP://127.0.0.1", conexao.getHostnameInterno().toUpperCase());
        assertEquals(String.valueOf(Servidores.PORTA_PROXY), conexao.getPorta());
        assertTrue(SessaoPdv.getUsaSincronia(activity));
        assertTrue(noMenu(R.id.nav_sincronizar));
    }

    @Test
    public void certificadoRespondeSenhaCnpjEValidade() throws Exception {
        // Only starts the activity, without entering, so the certificate methods are called
        // directly.
        activity = Aplicativo.inicia();
        byte[] valido = Files.readAllBytes(certificado("valido.p12", CNPJ).toPath());
        // Valid for 30 days from two years ago, so already expired.
        byte[] vencido = Files.readAllBytes(certificado("vencido.p12", CNPJ, "-startdate", "-2y", "-validity", "30").toPath());

        assertEquals(RespostaCertificado.SUCESSO, activity.inicializaPrivateKey(valido, SENHA_CERTIFICADO, CNPJ));
        assertNotNull(activity.getPrivateKey());
        assertTrue(activity.inicializaSsl(valido, SENHA_CERTIFICADO, "PR"));
        assertFalse(activity.inicializaSsl(valido, "errada", "PR"));
        // A wrong password is reported before any CNPJ check.
        assertEquals(RespostaCertificado.SENHA_INVALIDA, activity.inicializaPrivateKey(valido, "errada", CNPJ));
        assertEquals(RespostaCertificado.CNPJ_INVALIDO, activity.inicializaPrivateKey(valido, SENHA_CERTIFICADO, "11222333000262"));
        // An empty CNPJ never matches the certificate.
        assertEquals(RespostaCertificado.CNPJ_INVALIDO, activity.inicializaPrivateKey(valido, SENHA_CERTIFICADO, ""));
        assertEquals(RespostaCertificado.EXPIRADO, activity.inicializaPrivateKey(vencido, SENHA_CERTIFICADO, CNPJ));
        // The validity is kept as a dd/MM/yyyy date followed by more text.
        assertTrue(SessaoPdv.getInstance().getValidadeCertificadoDigital(activity).matches("\\d\\d/\\d\\d/\\d{4} .*"));
    }

    @Test
    public void cnpjDaEmpresaConferidoAoConfirmar() throws Exception {
        entra();
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_empresa);
        Aplicativo.senhaDoDia();
        EmpresaFragmento empresa = (EmpresaFragmento) Aplicativo.atual(activity);
        menu(R.id.editar);
        TextInputLayout layout = (TextInputLayout) activity.findViewById(R.id.cnpj).getParent().getParent();
        // Each case keeps the form in editing. An empty field gives "Obrigatório.", 13 digits give
        // "Inválido.", and changing the last digit of CNPJ to 2 also gives "Inválido.".
        for (String[] caso : new String[][]{{"", "Obrigatório."}, {"1122233300018", "Inválido."}, {"11222333000182", "Inválido."}}) {
            digita(R.id.cnpj, caso[0]);
            menu(R.id.confirmar);
            assertEquals(caso[1], String.valueOf(layout.getError()));
            assertTrue(empresa.isEditando());
        }
        digita(R.id.cnpj, CNPJ);
        // Sem os dias de aviso da NFC-e o formulário também fica aberto.
        digita(R.id.txt_dias_aviso, "");
        menu(R.id.confirmar);
        assertTrue(empresa.isEditando());
        digita(R.id.txt_dias_aviso, "30");
        menu(R.id.confirmar);
        assertFalse(empresa.isEditando());
        // The digits are stored with the CNPJ mask applied.
        assertEquals("11.222.333/0001-81", DatabaseRoom.getDatabase(activity).empresaDAO().get().getCnpj());
    }

    private static File ftp(String caminho, String conteudo) throws Exception {
        // Overwrites any existing file and creates missing parent folders under the test FTP root.
        File arquivo = new File(Servidores.PASTA_FTP, caminho);
        arquivo.getParentFile().mkdirs();
        Files.write(arquivo.toPath(), conteudo.getBytes());
        return arquivo;
    }

    private static void apaga(File arquivo) {
        // listFiles is null for a plain file or a missing path, so the loop ends there. Children
        // are removed before their folder, and failed deletes are ignored.
        File[] filhos = arquivo.listFiles();
        for (int i = 0; filhos != null && i < filhos.length; i++) apaga(filhos[i]);
        arquivo.delete();
    }

    private void verificaAtualizacao() throws Exception {
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_atualizacao);
        Aplicativo.senhaDoDia();
        // The dialog in front before the click is kept so the wait below can tell a new dialog
        // apart from it.
        Dialog antes = Aplicativo.dialogo();
        activity.findViewById(R.id.botao_verificar_atualizacao).performClick();
        Aplicativo.espera(() -> Aplicativo.dialogo() != antes && Aplicativo.dialogo().isShowing());
        // The check button stays visible after the check finishes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.botao_verificar_atualizacao).getVisibility());
    }

    @Test
    public void atualizacaoEncontradaNoFtpEBaixada() throws Exception {
        ftp("logidoc/ponto_de_vendas/" + CNPJ + "/propriedades.txt", "versao=ultima\n");
        // Versions are written out of order, 2.3.0, 2.4.0 and then 2.3.5, so the test shows that
        // the highest number is picked, not the last file written.
        ftp("logidoc/atualizacoes/logidoc_pdv_2_3_0.apk", "antiga");
        ftp("logidoc/atualizacoes/logidoc_pdv_2_4_0.apk", "nova versao");
        ftp("logidoc/atualizacoes/logidoc_pdv_2_3_5.apk", "intermediaria");
        try {
            entra();
            verificaAtualizacao();
            AlertDialog oferta = (AlertDialog) Aplicativo.dialogo();
            assertEquals(activity.getString(R.string.mensagem_atualizacao_aplicativo), mensagem(oferta));
            oferta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Accepting the offer starts a download; the test waits until an install activity has
            // been started.
            Aplicativo.espera(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent instalacao = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, instalacao.getAction());
            // The install intent's data must read back as the 2.4.0 file's contents.
            assertEquals("nova versao", new String(activity.getContentResolver().openInputStream(instalacao.getData()).readAllBytes()));
        } finally {
            // Removes the FTP files so later tests do not see these versions or properties.
            apaga(new File(Servidores.PASTA_FTP, "logidoc/atualizacoes"));
            apaga(new File(Servidores.PASTA_FTP, "logidoc/ponto_de_vendas/" + CNPJ));
        }
    }

    @Test
    public void semVersaoNovaOAplicativoEstaAtualizado() throws Exception {
        // Only the folder is created, so no properties file exists on the server yet.
        File propriedades = new File(Servidores.PASTA_FTP, "logidoc/ponto_de_vendas/" + CNPJ + "/propriedades.txt");
        propriedades.getParentFile().mkdirs();
        // The 2.3.1 package matches the installed version, while 2.4.0 is newer.
        ftp("logidoc/atualizacoes/logidoc_pdv_2_3_1.apk", "a mesma");
        ftp("logidoc/atualizacoes/logidoc_pdv_2_4_0.apk", "nova versao");
        try {
            entra();
            verificaAtualizacao();
            assertEquals("O aplicativo está atualizado", mensagem(Aplicativo.dialogo()));
            // Sem propriedades no servidor, a versão instalada é registrada e só ela é aceita.
            assertEquals("versao=2.3.1", new String(Files.readAllBytes(propriedades.toPath())).trim());
            Aplicativo.dialogo().dismiss();
            // The second check reads the properties the first one wrote, and still reports up to
            // date although 2.4.0 is present.
            verificaAtualizacao();
            assertEquals("O aplicativo está atualizado", mensagem(Aplicativo.dialogo()));
        } finally {
            apaga(new File(Servidores.PASTA_FTP, "logidoc/atualizacoes"));
            // Deletes the whole CNPJ folder, including the properties file the app wrote.
            apaga(propriedades.getParentFile());
        }
    }
}
