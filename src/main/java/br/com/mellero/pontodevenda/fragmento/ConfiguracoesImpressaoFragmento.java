/*
 * Lets the user view and edit the point-of-sale printer settings: connection type (Bluetooth, IP
 * or none), device, IP address, print width of 378 or 576, cutter flag and end-of-receipt line
 * spacing. onCreate copies the stored values from SessaoPdv into the inherited device-selection
 * fields, and onCreateView builds the form from them and leaves it disabled. While the user edits,
 * widget listeners update those fields and also push width, IP and type into separate Sessao test
 * values, kept apart from the saved SessaoPdv values. The Edit menu item sets Sessao's testing
 * flag and enables the form; Confirm clears that flag, writes every field back to SessaoPdv and
 * disables the form again.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.fragmentos.SelecaoDispositivoFragmento;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ConfiguracoesImpressaoFragmento extends SelecaoDispositivoFragmento {

    private View view;
    /**
     * Print width chosen in the size radio group, 378 or 576. It stays null until that group
     * reports a checked change, and it is what Confirm saves as the print size.
     */
    private Integer larguraImpressao;
    /**
     * True between the Edit and Confirm menu items; it decides which of the two items is shown and
     * whether the form is enabled.
     */
    private Boolean editando = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Impressora");

        // Seeds the inherited fields before the view exists, because onCreateView and
        // disableEnableControls read getTipoImpressora, and Confirm saves all of these fields even
        // when the user changed nothing.
        setMacImpressora(SessaoPdv.getInstance().getMacImpressora(getContext()));
        setIpImpressora(SessaoPdv.getInstance().getIpImpressora(getContext()));
        SessaoPdv.getInstance();
        setNomeImpressora(SessaoPdv.getNomeImpressora(getContext()));
        setTipoImpressora(SessaoPdv.getInstance().getTipoImpressora(getContext()));
        setEspacamentoLinhasFinalCupom(SessaoPdv.getInstance().getEspacamentoLinhasFinalCupom(getContext()));
        setPossuiGuilhotina(SessaoPdv.getInstance().getPossuiGuilhotina(getContext()));
        // Without this, onCreateOptionsMenu is not called and the Edit and Confirm items never
        // appear.
        setHasOptionsMenu(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }


    @Override
    public void atualizaMac() {
        // The field with the mac_impressora id holds the device name, as onCreateView also fills
        // it; the MAC itself stays in the inherited field and is saved on Confirm.
        TextInputEditText textTxtImpressora = getView().findViewById(R.id.mac_impressora);
        textTxtImpressora.setText(getNomeImpressora());

    }

    @Override
    public ImageButton getBotaoSelecao() {
        // Supplies the inherited selection logic with this layout's selection button.
        return getView().findViewById(R.id.botao_selecao_impressora);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.configuracoes_impressao_fragmento, null);

        SwitchCompat checkBoxGuilhotina = view.findViewById(R.id.check_possui_guilhotina);
        checkBoxGuilhotina.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPossuiGuilhotina(isChecked);
            }
        });

        // The listener is attached first, so if this call changes the switch state it writes the
        // stored cutter flag back into the inherited field, which already holds it from onCreate.
        checkBoxGuilhotina.setChecked(SessaoPdv.getInstance().getPossuiGuilhotina(getContext()));

        final MaterialButton floatingActionButton = (MaterialButton) view.findViewById(R.id.fab_imprimir_teste);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs DrawerActivity.testaImpressora on an AsyncTask so the test print does not
                // block the UI thread.
                new TesteImpressao().execute();
            }
        });
        final RadioGroup radioGroupTamanhoImpressao = (RadioGroup) view.findViewById(R.id.radio_group_tamanho_impressao);

        radioGroupTamanhoImpressao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Updates both the local width that Confirm saves and the Sessao test width.
                // Checked ids other than the two radios change nothing.
                switch (checkedId) {
                    case R.id.radio_378:
                        larguraImpressao = 378;
                        Sessao.setLarguraImpressaoTeste(378);
                        break;
                    case R.id.radio_576:
                        larguraImpressao = 576;
                        Sessao.setLarguraImpressaoTeste(576);
                        break;
                }
            }

        });

        TextInputEditText espacamentoLinhas = view.findViewById(R.id.espacamento_linhas);
        espacamentoLinhas.setText(SessaoPdv.getInstance().getEspacamentoLinhasFinalCupom(getContext()).toString());

        // Any stored size other than 378 selects the 576 radio. The listener is already attached,
        // so when this check changes the selection it is what fills larguraImpressao.
        radioGroupTamanhoImpressao.check(SessaoPdv.getInstance().getTamanhoImpressao(getActivity()).equals(378) ? R.id.radio_378 : R.id.radio_576);

        final TextInputEditText txtImpressora = view.findViewById(R.id.mac_impressora);
        final RelativeLayout layoutSelecaoImpressoraBluetooth = view.findViewById(R.id.layout_selecao_impressora_bluetooth);
        final TextInputLayout inputIp = view.findViewById(R.id.layout_ip);
        TextInputEditText txtIp = view.findViewById(R.id.ip_impressora);
        txtImpressora.setText(SessaoPdv.getNomeImpressora(getActivity()));
        txtIp.setText(SessaoPdv.getInstance().getIpImpressora(getActivity()));

        txtIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke copies the text into the Sessao test IP. The saved IP is read
                // from this field only on Confirm.
                Sessao.setIpImpressoraTeste(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        final LinearLayout layoutConfiguracoesImpressao = view.findViewById(R.id.layout_configuracoes_impressao);

        RadioGroup radioTipoImpressora = view.findViewById(R.id.radio_group_tipo_impressora);
        radioTipoImpressora.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets which connection fields are visible and records the type both
                // in the inherited field that Confirm saves and in the Sessao test type. The name
                // field is disabled for Bluetooth, where atualizaMac fills it, and editable for
                // IP. Choosing none hides the whole settings block and the test button, but leaves
                // the Bluetooth and IP sub-layouts as they were.
                switch (checkedId) {
                    case R.id.radio_bluetooth:
                        floatingActionButton.setVisibility(View.VISIBLE);
                        layoutConfiguracoesImpressao.setVisibility(View.VISIBLE);
                        layoutSelecaoImpressoraBluetooth.setVisibility(View.VISIBLE);
                        inputIp.setVisibility(View.GONE);
                        setTipoImpressora(TipoImpressora.BLUETOOTH);
                        txtImpressora.setEnabled(false);
                        Sessao.setTipoImpressoraTeste(TipoImpressora.BLUETOOTH);
                        break;
                    case R.id.radio_ip:
                        floatingActionButton.setVisibility(View.VISIBLE);
                        layoutConfiguracoesImpressao.setVisibility(View.VISIBLE);
                        layoutSelecaoImpressoraBluetooth.setVisibility(View.GONE);
                        inputIp.setVisibility(View.VISIBLE);
                        setTipoImpressora(TipoImpressora.IP);
                        txtImpressora.setEnabled(true);
                        Sessao.setTipoImpressoraTeste(TipoImpressora.IP);
                        break;
                    case R.id.radio_nenhuma:
                        floatingActionButton.setVisibility(View.GONE);
                        layoutConfiguracoesImpressao.setVisibility(View.GONE);
                        setTipoImpressora(TipoImpressora.NENHUMA);
                        Sessao.setTipoImpressoraTeste(TipoImpressora.NENHUMA);
                        break;
                }
            }

        });

        // The stored type is compared with plain 1 and 2: 1 checks Bluetooth, 2 checks IP and
        // anything else checks none. Checking a radio fires the listener above, and the explicit
        // visibility lines repeat its layout for the case where the check does not change the
        // selection.
        if (getTipoImpressora().equals(1)) {
            radioTipoImpressora.check(R.id.radio_bluetooth);
            layoutSelecaoImpressoraBluetooth.setVisibility(View.VISIBLE);
            inputIp.setVisibility(View.GONE);
        } else if (getTipoImpressora().equals(2)) {
            radioTipoImpressora.check(R.id.radio_ip);

            layoutSelecaoImpressoraBluetooth.setVisibility(View.GONE);
            inputIp.setVisibility(View.VISIBLE);
        } else {
            radioTipoImpressora.check(R.id.radio_nenhuma);
            layoutSelecaoImpressoraBluetooth.setVisibility(View.GONE);
            inputIp.setVisibility(View.GONE);
        }

        // The form starts read-only; it is enabled only through the Edit menu item.
        disableEnableControls(false);
        return view;
    }


    /**
     * Chooses, by the current printer type, the view ids handed to the inherited
     * disableEnableControls overload. Bluetooth passes the IP, MAC, spacing and test button ids;
     * IP leaves out the IP field id; none passes only the test button and spacing ids. The two
     * connection layouts are then set to the same enabled state directly.
     */
    private void disableEnableControls(Boolean enable) {


        if (getTipoImpressora().equals(TipoImpressora.BLUETOOTH)) {
            disableEnableControls(enable, (ViewGroup) view.findViewById(R.id.container), R.id.ip_impressora, R.id.fab_imprimir_teste, R.id.mac_impressora, R.id.espacamento_linhas);
        } else if (getTipoImpressora().equals(TipoImpressora.IP)) {
            disableEnableControls(enable, (ViewGroup) view.findViewById(R.id.container), R.id.mac_impressora, R.id.fab_imprimir_teste, R.id.espacamento_linhas);
        } else {
            disableEnableControls(enable, (ViewGroup) view.findViewById(R.id.container), R.id.fab_imprimir_teste, R.id.espacamento_linhas);
        }

        view.findViewById(R.id.layout_selecao_impressora_bluetooth).setEnabled(enable);
        view.findViewById(R.id.layout_ip).setEnabled(enable);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs again after each invalidateOptionsMenu call; exactly one of Edit and Confirm is
        // visible, as editando chooses.
        inflater.inflate(R.menu.nfce, menu);
        super.onCreateOptionsMenu(menu, inflater);

        menu.findItem(R.id.editar).setVisible(!editando);
        menu.findItem(R.id.confirmar).setVisible(editando);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirmar) {
            // Clears the testing flag that Edit turned on, before anything is saved.
            Sessao.setTestandoImpressora(false);
            TextInputEditText ip = getView().findViewById(R.id.ip_impressora);
            setIpImpressora(ip.getText().toString());
            TextInputEditText espacamentoLinhas = getView().findViewById(R.id.espacamento_linhas);
            // Empty spacing text keeps the value loaded in onCreate instead of being parsed.
            if (espacamentoLinhas.getText().toString().length() > 0)
                setEspacamentoLinhasFinalCupom(Integer.parseInt(espacamentoLinhas.getText().toString()));
            Boolean valido = true;
            if (valido) {
                // Persists every inherited field plus larguraImpressao, including the ones the
                // user left untouched.
                SessaoPdv.setNomeImpressora(getActivity(), getNomeImpressora());
                SessaoPdv.setMacImpressora(getActivity(), getMacImpressora());
                SessaoPdv.setIpImpressora(getActivity(), getIpImpressora());
                SessaoPdv.setTamanhoImpressao(getActivity(), larguraImpressao);
                SessaoPdv.setTipoImpressora(getActivity(), getTipoImpressora());
                SessaoPdv.setPossuiGuilhotina(getActivity(), getPossuiGuilhotina());
                SessaoPdv.setEspacamentoLinhasFinalCupom(getActivity(), getEspacamentoLinhasFinalCupom());

                // Leaving edit mode: the menu is rebuilt to show Edit again, and the controls are
                // disabled.
                editando = false;
                getActivity().invalidateOptionsMenu();
                disableEnableControls(editando);
            }
        } else if (item.getItemId() == R.id.editar) {
            // Sets Sessao's testing flag, which Confirm clears again, then rebuilds the menu to
            // show Confirm and enables the form.
            Sessao.setTestandoImpressora(true);
            editando = true;
            getActivity().invalidateOptionsMenu();
            disableEnableControls(editando);
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDataSent(Object... dado) {


    }

    /**
     * Background task that only calls DrawerActivity.testaImpressora off the UI thread; it returns
     * no result and has no post-execute step.
     */
    class TesteImpressao extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ((DrawerActivity) getActivity()).testaImpressora();

            return null;
        }
    }

}
