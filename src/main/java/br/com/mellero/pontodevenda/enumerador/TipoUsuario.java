/*
 * User levels, each with a one-letter code and a display description; getTipoUsuario maps a code
 * back to its level.
 */
package br.com.mellero.pontodevenda.enumerador;

public enum TipoUsuario {
    BASICO("B", "Básico"),
    INTERMEDIARIO("I", "Intermediário"),
    AVANCADO("A", "Avançado");


    private String codigo;
    private String descricao;

    TipoUsuario(String codigo, String descricao){
        this.codigo = codigo;
        this.descricao = descricao;
    }

    /**
     * The match is exact and case-sensitive: "I" gives INTERMEDIARIO, while "i" or any unknown
     * code returns null, and a null code throws NullPointerException.
     */
    public static TipoUsuario getTipoUsuario(String tipo){
        if(tipo.equals(TipoUsuario.BASICO.codigo)) {
            return BASICO;
        } else

        if(tipo.equals(TipoUsuario.INTERMEDIARIO.codigo)){
            return INTERMEDIARIO;
        } else

        if(tipo.equals(TipoUsuario.AVANCADO.codigo)){
            return AVANCADO;
        }

        return null;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }


}
