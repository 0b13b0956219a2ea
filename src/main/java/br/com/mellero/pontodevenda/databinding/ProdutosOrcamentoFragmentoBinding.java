/*
 * Holds typed references to the eight views of the produtos_orcamento_fragmento layout plus one
 * bindable Orcamento variable, so a fragment can reach them without looking them up by id. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and every bind
 * overload ends in ViewDataBinding.bind; both return the concrete subclass the library registers
 * for the layout. Callers inflate or bind first, then set the Orcamento through setOrcamento. The
 * subclass decides how that value is stored and refreshed.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Orcamento;

import com.google.android.flexbox.FlexboxLayout;

public abstract class ProdutosOrcamentoFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexBoxCategorias;

  @NonNull
  public final TextView labelProdutos;

  @NonNull
  public final RelativeLayout layoutCategorias;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final View separador;

  @NonNull
  public final TextView txtListaVazia;

  /**
   * Written only by the subclass's setOrcamento. getOrcamento returns it as is, so it is null
   * until a value is set.
   */
  @Bindable
  protected Orcamento mOrcamento;

  /**
   * Receives the views already cast by the subclass. _localFieldCount tells the base class how
   * many observable fields it may track.
   */
  protected ProdutosOrcamentoFragmentoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexBoxCategorias, TextView labelProdutos,
      RelativeLayout layoutCategorias, RecyclerView list, ProgressBar progressBar,
      HorizontalScrollView scrollView, View separador, TextView txtListaVazia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexBoxCategorias = flexBoxCategorias;
    this.labelProdutos = labelProdutos;
    this.layoutCategorias = layoutCategorias;
    this.list = list;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.separador = separador;
    this.txtListaVazia = txtListaVazia;
  }

  public abstract void setOrcamento(@Nullable Orcamento orcamento);

  @Nullable
  public Orcamento getOrcamento() {
    return mOrcamento;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot through to the inflater.
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ProdutosOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component; the three-argument form
   * delegates here.
   */
  @NonNull
  @Deprecated
  public static ProdutosOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProdutosOrcamentoFragmentoBinding>inflateInternal(inflater, R.layout.produtos_orcamento_fragmento, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static ProdutosOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdutosOrcamentoFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProdutosOrcamentoFragmentoBinding>inflateInternal(inflater, R.layout.produtos_orcamento_fragmento, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout, and casts the base bind result to this
   * type.
   */
  public static ProdutosOrcamentoFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdutosOrcamentoFragmentoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProdutosOrcamentoFragmentoBinding)bind(component, view, R.layout.produtos_orcamento_fragmento);
  }
}
