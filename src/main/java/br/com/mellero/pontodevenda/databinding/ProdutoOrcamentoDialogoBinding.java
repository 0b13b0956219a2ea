/*
 * Holds typed references to the views of the produto_orcamento_dialogo layout, including price,
 * quantity, discount and notes fields and two flexbox rows. It also holds two bindable inputs: a
 * ProdutoOrcamento and a nullable Boolean named utilizaIngredientes. Static inflate and bind
 * factories create the binding either by inflating the layout or by attaching to an existing root.
 * The forms without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * component forms. The setters are abstract, so a concrete subclass stores the values and
 * refreshes the views, while the getters return the last assigned values.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProdutoOrcamentoDialogoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout containerDesconto;

  @NonNull
  public final TextInputEditText descontoProduto;

  @NonNull
  public final FlexboxLayout flexBoxAdicionais;

  @NonNull
  public final FlexboxLayout flexBoxIngredientes;

  @NonNull
  public final ImageButton imagemAdicionarIngrediente;

  @NonNull
  public final RelativeLayout layoutAdicionais;

  @NonNull
  public final TextInputEditText observacoes;

  @NonNull
  public final CurrencyEditText preco;

  @NonNull
  public final TextInputLayout precoContainer;

  @NonNull
  public final TextInputEditText quantidade;

  @NonNull
  public final TextView tituloAdicionais;

  @NonNull
  public final TextView tituloIngredientes;

  /**
   * Last item assigned through setProdutoOrcamento; null until one is set.
   */
  @Bindable
  protected ProdutoOrcamento mProdutoOrcamento;

  /**
   * A boxed Boolean, so getUtilizaIngredientes can return null before a value is set. Callers that
   * unbox it must check for null first.
   */
  @Bindable
  protected Boolean mUtilizaIngredientes;

  /**
   * Stores views the subclass has already found. _localFieldCount is passed on as the number of
   * observable objects the subclass may register.
   */
  protected ProdutoOrcamentoDialogoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout containerDesconto, TextInputEditText descontoProduto,
      FlexboxLayout flexBoxAdicionais, FlexboxLayout flexBoxIngredientes,
      ImageButton imagemAdicionarIngrediente, RelativeLayout layoutAdicionais,
      TextInputEditText observacoes, CurrencyEditText preco, TextInputLayout precoContainer,
      TextInputEditText quantidade, TextView tituloAdicionais, TextView tituloIngredientes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDesconto = containerDesconto;
    this.descontoProduto = descontoProduto;
    this.flexBoxAdicionais = flexBoxAdicionais;
    this.flexBoxIngredientes = flexBoxIngredientes;
    this.imagemAdicionarIngrediente = imagemAdicionarIngrediente;
    this.layoutAdicionais = layoutAdicionais;
    this.observacoes = observacoes;
    this.preco = preco;
    this.precoContainer = precoContainer;
    this.quantidade = quantidade;
    this.tituloAdicionais = tituloAdicionais;
    this.tituloIngredientes = tituloIngredientes;
  }

  /**
   * Abstract; the subclass decides how assigning the item refreshes the views.
   */
  public abstract void setProdutoOrcamento(@Nullable ProdutoOrcamento produtoOrcamento);

  @Nullable
  public ProdutoOrcamento getProdutoOrcamento() {
    return mProdutoOrcamento;
  }

  /**
   * Abstract like the item setter; null is allowed by the annotation.
   */
  public abstract void setUtilizaIngredientes(@Nullable Boolean utilizaIngredientes);

  @Nullable
  public Boolean getUtilizaIngredientes() {
    return mUtilizaIngredientes;
  }

  @NonNull
  public static ProdutoOrcamentoDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdutoOrcamentoDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: true adds the tree to root, and false uses root
    // only for layout parameters.
    return (ProdutoOrcamentoDialogoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.produto_orcamento_dialogo, root, attachToRoot, component);
  }

  @NonNull
  public static ProdutoOrcamentoDialogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdutoOrcamentoDialogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return (ProdutoOrcamentoDialogoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.produto_orcamento_dialogo, null, false, component);
  }

  public static ProdutoOrcamentoDialogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdutoOrcamentoDialogoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a produto_orcamento_dialogo layout, since the cast assumes the
    // binding found for that layout id is this type.
    return (ProdutoOrcamentoDialogoBinding)bind(component, view, R.layout.produto_orcamento_dialogo);
  }
}
