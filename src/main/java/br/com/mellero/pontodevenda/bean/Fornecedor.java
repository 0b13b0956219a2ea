/*
 * Supplier record with names, a person-type field, a registration number, contacts, address,
 * dates, a status and a byte comment, plus an observable editing flag for the screen. Apart from
 * id and the comment bytes, all data fields are nullable strings, set one by one through setters
 * with no checks. The id is returned as the identifier.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.bean.AbstractBean;

public class Fornecedor extends AbstractBean {

    private Integer id;

    private String nomeFornecedor;

    private String nomeFantasia;

    /**
     * pessoaFisica is a String, not a boolean, and this class gives it no fixed set of values.
     */
    private String pessoaFisica;

    /**
     * The registration number is kept as typed text; no format or check digit is enforced here.
     */
    private String cadastroGeral;

    private String email;

    private String telefone;

    private String telefone2;

    private String celular;

    private String contato;

    private String endereco;

    private String bairro;

    /**
     * The city is kept by name; unlike Empresa, this class does not implement Local.
     */
    private String cidade;

    private String uf;

    private String cep;

    /**
     * Both dates are kept as text; nothing here parses, orders or compares them.
     */
    private String dataCadastro;

    private String dataUltimaCompra;

    /**
     * situacao is free text here and does not affect isHabilitado, which returns true whatever it
     * holds.
     */
    private String situacao;

    /**
     * The array is stored and returned by reference, so edits made through either accessor reach
     * this bean.
     */
    private byte[] comentario;

    /**
     * ibge is a String here, whereas Empresa keeps its municipality code as an Integer.
     */
    private String ibge;

    private String numeroEndereco;

    private String complementoEndereco;

    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNomeFornecedor() {
        return nomeFornecedor;
    }

    public void setNomeFornecedor(String nomeFornecedor) {
        this.nomeFornecedor = nomeFornecedor;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    public String getPessoaFisica() {
        return pessoaFisica;
    }

    public void setPessoaFisica(String pessoaFisica) {
        this.pessoaFisica = pessoaFisica;
    }

    public String getCadastroGeral() {
        return cadastroGeral;
    }

    public void setCadastroGeral(String cadastroGeral) {
        this.cadastroGeral = cadastroGeral;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getTelefone2() {
        return telefone2;
    }

    public void setTelefone2(String telefone2) {
        this.telefone2 = telefone2;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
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

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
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

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getDataUltimaCompra() {
        return dataUltimaCompra;
    }

    public void setDataUltimaCompra(String dataUltimaCompra) {
        this.dataUltimaCompra = dataUltimaCompra;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public byte[] getComentario() {
        return comentario;
    }

    public void setComentario(byte[] comentario) {
        this.comentario = comentario;
    }

    public String getIbge() {
        return ibge;
    }

    public void setIbge(String ibge) {
        this.ibge = ibge;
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

    public ObservableBoolean getEditando() {
        return editando;
    }

    @Override
    public Integer getIdentificador() {
        // Returns null until setId is called.
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
