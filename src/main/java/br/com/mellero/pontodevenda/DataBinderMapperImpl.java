/*
 * Turns a layout id plus an inflated root view into the matching ViewDataBinding for nineteen
 * layouts, and answers the reverse lookups the data binding library asks of a mapper. A layout id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 19. getDataBinder
 * switches on that constant, requires the view's tag to equal the expected "layout/<name>_0"
 * string, and builds the matching BindingImpl. getLayoutId maps a tag back to a layout id, and
 * convertBrIdToString maps a BR number to its name, each through a nested holder class whose table
 * is filled on first use. collectDependencies supplies two further mappers.
 */
package br.com.mellero.pontodevenda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.databinding.CategoriaFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ConfiguracoesPagamentosFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.DadosConexaoFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.DadosGeraisEmpresaFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.FornecedorFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ImpressaoTextoFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.InformacoesGeraisMovimentoEstoqueBindingImpl;
import br.com.mellero.pontodevenda.databinding.InformacoesProdutoDialogoBindingImpl;
import br.com.mellero.pontodevenda.databinding.IngredienteFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.NcmFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.PagamentoFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ProdutoFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ProdutoMovimentoEstoqueDialogoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ProdutoOrcamentoDialogoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ProdutosMovimentoEstoqueFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ProdutosOrcamentoFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.ResumoOrcamentoFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.SubtipoMovimentoEstoqueFragmentoBindingImpl;
import br.com.mellero.pontodevenda.databinding.UsuarioFragmentoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key. getDataBinder
   * reads 0 as "not one of this mapper's layouts", so no constant may be 0, and each must be
   * unique so that it selects exactly one switch case.
   */
  private static final int LAYOUT_CATEGORIAFRAGMENTO = 1;

  private static final int LAYOUT_CONFIGURACOESPAGAMENTOSFRAGMENTO = 2;

  private static final int LAYOUT_DADOSCONEXAOFRAGMENTO = 3;

  private static final int LAYOUT_DADOSGERAISEMPRESAFRAGMENTO = 4;

  private static final int LAYOUT_FORNECEDORFRAGMENTO = 5;

  private static final int LAYOUT_IMPRESSAOTEXTOFRAGMENTO = 6;

  private static final int LAYOUT_INFORMACOESGERAISMOVIMENTOESTOQUE = 7;

  private static final int LAYOUT_INFORMACOESPRODUTODIALOGO = 8;

  private static final int LAYOUT_INGREDIENTEFRAGMENTO = 9;

  private static final int LAYOUT_NCMFRAGMENTO = 10;

  private static final int LAYOUT_PAGAMENTOFRAGMENTO = 11;

  private static final int LAYOUT_PRODUTOFRAGMENTO = 12;

  private static final int LAYOUT_PRODUTOMOVIMENTOESTOQUEDIALOGO = 13;

  private static final int LAYOUT_PRODUTOORCAMENTODIALOGO = 14;

  private static final int LAYOUT_PRODUTOSMOVIMENTOESTOQUEFRAGMENTO = 15;

  private static final int LAYOUT_PRODUTOSORCAMENTOFRAGMENTO = 16;

  private static final int LAYOUT_RESUMOORCAMENTOFRAGMENTO = 17;

  private static final int LAYOUT_SUBTIPOMOVIMENTOESTOQUEFRAGMENTO = 18;

  private static final int LAYOUT_USUARIOFRAGMENTO = 19;

  /**
   * Maps a layout id to its local constant and holds 19 entries; the capacity is only a sizing
   * hint. It is filled once in the static block below when the class initializes and is only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout needs four matching pieces: a constant above, an entry here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. Putting the same layout id twice would
    // keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categoria_fragmento, LAYOUT_CATEGORIAFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configuracoes_pagamentos_fragmento, LAYOUT_CONFIGURACOESPAGAMENTOSFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dados_conexao_fragmento, LAYOUT_DADOSCONEXAOFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dados_gerais_empresa_fragmento, LAYOUT_DADOSGERAISEMPRESAFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fornecedor_fragmento, LAYOUT_FORNECEDORFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.impressao_texto_fragmento, LAYOUT_IMPRESSAOTEXTOFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.informacoes_gerais_movimento_estoque, LAYOUT_INFORMACOESGERAISMOVIMENTOESTOQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.informacoes_produto_dialogo, LAYOUT_INFORMACOESPRODUTODIALOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ingrediente_fragmento, LAYOUT_INGREDIENTEFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ncm_fragmento, LAYOUT_NCMFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pagamento_fragmento, LAYOUT_PAGAMENTOFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.produto_fragmento, LAYOUT_PRODUTOFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.produto_movimento_estoque_dialogo, LAYOUT_PRODUTOMOVIMENTOESTOQUEDIALOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.produto_orcamento_dialogo, LAYOUT_PRODUTOORCAMENTODIALOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.produtos_movimento_estoque_fragmento, LAYOUT_PRODUTOSMOVIMENTOESTOQUEFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.produtos_orcamento_fragmento, LAYOUT_PRODUTOSORCAMENTOFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resumo_orcamento_fragmento, LAYOUT_RESUMOORCAMENTOFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subtipo_movimento_estoque_fragmento, LAYOUT_SUBTIPOMOVIMENTOESTOQUEFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usuario_fragmento, LAYOUT_USUARIOFRAGMENTO);
  }

  /**
   * Returns the binding for one root view, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. Example: the categoria_fragmento id looks up to 1, the tag must
   * then equal "layout/categoria_fragmento_0", and a new CategoriaFragmentoBindingImpl is built on
   * the component and view. A known layout with a null tag throws RuntimeException. A known layout
   * with any other tag throws IllegalArgumentException naming that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which goes straight to the null return without
    // reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. Each match below calls
      // equals on the expected literal, so a tag that is not a String also fails and throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Control leaves this switch only for a
      // localizedLayoutId with no case, and the table's values 1 to 19 never produce one.
      switch(localizedLayoutId) {
        case  LAYOUT_CATEGORIAFRAGMENTO: {
          if ("layout/categoria_fragmento_0".equals(tag)) {
            return new CategoriaFragmentoBindingImpl(component, view);
          }
          // Reached when the root view's tag names a different layout than layoutId. The method
          // throws rather than build a binding for a view whose tag belongs to another layout.
          throw new IllegalArgumentException("The tag for categoria_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGURACOESPAGAMENTOSFRAGMENTO: {
          if ("layout/configuracoes_pagamentos_fragmento_0".equals(tag)) {
            return new ConfiguracoesPagamentosFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configuracoes_pagamentos_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_DADOSCONEXAOFRAGMENTO: {
          if ("layout/dados_conexao_fragmento_0".equals(tag)) {
            return new DadosConexaoFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dados_conexao_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_DADOSGERAISEMPRESAFRAGMENTO: {
          if ("layout/dados_gerais_empresa_fragmento_0".equals(tag)) {
            return new DadosGeraisEmpresaFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dados_gerais_empresa_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_FORNECEDORFRAGMENTO: {
          if ("layout/fornecedor_fragmento_0".equals(tag)) {
            return new FornecedorFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fornecedor_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPRESSAOTEXTOFRAGMENTO: {
          if ("layout/impressao_texto_fragmento_0".equals(tag)) {
            return new ImpressaoTextoFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for impressao_texto_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMACOESGERAISMOVIMENTOESTOQUE: {
          if ("layout/informacoes_gerais_movimento_estoque_0".equals(tag)) {
            return new InformacoesGeraisMovimentoEstoqueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for informacoes_gerais_movimento_estoque is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMACOESPRODUTODIALOGO: {
          if ("layout/informacoes_produto_dialogo_0".equals(tag)) {
            return new InformacoesProdutoDialogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for informacoes_produto_dialogo is invalid. Received: " + tag);
        }
        case  LAYOUT_INGREDIENTEFRAGMENTO: {
          if ("layout/ingrediente_fragmento_0".equals(tag)) {
            return new IngredienteFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ingrediente_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_NCMFRAGMENTO: {
          if ("layout/ncm_fragmento_0".equals(tag)) {
            return new NcmFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ncm_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGAMENTOFRAGMENTO: {
          if ("layout/pagamento_fragmento_0".equals(tag)) {
            return new PagamentoFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pagamento_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUTOFRAGMENTO: {
          if ("layout/produto_fragmento_0".equals(tag)) {
            return new ProdutoFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for produto_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUTOMOVIMENTOESTOQUEDIALOGO: {
          if ("layout/produto_movimento_estoque_dialogo_0".equals(tag)) {
            return new ProdutoMovimentoEstoqueDialogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for produto_movimento_estoque_dialogo is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUTOORCAMENTODIALOGO: {
          if ("layout/produto_orcamento_dialogo_0".equals(tag)) {
            return new ProdutoOrcamentoDialogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for produto_orcamento_dialogo is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUTOSMOVIMENTOESTOQUEFRAGMENTO: {
          if ("layout/produtos_movimento_estoque_fragmento_0".equals(tag)) {
            return new ProdutosMovimentoEstoqueFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for produtos_movimento_estoque_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUTOSORCAMENTOFRAGMENTO: {
          if ("layout/produtos_orcamento_fragmento_0".equals(tag)) {
            return new ProdutosOrcamentoFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for produtos_orcamento_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMOORCAMENTOFRAGMENTO: {
          if ("layout/resumo_orcamento_fragmento_0".equals(tag)) {
            return new ResumoOrcamentoFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resumo_orcamento_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBTIPOMOVIMENTOESTOQUEFRAGMENTO: {
          if ("layout/subtipo_movimento_estoque_fragmento_0".equals(tag)) {
            return new SubtipoMovimentoEstoqueFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subtipo_movimento_estoque_fragmento is invalid. Received: " + tag);
        }
        case  LAYOUT_USUARIOFRAGMENTO: {
          if ("layout/usuario_fragmento_0".equals(tag)) {
            return new UsuarioFragmentoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usuario_fragmento is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the id is not among this mapper's nineteen
    // layouts.
    return null;
  }

  /**
   * Multi-view variant. A null or empty array gives null at once. For a known layout it checks
   * only that the first view has a tag, throwing RuntimeException if not, and then still returns
   * null, so none of these layouts is ever bound from a view array. An unknown layout returns null
   * without reading any view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its layout id, the inverse of the tag checks in getDataBinder; for
   * example, "layout/ncm_fragmento_0" gives the ncm_fragmento id. A null or unknown tag gives 0.
   * The result is the layout id itself, not the local constant.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly would throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id through InnerBrLookup: 27 gives "categoria" and 0 gives "_all". SparseArray.get
   * returns null for an id with no entry, such as 40 or a negative number, and that null is passed
   * back as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of two new mapper instances on each call: the androidx base adapters
   * mapper first, then the br.com.mellero.base mapper. Layouts and BR ids defined in those modules
   * are resolved through them rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.mellero.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id-to-name table. As a static nested class it is initialized on the first
   * convertBrIdToString call, not when the outer mapper loads. Its 40 pairs, 0 through 39, mirror
   * the constants in BR exactly and must be kept in step when a property is added or renamed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "orcamento");
      sKeys.put(2, "produtosOrcamento");
      sKeys.put(3, "utilizaIngredientes");
      sKeys.put(4, "editando");
      sKeys.put(5, "configuracaoPagamento");
      sKeys.put(6, "desconto");
      sKeys.put(7, "utilizaTef");
      sKeys.put(8, "totalPreco");
      sKeys.put(9, "configuracoesAvancadas");
      sKeys.put(10, "preco");
      sKeys.put(11, "total");
      sKeys.put(12, "selecionandoProdutos");
      sKeys.put(13, "primeiroDoDia");
      sKeys.put(14, "valorFrete");
      sKeys.put(15, "custo");
      sKeys.put(16, "movimentoEstoque");
      sKeys.put(17, "ncm");
      sKeys.put(18, "utilizarIngredientes");
      sKeys.put(19, "utilizaRede");
      sKeys.put(20, "subtipo");
      sKeys.put(21, "produtoOrcamento");
      sKeys.put(22, "quantidade");
      sKeys.put(23, "movimento");
      sKeys.put(24, "utilizaVero");
      sKeys.put(25, "valorLiquido");
      sKeys.put(26, "descontoProduto");
      sKeys.put(27, "categoria");
      sKeys.put(28, "saldo");
      sKeys.put(29, "ingrediente");
      sKeys.put(30, "totalCusto");
      sKeys.put(31, "precoEspecialVisivel");
      sKeys.put(32, "produto");
      sKeys.put(33, "configuracaoConexao");
      sKeys.put(34, "totalProduto");
      sKeys.put(35, "quantidadeItens");
      sKeys.put(36, "usuario");
      sKeys.put(37, "fornecedor");
      sKeys.put(38, "empresa");
      sKeys.put(39, "utilizaSitef");
    }
  }

  /**
   * Maps a tag string to a layout id and is loaded on the first getLayoutId call. Each key must
   * spell exactly the tag literal tested in the matching getDataBinder case, including the "_0"
   * suffix, or getLayoutId would return 0 for a view that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/categoria_fragmento_0", R.layout.categoria_fragmento);
      sKeys.put("layout/configuracoes_pagamentos_fragmento_0", R.layout.configuracoes_pagamentos_fragmento);
      sKeys.put("layout/dados_conexao_fragmento_0", R.layout.dados_conexao_fragmento);
      sKeys.put("layout/dados_gerais_empresa_fragmento_0", R.layout.dados_gerais_empresa_fragmento);
      sKeys.put("layout/fornecedor_fragmento_0", R.layout.fornecedor_fragmento);
      sKeys.put("layout/impressao_texto_fragmento_0", R.layout.impressao_texto_fragmento);
      sKeys.put("layout/informacoes_gerais_movimento_estoque_0", R.layout.informacoes_gerais_movimento_estoque);
      sKeys.put("layout/informacoes_produto_dialogo_0", R.layout.informacoes_produto_dialogo);
      sKeys.put("layout/ingrediente_fragmento_0", R.layout.ingrediente_fragmento);
      sKeys.put("layout/ncm_fragmento_0", R.layout.ncm_fragmento);
      sKeys.put("layout/pagamento_fragmento_0", R.layout.pagamento_fragmento);
      sKeys.put("layout/produto_fragmento_0", R.layout.produto_fragmento);
      sKeys.put("layout/produto_movimento_estoque_dialogo_0", R.layout.produto_movimento_estoque_dialogo);
      sKeys.put("layout/produto_orcamento_dialogo_0", R.layout.produto_orcamento_dialogo);
      sKeys.put("layout/produtos_movimento_estoque_fragmento_0", R.layout.produtos_movimento_estoque_fragmento);
      sKeys.put("layout/produtos_orcamento_fragmento_0", R.layout.produtos_orcamento_fragmento);
      sKeys.put("layout/resumo_orcamento_fragmento_0", R.layout.resumo_orcamento_fragmento);
      sKeys.put("layout/subtipo_movimento_estoque_fragmento_0", R.layout.subtipo_movimento_estoque_fragmento);
      sKeys.put("layout/usuario_fragmento_0", R.layout.usuario_fragmento);
    }
  }
}
