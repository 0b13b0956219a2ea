/*
 * Runs one interactive card-payment session through the CliSiTef library, showing progress in a
 * ProgressDialog that the caller supplies. The library calls onData with a command code. Each
 * command either updates the dialog and continues the transaction at once, or opens a
 * non-cancelable AlertDialog whose buttons go through getResultado, which continues or aborts the
 * transaction. onTransactionResult closes the progress dialog, then either finishes stage 1 or
 * shows a described error. The static title, set by some commands and cleared by others, becomes
 * the heading of later confirmation and choice dialogs.
 */
package br.com.mellero.base.homologacaositef;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import br.com.mellero.base.R;
import br.com.mellero.base.log.LogUtil;
import br.com.jaldazo.sitef.android.CliSiTef;
import br.com.jaldazo.sitef.android.ICliSiTefListener;

public class PagamentoSitefHomologacaoHandler implements ICliSiTefListener {

    private static final int CAMPO_COMPROVANTE_CLIENTE = 121;
    private static final int CAMPO_COMPROVANTE_ESTAB = 122;

    /**
     * Static, so the heading is shared by every instance and is kept from one handler to the next
     * until a clearing command (11 to 16) resets it to empty.
     */
    private static String title;
    private final ProgressDialog progresso;
    private final Activity activity;

    /**
     * Holds -1 until the first onTransactionResult. getResultado reads it to decide whether the
     * stage-1 end message closes the progress dialog.
     */
    private int trnResultCode;

    public PagamentoSitefHomologacaoHandler(ProgressDialog progresso, Activity activity) {
        this.activity = activity;
        this.progresso = progresso;
        // The dialog must already have a negative button when the handler is built, because the
        // click listener is attached to it right here.
        Button btnNegativo = progresso.getButton(ProgressDialog.BUTTON_NEGATIVE);
        btnNegativo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is closed here only when abortTransaction returns non-zero.
                // On 0 it stays open until another path dismisses it.
                if (CliSiTef.getInstance().abortTransaction(-1) != 0) {
                    progresso.dismiss();
                }
            }
        });
        // hndMessage is an instance field initializer, so it is already assigned before this
        // constructor body runs.
        CliSiTef.getInstance().setMessageHandler(hndMessage);
        trnResultCode = -1;
    }

    private void setStatus(String status) {
        progresso.setMessage(status);

    }

    private void alert(String message) {
        Toast.makeText(progresso.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onData(int trnId, int command, int fieldId, int minLength, int maxLength, byte[] input) {

        // An empty string is what commands that only need acknowledging send back through
        // continueTransaction at the end.
        String data = "";
        // Passed to the dialogs as a result code. getResultado acts on GET_DATA only for RESULT_OK
        // (-1) or RESULT_CANCELED (0), so the value 1 leads to neither branch.
        Integer request = 1;

        final String mensagem = CliSiTef.getInstance().getBuffer();
        Log.i("SiTef", mensagem);
        LogUtil.logaSiTef("Mensagem:" + mensagem + " Command:" + Integer.toString(command), "");
        switch (command) {
            case 0: // Mostra a mensagem no Buffer

                // Only the customer and merchant receipt fields (121 and 122) are shown, as a
                // short toast. Other command-0 text is only logged.
                if (fieldId == CAMPO_COMPROVANTE_ESTAB ||
                        fieldId == CAMPO_COMPROVANTE_CLIENTE) {

                    alert(CliSiTef.getInstance().getBuffer());
                }
                break;

            case 1: // Obtém informação sem eco
            case 2: // Obtém senha
            case 3: // Avisa que espera para sempre (modo compatibilidade)
                setStatus(CliSiTef.getInstance().getBuffer());
                break;

            case 4: // Fixa o buffer que será mostrado alerta
                title = CliSiTef.getInstance().getBuffer();
                break;

            case 19: // Obtém uma confirmação (S ou N)
            case 20: // obtém uma continuação
                // Returns without continuing, because the transaction resumes only when a dialog
                // button calls getResultado.
                getConfirmacao(title, CliSiTef.getInstance().getBuffer());
                return;

            case 11: // inicializa pinpad
            case 12: // Obtém dados do cartão
            case 13: // Apaga o conteŭdo do buffer
            case 14: // Limpa a tela de mensagem do operador
            case 16: // Termina a EXIBIÇÃO de mensagens para o operador
                title = "";
                setStatus("");
                break;

            case 21: // coleta uma escolha em uma lista e retorna o item escolhido pelo operador
                getEscolha(title, CliSiTef.getInstance().getBuffer());
                return;

            case 15: // Captura de dados via Pinpad
                title = CliSiTef.getInstance().getBuffer();
                break;

            case 22: // Exibe a mensagem do buffer
                // Uses break, not return, so continueTransaction("") runs right after the dialog
                // is shown and the library does not wait for OK.
                getMensagem(CliSiTef.getInstance().getBuffer(), request);
                break;
            case 34: // Pede obtém um informacao com eco
            case 35: // Pede obtém um informacao com eco
            case 30: // Pede obtém um informacao com eco
                getInformacao(CliSiTef.getInstance().getBuffer(), request);
                return;
        }

        CliSiTef.getInstance().continueTransaction(data);
    }

    /**
     * Maps the library's negative result codes to string resources. Any other code falls through
     * to a generic text. For example, trnId 2 and value -7 give "Stage 2", then the msgReturned
     * text with no space before it, then " -7".
     */
    private String getMessageDescription(int trnId, int value) {
        switch (value) {
            case -1:
                return progresso.getContext().getString(R.string.msgModuloNaoConfigurado);
            case -4:
                return progresso.getContext().getString(R.string.msgFaltaMemoria);
            case -3:
                return progresso.getContext().getString(R.string.msgFuncaoInvalida);
            case -2:
                return progresso.getContext().getString(R.string.msgCanceladoOperador);
            case -6:
                return progresso.getContext().getString(R.string.msgCanceladoPortador);
            case -5:
                return progresso.getContext().getString(R.string.msgFalhaComunicacao);
            case -43:
                return progresso.getContext().getString(R.string.msgErroPinPad);
            case -40:
                return progresso.getContext().getString(R.string.msgNegadaSiTef);
            case -100:
                return progresso.getContext().getString(R.string.msgOutrosErros);
        }
        return "Stage " + trnId + progresso.getContext().getString(R.string.msgReturned) + " " + value;
    }

    @Override
    public void onTransactionResult(int trnId, int resultCode) {
        progresso.dismiss();
        trnResultCode = resultCode;
        // Stage 1 ending with 0 is confirmed with finishTransaction(1), and any exception from it
        // is shown as a toast. A stage-2 success only closes the dialog. Every non-zero code opens
        // a message dialog tagged with the end-of-stage code for its stage.
        if (trnId == 1 && resultCode == 0) {
            try {
                CliSiTef.getInstance().finishTransaction(1);
            } catch (Exception e) {
                alert(e.getMessage());
            }
        } else if (resultCode == 0) {
            progresso.dismiss();
        } else {

            getMensagem(getMessageDescription(trnId, resultCode), trnId == 1 ? RequestCode.END_STAGE_1_MSG : RequestCode.END_STAGE_2_MSG);
        }

    }

    /**
     * For GET_DATA, RESULT_OK sends the "input" extra to continueTransaction, or "" when the
     * intent has no extras, and RESULT_CANCELED aborts. The stage-end codes only close the
     * progress dialog, and stage 1 does so only when the last result was not 0.
     */
    protected void getResultado(int requestCode, int resultCode, Intent data) {

        if (requestCode == RequestCode.GET_DATA) {
            if (resultCode == Activity.RESULT_OK) {
                String input = "";
                if (data.getExtras() != null) {
                    input = data.getExtras().getString("input");
                }
                CliSiTef.getInstance().continueTransaction(input);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                CliSiTef.getInstance().abortTransaction(-1);
            }
        } else if (requestCode == RequestCode.END_STAGE_1_MSG && trnResultCode != 0) {
            progresso.dismiss();
        } else if (requestCode == RequestCode.END_STAGE_2_MSG) {
            progresso.dismiss();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates this handler. Codes 3 and 5 update the progress text, and 4 and any other codes
     * are ignored.
     */
    private Handler hndMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    progresso.setMessage(progresso.getContext().getString(R.string.msgPPSearching));
                    break;
                case 4:
                    break;
                case 5:
                    progresso.setMessage(progresso.getContext().getString(R.string.msgPPConfiguring));
                    break;
            }
        }
    };

    private class RequestCode {
        private final static int GET_DATA = 1;

        private final static int END_STAGE_1_MSG = 2;
        private final static int END_STAGE_2_MSG = 3;

    }

    private void setMessageTitle(int message) {
        progresso.setTitle(progresso.getContext().getString(message));
    }

    /**
     * The first argument becomes the dialog body and the second its title. onData passes the
     * stored title first and the buffer second. Sim sends "0", Não sends "1", and CANCELAR aborts
     * the transaction.
     */
    private void getConfirmacao(String mensagem, final String titulo) {

        AlertDialog.Builder alerta =
                new AlertDialog.Builder(progresso.getContext());

        alerta.setTitle(titulo);
        alerta.setMessage(mensagem);

        alerta.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent data = new Intent();
                data.putExtra("input", "0");
                getResultado(RequestCode.GET_DATA, Activity.RESULT_OK, data);
            }
        });
        alerta.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent data = new Intent();
                data.putExtra("input", "1");
                getResultado(RequestCode.GET_DATA, Activity.RESULT_OK, data);
            }
        });
        alerta.setNeutralButton("CANCELAR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent data = new Intent();
                getResultado(RequestCode.GET_DATA, Activity.RESULT_CANCELED, data);
            }
        });

        // Not cancelable, so the transaction stays paused until one of the buttons is pressed.
        alerta.setCancelable(false);
        alerta.show();
    }

    /**
     * The same text serves as both title and body. OK forwards the given code as the result code
     * of a GET_DATA request.
     */
    private void getMensagem(String mensagem, Integer resultCode) {

        AlertDialog.Builder alerta =
                new AlertDialog.Builder(progresso.getContext());

        alerta.setTitle(mensagem);
        alerta.setMessage(mensagem);

        alerta.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent data = new Intent();
                getResultado(RequestCode.GET_DATA, resultCode, data);
            }
        });

        alerta.setCancelable(false);
        alerta.show();
    }

    private void getInformacao(String mensagem, final Integer requestCode) {

        AlertDialog.Builder alerta =
                new AlertDialog.Builder(progresso.getContext());


        // The inflated layout must contain an EditText with id texto, which the OK listener reads.
        final View view = activity.getLayoutInflater().inflate(R.layout.unico_campo_dialogo, null);
        alerta.setView(view);

        alerta.setTitle(mensagem);
        alerta.setMessage(mensagem);

        alerta.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent data = new Intent();
                getResultado(RequestCode.GET_DATA, requestCode, data);
                EditText ed = (EditText) view.findViewById(R.id.texto);
                // The typed text is read when OK is pressed, so an empty field sends "".
                data.putExtra("input", ed.getText().toString());
                getResultado(RequestCode.GET_DATA, Activity.RESULT_OK, data);
            }
        });
        // Cancel aborts the transaction through getResultado.
        alerta.setNegativeButton(android.R.string.cancel,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A new empty intent is enough here, because the cancel branch of getResultado
                    // never reads extras.
                    getResultado(RequestCode.GET_DATA, Activity.RESULT_CANCELED, new Intent());
                }
            }
        );
        alerta.setCancelable(false);
        alerta.show();
    }

    private void getEscolha(final String titulo, String stringOpcoes) {

        // The library sends options separated by semicolons. For example, "Débito;Crédito" gives
        // two items, and an empty string gives one empty item.
        final String[] opcoes = stringOpcoes.split(";");


        new AlertDialog.Builder(activity)
            .setTitle(titulo)
            .setSingleChoiceItems(opcoes, 0, null)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    Intent data = new Intent();
                    // The option text itself is sent back, not its index.
                    data.putExtra("input", opcoes[selectedPosition]);
                    getResultado(RequestCode.GET_DATA, Activity.RESULT_OK, data);

                }
            })
            .setCancelable(false)
            .show();
    }


}
