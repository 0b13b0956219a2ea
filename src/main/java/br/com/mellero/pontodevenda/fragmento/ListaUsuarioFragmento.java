/*
 * Lists every user from the Room database through UsuarioAdapter, with the up button always hidden
 * and new users created through UsuarioFragmento. onDataSent forwards a Cliente to this list's
 * return target and then closes the screen.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.UsuarioAdapter;
import br.com.mellero.pontodevenda.bean.Cliente;
import br.com.mellero.pontodevenda.bean.Usuario;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.List;

public class ListaUsuarioFragmento extends FragmentoAbstratoListaBusca<Usuario> {

    public ListaUsuarioFragmento() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(false);
    }

    @Override
    public int getTitulo() {
        return R.string.titulo_usuarios;
    }

    @Override
    public int getMenu() {
        return R.menu.clientes;
    }

    @Override
    public List<Usuario> getItens(final String termo, String dataInicial, String dataFinal, int aPartir) {
        // The term, date range and offset are ignored, so each call returns every user.
        List<Usuario> usuarios = DatabaseRoom.getDatabase(getActivity()).usuarioDao()
                .getAll();
        return usuarios;
    }

    @Override
    public UsuarioAdapter getAdapter(List<Usuario> itens) {
        return new UsuarioAdapter(this, R.layout.usuario_item_lista, itens);
    }

    @Override
    public Boolean permiteNovoItem() {
        return true;
    }

    @Override
    public String mensagemNovoItem() {
        return "";
    }

    @Override
    public int limiteIntervaloBusca() {
        return 0;
    }

    @Override
    public int getTextoListaVazia() {
        return R.string.lista_usuarios_vazia;
    }

    @Override
    public Fragment getFragmentoAdicionar() {
        return new UsuarioFragmento();
    }

    @Override
    public void onDataSent(Object... objetos) {
        // Needs at least one argument. The data is forwarded only when it is a Cliente and a
        // return target exists; anything else is dropped and the screen stays open.
        if (objetos[0] instanceof Cliente && getFragmentoRetorno() != null) {
            getFragmentoRetorno().onDataSent(objetos[0]);
            // Pops this screen off the back stack after forwarding, so control returns to the
            // fragment that receives the data.
            getFragmentManager().popBackStack();
        }
    }
}
