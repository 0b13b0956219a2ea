/*
 * Holds typed references to each view in the R.layout.produto_fragmento layout, plus three
 * bindable values (a Produto, a Boolean flag and an Empresa) that the layout can read. Instances
 * come only from the static inflate and bind factories, because the class is abstract. The
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads that take it as an Object. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The view fields are set once in the constructor; each
 * getter returns the matching protected field.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.Produto;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ProdutoFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout botaoLanterna;

  @NonNull
  public final LinearLayout botaoLerCodigoBarras;

  @NonNull
  public final TextInputEditText cargaTributaria;

  @NonNull
  public final TextInputEditText cest;

  @NonNull
  public final TextInputEditText codigo;

  @NonNull
  public final DecoratedBarcodeView containerBarCode;

  @NonNull
  public final LinearLayout containerBotoes;

  @NonNull
  public final CurrencyEditText custo;

  @NonNull
  public final TextInputEditText descricao;

  @NonNull
  public final TextInputEditText exTipi;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final FlexboxLayout flexBoxIngredientes;

  @NonNull
  public final ImageButton imagemAdicionarCategoria;

  @NonNull
  public final ImageButton imagemAdicionarIngrediente;

  @NonNull
  public final TextInputLayout labelCargaTributaria;

  @NonNull
  public final RelativeLayout layoutCategorias;

  @NonNull
  public final TextInputLayout layoutCodigo;

  @NonNull
  public final TextInputLayout layoutCusto;

  @NonNull
  public final RelativeLayout layoutIngredientes;

  @NonNull
  public final TextInputLayout layoutPreco;

  @NonNull
  public final AppCompatAutoCompleteTextView ncm;

  @NonNull
  public final CurrencyEditText preco;

  @NonNull
  public final TextInputEditText quantidade;

  @NonNull
  public final AppCompatSpinner spinnerCfop;

  @NonNull
  public final AppCompatSpinner spinnerCsosn;

  @NonNull
  public final AppCompatSpinner spinnerCst;

  @NonNull
  public final AppCompatSpinner spinnerIcms;

  @NonNull
  public final AppCompatSpinner spinnerOrigemIcms;

  @NonNull
  public final AppCompatSpinner spinnerPis;

  @NonNull
  public final AppCompatSpinner spinnerUnidade;

  @NonNull
  public final SwitchCompat switchProdutoAtivo;

  @NonNull
  public final TextView textoSemCategorias;

  @NonNull
  public final TextView textoSemIngredientes;

  @NonNull
  public final TextView tituloCategorias;

  @NonNull
  public final TextView tituloDadosEndereco;

  @NonNull
  public final TextView tituloDadosGerais;

  @NonNull
  public final TextView tituloIngredientes;

  @Bindable
  protected Produto mProduto;

  /**
   * A boxed Boolean, so it has three states: true, false and null. Code that reads it through
   * getUtilizarIngredientes must handle null before unboxing, or it will throw a
   * NullPointerException.
   */
  @Bindable
  protected Boolean mUtilizarIngredientes;

  /**
   * Also starts as null; getEmpresa returns whatever value this field holds at the time.
   */
  @Bindable
  protected Empresa mEmpresa;

  /**
   * The view arguments map one-to-one onto the final fields, in the order they are declared.
   * Adding or removing a view means changing this signature and every call that passes these
   * arguments.
   */
  protected ProdutoFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout botaoLanterna, LinearLayout botaoLerCodigoBarras,
      TextInputEditText cargaTributaria, TextInputEditText cest, TextInputEditText codigo,
      DecoratedBarcodeView containerBarCode, LinearLayout containerBotoes, CurrencyEditText custo,
      TextInputEditText descricao, TextInputEditText exTipi, FlexboxLayout flexBox,
      FlexboxLayout flexBoxIngredientes, ImageButton imagemAdicionarCategoria,
      ImageButton imagemAdicionarIngrediente, TextInputLayout labelCargaTributaria,
      RelativeLayout layoutCategorias, TextInputLayout layoutCodigo, TextInputLayout layoutCusto,
      RelativeLayout layoutIngredientes, TextInputLayout layoutPreco,
      AppCompatAutoCompleteTextView ncm, CurrencyEditText preco, TextInputEditText quantidade,
      AppCompatSpinner spinnerCfop, AppCompatSpinner spinnerCsosn, AppCompatSpinner spinnerCst,
      AppCompatSpinner spinnerIcms, AppCompatSpinner spinnerOrigemIcms,
      AppCompatSpinner spinnerPis, AppCompatSpinner spinnerUnidade,
      SwitchCompat switchProdutoAtivo, TextView textoSemCategorias,
      TextView textoSemIngredientes, TextView tituloCategorias, TextView tituloDadosEndereco,
      TextView tituloDadosGerais, TextView tituloIngredientes) {
    // Java requires the superclass constructor to run first. It hands the binding component, the
    // root view and the local field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.botaoLanterna = botaoLanterna;
    this.botaoLerCodigoBarras = botaoLerCodigoBarras;
    this.cargaTributaria = cargaTributaria;
    this.cest = cest;
    this.codigo = codigo;
    this.containerBarCode = containerBarCode;
    this.containerBotoes = containerBotoes;
    this.custo = custo;
    this.descricao = descricao;
    this.exTipi = exTipi;
    this.flexBox = flexBox;
    this.flexBoxIngredientes = flexBoxIngredientes;
    this.imagemAdicionarCategoria = imagemAdicionarCategoria;
    this.imagemAdicionarIngrediente = imagemAdicionarIngrediente;
    this.labelCargaTributaria = labelCargaTributaria;
    this.layoutCategorias = layoutCategorias;
    this.layoutCodigo = layoutCodigo;
    this.layoutCusto = layoutCusto;
    this.layoutIngredientes = layoutIngredientes;
    this.layoutPreco = layoutPreco;
    this.ncm = ncm;
    this.preco = preco;
    this.quantidade = quantidade;
    this.spinnerCfop = spinnerCfop;
    this.spinnerCsosn = spinnerCsosn;
    this.spinnerCst = spinnerCst;
    this.spinnerIcms = spinnerIcms;
    this.spinnerOrigemIcms = spinnerOrigemIcms;
    this.spinnerPis = spinnerPis;
    this.spinnerUnidade = spinnerUnidade;
    this.switchProdutoAtivo = switchProdutoAtivo;
    this.textoSemCategorias = textoSemCategorias;
    this.textoSemIngredientes = textoSemIngredientes;
    this.tituloCategorias = tituloCategorias;
    this.tituloDadosEndereco = tituloDadosEndereco;
    this.tituloDadosGerais = tituloDadosGerais;
    this.tituloIngredientes = tituloIngredientes;
  }

  /**
   * Declared abstract, so a concrete subclass decides how the value is stored. getProduto returns
   * mProduto directly.
   */
  public abstract void setProduto(@Nullable Produto produto);

  @Nullable
  public Produto getProduto() {
    return mProduto;
  }

  /**
   * The parameter accepts null as well as true and false.
   */
  public abstract void setUtilizarIngredientes(@Nullable Boolean utilizarIngredientes);

  @Nullable
  public Boolean getUtilizarIngredientes() {
    return mUtilizarIngredientes;
  }

  public abstract void setEmpresa(@Nullable Empresa empresa);

  @Nullable
  public Empresa getEmpresa() {
    return mEmpresa;
  }

  /**
   * Inflates the layout with a parent. When attachToRoot is true, the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ProdutoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProdutoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.produto_fragmento and returns the binding typed as
    // ProdutoFragmentoBinding through the explicit type argument.
    return ViewDataBinding.<ProdutoFragmentoBinding>inflateInternal(inflater, R.layout.produto_fragmento, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with no parent, so the root view is detached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ProdutoFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProdutoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so the root view must be added to a container later if it
    // is to be shown.
    return ViewDataBinding.<ProdutoFragmentoBinding>inflateInternal(inflater, R.layout.produto_fragmento, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated, for example one passed to a fragment, instead
   * of inflating a new one.
   */
  public static ProdutoFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProdutoFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the component, view and layout id and returns a
    // ViewDataBinding. The cast narrows it so callers can reach this layout's typed fields.
    return (ProdutoFragmentoBinding)bind(component, view, R.layout.produto_fragmento);
  }
}
