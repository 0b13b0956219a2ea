/*
 * Gives a fragment typed access to the eight views of the resumo_orcamento_fragmento layout,
 * together with a bindable Orcamento. The views include a barcode scanner view, a product
 * RecyclerView and two text views for count and total. Both inflate paths resolve through
 * ViewDataBinding.inflateInternal on this layout, and both bind paths through
 * ViewDataBinding.bind, yielding the registered concrete subclass. After creation the caller
 * supplies the Orcamento with setOrcamento, whose implementation decides how the views refresh.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Orcamento;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ResumoOrcamentoFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFlash;

  @NonNull
  public final LinearLayout btnLeitorCodigoBarras;

  @NonNull
  public final CardView cabecalho;

  @NonNull
  public final DecoratedBarcodeView containerBarCode;

  @NonNull
  public final LinearLayout containerInformacoes;

  @NonNull
  public final RecyclerView listaProdutosOrcamento;

  @NonNull
  public final TextView quantidadeProdutos;

  @NonNull
  public final TextView totalOrcamento;

  /**
   * Stays null until setOrcamento assigns it; getOrcamento hands back this same reference.
   */
  @Bindable
  protected Orcamento mOrcamento;

  /**
   * The subclass passes the views already cast. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ResumoOrcamentoFragmentoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnFlash, LinearLayout btnLeitorCodigoBarras,
      CardView cabecalho, DecoratedBarcodeView containerBarCode, LinearLayout containerInformacoes,
      RecyclerView listaProdutosOrcamento, TextView quantidadeProdutos, TextView totalOrcamento) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlash = btnFlash;
    this.btnLeitorCodigoBarras = btnLeitorCodigoBarras;
    this.cabecalho = cabecalho;
    this.containerBarCode = containerBarCode;
    this.containerInformacoes = containerInformacoes;
    this.listaProdutosOrcamento = listaProdutosOrcamento;
    this.quantidadeProdutos = quantidadeProdutos;
    this.totalOrcamento = totalOrcamento;
  }

  public abstract void setOrcamento(@Nullable Orcamento orcamento);

  @Nullable
  public Orcamento getOrcamento() {
    return mOrcamento;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root is only a source of layout
   * parameters.
   */
  @NonNull
  public static ResumoOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with a caller-chosen binding component, reached by the three-argument form.
   */
  @NonNull
  @Deprecated
  public static ResumoOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResumoOrcamentoFragmentoBinding>inflateInternal(inflater, R.layout.resumo_orcamento_fragmento, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is created detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static ResumoOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumoOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResumoOrcamentoFragmentoBinding>inflateInternal(inflater, R.layout.resumo_orcamento_fragmento, null, false, component);
  }

  /**
   * Wraps a view already inflated from resumo_orcamento_fragmento, using the default component.
   */
  public static ResumoOrcamentoFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResumoOrcamentoFragmentoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ResumoOrcamentoFragmentoBinding)bind(component, view, R.layout.resumo_orcamento_fragmento);
  }
}
