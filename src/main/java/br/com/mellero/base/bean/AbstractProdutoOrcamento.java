/*
 * Abstract contract for one item of an orcamento: read-only quantidade and precoUnitario, plus
 * Double getters and setters for totalProduto, the percentage and value discounts, valorLiquido
 * and descontoRateioUnitario. The setters take boxed Doubles, so null is a possible value unless
 * an implementation rejects it.
 */
package br.com.mellero.base.bean;

public abstract class AbstractProdutoOrcamento extends AbstractBean {


    abstract public Double getQuantidade();

    abstract public Double getPrecoUnitario();

    abstract public Double getTotalProduto();

    abstract public Double getPercentualDesconto();

    abstract public Double getDescontoProduto();

    abstract public void setTotalProduto(Double TotalProduto);

    abstract public void setPercentualDesconto(Double PercentualDesconto);

    abstract public void setDescontoProduto(Double DescontoProduto);

    abstract public Double getValorLiquido();

    abstract public void setValorLiquido(Double valorLiquido);

    abstract public Double getDescontoRateioUnitario();

    abstract public void setDescontoRateioUnitario(Double descontoRateioUnitario);



}
