/*
 * Holds typed references to the six views of the usuario_fragmento layout and the bound Usuario,
 * and offers static factories that inflate that layout or attach to a view already inflated from
 * it. The constructor receives the views from a subclass and stores them. setUsuario is abstract,
 * so keeping mUsuario and the screen in sync is left to the concrete subclass.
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
import br.com.mellero.pontodevenda.bean.Usuario;

public abstract class UsuarioFragmentoBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText confirmacaoSenha;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutSpinner;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nome;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText numero;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText senha;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerTipo;
    /**
     * Written by the subclass's setUsuario and read back by getUsuario. It is null until a Usuario
     * is set.
     */
    @Bindable
    protected Usuario mUsuario;

    protected UsuarioFragmentoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText confirmacaoSenha
        , com.google.android.material.textfield.TextInputLayout layoutSpinner
        , com.google.android.material.textfield.TextInputEditText nome
        , com.google.android.material.textfield.TextInputEditText numero
        , com.google.android.material.textfield.TextInputEditText senha
        , androidx.appcompat.widget.AppCompatSpinner spinnerTipo
        ) {
        // _localFieldCount sizes the table of observed objects; the subclass in this document
        // passes 1 for the Usuario.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmacaoSenha = confirmacaoSenha;
        this.layoutSpinner = layoutSpinner;
        this.nome = nome;
        this.numero = numero;
        this.senha = senha;
        this.spinnerTipo = spinnerTipo;
    }
    public abstract void setUsuario(@Nullable Usuario Usuario);

    @Nullable
    public Usuario getUsuario() {
        return mUsuario;
    }

    @NonNull
    public static UsuarioFragmentoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
        // the deprecated variants.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UsuarioFragmentoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it; with true, it is added.
        return ViewDataBinding.<UsuarioFragmentoBinding>inflateInternal(inflater, R.layout.usuario_fragmento, root, attachToRoot, component);
    }
    @NonNull
    public static UsuarioFragmentoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UsuarioFragmentoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns a detached view hierarchy for the caller to
        // place.
        return ViewDataBinding.<UsuarioFragmentoBinding>inflateInternal(inflater, R.layout.usuario_fragmento, null, false, component);
    }
    @NonNull
    public static UsuarioFragmentoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UsuarioFragmentoBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view that was already inflated from R.layout.usuario_fragmento; the result
        // is cast to this type.
        return (UsuarioFragmentoBinding)bind(component, view, R.layout.usuario_fragmento);
    }
}
