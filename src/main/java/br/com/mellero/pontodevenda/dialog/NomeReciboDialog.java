/*
 * Offers to print a receipt for the current sale, with an optional customer name field shown only
 * when the session setting asks for it. Print passes the field's text to
 * OrcamentoFragmento.imprimeComprovante. Cancel calls salvaVenda(3) and replaces the screen with a
 * new OrcamentoFragmento. Either way, the dismiss listener clears the fragment's dialog flag and
 * hides the keyboard.
 */
package br.com.mellero.pontodevenda.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;

public class NomeReciboDialog {

    private OrcamentoFragmento orcamentoFragmento;
    private Boolean salvarVenda = true;

    public NomeReciboDialog(OrcamentoFragmento orcamentoFragmento) {
        this.orcamentoFragmento = orcamentoFragmento;
    }

    public NomeReciboDialog(OrcamentoFragmento orcamentoFragmento, Boolean salvarVenda) {
        this.orcamentoFragmento = orcamentoFragmento;
        this.salvarVenda = salvarVenda;
    }

    public void show() {
        View view = orcamentoFragmento.getLayoutInflater().inflate(R.layout.nome_recibo_dialog, null);
        LinearLayout layoutNome = view.findViewById(R.id.layout_nome_cliente);
        EditText editTextNome = (EditText) view.findViewById(R.id.nome);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(orcamentoFragmento.getContext());
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        // Without the name setting, the field is hidden and a title is set instead; the hidden
        // field is still read when printing.
        if(!SessaoPdv.getMostrarNomeComprovante(orcamentoFragmento.getContext())){
            layoutNome.setVisibility(View.GONE);
            dialogBuilder.setTitle(R.string.titulo_impressao_recibo);
        }
        // Null listeners here, with View listeners set after show(), let each button run its own
        // code before closing.
        dialogBuilder.setPositiveButton("Imprimir", null);
        dialogBuilder.setNegativeButton(orcamentoFragmento.getString(android.R.string.cancel), null);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                orcamentoFragmento.setDialogoCpfAberto(false);
                Util.escondeTeclado(orcamentoFragmento.getActivity());
            }
        });

        Button btnOk = alertDialog.getButton(alertDialog.BUTTON_POSITIVE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is passed as typed, including an empty string; no check is made.
                String nome = editTextNome.getText().toString();
                orcamentoFragmento.imprimeComprovante(nome);
                alertDialog.dismiss();
            }
        });
        Button btnCancelar = alertDialog.getButton(alertDialog.BUTTON_NEGATIVE);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes first, so the flag and keyboard are cleared before the sale is
                // saved and the screen is replaced.
                alertDialog.dismiss();
                orcamentoFragmento.salvaVenda(3);
                // A fresh OrcamentoFragmento replaces the current screen, with no title.
                Util.trocaFragmento(orcamentoFragmento.getActivity(), new OrcamentoFragmento(), null, false);
            }
        });
    }

}
