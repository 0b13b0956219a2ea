/*
 * Recalculates quote amounts: each item's net value from its percentage discount, the quote-level
 * discount spread over the items in proportion to their value, and the quote total with freight.
 * atualizaTotalOrcamento is the main path. It stores the gross value from net price times
 * quantity, then calls atualizaDescontoOrcamento to spread the discount and set item totals, then
 * sums the items, adds freight and notifies observers. Amounts are held as doubles, BigDecimal is
 * used for intermediate steps, and arredonda rounds to two places.
 */
package br.com.mellero.base.negocio;

import android.content.Context;
import android.util.Log;

import br.com.mellero.base.bean.AbstractOrcamento;
import br.com.mellero.base.bean.AbstractProdutoOrcamento;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class OrcamentoNegocio {

    private static void ajustaValorProduto() {

    }

    /**
     * Reads orcamento.getValor() as the gross total, so valor must be set first, as
     * atualizaTotalOrcamento does. The discount percentage is desconto * 100 / total to 5 places;
     * for example, a discount of 10 on 200 gives 5.00000.
     */
    public static void atualizaDescontoOrcamento(AbstractOrcamento orcamento) {
        Double total = 0.0;
        for (AbstractProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
            total += produtoOrcamento.getValorLiquido() * produtoOrcamento.getQuantidade();
        }
        Log.i("TOTAL", total.toString());

        // Ajustar valor unitário de cada produto
        BigDecimal porcentagemDescontoOrcamento;
        if(total == 0){
            porcentagemDescontoOrcamento = new BigDecimal(0);
        }else{
            porcentagemDescontoOrcamento = new BigDecimal(orcamento.getDesconto()).multiply(new BigDecimal(100)).divide(new BigDecimal(total), 5, RoundingMode.HALF_UP);
        }
        Log.i("PORCENTAGEM", porcentagemDescontoOrcamento.toString());

        BigDecimal totalProduto;
        BigDecimal descontoUnitario;
        Double somaTotaisProdutos = 0.0;
        for (AbstractProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
            // The per-unit discount is the net value / 100 (to 5 places) times the percentage; for
            // example, a net value of 50 at 5% gives 2.5.
            if(porcentagemDescontoOrcamento.doubleValue() > 0){
                descontoUnitario = new BigDecimal(produtoOrcamento.getValorLiquido()).divide(new BigDecimal(100), 5, RoundingMode.HALF_UP);
                descontoUnitario = descontoUnitario.multiply(porcentagemDescontoOrcamento);
            }else
                descontoUnitario = new BigDecimal(0);
            Log.i("DESCONTO TOTAL", descontoUnitario.toString());
            // The stored rateio value is the per-unit discount times quantity, that is, the item's
            // whole share: 2.5 × 3 units = 7.5.
            produtoOrcamento.setDescontoRateioUnitario(descontoUnitario.multiply(new BigDecimal(produtoOrcamento.getQuantidade())).doubleValue());

            if(!produtoOrcamento.getDescontoRateioUnitario().equals(0.0)){
                // Stores a fraction, not a percent: unit discount / (unit discount + net value).
                // For example, 2.5 / 52.5 = 0.04762.
                produtoOrcamento.setPercentualDesconto(descontoUnitario.divide((descontoUnitario.add(new BigDecimal(produtoOrcamento.getValorLiquido()))), 5, RoundingMode.HALF_UP).doubleValue());
            }else{
                produtoOrcamento.setPercentualDesconto(0.0);
            }
            Log.i("PERCENTUAL PRODUTO", produtoOrcamento.getPercentualDesconto().toString());

            totalProduto = new BigDecimal(produtoOrcamento.getValorLiquido());
            // Item total = net × qty − unit discount × qty, rounded to cents: 50 × 3 − 7.5 =
            // 142.5.
            totalProduto = totalProduto.multiply(new BigDecimal(produtoOrcamento.getQuantidade())).subtract(descontoUnitario.multiply(new BigDecimal(produtoOrcamento.getQuantidade())));
            produtoOrcamento.setTotalProduto(arredonda(totalProduto.doubleValue()));
            somaTotaisProdutos = somaTotaisProdutos + produtoOrcamento.getTotalProduto();
            Log.i("TOTAL PRODUTO", produtoOrcamento.getTotalProduto().toString());
        }

        // Rounding each item can leave the sum a few cents away from valor − desconto. For
        // example, a valor of 100 and a discount of 10 with items summing to 89.99 gives a
        // difference of 0.01.
        double diferenca = arredonda(orcamento.getValor() - orcamento.getDesconto() - somaTotaisProdutos);
        // The emptiness check keeps produtoMaisCaro from staying null.
        if (diferenca != 0.0 && !orcamento.getProdutosOrcamento().isEmpty()){
            // O rateio não fechou. Adiciona ou subtrai de um item para fechar o valor
            AbstractProdutoOrcamento produtoMaisCaro = null;
            for (AbstractProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
                // Uses a strict >, so on a tie the first item with the highest total is chosen.
                if (produtoMaisCaro == null || produtoOrcamento.getTotalProduto() > produtoMaisCaro.getTotalProduto()) {
                    produtoMaisCaro = produtoOrcamento;
                }
            }
            // The difference is added to the item's total and taken from its discount share, so
            // the two stay consistent: with 0.01, the total rises by 0.01 and the rateio drops by
            // 0.01.
            produtoMaisCaro.setDescontoRateioUnitario(produtoMaisCaro.getDescontoRateioUnitario() - diferenca);
            produtoMaisCaro.setTotalProduto(produtoMaisCaro.getTotalProduto() + diferenca);
        }
    }

    public static void atualizaTotalOrcamento(AbstractOrcamento orcamento) {
        atualizaTotalOrcamento(orcamento, 0);
    }

    /**
     * idTotal is a property id to notify; 0, as passed by the one-argument overload, skips
     * notification.
     */
    public static void atualizaTotalOrcamento(AbstractOrcamento orcamento, int idTotal) {
        Double total = 0.0;
        Double totalSemDesconto = 0.0;
        for (AbstractProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
            totalSemDesconto = totalSemDesconto + (produtoOrcamento.getValorLiquido() * produtoOrcamento.getQuantidade());
        }
        orcamento.setValor(totalSemDesconto);

        // Must run after setValor, because the discount percentage is computed from valor.
        atualizaDescontoOrcamento(orcamento);

        //Recalcula o total
        for (AbstractProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
            total += produtoOrcamento.getTotalProduto();
        }
        // The quote total is the sum of the item totals plus freight.
        orcamento.setTotal(total + orcamento.getValorFrete());

        // Atualiza o valor restante
        orcamento.atualizaSaldo();

        //Seta a quantidade de itens
        orcamento.setQuantidadeItens(orcamento.getProdutosOrcamento().size());

        if (idTotal > 0) {
            orcamento.notifyChange();
            orcamento.notifyPropertyChanged(idTotal);
        }
    }

    /**
     * camposAtualizar[1] and [2] are always notified, so at least three ids must be passed; [0] is
     * notified only when the discount is capped.
     */
    public static void atualizaValorLiquidoProdutoOrcamento(AbstractProdutoOrcamento produtoOrcamento, int... camposAtualizar) {
        // Only the upper bound is enforced; a negative discount makes the net value larger than
        // the price.
        if (produtoOrcamento.getDescontoProduto() > 100.0) {
            produtoOrcamento.setDescontoProduto(100.0d);
            produtoOrcamento.notifyPropertyChanged(camposAtualizar[0]);
        }

        BigDecimal bdPrecoUnitario = BigDecimal.valueOf(produtoOrcamento.getPrecoUnitario());
        BigDecimal bdDesconto = BigDecimal.valueOf(produtoOrcamento.getDescontoProduto());

        // Dividing by 100 always gives a finite decimal, so divide without a scale can't throw
        // here. For example, a price of 80 with 12.5% off gives 80 − 0.8 × 12.5 = 70.
        BigDecimal novoValor = bdPrecoUnitario.subtract(bdPrecoUnitario.divide(BigDecimal.valueOf(100.0)).multiply(bdDesconto));
        produtoOrcamento.setValorLiquido(novoValor.doubleValue());
        atualizaTotalProdutoOrcamento(produtoOrcamento);
        produtoOrcamento.notifyPropertyChanged(camposAtualizar[1]);
        produtoOrcamento.notifyPropertyChanged(camposAtualizar[2]);
    }

    public static void atualizaTotalProdutoOrcamento(AbstractProdutoOrcamento produtoOrcamento) {
        // If either value is null, the existing total is left unchanged.
        if(produtoOrcamento.getValorLiquido() == null || produtoOrcamento.getQuantidade() == null){
            return;
        }

        // Not rounded here, unlike the totals set in atualizaDescontoOrcamento.
        produtoOrcamento.setTotalProduto(produtoOrcamento.getQuantidade() * produtoOrcamento.getValorLiquido());
    }

    /**
     * The inverse of atualizaValorLiquidoProdutoOrcamento: 100 − net × 100 / price, to 5 places.
     * For example, a net of 70 on a price of 80 gives 12.5. A null or zero price gives 0.
     */
    public static void atualizaDescontoProdutoOrcamento(AbstractProdutoOrcamento produtoOrcamento, int idDescontoProduto) {
        BigDecimal bdValorLiquido = BigDecimal.valueOf(produtoOrcamento.getValorLiquido());
        BigDecimal novoDesconto;
        if (produtoOrcamento.getPrecoUnitario() == null || produtoOrcamento.getPrecoUnitario() == 0)
            novoDesconto = new BigDecimal(0);
        else {
            BigDecimal bdPrecounitario = BigDecimal.valueOf(produtoOrcamento.getPrecoUnitario());
            novoDesconto = BigDecimal.valueOf(100.0).subtract(bdValorLiquido.multiply(BigDecimal.valueOf(100.0)).divide(bdPrecounitario, 5, RoundingMode.HALF_UP));
        }

        produtoOrcamento.setDescontoProduto(novoDesconto.doubleValue());
        produtoOrcamento.notifyPropertyChanged(idDescontoProduto);
    }

    /**
     * Spreads desconto as a fraction of the current total over the items, based on precoUnitario
     * rather than valorLiquido. For example, 20 off 200 is 0.1, so an item at 50 × 2 gets a rateio
     * of 10 and a total of 90. The quote total is then replaced by the sum of item totals, without
     * the freight that atualizaTotalOrcamento adds.
     */
    public static void recalculaComDesconto(AbstractOrcamento orcamento, Double desconto) {
        BigDecimal porcentagemApenasProduto;
        if(!orcamento.getTotal().equals(0.0)){
            // Divided to 34 significant digits, so a quotient with no exact decimal form, such as
            // one third, is rounded instead of throwing.
            porcentagemApenasProduto = new BigDecimal(desconto).divide(new BigDecimal(orcamento.getTotal()), MathContext.DECIMAL128);
        }else{
            porcentagemApenasProduto = new BigDecimal(0);
        }
        BigDecimal descontoProduto;
        BigDecimal descontoRateioUnitario;
        BigDecimal totalOrcamento = new BigDecimal(0.0);
        BigDecimal totalProduto;

        for(AbstractProdutoOrcamento produtoOrcamento: orcamento.getProdutosOrcamento()){
            // Nothing in this loop is rounded, so item totals can carry more than two decimals.
            descontoProduto = new BigDecimal(produtoOrcamento.getPrecoUnitario()).multiply(porcentagemApenasProduto);
            descontoRateioUnitario = descontoProduto.multiply(new BigDecimal(produtoOrcamento.getQuantidade()));
            produtoOrcamento.setDescontoRateioUnitario(descontoRateioUnitario.doubleValue());

            totalProduto = new BigDecimal(produtoOrcamento.getPrecoUnitario()).multiply(new BigDecimal(produtoOrcamento.getQuantidade())).subtract(descontoRateioUnitario);
            produtoOrcamento.setTotalProduto(totalProduto.doubleValue());
            totalOrcamento = totalOrcamento.add(totalProduto);
        }

        orcamento.setTotal( totalOrcamento.doubleValue() );
    }

    public static Boolean descontoTotalValido(AbstractOrcamento orcamento, Context contexto, Boolean limitaDesconto, Double percentualMaximoDesconto) {
        // When limits are off, any discount passes; null Boolean arguments would throw on
        // unboxing.
        if (!limitaDesconto)
            return true;

        return descontoTotalValido(orcamento, percentualMaximoDesconto);
    }

    public static Boolean descontoTotalValido(AbstractOrcamento orcamento, Double descontoMaximo) {
        //Descobre o percentual de desconto total
        Double desconto = ((orcamento.getDesconto() * 100) / orcamento.getTotal());
        return orcamento.getTotal() > 0 && (desconto.equals(0) || desconto <= descontoMaximo);
    }

    public static double arredonda(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below it,
        // rounds to 2.67 rather than 2.68.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

}
