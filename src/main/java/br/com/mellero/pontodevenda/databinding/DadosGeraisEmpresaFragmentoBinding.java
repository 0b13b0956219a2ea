/*
 * Holds references to the views of the company general-data layout and the nullable Empresa
 * variable, and offers static factories that either inflate
 * R.layout.dados_gerais_empresa_fragmento or attach to an existing view. Subclasses supply every
 * view through the constructor and implement setEmpresa, while getEmpresa returns mEmpresa as it
 * stands, null until something assigns it.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Empresa;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so callers get an instance only through inflate or bind, which pick the implementing
 * class.
 */
public abstract class DadosGeraisEmpresaFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText bairro;

  @NonNull
  public final ImageButton btnBuscaArquivo;

  @NonNull
  public final ImageButton btnBuscaEndereco;

  @NonNull
  public final TextInputEditText cep;

  /**
   * Typed as an auto-complete field rather than TextInputEditText, unlike most text inputs here.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView cidade;

  @NonNull
  public final TextInputEditText cnpj;

  @NonNull
  public final TextInputEditText codigoMunicipio;

  @NonNull
  public final TextInputEditText complemento;

  @NonNull
  public final TextInputEditText endereco;

  @NonNull
  public final TextInputEditText idToken;

  @NonNull
  public final TextInputEditText inscricaoEstadual;

  /**
   * A container view, not an input, unlike most of the fields around it.
   */
  @NonNull
  public final RelativeLayout layoutSelecaoCertificado;

  @NonNull
  public final TextInputEditText nomeFantasia;

  @NonNull
  public final TextInputEditText numero;

  @NonNull
  public final ProgressBar progressViaCep;

  @NonNull
  public final TextInputEditText razaoSocial;

  @NonNull
  public final TextInputEditText telefone;

  /**
   * The TextInputLayout wrapper, held separately from the field it wraps.
   */
  @NonNull
  public final TextInputLayout textoUf;

  @NonNull
  public final TextView tituloCertificadoDigital;

  @NonNull
  public final TextView tituloCsc;

  @NonNull
  public final TextView tituloDadosEndereco;

  @NonNull
  public final TextView tituloDadosGerais;

  @NonNull
  public final TextInputEditText token;

  @NonNull
  public final AppCompatAutoCompleteTextView uf;

  @Bindable
  protected Empresa mEmpresa;

  /**
   * Views arrive already located by the subclass and are assigned in declaration order;
   * _localFieldCount tells the superclass how many observable slots to reserve.
   */
  protected DadosGeraisEmpresaFragmentoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText bairro, ImageButton btnBuscaArquivo,
      ImageButton btnBuscaEndereco, TextInputEditText cep, AppCompatAutoCompleteTextView cidade,
      TextInputEditText cnpj, TextInputEditText codigoMunicipio, TextInputEditText complemento,
      TextInputEditText endereco, TextInputEditText idToken, TextInputEditText inscricaoEstadual,
      RelativeLayout layoutSelecaoCertificado, TextInputEditText nomeFantasia,
      TextInputEditText numero, ProgressBar progressViaCep, TextInputEditText razaoSocial,
      TextInputEditText telefone, TextInputLayout textoUf, TextView tituloCertificadoDigital,
      TextView tituloCsc, TextView tituloDadosEndereco, TextView tituloDadosGerais,
      TextInputEditText token, AppCompatAutoCompleteTextView uf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bairro = bairro;
    this.btnBuscaArquivo = btnBuscaArquivo;
    this.btnBuscaEndereco = btnBuscaEndereco;
    this.cep = cep;
    this.cidade = cidade;
    this.cnpj = cnpj;
    this.codigoMunicipio = codigoMunicipio;
    this.complemento = complemento;
    this.endereco = endereco;
    this.idToken = idToken;
    this.inscricaoEstadual = inscricaoEstadual;
    this.layoutSelecaoCertificado = layoutSelecaoCertificado;
    this.nomeFantasia = nomeFantasia;
    this.numero = numero;
    this.progressViaCep = progressViaCep;
    this.razaoSocial = razaoSocial;
    this.telefone = telefone;
    this.textoUf = textoUf;
    this.tituloCertificadoDigital = tituloCertificadoDigital;
    this.tituloCsc = tituloCsc;
    this.tituloDadosEndereco = tituloDadosEndereco;
    this.tituloDadosGerais = tituloDadosGerais;
    this.token = token;
    this.uf = uf;
  }

  /**
   * Implementations decide how a new Empresa is stored and when the views are refreshed.
   */
  public abstract void setEmpresa(@Nullable Empresa empresa);

  @Nullable
  public Empresa getEmpresa() {
    return mEmpresa;
  }

  @NonNull
  public static DadosGeraisEmpresaFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DadosGeraisEmpresaFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<DadosGeraisEmpresaFragmentoBinding>inflateInternal(inflater, R.layout.dados_gerais_empresa_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static DadosGeraisEmpresaFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DadosGeraisEmpresaFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated view gets no layout parameters from a parent until it is added
    // somewhere.
    return ViewDataBinding.<DadosGeraisEmpresaFragmentoBinding>inflateInternal(inflater, R.layout.dados_gerais_empresa_fragmento, null, false, component);
  }

  public static DadosGeraisEmpresaFragmentoBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DadosGeraisEmpresaFragmentoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id so the matching binding class is built for the view, then
    // casts it to this type.
    return (DadosGeraisEmpresaFragmentoBinding)bind(component, view, R.layout.dados_gerais_empresa_fragmento);
  }
}
