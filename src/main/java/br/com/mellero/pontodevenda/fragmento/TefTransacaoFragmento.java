/*
 * Collects an amount for a single TEF payment and hands it to SiTef through TefUtil. onCreateView
 * reads the "codFuncaoDLL" argument, picks the title and payment form code from it, and opens a
 * non-cancelable dialog for the amount. OK parses the amount into valor and starts the payment
 * with this fragment as the PagamentoSitefI callback. TefUtil then supplies the progress dialog
 * and later calls finalizaProcesso, which stores an authorized payment with valor and
 * cod_pagamento and switches to the TEF menu. Cancel goes straight back to the menu.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.TefUtil;

import java.util.Date;

public class TefTransacaoFragmento extends FragmentoAbstratoRetorno implements PagamentoSitefI {

    private ProgressDialog progressDialog;

    /**
     * Holds this fragment so the dialog's anonymous listener can pass it to TefUtil, since inside
     * the listener this refers to the listener.
     */
    private Fragment fragmento;
    /**
     * The amount typed in the dialog. It is set on OK and read later by finalizaProcesso.
     */
    private Double valor = 0d;

    /**
     * The payment form code stored with the payment; onCreateView fixes it.
     */
    private Integer cod_pagamento = 0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Stays 0 when there are no arguments, which falls to the debit branch.
        int codFuncaoDLL = 0;

        if(getArguments() != null) {
            codFuncaoDLL = getArguments().getInt("codFuncaoDLL");
        }

        setHasOptionsMenu(true);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // 122 gives the digital wallet title with form code 17, and 3 gives credit with code 3.
        // Any other value, including the default 0, gives debit with code 4.
        if (codFuncaoDLL == 122) {
            actionBar.setTitle("Carteira Digital ");
            cod_pagamento = 17;
        } else if (codFuncaoDLL == 3) {
            actionBar.setTitle("Cartão de Crédito ");
            cod_pagamento = 3;
        } else {
            actionBar.setTitle("Cartão de Débito ");
            cod_pagamento = 4;
        }

            Pagamento pagamento = new Pagamento();

            fragmento = this;

            AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());

            View view = getActivity().getLayoutInflater().inflate(R.layout.pagamento_dialogo_avulso, null);
            alerta.setView(view);

            alerta.setTitle("TEF Transação ");
            alerta.setMessage("Digite o valor da Operação :");

            final EditText ed = view.findViewById(R.id.valor_pagamento_avulso);
            // The field starts at zero in comma-decimal form, and the key listener lets in only
            // digits, dot and comma.
            ed.setText("0,00");
            ed.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));

            final int finalCodFuncaoDLL = codFuncaoDLL;
            alerta.setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    //trata valor do pagamento
                    dialog.dismiss();

                    Intent i = new Intent();
                    // The amount is kept as a double for the stored payment, while TefUtil
                    // receives the raw text.
                    valor = Conversor.realToDouble(ed.getText().toString());

                    TefUtil.processaPagamentoAvulsoSiTef((PagamentoSitefI) fragmento, ed.getText().toString(), finalCodFuncaoDLL, pagamento) ;
                }
            });

            alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Util.trocaFragmento(getActivity(), new MenuFragmentoTef(),null,false);
                }
            });

            final AlertDialog dialog = alerta.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog.dismiss();
                }
            });

            // Styling waits for onShow because the dialog's buttons exist only once it is shown.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                    Button negative = (( AlertDialog ) dialog).getButton( AlertDialog.BUTTON_NEGATIVE ) ;
                    Button positive = (( AlertDialog ) dialog).getButton( AlertDialog.BUTTON_POSITIVE ) ;

                    positive.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary)) ;
                    negative.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary)) ;

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(   ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    params.setMargins(20,0,20,0);
                    negative.setLayoutParams(params);
                    ed.requestFocus();
                }
            });
            // Keeps the keyboard up for the amount field. With cancelling disabled, only the OK
            // and cancel buttons close the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) ;
            dialog.setCancelable(false);
            dialog.show();

        return null;
    }

    @Override
    public ProgressDialog getProgresso()
    {
        return progressDialog;
    }

    @Override
    public void setProgresso(ProgressDialog progressDialog)
    {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    @Override
    public void setCodigoRequisicao(int codigoRequisicao) {

    }

    @Override
    public int getCodigoRequisicao() {
        return 0;
    }

    @Override
    public void finalizaProcesso(String comprovante,
                                 String informacoesCancelamento, String autorizacao, String bandeira,
                                 String adquirente, String bandCnpj,
                                 String nroDoc) {

        // A non-empty authorization is the only sign of success checked here. Without it nothing
        // is stored, but the screen still switches to the menu.
        if(autorizacao.length()>0) {
            Pagamento pagamento =  new Pagamento();
            pagamento.setValor(valor);
            pagamento.setComprovante(comprovante);
            pagamento.setStatus("CONFIRMADO");
            pagamento.setBandCnpj(bandCnpj);
            pagamento.setAdquirente(adquirente);
            pagamento.setBandeira(bandeira);
            pagamento.setAutorizacao(autorizacao);
            pagamento.setNroDoc(nroDoc);
            // Date and time are taken when the result arrives, not when the amount was entered.
            pagamento.setData( Conversor.getDataHoraFormatada(new Date()));
            pagamento.setHora(Conversor.getHoraFormatada(new Date()));
            pagamento.setCodigoFormaPagamento(cod_pagamento);
            DatabaseRoom.getDatabase(getContext()).pagamentoDAO().insert(pagamento);
        }
        getProgresso().dismiss();
        Util.trocaFragmento(getActivity(), new MenuFragmentoTef(),null,false);
    }

    @Override
    public void finalizaCancelamento(String comprovante) {

    }

}
