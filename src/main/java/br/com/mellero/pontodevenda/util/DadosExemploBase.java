/*
 * Fills the database with 30 days of fake sales built from the existing products and default
 * payment methods. gerarBase runs the whole loop and reports one progress step per day to the task
 * it was given, which also supplies the context. Ids for sales, items and payments are read once
 * from the DAOs and then incremented locally, so each insert carries an explicit id.
 */
package br.com.mellero.pontodevenda.util;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.RelatoriosFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Gera vendas simuladas nos últimos dias, com os produtos e as formas de pagamento cadastrados,
 * para que os relatórios tenham o que mostrar. O estoque não é alterado.
 */
public class DadosExemploBase {

    private static final int DIAS = 30;

    /**
     * Supplies the context and receives the progress range and each progress step.
     */
    private RelatoriosFragment.IniciaBaseExemplo task;
    /**
     * The generator is unseeded, so each run produces different sales.
     */
    private Random random = new Random();

    public DadosExemploBase(RelatoriosFragment.IniciaBaseExemplo task) {
        this.task = task;
    }

    public void gerarBase() {
        DatabaseRoom db = DatabaseRoom.getDatabase(task.getContexto());
        List<Produto> produtos = db.produtoDao().getTodosProdutos();
        List<FormaPagamento> formasPagamento = db.formaPagamentoDao().getFormasPagamentoPadroes();
        // Sem produtos ou formas de pagamento não há como montar uma venda.
        if (produtos == null || produtos.isEmpty() || formasPagamento == null || formasPagamento.isEmpty()) {
            return;
        }
        // Sets the progress range to one step per day, matched by atualizaProgresso at the end of
        // each day.
        task.setProgresso(DIAS);

        Integer idOrcamento = db.orcamentoDao().getProximoId();
        // An empty table gives null, so numbering starts at 1.
        idOrcamento = idOrcamento == null ? 1 : idOrcamento;
        Integer idProduto = db.produtoOrcamentoDAO().getProximoId();
        idProduto = idProduto == null ? 1 : idProduto;
        int idPagamento = Math.max(db.pagamentoDAO().getProximoId(), 1);
        // With no logged-in user, the sales go to vendor 1; filial stays null when no company is
        // registered.
        Integer vendedor = SessaoPdv.getUsuario() != null ? SessaoPdv.getUsuario().getNumero() : 1;
        Integer filial = db.empresaDAO().get() != null ? db.empresaDAO().get().getCodigo() : null;

        Calendar dia = Calendar.getInstance();
        // Starts DIAS - 1 = 29 days back, so the 30 iterations end on today.
        dia.add(Calendar.DAY_OF_MONTH, 1 - DIAS);
        for (int d = 0; d < DIAS; d++) {
            // De 3 a 10 vendas por dia, entre 8h e 19h59.
            int quantidadeVendas = 3 + random.nextInt(8);
            for (int v = 0; v < quantidadeVendas; v++) {
                // Cloned so that setting the hour and minute of one sale leaves dia unchanged for
                // the next sale.
                Calendar momento = (Calendar) dia.clone();
                momento.set(Calendar.HOUR_OF_DAY, 8 + random.nextInt(12));
                momento.set(Calendar.MINUTE, random.nextInt(60));

                Orcamento orcamento = new Orcamento();
                orcamento.setId(idOrcamento++);
                orcamento.setData(Conversor.getDataHoraFormatada(momento.getTime()));
                orcamento.setDataView(Conversor.getDataFormatada(momento.getTime()));
                orcamento.setHora(Conversor.getHoraFormatada(momento.getTime()));
                orcamento.setCodigoVendedor(vendedor);
                orcamento.setFilial(filial);
                // Every generated sale gets status 1.
                orcamento.setStatus(1);

                List<ProdutoOrcamento> itens = new ArrayList<>();
                double total = 0;
                int quantidadeItens = 1 + random.nextInt(4);
                for (int i = 0; i < quantidadeItens; i++) {
                    // The same product may be drawn twice in one sale, which gives two separate
                    // item lines.
                    Produto produto = produtos.get(random.nextInt(produtos.size()));
                    double preco = produto.getPreco() != null ? produto.getPreco() : 0;
                    // Each item has 1 to 3 units; e.g. a price of 2.50 with quantity 3 adds 7.50
                    // to the sale.
                    double quantidade = 1 + random.nextInt(3);
                    ProdutoOrcamento produtoOrcamento = new ProdutoOrcamento();
                    produtoOrcamento.setId(idProduto++);
                    produtoOrcamento.setIdInterno(orcamento.getId());
                    produtoOrcamento.setCodigoProduto(produto.getCodigo());
                    produtoOrcamento.setNomeProduto(produto.getDescricao());
                    produtoOrcamento.setQuantidade(quantidade);
                    produtoOrcamento.setPrecoUnitario(preco);
                    produtoOrcamento.setTotalProduto(preco * quantidade);
                    itens.add(produtoOrcamento);
                    total += preco * quantidade;
                }
                orcamento.setValor(total);
                orcamento.setTotal(total);
                orcamento.setQuantidadeItens(quantidadeItens);

                Pagamento pagamento = new Pagamento();
                pagamento.setId(idPagamento++);
                pagamento.setIdOrcamento(orcamento.getId());
                // A single payment covers the exact total, so no generated sale has change.
                pagamento.setCodigoFormaPagamento(formasPagamento.get(random.nextInt(formasPagamento.size())).getCodigo());
                pagamento.setValor(total);

                // The sale is inserted before its items and its payment, which carry its id.
                db.orcamentoDao().insert(orcamento);
                db.produtoOrcamentoDAO().insertAll(itens);
                db.pagamentoDAO().insert(pagamento);
            }
            task.atualizaProgresso();
            dia.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
