/*
 * Declares the typed view holder for the ingrediente_fragmento layout. It exposes the codigo,
 * descricao, preco and precoContainer views as final fields and keeps the Ingrediente being shown
 * in mIngrediente. Callers get an instance through the static inflate or bind methods, each of
 * which ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. They
 * then pass the model to setIngrediente, whose behaviour is defined in a subclass.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Ingrediente;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class IngredienteFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codigo;

  @NonNull
  public final TextInputEditText descricao;

  @NonNull
  public final CurrencyEditText preco;

  @NonNull
  public final TextInputLayout precoContainer;

  @Bindable
  protected Ingrediente mIngrediente;

  protected IngredienteFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codigo, TextInputEditText descricao, CurrencyEditText preco,
      TextInputLayout precoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codigo = codigo;
    this.descricao = descricao;
    this.preco = preco;
    this.precoContainer = precoContainer;
  }

  public abstract void setIngrediente(@Nullable Ingrediente Ingrediente);

  @Nullable
  public Ingrediente getIngrediente() {
    return mIngrediente;
  }

  @NonNull
  public static IngredienteFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil so callers need not pass one;
    // per LayoutInflater, root only gives layout params unless attachToRoot is true, in which case
    // the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredienteFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IngredienteFragmentoBinding>inflateInternal(inflater, R.layout.ingrediente_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static IngredienteFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredienteFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and its layout
    // params come only from the layout itself.
    return ViewDataBinding.<IngredienteFragmentoBinding>inflateInternal(inflater, R.layout.ingrediente_fragmento, null, false, component);
  }

  public static IngredienteFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IngredienteFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an ingrediente_fragmento layout, since that
    // layout id is what the lookup is keyed on.
    return (IngredienteFragmentoBinding)bind(component, view, R.layout.ingrediente_fragmento);
  }
}
