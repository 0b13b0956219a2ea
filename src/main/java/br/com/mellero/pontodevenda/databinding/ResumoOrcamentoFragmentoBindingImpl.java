/*
 * Fills the Resumo views from the current Orcamento. The scanner button and a date line swap
 * visibility depending on whether the id is zero, and the total text comes from
 * Conversor.doubleToReal. setOrcamento registers the object for change events, sets a dirty bit
 * and asks for a rebind. onChangeOrcamento turns later notifications into bits, and
 * executeBindings reads the bits to refresh only the affected views. The flag word is only read or
 * written inside synchronized(this).
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;

public class ResumoOrcamentoFragmentoBindingImpl extends ResumoOrcamentoFragmentoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without a binding expression are listed here. The scanner button, the total
        // and the date text do have expressions; they take slots 1 to 3 and are found through
        // their binding tags.
        sViewsWithIds.put(R.id.container_bar_code, 4);
        sViewsWithIds.put(R.id.cabecalho, 5);
        sViewsWithIds.put(R.id.container_informacoes, 6);
        sViewsWithIds.put(R.id.quantidade_produtos, 7);
        sViewsWithIds.put(R.id.btn_flash, 8);
        sViewsWithIds.put(R.id.lista_produtos_orcamento, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ResumoOrcamentoFragmentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResumoOrcamentoFragmentoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate these views. totalOrcamento gets a new tag later in
        // executeBindings.
        this.btnLeitorCodigoBarras.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.totalOrcamento.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4L) requests a full pass, and it also makes executeBindings set the
                // currency tag on the total.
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
        // Observes local field 0 for the new object, replacing any earlier registration, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, Orcamento);
        this.mOrcamento = Orcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same Orcamento variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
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
        if (fieldId == br.com.mellero.pontodevenda.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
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
            // The copy is taken and the word cleared under the lock. A change arriving during the
            // pass then sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversorDoubleToRealOrcamentoTotal = null;
        int orcamentoId = 0;
        java.lang.Double orcamentoTotal = null;
        int orcamentoIdIntZeroViewGONEViewVISIBLE = 0;
        int orcamentoIdIntZeroViewVISIBLEViewGONE = 0;
        br.com.mellero.pontodevenda.bean.Orcamento orcamento = mOrcamento;
        java.lang.String stringDataOrcamentoDataViewOrcamentoHora = null;
        java.lang.String orcamentoDataView = null;
        java.lang.String orcamentoHora = null;

        // Mask 0x7 covers bits 0 to 2. For example, a field-11 change gives 0x2, which enters here
        // but skips the 0x5 block below.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null orcamento the id stays 0. The date line is then hidden and the
                // scanner button shown, and the unseen text becomes "Data: null null".
                if (orcamento != null) {
                    // read orcamento.id
                    orcamentoId = orcamento.getId();
                    // read orcamento.dataView
                    orcamentoDataView = orcamento.getDataView();
                    // read orcamento.hora
                    orcamentoHora = orcamento.getHora();
                }

                // read orcamento.id == 0
                boolean orcamentoIdIntZero = orcamentoId == 0;
                // Example: an id of 15 makes the date line VISIBLE and the scanner button GONE; an
                // id of 0 reverses both.
                if((dirtyFlags & 0x5L) != 0) {
                    if(orcamentoIdIntZero) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read orcamento.id == 0 ? View.GONE : View.VISIBLE
                orcamentoIdIntZeroViewGONEViewVISIBLE = ((orcamentoIdIntZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read orcamento.id == 0 ? View.VISIBLE : View.GONE
                orcamentoIdIntZeroViewVISIBLEViewGONE = ((orcamentoIdIntZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "Data: " + orcamento.dataView + " " + orcamento.hora
                stringDataOrcamentoDataViewOrcamentoHora = ("Data: ") + (orcamentoDataView) + (" ") + (orcamentoHora);
            }

            // The total is read outside the 0x5 block, so a change that sets only bit 1 still
            // picks up the new value.
            if (orcamento != null) {
                // read orcamento.total
                orcamentoTotal = orcamento.getTotal();
            }

            // read Conversor.doubleToReal(orcamento.total, true)
            conversorDoubleToRealOrcamentoTotal = Conversor.doubleToReal(orcamentoTotal, true);
        }

        // Bit 2 alone also enters here, because 0x4 is part of 0x5, and applies the values worked
        // out above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnLeitorCodigoBarras.setVisibility(orcamentoIdIntZeroViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, stringDataOrcamentoDataViewOrcamentoHora);
            this.mboundView2.setVisibility(orcamentoIdIntZeroViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 2 is present, that is after invalidateAll. So the tag is applied
            // in the first pass and not on ordinary data changes.
            this.totalOrcamento.setTag(Conversor.TAG_MOEDA_PREFIXO);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of bits 0 to 2, so every pass that reaches the views rewrites the total
            // text.
            TextViewBindingAdapter.setText(this.totalOrcamento, conversorDoubleToRealOrcamentoTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orcamento
        flag 1 (0x2L): orcamento field 11
        flag 2 (0x4L): null
        flag 3 (0x8L): orcamento.id == 0 false
        flag 4 (0x10L): orcamento.id == 0 true
        flag 5 (0x20L): orcamento.id != 0 false
        flag 6 (0x40L): orcamento.id != 0 true
    flag mapping end*/
}
