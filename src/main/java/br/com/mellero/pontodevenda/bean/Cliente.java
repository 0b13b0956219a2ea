package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

/**
 * Customer picked for a sale: code, name and CPF/CNPJ go into the Orcamento.
 */
public class Cliente extends AbstractBean {

    /**
     * This class has no setters, so these fields never change after the object is built.
     */
    private Integer codigo;

    private String nome;

    private String cadastroGeralContribuinte;

    public Integer getCodigo() {
        return codigo;
    }

    public String getNome() {
        return nome;
    }

    public String getCadastroGeralContribuinte() {
        return cadastroGeralContribuinte;
    }

    @Override
    public Integer getIdentificador() {
        // Null when codigo is not set.
        return getCodigo();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
