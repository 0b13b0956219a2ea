package br.com.jaldazo.sitef.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;

/**
 * Stand-in for the CliSiTef library (no registry serves it). No pin pad and no SiTef host: the
 * transaction dialogue runs from a script on the main thread, through the listener's onData
 * (command, field id, getBuffer()) and onTransactionResult.
 * Rule: an amount whose cents end in 99 (for example "1099") is refused (-40); any other is approved.
 * A sale shows card and processing status, then on approval sends fields 952 (authorisation),
 * 951 (brand), 156 (acquirer), 950 (acquirer CNPJ), 134 (NSU) and the receipts 121 (customer) and
 * 122 (store, with "Host: <NSU>"), and ends with stage 1 result 0; finishTransaction then gives
 * stage 2 result 0. Cancellations (functions 123 and 200 or more) first ask fields 146 (amount),
 * 515 (date) and 516 (document); function 110 offers a communication test and a reprint of the
 * receipts of the last approval (of any instance).
 * abortTransaction ends the transaction with -2; a transaction before configure ends with -1.
 */
public class CliSiTef {

    private static final int SEM_CAMPO = -1;
    private static CliSiTef instancia;

    private final Handler ui = new Handler(Looper.getMainLooper());
    private final LinkedList<Object[]> passos = new LinkedList<>();
    private final Random aleatorio = new Random();
    private Activity activity;
    private Handler messageHandler;
    private boolean configurado;
    private ICliSiTefListener listener;
    private Object[] passoAtual;
    private String buffer = "";
    private long valor;
    private int funcao;
    private boolean decidido;
    private boolean aguardandoConfirmacao;
    /** Kept across instances: the app builds one at each configuration. */
    private static String[] ultimosComprovantes;

    public CliSiTef(Context context) {
        instancia = this;
    }

    public static CliSiTef getInstance() {
        if (instancia == null) {
            instancia = new CliSiTef(null);
        }
        return instancia;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMessageHandler(Handler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Keeps nothing but the fact; the server given is never contacted. */
    public int configure(String enderecoSiTef, String codigoLoja, String numeroTerminal, String paramAdic) {
        configurado = true;
        return 0;
    }

    public int loadTranslationFile(String arquivo) {
        return 0;
    }

    public String getBuffer() {
        return buffer;
    }

    /** valor holds the amount in cents, digits only ("124" is 1,24); other characters are ignored. */
    public int startTransaction(ICliSiTefListener listener, int funcao, String valor, String cupomFiscal,
                                String dataFiscal, String horaFiscal, String operador, String paramAdic) {
        this.listener = listener;
        this.funcao = funcao;
        this.valor = centavos(valor);
        passos.clear();
        decidido = false;
        aguardandoConfirmacao = false;
        if (!configurado) {
            resultado(1, -1);
            return -1;
        }
        if (funcao == 110) {
            passo(4, SEM_CAMPO, "Menu administrativo");
            passo(21, SEM_CAMPO, "Teste de comunicacao;Reimpressao do ultimo comprovante");
            decidido = true;
        } else if (funcao == 123 || funcao >= 200) {
            passo(30, 146, "Forneca o valor da transacao a ser cancelada");
            passo(30, 515, "Forneca a data da transacao (DDMMAAAA)");
            passo(30, 516, "Forneca o numero do documento a ser cancelado");
        } else {
            passo(3, SEM_CAMPO, "Insira, passe ou aproxime o cartao");
        }
        proximo();
        return 0;
    }

    /** Answers the item last sent by onData and goes on to the next. */
    public int continueTransaction(String dados) {
        if (passoAtual == null) {
            return -1;
        }
        int comando = (Integer) passoAtual[0], campo = (Integer) passoAtual[1];
        if (campo == 146 && dados != null && !dados.isEmpty()) {
            valor = centavos(dados);
        } else if (comando == 21 && funcao == 110) {
            if (dados != null && dados.startsWith("Reimpressao") && ultimosComprovantes != null) {
                passo(0, 121, ultimosComprovantes[0]);
                passo(0, 122, ultimosComprovantes[1]);
            } else if (dados != null && dados.startsWith("Reimpressao")) {
                passo(22, SEM_CAMPO, "Nao ha comprovante para reimprimir");
            } else {
                passo(22, SEM_CAMPO, "Teste de comunicacao OK");
            }
        }
        proximo();
        return 0;
    }

    /** Ends the running transaction as cancelled by the operator (-2); answers -1 when none is running. */
    public int abortTransaction(int continua) {
        if (passoAtual == null && passos.isEmpty()) {
            return -1;
        }
        passos.clear();
        resultado(1, -2);
        return 0;
    }

    /** Confirms (1) or undoes (0) the approved transaction; either way stage 2 ends with 0. */
    public int finishTransaction(int confirma) {
        if (!aguardandoConfirmacao) {
            return -1;
        }
        aguardandoConfirmacao = false;
        ui.postDelayed(() -> listener.onTransactionResult(2, 0), 300);
        return 0;
    }

    private void passo(int comando, int campo, String texto) {
        passos.add(new Object[]{comando, campo, texto});
    }

    private void proximo() {
        if (passos.isEmpty() && !decidido) {
            decidido = true;
            passo(3, SEM_CAMPO, "Processando...");
            if (valor % 100 != 99) {
                aprova();
            }
        }
        if (passos.isEmpty()) {
            resultado(1, valor % 100 == 99 ? -40 : 0);
            return;
        }
        final Object[] passo = passos.removeFirst();
        passoAtual = passo;
        ui.postDelayed(() -> {
            if (passoAtual != passo) {
                return;
            }
            buffer = (String) passo[2];
            listener.onData(1, (Integer) passo[0], (Integer) passo[1], 0, 512, new byte[0]);
        }, 300);
    }

    private void aprova() {
        String nsu = String.valueOf(100000 + aleatorio.nextInt(900000));
        String autorizacao = String.valueOf(100000 + aleatorio.nextInt(900000));
        String operacao = funcao == 123 || funcao >= 200 ? "CANCELAMENTO" : "VENDA";
        String texto = operacao + " - TESTE\nVALOR: "
                + NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(BigDecimal.valueOf(valor, 2)).replace('\u00A0', ' ')
                + "\n" + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date())
                + "\nNSU Host: " + nsu + "\nAUT: " + autorizacao + "\n";
        ultimosComprovantes = new String[]{texto + "via cliente", texto + "via estabelecimento"};
        passo(0, 952, autorizacao);
        passo(0, 951, "TESTE");
        passo(0, 156, "ADQUIRENTE TESTE");
        passo(0, 950, "00000000000000");
        passo(0, 134, nsu);
        passo(0, 121, ultimosComprovantes[0]);
        passo(0, 122, ultimosComprovantes[1]);
    }

    private void resultado(final int estagio, final int codigo) {
        passoAtual = null;
        aguardandoConfirmacao = estagio == 1 && codigo == 0;
        final ICliSiTefListener destino = listener;
        ui.postDelayed(() -> destino.onTransactionResult(estagio, codigo), 300);
    }

    private static long centavos(String valor) {
        String digitos = valor == null ? "" : valor.replaceAll("\\D", "");
        return digitos.isEmpty() ? 0 : Long.parseLong(digitos);
    }
}
