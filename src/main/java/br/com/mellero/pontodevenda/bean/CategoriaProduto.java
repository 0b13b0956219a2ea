/*
 * Immutable link between a category and a product, both primitive ints fixed at construction.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class CategoriaProduto extends AbstractBean {

    private int idProduto;

    private int idCategoria;

    /**
     * Takes the category first and the product second.
     */
    public CategoriaProduto(int idCategoria, int idProduto) {
        this.idCategoria = idCategoria;
        this.idProduto = idProduto;
    }

    public int getIdProduto() {
        return idProduto;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    @Override
    public Integer getIdentificador() {
        // Only the category id is returned, so links from one category to different products share
        // the same identifier.
        return getIdCategoria();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
