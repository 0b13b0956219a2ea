package br.com.mellero.pontodevenda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Date;
import java.util.function.BooleanSupplier;

import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.Icms;
import br.com.mellero.pontodevenda.bean.Usuario;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoUsuario;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import servidores.Proxy;
import servidores.Servidores;

/**
 * Apoio dos testes: o aplicativo iniciado como o usuário o vê (DrawerActivity sob o Robolectric),
 * com a base que as telas da primeira execução deixam.
 */
public class Aplicativo {

    public static final String CODIGO = "1";
    public static final String SENHA = "1234";
    public static final String CNPJ = "11.222.333/0001-81";

    /** A base como o cadastro do primeiro usuário e da empresa a deixam. */
    public static DatabaseRoom preparaBase() {
        // Runs first so a new Robolectric application starts from an empty static database and
        // session. Otherwise the inserts below would land in the instance left by the previous
        // test.
        limpa();
        DatabaseRoom db = DatabaseRoom.getDatabase(RuntimeEnvironment.getApplication());
        Usuario usuario = new Usuario();
        // The login screen types CODIGO as text, and the stored user number is the same value
        // parsed as an integer. A non-numeric CODIGO throws NumberFormatException here.
        usuario.setNumero(Integer.valueOf(CODIGO));
        usuario.setNome("Administrador");
        usuario.setSenha(SENHA);
        usuario.setTipo(TipoUsuario.AVANCADO.getCodigo());
        db.usuarioDao().insert(usuario);

        Empresa empresa = new Empresa();
        empresa.setCodigo(1);
        empresa.setCnpj(CNPJ);
        empresa.setRazaoSocial("Empresa Teste Ltda");
        empresa.setNomeFantasia("Empresa Teste");
        empresa.setIe("9012345678");
        empresa.setEndereco("Rua XV de Novembro");
        empresa.setNumeroEndereco("100");
        empresa.setBairro("Centro");
        empresa.setNomeMunicipio("Curitiba");
        empresa.setCodigoMunicipio(4106902);
        empresa.setUf("PR");
        empresa.setCep("80020-310");
        empresa.setCrt(1);
        db.empresaDAO().insert(empresa);
        // A alíquota de ICMS que os dados tributários da empresa gravam (TBL_ICMS).
        Icms icms = new Icms();
        icms.setId(1);
        icms.setAliquota(18d);
        icms.setPercentualReducaoBase(0d);
        icms.setUf("PR");
        icms.setStatus(1);
        db.icmsDAO().insert(icms);

        // Configurações gerais (linha criada com os valores padrão) e dados da conexão com o servidor.
        SessaoPdv.getSerieNfce(RuntimeEnvironment.getApplication());
        ConfiguracaoConexao conexao = new ConfiguracaoConexao();
        conexao.setId(1);
        conexao.setNomeConexaoInterna("Interna");
        conexao.setHostnameInterno("http://127.0.0.1");
        conexao.setNomeConexaoExterna("Externa");
        conexao.setHostnameExterno("http://127.0.0.1");
        // The app's server port is the proxy port, so its requests go through the Proxy that
        // inicia() starts.
        conexao.setPorta(String.valueOf(Servidores.PORTA_PROXY));
        conexao.setUsuario("pdv");
        conexao.setSenha("pdv");
        db.configuracaoConexaoDAO().insert(conexao);
        return db;
    }

    /** Stand-ins dos servidores e uma DrawerActivity nova, mostrando o login. */
    public static DrawerActivity inicia() {
        return inicia(null);
    }

    /** Como inicia(), com a intent dada (extras da abertura). */
    public static DrawerActivity inicia(Intent intent) {
        // Does nothing when preparaBase() already ran under this application, so the prepared rows
        // survive into the activity.
        limpa();
        try {
            Servidores.inicia();
            // O proxy de outra JVM de testes (que ocupava a porta) pode ter terminado.
            try (Socket teste = new Socket("127.0.0.1", Servidores.PORTA_PROXY)) {
            } catch (ConnectException semProxy) {
                new Proxy(Servidores.PORTA_PROXY);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Granted before the activity is built, so checks made while it starts already see these
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.CAMERA);
        // setup() takes the activity through create, start and resume. Idling the looper then runs
        // the work it posted, so the login screen is in place on return.
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Base preparada, login pela tela e a licença pedida fechada: a nova venda aberta. */
    public static DrawerActivity entra() {
        preparaBase();
        final DrawerActivity activity = inicia();
        // On this base the license dialog is expected right after start. It must be dismissed
        // before the login fields are used.
        Dialog licenca = dialogo();
        assertTrue("diálogo da licença", licenca != null && licenca.isShowing());
        licenca.dismiss();
        ((EditText) activity.findViewById(R.id.codigo)).setText(CODIGO);
        ((EditText) activity.findViewById(R.id.senha)).setText(SENHA);
        activity.findViewById(R.id.entrar).performClick();
        // Login may finish on background work, so this polls for up to 10 s instead of idling
        // once.
        espera(() -> atual(activity) instanceof OrcamentoFragmento);
        return activity;
    }

    /** Toca o item do menu lateral e devolve a tela aberta. */
    public static Fragment abre(DrawerActivity activity, int item) {
        MenuItem menuItem = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(item);
        // Checked first so the test fails when a user could not reach the item, rather than
        // opening it through the menu API anyway.
        assertTrue("item visível no menu", menuItem.isVisible() && menuItem.isEnabled());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
        return atual(activity);
    }

    /** Toca o item do menu da barra do topo (ex.: R.id.confirmar). */
    public static void menu(DrawerActivity activity, int item) {
        // Idled first so a toolbar menu rebuilt by the previous step is current before the lookup.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue("item visível no menu", menu.findItem(item) != null && menu.findItem(item).isVisible());
        menu.performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Toca o item do menu de configurações aberto (ex.: R.id.item_menu_backup). */
    public static void toca(DrawerActivity activity, int item) {
        ((ViewGroup) activity.findViewById(item)).getChildAt(0).performClick();
        // The condition is already true, so this only runs the main looper once.
        espera(() -> true);
    }

    /** Responde a senha do dia que o item do menu de configurações pede. */
    public static void senhaDoDia() throws Exception {
        // getSenhaDia is not public, so reflection is used. It is evaluated with the current date,
        // as the dialog expects.
        Method senhaDia = Util.class.getDeclaredMethod("getSenhaDia", Date.class);
        senhaDia.setAccessible(true);
        AlertDialog dialogo = (AlertDialog) dialogo();
        campo(dialogo.getWindow().getDecorView()).setText((String) senhaDia.invoke(null, new Date()));
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(() -> true);
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null. The loop never
     * starts for a view that is not a ViewGroup.
     */
    private static EditText campo(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText campo = campo(((ViewGroup) view).getChildAt(i));
            if (campo != null) return campo;
        }
        return null;
    }

    public static Fragment atual(DrawerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Roda a thread principal (e, nas threads reais, as AsyncTasks) até a condição valer, 10 s no máximo. */
    public static boolean espera(BooleanSupplier condicao) {
        // 10000 ms of wall-clock time, not the Robolectric clock. The 5 ms sleep lets real threads
        // progress between idles. A condition already true returns after one idle.
        long limite = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condicao.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("condição não atingida em 10 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Dialog dialogo() {
        // This is the last dialog created, even if already dismissed, so callers check
        // isShowing().
        return ShadowDialog.getLatestDialog();
    }

    /** O Robolectric reaproveita as classes entre testes: a base e a sessão estáticas recomeçam a cada aplicação nova. */
    private static Object aplicacao;

    private static void limpa() {
        // Compared by identity: the reset runs once per application, and later calls in the same
        // test keep the data.
        if (aplicacao == RuntimeEnvironment.getApplication()) {
            return;
        }
        aplicacao = RuntimeEnvironment.getApplication();
        DatabaseRoom.reset();
        SessaoPdv.setUsuario(null);
        Sessao.setConfiguracaoConexao(null);
        // O FileProvider guarda as pastas da primeira aplicação; cada teste tem as suas.
        try {
            // sCache is a private static field of FileProvider. Any reflection failure surfaces as
            // a RuntimeException.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sai pelo menu lateral e entra de novo pela tela de login, que relê as configurações gravadas. */
    public static void reentra(final DrawerActivity activity) {
        abre(activity, R.id.nav_sair);
        espera(() -> atual(activity) instanceof br.com.mellero.pontodevenda.fragmento.LoginFragmento);
        // A dialog may or may not be showing on the login screen, so it is closed only when
        // present.
        if (dialogo() != null && dialogo().isShowing()) {
            dialogo().dismiss();
        }
        ((EditText) activity.findViewById(R.id.codigo)).setText(CODIGO);
        ((EditText) activity.findViewById(R.id.senha)).setText(SENHA);
        activity.findViewById(R.id.entrar).performClick();
        espera(() -> atual(activity) instanceof OrcamentoFragmento);
        // A nova venda esconde o teclado 200 ms depois de aberta.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Como espera, mas avançando o relógio 100 ms a cada volta: para o que responde com atraso (CliSiTef). */
    public static boolean esperaRelogio(BooleanSupplier condicao) {
        return espera(() -> {
            // Each loop advances the clock by 100 ms, so the clock time covered depends on how
            // many loops fit in espera's 10 s wall-clock limit.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condicao.getAsBoolean();
        });
    }
}
