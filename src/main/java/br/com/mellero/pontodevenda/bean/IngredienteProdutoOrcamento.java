/*
 * Links idIngrediente to idProdutoOrcamento and carries its own id. It reports a null identifier
 * to the base class and always counts as enabled. It has no behavior beyond the accessors.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class IngredienteProdutoOrcamento extends AbstractBean {

    private Integer id;
    private Integer idIngrediente;
    private Integer idProdutoOrcamento;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdIngrediente() {
        return idIngrediente;
    }

    public void setIdIngrediente(Integer idIngrediente) {
        this.idIngrediente = idIngrediente;
    }

    public Integer getIdProdutoOrcamento() {
        return idProdutoOrcamento;
    }

    public void setIdProdutoOrcamento(Integer idProdutoOrcamento) {
        this.idProdutoOrcamento = idProdutoOrcamento;
    }

    @Override
    public Integer getIdentificador() {
        return null;
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }

}
