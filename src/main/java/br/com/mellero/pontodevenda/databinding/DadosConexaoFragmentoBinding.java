/*
 * Declares the view fields and two bindable variables for the dados_conexao_fragmento layout, plus
 * static inflate and bind factories that build a binding of this type. The variables have concrete
 * getters, but their setters are abstract, so a concrete subclass decides how setting one
 * refreshes the views. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated overload.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Configuracoes;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DadosConexaoFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerConfiguracoes;

  @NonNull
  public final TextInputEditText hostnameExterno;

  @NonNull
  public final TextInputEditText hostnameInterno;

  @NonNull
  public final TextInputEditText nomeConexaoExterna;

  @NonNull
  public final TextInputEditText nomeConexaoInterna;

  @NonNull
  public final TextInputEditText porta;

  @NonNull
  public final TextInputEditText senha;

  @NonNull
  public final SwitchCompat switchHailitarSincronia;

  @NonNull
  public final TextView tituloDadosConexaoInterna;

  @NonNull
  public final TextInputEditText usuario;

  /**
   * getConfiguracoesAvancadas returns this field as it is, so it reads null until a subclass
   * setter stores a value.
   */
  @Bindable
  protected Configuracoes mConfiguracoesAvancadas;

  /**
   * Read back by getConfiguracaoConexao; null until a subclass setter stores a value.
   */
  @Bindable
  protected ConfiguracaoConexao mConfiguracaoConexao;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots. The view
   * arguments are stored in order without any checks.
   */
  protected DadosConexaoFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerConfiguracoes, TextInputEditText hostnameExterno,
      TextInputEditText hostnameInterno, TextInputEditText nomeConexaoExterna,
      TextInputEditText nomeConexaoInterna, TextInputEditText porta, TextInputEditText senha,
      SwitchCompat switchHailitarSincronia, TextView tituloDadosConexaoInterna,
      TextInputEditText usuario) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerConfiguracoes = containerConfiguracoes;
    this.hostnameExterno = hostnameExterno;
    this.hostnameInterno = hostnameInterno;
    this.nomeConexaoExterna = nomeConexaoExterna;
    this.nomeConexaoInterna = nomeConexaoInterna;
    this.porta = porta;
    this.senha = senha;
    this.switchHailitarSincronia = switchHailitarSincronia;
    this.tituloDadosConexaoInterna = tituloDadosConexaoInterna;
    this.usuario = usuario;
  }

  public abstract void setConfiguracoesAvancadas(@Nullable Configuracoes configuracoesAvancadas);

  @Nullable
  public Configuracoes getConfiguracoesAvancadas() {
    return mConfiguracoesAvancadas;
  }

  public abstract void setConfiguracaoConexao(@Nullable ConfiguracaoConexao configuracaoConexao);

  @Nullable
  public ConfiguracaoConexao getConfiguracaoConexao() {
    return mConfiguracaoConexao;
  }

  /**
   * Inflates a new view of this layout. root may be null, and attachToRoot decides whether the
   * view is added to it.
   */
  @NonNull
  public static DadosConexaoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DadosConexaoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DadosConexaoFragmentoBinding>inflateInternal(inflater, R.layout.dados_conexao_fragmento, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout params are applied to the
   * root view.
   */
  @NonNull
  public static DadosConexaoFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DadosConexaoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DadosConexaoFragmentoBinding>inflateInternal(inflater, R.layout.dados_conexao_fragmento, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The cast
   * assumes the base bind returns a binding of this type.
   */
  @NonNull
  public static DadosConexaoFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DadosConexaoFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DadosConexaoFragmentoBinding)bind(component, view, R.layout.dados_conexao_fragmento);
  }
}
