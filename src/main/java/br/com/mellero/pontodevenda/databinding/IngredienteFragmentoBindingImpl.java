/*
 * Keeps an Ingrediente and three input views in step in both directions. setIngrediente, or a
 * change notification from the registered model, sets bit 0x1 in mDirtyFlags and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits,
 * then copies id, descricao and valorAdicional into codigo, descricao and preco. On a full pass it
 * also attaches text watchers that call the two InverseBindingListener fields, which copy edited
 * text back into the current model. Every method that touches mDirtyFlags does so under the
 * instance lock.
 */
package br.com.mellero.pontodevenda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Ingrediente;

public class IngredienteFragmentoBindingImpl extends IngredienteFragmentoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps precoContainer's id to slot 4 of the bindings array, so that view is found by its
        // id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preco_container, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener descricaoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIngrediente.descricao
            //         is mIngrediente.setDescricao((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(descricao);
            // localize variables for thread safety
            // mIngrediente
            Ingrediente mIngrediente = IngredienteFragmentoBindingImpl.this.mIngrediente;
            // mIngrediente != null
            boolean mIngredienteJavaLangObjectNull = false;
            // mIngrediente != null
            mIngredienteJavaLangObjectNull = (mIngrediente) != (null);
            // With no model set, the edit is dropped: the text stays in the view but is stored
            // nowhere until a model arrives.
            if (mIngredienteJavaLangObjectNull) {
                mIngrediente.setDescricao(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when preco's text changes and stores the value Conversor.getDouble returns for that
     * view as valorAdicional; the primitive double is boxed to Double for the setter.
     */
    private InverseBindingListener precoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mIngrediente.valorAdicional
            //         is mIngrediente.setValorAdicional((java.lang.Double) ((java.lang.Double) br.com.mellero.base.util.Conversor.getDouble(preco)))
            double callbackArg_0 = br.com.mellero.base.util.Conversor.getDouble(preco);
            // localize variables for thread safety
            // mIngrediente
            Ingrediente mIngrediente = IngredienteFragmentoBindingImpl.this.mIngrediente;
            // mIngrediente != null
            boolean mIngredienteJavaLangObjectNull = false;
            // mIngrediente != null
            mIngredienteJavaLangObjectNull = (mIngrediente) != (null);
            if (mIngredienteJavaLangObjectNull) {
                mIngrediente.setValorAdicional(((java.lang.Double) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for five slots: 0 is the root ScrollView, 1 to 3 are the tagged codigo,
     * descricao and preco, and 4 is precoContainer, found through sViewsWithIds.
     */
    public IngredienteFragmentoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IngredienteFragmentoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; slot 0 is the one setIngrediente
        // registers the model in.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, now that the references are
        // held in fields.
        this.codigo.setTag(null);
        this.descricao.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.preco.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the first executeBindings both writes the initial values
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-bits value; bit 0x2 alone
                // still updates the views because executeBindings tests the 0x3 mask.
                mDirtyFlags = 2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (29 == variableId) {
            setIngrediente((Ingrediente) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIngrediente(@Nullable Ingrediente Ingrediente) {
        // Puts the new model in observable slot 0, replacing whatever was registered there, so its
        // later property changes arrive in onFieldChange.
        updateRegistration(0, Ingrediente);
        this.mIngrediente = Ingrediente;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 29 before scheduling the rebind; the views
        // themselves change later in executeBindings, not here.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIngrediente((Ingrediente) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIngrediente(Ingrediente Ingrediente, int fieldId) {
        // Only fieldId 0 marks the model bit; changes reported under any other property id return
        // false and leave the views as they are.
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a flag set while bindings run
            // is kept for the next pass. Example: after the constructor and setIngrediente the
            // flags are 2|1 = 3, so all blocks below run; a later model change gives 1, which
            // passes the 0x3 test but not 0x2.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.Double ingredienteValorAdicional = null;
        java.lang.Integer ingredienteId = null;
        Ingrediente ingrediente = mIngrediente;
        java.lang.String ingredienteDescricao = null;
        double ingredienteValorAdicionalJavaLangDoubleUnboxed = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three stay null, so codigo and descricao receive null and
                // preco receives 0.0 after safeUnbox.
                if (ingrediente != null) {
                    // read ingrediente.valorAdicional
                    ingredienteValorAdicional = ingrediente.getValorAdicional();
                    // read ingrediente.id
                    ingredienteId = ingrediente.getId();
                    // read ingrediente.descricao
                    ingredienteDescricao = ingrediente.getDescricao();
                }


                // read ingrediente.valorAdicional.doubleValue()
                ingredienteValorAdicionalJavaLangDoubleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ingredienteValorAdicional);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            br.com.mellero.base.util.Conversor.setInteger(this.codigo, ingredienteId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descricao, ingredienteDescricao);
            br.com.mellero.base.util.Conversor.setDouble(this.preco, ingredienteValorAdicionalJavaLangDoubleUnboxed);
        }
        // Watchers are attached only when bit 0x2 is set, that is on the first pass and after
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descricao, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descricaoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.preco, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, precoandroidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): ingrediente
        flag 1 (0x2L): null
    flag mapping end*/
}
