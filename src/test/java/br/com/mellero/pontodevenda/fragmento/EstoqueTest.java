/*
 * Robolectric tests that drive the stock screens and the stock-movement service against the app's
 * Room database. Each UI test first calls entra() to get the activity and the database, seeds rows
 * through the DAOs, and then works the screens through clicks, menu items and dialogs. The helpers
 * linha, tela and pausa make the main looper and the RecyclerViews settle before the test reads or
 * clicks a view. entradaSomaESaidaBaixaOEstoque skips the screens and calls
 * MovimentoEstoqueServico directly on a database from Aplicativo.preparaBase().
 */
package br.com.mellero.pontodevenda.fragmento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Fornecedor;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.servico.MovimentoEstoqueServico;

@RunWith(RobolectricTestRunner.class)
public class EstoqueTest {

    /**
     * Set by entra() and then read by every helper that looks up views or the current fragment, so
     * entra() must run before any of them.
     */
    private DrawerActivity activity;
    private DatabaseRoom db;

    /**
     * db is fetched only after the looper has idled, and from the activity's context, so the
     * seeding calls that follow write to the same database the screens read.
     */
    private void entra() {
        activity = Aplicativo.entra();
        pausa();
        db = DatabaseRoom.getDatabase(activity);
    }

    /**
     * Seeds an active product whose code is its id as text, priced 10 with cost 4. For example,
     * produto(1, 2) inserts id 1, code "1", stock 2.
     */
    private void produto(int id, double quantidade) {
        Produto produto = new Produto();
        produto.setId(id);
        produto.setCodigo(String.valueOf(id));
        produto.setDescricao("Produto " + id);
        produto.setStatus(1);
        produto.setPreco(10d);
        produto.setCusto(4d);
        produto.setQuantidade(quantidade);
        db.produtoDao().insert(produto);
    }

    /** O usuário espera a tela terminar o que agendou (o teclado é escondido após 100-200 ms). */
    private static void pausa() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private View linha(int posicao) {
        RecyclerView lista = Aplicativo.atual(activity).getView().findViewById(R.id.list);
        // Blocks until the adapter holds at least posicao + 1 rows. Asking for a row before the
        // adapter has loaded would return no view.
        Aplicativo.espera(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > posicao);
        // Robolectric does not run a layout pass on its own, and a RecyclerView creates its row
        // views only during layout. The list is therefore measured and laid out at a fixed 1000 x
        // 3000 before findViewByPosition is asked for a row.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 3000);
        return lista.getLayoutManager().findViewByPosition(posicao);
    }

    private <T extends Fragment> T tela(Class<T> classe) {
        // Screen changes are applied later on the looper, so this waits until the current fragment
        // has the wanted class before casting. Without the wait, the cast would hit the fragment
        // that is still showing.
        Aplicativo.espera(() -> classe.isInstance(Aplicativo.atual(activity)));
        pausa();
        return classe.cast(Aplicativo.atual(activity));
    }

    private MovimentoEstoqueFragmento novoMovimento() {
        // Opens the stock list from the drawer and taps its floating button, which leads to a
        // blank movement form.
        Aplicativo.abre(activity, R.id.nav_estoque).getView().findViewById(R.id.fab).performClick();
        return tela(MovimentoEstoqueFragmento.class);
    }

    private List<String> subtiposOferecidos() {
        Spinner spinner = activity.findViewById(R.id.spinner_subtipo);
        List<String> subtipos = new ArrayList<>();
        // Returns the subtype labels in spinner order, so tests can compare the whole list and
        // find the index of one label to select it.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            subtipos.add(spinner.getAdapter().getItem(i).toString());
        }
        return subtipos;
    }

    private void confirma() {
        // Taps the toolbar's confirm action through the activity shadow, then lets the save and
        // any screen change finish.
        shadowOf(activity).clickMenuItem(R.id.confirmar);
        pausa();
    }

    @Test
    public void entradaDeProdutoComFornecedorPelasTelasDeEstoque() {
        // Stock starts at 2. The entry adds 5 at a typed cost of "600", which the form stores as
        // 6, so the saved result is stock 7 and a total cost of 5 x 6 = 30.
        entra();
        produto(1, 2);
        Fornecedor fornecedor = new Fornecedor();
        fornecedor.setId(1);
        fornecedor.setNomeFornecedor("Distribuidora Sul");
        db.fornecedorDAO().insert(fornecedor);

        novoMovimento();
        // The form pre-fills the current date and time to the minute, in this same pattern.
        String agora = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        assertEquals(agora, ((TextView) activity.findViewById(R.id.data_movimento)).getText().toString());
        assertEquals("Administrador", ((TextView) activity.findViewById(R.id.nome_operador)).getText().toString());
        activity.findViewById(R.id.chip_entrada).performClick();
        // Choosing the supplier leaves for the supplier list. Tapping row 0 returns to the form
        // with the name shown in upper case.
        activity.findViewById(R.id.botao_selecionar_fornecedor).performClick();
        tela(ListaFornecedorFragmento.class);
        linha(0).performClick();
        tela(MovimentoEstoqueFragmento.class);
        assertEquals("DISTRIBUIDORA SUL", ((TextView) activity.findViewById(R.id.nome_fornecedor)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        pausa();
        // The second tab's button opens the product list. Tapping a product opens the quantity
        // dialog, and in an entry the sale-price block is hidden.
        activity.findViewById(R.id.fab_fragmento_abas_2).performClick();
        tela(ListaProdutoFragmento.class);
        linha(0).performClick();
        pausa();
        Dialog dialogo = Aplicativo.dialogo();
        assertEquals(View.GONE, dialogo.findViewById(R.id.precos_container).getVisibility());
        ((EditText) dialogo.findViewById(R.id.quantidade)).setText("5");
        EditText custo = dialogo.findViewById(R.id.custo);
        // The cost field gets focus before its text is set, as a user typing would give it.
        custo.requestFocus();
        custo.setText("600");
        ((AlertDialog) dialogo).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pausa();
        // Back goes from the product list to the movement form. The item added through the dialog
        // stays in the movement.
        activity.onBackPressed();
        tela(MovimentoEstoqueFragmento.class);
        // Aberto de novo na lista do movimento, o item alterado e cancelado fica como estava.
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        pausa();
        RecyclerView itens = activity.findViewById(R.id.lista_produtos_movimento_estoque);
        // Same manual layout as linha(), applied here to the movement's own item list.
        itens.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        itens.layout(0, 0, 1000, 3000);
        itens.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view_produto_orcamento).performClick();
        pausa();
        // The quantity is changed to 9 and the dialog is cancelled. The stock check below (7, not
        // 11) shows the item kept 5.
        dialogo = Aplicativo.dialogo();
        ((EditText) dialogo.findViewById(R.id.quantidade)).setText("9");
        ((AlertDialog) dialogo).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pausa();

        // Escolhido por último: voltar de outra tela recria o spinner na primeira opção.
        ((Spinner) activity.findViewById(R.id.spinner_subtipo)).setSelection(subtiposOferecidos().indexOf("Compra"));
        pausa();
        // Once "Compra" is selected, the total label shows cost instead of price.
        assertEquals("Custo total:", ((TextView) activity.findViewById(R.id.label_total)).getText().toString());
        confirma();

        // 2 + 5 = 7. The movement is the first one saved, so it has id 1, and "Compra" is stored
        // as subtype 2.
        assertEquals(7d, db.produtoDao().buscaPorId(1).getQuantidade(), 0.001);
        MovimentoEstoque salvo = db.movimentoEstoqueDAO().get(1);
        assertEquals(TipoMovimentoEstoque.ENTRADA.getCodigo(), salvo.getTipo());
        assertEquals(Integer.valueOf(2), salvo.getSubTipo());
        assertEquals(30d, salvo.getTotalCusto(), 0.001);
        MovimentoEstoqueItem item = db.movimentoEstoqueItemDAO().getItensMovimento(1).get(0);
        assertEquals(5d, item.getQuantidade(), 0.001);
        assertEquals(6d, item.getCusto(), 0.001);
        // After a save the form hides confirm, so the same movement cannot be saved twice.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.confirmar).isVisible());

        activity.onBackPressed();
        tela(ListaMovimentoEstoqueFragmento.class);
        // The saved movement appears as the first row of the stock list.
        View linha = linha(0);
        assertEquals("Compra", ((TextView) linha.findViewById(R.id.tipo_movimento_estoque)).getText().toString());
        // Whitespace runs, including no-break spaces (U+00A0) that currency formatting can insert,
        // are collapsed to one plain space before comparing with "R$ 30,00".
        assertEquals("R$ 30,00", ((TextView) linha.findViewById(R.id.valor)).getText().toString().replaceAll("[\\s\\u00A0]+", " "));
        linha.performClick();
        tela(MovimentoEstoqueFragmento.class);
        // A saved movement opened again from the list is shown without the confirm action.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.confirmar).isVisible());
    }

    @Test
    public void novoMovimentoOfereceOsSubtiposDaDirecaoEExigeProdutos() {
        // The default direction is exit, and it offers only the exit subtypes.
        entra();
        novoMovimento();
        assertEquals(Arrays.asList("Venda", "Estorno de compra"), subtiposOferecidos());
        activity.findViewById(R.id.chip_saida).performClick();
        // Tapping the direction that is already checked does not uncheck it.
        assertTrue("Saída, já escolhida, fica", ((Checkable) activity.findViewById(R.id.chip_saida)).isChecked());
        activity.findViewById(R.id.chip_entrada).performClick();
        pausa();
        assertEquals(Arrays.asList("Compra", "Estorno de venda"), subtiposOferecidos());

        // Confirming with no items shows a toast and switches to page 1, the products tab. Nothing
        // is written to the database.
        confirma();
        assertEquals("Nenhum produto inserido", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(db.movimentoEstoqueDAO().getAll().isEmpty());
    }

    /** Um movimento como a tela o monta, com um item por par (produto, quantidade). */
    private static MovimentoEstoque movimento(TipoMovimentoEstoque tipo, int subtipo, double... produtosQuantidades) {
        // Builds the header the way the form does. The vendor is the logged-in code and the date
        // and time are now. The varargs are read in pairs (product id, quantity): (1, 7, 2, 3)
        // gives product 1 x 7 and product 2 x 3. An odd count reads past the end of the array and
        // throws.
        MovimentoEstoque movimento = new MovimentoEstoque();
        movimento.setTipo(tipo.getCodigo());
        movimento.setSubTipo(subtipo);
        movimento.setIdVendedor(Integer.valueOf(Aplicativo.CODIGO));
        movimento.setDataHora(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
        for (int i = 0; i < produtosQuantidades.length; i += 2) {
            MovimentoEstoqueItem item = new MovimentoEstoqueItem();
            // Ids travel in the double array and are truncated back to int here.
            item.setIdProduto((int) produtosQuantidades[i]);
            item.setQuantidade(produtosQuantidades[i + 1]);
            movimento.getItensMovimentoEstoque().add(item);
        }
        return movimento;
    }

    @Test
    public void entradaSomaESaidaBaixaOEstoque() {
        // No screen is opened here. The test needs only the database and the service, which is
        // called with the application context.
        db = Aplicativo.preparaBase();
        produto(1, 2);
        produto(2, 10);
        MovimentoEstoqueServico.salvaMovimentoEstoque(RuntimeEnvironment.getApplication(),
                movimento(TipoMovimentoEstoque.ENTRADA, 2, 1, 4));
        // The exit takes 7 of product 1 and 3 of product 2, under subtype 1.
        MovimentoEstoque saida = movimento(TipoMovimentoEstoque.SAIDA, 1, 1, 7, 2, 3);
        MovimentoEstoqueServico.salvaMovimentoEstoque(RuntimeEnvironment.getApplication(), saida);

        // A saída não tem piso: 2 + 4 - 7 deixa o estoque negativo.
        assertEquals(-1d, db.produtoDao().buscaPorId(1).getQuantidade(), 0.001);
        // 10 - 3 = 7.
        assertEquals(7d, db.produtoDao().buscaPorId(2).getQuantidade(), 0.001);
        // Ids seguidos para o cabeçalho e os itens, que apontam para ele.
        assertEquals(Integer.valueOf(2), saida.getId());
        assertEquals(Integer.valueOf(3), saida.getItensMovimentoEstoque().get(1).getId());
        MovimentoEstoque lida = db.movimentoEstoqueDAO().get(2);
        assertEquals(TipoMovimentoEstoque.SAIDA.getCodigo(), lida.getTipo());
        assertEquals(Integer.valueOf(1), lida.getSubTipo());
        assertEquals(2, db.movimentoEstoqueItemDAO().getItensMovimento(2).size());
    }

    @Test
    public void subtiposFixosNaoSaoEditaveisEOsNovosSim() {
        entra();
        // Opens the subtype list from the drawer. Its row 0 is a preset subtype.
        Fragment lista = Aplicativo.abre(activity, R.id.nav_subtipos_estoque);
        assertTrue(lista instanceof ListaSubtiposMovimentoEstoqueFragmento);
        linha(0).performClick();
        pausa();
        // Tapping a preset subtype shows this notice instead of the form. After OK the list stays
        // on screen.
        AlertDialog aviso = (AlertDialog) Aplicativo.dialogo();
        assertEquals("Este subtipo é padrão do sistema e não pode ser alterado.",
                ((TextView) aviso.findViewById(android.R.id.message)).getText().toString());
        aviso.getButton(Dialog.BUTTON_POSITIVE).performClick();
        pausa();
        assertTrue(Aplicativo.atual(activity) instanceof ListaSubtiposMovimentoEstoqueFragmento);

        // The list's floating button opens an empty subtype form.
        lista.getView().findViewById(R.id.fab).performClick();
        tela(SubtipoMovimentoEstoqueFragmento.class);
        confirma();
        // The error is shown on the TextInputLayout two parents above the EditText, not on the
        // field itself.
        assertEquals("Inválido", ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.descricao)
                .getParent().getParent()).getError().toString());
        ((EditText) activity.findViewById(R.id.descricao)).setText("Perda");
        // Entry is tapped twice over: first to check that it stays checked, then saída is chosen
        // as the subtype's direction.
        activity.findViewById(R.id.chip_entrada).performClick();
        assertTrue("Entrada, já escolhida, fica", ((Checkable) activity.findViewById(R.id.chip_entrada)).isChecked());
        activity.findViewById(R.id.chip_saida).performClick();
        confirma();
        tela(ListaSubtiposMovimentoEstoqueFragmento.class);
        // The new subtype gets id 6 and shows as row 5. A subtype created by the user has a null
        // editable flag, which lets the form open it for editing.
        SubtipoMovimentoEstoque perda = db.subtipoMovimentoEstoqueDAO().get(6);
        // Os campos do formulário liberado passam o texto para maiúsculas.
        assertEquals("PERDA", perda.getDescricao());
        assertEquals(TipoMovimentoEstoque.SAIDA.getCodigo(), perda.getTipoMovimento());
        assertNull(perda.getEditavel());

        linha(5).performClick();
        tela(SubtipoMovimentoEstoqueFragmento.class);
        // A user subtype opens read-only, with the edit action offered in the menu.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.editar).isVisible());
        shadowOf(activity).clickMenuItem(R.id.editar);
        pausa();
        ((EditText) activity.findViewById(R.id.descricao)).setText("Quebra");
        confirma();
        // The rename is saved in upper case under the same id.
        assertEquals("QUEBRA", db.subtipoMovimentoEstoqueDAO().get(6).getDescricao());

        // Two backs leave the form and then the list, before a new movement is opened.
        activity.onBackPressed();
        activity.onBackPressed();
        novoMovimento();
        // The new subtype is an exit, so it is offered after the two preset exit subtypes.
        assertEquals(Arrays.asList("Venda", "Estorno de compra", "QUEBRA"), subtiposOferecidos());
    }
}
