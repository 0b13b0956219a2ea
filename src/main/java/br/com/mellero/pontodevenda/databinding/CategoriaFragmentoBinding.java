/*
 * Declares the data binding for the category form layout: it exposes the codigo and descricao text
 * fields and holds the Categoria being edited. Every static inflate and bind factory resolves to
 * R.layout.categoria_fragmento and returns the concrete subclass, which implements setCategoria
 * and pushes the category into the fields. Callers inflate or bind first, then call setCategoria.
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
import br.com.mellero.pontodevenda.bean.Categoria;

import com.google.android.material.textfield.TextInputEditText;

public abstract class CategoriaFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codigo;

  @NonNull
  public final TextInputEditText descricao;

  @Bindable
  protected Categoria mCategoria;

  protected CategoriaFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codigo, TextInputEditText descricao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codigo = codigo;
    this.descricao = descricao;
  }

  /**
   * Implemented in CategoriaFragmentoBindingImpl, which also registers the object for change
   * tracking and schedules a rebind.
   */
  public abstract void setCategoria(@Nullable Categoria categoria);

  @Nullable
  public Categoria getCategoria() {
    return mCategoria;
  }

  @NonNull
  public static CategoriaFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriaFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates categoria_fragmento and lets ViewDataBinding create and return the matching binding
    // instance.
    return ViewDataBinding.<CategoriaFragmentoBinding>inflateInternal(inflater, R.layout.categoria_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static CategoriaFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriaFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given parent layout params; the caller adds
    // the root view itself.
    return ViewDataBinding.<CategoriaFragmentoBinding>inflateInternal(inflater, R.layout.categoria_fragmento, null, false, component);
  }

  public static CategoriaFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriaFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from categoria_fragmento instead of inflating a new one.
    return (CategoriaFragmentoBinding)bind(component, view, R.layout.categoria_fragmento);
  }
}
