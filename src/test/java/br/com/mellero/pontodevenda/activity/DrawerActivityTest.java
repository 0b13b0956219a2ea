/*
 * Checks that the side drawer follows the session. After login it is unlocked, and its items are
 * shown or hidden according to the settings. After logging out it is locked closed on the login
 * screen. A setting changed while logged out shows up in the menu after the next login.
 */
package br.com.mellero.pontodevenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.fragmento.ListaIngredientesFragmento;
import br.com.mellero.pontodevenda.fragmento.LoginFragmento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    @Test
    public void menuLateralTravadoNoLoginEComItensConformeAsConfiguracoes() {
        final DrawerActivity activity = Aplicativo.entra();
        DrawerLayout gaveta = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // With the default settings after login, the drawer can be opened, ingredients, TEF and
        // sync are hidden, and products is shown.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, gaveta.getDrawerLockMode(GravityCompat.START));
        assertFalse(menu.findItem(R.id.nav_ingredientes).isVisible());
        assertFalse(menu.findItem(R.id.nav_administrativo_tef).isVisible());
        assertFalse(menu.findItem(R.id.nav_sincronizar).isVisible());
        assertTrue(menu.findItem(R.id.nav_produtos).isVisible());

        // Choosing "sair" goes back to the login fragment and locks the drawer closed, so it
        // cannot be swiped open before login.
        Aplicativo.abre(activity, R.id.nav_sair);
        assertTrue(Aplicativo.atual(activity) instanceof LoginFragmento);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, gaveta.getDrawerLockMode(GravityCompat.START));

        // The setting is changed while logged out, and its effect is checked only after the next
        // login.
        SessaoPdv.setUtilizarIngredientes(activity, true);
        // A dialog is showing over the login screen and has to be dismissed before the fields can
        // be filled in.
        Aplicativo.dialogo().dismiss();
        ((EditText) activity.findViewById(R.id.codigo)).setText(Aplicativo.CODIGO);
        ((EditText) activity.findViewById(R.id.senha)).setText(Aplicativo.SENHA);
        activity.findViewById(R.id.entrar).performClick();
        // The sale fragment appearing is the sign that the login click has finished.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento);
        // The same Menu object fetched before logout now has the ingredients item visible, and it
        // opens the ingredient list.
        assertTrue(menu.findItem(R.id.nav_ingredientes).isVisible());
        assertTrue(Aplicativo.abre(activity, R.id.nav_ingredientes) instanceof ListaIngredientesFragmento);
    }
}
