/*
 * Declares the binding type for the stock-movement products fragment layout: four view references,
 * the bound MovimentoEstoque, and static factories. The inflate overloads inflate
 * R.layout.produtos_movimento_estoque_fragmento, while bind attaches to a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent(). setMovimento
 * is left abstract; the implementation in this document stores the value in mMovimento, which
 * getMovimento returns.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;

public abstract class ProdutosMovimentoEstoqueFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cabecalho;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final RecyclerView listaProdutosMovimentoEstoque;

  @NonNull
  public final TextView totalOrcamento;

  /**
   * Filled in by the subclass's setter. Getters on this binding read it directly, so it is null
   * until a movement is set.
   */
  @Bindable
  protected MovimentoEstoque mMovimento;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments are whatever the subclass took from its bindings array.
   */
  protected ProdutosMovimentoEstoqueFragmentoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cabecalho, TextView labelTotal,
      RecyclerView listaProdutosMovimentoEstoque, TextView totalOrcamento) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabecalho = cabecalho;
    this.labelTotal = labelTotal;
    this.listaProdutosMovimentoEstoque = listaProdutosMovimentoEstoque;
    this.totalOrcamento = totalOrcamento;
  }

  public abstract void setMovimento(@Nullable MovimentoEstoque movimento);

  @Nullable
  public MovimentoEstoque getMovimento() {
    return mMovimento;
  }

  @NonNull
  public static ProdutosMovimentoEstoqueFragmentoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProdutosMovimentoEstoqueFragmentoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates into the parent only when attachToRoot is true. The parent still supplies layout
    // parameters when attachToRoot is false.
    return ViewDataBinding.<ProdutosMovimentoEstoqueFragmentoBinding>inflateInternal(inflater, R.layout.produtos_movimento_estoque_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static ProdutosMovimentoEstoqueFragmentoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProdutosMovimentoEstoqueFragmentoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProdutosMovimentoEstoqueFragmentoBinding>inflateInternal(inflater, R.layout.produtos_movimento_estoque_fragmento, null, false, component);
  }

  public static ProdutosMovimentoEstoqueFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdutosMovimentoEstoqueFragmentoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ProdutosMovimentoEstoqueFragmentoBinding)bind(component, view, R.layout.produtos_movimento_estoque_fragmento);
  }
}
