/*
 * Fixed integer ids for the names of bindable properties, one per name from 0 to 39, with no gaps
 * or repeats. DataBinderMapperImpl's InnerBrLookup holds the same pairs in reverse. A rename or
 * renumbering here must be matched there, or convertBrIdToString returns the wrong name or null.
 */
package br.com.mellero.pontodevenda;

public class BR {
  /**
   * Zero is reserved for `_all`. In androidx data binding, a property-change notice carrying this
   * id means every bound property may have changed.
   */
  public static final int _all = 0;

  public static final int categoria = 27;

  public static final int configuracaoConexao = 33;

  public static final int configuracaoPagamento = 5;

  public static final int configuracoesAvancadas = 9;

  public static final int custo = 15;

  public static final int desconto = 6;

  public static final int descontoProduto = 26;

  public static final int editando = 4;

  public static final int empresa = 38;

  public static final int fornecedor = 37;

  public static final int ingrediente = 29;

  public static final int movimento = 23;

  public static final int movimentoEstoque = 16;

  public static final int ncm = 17;

  public static final int orcamento = 1;

  public static final int preco = 10;

  public static final int precoEspecialVisivel = 31;

  public static final int primeiroDoDia = 13;

  public static final int produto = 32;

  public static final int produtoOrcamento = 21;

  public static final int produtosOrcamento = 2;

  public static final int quantidade = 22;

  public static final int quantidadeItens = 35;

  public static final int saldo = 28;

  public static final int selecionandoProdutos = 12;

  public static final int subtipo = 20;

  public static final int total = 11;

  public static final int totalCusto = 30;

  public static final int totalPreco = 8;

  public static final int totalProduto = 34;

  public static final int usuario = 36;

  public static final int utilizaIngredientes = 3;

  public static final int utilizaRede = 19;

  public static final int utilizaSitef = 39;

  public static final int utilizaTef = 7;

  public static final int utilizaVero = 24;

  /**
   * This is distinct from utilizaIngredientes (3): the two names differ by one letter and each has
   * its own id, so a change notified under one id does not reach expressions bound to the other.
   */
  public static final int utilizarIngredientes = 18;

  public static final int valorFrete = 14;

  public static final int valorLiquido = 25;
}
