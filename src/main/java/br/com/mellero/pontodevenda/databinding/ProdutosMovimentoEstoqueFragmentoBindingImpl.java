/*
 * Implements the stock-movement fragment binding by showing the bound MovimentoEstoque's total in
 * totalOrcamento. setMovimento and observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits, reads the total again and, on a full rebind, also tags
 * the text view with Conversor.TAG_MOEDA_PREFIXO. The movement is observed in slot 0, so its
 * property changes arrive through onFieldChange.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;

public class ProdutosMovimentoEstoqueFragmentoBindingImpl extends ProdutosMovimentoEstoqueFragmentoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the three views that have no expression fixed slots 2 to 4. Slot 1 is
        // totalOrcamento and slot 0 is the root.
        sViewsWithIds.put(R.id.cabecalho, 2);
        sViewsWithIds.put(R.id.label_total, 3);
        sViewsWithIds.put(R.id.lista_produtos_movimento_estoque, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits: 0x1 movement replaced, 0x2 total changed, 0x4 full rebind. The field starts at -1
     * until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ProdutosMovimentoEstoqueFragmentoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProdutosMovimentoEstoqueFragmentoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the movement.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalOrcamento.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 passes both mask checks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (23 == variableId) {
            setMovimento((MovimentoEstoque) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovimento(@Nullable MovimentoEstoque Movimento) {
        // Moves the observation in slot 0 to the new movement, or drops it when the value is null.
        updateRegistration(0, Movimento);
        this.mMovimento = Movimento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovimento((MovimentoEstoque) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovimento(MovimentoEstoque Movimento, int fieldId) {
        // Field id 0 means the whole object changed. Field ids other than 0 and 11 return false
        // and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // total
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String movimentoTotal = null;
        br.com.mellero.pontodevenda.bean.MovimentoEstoque movimento = mMovimento;

        // Example: a total change sets 0x2. Since 0x2 & 0x7 is nonzero, the total is read and
        // shown, while 0x2 & 0x4 is zero, so the tag is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (movimento != null) {
                    // read movimento.total
                    movimentoTotal = movimento.getTotal();
                }
        }
        // The tag is applied only on a full rebind, before the text is set in the same pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.totalOrcamento.setTag(Conversor.TAG_MOEDA_PREFIXO);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no movement bound, movimentoTotal stays null and the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOrcamento, movimentoTotal);
        }
    }
}
