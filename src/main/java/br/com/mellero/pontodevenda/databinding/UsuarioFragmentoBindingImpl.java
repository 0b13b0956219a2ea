/*
 * Binds a Usuario to the usuario_fragmento form: nome and senha are two-way text fields, and
 * numero is filled one way through Conversor.setInteger. setUsuario and whole-object change events
 * from the Usuario set bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings
 * then copies the getters into the fields and, on a full invalidation, attaches text watchers that
 * push typed nome and senha back into the current Usuario. confirmacaoSenha, layoutSpinner and
 * spinnerTipo are only exposed as references; nothing here reads or writes them.
 */
package br.com.mellero.pontodevenda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;

@SuppressWarnings("unchecked")
public class UsuarioFragmentoBindingImpl extends UsuarioFragmentoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions, so they fill slots 4 to 6 and get neither
        // values nor watchers.
        sViewsWithIds.put(R.id.confirmacao_senha, 4);
        sViewsWithIds.put(R.id.layout_spinner, 5);
        sViewsWithIds.put(R.id.spinner_tipo, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public UsuarioFragmentoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 is the scroll view, 1 to 3 hold the bound fields, and 4 to 6 the
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UsuarioFragmentoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: numero is slot 1, nome is slot 2 and
        // senha is slot 3. Reordering either side would make the casts assign the wrong views.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nome.setTag(null);
        this.numero.setTag(null);
        this.senha.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of ORing it; 0x2 still matches the 0x3 mask, so the
                // fields are refreshed and the watchers are installed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 36 is the only one handled, and setUsuario notifies with the same id. Other
        // ids return false.
        if (36 == variableId) {
            setUsuario((br.com.mellero.pontodevenda.bean.Usuario) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsuario(@Nullable br.com.mellero.pontodevenda.bean.Usuario Usuario) {
        // Moves the slot-0 listener from the previous Usuario to this one, so its change events
        // reach onChangeUsuario.
        updateRegistration(0, Usuario);
        this.mUsuario = Usuario;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUsuario((br.com.mellero.pontodevenda.bean.Usuario) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsuario(br.com.mellero.pontodevenda.bean.Usuario Usuario, int fieldId) {
        // Only a notification with fieldId 0 refreshes the fields; events for any other property
        // id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together, so updates made during this pass mark
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usuarioSenha = null;
        java.lang.Integer usuarioNumero = null;
        java.lang.String usuarioNome = null;
        br.com.mellero.pontodevenda.bean.Usuario usuario = mUsuario;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null usuario, all three fields receive null, so the previous user's values
            // are cleared from the screen.
            if (usuario != null) {
                // read usuario.senha
                usuarioSenha = usuario.getSenha();
                // read usuario.numero
                usuarioNumero = usuario.getNumero();
                // read usuario.nome
                usuarioNome = usuario.getNome();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nome, usuarioNome);
            // numero has no inverse listener, so digits typed into it never reach the Usuario
            // through this binding.
            br.com.mellero.base.util.Conversor.setInteger(this.numero, usuarioNumero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senha, usuarioSenha);
        }
        // For example, after setUsuario the flags are 0x1 and only the text is rewritten; after
        // invalidateAll they are 0x2 and the watchers are attached as well.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nome, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nomeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.senha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, senhaandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nomeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of usuario.nome
            //         is usuario.setNome((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nome);
            // usuario
            br.com.mellero.pontodevenda.bean.Usuario usuario = mUsuario;
            // usuario != null
            boolean usuarioJavaLangObjectNull = false;



            // Typed text is dropped when no Usuario is set.
            usuarioJavaLangObjectNull = (usuario) != (null);
            if (usuarioJavaLangObjectNull) {




                usuario.setNome(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the nome listener but for senha; confirmacaoSenha has no listener, so its text
     * stays only in the view.
     */
    private androidx.databinding.InverseBindingListener senhaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of usuario.senha
            //         is usuario.setSenha((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(senha);
            // usuario
            br.com.mellero.pontodevenda.bean.Usuario usuario = mUsuario;
            // usuario != null
            boolean usuarioJavaLangObjectNull = false;



            usuarioJavaLangObjectNull = (usuario) != (null);
            if (usuarioJavaLangObjectNull) {




                usuario.setSenha(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): usuario
        flag 1 (0x2L): null
    flag mapping end*/
}
