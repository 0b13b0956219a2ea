package br.com.mellero.base.fragmentos;

/**
 * A paired Bluetooth device as listed for printer selection.
 */
public class DispositivoPareado {

    private String nome;
    private String mac;

    /**
     * Values are set only here; there are no setters.
     */
    public DispositivoPareado(String nome, String mac) {
        this.nome = nome;
        this.mac = mac;
    }

    public String getNome() {
        return nome;
    }

    public String getMac() {
        return mac;
    }
}
