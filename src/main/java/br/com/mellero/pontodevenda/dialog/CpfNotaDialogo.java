/*
 * Asks for the buyer's CPF or CNPJ and an optional name before the sale's consumer invoice is
 * issued, in a modal dialog over OrcamentoFragmento. OK validates the number. It then either
 * starts the card payment through TefUtil, storing name and number on the fragment for printing,
 * or calls enviaNfce directly. The neutral button takes the same two paths with no buyer data.
 * Every button path ends in dismiss, which clears the fragment's CPF-dialog flag.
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
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import br.com.mellero.pontodevenda.util.TefUtil;

import com.google.android.material.textfield.TextInputEditText;

public class CpfNotaDialogo {

    /**
     * Owner fragment. It supplies the inflater, context and strings, plus the budget whose
     * payments decide the card path.
     */
    private OrcamentoFragmento orcamentoFragmento;

    public CpfNotaDialogo(OrcamentoFragmento orcamentoFragmento) {
        this.orcamentoFragmento = orcamentoFragmento;
    }

    public void show() {
        View view = orcamentoFragmento.getLayoutInflater().inflate(R.layout.cpf_nota_dialogo, null);
        TextInputEditText editTextCpf = (TextInputEditText) view.findViewById(R.id.cpf);
        TextInputEditText editTextNome = (TextInputEditText) view.findViewById(R.id.nome);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(orcamentoFragmento.getContext());
        dialogBuilder.setView(view);
        dialogBuilder.setTitle(R.string.titulo_cnpj_nota);
        // The buttons get null listeners here, and View listeners are attached after show(), so
        // AlertDialog does not close on its own and a failed check leaves the dialog open.
        // getButton only returns the buttons once the dialog has been shown.
        dialogBuilder.setPositiveButton(orcamentoFragmento.getString(android.R.string.ok), null);
        dialogBuilder.setNegativeButton(orcamentoFragmento.getString(R.string.botao_fechar), null);
        dialogBuilder.setNeutralButton(orcamentoFragmento.getString(R.string.botao_nao_informar), null);
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every close, since OK, close and not-inform all end by dismissing.
                orcamentoFragmento.setDialogoCpfAberto(false);
            }
        });

        Button btnOk = alertDialog.getButton(alertDialog.BUTTON_POSITIVE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean valido = true;
                final String cgc = Conversor.getSomenteNumeros(editTextCpf.getText().toString());
                // An empty number is an error here; the only way to skip the number is the neutral
                // button.
                if (cgc.length() > 0) {
                    // Length picks the check: 11 characters go to Util.validaCPF and 14 to
                    // Util.validaCNPJ. Any other non-zero length, such as 12, fails without
                    // calling either.
                    if (cgc.length() != 14 && cgc.length() != 11) {
                        Util.adicionaErroFormulario(editTextCpf, "Inválido.");
                        valido = false;
                    } else if ((cgc.length() == 11 && !Util.validaCPF(cgc)) || (cgc.length() == 14 && !Util.validaCNPJ(cgc))){
                        Util.adicionaErroFormulario(editTextCpf, "Inválido.");
                        valido = false;
                    }
                    // A one-character name is rejected; empty or longer names pass.
                    if (editTextNome.getText().toString().length() == 1) {
                        Util.adicionaErroFormulario(editTextNome, "Inválido.");
                        valido = false;
                    }
                } else {
                    Util.adicionaErroFormulario(editTextCpf, "Inválido.");
                    valido = false;
                }

                if (valido) {
                    String nome = editTextNome.getText().toString();
                    // The card path needs both a card payment in the budget and the session's card
                    // setting. Otherwise the invoice is sent now, with an empty name turned into
                    // null.
                    Pagamento pagamentoCartao = TefUtil.contemPagamentoCartao(orcamentoFragmento.getOrcamento().getPagamentos());
                    if (pagamentoCartao != null && SessaoPdv.getUtilizaPagamentoCartao(orcamentoFragmento.getContext())) {
                        orcamentoFragmento.setNomeClienteImpressao(nome);
                        orcamentoFragmento.setCpfClienteImpressao(cgc);
                        // Number and name are set on the fragment through its print setters before
                        // the payment call, rather than passed to it.
                        TefUtil.processaPagamento(orcamentoFragmento, pagamentoCartao, 1);
                    } else {
                        orcamentoFragmento.enviaNfce(cgc, nome.isEmpty() ? null : nome);
                    }
                    alertDialog.dismiss();
                }
            }
        });
        Button btnCancelar = alertDialog.getButton(alertDialog.BUTTON_NEGATIVE);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        Button btnNaoInformar = alertDialog.getButton(alertDialog.BUTTON_NEUTRAL);
        btnNaoInformar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same card-or-invoice choice as OK, but nothing is stored for printing and
                // enviaNfce gets null for both number and name.
                Pagamento pagamentoCartao = TefUtil.contemPagamentoCartao(orcamentoFragmento.getOrcamento().getPagamentos());
                if (pagamentoCartao != null && SessaoPdv.getUtilizaPagamentoCartao(orcamentoFragmento.getContext())) {
                    TefUtil.processaPagamento(orcamentoFragmento, pagamentoCartao, 1);
                } else {
                    orcamentoFragmento.enviaNfce(null, null);
                }
                alertDialog.dismiss();
            }
        });
    }

}
