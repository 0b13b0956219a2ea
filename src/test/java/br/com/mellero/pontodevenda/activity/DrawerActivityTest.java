package br.com.mellero.pontodevenda.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    @Test
    public void loginAbreNovaVenda() {
        DrawerActivity activity = Aplicativo.entra();
        assertTrue(Aplicativo.atual(activity) instanceof OrcamentoFragmento);
    }
}
