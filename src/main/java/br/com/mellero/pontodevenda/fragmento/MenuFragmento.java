/*
 * A return-capable fragment with no behaviour of its own: newInstance ignores both parameters, and
 * onDataSent discards anything it receives.
 */
package br.com.mellero.pontodevenda.fragmento;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;

public class MenuFragmento extends FragmentoAbstratoRetorno {

    public static MenuFragmento newInstance(String param1, String param2) {
        MenuFragmento fragment = new MenuFragmento();
        return fragment;
    }

    @Override
    public void onDataSent(Object... objetos) {
    }
}
