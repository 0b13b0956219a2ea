/*
 * Mirrors the ncm string of an Ncm model into the ncm text field and writes user edits back.
 * setNcm and change notifications from the registered model set bit 0x1 in mDirtyFlags and request
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits and copies
 * the text when either bit is set. Only on a full pass does it attach the watcher that drives
 * ncmandroidTextAttrChanged.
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

import br.com.mellero.pontodevenda.bean.Ncm;

public class NcmFragmentoBindingImpl extends NcmFragmentoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is located by id alone; each one is found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener ncmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNcm.ncm
            //         is mNcm.setNcm((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ncm);
            // localize variables for thread safety
            // mNcm != null
            boolean mNcmJavaLangObjectNull = false;
            // mNcm
            Ncm mNcm = NcmFragmentoBindingImpl.this.mNcm;
            // mNcm != null
            mNcmJavaLangObjectNull = (mNcm) != (null);
            // Edits made while no model is set are not stored anywhere.
            if (mNcmJavaLangObjectNull) {
                mNcm.setNcm(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public NcmFragmentoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ScrollView and 1 is the ncm field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NcmFragmentoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.ncm.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings both fills the field and attaches
        // the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 17 is accepted; other ids return false.
        if (17 == variableId) {
            setNcm((Ncm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNcm(@Nullable Ncm Ncm) {
        // Puts the new model in observable slot 0 in place of the previous one, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, Ncm);
        this.mNcm = Ncm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNcm((Ncm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNcm(Ncm Ncm, int fieldId) {
        // Only fieldId 0 marks the model dirty; other property ids are ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            // Example: the constructor leaves 2 and setNcm ORs in 1, giving 3, so the text is set
            // and the watcher attached; a later model change yields 1, which updates the text
            // only.
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String ncmNcm = null;
        Ncm ncm = mNcm;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves ncmNcm null, and that null is what setText receives.
                if (ncm != null) {
                    // read ncm.ncm
                    ncmNcm = ncm.getNcm();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ncm, ncmNcm);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ncm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ncmandroidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): ncm
        flag 1 (0x2L): null
    flag mapping end*/
}
