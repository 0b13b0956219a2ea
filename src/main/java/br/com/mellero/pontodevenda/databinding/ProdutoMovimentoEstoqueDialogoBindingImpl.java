/*
 * Keeps the stock-movement dialog and a MovimentoEstoqueItem in two-way sync. From model to view,
 * setProdutoOrcamento and property-change callbacks set bits in mDirtyFlags, and requestRebind
 * schedules executeBindings. That method snapshots and clears the bits and rewrites only the views
 * whose mask matches. From view to model, text watchers installed on a full refresh call the
 * InverseBindingListener fields; these parse the edited text with Conversor.getDouble and push it
 * into the item's setters. The item is observable slot 0 and its Produto slot 1, so onFieldChange
 * can tell which object changed.
 */
package br.com.mellero.pontodevenda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.Produto;

public class ProdutoMovimentoEstoqueDialogoBindingImpl extends ProdutoMovimentoEstoqueDialogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Views that have an id but no binding expression. mapBindings stores each one at the
        // index given here, which is why the constructor reads the containers from indices 8 to
        // 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custos_container, 8);
        sViewsWithIds.put(R.id.custo_container, 9);
        sViewsWithIds.put(R.id.custo_total_container, 10);
        sViewsWithIds.put(R.id.precos_container, 11);
        sViewsWithIds.put(R.id.preco_container, 12);
        sViewsWithIds.put(R.id.preco_total_container, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shows produto.descricao. It is rewritten whenever a bit of mask 0x83 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Container of the quantity field; its hint carries the product unit.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    // listeners
    private InverseBindingListener custoTextAttrChanged = new InverseBindingListener() {

        // Runs after the custo text changes. It converts the field with Conversor.getDouble and
        // stores the result as the item's custo.
        @Override
        public void onChange() {
            // Inverse of mProdutoOrcamento.custo
            //         is mProdutoOrcamento.setCusto((double) callbackArg_0)
            double callbackArg_0 = Conversor.getDouble(custo);
            // localize variables for thread safety
            // mProdutoOrcamento
            MovimentoEstoqueItem mProdutoOrcamento = ProdutoMovimentoEstoqueDialogoBindingImpl.this.mProdutoOrcamento;
            // mProdutoOrcamento != null
            boolean mProdutoOrcamentoJavaLangObjectNull = false;



            mProdutoOrcamentoJavaLangObjectNull = (mProdutoOrcamento) != (null);
            // The check uses the local copy. With no item bound the edit is stored nowhere and the
            // view simply keeps its text.
            if (mProdutoOrcamentoJavaLangObjectNull) {




                // If the item reports this change through its observer, property id 15 sets flag
                // 0x8. The next pass then writes the value back into this same field with
                // Conversor.setDouble.
                mProdutoOrcamento.setCusto(((double) (callbackArg_0)));
            }
        }
    };
    /**
     * Same steps for custoTotal, writing through setTotalCusto. The remaining listeners differ
     * only in the view they read and the setter they call.
     */
    private InverseBindingListener custoTotalTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of mProdutoOrcamento.totalCusto
            //         is mProdutoOrcamento.setTotalCusto((double) callbackArg_0)
            double callbackArg_0 = Conversor.getDouble(custoTotal);
            // localize variables for thread safety
            // mProdutoOrcamento
            MovimentoEstoqueItem mProdutoOrcamento = ProdutoMovimentoEstoqueDialogoBindingImpl.this.mProdutoOrcamento;
            // mProdutoOrcamento != null
            boolean mProdutoOrcamentoJavaLangObjectNull = false;



            mProdutoOrcamentoJavaLangObjectNull = (mProdutoOrcamento) != (null);
            if (mProdutoOrcamentoJavaLangObjectNull) {




                mProdutoOrcamento.setTotalCusto(((double) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener precoTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of mProdutoOrcamento.preco
            //         is mProdutoOrcamento.setPreco((double) callbackArg_0)
            double callbackArg_0 = Conversor.getDouble(preco);
            // localize variables for thread safety
            // mProdutoOrcamento
            MovimentoEstoqueItem mProdutoOrcamento = ProdutoMovimentoEstoqueDialogoBindingImpl.this.mProdutoOrcamento;
            // mProdutoOrcamento != null
            boolean mProdutoOrcamentoJavaLangObjectNull = false;



            mProdutoOrcamentoJavaLangObjectNull = (mProdutoOrcamento) != (null);
            if (mProdutoOrcamentoJavaLangObjectNull) {




                mProdutoOrcamento.setPreco(((double) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener precoTotalTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of mProdutoOrcamento.totalPreco
            //         is mProdutoOrcamento.setTotalPreco((double) callbackArg_0)
            double callbackArg_0 = Conversor.getDouble(precoTotal);
            // localize variables for thread safety
            // mProdutoOrcamento
            MovimentoEstoqueItem mProdutoOrcamento = ProdutoMovimentoEstoqueDialogoBindingImpl.this.mProdutoOrcamento;
            // mProdutoOrcamento != null
            boolean mProdutoOrcamentoJavaLangObjectNull = false;



            mProdutoOrcamentoJavaLangObjectNull = (mProdutoOrcamento) != (null);
            if (mProdutoOrcamentoJavaLangObjectNull) {




                mProdutoOrcamento.setTotalPreco(((double) (callbackArg_0)));
            }
        }
    };
    /**
     * quantidade is a plain TextInputEditText, yet it is read through the same Conversor.getDouble
     * as the currency fields.
     */
    private InverseBindingListener quantidadeTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of mProdutoOrcamento.quantidade
            //         is mProdutoOrcamento.setQuantidade((double) callbackArg_0)
            double callbackArg_0 = Conversor.getDouble(quantidade);
            // localize variables for thread safety
            // mProdutoOrcamento
            MovimentoEstoqueItem mProdutoOrcamento = ProdutoMovimentoEstoqueDialogoBindingImpl.this.mProdutoOrcamento;
            // mProdutoOrcamento != null
            boolean mProdutoOrcamentoJavaLangObjectNull = false;



            mProdutoOrcamentoJavaLangObjectNull = (mProdutoOrcamento) != (null);
            if (mProdutoOrcamentoJavaLangObjectNull) {




                mProdutoOrcamento.setQuantidade(((double) (callbackArg_0)));
            }
        }
    };
    /**
     * mapBindings collects the layout's 14 views (indices 0 to 13) into an array, using
     * sViewsWithIds for those found by id.
     */
    public ProdutoMovimentoEstoqueDialogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProdutoMovimentoEstoqueDialogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the item and 1 for its Produto. Indices 3 to
        // 7 hold the bound input fields and 8 to 13 the id-only containers.
        super(bindingComponent, root, 2
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Clears the tags mapBindings used to locate the bound views, leaving the tags free for
        // other use.
        this.custo.setTag(null);
        this.custoTotal.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.preco.setTag(null);
        this.precoTotal.setTag(null);
        this.quantidade.setTag(null);
        // Links the root to this binding so that bind(view) and DataBindingUtil.getBinding can
        // find it later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80 alone. Every mask in executeBindings
        // includes 0x80, so the first pass fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: flag 7 is the full refresh and already covers every partial
                // bit.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it, so several changes made close together
        // end in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout includes no child bindings, so only this object's flags matter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the produtoOrcamento id. Any other id returns false, so a caller can
        // tell that the variable does not belong to this layout.
        boolean variableSet = true;
        // produtoOrcamento
        if (21 == variableId) {
            // The cast requires a MovimentoEstoqueItem or null; any other type throws
            // ClassCastException.
            setProdutoOrcamento((MovimentoEstoqueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot-0 observer from the old item to the new one. Flag 0x1
     * marks every value stale because all masks contain it. notifyPropertyChanged(21) informs
     * listeners on this binding, and requestRebind schedules the refresh. Passing null unregisters
     * the slot, and the next pass shows 0 in every number field.
     */
    public void setProdutoOrcamento(@Nullable MovimentoEstoqueItem ProdutoOrcamento) {
        updateRegistration(0, ProdutoOrcamento);
        this.mProdutoOrcamento = ProdutoOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot: 0 is the item registered in setProdutoOrcamento, and 1 is
        // the Produto registered in executeBindings. A true result makes the base class request a
        // rebind; false means no view depends on the change.
        switch (localFieldId) {
            case 0 :
                return onChangeProdutoOrcamento((MovimentoEstoqueItem) object, fieldId);
            case 1 :
                return onChangeProdutoOrcamentoProduto((Produto) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own dirty bit, so a change rewrites only the views whose
     * masks contain that bit. BR._all, for a whole-object change, sets 0x1, which every mask
     * includes. Example: a quantidade change (id 22) sets 0x4. Of the six masks only 0x85 contains
     * 0x4, so only the quantidade field is rewritten.
     */
    private boolean onChangeProdutoOrcamento(MovimentoEstoqueItem ProdutoOrcamento, int fieldId) {
        if (fieldId == br.com.mellero.pontodevenda.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // quantidade
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // custo
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // totalCusto
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // preco
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // totalPreco
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications from the Produto are acted on. They set 0x2, which refreshes
     * the description and hint through mask 0x83. Notifications for single Produto properties
     * return false and leave the views unchanged.
     */
    private boolean onChangeProdutoOrcamentoProduto(Produto ProdutoOrcamentoProduto, int fieldId) {
        if (fieldId == br.com.mellero.pontodevenda.BR._all) {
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
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double produtoOrcamentoPreco = null;
        double safeUnboxProdutoOrcamentoPreco = 0;
        java.lang.Double produtoOrcamentoQuantidade = null;
        double safeUnboxProdutoOrcamentoQuantidade = 0;
        java.lang.Double produtoOrcamentoTotalCusto = null;
        double safeUnboxProdutoOrcamentoTotalCusto = 0;
        java.lang.Double produtoOrcamentoTotalPreco = null;
        double safeUnboxProdutoOrcamentoTotalPreco = 0;
        java.lang.Double produtoOrcamentoCusto = null;
        double safeUnboxProdutoOrcamentoCusto = 0;
        Produto produtoOrcamentoProduto = null;
        java.lang.String produtoOrcamentoProdutoDescricao = null;
        java.lang.String produtoOrcamentoProdutoUnidade = null;
        java.lang.String mboundView2Hint = null;
        // Reads the field once, so the whole pass works on the same item even if
        // setProdutoOrcamento runs meanwhile.
        MovimentoEstoqueItem produtoOrcamento = mProdutoOrcamento;

        // 0xff covers all eight flags. Each inner block tests its property bit plus 0x1 (item
        // replaced) and 0x80 (full refresh); for example 0xa1 = 0x80 | 0x20 | 0x1 for preco.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {
                if (produtoOrcamento != null) {
                    // read mProdutoOrcamento.preco
                    produtoOrcamentoPreco = produtoOrcamento.getPreco();
                }
                // safeUnbox turns a null Double, from a missing item or an unset preco, into 0, so
                // the field shows zero instead of failing.
                safeUnboxProdutoOrcamentoPreco = ViewDataBinding.safeUnbox(produtoOrcamentoPreco);
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (produtoOrcamento != null) {
                    // read mProdutoOrcamento.quantidade
                    produtoOrcamentoQuantidade = produtoOrcamento.getQuantidade();
                }
                safeUnboxProdutoOrcamentoQuantidade = ViewDataBinding.safeUnbox(produtoOrcamentoQuantidade);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (produtoOrcamento != null) {
                    // read mProdutoOrcamento.totalCusto
                    produtoOrcamentoTotalCusto = produtoOrcamento.getTotalCusto();
                }
                safeUnboxProdutoOrcamentoTotalCusto = ViewDataBinding.safeUnbox(produtoOrcamentoTotalCusto);
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (produtoOrcamento != null) {
                    // read mProdutoOrcamento.produto
                    produtoOrcamentoProduto = produtoOrcamento.getProduto();
                }
                // Re-registers slot 1 each time produto is read. The observer therefore follows
                // the current Produto and is dropped when the item or its produto is null.
                updateRegistration(1, produtoOrcamentoProduto);
                // With a null produto or unidade, the concatenation below yields "Quantidade
                // (null)"; with unidade "kg" it yields "Quantidade (kg)".
                if (produtoOrcamentoProduto != null) {
                    // read mProdutoOrcamento.produto.descricao
                    produtoOrcamentoProdutoDescricao = produtoOrcamentoProduto.getDescricao();
                    // read mProdutoOrcamento.produto.unidade
                    produtoOrcamentoProdutoUnidade = produtoOrcamentoProduto.getUnidade();
                }
                // read (("Quantidade (") + (mProdutoOrcamento.produto.unidade)) + (")")
                mboundView2Hint = (("Quantidade (") + (produtoOrcamentoProdutoUnidade)) + (")");
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (produtoOrcamento != null) {
                    // read mProdutoOrcamento.totalPreco
                    produtoOrcamentoTotalPreco = produtoOrcamento.getTotalPreco();
                }
                safeUnboxProdutoOrcamentoTotalPreco = ViewDataBinding.safeUnbox(produtoOrcamentoTotalPreco);
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (produtoOrcamento != null) {
                    // read mProdutoOrcamento.custo
                    produtoOrcamentoCusto = produtoOrcamento.getCusto();
                }
                safeUnboxProdutoOrcamentoCusto = ViewDataBinding.safeUnbox(produtoOrcamentoCusto);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {
            // Writes come after all reads and use the same masks, so each view receives the value
            // read in this pass.
            Conversor.setDouble(this.custo, safeUnboxProdutoOrcamentoCusto);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full refresh. setTextWatcher replaces any watcher it added earlier,
            // so repeated invalidateAll calls do not stack watchers on the same field.
            TextViewBindingAdapter.setTextWatcher(this.custo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, custoTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.custoTotal, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, custoTotalTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.preco, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, precoTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.precoTotal, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, precoTotalTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quantidade, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quantidadeTextAttrChanged);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            Conversor.setDouble(this.custoTotal, safeUnboxProdutoOrcamentoTotalCusto);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Description and hint change together because both come from produto under mask 0x83.
            TextViewBindingAdapter.setText(this.mboundView1, produtoOrcamentoProdutoDescricao);
            this.mboundView2.setHint(mboundView2Hint);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            Conversor.setDouble(this.preco, safeUnboxProdutoOrcamentoPreco);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            Conversor.setDouble(this.precoTotal, safeUnboxProdutoOrcamentoTotalPreco);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            Conversor.setDouble(this.quantidade, safeUnboxProdutoOrcamentoQuantidade);
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): produtoOrcamento
        flag 1 (0x2L): produtoOrcamento.produto
        flag 2 (0x4L): produtoOrcamento.quantidade
        flag 3 (0x8L): produtoOrcamento.custo
        flag 4 (0x10L): produtoOrcamento.totalCusto
        flag 5 (0x20L): produtoOrcamento.preco
        flag 6 (0x40L): produtoOrcamento.totalPreco
        flag 7 (0x80L): null
    flag mapping end*/
}
