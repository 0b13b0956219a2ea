/*
 * Fills the informacoes_gerais_movimento_estoque form from a MovimentoEstoque and copies edits of
 * the observacoes field back into it. setMovimentoEstoque and change notifications from the bound
 * object set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object lock and writes dataHora, nomeFornecedor and observacao into three text
 * fields. The text watcher feeding observacoesInverseListener is attached only on a full rebind,
 * which the constructor triggers through invalidateAll.
 */
package br.com.mellero.pontodevenda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;

public class InformacoesGeraisMovimentoEstoqueBindingImpl extends InformacoesGeraisMovimentoEstoqueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds maps view ids to slots 4 to 10 of the array that mapBindings fills; slots
        // 0 to 3 hold the root and the three text fields with bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nome_operador, 4);
        sViewsWithIds.put(R.id.chip_entrada, 5);
        sViewsWithIds.put(R.id.chip_saida, 6);
        sViewsWithIds.put(R.id.spinner_subtipo, 7);
        sViewsWithIds.put(R.id.label_fornecedor, 8);
        sViewsWithIds.put(R.id.botao_selecionar_fornecedor, 9);
        sViewsWithIds.put(R.id.layout_observacoes, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs on each change to the observacoes text once the watcher is attached. It reads the
     * current text and stores it in the bound object, and skips the write while no object is set.
     */
    private InverseBindingListener observacoesInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of movimentoEstoque.observacao
            //         is movimentoEstoque.setObservacao((String) callbackArg_0)
            String observacao = TextViewBindingAdapter.getTextString(observacoes);
            MovimentoEstoque movimentoEstoque = mMovimentoEstoque;
            // movimentoEstoque != null
            boolean movimentoEstoqueJavaLangObjectNull = false;
            movimentoEstoqueJavaLangObjectNull = (movimentoEstoque) != (null);
            if (movimentoEstoqueJavaLangObjectNull) {
                movimentoEstoque.setObservacao(observacao);
            }
        }
    };

    public InformacoesGeraisMovimentoEstoqueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 is the root LinearLayout, 1 to 3 are dataMovimento, nomeFornecedor
        // and observacoes, and 4 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InformacoesGeraisMovimentoEstoqueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its single slot, index 0, is the one
        // setMovimentoEstoque registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            );
        this.dataMovimento.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nomeFornecedor.setTag(null);
        this.observacoes.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first executeBindings fills the
        // fields and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 bit can be dropped because 0x2
                // alone passes the 0x3 mask that refreshes the fields.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; for any other id nothing is stored, and false tells the
        // caller that the variable does not belong to this layout.
        if (16 == variableId) {
            setMovimentoEstoque((MovimentoEstoque) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMovimentoEstoque(@Nullable MovimentoEstoque MovimentoEstoque) {
        // Registers the new object in observed slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MovimentoEstoque);
        this.mMovimentoEstoque = MovimentoEstoque;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding with id 16 and then schedules executeBindings.
        // Repeated calls before that pass runs only OR the same bit in again.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovimentoEstoque((MovimentoEstoque) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovimentoEstoque(MovimentoEstoque MovimentoEstoque, int fieldId) {
        // Only field id 0 marks the form dirty; any other field id is ignored and returns false.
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
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movimentoEstoqueNomeFornecedor = null;
        java.lang.String movimentoEstoqueDataHora = null;
        br.com.mellero.pontodevenda.bean.MovimentoEstoque movimentoEstoque = mMovimentoEstoque;
        java.lang.String movimentoEstoqueObservacao = null;

        // Either a new object (0x1) or a full rebind (0x2) refreshes the three text fields; with a
        // null object all three receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (movimentoEstoque != null) {
                    // read movimentoEstoque.nomeFornecedor
                    movimentoEstoqueNomeFornecedor = movimentoEstoque.getNomeFornecedor();
                    // read movimentoEstoque.dataHora
                    movimentoEstoqueDataHora = movimentoEstoque.getDataHora();
                    // read movimentoEstoque.observacao
                    movimentoEstoqueObservacao = movimentoEstoque.getObservacao();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataMovimento, movimentoEstoqueDataHora);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeFornecedor, movimentoEstoqueNomeFornecedor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.observacoes, movimentoEstoqueObservacao);
        }
        // Only the full-rebind bit attaches the watcher, so setting a new object keeps the
        // existing listener. That listener reads mMovimentoEstoque on every call, so it always
        // writes to the object set most recently.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.observacoes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, observacoesInverseListener);
        }
    }
    // bit 0x1: movimentoEstoque changed; bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
