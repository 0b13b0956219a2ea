/*
 * Gives typed access to the single EditText of the impressao_texto_fragmento layout, either by
 * inflating that layout or by attaching to a view already inflated from it. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the matching overload that takes one, so only those overloads reach the base class.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;

public abstract class ImpressaoTextoFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final EditText textoImpressao;

  /**
   * Subclasses pass the view found in the layout; the base constructor receives the binding
   * component, the root view and the number of observed local fields.
   */
  protected ImpressaoTextoFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText textoImpressao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textoImpressao = textoImpressao;
  }

  @NonNull
  public static ImpressaoTextoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImpressaoTextoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates impressao_texto_fragmento and returns the binding created for it; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ImpressaoTextoFragmentoBinding>inflateInternal(inflater, R.layout.impressao_texto_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static ImpressaoTextoFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImpressaoTextoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated unattached, so no layout parameters from a parent
    // are applied.
    return ViewDataBinding.<ImpressaoTextoFragmentoBinding>inflateInternal(inflater, R.layout.impressao_texto_fragmento, null, false, component);
  }

  public static ImpressaoTextoFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImpressaoTextoFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that already exists, by this layout's id, and casts it to
    // this type.
    return (ImpressaoTextoFragmentoBinding)bind(component, view, R.layout.impressao_texto_fragmento);
  }
}
