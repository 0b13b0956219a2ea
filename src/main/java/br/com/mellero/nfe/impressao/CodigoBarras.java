package br.com.mellero.nfe.impressao;

/**
 * A bar code block in the list of elements of a printed page: the key it encodes.
 */
public class CodigoBarras {

    /**
     * Stored exactly as passed, with no check for null, length or digits.
     */
    private String chave;

    public CodigoBarras(String chave) {
        this.chave = chave;
    }

    public String getChave() {
        return chave;
    }
}
