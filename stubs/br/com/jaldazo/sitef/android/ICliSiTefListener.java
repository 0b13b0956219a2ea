package br.com.jaldazo.sitef.android;

/** Stand-in for the CliSiTef library's listener (no registry serves it): the transaction dialogue callbacks. */
public interface ICliSiTefListener {

    /** Asks for (or shows) the item in CliSiTef.getBuffer(); answered with continueTransaction or abortTransaction. */
    void onData(int stage, int command, int fieldId, int minLength, int maxLength, byte[] input);

    /** Stage 1 ends the transaction (0 approved, negative refused or cancelled); stage 2 follows finishTransaction. */
    void onTransactionResult(int stage, int resultCode);
}
