package br.com.mellero.pontodevenda.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.MenuItem;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.bean.AbstractSessao;
import br.com.mellero.base.enumerador.RespostaCertificado;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.api.APIUtil;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.ConfiguracoesFragmento;
import br.com.mellero.pontodevenda.fragmento.ImpressaoFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaCategoriaFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaFornecedorFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaIngredientesFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaMovimentoEstoqueFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaNcmFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaOrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaProdutoFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaSubtiposMovimentoEstoqueFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaUsuarioFragmento;
import br.com.mellero.pontodevenda.fragmento.LoginFragmento;
import br.com.mellero.pontodevenda.fragmento.MenuFragmentoTef;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.RelatorioFragmento;
import br.com.mellero.pontodevenda.fragmento.RelatoriosFragment;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.navigation.NavigationView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import lombok.Getter;
import lombok.Setter;

/**
 * Activity inicial: hospeda todas as telas em R.id.fragment_container, abaixo da Toolbar que serve
 * de action bar, com o menu lateral liberado só depois do login. Guarda o certificado digital da empresa (chave privada e contexto SSL para a
 * SEFAZ) e as partes da impressão geradas pelos layouts de pontodevenda.testes.
 */
public class DrawerActivity extends ImpressoraActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Imagens (PNG) das partes da próxima impressão; imprimeNfce as consome e limpa.
     */
    @Getter
    @Setter
    public byte[] primeiraParte;
    /**
     * Printed below the first part only when imprimeNfce gets true; otherwise it is cleared
     * without printing.
     */
    @Getter
    @Setter
    public byte[] segundaParte;

    /**
     * Null until inicializaSsl succeeds; a later failed call keeps the previous context.
     */
    @Getter
    private SSLContext sslContext;
    /**
     * Replaced only on SUCESSO; a CNPJ mismatch, expiry or failure keeps the previous key and
     * certificate string.
     */
    @Getter
    private PrivateKey privateKey;
    @Getter
    private String certificadoString;

    /**
     * Uma só thread, para que as partes da NFC-e e a impressão que as segue rodem na ordem pedida.
     */
    @Getter
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A barra do topo é a Toolbar do layout, que as telas de venda usam também para a busca
        // e para o campo do código de barras.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Comes after the window feature request, which must be made before the content view is
        // set.
        setContentView(R.layout.activity_drawer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // No Toolbar is passed, so taps on the home icon reach the toggle only through
        // onOptionsItemSelected.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.abrir_menu_lateral, R.string.fechar_menu_lateral);
        drawerLayout.addDrawerListener(toggle);

        // Ao reabrir depois da restauração de um backup remoto, a licença informada vem na intent
        // e é gravada na base restaurada.
        String chave = getIntent().getStringExtra("chave");
        // The validity is stored only when a key came with the intent.
        if (chave != null) {
            SessaoPdv.setChaveLicenca(this, chave);
            SessaoPdv.setValidadeLicenca(this, getIntent().getStringExtra("validade"));
        }
        // Only on a fresh start; after recreation the FragmentManager restores the screens already
        // shown.
        if (savedInstanceState == null) {
            abreLogin();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the state is restored, so the indicator matches the drawer's restored open
        // state.
        toggle.syncState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        toggle.onConfigurationChanged(newConfig);
    }

    /**
     * Trava o menu lateral e volta ao login, descartando a pilha de telas.
     */
    private void abreLogin() {
        // Lock first: useUpButton reads the lock mode to pick the icon.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        useUpButton(false);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Util.trocaFragmento(this, new LoginFragmento(), null, false);
    }

    /**
     * Chamado após o login: libera o menu lateral, mostra só os itens que as configurações
     * habilitam e carrega o certificado digital da empresa.
     */
    public void iniciaNavigationDrawer() {
        // Unlock before useUpButton, for the same reason as in abreLogin.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        useUpButton(false);

        DatabaseRoom db = DatabaseRoom.getDatabase(this);
        alternarVisualizacaoMenu(R.id.nav_ingredientes, SessaoPdv.getUtilizarIngredientes(this));
        ConfiguracoesPagamentos configuracoesPagamentos = db.configuracoesPagamentoDAO().get();
        // Only the value 1 shows the item; a missing configuration or a null flag hides it without
        // a NullPointerException.
        alternarVisualizacaoMenu(R.id.nav_administrativo_tef, configuracoesPagamentos != null
                && Integer.valueOf(1).equals(configuracoesPagamentos.getUtilizaVero()));
        alternarVisualizacaoMenu(R.id.nav_sincronizar, SessaoPdv.getUsaSincronia(this));

        Empresa empresa = db.empresaDAO().get();
        // The results are ignored here; on failure the fields keep what they had, which is null on
        // the first login.
        if (empresa != null && empresa.getCertificado() != null && empresa.getSenhaCertificado() != null) {
            inicializaSsl(empresa.getCertificado(), empresa.getSenhaCertificado(), empresa.getUf());
            // Digits only, to match the subject name: 12.345.678/0001-95 becomes 12345678000195.
            inicializaPrivateKey(empresa.getCertificado(), empresa.getSenhaCertificado(), Conversor.getSomenteNumeros(empresa.getCnpj()));
        }
    }

    public void alternarVisualizacaoMenu(int menuItemId, boolean visivel) {
        // An id missing from the menu makes findItem return null, and this throws.
        navigationView.getMenu().findItem(menuItemId).setVisible(visivel);
    }

    /**
     * Seta de voltar nas telas internas; nas demais, o ícone do menu lateral, que só aparece com o
     * menu liberado.
     */
    @Override
    public void useUpButton(boolean usar) {
        // Login (locked, usar false) shows no icon; unlocked, usar false gives the drawer icon;
        // usar true gives the Up arrow.
        boolean menuLiberado = drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        toggle.setDrawerIndicatorEnabled(!usar && menuLiberado);
        super.useUpButton(usar || menuLiberado);
    }

    public void trocaTitulo(String titulo) {
        getSupportActionBar().setTitle(titulo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle claims the home tap only while its indicator is on; otherwise the tap falls
        // through to Back.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        Fragment fragmento = null;
        if (id == R.id.nav_nova_venda) {
            fragmento = new OrcamentoFragmento();
        } else if (id == R.id.nav_vendas) {
            fragmento = new ListaOrcamentoFragmento();
        } else if (id == R.id.nav_produtos) {
            fragmento = new ListaProdutoFragmento();
        } else if (id == R.id.nav_categorias) {
            fragmento = new ListaCategoriaFragmento();
        } else if (id == R.id.nav_ingredientes) {
            fragmento = new ListaIngredientesFragmento();
        } else if (id == R.id.nav_ncm) {
            fragmento = new ListaNcmFragmento();
        } else if (id == R.id.nav_fornecedores) {
            fragmento = new ListaFornecedorFragmento();
        } else if (id == R.id.nav_usuarios) {
            fragmento = new ListaUsuarioFragmento();
        } else if (id == R.id.nav_estoque) {
            fragmento = new ListaMovimentoEstoqueFragmento();
        } else if (id == R.id.nav_subtipos_estoque) {
            fragmento = new ListaSubtiposMovimentoEstoqueFragmento();
        } else if (id == R.id.nav_relatorios) {
            fragmento = new RelatoriosFragment();
        } else if (id == R.id.nav_graficos) {
            fragmento = new RelatorioFragmento();
        } else if (id == R.id.nav_administrativo_tef) {
            fragmento = new MenuFragmentoTef();
        } else if (id == R.id.nav_impressao) {
            fragmento = new ImpressaoFragmento();
        } else if (id == R.id.nav_configuracoes) {
            fragmento = new ConfiguracoesFragmento();
        } else if (id == R.id.nav_sincronizar) {
            new APIUtil.SincroniaInicialAsyncTask(this).execute();
            // Returning false leaves no item selected, because the screen does not change.
            return false;
        } else if (id == R.id.nav_sair) {
            abreLogin();
            return false;
        }
        // Ids without a screen leave the navigation untouched.
        if (fragmento == null) {
            return false;
        }
        // Cada item do menu começa uma navegação nova, sem as telas abertas antes.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Util.trocaFragmento(this, fragmento, null, false);
        return true;
    }

    @Override
    public AbstractSessao getSessao() {
        return SessaoPdv.getInstance();
    }

    /**
     * Depois da restauração de um backup: fecha a base antiga, para que a próxima consulta abra a
     * restaurada, e exige novo login.
     */
    @Override
    public void resetaBase() {
        DatabaseRoom.getDatabase(this).close();
        DatabaseRoom.reset();
        // May be called off the main thread, and fragment transactions must run on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                abreLogin();
            }
        });
    }

    private static KeyStore carregaCertificado(byte[] certificado, String senha) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // A wrong password makes load throw; a null password throws here, and callers treat both
        // as failure.
        keyStore.load(new ByteArrayInputStream(certificado), senha.toCharArray());
        return keyStore;
    }

    /**
     * Monta o contexto TLS com o certificado da empresa como certificado de cliente, usado nas
     * requisições à SEFAZ. Retorna false se o arquivo ou a senha não servirem.
     */
    public boolean inicializaSsl(byte[] certificado, String senha, String uf) {
        try {
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password opens the store and the key entry.
            keyManagerFactory.init(carregaCertificado(certificado, senha), senha.toCharArray());
            SSLContext contexto = SSLContext.getInstance("TLS");
            // Null trust managers and random source make TLS use the platform defaults to verify
            // the SEFAZ server.
            contexto.init(keyManagerFactory.getKeyManagers(), null, null);
            sslContext = contexto;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Carrega a chave privada e o certificado (Base64) que assinam os XML. O titular de um e-CNPJ
     * traz o CNPJ no nome (ex.: "CN=EMPRESA LTDA:12345678000195"), que deve ser o informado. A
     * validade fica na sessão, também quando o certificado já venceu.
     */
    public int inicializaPrivateKey(byte[] certificado, String senha, String cnpj) {
        KeyStore keyStore;
        try {
            keyStore = carregaCertificado(certificado, senha);
        } catch (Exception e) {
            // Any load failure, including a corrupt file, is reported as a wrong password.
            return RespostaCertificado.SENHA_INVALIDA;
        }
        try {
            String alias = null;
            // Takes the first alias holding a private key; entries that hold only a certificate
            // are skipped.
            for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements() && alias == null; ) {
                String atual = aliases.nextElement();
                if (keyStore.isKeyEntry(atual)) {
                    alias = atual;
                }
            }
            X509Certificate certificadoX509 = (X509Certificate) keyStore.getCertificate(alias);
            // Substring match on the subject name; without the empty check, an empty CNPJ would
            // match any certificate.
            if (cnpj == null || cnpj.isEmpty() || !certificadoX509.getSubjectX500Principal().getName().contains(cnpj)) {
                return RespostaCertificado.CNPJ_INVALIDO;
            }
            SessaoPdv.getInstance().setValidadeCertificadoDigital(this,
                    new SimpleDateFormat("dd/MM/yyyy '\u00e0s' HH:mm").format(certificadoX509.getNotAfter()));
            try {
                // A certificate that is not yet valid throws a different exception, which the
                // outer catch reports as FALHA.
                certificadoX509.checkValidity();
            } catch (CertificateExpiredException e) {
                return RespostaCertificado.EXPIRADO;
            }
            privateKey = (PrivateKey) keyStore.getKey(alias, senha.toCharArray());
            // NO_WRAP keeps the Base64 text on one line, with no line breaks.
            certificadoString = Base64.encodeToString(certificadoX509.getEncoded(), Base64.NO_WRAP);
            return RespostaCertificado.SUCESSO;
        } catch (Exception e) {
            e.printStackTrace();
            return RespostaCertificado.FALHA;
        }
    }

    public static byte[] imagemToBytes(Bitmap bitmap) {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, saida);
        return saida.toByteArray();
    }

    /**
     * Imprime a primeira parte e, para uma NFC-e, também a segunda, numa só imagem (um só corte
     * de papel). As partes são lidas na chamada e limpas; chamada na thread principal, a impressão
     * segue no pool.
     */
    public void imprimeNfce(boolean nfce) {
        // Read and cleared before scheduling, so parts set for the next sale while this one prints
        // are kept apart.
        final byte[] parte1 = primeiraParte;
        final byte[] parte2 = nfce ? segundaParte : null;
        primeiraParte = null;
        segundaParte = null;
        // Without a first part nothing prints, and any second part has already been dropped.
        if (parte1 == null) {
            return;
        }
        Runnable impressao = new Runnable() {
            @Override
            public void run() {
                Bitmap imagem = BitmapFactory.decodeByteArray(parte1, 0, parte1.length);
                if (parte2 != null) {
                    Bitmap imagem2 = BitmapFactory.decodeByteArray(parte2, 0, parte2.length);
                    // Width of the wider part, sum of the heights: 384×600 over 384×200 gives
                    // 384×800.
                    Bitmap unida = Bitmap.createBitmap(Math.max(imagem.getWidth(), imagem2.getWidth()),
                            imagem.getHeight() + imagem2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(unida);
                    // A new ARGB bitmap starts transparent; white fills the strip beside a
                    // narrower part.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(imagem, 0, 0, null);
                    canvas.drawBitmap(imagem2, 0, imagem.getHeight(), null);
                    imagem = unida;
                }
                imprimeImagem(imagem);
            }
        };
        // Off the main thread, for example inside a pool task, it runs inline rather than queueing
        // behind the running task.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pool.execute(impressao);
        } else {
            impressao.run();
        }
    }

    /**
     * Página de teste com o nome e a versão do aplicativo, na impressora em edição nas
     * configurações de impressão.
     */
    public void testaImpressora() {
        imprimeBitmap("TESTE DE IMPRESS\u00c3O\n\n" + getString(R.string.app_name) + " " + Util.getVersaoApp(this)
                + "\n" + Conversor.getDataHoraFormatada(new Date()) + "\n");
    }
}
