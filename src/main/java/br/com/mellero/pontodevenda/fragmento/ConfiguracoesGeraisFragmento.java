/*
 * Edits general sale-screen preferences stored through SessaoPdv, with one switch per preference.
 * The switches are loaded from SessaoPdv when the view is built and written back only when
 * confirmar is tapped; the editar and confirmar items toggle edit mode and enable or disable the
 * form through the base class helper. The ingredients and price-shortcut switches each turn the
 * accumulate-products switch off and lock it while they are on. That switch is unlocked only when
 * both of them are off.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class ConfiguracoesGeraisFragmento extends FragmentoAbstratoRetorno {

    /**
     * Edit-mode flag that decides which action the menu shows and whether the form is enabled
     * after a menu tap.
     */
    private boolean editando = false;

    private SwitchCompat switchAcumular;

    private SwitchCompat switchIngredientes;

    private SwitchCompat switchCategorias;

    private SwitchCompat switchAtalhoPreco;

    private SwitchCompat switchProdutosImpressaoRelatorio;

    private SwitchCompat switchProdutosRelatorioA4;

    private SwitchCompat switchVendarapida;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needed so the editar and confirmar menu callbacks reach this fragment.
        setHasOptionsMenu(true);


        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_configuracoes_gerais);
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.configuracoes_gerais_fragmento, container, false);

        switchAcumular = (SwitchCompat) view.findViewById(R.id.switch_acumular_produtos);
        switchAcumular.setChecked(SessaoPdv.getAcumularProdutosVenda(getContext()));

        switchIngredientes = (SwitchCompat) view.findViewById(R.id.switch_utilizar_ingredientes);
        switchIngredientes.setChecked(SessaoPdv.getUtilizarIngredientes(getContext()));

        // Ingredients and accumulation cannot both be on: turning ingredients on unchecks and
        // locks accumulation, and turning it off unlocks accumulation only if the price shortcut
        // is also off. Example: with both on, switching ingredients off leaves accumulation
        // disabled until the price shortcut goes off too. The listener is attached after
        // setChecked, so the loaded value does not trigger it.
        switchIngredientes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    switchAcumular.setChecked(false);
                    switchAcumular.setEnabled(false);
                }else{

                    if(!switchAtalhoPreco.isChecked()) {
                        switchAcumular.setEnabled(true);
                    }
                }
            }
        });

        switchCategorias = (SwitchCompat) view.findViewById(R.id.switch_categorias);
        switchCategorias.setChecked(SessaoPdv.getAgruparCategoriasVerticalmente(getContext()));

        switchAtalhoPreco = (SwitchCompat) view.findViewById(R.id.switch_atalho_preco);
        switchAtalhoPreco.setChecked(SessaoPdv.getUtilizarAtalhoPrecoProduto(getContext()));


        // Mirror of the ingredients listener, with the two switches' roles swapped.
        switchAtalhoPreco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    switchAcumular.setChecked(false);
                    switchAcumular.setEnabled(false);
                }else{

                    if(!switchIngredientes.isChecked()) {
                        switchAcumular.setEnabled(true);
                    }
                }
            }
        });

        switchProdutosImpressaoRelatorio = (SwitchCompat) view.findViewById(R.id.switch_produtos_relatorio_impressora);
        switchProdutosImpressaoRelatorio.setChecked(SessaoPdv.getMostrarProdutosImpressaoRelatorio(getContext()));

        switchProdutosRelatorioA4 = (SwitchCompat) view.findViewById(R.id.switch_produtos_relatorio_pdf);
        switchProdutosRelatorioA4.setChecked(SessaoPdv.getMostrarProdutosRelatorioA4(getContext()));

        switchVendarapida = (SwitchCompat) view.findViewById(R.id.switch_venda_rapida);
        switchVendarapida.setChecked(SessaoPdv.getVendaRapidaHabilitada(getContext()));


        return view;
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cliente, menu);

        // Exactly one of the two actions is shown: confirmar while editing, editar otherwise.
        menu.findItem(R.id.confirmar).setVisible(editando);
        menu.findItem(R.id.editar).setVisible(!editando);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.confirmar) {

            // Edit mode is left before saving, so the enable or disable call below locks the form
            // again.
            editando = false;

            SessaoPdv.setAcumularProdutosVenda(getContext(), switchAcumular.isChecked());
            SessaoPdv.setUtilizarIngredientes(getContext(), switchIngredientes.isChecked());
            SessaoPdv.setAgruparCategoriasVerticalmente(getContext(), switchCategorias.isChecked());
            SessaoPdv.setUtilizarAtalhoPrecoProduto(getContext(), switchAtalhoPreco.isChecked());
            SessaoPdv.setMostrarProdutosImpressaoRelatorio(getContext(), switchProdutosImpressaoRelatorio.isChecked());
            SessaoPdv.setMostrarProdutosRelatorioA4(getContext(), switchProdutosRelatorioA4.isChecked());
            SessaoPdv.setVendaRapidaHabilitada(getContext(), switchVendarapida.isChecked());

            ((DrawerActivity)getActivity()).alternarVisualizacaoMenu(R.id.nav_ingredientes, switchIngredientes.isChecked());

        } else if (item.getItemId() == R.id.editar) {
            editando = true;
        }

        // The accumulation switch's id is passed as an extra argument only while ingredients is
        // on, which is the case in which the listener above has locked that switch.
        if(switchIngredientes.isChecked()){
            disableEnableControls(editando, (ViewGroup)getView(), R.id.switch_acumular_produtos);
        }else {

            disableEnableControls(editando, (ViewGroup) getView());
        }

        // Rebuilds the menu so onCreateOptionsMenu swaps the visible action.
        getActivity().invalidateOptionsMenu();
        // Returns the base class result instead of always returning true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((DrawerActivity)getActivity()).useUpButton(true);
    }

    @Override
    public void onDataSent(Object... dado) {

    }
}
