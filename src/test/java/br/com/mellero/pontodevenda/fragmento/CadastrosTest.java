/*
 * Runs the drawer's registration screens through the interface. Each test logs in, opens a drawer
 * entry, clicks the add button or a row, types into fields, confirms from the toolbar menu, and
 * then checks the rows directly in the shared database. Navigation is synchronized by waiting on
 * the fragment reported by Aplicativo.atual. List helpers measure and lay out the RecyclerView by
 * hand so that rows exist as views and can be clicked. The checks cover upper-casing of text,
 * amounts typed in cents, delete versus disable, and the validation messages on each form.
 */
package br.com.mellero.pontodevenda.fragmento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.bean.Fornecedor;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.Ncm;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.Usuario;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;

/**
 * Cadastros do menu lateral pelas suas telas: lista, busca, novo, edição e exclusão,
 * e as checagens que cada formulário faz nos campos.
 */
@RunWith(RobolectricTestRunner.class)
public class CadastrosTest {

    /**
     * Both fields are set by entra, which every test calls first.
     */
    private DrawerActivity activity;
    private DatabaseRoom db;

    /** Login e a venda nova aberta; deixa passar os 200 ms em que a venda esconde o teclado. */
    private void entra() {
        activity = Aplicativo.entra();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // This is the same database singleton the app uses, so rows saved through the screens can
        // be read here.
        db = DatabaseRoom.getDatabase(activity);
    }

    /**
     * Inserts an NCM straight into the table, without the form, to set up a known code.
     */
    private void ncm(String codigo) {
        Ncm ncm = new Ncm();
        ncm.setNcm(codigo);
        db.ncmDAO().insert(ncm);
    }

    private Fragment atual() {
        return Aplicativo.atual(activity);
    }

    private void digita(int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    private String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CharSequence erro(int id) {
        // The EditText sits in the TextInputLayout's inner frame, so the layout that holds the
        // error is its grandparent.
        return ((TextInputLayout) activity.findViewById(id).getParent().getParent()).getError();
    }

    private void menu(int id) {
        Aplicativo.menu(activity, id);
    }

    /** Botão de adicionar da lista aberta. */
    private void novo(Class<? extends Fragment> tela) {
        // Clicks the add button of the current list, then waits until the given form fragment is
        // showing.
        atual().getView().findViewById(R.id.fab).performClick();
        Aplicativo.espera(() -> tela.isInstance(atual()));
    }

    private void volta(Class<? extends Fragment> tela) {
        // After Back, waits until the given fragment is current again.
        activity.onBackPressed();
        Aplicativo.espera(() -> tela.isInstance(atual()));
    }

    /** Digita na busca da barra do topo e espera a lista com o número de linhas dado. */
    private RecyclerView pesquisa(String termo, int linhas) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.pesquisar);
        // The search action view has to be expanded before a query can be set; passing true
        // submits it.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(termo, true);
        return lista(linhas);
    }

    private RecyclerView lista(int linhas) {
        RecyclerView recycler = atual().getView().findViewById(R.id.list);
        // Waits for an adapter with exactly the requested number of rows. The measure and layout
        // at 1000×2000 make the layout manager create row views, so findViewByPosition can find
        // them.
        Aplicativo.espera(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == linhas);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler;
    }

    private View linha(RecyclerView recycler, int posicao) {
        // Returns null if the row at that position has not been laid out.
        return recycler.getLayoutManager().findViewByPosition(posicao);
    }

    private void toca(RecyclerView recycler, int posicao) {
        linha(recycler, posicao).performClick();
        // Runs the work posted to the main looper by the click, such as opening a menu or a
        // fragment.
        ShadowLooper.idleMainLooper();
    }

    /** Escolhe a única opção (Excluir) do menu suspenso aberto e confirma o diálogo de certeza. */
    private void excluiPeloMenuSuspenso() {
        // The popup menu opened by touching a row is the latest popup window the application has
        // recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView opcoes = (ListView) popup.getContentView();
        // Position 0 is the only option in this popup.
        opcoes.performItemClick(null, 0, 0);
        confirma();
    }

    private void confirma() {
        Dialog dialogo = Aplicativo.dialogo();
        // The current dialog can be an AppCompat or a framework AlertDialog, and both types are
        // handled.
        if (dialogo instanceof AlertDialog) {
            ((AlertDialog) dialogo).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialogo).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs what the positive button posted before the checks continue.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void categorias() {
        entra();
        assertTrue(Aplicativo.abre(activity, R.id.nav_categorias) instanceof ListaCategoriaFragmento);
        // After confirming, the category form returns to the list on its own, so the loop waits
        // for the list instead of pressing Back.
        for (String descricao : new String[]{"Bebidas", "Lanches"}) {
            novo(CategoriaFragmento.class);
            digita(R.id.descricao, descricao);
            menu(R.id.confirmar);
            Aplicativo.espera(() -> atual() instanceof ListaCategoriaFragmento);
        }
        // The description is saved in upper case.
        assertEquals("BEBIDAS", db.categoriaDAO().get(1).getDescricao());
        lista(2);

        // The lower-case term "lan" finds "LANCHES".
        RecyclerView encontradas = pesquisa("lan", 1);
        assertEquals("LANCHES", ((TextView) linha(encontradas, 0).findViewById(R.id.txt_descricao)).getText().toString());
        toca(encontradas, 0);
        excluiPeloMenuSuspenso();
        // Only the searched category is deleted; "BEBIDAS" remains.
        assertNull(db.categoriaDAO().get(2));
        assertEquals(1, db.categoriaDAO().getQuantidadeCategorias());
    }

    @Test
    public void ingredientesLigadosNasConfiguracoes() {
        entra();
        MenuItem item = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_ingredientes);
        assertFalse(item.isVisible());
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        // Opens the general preferences, switches to edit mode, turns on the ingredients switch
        // and confirms. The drawer item then becomes visible without logging in again.
        activity.findViewById(R.id.item_menu_preferencias).performClick();
        Aplicativo.espera(() -> atual() instanceof ConfiguracoesGeraisFragmento);
        menu(R.id.editar);
        activity.findViewById(R.id.switch_utilizar_ingredientes).performClick();
        menu(R.id.confirmar);
        assertTrue(item.isVisible());

        assertTrue(Aplicativo.abre(activity, R.id.nav_ingredientes) instanceof ListaIngredientesFragmento);
        novo(IngredienteFragmento.class);
        digita(R.id.descricao, "Queijo");
        // The price is typed in cents, so 250 is saved as 2.5.
        digita(R.id.preco, "250");
        menu(R.id.confirmar);
        assertEquals(2.5, db.ingredienteDAO().get(1).getValorAdicional(), 0.001);
        volta(ListaIngredientesFragmento.class);

        toca(lista(1), 0);
        Aplicativo.espera(() -> atual() instanceof IngredienteFragmento);
        // The form shows the value as stored, in upper case.
        assertEquals("QUEIJO", texto(R.id.descricao));
        menu(R.id.editar);
        digita(R.id.descricao, "Queijo extra");
        menu(R.id.confirmar);
        assertEquals("QUEIJO EXTRA", db.ingredienteDAO().get(1).getDescricao());

        // Deleting an ingredient sets habilitado to 0 instead of removing the row, and the list
        // then shows no rows.
        menu(R.id.deletar);
        confirma();
        Aplicativo.espera(() -> atual() instanceof ListaIngredientesFragmento);
        assertEquals(Integer.valueOf(0), db.ingredienteDAO().get(1).getHabilitado());
        lista(0);
    }

    @Test
    public void ncm() {
        entra();
        assertTrue(Aplicativo.abre(activity, R.id.nav_ncm) instanceof ListaNcmFragmento);
        // The NCM form stays open after confirming, so Back is pressed to return to the list after
        // each code.
        for (String codigo : new String[]{"22021000", "19059090"}) {
            novo(NcmFragmento.class);
            digita(R.id.ncm, codigo);
            menu(R.id.confirmar);
            volta(ListaNcmFragmento.class);
        }
        lista(2);
        RecyclerView encontrados = pesquisa("2202", 1);
        toca(encontrados, 0);
        excluiPeloMenuSuspenso();
        // Only the searched code is deleted; the other NCM remains.
        assertNull(db.ncmDAO().get("22021000"));
        assertNotNull(db.ncmDAO().get("19059090"));
    }

    @Test
    public void fornecedores() {
        entra();
        assertTrue(Aplicativo.abre(activity, R.id.nav_fornecedores) instanceof ListaFornecedorFragmento);
        novo(FornecedorFragmento.class);
        digita(R.id.nome, "Distribuidora Sul");
        digita(R.id.estado, "PR");
        // With state PR typed and the city field focused, the city adapter contains "Curitiba".
        activity.findViewById(R.id.cidade).requestFocus();
        AutoCompleteTextView cidade = activity.findViewById(R.id.cidade);
        assertTrue(((ArrayAdapter<String>) cidade.getAdapter()).getPosition("Curitiba") >= 0);
        digita(R.id.cidade, "Curitiba");
        digita(R.id.telefone, "4133334444");
        menu(R.id.confirmar);
        // The first supplier saved gets id 1, and its name and city are stored in upper case.
        Fornecedor salvo = db.fornecedorDAO().get(1);
        assertEquals("DISTRIBUIDORA SUL", salvo.getNomeFornecedor());
        assertEquals("CURITIBA", salvo.getCidade());
        volta(ListaFornecedorFragmento.class);

        novo(FornecedorFragmento.class);
        digita(R.id.nome, "Atacado Norte");
        // Only the name is filled in, and the supplier is still saved.
        menu(R.id.confirmar);
        volta(ListaFornecedorFragmento.class);

        RecyclerView encontrados = pesquisa("sul", 1);
        toca(encontrados, 0);
        Aplicativo.espera(() -> atual() instanceof FornecedorFragmento);
        assertEquals("DISTRIBUIDORA SUL", texto(R.id.nome));
        menu(R.id.editar);
        digita(R.id.celular, "41999998888");
        menu(R.id.confirmar);
        // Non-digits are removed before comparing, so a mask in the stored number does not matter.
        assertEquals("41999998888", db.fornecedorDAO().get(1).getCelular().replaceAll("\\D", ""));
    }

    @Test
    public void usuarios() {
        entra();
        assertTrue(Aplicativo.abre(activity, R.id.nav_usuarios) instanceof ListaUsuarioFragmento);
        // The list has one row, the logged-in user, so the new form proposes number 2.
        lista(1);
        novo(UsuarioFragmento.class);
        assertEquals("2", texto(R.id.numero));
        digita(R.id.nome, "Caixa");
        digita(R.id.senha, "4321");
        digita(R.id.confirmacao_senha, "4321");
        // O usuário avançado escolhe o tipo do novo usuário.
        android.widget.Spinner tipo = activity.findViewById(R.id.spinner_tipo);
        assertTrue(tipo.isEnabled());
        // Option 1 of the type spinner is saved as "I" and shown in the list as "Intermediário".
        tipo.setSelection(1);
        menu(R.id.confirmar);
        Usuario caixa = db.usuarioDao().buscaPorCodigo("2");
        assertEquals("CAIXA", caixa.getNome());
        assertEquals("I", caixa.getTipo());
        volta(ListaUsuarioFragmento.class);

        RecyclerView usuarios = lista(2);
        assertEquals("Intermediário", ((TextView) linha(usuarios, 1).findViewById(R.id.tipo)).getText().toString());
        toca(usuarios, 1);
        Aplicativo.espera(() -> atual() instanceof UsuarioFragmento);
        menu(R.id.editar);
        digita(R.id.nome, "Caixa dois");
        digita(R.id.senha, "9876");
        digita(R.id.confirmacao_senha, "9876");
        menu(R.id.confirmar);
        assertEquals("CAIXA DOIS", db.usuarioDao().buscaPorCodigo("2").getNome());

        // Quem entra fica na sessão.
        Aplicativo.abre(activity, R.id.nav_sair);
        Aplicativo.espera(() -> atual() instanceof LoginFragmento);
        digita(R.id.codigo, "2");
        digita(R.id.senha, "9876");
        activity.findViewById(R.id.entrar).performClick();
        Aplicativo.espera(() -> atual() instanceof OrcamentoFragmento);
        assertEquals(Integer.valueOf(2), SessaoPdv.getUsuario().getNumero());
    }

    @Test
    public void formasDePagamentoAtivaEInativa() {
        entra();
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_forma_pagamento);
        assertTrue(Aplicativo.atual(activity) instanceof ListaFormasPagamentoFragmento);
        // The row count is read from the database, so the check does not depend on how many
        // payment methods the new database contains.
        int quantidade = db.formaPagamentoDao().getAll().size();
        RecyclerView formas = lista(quantidade);
        TextView primeira = linha(formas, 0).findViewById(R.id.txt_forma_pagamento_manutencao);
        assertTrue(primeira.getText().toString().endsWith("ATIVO"));
        int codigo = db.formaPagamentoDao().getAll().get(0).getCodigo();

        // A long press followed by confirming switches the first method to inactive (0); the
        // second round switches it back to active (1).
        linha(formas, 0).performLongClick();
        confirma();
        assertEquals(Integer.valueOf(0), db.formaPagamentoDao().get(codigo).getStatus());
        // Waiting again lets the same RecyclerView rebind before the first row's text is read.
        lista(quantidade);
        assertTrue(((TextView) linha(formas, 0).findViewById(R.id.txt_forma_pagamento_manutencao)).getText().toString().endsWith("INATIVO"));

        linha(formas, 0).performLongClick();
        confirma();
        assertEquals(Integer.valueOf(1), db.formaPagamentoDao().get(codigo).getStatus());
    }

    @Test
    public void produtos() {
        entra();
        // Ingredients are turned on so the product form shows the ingredient picker.
        SessaoPdv.setUtilizarIngredientes(activity, true);
        Categoria bebidas = new Categoria();
        bebidas.setId(1);
        bebidas.setDescricao("BEBIDAS");
        db.categoriaDAO().insert(bebidas);
        Ingrediente gelo = new Ingrediente();
        gelo.setId(1);
        gelo.setDescricao("GELO");
        db.ingredienteDAO().insert(gelo);

        assertTrue(Aplicativo.abre(activity, R.id.nav_produtos) instanceof ListaProdutoFragmento);
        novo(ProdutoFragmento.class);
        // The new product form proposes code 1.
        assertEquals("1", texto(R.id.codigo));
        // As tabelas tributárias que o banco novo traz (empresa do Simples: CFOP com CSOSN).
        assertEquals("5101 - Venda de produção do estabelecimento",
                ((Spinner) activity.findViewById(R.id.spinner_cfop)).getSelectedItem().toString());
        assertEquals("102 - Tributada pelo Simples Nacional sem permissão de crédito",
                ((Spinner) activity.findViewById(R.id.spinner_csosn)).getSelectedItem().toString());
        digita(R.id.descricao, "Refrigerante");
        // Cost and price are typed in cents: 300 becomes 3.0 and 550 becomes 5.5.
        digita(R.id.custo, "300");
        digita(R.id.preco, "550");
        digita(R.id.quantidade, "10");
        // The add-category image opens the category list as a picker. Touching the row brings back
        // the product form.
        activity.findViewById(R.id.imagem_adicionar_categoria).performClick();
        Aplicativo.espera(() -> atual() instanceof ListaCategoriaFragmento);
        toca(lista(1), 0);
        Aplicativo.espera(() -> atual() instanceof ProdutoFragmento);
        // With the only category already chosen, the second click shows a message dialog instead
        // of opening the list; confirma closes it.
        activity.findViewById(R.id.imagem_adicionar_categoria).performClick();
        assertEquals(activity.getString(R.string.mensagem_todas_categorias_selecionadas),
                ((TextView) Aplicativo.dialogo().findViewById(android.R.id.message)).getText().toString());
        confirma();
        activity.findViewById(R.id.imagem_adicionar_ingrediente).performClick();
        Aplicativo.espera(() -> atual() instanceof ListaIngredientesFragmento);
        toca(lista(1), 0);
        Aplicativo.espera(() -> atual() instanceof ProdutoFragmento);
        // Each flex box holds one chip, for the chosen category and the chosen ingredient.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flex_box)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flex_box_ingredientes)).getChildCount());
        menu(R.id.confirmar);
        Produto salvo = db.produtoDao().buscaPorCodigo("1");
        assertEquals("REFRIGERANTE", salvo.getDescricao());
        assertEquals(5.5, salvo.getPreco(), 0.001);
        assertEquals(3.0, salvo.getCusto(), 0.001);
        assertEquals(Integer.valueOf(5101), salvo.getCfop());
        assertEquals("a primeira unidade", "UN", salvo.getUnidade());
        assertEquals("102", salvo.getIcmsCsosn());
        // Because a CSOSN was chosen, the CST is left null.
        assertNull(salvo.getIcmsCst());
        assertEquals(Integer.valueOf(0), salvo.getIcmsOrigem());
        assertEquals(1, db.categoriaProdutoDAO().getCategoriasProduto(salvo.getId()).size());
        assertEquals(1, db.ingredienteProdutoDAO().getIdsIngredientes(salvo.getId()).size());
        volta(ListaProdutoFragmento.class);

        RecyclerView encontrados = pesquisa("refri", 1);
        toca(encontrados, 0);
        Aplicativo.espera(() -> atual() instanceof ProdutoFragmento);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flex_box)).getChildCount());
        menu(R.id.editar);
        // The quantity is changed from 10 to 7; after this edit exactly one stock movement exists.
        digita(R.id.quantidade, "7");
        menu(R.id.confirmar);
        assertEquals(7.0, db.produtoDao().buscaPorId(salvo.getId()).getQuantidade(), 0.001);
        assertEquals(1, db.movimentoEstoqueDAO().getAll().size());
    }

    @Test
    public void checagensDosFormularios() {
        entra();
        Aplicativo.abre(activity, R.id.nav_categorias);
        novo(CategoriaFragmento.class);
        // Confirming an empty description shows "Inválido", and nothing is saved.
        menu(R.id.confirmar);
        assertEquals("Inválido", erro(R.id.descricao));
        assertEquals(0, db.categoriaDAO().getQuantidadeCategorias());

        // Stores 22021000 first, so typing it later hits the duplicate check.
        ncm("22021000");
        Aplicativo.abre(activity, R.id.nav_ncm);
        novo(NcmFragmento.class);
        menu(R.id.confirmar);
        assertEquals("Inválido", erro(R.id.ncm));
        digita(R.id.ncm, "220");
        menu(R.id.confirmar);
        // A 3-digit code is not saved.
        assertNull("código de 8 dígitos", db.ncmDAO().get("220"));
        digita(R.id.ncm, "22021000");
        menu(R.id.confirmar);
        assertEquals("NCM já cadastrado !", erro(R.id.ncm));

        Aplicativo.abre(activity, R.id.nav_fornecedores);
        novo(FornecedorFragmento.class);
        // A name of only spaces counts as empty: it gets "Obrigatório", a toast appears, and no
        // supplier is saved.
        digita(R.id.nome, "  ");
        menu(R.id.confirmar);
        assertEquals("Obrigatório", erro(R.id.nome));
        assertEquals("Corrija os problemas do formulário", ShadowToast.getTextOfLatestToast());
        assertNull(db.fornecedorDAO().get(1));

        Aplicativo.abre(activity, R.id.nav_usuarios);
        novo(UsuarioFragmento.class);
        menu(R.id.confirmar);
        assertEquals("Inválido", erro(R.id.nome));
        assertEquals("Inválida", erro(R.id.senha));
        digita(R.id.nome, "Caixa");
        // A 3-digit password is rejected, while 4 digits pass that check. A confirmation that
        // differs only in the order of digits is still flagged.
        digita(R.id.senha, "123");
        digita(R.id.confirmacao_senha, "123");
        menu(R.id.confirmar);
        assertEquals("Inválida", erro(R.id.senha));
        digita(R.id.senha, "1234");
        digita(R.id.confirmacao_senha, "1243");
        menu(R.id.confirmar);
        assertEquals("Não corresponde a senha", erro(R.id.confirmacao_senha));
        // No form submission was saved, so the only user is still the logged-in one.
        assertEquals(1, db.usuarioDao().getQuantidadeUsuarios());
    }

    @Test
    public void checagensDoProduto() {
        entra();
        // With NFC-e turned on, the product form requires a valid NCM.
        SessaoPdv.setNfceHabilitada(activity, true);
        ncm("22021000");

        Aplicativo.abre(activity, R.id.nav_produtos);
        novo(ProdutoFragmento.class);
        menu(R.id.confirmar);
        assertEquals("Inválida", erro(R.id.descricao));
        assertEquals("Inválido", erro(R.id.ncm));

        digita(R.id.descricao, "Suco");
        digita(R.id.ncm, "99999999");
        ((Spinner) activity.findViewById(R.id.spinner_cfop)).setSelection(4);
        ((Spinner) activity.findViewById(R.id.spinner_csosn)).setSelection(0);
        // That choice makes the CEST field visible.
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.cest).getParent().getParent()).getVisibility());
        menu(R.id.confirmar);
        // 99999999 is not in the NCM table, so it is rejected.
        assertEquals("Inválido", erro(R.id.ncm));
        assertEquals("Obrigatório para substituição tributária", erro(R.id.cest));
        digita(R.id.cest, "12345");
        menu(R.id.confirmar);
        // The 5-digit CEST is rejected and nothing is saved, while the 7-digit 0300700 below is
        // accepted.
        assertEquals("Inválido", erro(R.id.cest));
        assertNull(db.produtoDao().buscaPorCodigo("1"));

        digita(R.id.ncm, "22021000");
        digita(R.id.cest, "0300700");
        menu(R.id.confirmar);
        Produto salvo = db.produtoDao().buscaPorCodigo("1");
        assertEquals(Integer.valueOf(5405), salvo.getCfop());
        assertEquals("500", salvo.getIcmsCsosn());
        assertEquals("0300700", salvo.getCest());

        volta(ListaProdutoFragmento.class);
        novo(ProdutoFragmento.class);
        // Code 1 already belongs to the product just saved, so the code field gets the duplicate
        // message.
        digita(R.id.codigo, "1");
        digita(R.id.descricao, "Outro");
        digita(R.id.ncm, "22021000");
        menu(R.id.confirmar);
        assertEquals("Já existe um produto com este código.", erro(R.id.codigo));
    }
}
