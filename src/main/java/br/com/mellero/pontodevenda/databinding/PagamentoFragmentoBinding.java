/*
 * Declares the typed view holder for the pagamento_fragmento layout, exposing its RecyclerView
 * lista, the textoListaVazia label and the Orcamento model kept in mOrcamento. Instances come from
 * the static inflate and bind overloads, each of which ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed on that layout. The model is passed in through setOrcamento, which a
 * subclass defines.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Orcamento;

public abstract class PagamentoFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lista;

  @NonNull
  public final TextView textoListaVazia;

  @Bindable
  protected Orcamento mOrcamento;

  protected PagamentoFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lista, TextView textoListaVazia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lista = lista;
    this.textoListaVazia = textoListaVazia;
  }

  public abstract void setOrcamento(@Nullable Orcamento Orcamento);

  @Nullable
  public Orcamento getOrcamento() {
    return mOrcamento;
  }

  @NonNull
  public static PagamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagamentoFragmentoBinding>inflateInternal(inflater, R.layout.pagamento_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static PagamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not attached to
    // any view group.
    return ViewDataBinding.<PagamentoFragmentoBinding>inflateInternal(inflater, R.layout.pagamento_fragmento, null, false, component);
  }

  public static PagamentoFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagamentoFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a pagamento_fragmento layout.
    return (PagamentoFragmentoBinding)bind(component, view, R.layout.pagamento_fragmento);
  }
}
