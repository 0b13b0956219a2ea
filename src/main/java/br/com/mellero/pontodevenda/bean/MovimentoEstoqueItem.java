/*
 * Holds one line of a stock movement: the owning movement id, the product id, an optional loaded
 * Produto, the quantity, and unit and total cost and price. Accessors only store and return
 * values. No total is derived from quantity times unit value here, so totalCusto and totalPreco
 * are only as current as their last explicit set. The @Bindable marks expose the money fields to
 * data binding, but no setter raises a property-change notification.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;

import br.com.mellero.base.bean.AbstractBean;

public class MovimentoEstoqueItem extends AbstractBean {

    private Integer id;
    private Integer idMovimentoEstoque;
    private Integer idProduto;

    private Double quantidade;

    @Bindable
    private Double custo;
    @Bindable
    private Double preco;
    @Bindable
    private Double totalCusto;
    private Double totalPreco;

    /**
     * Held alongside idProduto; nothing here keeps the object and the id in step.
     */
    private Produto produto;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdMovimentoEstoque() {
        return idMovimentoEstoque;
    }

    public void setIdMovimentoEstoque(Integer idMovimentoEstoque) {
        this.idMovimentoEstoque = idMovimentoEstoque;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    @Bindable
    public Double getCusto() {
        return custo;
    }

    @Bindable
    public void setCusto(Double custo) {
        this.custo = custo;
    }

    @Bindable
    public Double getPreco() {
        return preco;
    }

    @Bindable
    public void setPreco(Double preco) {
        this.preco = preco;
    }

    @Bindable
    public Double getTotalCusto() {
        return totalCusto;
    }

    @Bindable
    public void setTotalCusto(Double totalCusto) {
        this.totalCusto = totalCusto;
    }

    @Bindable
    public Double getTotalPreco() {
        return totalPreco;
    }

    @Bindable
    public void setTotalPreco(Double totalPreco) {
        this.totalPreco = totalPreco;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    @Override
    public Integer getIdentificador() {
        return this.getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
