/*
 * Holds sixteen int codes, numbered 1 through 16 with no gaps or repeats, as compile-time
 * constants that callers compare by value.
 */
package br.com.mellero.base.util;

public class CodigoRequisicao {
    /**
     * Each value must stay unique, or two kinds of request would get the same code.
     */
    public static final int REALIZAR_PAGAMENTO_NFCE = 1;
    public static final int REALIZAR_PAGAMENTO_COMPROVANTE = 2;
    public static final int REALIZAR_PAGAMENTO_SEM_RECIBO = 3;
    public static final int INFORMAR_NECESSIDADE_PERMISSAO = 4;
    public static final int ESCOLHER_IMAGEM_WHITE_LABEL = 5;
    public static final int ESCOLHER_CERTIFICADO_DIGITAL = 6;
    public static final int ALTERAR_APLICATIVO_SMS_PADRAO = 7;
    /**
     * From here the payment codes repeat the NFCE, COMPROVANTE, SEM_RECIBO order in blocks of
     * three per suffix. Each block takes the next three unused numbers, so a new block would start
     * at 17.
     */
    public static final int REALIZAR_PAGAMENTO_NFCE_REDE = 8;
    public static final int REALIZAR_PAGAMENTO_COMPROVANTE_REDE = 9;
    public static final int REALIZAR_PAGAMENTO_SEM_RECIBO_REDE = 10;
    public static final int REALIZAR_PAGAMENTO_NFCE_VERO = 11;
    public static final int REALIZAR_PAGAMENTO_COMPROVANTE_VERO = 12;
    public static final int REALIZAR_PAGAMENTO_SEM_RECIBO_VERO = 13;
    public static final int REALIZAR_PAGAMENTO_NFCE_SITEF = 14;
    public static final int REALIZAR_PAGAMENTO_COMPROVANTE_SITEF = 15;
    public static final int REALIZAR_PAGAMENTO_SEM_RECIBO_SITEF = 16;
}
