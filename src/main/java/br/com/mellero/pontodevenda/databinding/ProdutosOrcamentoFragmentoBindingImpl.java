/*
 * Concrete binding for the produtos_orcamento_fragmento layout: it locates the views, passes them
 * to the abstract parent and keeps a dirty-flag word guarded by the instance lock. No view in the
 * layout is bound to the Orcamento variable. So the refresh cycle of invalidateAll, requestRebind
 * and executeBindings only clears flags and never touches a view.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;

public class ProdutosOrcamentoFragmentoBindingImpl extends ProdutosOrcamentoFragmentoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so the
        // eight views take slots 1 to 8 and the array needs nine entries.
        sViewsWithIds.put(R.id.layout_categorias, 1);
        sViewsWithIds.put(R.id.flex_box_categorias, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.label_produtos, 4);
        sViewsWithIds.put(R.id.separador, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.txt_lista_vazia, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProdutosOrcamentoFragmentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProdutosOrcamentoFragmentoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for tracking an observable Orcamento. The casts must match
        // the slot numbers in sViewsWithIds, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) stands for a full refresh. Assignment rather than OR drops any bits
                // already pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. Once executeBindings clears the word,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the Orcamento variable. Any other id returns false, so callers can tell
        // the layout does not declare it.
        if (1 == variableId) {
            setOrcamento((br.com.mellero.pontodevenda.bean.Orcamento) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrcamento(@Nullable br.com.mellero.pontodevenda.bean.Orcamento Orcamento) {
        // Only stores the reference. Nothing registers the object for change events or sets a
        // dirty bit, so assigning it does not schedule a pass.
        this.mOrcamento = Orcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrcamento((br.com.mellero.pontodevenda.bean.Orcamento) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrcamento(br.com.mellero.pontodevenda.bean.Orcamento OrcamentoObj, int fieldId) {
        // Only a change of all properties (BR._all) marks the object dirty; notifications for
        // single properties return false here.
        if (fieldId == br.com.mellero.pontodevenda.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. No view in this layout is bound to an
        // expression, so nothing follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orcamento
        flag 1 (0x2L): null
    flag mapping end*/
}
