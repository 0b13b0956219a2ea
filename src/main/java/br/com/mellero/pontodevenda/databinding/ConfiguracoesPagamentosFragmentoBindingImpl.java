/*
 * Binds one ConfiguracoesPagamentos bean to a payment settings screen: three switches show its
 * utilizaVero, utilizaRede and utilizaSitef values, four text fields show its strings and write
 * edits back, and its editando flag toggles the pinpad button and the MAC field's end icon. Bean
 * changes reach onFieldChange, which sets bits in mDirtyFlags and returns true so the base class
 * schedules a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose masks they hit. Bit 0x1 means the whole bean, 0x2 editando, 0x4 Vero, 0x8 Rede, 0x10
 * Sitef, and 0x20 a full rebind that also attaches the text watchers.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;

import com.google.android.material.textfield.TextInputLayout;

public class ConfiguracoesPagamentosFragmentoBindingImpl extends ConfiguracoesPagamentosFragmentoBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, slots 11 to 25; slot 0 is the root and slots 1 to 10 are the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_tipo_pinpad, 11);
        sViewsWithIds.put(R.id.radio_group_tipo_pinpad, 12);
        sViewsWithIds.put(R.id.radio_integrado, 13);
        sViewsWithIds.put(R.id.radio_usb, 14);
        sViewsWithIds.put(R.id.radio_bluetooth, 15);
        sViewsWithIds.put(R.id.label_tipo_vpn, 16);
        sViewsWithIds.put(R.id.radio_group_tipo_vpn, 17);
        sViewsWithIds.put(R.id.radio_gsurf, 18);
        sViewsWithIds.put(R.id.radio_comnect, 19);
        sViewsWithIds.put(R.id.radio_semvpn, 20);
        sViewsWithIds.put(R.id.relative_layout_mac_pinpad, 21);
        sViewsWithIds.put(R.id.label_comprovantes, 22);
        sViewsWithIds.put(R.id.imprimir_via_interna, 23);
        sViewsWithIds.put(R.id.imprimir_via_cliente, 24);
        sViewsWithIds.put(R.id.habilitar_homologacao, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener ipSitefandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to configuracaoPagamento.enderecoSitef
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ipSitef);
            // Runs on each text change. When no bean is bound, the typed text is not stored in any
            // model.
            ConfiguracoesPagamentos configuracaoPagamento = mConfiguracaoPagamento;
            boolean configuracaoPagamentoJavaLangObjectNull = configuracaoPagamento != null;
            if (configuracaoPagamentoJavaLangObjectNull) {
                configuracaoPagamento.setEnderecoSitef(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the ipSitef listener: the loja field's text goes to codigoLoja only while a
     * bean is bound.
     */
    private InverseBindingListener lojaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to configuracaoPagamento.codigoLoja
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loja);
            ConfiguracoesPagamentos configuracaoPagamento = mConfiguracaoPagamento;
            boolean configuracaoPagamentoJavaLangObjectNull = configuracaoPagamento != null;
            if (configuracaoPagamentoJavaLangObjectNull) {
                configuracaoPagamento.setCodigoLoja(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern: the macPinpad field's text goes to macPinpad only while a bean is bound.
     */
    private InverseBindingListener macPinpadandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to configuracaoPagamento.macPinpad
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(macPinpad);
            ConfiguracoesPagamentos configuracaoPagamento = mConfiguracaoPagamento;
            boolean configuracaoPagamentoJavaLangObjectNull = configuracaoPagamento != null;
            if (configuracaoPagamentoJavaLangObjectNull) {
                configuracaoPagamento.setMacPinpad(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern: the terminal field's text goes to codigoTerminal only while a bean is bound.
     */
    private InverseBindingListener terminalandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to configuracaoPagamento.codigoTerminal
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(terminal);
            ConfiguracoesPagamentos configuracaoPagamento = mConfiguracaoPagamento;
            boolean configuracaoPagamentoJavaLangObjectNull = configuracaoPagamento != null;
            if (configuracaoPagamentoJavaLangObjectNull) {
                configuracaoPagamento.setCodigoTerminal(callbackArg_0);
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. Every
     * read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConfiguracoesPagamentosFragmentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, slots 0 to 25, which the private constructor casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ConfiguracoesPagamentosFragmentoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local slots: slot 0 holds the bean and slot 1 its editando
        // ObservableBoolean, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            );
        // mapBindings has already found these views by their tags, so the tags are cleared here.
        this.botaoSelecaoPinpad.setTag(null);
        this.containerConfiguracoesSitef.setTag(null);
        this.ipSitef.setTag(null);
        this.layoutMac.setTag(null);
        this.loja.setTag(null);
        this.macPinpad.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.switchUtilizaTef.setTag(null);
        this.switchUtilizaTefRede.setTag(null);
        this.switchUtilizaTefSitef.setTag(null);
        this.terminal.setTag(null);
        // Links the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is inside every mask that executeBindings tests,
                // so any pending bits it overwrites are covered anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work. Branch bits above 0x20 only exist in
            // executeBindings' local copy, so they never show up here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the one this class also passes to notifyPropertyChanged for the bean. Any other
        // id returns false, so the caller knows the variable was not taken.
        if (5 == variableId) {
            setConfiguracaoPagamento((br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfiguracaoPagamento(@Nullable br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos ConfiguracaoPagamento) {
        // Moves observation of slot 0 from the previous bean to the new one. Later notifications
        // from this bean then arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ConfiguracaoPagamento);
        this.mConfiguracaoPagamento = ConfiguracaoPagamento;
        synchronized(this) {
            // 0x1 is in every bean-related mask, so every bean-driven view refreshes on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Unknown slots return
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeConfiguracaoPagamento((br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos) object, fieldId);
            case 1 :
                return onChangeConfiguracaoPagamentoEditando((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfiguracaoPagamento(br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos ConfiguracaoPagamento, int fieldId) {
        // Field id 0 signals that all properties changed, so the whole-bean bit is set. The other
        // ids each mark one property, and ids not listed return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // utilizaVero
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // utilizaRede
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // utilizaSitef
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // editando
        else if (fieldId == 4) {
            // Replacing editando on the bean sets the same bit as a change in the
            // ObservableBoolean's value, because both mean editando.get() must be read again.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfiguracaoPagamentoEditando(androidx.databinding.ObservableBoolean ConfiguracaoPagamentoEditando, int fieldId) {
        // The ObservableBoolean reports a change of its own value with field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while views are updating
        // then set fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean configuracaoPagamentoUtilizaRedeJavaLangObjectNull = false;
        boolean configuracaoPagamentoUtilizaRedeJavaLangObjectNullConfiguracaoPagamentoUtilizaRedeEqualsInt1BooleanFalse = false;
        java.lang.Integer configuracaoPagamentoUtilizaSitef = null;
        java.lang.String configuracaoPagamentoMacPinpad = null;
        boolean configuracaoPagamentoUtilizaRedeEqualsInt1 = false;
        ConfiguracoesPagamentos configuracaoPagamento = mConfiguracaoPagamento;
        boolean configuracaoPagamentoUtilizaSitefEqualsInt1 = false;
        int configuracaoPagamentoEditandoGetTextInputLayoutENDICONCUSTOMTextInputLayoutENDICONNONE = 0;
        java.lang.String configuracaoPagamentoCodigoLoja = null;
        ObservableBoolean configuracaoPagamentoEditando = null;
        int configuracaoPagamentoEditandoGetViewVISIBLEViewGONE = 0;
        java.lang.String configuracaoPagamentoEnderecoSitef = null;
        boolean configuracaoPagamentoUtilizaVeroEqualsInt1 = false;
        int configuracaoPagamentoUtilizaSitefEqualsInt1ViewVISIBLEViewGONE = 0;
        boolean configuracaoPagamentoEditandoGet = false;
        java.lang.Integer configuracaoPagamentoUtilizaVero = null;
        java.lang.String configuracaoPagamentoCodigoTerminal = null;
        java.lang.Integer configuracaoPagamentoUtilizaRede = null;

        // 0x3f covers the six source bits. The branch bits added below are kept only in this local
        // copy.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: utilizaSitef = 1 makes the Sitef container VISIBLE and checks its switch. A
            // value of 2, a null value or no bean gives GONE and unchecked.
            if ((dirtyFlags & 0x31L) != 0) {

                if (configuracaoPagamento != null) {
                    // read ConfiguracaoPagamento.utilizaSitef
                    configuracaoPagamentoUtilizaSitef = configuracaoPagamento.getUtilizaSitef();
                }

                if (configuracaoPagamentoUtilizaSitef != null) {
                    configuracaoPagamentoUtilizaSitefEqualsInt1 = configuracaoPagamentoUtilizaSitef.equals(1);
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(configuracaoPagamentoUtilizaSitefEqualsInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read ConfiguracaoPagamento.utilizaSitef.equals(1) ? View.VISIBLE : View.GONE
                configuracaoPagamentoUtilizaSitefEqualsInt1ViewVISIBLEViewGONE = ((configuracaoPagamentoUtilizaSitefEqualsInt1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x21L) != 0) {

                if (configuracaoPagamento != null) {
                    configuracaoPagamentoMacPinpad = configuracaoPagamento.getMacPinpad();
                    configuracaoPagamentoCodigoLoja = configuracaoPagamento.getCodigoLoja();
                    configuracaoPagamentoEnderecoSitef = configuracaoPagamento.getEnderecoSitef();
                    configuracaoPagamentoCodigoTerminal = configuracaoPagamento.getCodigoTerminal();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (configuracaoPagamento != null) {
                    // read ConfiguracaoPagamento.editando
                    configuracaoPagamentoEditando = configuracaoPagamento.getEditando();
                }
                // Registers slot 1 on the current editando object each time the bean or editando
                // changes, so the listener follows a replaced ObservableBoolean. With no bean,
                // null is passed.
                updateRegistration(1, configuracaoPagamentoEditando);

                // A null editando counts as false: the pinpad button is GONE and the MAC field
                // gets END_ICON_NONE.
                if (configuracaoPagamentoEditando != null) {
                    configuracaoPagamentoEditandoGet = configuracaoPagamentoEditando.get();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if(configuracaoPagamentoEditandoGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read ConfiguracaoPagamento.editando.get() ? END_ICON_CUSTOM : END_ICON_NONE
                configuracaoPagamentoEditandoGetTextInputLayoutENDICONCUSTOMTextInputLayoutENDICONNONE = ((configuracaoPagamentoEditandoGet) ? (TextInputLayout.END_ICON_CUSTOM) : (TextInputLayout.END_ICON_NONE));
                // read ConfiguracaoPagamento.editando.get() ? View.VISIBLE : View.GONE
                configuracaoPagamentoEditandoGetViewVISIBLEViewGONE = ((configuracaoPagamentoEditandoGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The Vero switch is checked only when the value equals Integer 1; null or no bean
            // leaves it unchecked.
            if ((dirtyFlags & 0x25L) != 0) {

                if (configuracaoPagamento != null) {
                    // read ConfiguracaoPagamento.utilizaVero
                    configuracaoPagamentoUtilizaVero = configuracaoPagamento.getUtilizaVero();
                }

                if (configuracaoPagamentoUtilizaVero != null) {
                    configuracaoPagamentoUtilizaVeroEqualsInt1 = configuracaoPagamentoUtilizaVero.equals(1);
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (configuracaoPagamento != null) {
                    // read ConfiguracaoPagamento.utilizaRede
                    configuracaoPagamentoUtilizaRede = configuracaoPagamento.getUtilizaRede();
                }

                // The null check picks branch bit 0x80 for a non-null value or 0x40 for null. The
                // equals(1) at 359 runs only under 0x80.
                configuracaoPagamentoUtilizaRedeJavaLangObjectNull = (configuracaoPagamentoUtilizaRede) != (null);
                if ((dirtyFlags & 0x29L) != 0) {
                    if(configuracaoPagamentoUtilizaRedeJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                if (configuracaoPagamentoUtilizaRede != null) {
                    configuracaoPagamentoUtilizaRedeEqualsInt1 = configuracaoPagamentoUtilizaRede.equals(1);
                }
        }

        // Example: utilizaRede = 1 gives true, 0 gives false, and null gives false without calling
        // equals.
        if ((dirtyFlags & 0x29L) != 0) {

                // read ConfiguracaoPagamento.utilizaRede != null ? ConfiguracaoPagamento.utilizaRede.equals(1) : false
                configuracaoPagamentoUtilizaRedeJavaLangObjectNullConfiguracaoPagamentoUtilizaRedeEqualsInt1BooleanFalse = ((configuracaoPagamentoUtilizaRedeJavaLangObjectNull) ? (configuracaoPagamentoUtilizaRedeEqualsInt1) : (false));
        }
        // Views are written only after every value has been computed. Each block tests the same
        // mask that guarded the values it uses.
        if ((dirtyFlags & 0x23L) != 0) {

            this.botaoSelecaoPinpad.setVisibility(configuracaoPagamentoEditandoGetViewVISIBLEViewGONE);
            this.layoutMac.setEndIconMode(configuracaoPagamentoEditandoGetTextInputLayoutENDICONCUSTOMTextInputLayoutENDICONNONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.containerConfiguracoesSitef.setVisibility(configuracaoPagamentoUtilizaSitefEqualsInt1ViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.switchUtilizaTefSitef, configuracaoPagamentoUtilizaSitefEqualsInt1);
        }
        // On the first pass this block runs before the watchers are attached under 0x20, so the
        // initial text does not call the bean setters.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.ipSitef, configuracaoPagamentoEnderecoSitef);
            TextViewBindingAdapter.setText(this.loja, configuracaoPagamentoCodigoLoja);
            TextViewBindingAdapter.setText(this.macPinpad, configuracaoPagamentoMacPinpad);
            TextViewBindingAdapter.setText(this.terminal, configuracaoPagamentoCodigoTerminal);
        }
        // Only invalidateAll sets 0x20, so the watchers are attached on the initial bind or after
        // an explicit invalidateAll, not on every bean change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.ipSitef, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ipSitefandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loja, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lojaandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.macPinpad, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, macPinpadandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.terminal, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, terminalandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // switchUtilizaTef reflects utilizaVero.
            CompoundButtonBindingAdapter.setChecked(this.switchUtilizaTef, configuracaoPagamentoUtilizaVeroEqualsInt1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // switchUtilizaTefRede reflects utilizaRede, using the null-safe result computed at
            // 366.
            CompoundButtonBindingAdapter.setChecked(this.switchUtilizaTefRede, configuracaoPagamentoUtilizaRedeJavaLangObjectNullConfiguracaoPagamentoUtilizaRedeEqualsInt1BooleanFalse);
        }
    }
}
