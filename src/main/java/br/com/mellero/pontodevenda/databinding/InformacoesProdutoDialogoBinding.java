/*
 * Declares typed handles for the informacoes_produto_dialogo layout (estoque, layoutEstoque,
 * progressBar) and two bindable variables, a Produto and a Boolean precoEspecialVisivel, whose
 * setters the subclass implements. Callers get an instance from inflate or bind, which select the
 * binding by layout id, and then call setProduto to fill the dialog's fields. Overloads without a
 * component argument forward with DataBindingUtil's default component.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Produto;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InformacoesProdutoDialogoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText estoque;

  @NonNull
  public final TextInputLayout layoutEstoque;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass reads this Produto when it fills the fields; with null, the codigo text is set to
   * null and the stock is passed as 0.0.
   */
  @Bindable
  protected Produto mProduto;

  /**
   * The subclass setter stores this value, but the visibility of the price layout is computed from
   * Produto.preco, not from this field.
   */
  @Bindable
  protected Boolean mPrecoEspecialVisivel;

  protected InformacoesProdutoDialogoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText estoque, TextInputLayout layoutEstoque,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estoque = estoque;
    this.layoutEstoque = layoutEstoque;
    this.progressBar = progressBar;
  }

  /**
   * The subclass registers the object for change notifications, stores it and requests a rebind.
   */
  public abstract void setProduto(@Nullable Produto produto);

  @Nullable
  public Produto getProduto() {
    return mProduto;
  }

  /**
   * The subclass only stores the value; it sets no dirty bit and requests no rebind.
   */
  public abstract void setPrecoEspecialVisivel(@Nullable Boolean precoEspecialVisivel);

  @Nullable
  public Boolean getPrecoEspecialVisivel() {
    return mPrecoEspecialVisivel;
  }

  @NonNull
  public static InformacoesProdutoDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformacoesProdutoDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and returns its binding; attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<InformacoesProdutoDialogoBinding>inflateInternal(inflater, R.layout.informacoes_produto_dialogo, root, attachToRoot, component);
  }

  @NonNull
  public static InformacoesProdutoDialogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformacoesProdutoDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the returned root view, for example
    // as a dialog's content.
    return ViewDataBinding.<InformacoesProdutoDialogoBinding>inflateInternal(inflater, R.layout.informacoes_produto_dialogo, null, false, component);
  }

  public static InformacoesProdutoDialogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformacoesProdutoDialogoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding of a view already inflated from this layout by its layout id and casts it
    // to this type.
    return (InformacoesProdutoDialogoBinding)bind(component, view, R.layout.informacoes_produto_dialogo);
  }
}
