/*
 * Robolectric tests drive DrawerActivity through its first screens: login checks, first-run
 * registration of user and company, the start-up NFC-e data dialog and the license dialog. Each
 * test sets up state through Aplicativo, starts the activity, clicks views and waits with
 * Aplicativo.espera wherever the app answers asynchronously. It then checks field errors, dialogs,
 * the Room database and SessaoPdv. After preparaBase the first dialog is the license request;
 * without it the app opens with the restore dialog.
 */
package br.com.mellero.pontodevenda.fragmento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentoTest {

    @Test
    public void loginConfereCodigoESenhaEAbreANovaVenda() {
        Aplicativo.preparaBase();
        final DrawerActivity activity = Aplicativo.inicia();
        // With a prepared base the first dialog is the license request, as the license tests below
        // show, so it is closed before the login form can be used.
        Aplicativo.dialogo().dismiss();
        TextInputLayout codigo = activity.findViewById(R.id.layout_codigo);
        final TextInputLayout senha = activity.findViewById(R.id.layout_senha);

        // With both fields empty the errors are set at once, without any wait, so the
        // missing-input check runs synchronously on the click.
        activity.findViewById(R.id.entrar).performClick();
        assertEquals("Campo obrigatório", codigo.getError());
        assertEquals("Informe a senha", senha.getError());

        digita(activity, R.id.codigo, Aplicativo.CODIGO);
        // This password only needs to differ from Aplicativo.SENHA; the code is valid, so only the
        // password field should get an error.
        digita(activity, R.id.senha, "9999");
        activity.findViewById(R.id.entrar).performClick();
        // Unlike the empty-field check, the password comparison finishes later, so the test waits
        // for the error before asserting.
        Aplicativo.espera(() -> senha.getError() != null);
        // The new attempt clears the earlier required-field error on the code.
        assertNull(codigo.getError());
        assertEquals("Senha incorreta", senha.getError());
        assertTrue(Aplicativo.atual(activity) instanceof LoginFragmento);

        digita(activity, R.id.senha, Aplicativo.SENHA);
        activity.findViewById(R.id.entrar).performClick();
        // A correct login replaces LoginFragmento with OrcamentoFragmento, and the session then
        // holds the logged user.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento);
        assertEquals(Integer.valueOf(1), SessaoPdv.getUsuario().getNumero());
        // After login the start drawer is unlocked, so the navigation menu can be opened.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void primeiraExecucaoCadastraUsuarioEEmpresaEDepoisEntra() {
        // No preparaBase here: the base starts empty, so the app first offers a restore.
        final DrawerActivity activity = Aplicativo.inicia();
        AlertDialog restauracao = (AlertDialog) Aplicativo.dialogo();
        assertEquals("Restauração", ((TextView) restauracao.findViewById(R.id.alertTitle)).getText().toString());
        // Declining the restore leads to registering the first user.
        restauracao.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof UsuarioFragmento);

        digita(activity, R.id.nome, "Maria");
        digita(activity, R.id.senha, "4321");
        // The confirmation differs from the password by one digit, so confirming must be refused
        // with an error on that field.
        digita(activity, R.id.confirmacao_senha, "4320");
        Aplicativo.menu(activity, R.id.confirmar);
        assertEquals("Não corresponde a senha", erro(activity, R.id.confirmacao_senha));
        digita(activity, R.id.confirmacao_senha, "4321");
        // String.valueOf on a null error gives "null", which is what erro returns once the error
        // is gone; it clears on retyping, before any new confirm.
        assertEquals("corrigido, o campo fica sem erro", "null", erro(activity, R.id.confirmacao_senha));
        Aplicativo.menu(activity, R.id.confirmar);
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof EmpresaFragmento);

        // Confirming the empty company form marks the CNPJ as required and does not leave the
        // screen.
        Aplicativo.menu(activity, R.id.confirmar);
        assertEquals("Obrigatório.", erro(activity, R.id.cnpj));
        // The EditText's grandparent is its TextInputLayout; while editing, the error is shown
        // with no error icon.
        assertNull("em edição, nenhum ícone de erro à vista", ((TextInputLayout) activity.findViewById(R.id.cnpj).getParent().getParent()).getErrorIconDrawable());
        digita(activity, R.id.cnpj, "11222333000181");
        digita(activity, R.id.razao_social, "Padaria da Maria Ltda");
        digita(activity, R.id.inscricao_estadual, "9012345678");
        digita(activity, R.id.endereco, "Rua XV de Novembro");
        digita(activity, R.id.numero, "100");
        digita(activity, R.id.bairro, "Centro");
        digita(activity, R.id.cidade, "Curitiba");
        digita(activity, R.id.uf, "PR");
        digita(activity, R.id.cep, "80020310");
        digita(activity, R.id.codigo_municipio, "4106902");
        // Sem NFC-e, a sincronia é recusada e a empresa é gravada sem conferir a conexão.
        activity.findViewById(R.id.switch_hailitar_sincronia).performClick();
        TextView recusa = Aplicativo.dialogo().findViewById(android.R.id.message);
        assertEquals("Habilite a emissão de NFC-e para usar a sincronia.", recusa.getText().toString());
        Aplicativo.dialogo().dismiss();
        digita(activity, R.id.porta, "");
        Aplicativo.menu(activity, R.id.confirmar);
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof LoginFragmento);

        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        // The 14 digits typed are stored masked: 11222333000181 becomes 11.222.333/0001-81.
        assertEquals("11.222.333/0001-81", db.empresaDAO().get().getCnpj());
        // CRT was never typed, so the 1 stored here is a value the registration sets by itself.
        assertEquals(Integer.valueOf(1), db.empresaDAO().get().getCrt());
        // The external hostname was not typed either; the saved connection settings carry this
        // value by default.
        assertEquals("https://203.0.113.10", db.configuracaoConexaoDAO().get().getHostnameExterno());
        assertEquals("pré-cadastros do login", 5, db.subtipoMovimentoEstoqueDAO().getAll().size());
        // Once the company is saved the license dialog appears; it is dismissed so the login form
        // can be used.
        assertTrue("licença pedida", Aplicativo.dialogo().findViewById(R.id.sessao_1) != null);
        Aplicativo.dialogo().dismiss();
        // Code 1 logs in as the user registered above, whose name comes back upper-cased from the
        // session.
        digita(activity, R.id.codigo, "1");
        digita(activity, R.id.senha, "4321");
        activity.findViewById(R.id.entrar).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento);
        assertEquals("MARIA", SessaoPdv.getUsuario().getNome());
    }

    @Test
    public void semDadosDaNfceODialogoInicialOsPedeEDepoisVerificaALicenca() {
        DatabaseRoom db = Aplicativo.preparaBase();
        Configuracoes configuracoes = db.configuracoesDAO().get();
        // With the NFC-e environment cleared, the start-up dialog asks for the NFC-e data before
        // the license.
        configuracoes.setAmbienteNfce(null);
        db.configuracoesDAO().update(configuracoes);
        DrawerActivity activity = Aplicativo.inicia();

        final AlertDialog dialogo = (AlertDialog) Aplicativo.dialogo();
        ((EditText) dialogo.findViewById(R.id.serie_nfce)).setText("");
        // With the series empty the positive button leaves the dialog open, unlike a plain
        // AlertDialog button, which dismisses it.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("campos vazios seguram o diálogo", dialogo.isShowing());
        ((EditText) dialogo.findViewById(R.id.serie_nfce)).setText("3");
        ((EditText) dialogo.findViewById(R.id.numero_nfce)).setText("120");
        // Choosing production is what makes SessaoPdv.getAmbiente return "1" below.
        dialogo.findViewById(R.id.radio_producao).performClick();
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving is asynchronous; the wait ends when another dialog, the license request, has
        // replaced this one.
        Aplicativo.espera(() -> Aplicativo.dialogo() != dialogo);

        assertFalse(dialogo.isShowing());
        assertTrue(SessaoPdv.informacoesNfceCadastradas(activity));
        assertEquals(Integer.valueOf(3), SessaoPdv.getSerieNfce(activity));
        assertEquals(Integer.valueOf(120), SessaoPdv.getNumeroNfce(activity));
        assertEquals("1", SessaoPdv.getAmbiente(activity));
        assertTrue("licença pedida em seguida", Aplicativo.dialogo().findViewById(R.id.sessao_1) != null);
    }

    @Test
    public void licencaRecusaChaveDigitadaEServidorEPrendeNoLogin() {
        Aplicativo.preparaBase();
        DrawerActivity activity = Aplicativo.inicia();
        final AlertDialog licenca = (AlertDialog) Aplicativo.dialogo();
        assertTrue(licenca.isShowing());
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("chave", "ABCD-EFGH-IJKL-MNOP"));
        ((EditText) licenca.findViewById(R.id.sessao_1)).onTextContextMenuItem(android.R.id.paste);
        assertEquals("colada, a chave se divide nas sessões", "MNOP", ((EditText) licenca.findViewById(R.id.sessao_4)).getText().toString());
        // A key that fails the local check shows erro_chave and leaves the session key empty.
        licenca.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(View.VISIBLE, licenca.findViewById(R.id.erro_chave).getVisibility());
        assertEquals("", SessaoPdv.getChaveLicenca(activity));

        // The wait excludes the license dialog itself, which is also an AlertDialog, so it ends
        // only on the server's answer.
        licenca.findViewById(R.id.btn_verifica_licenca_online).performClick();
        Aplicativo.espera(() -> Aplicativo.dialogo() instanceof AlertDialog && Aplicativo.dialogo() != licenca);
        TextView mensagem = Aplicativo.dialogo().findViewById(android.R.id.message);
        assertEquals("Licença recusada pelo servidor de licenças", mensagem.getText().toString());
        assertEquals("", SessaoPdv.getChaveLicenca(activity));
        Aplicativo.dialogo().dismiss();

        // Cancelling the license dialog finishes the activity.
        licenca.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("cancelar fecha o aplicativo", activity.isFinishing());
    }

    @Test
    public void chaveEValidadeGravadasNaAberturaNaoPassamAVerificacao() {
        Aplicativo.preparaBase();
        // Key and validity given as extras are stored at start-up, yet the license dialog still
        // shows, so they are not taken as verified.
        Intent intent = new Intent().putExtra("chave", "ABCD-EFGH-IJKL-MNOP").putExtra("validade", "31/12/2099");
        DrawerActivity activity = Aplicativo.inicia(intent);
        assertEquals("ABCD-EFGH-IJKL-MNOP", SessaoPdv.getChaveLicenca(activity));
        Dialog licenca = Aplicativo.dialogo();
        assertTrue(licenca.isShowing() && licenca.findViewById(R.id.sessao_1) != null);
    }

    /**
     * Climbs the parents of the field until its TextInputLayout, since the EditText sits one level
     * below it, and returns the error text or "null". The field must be inside a TextInputLayout,
     * otherwise the climb runs past the root and throws.
     */
    private static String erro(DrawerActivity activity, int id) {
        View campo = activity.findViewById(id);
        while (!(campo instanceof TextInputLayout)) {
            campo = (View) campo.getParent();
        }
        return String.valueOf(((TextInputLayout) campo).getError());
    }

    /**
     * setText fires the field's text watchers as typing would, which is how the confirmation error
     * clears in the registration test.
     */
    private static void digita(DrawerActivity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }
}
