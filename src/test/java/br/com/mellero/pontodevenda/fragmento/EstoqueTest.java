package br.com.mellero.pontodevenda.fragmento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

@RunWith(RobolectricTestRunner.class)
public class EstoqueTest {

    private static Produto produto(DatabaseRoom db, int id, double quantidade) {
        Produto produto = new Produto();
        produto.setId(id);
        produto.setCodigo(String.valueOf(id));
        produto.setDescricao("Produto " + id);
        produto.setStatus(1);
        produto.setPreco(10d);
        produto.setCusto(4d);
        produto.setQuantidade(quantidade);
        db.produtoDao().insert(produto);
        return produto;
    }

    /** O usuário não age antes de a tela terminar o que agendou (teclado escondido após 100-200 ms). */
    private static void pausa() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static View linha(Fragment lista, int posicao) {
        RecyclerView recycler = lista.getView().findViewById(R.id.list);
        Aplicativo.espera(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > posicao);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler.getLayoutManager().findViewByPosition(posicao);
    }

    @Test
    public void entradaDeProdutosPelaTelaDeEstoque() {
        DrawerActivity activity = Aplicativo.entra();
        pausa();
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        produto(db, 1, 2);

        Fragment lista = Aplicativo.abre(activity, R.id.nav_estoque);
        assertTrue(lista instanceof ListaMovimentoEstoqueFragmento);
        lista.getView().findViewById(R.id.fab).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof MovimentoEstoqueFragmento);
        MovimentoEstoqueFragmento movimento = (MovimentoEstoqueFragmento) Aplicativo.atual(activity);

        activity.findViewById(R.id.chip_entrada).performClick();
        Spinner subtipo = activity.findViewById(R.id.spinner_subtipo);
        subtipo.setSelection(1);
        Aplicativo.espera(() -> true);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        Aplicativo.espera(() -> true);
        activity.findViewById(R.id.fab_fragmento_abas_2).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof ListaProdutoFragmento);
        linha(Aplicativo.atual(activity), 0).performClick();
        pausa();
        Dialog dialogo = Aplicativo.dialogo();
        ((EditText) dialogo.findViewById(R.id.quantidade)).setText("5");
        ((AlertDialog) dialogo).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pausa();
        activity.onBackPressed();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof MovimentoEstoqueFragmento);

        shadowOf(activity).clickMenuItem(R.id.confirmar);
        assertEquals(7d, db.produtoDao().buscaPorId(1).getQuantidade(), 0.001);
    }
}
