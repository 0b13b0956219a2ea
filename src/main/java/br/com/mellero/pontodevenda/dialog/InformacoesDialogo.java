/*
 * Collects an optional CPF or CNPJ and a name for the consumer invoice, using the same layout as
 * the CPF prompt, and hands them straight to OrcamentoFragmento.enviaNfce with no card-payment
 * branch. OK validates and keeps the dialog open on error. Cancel only closes, and any close
 * clears the fragment's CPF-dialog flag.
 */
package br.com.mellero.pontodevenda.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;

import com.google.android.material.textfield.TextInputEditText;

public class InformacoesDialogo {

    /**
     * Only reference kept; the dialog itself lives in local variables of show().
     */
    private OrcamentoFragmento orcamentoFragmento;

    public InformacoesDialogo(OrcamentoFragmento orcamentoFragmento) {
        this.orcamentoFragmento = orcamentoFragmento;
    }

    public void show() {
        View view = orcamentoFragmento.getLayoutInflater().inflate(R.layout.cpf_nota_dialogo, null);
        TextInputEditText editTextCpf = (TextInputEditText) view.findViewById(R.id.cpf);
        TextInputEditText editTextNome = (TextInputEditText) view.findViewById(R.id.nome);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(orcamentoFragmento.getContext());
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(R.string.cpf_nota);
        // Listeners are attached after show() instead, so OK can refuse to close when validation
        // fails.
        dialogBuilder.setPositiveButton(orcamentoFragmento.getString(android.R.string.ok), null);
        dialogBuilder.setNegativeButton(orcamentoFragmento.getString(android.R.string.cancel), null);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                orcamentoFragmento.setDialogoCpfAberto(false);
            }
        });

        Button btnOk = alertDialog.getButton(alertDialog.BUTTON_POSITIVE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean valido = true;
                final String cgc = Conversor.getSomenteNumeros(editTextCpf.getText().toString());
                // Same rules as the CPF prompt when a number is given: 11 characters are checked
                // as a CPF and 14 as a CNPJ, other lengths are rejected, and a one-character name
                // is rejected.
                if (cgc.length() > 0) {
                    if (cgc.length() != 14 && cgc.length() != 11) {
                        Util.adicionaErroFormulario(editTextCpf, "Inválido.");
                        valido = false;
                    } else if ((cgc.length() == 11 && !Util.validaCPF(cgc)) || (cgc.length() == 14 && !Util.validaCNPJ(cgc))){
                        Util.adicionaErroFormulario(editTextCpf, "Inválido.");
                        valido = false;
                    }
                    if (editTextNome.getText().toString().length() == 1) {
                        Util.adicionaErroFormulario(editTextNome, "Inválido.");
                        valido = false;
                    }

                } else if(!editTextNome.getText().toString().isEmpty()){
                    Util.adicionaErroFormulario(editTextCpf, "Inválido.");
                    valido = false;
                }

                if (valido) {
                    String nome = editTextNome.getText().toString();
                    // With both fields empty, this sends an empty string as the number, not null,
                    // and null as the name.
                    orcamentoFragmento.enviaNfce(cgc, nome.isEmpty() ? null : nome);
                    alertDialog.dismiss();
                }
            }
        });
        Button btnCancelar = alertDialog.getButton(alertDialog.BUTTON_NEGATIVE);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without sending still clears the dialog flag through the dismiss
                // listener.
                alertDialog.dismiss();
            }
        });
    }

}
