/*
 * Stock movement direction: entry is code 1, exit is code 2, and toString gives the display name.
 */
package br.com.mellero.pontodevenda.enumerador;

public enum TipoMovimentoEstoque {
    ENTRADA(1, "Entrada"),
    SAIDA(2, "Saída");


    private Integer codigo;
    private String nome;

    TipoMovimentoEstoque(Integer codigo, String nome){
        this.codigo = codigo;
        this.nome = nome;
    }

    public static TipoMovimentoEstoque getTipoMovimentoEstoque(Integer tipo){
        // Any code other than 1 gives SAIDA, so 2, 0 and 99 all map to exit; a null code throws
        // NullPointerException.
        return tipo.equals(1) ? ENTRADA : SAIDA;
    }

    public  Integer getCodigo() {
        return codigo;
    }

    @Override
    public String toString() {
        return nome;
    }
}
