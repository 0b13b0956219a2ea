/*
 * Builds the TEF menu screen, where each card opens a new fragment through Util.trocaFragmento
 * when tapped. The credit, debit and Pix cards all open TefTransacaoFragmento with the same "TEF
 * Transacao" label and differ only in the integer stored under "codFuncaoDLL" in its arguments.
 * The admin card opens TefAdmFragmento, and the cancel card opens ListaPagamentoFragmento. No
 * state is kept between taps, because each click builds a fresh fragment instance.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.layout.ItemMenu;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;

public class MenuFragmentoTef extends FragmentoAbstratoRetorno {

    /**
     * Both parameters are ignored, so the returned fragment has no arguments and behaves the same
     * as one built with the plain constructor.
     */
    public static  MenuFragmentoTef newInstance(String parametro1, String parametro2) {
        MenuFragmentoTef fragment = new MenuFragmentoTef();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.menu_principal_fragmento_tef,container , false);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.menu_principal_tef);
        ItemMenu cardTefAdm = (ItemMenu) view.findViewById(R.id.menu_card_adm);
        cardTefAdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new TefAdmFragmento is built on every tap, so no state from an earlier visit
                // is reused.
                Util.trocaFragmento(getActivity(), new TefAdmFragmento() , "TEF Administrativa", true);
            }
        });

        ItemMenu cardTefTransacao = (ItemMenu) view.findViewById(R.id.menu_tef_credito);
        cardTefTransacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TefTransacaoFragmento fragmento = new TefTransacaoFragmento();
                Bundle bundle = new Bundle();
                // This integer is the only thing that separates the credit card's screen from the
                // debit (2) and Pix (122) screens; the receiving fragment reads it from its
                // arguments under this exact key.
                bundle.putInt("codFuncaoDLL",3);
                fragmento.setArguments(bundle);
                Util.trocaFragmento(getActivity(), fragmento , "TEF Transacao", true);
            }
        });
        ItemMenu cardTefDebito = (ItemMenu) view.findViewById(R.id.menu_tef_debito);
        cardTefDebito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TefTransacaoFragmento fragmento = new TefTransacaoFragmento();
                Bundle bundle = new Bundle();
                bundle.putInt("codFuncaoDLL",2);
                fragmento.setArguments(bundle);
                Util.trocaFragmento(getActivity(), fragmento , "TEF Transacao", true);
            }
        });

        ItemMenu cardPixTransacao = (ItemMenu) view.findViewById(R.id.menu_transacao_pix);
        cardPixTransacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TefTransacaoFragmento fragmento = new TefTransacaoFragmento();
                Bundle bundle = new Bundle();
                bundle.putInt("codFuncaoDLL",122);
                fragmento.setArguments(bundle);
                Util.trocaFragmento(getActivity(), fragmento , "TEF Transacao", true);
            }
        });

        ItemMenu cardTefCancela = (ItemMenu) view.findViewById(R.id.menu_cancela_tef);
        cardTefCancela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other cards, this one passes null as the label and false as the flag
                // to trocaFragmento.
                Util.trocaFragmento(getActivity(), new ListaPagamentoFragmento(), null, false);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the soft keyboard once the view exists, so a keyboard still open from the previous
        // screen does not stay over the menu.
        Util.escondeTeclado(getActivity());
    }

    /**
     * Data sent to this fragment is ignored.
     */
    @Override
    public void onDataSent(Object... dado) {

    }
}
