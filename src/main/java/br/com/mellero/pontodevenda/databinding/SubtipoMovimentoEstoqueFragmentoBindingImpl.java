/*
 * Binds a SubtipoMovimentoEstoque object to a form inside a scroll view: its id goes into the
 * codigo field through Conversor.setInteger, and its descricao goes into the descricao field.
 * Edits typed into descricao are written back to the object through an inverse listener, while
 * codigo is filled one way only. setSubtipo and change notifications from the object set bit 0x1
 * of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings reads and clears these bits
 * under the object lock, then decides whether to refresh the text, install the watcher, or both.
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
public class SubtipoMovimentoEstoqueFragmentoBindingImpl extends SubtipoMovimentoEstoqueFragmentoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two chips have ids but no expressions, so they are only looked up and placed in
        // slots 3 and 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_entrada, 3);
        sViewsWithIds.put(R.id.chip_saida, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SubtipoMovimentoEstoqueFragmentoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root scroll view, 1 and 2 are the codigo and descricao
        // fields, and 3 and 4 are the chips from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubtipoMovimentoEstoqueFragmentoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; only the subtipo object is registered, at slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.codigo.setTag(null);
        this.descricao.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called here so that the first executeBindings run sees bit 0x2, which both fills the
        // fields and installs the descricao watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is dropped; that is
                // harmless because the 0x3 mask in executeBindings matches 0x2 as well.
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
        // Only variable id 20 is accepted, the same id that setSubtipo passes to
        // notifyPropertyChanged. Any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (20 == variableId) {
            setSubtipo((br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtipo(@Nullable br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque Subtipo) {
        // Registering at slot 0 drops the listener on the previous object and routes change events
        // from the new one to onFieldChange with localFieldId 0.
        updateRegistration(0, Subtipo);
        this.mSubtipo = Subtipo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubtipo((br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtipo(br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque Subtipo, int fieldId) {
        // Only fieldId 0 marks the binding dirty. A notification carrying any other property id
        // returns false and leaves the views as they are.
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
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingUtilWrapperSubtipoDescricao = null;
        java.lang.Integer subtipoId = null;
        br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque subtipo = mSubtipo;

        if ((dirtyFlags & 0x3L) != 0) {
            // When subtipo is null, both locals stay null, so codigo and descricao receive null
            // values rather than keeping their old text.
            if (subtipo != null) {
                // read subtipo.descricao
                androidXDatabindingViewDataBindingUtilWrapperSubtipoDescricao = subtipo.getDescricao();
                // read subtipo.id
                subtipoId = subtipo.getId();
            }
        }
        // For example, after setSubtipo the flags are 0x1: the text is refreshed here, but the
        // watcher block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            br.com.mellero.base.util.Conversor.setInteger(this.codigo, subtipoId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descricao, androidXDatabindingViewDataBindingUtilWrapperSubtipoDescricao);
        }
        // The watcher is attached only when bit 0x2 is set, that is after invalidateAll, so it is
        // not added again on every subtipo change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descricao, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descricaoandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descricaoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subtipo.descricao
            //         is subtipo.setDescricao((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descricao);
            // subtipo
            br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque subtipo = mSubtipo;
            // subtipo != null
            boolean subtipoJavaLangObjectNull = false;



            // If no subtipo is set, the typed text is read and then discarded.
            subtipoJavaLangObjectNull = (subtipo) != (null);
            if (subtipoJavaLangObjectNull) {




                subtipo.setDescricao(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): subtipo
        flag 1 (0x2L): null
    flag mapping end*/
}
