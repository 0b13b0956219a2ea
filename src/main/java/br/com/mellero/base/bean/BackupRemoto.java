/*
 * Plain holder for one remote backup entry: an epoch, a description, a device code and a server
 * path. It has only getters and setters and does no checks.
 */
package br.com.mellero.base.bean;

public class BackupRemoto {

    /**
     * A primitive long, so an unset epoch reads as 0 rather than null.
     */
    private long epoch;
    private String descricao;
    private String codigoDispositivo;
    private String caminhoServidor;

    public long getEpoch() {
        return epoch;
    }

    public void setEpoch(long epoch) {
        this.epoch = epoch;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigoDispositivo() {
        return codigoDispositivo;
    }

    public void setCodigoDispositivo(String codigoDispositivo) {
        this.codigoDispositivo = codigoDispositivo;
    }

    public String getCaminhoServidor() {
        return caminhoServidor;
    }

    public void setCaminhoServidor(String caminhoServidor) {
        this.caminhoServidor = caminhoServidor;
    }
}
