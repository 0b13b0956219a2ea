/*
 * Checks the price arithmetic of a sale on plain beans, with no screen involved: item discount and
 * net value, order totals with freight and a discount spread across items, and the balance left
 * after payments. Two helpers build the fixture. One adds an item at full price with no discount,
 * and the other adds a payment with a given status. Each test calls the static calculators before
 * reading any total, because the asserted values are only set by those calls.
 */
package br.com.mellero.base.negocio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;

@RunWith(RobolectricTestRunner.class)
public class OrcamentoNegocioTest {

    /**
     * The unit price and the net value are the same amount, so the item stays undiscounted until a
     * test sets a discount.
     */
    private static ProdutoOrcamento item(Orcamento orcamento, double valorLiquido, double quantidade) {
        ProdutoOrcamento item = new ProdutoOrcamento();
        item.setPrecoUnitario(valorLiquido);
        item.setValorLiquido(valorLiquido);
        item.setQuantidade(quantidade);
        item.setDescontoProduto(0d);
        orcamento.getProdutosOrcamento().add(item);
        return item;
    }

    /**
     * A null status is allowed here, and the balance test expects such a payment to count as paid.
     */
    private static void paga(Orcamento orcamento, double valor, String status) {
        Pagamento pagamento = new Pagamento();
        pagamento.setValor(valor);
        pagamento.setStatus(status);
        orcamento.getPagamentos().add(pagamento);
    }

    @Test
    public void descontoDoItemDaOValorLiquidoEOValorDaODesconto() {
        Orcamento orcamento = new Orcamento();
        ProdutoOrcamento item = item(orcamento, 50d, 2d);
        item.setDescontoProduto(10d);
        // 10% off the 50.00 unit price gives 45.00, and two units make the 90.00 total.
        OrcamentoNegocio.atualizaValorLiquidoProdutoOrcamento(item, 26, 25, 34);
        assertEquals(45d, item.getValorLiquido(), 0.001);
        assertEquals(90d, item.getTotalProduto(), 0.001);

        item.setDescontoProduto(150d);
        // A 150% discount is clamped to 100, which takes the net value down to zero.
        OrcamentoNegocio.atualizaValorLiquidoProdutoOrcamento(item, 26, 25, 34);
        assertEquals("limitado a 100%", 100d, item.getDescontoProduto(), 0.001);
        assertEquals(0d, item.getValorLiquido(), 0.001);

        item.setValorLiquido(40d);
        // This is the reverse calculation: a net value of 40.00 on a 50.00 price gives (50 - 40) /
        // 50 = 20%.
        OrcamentoNegocio.atualizaDescontoProdutoOrcamento(item, 26);
        assertEquals(20d, item.getDescontoProduto(), 0.001);
        item.setPrecoUnitario(0d);
        // A zero price, and then a null one, must both give 0% instead of failing on the division.
        OrcamentoNegocio.atualizaDescontoProdutoOrcamento(item, 26);
        assertEquals("preço zero", 0d, item.getDescontoProduto(), 0.001);
        item.setPrecoUnitario(null);
        OrcamentoNegocio.atualizaDescontoProdutoOrcamento(item, 26);
        assertEquals("sem preço", 0d, item.getDescontoProduto(), 0.001);
    }

    @Test
    public void totalSomaItensEFreteERateiaODescontoFechandoOsCentavos() {
        Orcamento orcamento = new Orcamento();
        item(orcamento, 4.5, 3d);
        item(orcamento, 20d, 1d);
        orcamento.setValorFrete(2d);
        // The goods come to 3 × 4.50 + 20.00 = 33.50, and 2.00 freight makes 35.50. The item count
        // is 2 because it counts lines, not the four units, and with no payments the balance
        // equals the total.
        OrcamentoNegocio.atualizaTotalOrcamento(orcamento, 11);
        assertEquals(33.5, orcamento.getValor(), 0.001);
        assertEquals(35.5, orcamento.getTotal(), 0.001);
        assertEquals(Integer.valueOf(2), orcamento.getQuantidadeItens());
        assertEquals(35.5, orcamento.getSaldo(), 0.001);

        // 0,10 sobre três itens de 1,00: 0,97 cada dá 2,91; o centavo que sobra sai do primeiro maior.
        Orcamento comDesconto = new Orcamento();
        ProdutoOrcamento primeiro = item(comDesconto, 1d, 1d);
        item(comDesconto, 1d, 1d);
        item(comDesconto, 1d, 1d);
        comDesconto.setDesconto(0.1);
        OrcamentoNegocio.atualizaTotalOrcamento(comDesconto);
        assertEquals(2.9, comDesconto.getTotal(), 0.0001);
        assertEquals(0.96, primeiro.getTotalProduto(), 0.0001);
        assertEquals(0.97, comDesconto.getProdutosOrcamento().get(1).getTotalProduto(), 0.0001);

        // Sem itens, o desconto não tem onde fechar a diferença.
        comDesconto.getProdutosOrcamento().clear();
        OrcamentoNegocio.atualizaTotalOrcamento(comDesconto);
        assertEquals(0d, comDesconto.getTotal(), 0.0001);

        // Um terço de desconto: 10,00 sobre 30,00 rateados pelo preço unitário.
        Orcamento terco = new Orcamento();
        item(terco, 30d, 1d);
        // The total is computed first, at 30.00, so the 10.00 discount is taken from it and leaves
        // 20.00.
        OrcamentoNegocio.atualizaTotalOrcamento(terco);
        OrcamentoNegocio.recalculaComDesconto(terco, 10d);
        assertEquals(20d, terco.getTotal(), 0.0001);
    }

    @Test
    public void saldoDescontaPagamentosMenosOsCanceladosETrocoENegativo() {
        Orcamento orcamento = new Orcamento();
        item(orcamento, 33.5, 1d);
        OrcamentoNegocio.atualizaTotalOrcamento(orcamento);
        paga(orcamento, 20d, "CONFIRMADO");
        paga(orcamento, 50d, null);
        orcamento.atualizaSaldo();
        // 33.50 - (20.00 + 50.00) = -36.50, so the payment with no status counts, and a negative
        // balance is change owed.
        assertEquals("troco", -36.5, orcamento.getSaldo(), 0.001);

        orcamento.getPagamentos().get(0).setStatus("CANCELADO");
        orcamento.atualizaSaldo();
        // The balance is read only after atualizaSaldo runs again, and with the 20.00 cancelled
        // only 50.00 counts: 33.50 - 50.00 = -16.50.
        assertEquals(-16.5, orcamento.getSaldo(), 0.001);
    }
}
