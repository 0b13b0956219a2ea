/*
 * Room entity for table CONFIG_CONEX holding one connection setup: internal and external
 * connection names and hosts, a port, a user, a password and a printer MAC, each mapped to an
 * explicit column name. The id is the primary key and is never generated by Room, so the caller
 * supplies it. An editando ObservableBoolean rides along outside the table, and the bean always
 * reports itself as enabled.
 */
package br.com.mellero.base.bean;

import androidx.databinding.ObservableBoolean;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import br.com.mellero.base.annotation.ChavePrimaria;

@Entity(tableName = "CONFIG_CONEX")
public class ConfiguracaoConexao extends AbstractBean {

    @Ignore
    private ObservableBoolean editando = new ObservableBoolean(false);

    public ObservableBoolean getEditando() {
        return editando;
    }

    public void setEditando(ObservableBoolean editando) {
        this.editando = editando;
    }

    /**
     * With autoGenerate = false Room assigns no id, so one must be set before insert, and a second
     * row with the same id collides on the primary key.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = false)
    private Integer id;
    @ColumnInfo(name = "N_CONEX_INT")
    private String nomeConexaoInterna;
    @ColumnInfo(name = "HOSTNAME_IP_CONEX_INT")
    private String hostnameInterno;
    @ColumnInfo(name = "N_CONEX_EXT")
    private String nomeConexaoExterna;
    @ColumnInfo(name = "HOSTNAME_IP_CONEX_EXT")
    private String hostnameExterno;
    /**
     * Stored as text, so any numeric range check must happen where the port is used.
     */
    @ColumnInfo(name = "PORTA")
    private String porta;
    @ColumnInfo(name = "USUARIO_CONEX")
    private String usuario;
    @ColumnInfo(name = "SENHA")
    private String senha;
    /**
     * Kept in this table next to the connection data; this class does not check its format.
     */
    @ColumnInfo(name = "MAC_IMPRESSORA")
    private String macImpressora;

    /**
     * Delegates to getId, so identity follows the primary key and is null until an id is set.
     */
    @Override
    public Integer getIdentificador() {
        return getId();
    }

    /**
     * Always true; a connection setup cannot be marked disabled through this flag.
     */
    @Override
    public Boolean isHabilitado() {
        return true;
    }

    @ChavePrimaria
    public Integer getId() {
        return id;
    }

    /**
     * No check here; a null id reaches Room as is.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getNomeConexaoInterna() {
        return nomeConexaoInterna;
    }

    public void setNomeConexaoInterna(String nomeConexaoInterna) {
        this.nomeConexaoInterna = nomeConexaoInterna;
    }

    public String getHostnameInterno() {
        return hostnameInterno;
    }

    public void setHostnameInterno(String hostnameInterno) {
        this.hostnameInterno = hostnameInterno;
    }

    public String getNomeConexaoExterna() {
        return nomeConexaoExterna;
    }

    public void setNomeConexaoExterna(String nomeConexaoExterna) {
        this.nomeConexaoExterna = nomeConexaoExterna;
    }

    public String getHostnameExterno() {
        return hostnameExterno;
    }

    public void setHostnameExterno(String hostnameExterno) {
        this.hostnameExterno = hostnameExterno;
    }

    public String getPorta() {
        return porta;
    }

    public void setPorta(String porta) {
        this.porta = porta;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getMacImpressora() {
        return macImpressora;
    }

    public void setMacImpressora(String macImpressora) {
        this.macImpressora = macImpressora;
    }

}
