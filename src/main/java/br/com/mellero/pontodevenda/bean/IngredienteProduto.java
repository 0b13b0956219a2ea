/*
 * Link between an ingredient and a product, with its own id filled in separately after
 * construction.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class IngredienteProduto extends AbstractBean {

    private Integer id;

    private Integer idIngrediente;

    private Integer idProduto;

    /**
     * Takes the ingredient first and the product second; id is not set here and stays null until
     * setId.
     */
    public IngredienteProduto(Integer idIngrediente, Integer idProduto) {
        this.idIngrediente = idIngrediente;
        this.idProduto = idProduto;
    }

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

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    @Override
    public Integer getIdentificador() {
        // Returns the link's own id, not either linked id, so a newly built link has a null
        // identifier.
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
