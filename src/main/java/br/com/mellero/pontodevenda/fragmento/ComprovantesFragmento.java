/*
 * Settings screen for receipt options stored in SessaoPdv. onCreateView loads each switch from
 * SessaoPdv and starts with all controls disabled. The editar menu item turns editing on;
 * confirmar turns it off and writes every switch back through salvaConfiguracoesComprovantes. Each
 * tap calls invalidateOptionsMenu, and the rebuilt menu applies the editing state again to the
 * controls and to the visible button.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class ComprovantesFragmento extends FragmentoAbstratoRetorno {

    private SwitchCompat switchGerarComprovantes;
    private SwitchCompat switchMostrarNome;
    private SwitchCompat switchMostrarNumero;
    private SwitchCompat switchHabilitarObservacoes;
    private SwitchCompat switchHabilitarImpressaoDemonstracao;
    /**
     * Starts false, so the screen opens read-only; onCreateOptionsMenu reads it to enable the
     * controls and pick the visible button.
     */
    private boolean editando = false;

    private SwitchCompat switchMostrarDadosEmpresa;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that the menu callbacks are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
         inflater.inflate(br.com.mellero.pontodevenda.R.menu.nfce, menu);
         super.onCreateOptionsMenu(menu, inflater);

        // Controls are enabled only while editando is true; R.id.layout_configuracoes is passed on
        // to the base-class helper.
        disableEnableControls(editando, (ViewGroup) getView(), R.id.layout_configuracoes);
        menu.findItem(R.id.editar).setVisible(!editando);
        menu.findItem(R.id.confirmar).setVisible(editando);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == br.com.mellero.pontodevenda.R.id.editar) {
            editando = true;
            getActivity().invalidateOptionsMenu();
            return true;
        } else if(item.getItemId() == br.com.mellero.pontodevenda.R.id.confirmar) {
            // The flag is cleared before saving, and saving reads each switch's current checked
            // state, so the edits are kept even though the controls are disabled right after.
            editando = false;
            salvaConfiguracoesComprovantes();
            getActivity().invalidateOptionsMenu();
            return true;
        }
        // Returning false leaves other items to the usual menu handling.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity)getActivity()).useUpButton(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(br.com.mellero.pontodevenda.R.layout.recibos_fragmento, null);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(br.com.mellero.pontodevenda.R.string.titulo_configuracoes_recibos);

        switchGerarComprovantes = view.findViewById(br.com.mellero.pontodevenda.R.id.switch_gerar_recibo);

        final LinearLayout layoutComprovante = (LinearLayout) view.findViewById(br.com.mellero.pontodevenda.R.id.layout_condiguracoes_recibos);

        // The listener is attached before the stored value is applied so that value can show or
        // hide the detail layout. setChecked fires the listener only on a real change, so a stored
        // false leaves the layout as the XML inflates it.
        switchGerarComprovantes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutComprovante.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        switchGerarComprovantes.setChecked(SessaoPdv.getComprovanteHabilitado(getActivity()));
        switchMostrarNome = view.findViewById(br.com.mellero.pontodevenda.R.id.solicitar_nome_cliente);
        switchMostrarNumero = view.findViewById(br.com.mellero.pontodevenda.R.id.mostrar_numero);
        switchMostrarDadosEmpresa = view.findViewById(R.id.mostrar_dados_empresa);
        switchHabilitarObservacoes = view.findViewById(R.id.habilitar_observacoes_produto);
        switchHabilitarImpressaoDemonstracao = view.findViewById(R.id.habilitar_impressao_demonstradao);
        // Each switch shows its saved value; mostrar_dados_empresa reads getImprimirReciboInterno.
        switchMostrarNome.setChecked(SessaoPdv.getMostrarNomeComprovante(getContext()));
        switchMostrarNumero.setChecked(SessaoPdv.getMostrarNumeroComprovante(getContext()));
        switchGerarComprovantes.setChecked(SessaoPdv.getComprovanteHabilitado(getContext()));
        switchMostrarDadosEmpresa.setChecked(SessaoPdv.getImprimirReciboInterno(getContext()));
        switchHabilitarObservacoes.setChecked(SessaoPdv.getHabilitarObservacoesProduto(getContext()));
        switchHabilitarImpressaoDemonstracao.setChecked(SessaoPdv.getHabilitarImpressaoDemonstracao(getContext()));

        // Disables everything under R.id.container at the start, to match editando being false.
        disableEnableControls(false, (ViewGroup) view.findViewById(R.id.container));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * Writes each switch to its SessaoPdv setting, with the company-data switch saved through
     * setImprimirreciboInterno. onCreateView must have run first, since the switch fields are null
     * before it.
     */
    public void salvaConfiguracoesComprovantes() {
        SessaoPdv.setComprovanteHabilitado(getContext(), switchGerarComprovantes.isChecked());
        SessaoPdv.setMostrarNumeroComprovante(getContext(), switchMostrarNumero.isChecked());
        SessaoPdv.setMostrarNomeComprovante(getContext(), switchMostrarNome.isChecked());
        SessaoPdv.setImprimirreciboInterno(getContext(), switchMostrarDadosEmpresa.isChecked());
        SessaoPdv.setHabilitarObservacoesProduto(getContext(), switchHabilitarObservacoes.isChecked());
        SessaoPdv.setHabilitarimpressaoDemonstracao(getContext(), switchHabilitarImpressaoDemonstracao.isChecked());
    }
}
