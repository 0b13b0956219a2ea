/*
 * Edits the payment configuration row stored through Room: three TEF usage flags, the pinpad
 * connection type and MAC, the VPN type, receipt copy printing and a homologation flag.
 * onCreateView loads the row, or a new ConfiguracoesPagamentos when none exists, binds it to the
 * layout and attaches listeners that write each widget change straight into the bound bean. The
 * pinpad and VPN radios start from SessaoPdv values; the switches start from the bean. The bean's
 * editando observable chooses between the Edit and Confirm menu items and sets the enabled state
 * of the controls. Confirm inserts or updates the row and shows or hides the TEF admin drawer
 * item.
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
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.enumerador.TipoPinpad;
import br.com.mellero.base.enumerador.TipoVPN;
import br.com.mellero.base.fragmentos.SelecaoDispositivoFragmento;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.ConfiguracoesPagamentosFragmentoBinding;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class ConfiguracoesPagamentoFragmento extends SelecaoDispositivoFragmento {

    /**
     * Holds the bound ConfiguracoesPagamentos. Every listener reads the bean through
     * binding.getConfiguracaoPagamento, so the bean set in onCreateView is the object that Confirm
     * saves.
     */
    private ConfiguracoesPagamentosFragmentoBinding binding;
    private Menu menu;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_configuracoes_pagamentos);


        // The row is read synchronously on the calling thread while the view is being created.
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        ConfiguracoesPagamentos configuracoesPagamentos = db.configuracoesPagamentoDAO().get();

        // A missing row yields a fresh bean with a null id, which Confirm later detects so it
        // inserts instead of updating.
        if (configuracoesPagamentos == null)
            configuracoesPagamentos = new ConfiguracoesPagamentos();

        binding = DataBindingUtil.inflate(inflater, R.layout.configuracoes_pagamentos_fragmento, container, false);
        binding.setConfiguracaoPagamento(configuracoesPagamentos);

        // Opens the inherited device dialog; atualizaMac is where the pinpad MAC reaches the bean.
        binding.botaoSelecaoPinpad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abreDialogoDispositivos();
            }
        });

        binding.switchUtilizaTef.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Flags are stored as 1 or 0, and invalidateAll re-evaluates every binding
                // expression so the layout parts bound to these flags refresh at once.
                binding.getConfiguracaoPagamento().setUtilizaVero(isChecked ? 1 : 0);
                binding.invalidateAll();

            }
        });
        binding.switchUtilizaTefSitef.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.getConfiguracaoPagamento().setUtilizaSitef(isChecked ? 1 : 0);

                binding.invalidateAll();
            }
        });

        binding.switchUtilizaTefRede.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.getConfiguracaoPagamento().setUtilizaRede(isChecked ? 1 : 0);
                binding.invalidateAll();

            }
        });

        // Captured before the initial setChecked calls. Only the value 1 turns a switch on, so
        // null or 0 leaves it off.
        Integer utilizaTefRede = binding.getConfiguracaoPagamento().getUtilizaRede();
        Integer utilizaTefSitef = binding.getConfiguracaoPagamento().getUtilizaSitef();
        Integer utilizaTef = binding.getConfiguracaoPagamento().getUtilizaVero();
        // The pinpad and VPN types start from SessaoPdv, not from the loaded row; the radio
        // listeners then copy the checked choice into the bean that Confirm saves.
        Integer tipoPinpad = SessaoPdv.getTipoPinpad(getContext());
        Integer tipoVpn = SessaoPdv.getTipoVPN(getContext());

        binding.radioGroupTipoPinpad.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Only Bluetooth shows the pinpad MAC row. Integrated and every other id, which is
                // treated as USB, hide it.
                if (checkedId == binding.radioBluetooth.getId()) {
                    binding.getConfiguracaoPagamento().setTipoPinpad(TipoPinpad.BLUETOOTH);

                    binding.relativeLayoutMacPinpad.setVisibility(View.VISIBLE);
                } else if (checkedId == binding.radioIntegrado.getId()) {
                    binding.getConfiguracaoPagamento().setTipoPinpad(TipoPinpad.INTEGRADO);
                    binding.relativeLayoutMacPinpad.setVisibility(View.GONE);
                } else {
                    binding.getConfiguracaoPagamento().setTipoPinpad(TipoPinpad.USB);
                    binding.relativeLayoutMacPinpad.setVisibility(View.GONE);
                }


            }
        });

        // At most one of these calls checks a radio, and that fires the listener above. A stored
        // type that matches none of them leaves the group unchecked, and the bean keeps its loaded
        // type.
        binding.radioIntegrado.setChecked(tipoPinpad.equals(TipoPinpad.INTEGRADO));
        binding.radioUsb.setChecked(tipoPinpad.equals(TipoPinpad.USB));
        binding.radioBluetooth.setChecked(tipoPinpad.equals(TipoPinpad.BLUETOOTH));


        binding.radioGroupTipoVpn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // An id matching none of the three leaves the bean's VPN type unchanged.
                if (checkedId == binding.radioGsurf.getId()) {
                    binding.getConfiguracaoPagamento().setTipoComunicacaoExterna(TipoVPN.GSURF);
                } else if (checkedId == binding.radioComnect.getId()) {
                    binding.getConfiguracaoPagamento().setTipoComunicacaoExterna(TipoVPN.COMNECT);
                } else if (checkedId == binding.radioSemvpn.getId()) {
                    binding.getConfiguracaoPagamento().setTipoComunicacaoExterna(TipoVPN.SEM_VPN);
                }
            }
        });

        binding.radioGsurf.setChecked(tipoVpn.equals(TipoVPN.GSURF));
        binding.radioComnect.setChecked(tipoVpn.equals(TipoVPN.COMNECT));
        binding.radioSemvpn.setChecked(tipoVpn.equals(TipoVPN.SEM_VPN));

        binding.switchUtilizaTefRede.setChecked(utilizaTefRede != null && utilizaTefRede.equals(1));
        binding.switchUtilizaTefSitef.setChecked(utilizaTefSitef != null && utilizaTefSitef.equals(1));
        binding.switchUtilizaTef.setChecked(utilizaTef != null && utilizaTef.equals(1));
        binding.imprimirViaCliente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.getConfiguracaoPagamento().setImprimirComprovanteCliente(isChecked ? 1 : 0);
            }
        });

        binding.imprimirViaInterna.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.getConfiguracaoPagamento().setImprimirComprovanteEstaelecimento(isChecked ? 1 : 0);
            }
        });

        binding.habilitarHomologacao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.getConfiguracaoPagamento().setHomologacaoSitefHabilitada(isChecked ? 1 : 0);
            }
        });

        Integer imprimirViaInterna = binding.getConfiguracaoPagamento().getImprimirComprovanteEstaelecimento();
        Integer imprimirViaCliente = binding.getConfiguracaoPagamento().getImprimirComprovanteCliente();
        Integer homologacaoSitefHabilitada = binding.getConfiguracaoPagamento().getHomologacaoSitefHabilitada();

        // Receipt copies default to printed when the stored flag is null, while homologation
        // defaults to off. The listeners are already attached, so any state change here writes 1
        // or 0 back into the bean.
        binding.imprimirViaInterna.setChecked(imprimirViaInterna == null || imprimirViaInterna.equals(1));
        binding.imprimirViaCliente.setChecked(imprimirViaCliente == null || imprimirViaCliente.equals(1));
        binding.habilitarHomologacao.setChecked(homologacaoSitefHabilitada != null && homologacaoSitefHabilitada.equals(1));

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }


    @Override
    public void atualizaMac() {
        // Copies the MAC held in the inherited field into the bean and refreshes the bindings so
        // the pinpad MAC is shown.
        binding.getConfiguracaoPagamento().setMacPinpad(getMacImpressora());
        binding.invalidateAll();
    }

    @Override
    public ImageButton getBotaoSelecao() {
        // Supplies the inherited selection logic with the pinpad selection button.
        return binding.botaoSelecaoPinpad;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs on each invalidateOptionsMenu. The bean's editando observable picks Edit or
        // Confirm, and the inherited disableEnableControls receives the fragment's root view and
        // the pinpad MAC id, so the enabled state is applied again each time the menu is rebuilt.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);

        menu.findItem(R.id.editar).setVisible(!binding.getConfiguracaoPagamento().getEditando().get());
        menu.findItem(R.id.confirmar).setVisible(binding.getConfiguracaoPagamento().getEditando().get());

        disableEnableControls(binding.getConfiguracaoPagamento().getEditando().get(), (ViewGroup) this.getView(), R.id.mac_pinpad);

        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Database access here runs on the calling thread.
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());

        // Confirm saves the bean, then shows or hides the TEF administration drawer item according
        // to the first TEF switch.
        if (item.getItemId() == R.id.confirmar) {

            // Clears edit mode before saving; the menu rebuild at the end then disables the
            // controls.
            binding.getConfiguracaoPagamento().getEditando().set(false);
            // A null id means no row existed when the screen loaded, so the bean is given id 1 and
            // inserted. Later Confirms on the same bean take the update path.
            if (binding.getConfiguracaoPagamento().getId() == null) {
                binding.getConfiguracaoPagamento().setId(1);
                db.configuracoesPagamentoDAO().insert(binding.getConfiguracaoPagamento());

            } else
                db.configuracoesPagamentoDAO().update(binding.getConfiguracaoPagamento());

            ((DrawerActivity) getActivity()).alternarVisualizacaoMenu(R.id.nav_administrativo_tef, binding.switchUtilizaTef.isChecked());

        } else if (item.getItemId() == R.id.editar) {
            // Edit only flips the flag; the menu rebuild below enables the controls.
            binding.getConfiguracaoPagamento().getEditando().set(true);
        }


        // Both branches end here: rebuilding the menu applies item visibility and the enabled
        // state again from editando. Returning true consumes every item, including items that
        // neither branch handles.
        getActivity().invalidateOptionsMenu();
        return true;
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    private Boolean validaConfiguracoesPagamentos() {


        ConfiguracoesPagamentos configuracaoPagamento = binding.getConfiguracaoPagamento();


        Boolean valido = true;


        return valido;

    }

}
