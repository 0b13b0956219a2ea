package br.com.mellero.pontodevenda.bean;

/**
 * Value typed in DialogFragmento, sent back with the "tipo" that says what was asked.
 */
public class DadosDialog {

    /**
     * DadosDialog is not an AbstractBean and has no identifier.
     */
    private String tipo;

    /**
     * Kept as typed text; the receiver parses it according to tipo.
     */
    private String valor;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
