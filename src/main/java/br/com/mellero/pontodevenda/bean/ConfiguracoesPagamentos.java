/*
 * Holds one set of payment settings as a data-binding bean. Integer flags pick which payment
 * integrations are in use, alongside an address, a pinpad MAC and type, store and terminal codes,
 * receipt-printing switches and a certification switch. Each field has a plain getter/setter pair
 * with no validation and no change notification, so a setter only replaces the stored value. The
 * editando ObservableBoolean lets a bound view watch whether the settings are being edited. The
 * base-class identifier and enabled hooks both return null here.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.bean.AbstractBean;

public class ConfiguracoesPagamentos extends AbstractBean {

    private Integer id;

    /**
     * Observers registered on this instance are not carried over when setEditando swaps in a
     * different ObservableBoolean object.
     */
    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    /**
     * The four utiliza* flags default to 0 rather than null, so reading them as int on a fresh
     * object does not throw. tipoPinpad, the two receipt flags and homologacaoSitefHabilitada
     * start as null instead.
     */
    @Bindable
    private Integer utilizaTef = 0;

    @Bindable
    private Integer utilizaSitef = 0;

    @Bindable
    private Integer utilizaVero = 0;

    @Bindable
    private Integer utilizaRede = 0;

    /**
     * Text settings start as empty strings, not null, so they can be shown or concatenated without
     * a null check.
     */
    private String enderecoSitef = "";

    private String macPinpad = "";

    private Integer tipoPinpad;

    //String com o código da loja
    private String codigoLoja = "";

    //String com o código do terminal
    private String codigoTerminal = "";

    private Integer imprimirComprovanteEstaelecimento;

    private Integer imprimirComprovanteCliente;

    private Integer homologacaoSitefHabilitada;

    /**
     * The capitalized name is kept as is. Its setter assigns it without "this.", which works only
     * because the parameter is spelled in lower case.
     */
    private Integer TipoComunicacaoExterna = 0;

    public ObservableBoolean getEditando() {
        return editando;
    }

    public void setEditando(ObservableBoolean editando) {
        this.editando = editando;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUtilizaTef() {
        return utilizaTef;
    }

    public void setUtilizaTef(Integer utilizaTef) {
        this.utilizaTef = utilizaTef;
    }

    public Integer getUtilizaSitef() {
        return utilizaSitef;
    }

    public void setUtilizaSitef(Integer utilizaSitef) {
        this.utilizaSitef = utilizaSitef;
    }

    public Integer getUtilizaVero() {
        return utilizaVero;
    }

    public void setUtilizaVero(Integer utilizaVero) {
        this.utilizaVero = utilizaVero;
    }

    public String getEnderecoSitef() {
        return enderecoSitef;
    }

    public void setEnderecoSitef(String enderecoSitef) {
        this.enderecoSitef = enderecoSitef;
    }

    public String getMacPinpad() {
        return macPinpad;
    }

    public void setMacPinpad(String macPinpad) {
        this.macPinpad = macPinpad;
    }

    public String getCodigoLoja() {
        return codigoLoja;
    }

    public void setCodigoLoja(String codigoLoja) {
        this.codigoLoja = codigoLoja;
    }

    public String getCodigoTerminal() {
        return codigoTerminal;
    }

    public void setCodigoTerminal(String codigoTerminal) {
        this.codigoTerminal = codigoTerminal;
    }

    /**
     * Returns null: this bean gives the base class no identifier and no enabled state.
     */
    @Override
    public Integer getIdentificador() {
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        return null;
    }

    public Integer getUtilizaRede() {
        return utilizaRede;
    }

    public void setUtilizaRede(Integer utilizaRede) {
        this.utilizaRede = utilizaRede;
    }

    public Integer getTipoPinpad() {
        return tipoPinpad;
    }

    public void setTipoPinpad(Integer tipoPinpad) {
        this.tipoPinpad = tipoPinpad;
    }

    public Integer getImprimirComprovanteEstaelecimento() {
        return imprimirComprovanteEstaelecimento;
    }

    public void setImprimirComprovanteEstaelecimento(Integer imprimirComprovanteEstaelecimento) {
        this.imprimirComprovanteEstaelecimento = imprimirComprovanteEstaelecimento;
    }

    public Integer getImprimirComprovanteCliente() {
        return imprimirComprovanteCliente;
    }

    public void setImprimirComprovanteCliente(Integer imprimirComprovanteCliente) {
        this.imprimirComprovanteCliente = imprimirComprovanteCliente;
    }

    public Integer getHomologacaoSitefHabilitada() {
        return homologacaoSitefHabilitada;
    }

    public void setHomologacaoSitefHabilitada(Integer homologacaoSitefHabilitada) {
        this.homologacaoSitefHabilitada = homologacaoSitefHabilitada;
    }

    public Integer getTipoComunicacaoExterna() {
        return TipoComunicacaoExterna;
    }

    public void setTipoComunicacaoExterna(Integer tipoComunicacaoExterna) {
        TipoComunicacaoExterna = tipoComunicacaoExterna;
    }
}
