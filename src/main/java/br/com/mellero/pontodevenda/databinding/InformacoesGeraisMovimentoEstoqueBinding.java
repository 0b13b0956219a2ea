/*
 * Declares the typed view handles and the bindable MovimentoEstoque variable for the
 * informacoes_gerais_movimento_estoque layout, whose views include chipEntrada, chipSaida,
 * spinnerSubtipo and the dataMovimento, nomeFornecedor, nomeOperador and observacoes fields.
 * Callers get an instance from inflate or bind, which select the binding by layout id, and then
 * pass a MovimentoEstoque to setMovimentoEstoque. The subclass fills the text fields from that
 * object and writes edits of observacoes back into it. Overloads without a component argument
 * forward with DataBindingUtil's default component.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InformacoesGeraisMovimentoEstoqueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout botaoSelecionarFornecedor;

  @NonNull
  public final Chip chipEntrada;

  @NonNull
  public final Chip chipSaida;

  @NonNull
  public final TextInputEditText dataMovimento;

  @NonNull
  public final TextInputLayout labelFornecedor;

  @NonNull
  public final TextInputLayout layoutObservacoes;

  @NonNull
  public final TextInputEditText nomeFornecedor;

  @NonNull
  public final TextInputEditText nomeOperador;

  @NonNull
  public final TextInputEditText observacoes;

  @NonNull
  public final AppCompatSpinner spinnerSubtipo;

  /**
   * Holds the bound object that the subclass reads in executeBindings and in its inverse listener.
   * It may be null, and it is protected so that the subclass setter can assign it.
   */
  @Bindable
  protected MovimentoEstoque mMovimentoEstoque;

  /**
   * Each view reference is assigned once here, and the subclass chooses which binding slot feeds
   * each parameter, so any change to the parameter order must be matched in the subclass call.
   */
  protected InformacoesGeraisMovimentoEstoqueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout botaoSelecionarFornecedor, Chip chipEntrada, Chip chipSaida,
      TextInputEditText dataMovimento, TextInputLayout labelFornecedor,
      TextInputLayout layoutObservacoes, TextInputEditText nomeFornecedor,
      TextInputEditText nomeOperador, TextInputEditText observacoes,
      AppCompatSpinner spinnerSubtipo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botaoSelecionarFornecedor = botaoSelecionarFornecedor;
    this.chipEntrada = chipEntrada;
    this.chipSaida = chipSaida;
    this.dataMovimento = dataMovimento;
    this.labelFornecedor = labelFornecedor;
    this.layoutObservacoes = layoutObservacoes;
    this.nomeFornecedor = nomeFornecedor;
    this.nomeOperador = nomeOperador;
    this.observacoes = observacoes;
    this.spinnerSubtipo = spinnerSubtipo;
  }

  /**
   * The subclass registers the object for change notifications, stores it in mMovimentoEstoque and
   * schedules a rebind; a null argument binds null text into the fields.
   */
  public abstract void setMovimentoEstoque(@Nullable MovimentoEstoque movimentoEstoque);

  /**
   * Returns the field as last set, which is null until setMovimentoEstoque is called.
   */
  @Nullable
  public MovimentoEstoque getMovimentoEstoque() {
    return mMovimentoEstoque;
  }

  @NonNull
  public static InformacoesGeraisMovimentoEstoqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformacoesGeraisMovimentoEstoqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the view is added
    // to root.
    return ViewDataBinding.<InformacoesGeraisMovimentoEstoqueBinding>inflateInternal(inflater, R.layout.informacoes_gerais_movimento_estoque, root, attachToRoot, component);
  }

  @NonNull
  public static InformacoesGeraisMovimentoEstoqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformacoesGeraisMovimentoEstoqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<InformacoesGeraisMovimentoEstoqueBinding>inflateInternal(inflater, R.layout.informacoes_gerais_movimento_estoque, null, false, component);
  }

  public static InformacoesGeraisMovimentoEstoqueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformacoesGeraisMovimentoEstoqueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used when the view already exists; the binding is found by this layout's id and cast to this
    // type.
    return (InformacoesGeraisMovimentoEstoqueBinding)bind(component, view, R.layout.informacoes_gerais_movimento_estoque);
  }
}
