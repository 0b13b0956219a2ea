/*
 * Declares the typed view holder for the ncm_fragmento layout, exposing its single ncm text field
 * and the Ncm model kept in mNcm. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and setNcm is left
 * to a subclass to push the model into the view.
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
import br.com.mellero.pontodevenda.bean.Ncm;

import com.google.android.material.textfield.TextInputEditText;

public abstract class NcmFragmentoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText ncm;

  @Bindable
  protected Ncm mNcm;

  protected NcmFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText ncm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ncm = ncm;
  }

  public abstract void setNcm(@Nullable Ncm ncm);

  @Nullable
  public Ncm getNcm() {
    return mNcm;
  }

  @NonNull
  public static NcmFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NcmFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<NcmFragmentoBinding>inflateInternal(inflater, R.layout.ncm_fragmento, root, attachToRoot, component);
  }

  @NonNull
  public static NcmFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NcmFragmentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NcmFragmentoBinding>inflateInternal(inflater, R.layout.ncm_fragmento, null, false, component);
  }

  public static NcmFragmentoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NcmFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an ncm_fragmento layout.
    return (NcmFragmentoBinding)bind(component, view, R.layout.ncm_fragmento);
  }
}
