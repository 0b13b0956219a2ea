/*
 * Runs an interactive card payment or cancellation by acting as the listener for the CliSiTef
 * singleton. The library calls onData once per step. That method copies selected field values into
 * instance fields, then either replies at once with continueTransaction or opens a dialog whose
 * button replies later through getResultado. onTransactionResult ends the flow: on stage 1 success
 * it starts ImprimeComprovanteSiTef with the collected values and records the payment stage in
 * Sessao; on failure it shows an error dialog and calls finalizaProcesso. The shown code never
 * clears the captured fields, so reusing one instance would carry values from an earlier
 * transaction into the next.
 */
package br.com.mellero.base.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.R;
import br.com.mellero.base.asynctask.ImprimeComprovanteSiTef;
import br.com.mellero.base.bean.AbstractSessao;
import br.com.mellero.base.bean.CancelamentoSiTef;
import br.com.mellero.base.erro.Log;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.sitef.MyActivitySitefQRCode;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.base.util.Util;
import br.com.jaldazo.sitef.android.CliSiTef;
import br.com.jaldazo.sitef.android.ICliSiTefListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PagamentoSitefHandler implements ICliSiTefListener {

    /**
     * Field ids whose buffer, under command 0, is stored as reciboCliente (121) or reciboInterno
     * (122); these receipts later decide which printing branch onTransactionResult takes.
     */
    private static final int CAMPO_COMPROVANTE_CLIENTE = 121;
    private static final int CAMPO_COMPROVANTE_ESTAB = 122;
    /**
     * Static, so it is shared by every instance. Commands 4 and 15 set it and commands 11 to 16
     * clear it. It becomes the dialog text for commands 19 to 21.
     */
    private static String title;
    private final Activity activity;
    private final ProgressDialog progresso;
    /**
     * Built only by the two constructors that take a CancelamentoSiTef; the other two constructors
     * leave it null.
     */
    AlertDialog.Builder alertaQrcode;
    /**
     * Built in onData from purely numeric buffers. After a stage 1 success that has an internal
     * receipt, the date and NSU are appended, and the string goes to ImprimeComprovanteSiTef.
     */
    private String informacoesCancelamento;
    private String reciboCliente;
    private String reciboInterno;
    private PagamentoSitefI fragment;
    private int codigoRequisicao;
    private int parcelas;
    private CancelamentoSiTef cancelamentoSiTef;
    private AbstractSessao sessao;
    /**
     * Last status given to onTransactionResult. The seven-argument constructor sets it to -1 and
     * the others leave it at 0; getResultado reads it for END_STAGE_1_MSG.
     */
    private int trnResultCode;
    /**
     * Values captured from specific onData field ids. They start as empty strings, so
     * finalizaProcesso and the printing task receive "" for any field the library never sent.
     */
    private String autorizacao = "";
    private String bandeira = "";
    private String adquirente = "";
    private String bandCnpj = "";
    private String nroDoc = "";

    /**
     * Maps message codes to progress texts: END_STAGE_2_MSG shows the searching text, code 5 shows
     * the configuring text, and END_STAGE_1_MSG leaves the text as it is.
     */
    private Handler hndMessage = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case RequestCode.END_STAGE_1_MSG:
                    break;
                case RequestCode.END_STAGE_2_MSG:
                    progresso.setMessage(progresso.getContext().getString(R.string.msgPPSearching));
                    break;
                case 5:
                    progresso.setMessage(progresso.getContext().getString(R.string.msgPPConfiguring));
                    break;
            }
        }

    };

    /**
     * Payment constructor with request code 110. cancelamentoSiTef and alertaQrcode stay null, so
     * onTransactionResult takes the non-cancellation branches, and trnResultCode starts at 0.
     */
    public PagamentoSitefHandler(PagamentoSitefI fragment,
                                 AbstractSessao sessao, final ProgressDialog progresso,
                                 final Activity activity) {
        this.activity = activity;
        this.progresso = progresso;
        this.fragment = fragment;
        this.sessao = sessao;
        this.codigoRequisicao = 110;
        this.parcelas = parcelas;
    }

    /**
     * Leaves the same state as the four-argument constructor, including request code 110.
     */
    public PagamentoSitefHandler(PagamentoSitefI fragment,
                                 AbstractSessao sessao, final ProgressDialog progresso,
                                 final Activity activity, String valor) {
        this.activity = activity;
        this.progresso = progresso;
        this.fragment = fragment;
        this.sessao = sessao;
        this.codigoRequisicao = 110;
        this.parcelas = parcelas;
    }

    /**
     * Constructor with a caller-chosen request code and installment count. trnResultCode starts at
     * -1, so getResultado treats END_STAGE_1_MSG as a failure and dismisses the progress dialog
     * until onTransactionResult stores a real status.
     */
    public PagamentoSitefHandler(PagamentoSitefI fragment, AbstractSessao sessao,
                                 CancelamentoSiTef cancel, int codigoRequisicao, final int parcelas,
                                 final ProgressDialog progresso, final Activity activity) {
        this.activity = activity;
        this.progresso = progresso;
        this.fragment = fragment;
        this.sessao = sessao;
        this.cancelamentoSiTef = cancel;
        this.codigoRequisicao = codigoRequisicao;
        this.parcelas = parcelas;
        trnResultCode = -1;
        alertaQrcode = new AlertDialog.Builder(fragment.getActivity());
    }

    /**
     * Cancellation constructor: codigoRequisicao, parcelas and trnResultCode keep their default 0,
     * and the non-null cancelamentoSiTef enables the prefilled input dialogs in onData.
     */
    public PagamentoSitefHandler(PagamentoSitefI fragment, AbstractSessao sessao, CancelamentoSiTef cancel, ProgressDialog progresso, Activity activity) {
        this.activity = activity;
        this.progresso = progresso;
        this.fragment = fragment;
        this.sessao = sessao;
        this.cancelamentoSiTef = cancel;
        alertaQrcode = new AlertDialog.Builder(fragment.getActivity());
    }

    /**
     * Returns the run of digits right after the first "Host: " in the receipt and stops at the
     * first non-digit. For example, "...Host: 004512 OK" gives "004512", with leading zeros kept
     * because it stays a string. If the tag is missing, indexOf gives -1 and the scan starts at
     * offset 5 of the receipt. A receipt shorter than 5 characters then makes substring throw.
     */
    private static String getNsuComprovante(String comprovante) {
        String startTag = "Host: ";
        comprovante = comprovante.substring(comprovante.indexOf(startTag) + startTag.length());
        String numero = "";
        for (char caracter : comprovante.toCharArray()) {
            String regexStr = "^[0-9]*$";

            // Each character is tested alone, so the pattern matches only '0' to '9'; text that
            // begins right after the tag with a non-digit yields "".
            if (String.valueOf(caracter).matches(regexStr)) {
                numero += caracter;
            } else {
                return numero;
            }
        }
        return numero;
    }

    @Override
    public void onData(int stage, int command, int field,
                       int minLenght, int maxLenght, byte[] input) {
        String data = "";
        // Passed to getMensagem as its resultCode. getResultado treats 1 like OK and continues
        // with empty input, because the Intent it gets has no extras.
        Integer i = 1;
        Log.i("SITEFLOGICBOX", "Comando: " + command + " Retorno máquina: " + CliSiTef.getInstance().getBuffer());
        // Read once here for the field captures; the command branches below call getBuffer again
        // each time.
        String mensagem = CliSiTef.getInstance().getBuffer();
        LogUtil.logaSiTef("Command: [" + Integer.toString(command) + "] FieldID: [" + Integer.toString(field) + "] Mensagem: [" + mensagem + "]", "1.0");

        // These captures run before the command switch, so a matching field id is stored whatever
        // the command is.
        if (field == 134) {
            nroDoc = mensagem;
        }
        if (field == 950) {
            bandCnpj = mensagem;
        }
        if (field == 952) {
            autorizacao = mensagem;
        }
        if (field == 951) {
            bandeira = mensagem;
        }
        if (field == 4153) {
            // Eight characters, from offset 1 to offset 8, are kept and "0001" is added. This
            // gives a 12-digit base whose check digits come from Util. The message must be at
            // least 9 characters long, or substring throws.
            bandCnpj = mensagem.substring(1, 9) + "0001";
            bandCnpj = Util.retornaDigitosVerificadorCNPJ(bandCnpj);
        }
        if (field == 156) {
            adquirente = mensagem;
        }
        // Builds the cancellation string from numeric buffers. A 6-digit value starts a new string
        // ending in '-'. A 4-digit value is appended, with a comma first unless the string ends in
        // '-'. For example, "123456", then "1234", then "5678" give "123456-1234,5678".
        // Integer.valueOf drops leading zeros, so "012345" counts as 5 digits and is ignored.
        // Non-numeric buffers throw NumberFormatException, and a 4-digit value that arrives while
        // the string is still null throws NullPointerException; the empty catch swallows both, so
        // those values are dropped.
        try {
            Integer dado = Integer.valueOf(CliSiTef.getInstance().getBuffer());
            if (dado.toString().length() == 6) {
                informacoesCancelamento = dado.toString() + "-";
            } else if (dado.toString().length() == 4) {
                if (!informacoesCancelamento.endsWith("-")) {
                    informacoesCancelamento += ",";
                }
                informacoesCancelamento += dado.toString();
            }
        } catch (Exception erro) {

        }
        // Commands that return early leave the reply to a dialog; all other commands, including
        // ones not listed, fall through to the continueTransaction call after the switch with
        // empty data.
        switch (command) {
            // Receipt text arrives as data under command 0 and is kept for printing in
            // onTransactionResult.
            case 0:
                if (field == CAMPO_COMPROVANTE_CLIENTE) {
                    reciboCliente = CliSiTef.getInstance().getBuffer();
                }
                if (field == CAMPO_COMPROVANTE_ESTAB) {
                    reciboInterno = CliSiTef.getInstance().getBuffer();
                }
                break;
            // Commands 1 to 3 only update the progress dialog text.
            case 1:
            case 2:
            case 3:
                setStatus(CliSiTef.getInstance().getBuffer());
                break;
            case 4:
                title = CliSiTef.getInstance().getBuffer();
                break;
            // These commands reset both the shared title and the progress text to empty.
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
                title = "";
                setStatus("");
                break;
            case 15:
                title = CliSiTef.getInstance().getBuffer();
                break;
            // Yes/No question. Field 5013 is aborted at once with -1 and no dialog. Otherwise
            // getConfirmacao replies later with "0", "1" or an abort, so the method returns
            // without continuing.
            case 19:
            case 20:
                if (field != 5013) {
                    getConfirmacao(title, CliSiTef.getInstance().getBuffer());
                } else {
                    CliSiTef.getInstance().abortTransaction(-1);
                }
                return;
            // Menu step: the buffer holds ';'-separated options, and getEscolha2 replies later
            // with the chosen option text or an abort.
            case 21:
                getEscolha2(title, CliSiTef.getInstance().getBuffer());
                return;
            // Message step: the dialog's OK continues with empty input.
            case 22:
                getMensagem(CliSiTef.getInstance().getBuffer(), i);
                return;
            // Input step. For a cancellation, fields 146, 515 and 516 open a read-only box
            // prefilled with the value, date and document number from cancelamentoSiTef. Any other
            // field, or a payment, gets an empty editable box.
            case 29:
            case 30:
            case 34:
            case 35:
                if (getCancelamentoSiTef() != null) {
                    if (field == 146) {
                        getInformacaoCancelamento(CliSiTef.getInstance().getBuffer(),
                                cancelamentoSiTef.getValor(), i);
                    } else if (field == 515) {
                        getInformacaoCancelamento(CliSiTef.getInstance().getBuffer(),
                                cancelamentoSiTef.getData(), i);
                    } else if (field == 516) {
                        getInformacaoCancelamento(CliSiTef.getInstance().getBuffer(),
                                cancelamentoSiTef.getNroDoc(), i);
                    } else {
                        getInformacao(CliSiTef.getInstance().getBuffer(), i);
                    }
                } else {
                    getInformacao(CliSiTef.getInstance().getBuffer(), i);
                }
                // the dialog answers the library later through getResultado
                return;
            // Starts MyActivitySitefQRCode with the buffer as the QRCODE extra and request code 1;
            // the transaction then continues at once instead of waiting for that screen.
            case 50:
                Intent intent = new Intent(fragment.getActivity(),
                        MyActivitySitefQRCode.class);
                intent.putExtra("QRCODE", CliSiTef.getInstance().getBuffer());
                fragment.getActivity().startActivityForResult(intent, 1);
                break;
            // Closes the QR-code screen through its static getInstance before continuing.
            case 51:
                MyActivitySitefQRCode.getInstance().finish();
                break;
        }
        // Reply the library with the requested input
        CliSiTef.getInstance().continueTransaction(data);
    }


    /**
     * Final callback. Only stage 1 with status 0 prints receipts. Any nonzero status shows an
     * error dialog. Stage 2 with status 0 only changes the payment stage in Sessao, and other
     * zero-status stages do nothing beyond storing the status.
     */
    @Override
    public void onTransactionResult(int stage, int sts) {
        progresso.dismiss();
        trnResultCode = sts;
        Log.i("SITEFLOGICBOX", "stage: " + stage + " retorno: " + sts);
        // Always true; passed unchanged to every ImprimeComprovanteSiTef call below.
        Boolean b = true;
        if (stage == 1 && sts == 0) {
            try {
                if (Sessao.getDataUltimaTransacaoSitef() == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.SECOND, 10);
                }
                fragment.getProgresso().dismiss();
                // A cancellation always goes to the printing task, with the extra true argument,
                // and resets the payment stage to 0, whichever receipts were captured.
                if (cancelamentoSiTef != null) {
                    Sessao.setEstagioPagamento(0);
                    new ImprimeComprovanteSiTef(fragment,
                            reciboInterno,
                            reciboCliente,
                            informacoesCancelamento,
                            b, codigoRequisicao,
                            sessao, true, autorizacao, bandeira, adquirente, bandCnpj, nroDoc)
                            .execute();
                } else {
                    // Without an internal receipt, the customer receipt is printed alone when
                    // present. When neither receipt exists, the process is finished directly with
                    // the captured values and nothing is printed.
                    if (reciboInterno == null) {
                        Sessao.setEstagioPagamento(0);
                        if (reciboCliente != null) {
                            new ImprimeComprovanteSiTef(fragment,
                                    reciboInterno,
                                    reciboCliente,
                                    informacoesCancelamento,
                                    b, codigoRequisicao,
                                    sessao, autorizacao, bandeira, adquirente, bandCnpj, nroDoc)
                                    .execute();
                        } else {

                            fragment.finalizaProcesso(null, null, autorizacao, bandeira, adquirente, bandCnpj, nroDoc);
                        }
                    } else {
                        // With an internal receipt, payment stage 1 is stored. Today's date as
                        // ddMMyyyy and the NSU taken from that receipt are appended after commas.
                        // For example, "123456-1234" gains ",<date>,<nsu>".
                        Sessao.setEstagioPagamento(1);
                        informacoesCancelamento += "," + new SimpleDateFormat("ddMMyyyy").format(new Date());
                        informacoesCancelamento += "," + getNsuComprovante(reciboInterno);

                        new ImprimeComprovanteSiTef(fragment,
                                reciboInterno,
                                reciboCliente,
                                informacoesCancelamento,
                                b, codigoRequisicao,
                                sessao, autorizacao, bandeira, adquirente, bandCnpj, nroDoc)
                                .execute();
                    }
                }
                // Reached only if every step above ran without throwing; an exception jumps to the
                // catch and skips finishTransaction.
                CliSiTef.getInstance().finishTransaction(1);
            } catch (Exception erro) {
                // Stamps the time and resets the stage, then shows the exception text in a
                // non-cancelable dialog. Its OK button only closes the dialog and does not call
                // finalizaProcesso.
                Sessao.setDataUltimaTransacaoSitef(new Date());
                Sessao.setEstagioPagamento(0);
                AlertDialog.Builder alerta = new AlertDialog.Builder(
                        fragment.getActivity());
                alerta.setCancelable(false);
                alerta.setTitle("Erro");
                alerta.setMessage("Erro ao finalizar o pagamento: " + erro.getMessage());
                alerta.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                alerta.show();
                erro.printStackTrace();
            }
        } else {
            // Failure path: stamps the time, resets the stage and shows the text from
            // getMessageDescription. OK finishes the process with whatever values were captured
            // and hands the status to setCodigoRequisicao.
            if (sts != 0) {
                Sessao.setEstagioPagamento(0);
                Sessao.setDataUltimaTransacaoSitef(new Date());
                fragment.getProgresso().dismiss();
                AlertDialog.Builder alerta = new AlertDialog.Builder(
                        fragment.getActivity());
                alerta.setCancelable(false);
                alerta.setTitle("Erro");
                alerta.setMessage(getMessageDescription(stage, sts));
                alerta.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                fragment.finalizaProcesso(null, null, autorizacao, bandeira, adquirente, bandCnpj, nroDoc);
                                fragment.setCodigoRequisicao(sts);
                                dialog.dismiss();
                            }
                        });
                alerta.show();
            } else {
                // Stage 2 success alternates. A call when the stage is not 2 sets it to 2. A
                // second call while it is 2 stamps the time and resets it to 0.
                if (stage == 2 && sts == 0) {
                    if (Sessao.getEstagioPagamento() == 2) {
                        Sessao.setDataUltimaTransacaoSitef(new Date());
                        Sessao.setEstagioPagamento(0);
                    } else {
                        Sessao.setEstagioPagamento(2);
                    }
                }
            }
        }
    }

    /**
     * Maps the listed negative status codes to string resources. Any other code, such as stage 1
     * with status -7, becomes "Stage 1" followed directly by the msgReturned text, a space and
     * "-7".
     */
    private String getMessageDescription(int stage, final int sts) {
        switch (sts) {
            case -2:
                return this.fragment.getActivity().getString(R.string.msgCanceladoOperador);
            case -6:
                return this.fragment.getActivity().getString(R.string.msgCanceladoPortador);
            case -4:
                return this.fragment.getActivity().getString(R.string.msgFaltaMemoria);
            case -1:
                return this.fragment.getActivity().getString(R.string.msgModuloNaoConfigurado);
            case -3:
                return this.fragment.getActivity().getString(R.string.msgFuncaoInvalida);
            case -5:
                return this.fragment.getActivity().getString(R.string.msgFalhaComunicacao);
            case -40:
                return this.fragment.getActivity().getString(R.string.msgNegadaSiTef);
            case -43:
                return this.fragment.getActivity().getString(R.string.msgErroPinPad);
            case -100:
                return this.fragment.getActivity().getString(R.string.msgOutrosErros);
            default:
                return ("Stage " + stage + this.fragment.getActivity().getString(R.string.msgReturned) + " " + sts);
        }
    }

    /**
     * Getters and setters expose the request code, session, installment count and cancellation
     * data; setting them mid-transaction changes what onData and onTransactionResult read next.
     */
    public int getCodigoRequisicao() {
        return codigoRequisicao;
    }

    public void setCodigoRequisicao(int codigoRequisicao) {
        this.codigoRequisicao = codigoRequisicao;
    }

    public AbstractSessao getSessao() {
        return sessao;
    }

    public void setSessao(AbstractSessao sessao) {
        this.sessao = sessao;
    }

    public int getParcelas() {
        return parcelas;
    }

    public void setParcelas(int parcelas) {
        this.parcelas = parcelas;
    }

    public CancelamentoSiTef getCancelamentoSiTef() {
        return cancelamentoSiTef;
    }

    public void setCancelamentoSiTef(CancelamentoSiTef cancelamentoSiTef) {
        this.cancelamentoSiTef = cancelamentoSiTef;
    }

    /**
     * Single reply path for every dialog. For GET_DATA, result -1 or 1 continues with the "input"
     * extra, or with "" when the Intent has no extras at all. Result 0 aborts with -1, and any
     * other value sends no reply.
     */
    protected void getResultado(int requestCode, int resultCode, Intent data) {
        if (requestCode == RequestCode.GET_DATA) {
            if (resultCode == -1) {
                String in = "";
                if (data.getExtras() != null)
                    in = data.getExtras().getString("input");

                CliSiTef.getInstance().continueTransaction(in);
            } else if (resultCode == 0) {
                CliSiTef.getInstance().abortTransaction(-1);
            } else if (resultCode == 1) {
                String in = "";
                if (data.getExtras() != null)
                    in = data.getExtras().getString("input");

                CliSiTef.getInstance().continueTransaction(in);
            }
        } else if (requestCode == RequestCode.END_STAGE_1_MSG) {
            if (trnResultCode != 0)
                progresso.dismiss();
        } else if (requestCode == RequestCode.END_STAGE_2_MSG) {
            progresso.dismiss();
        }

    }

    /**
     * Shows the library message in a non-cancelable dialog. OK sends GET_DATA with the given
     * resultCode, which is 1 from onData, so the transaction continues with empty input.
     */
    private void getMensagem(String mensagem, final Integer resultCode) {
        MaterialAlertDialogBuilder alerta = new MaterialAlertDialogBuilder(progresso.getContext());
        alerta.setTitle("Messagem ");
        alerta.setMessage(mensagem);
        alerta.setCancelable(false);
        alerta.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();
                        getResultado(RequestCode.GET_DATA, resultCode, i);
                    }
                });
        final AlertDialog dialog = alerta.create();
        // Buttons can be fetched only once the dialog is shown, so coloring is done in the show
        // listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button botaoPositivo = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                botaoPositivo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
            }
        });
        dialog.show();
    }

    /**
     * Free-text input using the unico_campo_dialogo layout. OK sends the contents of R.id.texto as
     * the input, and Cancel sends result 0, which aborts the transaction.
     */
    private void getInformacao(String mensagem, final Integer i) {
        AlertDialog.Builder alerta = new AlertDialog.Builder(progresso.getContext());
        LayoutInflater li = activity.getLayoutInflater();
        final View view = li.inflate(R.layout.unico_campo_dialogo, null);
        alerta.setView(view);
        alerta.setTitle("Informação ");
        alerta.setMessage(mensagem);
        alerta.setCancelable(false);
        alerta.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();
                        EditText ed = (EditText) view.findViewById(R.id.texto);
                        i.putExtra("input", ed.getText().toString());
                        getResultado(RequestCode.GET_DATA, -1, i);
                    }
                });
        alerta.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();
                        getResultado(RequestCode.GET_DATA, 0, i);
                    }
                });
        final AlertDialog dialog = alerta.create();
        // Colors both buttons and gives the negative button a 20-pixel side margin after the
        // dialog exists.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button botaoNegativo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_NEGATIVE);
                Button botaoPositivo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                botaoPositivo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                botaoNegativo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                LinearLayout.LayoutParams negativeButtonLL = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                negativeButtonLL.setMargins(20, 0, 20, 0);
                botaoNegativo.setLayoutParams(negativeButtonLL);
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as getInformacao, but the box is prefilled with the cancellation value and made
     * non-focusable, so OK sends the stored value unchanged and Cancel aborts.
     */
    private void getInformacaoCancelamento(String mensagem, String informacao, final Integer i) {
        AlertDialog.Builder alerta = new AlertDialog.Builder(progresso.getContext());
        LayoutInflater li = activity.getLayoutInflater();
        final View view = li.inflate(R.layout.unico_campo_dialogo, null);
        alerta.setView(view);
        alerta.setTitle("Informação ");
        alerta.setMessage(mensagem);
        final EditText ed = (EditText) view.findViewById(R.id.texto);
        ed.setText(informacao);
        ed.setFocusable(false);
        alerta.setCancelable(false);
        alerta.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();

                        i.putExtra("input", ed.getText().toString());
                        getResultado(RequestCode.GET_DATA, -1, i);
                    }
                });
        alerta.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();
                        getResultado(RequestCode.GET_DATA, 0, i);
                    }
                });
        final AlertDialog dialog = alerta.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button botaoNegativo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_NEGATIVE);
                Button botaoPositivo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                botaoPositivo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                botaoNegativo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                LinearLayout.LayoutParams negativeButtonLL = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                negativeButtonLL.setMargins(20, 0, 20, 0);
                botaoNegativo.setLayoutParams(negativeButtonLL);
            }
        });
        dialog.show();
    }

    /**
     * Single-choice list with item 0 checked at the start, so getCheckedItemPosition always
     * returns a valid index when OK is pressed. OK sends the chosen option text.
     */
    private void getEscolha(String titulo, String stringOpcoes) {
        final String[] opcoes = stringOpcoes.split(";");
        AlertDialog.Builder alerta = new AlertDialog.Builder(activity)
                .setTitle(titulo)
                .setSingleChoiceItems(opcoes, 0, null)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                int selectedPosition = ((AlertDialog) dialog)
                                        .getListView().getCheckedItemPosition();
                                Intent i = new Intent();
                                i.putExtra("input", opcoes[selectedPosition]);
                                getResultado(RequestCode.GET_DATA, -1, i);
                            }
                        });
        final AlertDialog dialog = alerta.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button botaoPositivo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                botaoPositivo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                LinearLayout.LayoutParams negativeButtonLL = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                negativeButtonLL.setMargins(20, 0, 20, 0);


            }
        });
        dialog.show();
    }

    /**
     * Menu built from ';'-separated options. String.split drops trailing empty items, so "A;B;"
     * shows two rows. Tapping a row sends its whole text as input and shows a toast, and the
     * neutral Cancel aborts.
     */
    private void getEscolha2(String titulo, String stringOpcoes) {
        final String[] opcoes = stringOpcoes.split(";");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                activity, android.R.layout.select_dialog_item);

        for (int i = 0; i < opcoes.length; i++) {
            arrayAdapter.add(opcoes[i]);
        }

        AlertDialog.Builder alerta = new AlertDialog.Builder(activity)
                .setTitle(titulo)

                .setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The reply is sent before the toast, so the library already has the
                        // choice when the confirmation appears.
                        dialog.dismiss();
                        Intent i = new Intent();
                        i.putExtra("input", opcoes[which]);
                        getResultado(RequestCode.GET_DATA, -1, i);
                        String strName = arrayAdapter.getItem(which);
                        Toast.makeText(activity,
                                "Opção" + " " + "selecionada:" + strName,
                                Toast.LENGTH_SHORT).show();

                    }
                })
                .setCancelable(false)
                .setNeutralButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                Intent i = new Intent();
                                getResultado(RequestCode.GET_DATA, 0, i);

                            }
                        });
        final AlertDialog dialog = alerta.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button botaoPositivo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                botaoPositivo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                LinearLayout.LayoutParams negativeButtonLL = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                negativeButtonLL.setMargins(20, 0, 20, 0);


            }
        });
        dialog.show();
    }

    /**
     * Shows a short toast in the fragment's activity.
     */
    private void alert(String message) {
        Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress text shown while the library works; commands 1 to 3 set it and commands 11 to 16
     * clear it.
     */
    private void setStatus(String s) {
        progresso.setMessage(s);
    }

    /**
     * Three-button question: Yes sends "0", No sends "1", and CANCELAR aborts. onData passes the
     * shared title as mensagem and the buffer as titulo, so the library's text becomes the dialog
     * title.
     */
    private void getConfirmacao(String mensagem, String titulo) {
        MaterialAlertDialogBuilder alerta = new MaterialAlertDialogBuilder(progresso.getContext());
        alerta.setTitle(titulo);
        alerta.setCancelable(false);
        alerta.setMessage(mensagem);
        alerta.setPositiveButton("Sim",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();
                        i.putExtra("input", "0");
                        getResultado(RequestCode.GET_DATA, -1, i);
                    }
                });
        alerta.setNegativeButton("Não",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();
                        i.putExtra("input", "1");
                        getResultado(RequestCode.GET_DATA, -1, i);
                    }
                });
        alerta.setNeutralButton("CANCELAR",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent i = new Intent();
                        getResultado(RequestCode.GET_DATA, 0, i);
                    }
                });
        final AlertDialog dialog = alerta.create();
        // Colors all three buttons and gives No a 20-pixel side margin once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button botaoNegativo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_NEGATIVE);
                Button botaoPositivo = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                Button botaoNeutro = ((AlertDialog) dialog)
                        .getButton(DialogInterface.BUTTON_NEUTRAL);
                botaoPositivo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                botaoNegativo.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                botaoNeutro.setTextColor(progresso.getContext().getResources().getColor(R.color.colorPrimary));
                LinearLayout.LayoutParams negativeButtonLL = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                negativeButtonLL.setMargins(20, 0, 20, 0);
                botaoNegativo.setLayoutParams(negativeButtonLL);
            }
        });
        dialog.show();
    }

    /**
     * Request codes read by getResultado and hndMessage; every dialog passes GET_DATA, and the
     * END_STAGE codes control only progress handling.
     */
    private class RequestCode {
        private static final int GET_DATA = 1;
        private static final int END_STAGE_1_MSG = 2;
        private static final int END_STAGE_2_MSG = 3;
    }


}
