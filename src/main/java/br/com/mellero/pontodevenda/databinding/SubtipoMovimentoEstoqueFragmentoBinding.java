/*
 * Exposes two Chip views and the codigo and descricao text inputs of the
 * subtipo_movimento_estoque_fragmento layout, together with a bindable SubtipoMovimentoEstoque.
 * Creation runs through inflate, which reaches ViewDataBinding.inflateInternal with this layout,
 * or through bind for an existing view. Either returns the registered subclass, which then
 * receives the value through setSubtipo.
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
import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SubtipoMovimentoEstoqueFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipEntrada;

  @NonNull
  public final Chip chipSaida;

  @NonNull
  public final TextInputEditText codigo;

  @NonNull
  public final TextInputEditText descricao;

  /**
   * Null until setSubtipo stores a value; getSubtipo returns exactly this reference.
   */
  @Bindable
  protected SubtipoMovimentoEstoque mSubtipo;

  /**
   * Views arrive already cast from the subclass. _localFieldCount sizes the base class's
   * observed-field table.
   */
  protected SubtipoMovimentoEstoqueFragmentoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chip chipEntrada, Chip chipSaida, TextInputEditText codigo,
      TextInputEditText descricao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipEntrada = chipEntrada;
    this.chipSaida = chipSaida;
    this.codigo = codigo;
    this.descricao = descricao;
  }

  public abstract void setSubtipo(@Nullable SubtipoMovimentoEstoque subtipo);

  @Nullable
  public SubtipoMovimentoEstoque getSubtipo() {
    return mSubtipo;
  }

  /**
   * Uses the default component. With attachToRoot false, the root only lends layout parameters.
   */
  @NonNull
  public static SubtipoMovimentoEstoqueFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; the three-argument overload delegates to
   * it.
   */
  @NonNull
  @Deprecated
  public static SubtipoMovimentoEstoqueFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubtipoMovimentoEstoqueFragmentoBinding>inflateInternal(inflater, R.layout.subtipo_movimento_estoque_fragmento, root, attachToRoot, component);
  }

  /**
   * Creates the root detached, with no layout parameters from a parent.
   */
  @NonNull
  public static SubtipoMovimentoEstoqueFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtipoMovimentoEstoqueFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubtipoMovimentoEstoqueFragmentoBinding>inflateInternal(inflater, R.layout.subtipo_movimento_estoque_fragmento, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static SubtipoMovimentoEstoqueFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubtipoMovimentoEstoqueFragmentoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SubtipoMovimentoEstoqueFragmentoBinding)bind(component, view, R.layout.subtipo_movimento_estoque_fragmento);
  }
}
