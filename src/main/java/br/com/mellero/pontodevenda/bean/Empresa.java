/*
 * Company record with legal and trade names, tax registrations, address, idCsc and csc, a stored
 * certificate with its password and validity, and the integers crt and utilizarPisCofins. It also
 * acts as a Local, answering city and state from its own municipality-name and uf fields, and it
 * uses codigo as its identifier. Each field is nullable and changes only through its setter.
 * Nothing is validated or derived apart from those three delegating methods.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.base.bean.Local;

public class Empresa extends AbstractBean implements Local {

    private Integer codigo;

    private String razaoSocial;

    private String nomeFantasia;

    private String cnpj;

    private String ie;

    private String endereco;

    private String bairro;

    /**
     * The Integer municipality code and the municipality name are kept apart, and nothing checks
     * that they match.
     */
    private Integer codigoMunicipio;

    private String nomeMunicipio;

    private String uf;

    private String cep;

    private String telefone;

    private String logo;

    private String numeroEndereco;

    private String complementoEndereco;

    private Integer idCsc;

    private String csc;

    /**
     * The setter stores the array it receives and the getter returns that same array, so changing
     * the returned bytes changes what this bean holds.
     */
    private byte[] certificado;

    private String senhaCertificado;

    /**
     * The validity is kept as text; nothing here parses it or compares it with the current time.
     */
    private String validadeCertificado;

    /**
     * crt and utilizarPisCofins are nullable Integers, so callers must check them for null before
     * unboxing them to int.
     */
    private Integer crt;

    private Integer utilizarPisCofins;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public Integer getCodigoMunicipio() {
        return codigoMunicipio;
    }

    public void setCodigoMunicipio(Integer codigoMunicipio) {
        this.codigoMunicipio = codigoMunicipio;
    }

    public String getNomeMunicipio() {
        return nomeMunicipio;
    }

    public void setNomeMunicipio(String nomeMunicipio) {
        this.nomeMunicipio = nomeMunicipio;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNumeroEndereco() {
        return numeroEndereco;
    }

    public void setNumeroEndereco(String numeroEndereco) {
        this.numeroEndereco = numeroEndereco;
    }

    public String getComplementoEndereco() {
        return complementoEndereco;
    }

    public void setComplementoEndereco(String complementoEndereco) {
        this.complementoEndereco = complementoEndereco;
    }

    public Integer getIdCsc() {
        return idCsc;
    }

    public void setIdCsc(Integer idCsc) {
        this.idCsc = idCsc;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public byte[] getCertificado() {
        return certificado;
    }

    public void setCertificado(byte[] certificado) {
        this.certificado = certificado;
    }

    public String getSenhaCertificado() {
        return senhaCertificado;
    }

    public void setSenhaCertificado(String senhaCertificado) {
        this.senhaCertificado = senhaCertificado;
    }

    public String getValidadeCertificado() {
        return validadeCertificado;
    }

    public void setValidadeCertificado(String validadeCertificado) {
        this.validadeCertificado = validadeCertificado;
    }

    public Integer getCrt() {
        return crt;
    }

    public void setCrt(Integer crt) {
        this.crt = crt;
    }

    public Integer getUtilizarPisCofins() {
        return utilizarPisCofins;
    }

    public void setUtilizarPisCofins(Integer utilizarPisCofins) {
        this.utilizarPisCofins = utilizarPisCofins;
    }

    @Override
    public String getNomeCidade() {
        // The Local city name is the municipality name, so setNomeMunicipio changes both getters
        // at once.
        return getNomeMunicipio();
    }

    @Override
    public String getSiglaUf() {
        // The Local state acronym delegates to uf in the same way.
        return getUf();
    }

    @Override
    public Integer getIdentificador() {
        // Returns null while codigo is unset.
        return getCodigo();
    }

    @Override
    public Boolean isHabilitado() {
        // Returns true regardless of any field.
        return true;
    }
}
