package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

/**
 * Customer picked for a sale: code, name and CPF/CNPJ go into the Orcamento.
 */
public class Cliente extends AbstractBean {

    private Integer codigo;

    private String nome;

    private String cadastroGeralContribuinte;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCadastroGeralContribuinte() {
        return cadastroGeralContribuinte;
    }

    public void setCadastroGeralContribuinte(String cadastroGeralContribuinte) {
        this.cadastroGeralContribuinte = cadastroGeralContribuinte;
    }

    @Override
    public Integer getIdentificador() {
        return getCodigo();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
