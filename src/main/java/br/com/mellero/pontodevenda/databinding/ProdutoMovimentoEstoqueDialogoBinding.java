/*
 * Holds typed references to the views of the produto_movimento_estoque_dialogo layout and the
 * MovimentoEstoqueItem those views show. It also offers static factories that either inflate that
 * layout or attach to a root that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind, which pick the concrete binding class registered for
 * the layout id. ProdutoMovimentoEstoqueDialogoBindingImpl fills these fields through the
 * constructor and implements setProdutoOrcamento, so callers only obtain an instance and assign
 * the item.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProdutoMovimentoEstoqueDialogoBinding extends ViewDataBinding {
  @NonNull
  public final CurrencyEditText custo;

  @NonNull
  public final TextInputLayout custoContainer;

  @NonNull
  public final CurrencyEditText custoTotal;

  @NonNull
  public final TextInputLayout custoTotalContainer;

  @NonNull
  public final LinearLayout custosContainer;

  @NonNull
  public final CurrencyEditText preco;

  @NonNull
  public final TextInputLayout precoContainer;

  @NonNull
  public final CurrencyEditText precoTotal;

  @NonNull
  public final TextInputLayout precoTotalContainer;

  @NonNull
  public final LinearLayout precosContainer;

  @NonNull
  public final TextInputEditText quantidade;

  /**
   * Item currently shown. Only setProdutoOrcamento in the subclass registers an observer on it and
   * marks the views stale, so writing this field directly would change nothing on screen.
   */
  @Bindable
  protected MovimentoEstoqueItem mProdutoOrcamento;

  /**
   * Receives views the subclass has already found. _localFieldCount tells the base class how many
   * observable objects may be registered; the subclass passes 2.
   */
  protected ProdutoMovimentoEstoqueDialogoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CurrencyEditText custo, TextInputLayout custoContainer,
      CurrencyEditText custoTotal, TextInputLayout custoTotalContainer, LinearLayout custosContainer,
      CurrencyEditText preco, TextInputLayout precoContainer, CurrencyEditText precoTotal,
      TextInputLayout precoTotalContainer, LinearLayout precosContainer,
      TextInputEditText quantidade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.custo = custo;
    this.custoContainer = custoContainer;
    this.custoTotal = custoTotal;
    this.custoTotalContainer = custoTotalContainer;
    this.custosContainer = custosContainer;
    this.preco = preco;
    this.precoContainer = precoContainer;
    this.precoTotal = precoTotal;
    this.precoTotalContainer = precoTotalContainer;
    this.precosContainer = precosContainer;
    this.quantidade = quantidade;
  }

  /**
   * Implemented by the subclass. Null is accepted and makes every bound number field show 0 on the
   * next pass.
   */
  public abstract void setProdutoOrcamento(@Nullable MovimentoEstoqueItem produtoOrcamento);

  @Nullable
  public MovimentoEstoqueItem getProdutoOrcamento() {
    return mProdutoOrcamento;
  }

  @NonNull
  public static ProdutoMovimentoEstoqueDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the application-wide default component and delegates to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdutoMovimentoEstoqueDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the inflated tree to root, and false
    // uses root only to supply layout parameters.
    return (ProdutoMovimentoEstoqueDialogoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.produto_movimento_estoque_dialogo, root, attachToRoot, component);
  }

  @NonNull
  public static ProdutoMovimentoEstoqueDialogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdutoMovimentoEstoqueDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return (ProdutoMovimentoEstoqueDialogoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.produto_movimento_estoque_dialogo, null, false, component);
  }

  public static ProdutoMovimentoEstoqueDialogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdutoMovimentoEstoqueDialogoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a produto_movimento_estoque_dialogo layout; the cast relies on
    // the binding found for that layout id being this type.
    return (ProdutoMovimentoEstoqueDialogoBinding)bind(component, view, R.layout.produto_movimento_estoque_dialogo);
  }
}
