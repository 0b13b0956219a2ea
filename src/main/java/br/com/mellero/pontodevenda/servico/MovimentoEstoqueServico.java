/*
 * Records stock movements in the local Room database and keeps product quantities in step with
 * them. salvaMovimentoEstoque numbers a movement and its items, inserts both, then adds or
 * subtracts each item's quantity on its product, while
 * converteProdutoOrcamentoParaMovimentoEstoque builds unnumbered items from budget lines for it to
 * save.
 */
package br.com.mellero.pontodevenda.servico;

import android.content.Context;

import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;

public class MovimentoEstoqueServico {

    public static boolean salvaMovimentoEstoque(Context context, MovimentoEstoque movimentoEstoque) {
        DatabaseRoom db = DatabaseRoom.getDatabase(context);
        Integer proximoIdMovimentoEstoque = db.movimentoEstoqueDAO().getProximoId();
        // A null next id is replaced by 1, so the first movement saved gets id 1; item ids below
        // use the same default.
        if (proximoIdMovimentoEstoque == null) {
            proximoIdMovimentoEstoque = 1;
        }
        movimentoEstoque.setId(proximoIdMovimentoEstoque);

        Integer proximoIdItemMovimento = db.movimentoEstoqueItemDAO().getProximoId();
        if (proximoIdItemMovimento == null) {
            proximoIdItemMovimento = 1;
        }

        // Item ids run on from the next item id and all point to the movement id; with next ids 5
        // and 12, three items become 12, 13 and 14, each linked to movement 5.
        for (MovimentoEstoqueItem movimentoEstoqueItem : movimentoEstoque.getItensMovimentoEstoque()) {
            movimentoEstoqueItem.setId(proximoIdItemMovimento);
            movimentoEstoqueItem.setIdMovimentoEstoque(proximoIdMovimentoEstoque);
            proximoIdItemMovimento++;
        }

        // Ids are assigned before insertion, so the stored items already reference their movement.
        db.movimentoEstoqueDAO().insert(movimentoEstoque);
        db.movimentoEstoqueItemDAO().insertAll(movimentoEstoque.getItensMovimentoEstoque());

        for (MovimentoEstoqueItem movimentoEstoqueItem : movimentoEstoque.getItensMovimentoEstoque()) {
            Produto produto = db.produtoDao().buscaPorId(movimentoEstoqueItem.getIdProduto());

            // ENTRADA adds and SAIDA subtracts, e.g. stock 10 with item quantity 3 becomes 13 or
            // 7; any other type leaves the quantity as is, but the product is still updated.
            if (movimentoEstoque.getTipo().equals(TipoMovimentoEstoque.ENTRADA.getCodigo())) {
                produto.setQuantidade(produto.getQuantidade() + movimentoEstoqueItem.getQuantidade());
            } else if(movimentoEstoque.getTipo().equals(TipoMovimentoEstoque.SAIDA.getCodigo())) {
                produto.setQuantidade(produto.getQuantidade() - movimentoEstoqueItem.getQuantidade());
            }

            db.produtoDao().update(produto);
        }

        return true;
    }

    public static MovimentoEstoqueItem converteProdutoOrcamentoParaMovimentoEstoque(ProdutoOrcamento produtoOrcamento, TipoMovimentoEstoque tipoMovimentoEstoque) {
        MovimentoEstoqueItem novoMovimentoEstoqueItem = new MovimentoEstoqueItem();
        novoMovimentoEstoqueItem.setIdProduto(produtoOrcamento.getIdDadosProduto());
        // The budget line's unit price and total go to the price fields for SAIDA and to the cost
        // fields for ENTRADA; quantity is copied either way, and no id is set here.
        if (tipoMovimentoEstoque.equals(TipoMovimentoEstoque.SAIDA)) {
            novoMovimentoEstoqueItem.setPreco(produtoOrcamento.getPrecoUnitario());
            novoMovimentoEstoqueItem.setTotalPreco(produtoOrcamento.getTotalProduto());
        } else if (tipoMovimentoEstoque.equals(TipoMovimentoEstoque.ENTRADA)) {
            novoMovimentoEstoqueItem.setCusto(produtoOrcamento.getPrecoUnitario());
            novoMovimentoEstoqueItem.setTotalCusto(produtoOrcamento.getTotalProduto());
        }
        novoMovimentoEstoqueItem.setQuantidade(produtoOrcamento.getQuantidade());

        return novoMovimentoEstoqueItem;
    }


}
