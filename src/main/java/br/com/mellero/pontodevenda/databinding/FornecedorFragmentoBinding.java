/*
 * Base binding for the fornecedor_fragmento layout. It holds a final reference to each form view
 * and to the Fornecedor being edited, which a subclass sets through setFornecedor and which
 * getFornecedor returns. Instances come from the static inflate and bind factories. Each factory
 * reaches R.layout.fornecedor_fragmento through ViewDataBinding, using DataBindingUtil's default
 * component when none is given. The concrete subclass passes every view to the protected
 * constructor, which stores them as given.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Fornecedor;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FornecedorFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText bairro;

  @NonNull
  public final ImageButton btnBuscaEndereco;

  @NonNull
  public final TextInputEditText cadastroGeral;

  @NonNull
  public final TextInputEditText celular;

  @NonNull
  public final TextInputEditText cep;

  @NonNull
  public final AppCompatAutoCompleteTextView cidade;

  @NonNull
  public final TextInputEditText complemento;

  @NonNull
  public final TextInputEditText contato;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText endereco;

  @NonNull
  public final AppCompatAutoCompleteTextView estado;

  @NonNull
  public final TextInputEditText ibge;

  @NonNull
  public final TextInputEditText nome;

  @NonNull
  public final TextInputEditText nomeFantasia;

  @NonNull
  public final TextInputEditText numero;

  @NonNull
  public final ProgressBar progressViaCep;

  @NonNull
  public final ScrollView scrollCliente;

  @NonNull
  public final TextInputEditText telefone;

  @NonNull
  public final TextInputEditText telefone2;

  @NonNull
  public final TextInputLayout textoUf;

  @Bindable
  protected Fornecedor mFornecedor;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass will register.
   * The view arguments are stored exactly as passed, in the order the subclass supplies them.
   */
  protected FornecedorFragmentoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText bairro, ImageButton btnBuscaEndereco,
      TextInputEditText cadastroGeral, TextInputEditText celular, TextInputEditText cep,
      AppCompatAutoCompleteTextView cidade, TextInputEditText complemento,
      TextInputEditText contato, TextInputEditText email, TextInputEditText endereco,
      AppCompatAutoCompleteTextView estado, TextInputEditText ibge, TextInputEditText nome,
      TextInputEditText nomeFantasia, TextInputEditText numero, ProgressBar progressViaCep,
      ScrollView scrollCliente, TextInputEditText telefone, TextInputEditText telefone2,
      TextInputLayout textoUf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bairro = bairro;
    this.btnBuscaEndereco = btnBuscaEndereco;
    this.cadastroGeral = cadastroGeral;
    this.celular = celular;
    this.cep = cep;
    this.cidade = cidade;
    this.complemento = complemento;
    this.contato = contato;
    this.email = email;
    this.endereco = endereco;
    this.estado = estado;
    this.ibge = ibge;
    this.nome = nome;
    this.nomeFantasia = nomeFantasia;
    this.numero = numero;
    this.progressViaCep = progressViaCep;
    this.scrollCliente = scrollCliente;
    this.telefone = telefone;
    this.telefone2 = telefone2;
    this.textoUf = textoUf;
  }

  /**
   * Left abstract so the concrete binding decides how a new Fornecedor is registered and pushed
   * into the views; null is allowed by the annotation.
   */
  public abstract void setFornecedor(@Nullable Fornecedor fornecedor);

  /**
   * Returns null when no Fornecedor has been stored in mFornecedor.
   */
  @Nullable
  public Fornecedor getFornecedor() {
    return mFornecedor;
  }

  @NonNull
  public static FornecedorFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root supplies layout params and becomes the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FornecedorFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and handed unchecked to inflateInternal together with this
    // layout's resource id.
    return ViewDataBinding.<FornecedorFragmentoBinding>inflateInternal(inflater, R.layout.fornecedor_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static FornecedorFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere and gets no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FornecedorFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FornecedorFragmentoBinding>inflateInternal(inflater, R.layout.fornecedor_fragmento, null, false, component);
  }

  /**
   * For a view already inflated from this layout; binds it using the default component.
   */
  public static FornecedorFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FornecedorFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for the layout id is cast to this class, so the view must come from
    // fornecedor_fragmento.
    return (FornecedorFragmentoBinding)bind(component, view, R.layout.fornecedor_fragmento);
  }
}
