/*
 * Abstract contract for an orcamento bean: Double accessors for total, valor, saldo, desconto and
 * frete, a setter for the item count, atualizaSaldo, and a list of AbstractProdutoOrcamento items
 * whose wildcard lets each subclass return its own item type.
 */
package br.com.mellero.base.bean;

import java.util.List;

public abstract class AbstractOrcamento extends AbstractBean {

    abstract public Double getTotal();

    abstract public Double getValor();

    abstract public Double getSaldo();

    abstract public Double getDesconto();

    abstract public Double getValorFrete();

    abstract public void setTotal(Double total);

    abstract public void setValor(Double valor);

    abstract public void setValorFrete(Double valorFrete);

    abstract public void setQuantidadeItens(Integer quantidadeItens);

    abstract public List<? extends AbstractProdutoOrcamento> getProdutosOrcamento();

    abstract public void atualizaSaldo();
}
