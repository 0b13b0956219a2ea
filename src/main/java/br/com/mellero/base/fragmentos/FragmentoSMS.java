/*
 * Extends the form-fragment base with one string, numeroCompartilhamento, set and read through
 * plain accessors.
 */
package br.com.mellero.base.fragmentos;

public abstract class FragmentoSMS extends FragmentoAbstratoRetorno{

    private String numeroCompartilhamento;

    public String getNumeroCompartilhamento() {
        return numeroCompartilhamento;
    }

    public void setNumeroCompartilhamento(String numero) {
        this.numeroCompartilhamento = numero;
    }
}
