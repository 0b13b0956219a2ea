/*
 * Starts and routes card-terminal operations for the point of sale: it chooses a payment system
 * from the payment settings and then either launches an external app by intent or drives a SiTef
 * transaction through the CliSiTef singleton. Every SiTef method follows the same order: it
 * prepares a progress dialog stored on the host (PagamentoSitefI or TefAdmFragmento), points
 * CliSiTef at the host's activity, and calls startTransaction with a handler that receives that
 * dialog. So the dialog must exist before the handler is built. Payment, standalone payment,
 * cancellation and administrative operations differ mainly in the function code and parameters
 * they pass.
 */
package br.com.mellero.pontodevenda.util;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.bean.CancelamentoSiTef;
import br.com.mellero.base.handler.PagamentoSitefHandler;
import br.com.mellero.base.homologacaositef.PagamentoSitefHomologacaoHandler;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.asynctask.AguardaFinalizacaoPagamentoSitefTask;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.TefAdmFragmento;
import br.com.jaldazo.sitef.android.CliSiTef;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TefUtil {

    /**
     * A fixed multi-line sample receipt text, with lines joined by newline characters and one line
     * indented by a tab, kept as a public constant.
     */
    public static final String EXEMPLO_COMPROVANTE = "VERO - VISA\n" + "DEVITO A VISTA - via loja\n" + "\n" + "LOJA EXEMPLO\n" + "CNPJ: 00.000.000/0000-00\n" + "CIDADE EXEMPLO\n" + "00414009850 000000000001127 00000001\n" + "\n" + "16/07/2019 - 15:50:06 NSU: 00519206\n" + "\tAUT: 757006\n" + "CARTAO: 9815 VALOR: 1,24\n" + "DEBITO\n" + "00-00C4-862AD5BD6FB0F5E5\n" + "A0000000032010";

    /**
     * Public entry point for a payment. It collects the enabled systems in a fixed order, SiTef
     * before "Vero Up", and continues only when at least one is enabled. With both enabled it asks
     * the user to pick one. With exactly one it goes straight to the private overload. With none
     * it returns without any message.
     */
    public static void processaPagamento(final PagamentoSitefI fragment, final Pagamento pagamento, int requisicao) {
        DatabaseRoom db = DatabaseRoom.getDatabase(fragment.getActivity());
        final List<String> sistemasPagamento = new ArrayList<>();

        // The settings flags are Integers compared with equals(1), so any other value, including
        // 0, leaves that system out. The settings row is fetched again for each flag.
        if (db.configuracoesPagamentoDAO().get().getUtilizaSitef().equals(1)) {
            sistemasPagamento.add("SiTef");
        }
        if(db.configuracoesPagamentoDAO().get().getUtilizaVero().equals(1)){
            sistemasPagamento.add("Vero Up");
        }

        if (sistemasPagamento.size() > 1) { //Se tiver um sistema somente, não faz necessidade de apresentar as opções
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(fragment.getActivity());
            builderSingle.setTitle("Sistema de pagamento");

            // The adapter lists the items in the same order as sistemasPagamento, so the clicked
            // index maps back to the same label.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.select_dialog_item);
            arrayAdapter.addAll(sistemasPagamento);

            builderSingle.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Picking an item closes the chooser and passes the label text on. The private
            // overload switches on that exact string, so labels and case labels must stay
            // identical.
            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String strName = arrayAdapter.getItem(which);
                    processaPagamento(fragment, strName, pagamento, requisicao);
                }
            });

            // The dialog cannot be dismissed by back or outside touch, so only a choice or the
            // Cancel button closes it. Cancel only dismisses, and no payment starts.
            builderSingle.setCancelable(false);
            final AlertDialog dialog = builderSingle.create();

            // AlertDialog buttons are created only when the dialog is shown, so the Cancel button
            // is recoloured inside the show listener instead of right after create().
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button negativeButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.colorPrimary));
                }
            });

            dialog.setCancelable(false);

            dialog.show();

        } else if (sistemasPagamento.size() == 1) {
            // A single enabled system skips the chooser entirely.
            processaPagamento(fragment, sistemasPagamento.get(0), pagamento, requisicao);
        }


    }

    /**
     * Converts the generic request number into a system-specific code and dispatches on the chosen
     * system's label. Labels that match no case do nothing.
     */
    private static void processaPagamento(PagamentoSitefI fragment, String nomePagamento, Pagamento pagamento, int requisicao) {

        // The value is formatted with the default locale, so the decimal separator may be a comma,
        // for example "1,24". The Vero path strips either separator later.
        String valor = String.format("%.2f", pagamento.getValor());

        switch (nomePagamento) {
            case "Rede":
                break;
            case "Vero Up":
                // converte a requisição (1, 2, 3) no código de requisição do Vero Up
                int codigoRequisicao = 0;
                switch (requisicao) {
                    case 1:
                        codigoRequisicao = 11;
                        break;
                    case 2:
                        codigoRequisicao = 12;
                        break;
                    case 3:
                        codigoRequisicao = 13;
                        break;
                }
                // Requests other than 1, 2 and 3 pass through unchanged. For example, 2 becomes
                // 12, but 5 stays 5 and 0 stays 0.
                if (codigoRequisicao == 0) {
                    codigoRequisicao = requisicao;
                }
                // The Vero path receives only the formatted value string, not the Pagamento.
                processaPagamentoVeroUp(fragment, valor, codigoRequisicao);
                break;
            case "SiTef":
                // converte a requisição (1, 2, 3) no código de requisição do SiTef
                codigoRequisicao = 0;
                switch (requisicao) {
                    case 1:
                        codigoRequisicao = 14;
                        break;
                    case 2:
                        codigoRequisicao = 15;
                        break;
                    case 3:
                        codigoRequisicao = 16;
                        break;
                }
                // Same fallback as above: 1, 2 and 3 map to 14, 15 and 16, and any other request
                // keeps its own number.
                if (codigoRequisicao == 0) {
                    codigoRequisicao = requisicao;
                }
                // Instead of starting the transaction here, the SiTef path hands the Pagamento and
                // the mapped code to an AguardaFinalizacaoPagamentoSitefTask and executes it.
                AguardaFinalizacaoPagamentoSitefTask pagamentoSiTefAsyncTask = new AguardaFinalizacaoPagamentoSitefTask(fragment, pagamento, codigoRequisicao);
                pagamentoSiTefAsyncTask.execute();
                break;
        }
    }

    public static void processaPagamentoRede(Fragment fragment, String valor, int requisicao) {

    }

    /**
     * Turns an amount into SiTef's digits-only cents form by dropping the dot or comma. For
     * example 1.24 gives "1.24" or "1,24", which becomes "124".
     */
    private static String converteValorProcessamentoSitef(Double valor) {
        // %.2f rounds to two places and adds no grouping separator, so 1234.5 becomes "1234.50" or
        // "1234,50" and then "123450".
        return String.format("%.2f", valor).replace(".", "").replace(",", "");
    }

    /**
     * Same as above for an amount already held as text.
     */
    private static String converteValorStringProcessamentoSitef(String valor) {
        // The text is neither rounded nor padded, so the result is in cents only when the input
        // has exactly two decimals. For example, "10,50" gives "1050", while "10,5" gives "105".
        return valor.replace(".", "").replace(",", "");
    }

    /**
     * Runs a card payment through SiTef. It records the request code, replaces the progress
     * dialog, chooses the function code and additional parameters from the payment form, then
     * starts the transaction with a production or homologation handler depending on the session
     * flag.
     */
    public static void processaPagamentoSiTef(final PagamentoSitefI fragment, Pagamento pagamento, int requisicao) {

        // The request code is stored on the host before any dialog or handler is created.
        fragment.setCodigoRequisicao(requisicao);

        String pagtoM = converteValorProcessamentoSitef(pagamento.getValor());


        // A dialog still showing is dismissed before its reference is replaced. Otherwise it would
        // stay on screen with nothing holding it.
        if (fragment.getProgresso() != null && fragment.getProgresso().isShowing()) {
            fragment.getProgresso().dismiss();
        }
        fragment.setProgresso(new ProgressDialog(fragment.getActivity(), R.style.ProgressoSiTef));
        fragment.getProgresso().setCancelable(true);
        fragment.getProgresso().setIndeterminate(true);
        // The title joins the currency-formatted amount with the description of the payment form,
        // looked up by the payment's form code.
        fragment.getProgresso().setTitle(Conversor.doubleToReal(pagamento.getValor(), true) + " no " + DatabaseRoom.getDatabase(fragment.getActivity()).formaPagamentoDao().get(pagamento.getCodigoFormaPagamento()).getDescricao());
        fragment.getProgresso().setMessage("Iniciando pagamento");
        // Cancel asks CliSiTef to abort the running transaction with -1.
        fragment.getProgresso().setButton(DialogInterface.BUTTON_NEGATIVE, "Cancela", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CliSiTef.getInstance().abortTransaction(-1);
            }
        });


        // show() must come before getButton and findViewById, because the dialog's views do not
        // exist until it is shown.
        fragment.getProgresso().show();
        Button negativeButton = fragment.getProgresso().getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.colorPrimary));
        TextView textoMensagem = (TextView) fragment.getProgresso().findViewById(android.R.id.message);
        textoMensagem.setTextSize(fragment.getActivity().getResources().getDimension(R.dimen.sp24));

        // Defaults used for any form code not matched below: function 0 and an empty parameter
        // string.
        int funcao = 0;
        String paramAdic = "";
        DatabaseRoom db = DatabaseRoom.getDatabase(fragment.getActivity());
        // The next payment id is sent as the CupomFiscal argument and is written to the log.
        Integer proximoId = db.pagamentoDAO().getProximoId();

        // restrições e função do SiTef conforme a forma de pagamento
        if (pagamento.getCodigoFormaPagamento().equals(3)) {

            paramAdic = "[10;15;16;17;18;19;20;21;22;23;24;27;28;29;31;32;33;34;35;36;45;46;47;48;49;50]";
            funcao = 3;
        } else if (pagamento.getCodigoFormaPagamento().equals(4)) {
            paramAdic = "[10;17;18;19;20;21;22;23;24;25;26;27;28;29;30;31;32;33;34;35;36;37;38;39;40;40;41;42;44;45;46;47;48;49;50;75;3031]";
            funcao = 2;
        } else if (pagamento.getCodigoFormaPagamento().equals(6)) {
            // Form 6 sends a single braced key/value instead of a bracketed list and keeps
            // function 0. Forms 7 and 8 also keep function 0.
            paramAdic = "{RedeDestino=21}";
        } else if (pagamento.getCodigoFormaPagamento().equals(7)) {
            paramAdic = "[10;15;16;17;18;19;20;21;22;23;24;28;26;29;31;32;33;34;35;36;45;46;47;48;49;50]";
        } else if (pagamento.getCodigoFormaPagamento().equals(8)) {
            paramAdic = "[10;15;16;17;18;19;20;21;22;23;24;27;26;29;31;32;33;34;35;36;45;46;47;48;49;50]";
        } else if (pagamento.getCodigoFormaPagamento().equals(17)) {
            paramAdic = "[10;15;16;17;18;19;20;21;22;23;24;27;26;29;31;32;33;34;35;36;45;46;47;48;49;50]";
            funcao = 122;
        }

        // CliSiTef is a shared singleton, so its activity is set again on every call before
        // startTransaction.
        CliSiTef.getInstance().setActivity(fragment.getActivity());

        // Both blocks are appended with a leading semicolon. For an unmatched form, paramAdic
        // therefore becomes ";{DevolveStringQRCode=1};{RestricoesCarteirasDigitais=…}".
        paramAdic = paramAdic + ";{DevolveStringQRCode=1}";

        paramAdic = paramAdic + ";{RestricoesCarteirasDigitais=027100120015;027100040018;027100130019;027100950032;027101130049;027160110042;027160110043}";

        // Fiscal date and time come from two separate Date instances, formatted as eight and six
        // digits.
        String dataFiscal = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String horaFiscal = new SimpleDateFormat("HHmmss").format(new Date());
        // Operator text is the session user's number and name joined by " - ".
        String operador = SessaoPdv.getUsuario().getNumero() + " - " + SessaoPdv.getUsuario().getNome();

        int retornoDLL = 0;
        // Outside homologation the full fiscal data is sent. The homologation branch passes only
        // the function and value, with empty strings for every other argument.
        if (!SessaoPdv.getHomologacaoSiTef(fragment.getActivity())) {

            // The handler receives null as its third argument, plus the request code, the
            // installment count and the dialog created above.
            PagamentoSitefHandler pagamentoSitefHandler = new PagamentoSitefHandler(fragment, SessaoPdv.getInstance(), null, requisicao, pagamento.getParcelas(), fragment.getProgresso(), fragment.getActivity());

            LogUtil.logaSiTef("-------------------------------------------", "");
            LogUtil.logaSiTef("Função: IniciaFuncaoSiTefInterativo", "");
            LogUtil.logaSiTef("Parâmetro Funcao:      [" + funcao + "]", "");
            LogUtil.logaSiTef("Parâmetro Valor:       [" + pagtoM + "]", "");
            LogUtil.logaSiTef("Parâmetro CupomFiscal: [" + proximoId + "]", "");
            LogUtil.logaSiTef("Parâmetro DataFiscal:  [" + dataFiscal + "]", "");
            LogUtil.logaSiTef("Parâmetro HoraFiscal:  [" + horaFiscal + "]", "");
            LogUtil.logaSiTef("Parâmetro Operador:    [" + operador + "]", "");
            LogUtil.logaSiTef("Parâmetro ParamAdic:   [" + paramAdic + "]", "");

            // The return code is only written to the log. Results come back through the handler.
            retornoDLL =
                    CliSiTef.getInstance()
                            .startTransaction(pagamentoSitefHandler, funcao, pagtoM, proximoId.toString(), dataFiscal, horaFiscal, operador, paramAdic);

            LogUtil.logaSiTef("Retorno:   [" + retornoDLL + "]", "");
            LogUtil.logaSiTef("-------------------------------------------", "");
        } else {

            PagamentoSitefHomologacaoHandler pagamentoSitefHomologacaoHandler = new PagamentoSitefHomologacaoHandler(fragment.getProgresso(), fragment.getActivity());
            LogUtil.logaSiTef("-------------------------------------------", "");
            LogUtil.logaSiTef("Função: IniciaFuncaoSiTefInterativo", "");
            LogUtil.logaSiTef("Parâmetro Funcao:      [" + funcao + "]", "");
            LogUtil.logaSiTef("Parâmetro Valor:       []", "");
            LogUtil.logaSiTef("Parâmetro CupomFiscal: []", "");
            LogUtil.logaSiTef("Parâmetro DataFiscal:  []", "");
            LogUtil.logaSiTef("Parâmetro HoraFiscal:  []", "");
            LogUtil.logaSiTef("Parâmetro Operador:    []", "");
            LogUtil.logaSiTef("Parâmetro ParamAdic:   [" + paramAdic + "]", "");

            retornoDLL =
                    CliSiTef.getInstance()
                            .startTransaction(pagamentoSitefHomologacaoHandler, funcao, pagtoM, "", "", "", "", "");

            LogUtil.logaSiTef("Retorno:   [" + retornoDLL + "]", "");
            LogUtil.logaSiTef("-------------------------------------------", "");
        }

    }

    /**
     * Launches an external payment app by intent. The amount is sent as an int in cents, so
     * "12,50" becomes 1250. The request code doubles as the startActivityForResult code, so the
     * result reaches the activity's onActivityResult with that code.
     */
    public static void processaPagamentoVeroUp(PagamentoSitefI fragment, String valor, int requisicao) {

        fragment.setCodigoRequisicao(requisicao);

        // The parse runs outside the try, so a value with any non-digit character other than dot
        // or comma throws NumberFormatException to the caller.
        int valorVero = Integer.parseInt(valor.replace(".", "").replace(",", ""));

        try {
            Intent it = new Intent("br.com.execucao.PAGAR");
            it.putExtra("VALOR", valorVero);

            fragment.getActivity().startActivityForResult(it, requisicao);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Vero Mobile não instalado", Toast.LENGTH_LONG).show();
            System.out.println("Não foi localizado o Vero Mobile");
        }
    }

    /**
     * Cancels an earlier SiTef payment. It reuses a dialog that is already showing, otherwise it
     * creates and shows a non-cancelable one, then starts a transaction whose function code
     * depends on the payment form.
     */
    public static void processaCancelamentoSitef(PagamentoSitefI pagamentoSitefFragmento, Pagamento pagamento) {

        String pagtoM = converteValorProcessamentoSitef(pagamento.getValor());
        if (pagamentoSitefFragmento.getProgresso() == null || !pagamentoSitefFragmento.getProgresso().isShowing()) {
            pagamentoSitefFragmento.setProgresso(new ProgressDialog(pagamentoSitefFragmento.getActivity()));
            pagamentoSitefFragmento.getProgresso().setCancelable(false);
            pagamentoSitefFragmento.getProgresso().setIndeterminate(true);
            pagamentoSitefFragmento.getProgresso().setCancelable(false);
            pagamentoSitefFragmento.getProgresso().show();
        }

        CancelamentoSiTef cancelamentoSiTef = new CancelamentoSiTef();
        cancelamentoSiTef.setValor(pagtoM);
        // Keeps the first ten characters of the stored date and removes slashes, so a
        // ten-character value with two slashes becomes eight digits. A shorter string throws
        // StringIndexOutOfBoundsException.
        cancelamentoSiTef.setData(pagamento.getData().substring(0, 10).replace("/", ""));
        cancelamentoSiTef.setNroDoc(pagamento.getNroDoc());
        // The original transaction's details travel to the handler inside CancelamentoSiTef.
        cancelamentoSiTef.setDadosOperacao(pagamento.getInformacoesCancelamento());

        pagamentoSitefFragmento.getProgresso().setTitle("Cancelamento");
        pagamentoSitefFragmento.getProgresso().setMessage("Iniciando cancelamento");

        // Forms other than 2, 3, 4 and 17 leave the function at 0. Forms 2 and 4 share the same
        // code.
        int func = 0;

        // função de cancelamento do SiTef conforme a forma de pagamento
        if (pagamento.getCodigoFormaPagamento().intValue() == 3) {
            func = 210;
        } else if (pagamento.getCodigoFormaPagamento().intValue() == 2 || pagamento.getCodigoFormaPagamento().intValue() == 4) {
            func = 211;
        } else if (pagamento.getCodigoFormaPagamento().intValue() == 17) {
            func = 123;
        }

        // This handler constructor takes the cancellation data instead of a request code and
        // installment count.
        PagamentoSitefHandler pagamentoSitefHandler = new PagamentoSitefHandler(pagamentoSitefFragmento, SessaoPdv.getInstance(), cancelamentoSiTef, pagamentoSitefFragmento.getProgresso(), pagamentoSitefFragmento.getActivity());
        CliSiTef.getInstance().setActivity(pagamentoSitefFragmento.getActivity());
        // Fiscal arguments are empty strings, and the return code is not kept.
        CliSiTef.getInstance().startTransaction(pagamentoSitefHandler, func, pagtoM, "", "", "", "", "");

    }

    /**
     * Starts a SiTef administrative operation. A dialog already showing is relabelled and given a
     * Cancel button that aborts. Otherwise a new indeterminate, non-cancelable one is configured
     * the same way and shown.
     */
    public static void processaAdministrativaSitef(TefAdmFragmento fragment) {

        if (fragment.getProgresso() != null && fragment.getProgresso().isShowing()) {
            fragment.getProgresso().setTitle("TEF Adminstrativa");
            fragment.getProgresso().setMessage("Iniciando operação ");
            fragment.getProgresso().setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CliSiTef.getInstance().abortTransaction(-1);
                }
            });
            fragment.getProgresso().setCancelable(false);
            fragment.getProgresso().show();
        } else {
            fragment.setProgresso(new ProgressDialog(fragment.getActivity()));
            fragment.getProgresso().setCancelable(false);
            fragment.getProgresso().setIndeterminate(true);
            fragment.getProgresso().setTitle("TEF Adminstrativa");
            fragment.getProgresso().setMessage("Iniciando operação ");
            fragment.getProgresso().setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CliSiTef.getInstance().abortTransaction(-1);
                }
            });
            fragment.getProgresso().show();
        }

        SessaoPdv.getInstance();
        CliSiTef.getInstance().setActivity(fragment.getActivity());

        // The handler is built after the dialog, so it gets whichever dialog the branch above left
        // on the host.
        PagamentoSitefHandler pagamentoSitefHandler = new PagamentoSitefHandler(fragment, SessaoPdv.getInstance(), fragment.getProgresso(), fragment.getActivity());
        // 110: função administrativa do SiTef
        CliSiTef.getInstance().startTransaction(pagamentoSitefHandler, 110, "", "", "", "", "", "");

    }

    /**
     * Returns the first payment that still needs card handling, or null when none does, including
     * for an empty list. Because && binds tighter than ||, the test reads (card form with no
     * receipt and no status) or (status "PENDENTE"). So a pending payment of any form, such as
     * form 1, also matches.
     */
    public static Pagamento contemPagamentoCartao(List<Pagamento> pagamentos) {
        for (Pagamento pagamento : pagamentos) {
            if ((pagamento.getCodigoFormaPagamento().equals(3)
                    || pagamento.getCodigoFormaPagamento().equals(4)
                    || pagamento.getCodigoFormaPagamento().equals(7)
                    || pagamento.getCodigoFormaPagamento().equals(8)
                    || pagamento.getCodigoFormaPagamento().equals(17))
                    && (pagamento.getComprovante() == null && pagamento.getStatus() == null)
                    || (pagamento.getStatus() != null && pagamento.getStatus().equals("PENDENTE"))) {
                return pagamento;
            }
        }
        return null;
    }

    /**
     * Starts a standalone SiTef transaction from a text amount. A positive modalidade is used
     * directly as the function code, and zero or a negative value gives function 0.
     */
    public static void processaPagamentoAvulsoSiTef(final PagamentoSitefI pagamentoSitefFragmento, String valor, int modalidade, Pagamento pagamento) {

        // Dots and commas are removed, so "1.24" or "1,24" becomes "124".
        String pagtoM = converteValorStringProcessamentoSitef(valor);

        if (pagamentoSitefFragmento.getProgresso() != null && pagamentoSitefFragmento.getProgresso().isShowing()) {
            pagamentoSitefFragmento.getProgresso().dismiss();
        }
        // The dialog is first made cancelable and then set non-cancelable before show, so the
        // final state lets only the Cancel button close it.
        pagamentoSitefFragmento.setProgresso(new ProgressDialog(pagamentoSitefFragmento.getActivity(), R.style.ProgressoSiTef));
        pagamentoSitefFragmento.getProgresso().setCancelable(true);
        pagamentoSitefFragmento.getProgresso().setIndeterminate(true);
        pagamentoSitefFragmento.getProgresso().setTitle("Tef Transação valor :" + valor);
        pagamentoSitefFragmento.getProgresso().setMessage("Iniciando pagamento");
        // This Cancel button dismisses the dialog explicitly before asking CliSiTef to abort.
        pagamentoSitefFragmento.getProgresso().setButton(DialogInterface.BUTTON_NEGATIVE, "Cancela", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CliSiTef.getInstance().abortTransaction(-1);
            }
        });

        pagamentoSitefFragmento.getProgresso().setCancelable(false);
        pagamentoSitefFragmento.getProgresso().show();

        Button negativeButton = pagamentoSitefFragmento.getProgresso().getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(pagamentoSitefFragmento.getActivity().getResources().getColor(R.color.colorPrimary));
        TextView textoMensagem = (TextView) pagamentoSitefFragmento.getProgresso().findViewById(android.R.id.message);
        textoMensagem.setTextSize(pagamentoSitefFragmento.getActivity().getResources().getDimension(R.dimen.sp24));

        int retornoDLL = 0;
        String paramAdic = "";
        DatabaseRoom db = DatabaseRoom.getDatabase(pagamentoSitefFragmento.getActivity());
        Integer proximoId = db.pagamentoDAO().getProximoId();
        int funcao = 0;
        if (modalidade > 0) {
            funcao = modalidade;
        }


        CliSiTef.getInstance().setActivity(pagamentoSitefFragmento.getActivity());

        // paramAdic starts empty here, so unlike the payment method the string does not begin with
        // a semicolon.
        paramAdic += "{DevolveStringQRCode=1}";

        paramAdic += ";{RestricoesCarteirasDigitais=027100120015;027100040018;027100130019;027100950032;027101130049;027160110042;027160110043}";

        String dataFiscal = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String horaFiscal = new SimpleDateFormat("HHmmss").format(new Date());
        String operador = SessaoPdv.getUsuario().getNumero() + " - " + SessaoPdv.getUsuario().getNome();

        // No Pagamento is linked to the handler: it gets null plus 0 for both the request code and
        // the installment count.
        PagamentoSitefHandler pagamentoSitefHandler = new PagamentoSitefHandler(pagamentoSitefFragmento, SessaoPdv.getInstance(), null, 0, 0, pagamentoSitefFragmento.getProgresso(), pagamentoSitefFragmento.getActivity());

        LogUtil.logaSiTef("-------------------------------------------", "");
        LogUtil.logaSiTef("Função: IniciaFuncaoSiTefInterativo", "");
        LogUtil.logaSiTef("Parâmetro Funcao:      [" + funcao + "]", "");
        LogUtil.logaSiTef("Parâmetro Valor:       [" + pagtoM + "]", "");
        LogUtil.logaSiTef("Parâmetro CupomFiscal: [" + proximoId + "]", "");
        LogUtil.logaSiTef("Parâmetro DataFiscal:  [" + dataFiscal + "]", "");
        LogUtil.logaSiTef("Parâmetro HoraFiscal:  [" + horaFiscal + "]", "");
        LogUtil.logaSiTef("Parâmetro Operador:    [" + operador + "]", "");
        LogUtil.logaSiTef("Parâmetro ParamAdic:   [" + paramAdic + "]", "");

        retornoDLL =
                CliSiTef.getInstance()
                        .startTransaction(pagamentoSitefHandler, funcao, pagtoM, proximoId.toString(), dataFiscal, horaFiscal, operador, paramAdic);

        LogUtil.logaSiTef("Retorno:   [" + retornoDLL + "]", "");
        LogUtil.logaSiTef("-------------------------------------------", "");

        LogUtil.logaSiTef("Retorno:   [" + retornoDLL + "]", "");
        LogUtil.logaSiTef("-------------------------------------------", "");


    }

}
