/*
 * Settings form for NFC-e emission, hosted inside an EmpresaFragmento. It holds the series,
 * number, warning days, environment and an enable switch, all filled from SessaoPdv. Turning the
 * switch on requires the parent's company to have a certificate; without one an error dialog
 * appears and the switch is turned back off. valida and validaSerie report problems, and
 * salvaConfiguracoesNfce writes the fields back to SessaoPdv. None of these three is called inside
 * this class, and getNfceAtiva and getSerieNfce expose the live field values.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.textfield.TextInputEditText;

public class NfceFragmento extends FragmentoAbstratoRetorno {
    private TextInputEditText serie, numero, diasAviso;
    /**
     * Holds "1" or "2" and is set only by the radio group listener, which the check() call in
     * onCreateView triggers once.
     */
    private String ambiente;
    private SwitchCompat switchNfce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.nfce_fragmento, null);

        serie = (TextInputEditText) view.findViewById(R.id.serie_nfce);
        numero = (TextInputEditText) view.findViewById(R.id.numero_nfce);
        diasAviso = (TextInputEditText) view.findViewById(R.id.txt_dias_aviso);
        switchNfce = (SwitchCompat) view.findViewById(R.id.switch_gerar_nfce);

        // toString() is called directly on the session values, so each must be non-null.
        numero.setText(SessaoPdv.getNumeroNfce(getActivity()).toString());
        serie.setText(SessaoPdv.getSerieNfce(getActivity()).toString());
        diasAviso.setText(SessaoPdv.getInstance().getDiasAviso(getActivity()).toString());
        final LinearLayout layoutConfiguracoes = (LinearLayout) view.findViewById(R.id.layout_configuracoes);

        switchNfce = (SwitchCompat) view.findViewById(R.id.switch_gerar_nfce);
        switchNfce.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()  {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getParentFragment() is cast to EmpresaFragmento, so this fragment must be that
                // fragment's child.
                if (isChecked && ((EmpresaFragmento) getParentFragment()).getEmpresa().getCertificado() == null) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setTitle(R.string.titulo_erro);
                    alert.setMessage(R.string.mensagem_erro_certificado_nao_selecionado);
                    alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    alert.setCancelable(false);
                    alert.show();
                    // setChecked(false) fires this listener again with isChecked false, which
                    // takes the else branch and hides the configuration layout.
                    switchNfce.setChecked(false);
                } else {
                    layoutConfiguracoes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            }
        });

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The homologation radio maps to "2" and any other checked id to "1"; for example,
                // selecting production gives "1".
                ambiente = checkedId ==  R.id.radio_homologacao ? "2" : "1";
            }
        });
        // check() fires the listener above, so ambiente is set from the session even if the user
        // never touches the radios; a session value of "1" selects production and any other value
        // selects homologation.
        radioGroup.check(SessaoPdv.getAmbiente(getActivity()).equals("1") ? R.id.radio_producao : R.id.radio_homologacao);

        // On Gertec devices, layout_configuracoes is passed to disableEnableControls as an extra
        // id.
        if (Sessao.isAparelhoGertec())
            disableEnableControls(false, (ViewGroup) view.findViewById(R.id.container), R.id.layout_configuracoes);
        else
            disableEnableControls(false, (ViewGroup) view.findViewById(R.id.container));
        
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch is set here, after its listener is attached, so a saved "enabled" state also
        // goes through the certificate check and the layout visibility update.
        switchNfce.setChecked(SessaoPdv.getNfceHabilitada(getActivity()));
    }

    public Boolean valida() {
        Boolean valido = true;

        // All three fields are checked, and each empty one gets its own error, so the result is
        // false if any of them is empty.
        if (serie.getText().toString() == null || serie.getText().toString().isEmpty()) {
            valido = false;
            Util.adicionaErroFormulario(serie, "Inválido");
        }

        if (numero.getText().toString() == null || numero.getText().toString().isEmpty()) {
            valido = false;
            Util.adicionaErroFormulario(numero, "Inválido");
        }

        if (diasAviso.getText().toString().isEmpty()) {
            valido = false;
            Util.adicionaErroFormulario(diasAviso, "Inválido");
        }

        return valido;
    }

    public String validaSerie() {
        String retorno = "";

        // The series is compared only when a session series exists and the license key is longer
        // than 19 characters. An empty string means no mismatch; otherwise the message is
        // returned.
        if (SessaoPdv.getSerieNfce(getContext()) != null  && SessaoPdv.getChaveLicenca(getContext()).length() > 19 && !SessaoPdv.getSerieNfce(getContext()).toString().equals(serie.getText().toString()))
            retorno = "Nro de seríe divergente em relação a licença !";

        return retorno;
    }

    public void salvaConfiguracoesNfce() {
        // Integer.valueOf throws NumberFormatException on empty or non-numeric text; valida()
        // checks serie, numero and diasAviso for empty text.
        SessaoPdv.setDadosNfce(getActivity(), ambiente, Integer.valueOf(serie.getText().toString()), Integer.valueOf(numero.getText().toString()));
        SessaoPdv.setDiasAviso(getActivity(), Integer.valueOf(diasAviso.getText().toString()));
        // The live switch state is saved, not a value re-checked against the certificate.
        SessaoPdv.setNfceHabilitada(getActivity(), switchNfce.isChecked());
        Activity activity = getActivity();
        // The activity is null once the fragment is detached; menu invalidation is skipped then,
        // but the settings above are already written.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * Reads the switch as shown on screen, which can differ from the value saved in the session.
     */
    public boolean getNfceAtiva() {
        return switchNfce.isChecked();
    }

    /**
     * Returns the raw, unvalidated text of the series field.
     */
    public String getSerieNfce() {
        return serie.getText().toString();
    }
}
