/*
 * Declares the data binding for the payment settings layout, exposing each of its views as a
 * public final field and holding the ConfiguracoesPagamentos object shown in it. All static
 * inflate and bind factories resolve to R.layout.configuracoes_pagamentos_fragmento and return the
 * concrete subclass that ViewDataBinding creates. That subclass implements
 * setConfiguracaoPagamento and fills the views from the bound object. Callers inflate or bind
 * first, then set the configuration, and can reach any view through these fields without calling
 * findViewById.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ConfiguracoesPagamentosFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton botaoSelecaoPinpad;

  @NonNull
  public final LinearLayout containerConfiguracoesSitef;

  @NonNull
  public final AppCompatCheckBox habilitarHomologacao;

  @NonNull
  public final AppCompatCheckBox imprimirViaCliente;

  @NonNull
  public final AppCompatCheckBox imprimirViaInterna;

  @NonNull
  public final TextInputEditText ipSitef;

  @NonNull
  public final TextView labelComprovantes;

  @NonNull
  public final TextView labelTipoPinpad;

  @NonNull
  public final TextView labelTipoVpn;

  @NonNull
  public final TextInputLayout layoutMac;

  @NonNull
  public final TextInputEditText loja;

  @NonNull
  public final TextInputEditText macPinpad;

  @NonNull
  public final RadioButton radioBluetooth;

  @NonNull
  public final RadioButton radioComnect;

  @NonNull
  public final RadioGroup radioGroupTipoPinpad;

  @NonNull
  public final RadioGroup radioGroupTipoVpn;

  @NonNull
  public final RadioButton radioGsurf;

  @NonNull
  public final RadioButton radioIntegrado;

  @NonNull
  public final RadioButton radioSemvpn;

  @NonNull
  public final RadioButton radioUsb;

  @NonNull
  public final RelativeLayout relativeLayoutMacPinpad;

  @NonNull
  public final SwitchCompat switchUtilizaTef;

  @NonNull
  public final SwitchCompat switchUtilizaTefRede;

  @NonNull
  public final SwitchCompat switchUtilizaTefSitef;

  @NonNull
  public final TextInputEditText terminal;

  /**
   * Written by the subclass's setConfiguracaoPagamento and returned as is by
   * getConfiguracaoPagamento; null until a configuration is set.
   */
  @Bindable
  protected ConfiguracoesPagamentos mConfiguracaoPagamento;

  /**
   * The subclass passes the views it mapped from the layout in this order; the parameter order
   * must match the field assignments below.
   */
  protected ConfiguracoesPagamentosFragmentoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton botaoSelecaoPinpad, LinearLayout containerConfiguracoesSitef,
      AppCompatCheckBox habilitarHomologacao, AppCompatCheckBox imprimirViaCliente,
      AppCompatCheckBox imprimirViaInterna, TextInputEditText ipSitef, TextView labelComprovantes,
      TextView labelTipoPinpad, TextView labelTipoVpn, TextInputLayout layoutMac,
      TextInputEditText loja, TextInputEditText macPinpad, RadioButton radioBluetooth,
      RadioButton radioComnect, RadioGroup radioGroupTipoPinpad, RadioGroup radioGroupTipoVpn,
      RadioButton radioGsurf, RadioButton radioIntegrado, RadioButton radioSemvpn,
      RadioButton radioUsb, RelativeLayout relativeLayoutMacPinpad, SwitchCompat switchUtilizaTef,
      SwitchCompat switchUtilizaTefRede, SwitchCompat switchUtilizaTefSitef,
      TextInputEditText terminal) {
    // _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.botaoSelecaoPinpad = botaoSelecaoPinpad;
    this.containerConfiguracoesSitef = containerConfiguracoesSitef;
    this.habilitarHomologacao = habilitarHomologacao;
    this.imprimirViaCliente = imprimirViaCliente;
    this.imprimirViaInterna = imprimirViaInterna;
    this.ipSitef = ipSitef;
    this.labelComprovantes = labelComprovantes;
    this.labelTipoPinpad = labelTipoPinpad;
    this.labelTipoVpn = labelTipoVpn;
    this.layoutMac = layoutMac;
    this.loja = loja;
    this.macPinpad = macPinpad;
    this.radioBluetooth = radioBluetooth;
    this.radioComnect = radioComnect;
    this.radioGroupTipoPinpad = radioGroupTipoPinpad;
    this.radioGroupTipoVpn = radioGroupTipoVpn;
    this.radioGsurf = radioGsurf;
    this.radioIntegrado = radioIntegrado;
    this.radioSemvpn = radioSemvpn;
    this.radioUsb = radioUsb;
    this.relativeLayoutMacPinpad = relativeLayoutMacPinpad;
    this.switchUtilizaTef = switchUtilizaTef;
    this.switchUtilizaTefRede = switchUtilizaTefRede;
    this.switchUtilizaTefSitef = switchUtilizaTefSitef;
    this.terminal = terminal;
  }

  /**
   * The concrete binding stores the value in mConfiguracaoPagamento and schedules a refresh of the
   * views.
   */
  public abstract void setConfiguracaoPagamento(@Nullable ConfiguracoesPagamentos configuracaoPagamento);

  @Nullable
  public ConfiguracoesPagamentos getConfiguracaoPagamento() {
    return mConfiguracaoPagamento;
  }

  @NonNull
  public static ConfiguracoesPagamentosFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfiguracoesPagamentosFragmentoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and lets ViewDataBinding build the binding; with attachToRoot false the
    // parent only supplies layout params.
    return ViewDataBinding.<ConfiguracoesPagamentosFragmentoBinding>inflateInternal(inflater, R.layout.configuracoes_pagamentos_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static ConfiguracoesPagamentosFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfiguracoesPagamentosFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ConfiguracoesPagamentosFragmentoBinding>inflateInternal(inflater, R.layout.configuracoes_pagamentos_fragmento, null, false, component);
  }

  public static ConfiguracoesPagamentosFragmentoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfiguracoesPagamentosFragmentoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from configuracoes_pagamentos_fragmento.
    return (ConfiguracoesPagamentosFragmentoBinding)bind(component, view, R.layout.configuracoes_pagamentos_fragmento);
  }
}
