/*
 * Binds one supplier bean (Fornecedor) to a form of sixteen text fields, each shown inside its own
 * TextInputLayout, and copies edits from the fields back into the bean. A caller hands over the
 * supplier through setFornecedor or setVariable. Either call, or a change reported by the bean or
 * by its editando flag, sets bits in two shared dirty-flag words and asks for a rebind.
 * executeBindings then takes those bits, reads every text value, and writes text, visibility and
 * (on a full rebind) text watchers to the views. Each field's layout is hidden when that field is
 * empty and the supplier is not in editing mode. The listeners at the end of the class carry typed
 * text back into whatever supplier is current.
 */
package br.com.mellero.pontodevenda.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Fornecedor;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Bit 0x1 of mDirtyFlags marks a supplier change, 0x2 a change of the editando flag, and 0x4 a
 * full rebind requested by invalidateAll. The higher bits of both words are set only on the local
 * copies inside executeBindings, to record which branch each field took. The class extends
 * FornecedorFragmentoBinding, which holds the field references (bairro, cep, textoUf and the rest)
 * and mFornecedor that the methods here read and write.
 */
public class FornecedorFragmentoBindingImpl extends FornecedorFragmentoBinding  {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views here have no data expression of their own. Mapping their ids to the fixed
        // slots 33 and 34 lets mapBindings place them in the bindings array by id, so the
        // constructor can pass them on as the search button and the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_busca_endereco, 33);
        sViewsWithIds.put(R.id.progress_via_cep, 34);
    }

    /**
     * Layout wrappers whose only binding is their visibility. The number in each name is the
     * view's index in the bindings array, and in every case the text field it carries sits at the
     * next index: mboundView1 holds visibility for cadastroGeral at index 2, mboundView13 for
     * bairro at index 14.
     */
    private final TextInputLayout mboundView1;
    private final TextInputLayout mboundView11;
    private final TextInputLayout mboundView13;
    private final TextInputLayout mboundView15;
    private final TextInputLayout mboundView19;
    private final TextInputLayout mboundView21;
    private final TextInputLayout mboundView23;
    private final TextInputLayout mboundView25;
    private final TextInputLayout mboundView27;
    private final TextInputLayout mboundView29;
    private final TextInputLayout mboundView3;
    private final TextInputLayout mboundView31;
    private final TextInputLayout mboundView5;
    private final TextInputLayout mboundView7;
    private final TextInputLayout mboundView9;

    /**
     * Receives the views already collected by mapBindings. Indices run from 0, the root
     * ScrollView, to 34: odd indices 1 to 31 are layouts, even indices 2 to 32 are the text
     * fields, and 33 and 34 are the id-mapped views.
     */
    private FornecedorFragmentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks: slot 0 for the supplier and
        // slot 1 for its editando flag, the ids later used by updateRegistration and
        // onFieldChange. Indices 16 and 18 are cast to auto-complete views and 17 to a
        // TextInputLayout, so the layout file must keep those view types at those positions.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageButton) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // Clearing each bound view's tag drops the marker that mapBindings used to find the view
        // in the layout. The field references assigned by super are the ones cleared here.
        this.bairro.setTag(null);
        this.cadastroGeral.setTag(null);
        this.celular.setTag(null);
        this.cep.setTag(null);
        this.cidade.setTag(null);
        this.complemento.setTag(null);
        this.contato.setTag(null);
        this.email.setTag(null);
        this.endereco.setTag(null);
        this.estado.setTag(null);
        this.ibge.setTag(null);
        // The layouts are cast and kept here because only this class sets their visibility; a
        // wrong view type at an odd index fails with a ClassCastException at construction.
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (com.google.android.material.textfield.TextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (com.google.android.material.textfield.TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (com.google.android.material.textfield.TextInputLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (com.google.android.material.textfield.TextInputLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (com.google.android.material.textfield.TextInputLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.google.android.material.textfield.TextInputLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Same tag clearing for the rest of the fields passed to super, including the root scroll
        // view and the uf layout at index 17.
        this.nome.setTag(null);
        this.nomeFantasia.setTag(null);
        this.numero.setTag(null);
        this.scrollCliente.setTag(null);
        this.telefone.setTag(null);
        this.telefone2.setTag(null);
        this.textoUf.setTag(null);
        // Links the root view to this binding object, so the binding can later be found again from
        // the view.
        setRootTag(root);
        // Narrows the all-ones initial dirty state to the single full-rebind bit, so the first
        // executeBindings writes text and visibility and also attaches the sixteen text watchers.
        invalidateAll();
    }

    /**
     * mapBindings walks the inflated view tree and fills an array of 35 slots (indices 0 to 34),
     * using tags for bound views and sViewsWithIds for the two id-mapped ones.
     */
    public FornecedorFragmentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The second word is also cleared, since its bits are only ever set on the local
                // copy during a bind and a full rebind recomputes them.
                mDirtyFlags = 4L;
                mDirtyFlags_1 = 0L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row end in one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setFornecedor((br.com.mellero.pontodevenda.bean.Fornecedor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFornecedor(@Nullable br.com.mellero.pontodevenda.bean.Fornecedor Fornecedor) {
        // Observation slot 0 is registered before the field is assigned, so later change reports
        // from the new supplier reach onFieldChange with localFieldId 0 and the old supplier's
        // reports stop.
        updateRegistration(0, Fornecedor);
        this.mFornecedor = Fornecedor;
        synchronized(this) {
            // Only the supplier bit is set. The text-watcher block, which needs 0x4, is not run
            // again for a new supplier; the watchers already attached read mFornecedor when they
            // fire.
            mDirtyFlags |= 0x1L;
        }
        // Announces id 37 on this binding's own listeners, then schedules the rebind through the
        // base class.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFornecedor((br.com.mellero.pontodevenda.bean.Fornecedor) object, fieldId);
            case 1 :
                return onChangeFornecedorEditando((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a report with fieldId 0 marks the supplier dirty. A report for any other property id
     * returns false and schedules nothing, so the form refreshes only on a whole-object change
     * notice.
     */
    private boolean onChangeFornecedor(br.com.mellero.pontodevenda.bean.Fornecedor Fornecedor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 on a change notice with fieldId 0. That bit passes the 0x7 check, so
     * visibility is recomputed, but not the 0x5 check, so the text typed into the fields is not
     * overwritten when editing mode is toggled.
     */
    private boolean onChangeFornecedorEditando(androidx.databinding.ObservableBoolean FornecedorEditando, int fieldId) {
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
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both words are copied and zeroed under the lock. A change reported while this method is
        // running sets fresh bits that lead to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The supplier is read once into a local, so a setFornecedor call from another thread
        // during the bind cannot mix values from two suppliers.
        Fornecedor fornecedor = mFornecedor;
        java.lang.String fornecedorTelefone2 = null;
        java.lang.String fornecedorCep = null;
        java.lang.String fornecedorContato = null;
        java.lang.String fornecedorComplementoEndereco = null;
        java.lang.String fornecedorNomeFornecedor = null;
        java.lang.String fornecedorIbge = null;
        java.lang.String fornecedorBairro = null;
        java.lang.String fornecedorUf = null;
        java.lang.String fornecedorCidade = null;
        java.lang.String fornecedorCelular = null;
        java.lang.String fornecedorNumeroEndereco = null;
        java.lang.String fornecedorEmail = null;
        java.lang.String fornecedorTelefone = null;
        java.lang.String fornecedorCadastroGeral = null;
        java.lang.String fornecedorEndereco = null;
        java.lang.String fornecedorNomeFantasia = null;
        // These flags stay false unless the 0x7 block below runs, and the visibility values below
        // stay 0, which is View.VISIBLE.
        boolean textUtilsIsEmptyFornecedorTelefone2 = false;
        boolean textUtilsIsEmptyFornecedorCep = false;
        boolean textUtilsIsEmptyFornecedorContato = false;
        boolean textUtilsIsEmptyFornecedorComplementoEndereco = false;
        boolean textUtilsIsEmptyFornecedorNomeFornecedor = false;
        boolean textUtilsIsEmptyFornecedorIbge = false;
        boolean textUtilsIsEmptyFornecedorBairro = false;
        boolean textUtilsIsEmptyFornecedorUf = false;
        boolean textUtilsIsEmptyFornecedorCidade = false;
        boolean textUtilsIsEmptyFornecedorCelular = false;
        boolean textUtilsIsEmptyFornecedorNumeroEndereco = false;
        boolean textUtilsIsEmptyFornecedorEmail = false;
        boolean textUtilsIsEmptyFornecedorTelefone = false;
        boolean textUtilsIsEmptyFornecedorCadastroGeral = false;
        boolean textUtilsIsEmptyFornecedorEndereco = false;
        boolean textUtilsIsEmptyFornecedorNomeFantasia = false;
        // Stays null when the supplier is null, or when no field is empty and the read below is
        // skipped.
        ObservableBoolean FornecedorEditando = null;
        boolean FornecedorEditandoGet = false;
        boolean notFornecedorEditando = false;
        // When the 0x7 block is skipped none of these values is applied, because the visibility
        // calls at the end use the same 0x7 guard.
        int enderecoVisibility = 0;
        int nomeVisibility = 0;
        int cepVisibility = 0;
        int contatoVisibility = 0;
        int emailVisibility = 0;
        int numeroVisibility = 0;
        int ufVisibility = 0;
        int nomeFantasiaVisibility = 0;
        int telefoneVisibility = 0;
        int celularVisibility = 0;
        int complementoVisibility = 0;
        int telefone2Visibility = 0;
        int cidadeVisibility = 0;
        int ibgeVisibility = 0;
        int cadastroGeralVisibility = 0;
        int bairroVisibility = 0;

        // Any of the three dirty bits (supplier, editando, full rebind) causes all sixteen values
        // to be re-read and tested.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null supplier all sixteen strings stay null.
                if (fornecedor != null) {
                    // read Fornecedor.telefone2
                    fornecedorTelefone2 = fornecedor.getTelefone2();
                    // read Fornecedor.cep
                    fornecedorCep = fornecedor.getCep();
                    // read Fornecedor.contato
                    fornecedorContato = fornecedor.getContato();
                    // read Fornecedor.complementoEndereco
                    fornecedorComplementoEndereco = fornecedor.getComplementoEndereco();
                    // read Fornecedor.nomeFornecedor
                    fornecedorNomeFornecedor = fornecedor.getNomeFornecedor();
                    // read Fornecedor.ibge
                    fornecedorIbge = fornecedor.getIbge();
                    // read Fornecedor.bairro
                    fornecedorBairro = fornecedor.getBairro();
                    // read Fornecedor.uf
                    fornecedorUf = fornecedor.getUf();
                    // read Fornecedor.cidade
                    fornecedorCidade = fornecedor.getCidade();
                    // read Fornecedor.celular
                    fornecedorCelular = fornecedor.getCelular();
                    // read Fornecedor.numeroEndereco
                    fornecedorNumeroEndereco = fornecedor.getNumeroEndereco();
                    // read Fornecedor.email
                    fornecedorEmail = fornecedor.getEmail();
                    // read Fornecedor.telefone
                    fornecedorTelefone = fornecedor.getTelefone();
                    // read Fornecedor.cadastroGeral
                    fornecedorCadastroGeral = fornecedor.getCadastroGeral();
                    // read Fornecedor.endereco
                    fornecedorEndereco = fornecedor.getEndereco();
                    // read Fornecedor.nomeFantasia
                    fornecedorNomeFantasia = fornecedor.getNomeFantasia();
                }

                // TextUtils.isEmpty is true for both null and "", so a missing value and a blank
                // value are treated the same way. A value of " " counts as not empty.
                textUtilsIsEmptyFornecedorTelefone2 = TextUtils.isEmpty(fornecedorTelefone2);
                textUtilsIsEmptyFornecedorCep = TextUtils.isEmpty(fornecedorCep);
                textUtilsIsEmptyFornecedorContato = TextUtils.isEmpty(fornecedorContato);
                textUtilsIsEmptyFornecedorComplementoEndereco = TextUtils.isEmpty(fornecedorComplementoEndereco);
                textUtilsIsEmptyFornecedorNomeFornecedor = TextUtils.isEmpty(fornecedorNomeFornecedor);
                textUtilsIsEmptyFornecedorIbge = TextUtils.isEmpty(fornecedorIbge);
                textUtilsIsEmptyFornecedorBairro = TextUtils.isEmpty(fornecedorBairro);
                textUtilsIsEmptyFornecedorUf = TextUtils.isEmpty(fornecedorUf);
                textUtilsIsEmptyFornecedorCidade = TextUtils.isEmpty(fornecedorCidade);
                textUtilsIsEmptyFornecedorCelular = TextUtils.isEmpty(fornecedorCelular);
                textUtilsIsEmptyFornecedorNumeroEndereco = TextUtils.isEmpty(fornecedorNumeroEndereco);
                textUtilsIsEmptyFornecedorEmail = TextUtils.isEmpty(fornecedorEmail);
                textUtilsIsEmptyFornecedorTelefone = TextUtils.isEmpty(fornecedorTelefone);
                textUtilsIsEmptyFornecedorCadastroGeral = TextUtils.isEmpty(fornecedorCadastroGeral);
                textUtilsIsEmptyFornecedorEndereco = TextUtils.isEmpty(fornecedorEndereco);
                textUtilsIsEmptyFornecedorNomeFantasia = TextUtils.isEmpty(fornecedorNomeFantasia);
            if((dirtyFlags & 0x7L) != 0) {
                // Each of these blocks records the result of its emptiness test in the local
                // dirtyFlags as a pair of bits: for telefone2, 0x4000000000000 when it is empty
                // and 0x2000000000000 when it is not.
                if(textUtilsIsEmptyFornecedorTelefone2) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // cep empty sets 0x40000, otherwise 0x20000. Only the first bit of each pair takes
                // part in the mask that guards the editando read.
                if(textUtilsIsEmptyFornecedorCep) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorContato) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorComplementoEndereco) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // nomeFornecedor empty sets 0x10000, otherwise 0x8000.
                if(textUtilsIsEmptyFornecedorNomeFornecedor) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorIbge) {
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorBairro) {
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // uf empty sets 0x100000000. The uf value is shown in the estado field but its
                // visibility is applied to textoUf.
                if(textUtilsIsEmptyFornecedorUf) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorCidade) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorCelular) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorNumeroEndereco) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorEmail) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorTelefone) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorCadastroGeral) {
                        dirtyFlags |= 0x400000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // endereco uses the lowest pair, 0x10 for empty and 0x8 otherwise, just above the
                // three real dirty bits.
                if(textUtilsIsEmptyFornecedorEndereco) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyFornecedorNomeFantasia) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }

        // the editing state is only read when at least one field is empty
        if ((dirtyFlags & 0x4515015111150010L) != 0) {
                // The mask is exactly the OR of the sixteen empty bits set above, from 0x10 for
                // endereco up to 0x4000000000000000 for bairro. A single empty cep, for example,
                // sets 0x40000, which is in the mask, so the flag is read.
                if (fornecedor != null) {
                    // read Fornecedor.editando
                    FornecedorEditando = fornecedor.getEditando();
                }
                // Slot 1 is re-registered on each of these passes, so observation follows whatever
                // ObservableBoolean the current supplier returns. Passing null drops the previous
                // one.
                updateRegistration(1, FornecedorEditando);
                // A null flag reads as false, so notFornecedorEditando becomes true and empty
                // fields are hidden.
                if (FornecedorEditando != null) {
                    // read Fornecedor.editando.get()
                    FornecedorEditandoGet = FornecedorEditando.get();
                }
                // read !Fornecedor.editando.get()
                notFornecedorEditando = !FornecedorEditandoGet;
        }

        // Visibility is rebuilt for all sixteen layouts whenever the supplier, its editando flag
        // or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            // an empty field is hidden while the supplier is not being edited
            boolean ocultarEndereco = textUtilsIsEmptyFornecedorEndereco ? notFornecedorEditando : false;
            // Worked case: telefone is "" and editando is false, so
            // textUtilsIsEmptyFornecedorTelefone is true and ocultarTelefone equals
            // notFornecedorEditando, which is true, and the layout gets GONE. With editando true
            // the same empty field stays VISIBLE. A non-empty field is never hidden, whatever the
            // flag.
            boolean ocultarNome = textUtilsIsEmptyFornecedorNomeFornecedor ? notFornecedorEditando : false;
            boolean ocultarCep = textUtilsIsEmptyFornecedorCep ? notFornecedorEditando : false;
            boolean ocultarContato = textUtilsIsEmptyFornecedorContato ? notFornecedorEditando : false;
            boolean ocultarEmail = textUtilsIsEmptyFornecedorEmail ? notFornecedorEditando : false;
            boolean ocultarNumero = textUtilsIsEmptyFornecedorNumeroEndereco ? notFornecedorEditando : false;
            boolean ocultarUf = textUtilsIsEmptyFornecedorUf ? notFornecedorEditando : false;
            boolean ocultarNomeFantasia = textUtilsIsEmptyFornecedorNomeFantasia ? notFornecedorEditando : false;
            boolean ocultarTelefone = textUtilsIsEmptyFornecedorTelefone ? notFornecedorEditando : false;
            boolean ocultarCelular = textUtilsIsEmptyFornecedorCelular ? notFornecedorEditando : false;
            boolean ocultarComplemento = textUtilsIsEmptyFornecedorComplementoEndereco ? notFornecedorEditando : false;
            boolean ocultarTelefone2 = textUtilsIsEmptyFornecedorTelefone2 ? notFornecedorEditando : false;
            boolean ocultarCidade = textUtilsIsEmptyFornecedorCidade ? notFornecedorEditando : false;
            boolean ocultarIbge = textUtilsIsEmptyFornecedorIbge ? notFornecedorEditando : false;
            boolean ocultarCadastroGeral = textUtilsIsEmptyFornecedorCadastroGeral ? notFornecedorEditando : false;
            boolean ocultarBairro = textUtilsIsEmptyFornecedorBairro ? notFornecedorEditando : false;
            // These blocks again record each decision as a pair of bits in the local copy: for
            // endereco, 0x4000000 when hidden and 0x2000000 when shown.
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarEndereco) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarNome) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarCep) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarContato) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarEmail) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarNumero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarUf) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            // The hide bit for nomeFantasia goes into the second word, dirtyFlags_1, while its
            // show bit stays in the first word.
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarNomeFantasia) {
                        dirtyFlags_1 |= 0x1L;
                }
                else {
                        dirtyFlags |= 0x8000000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarTelefone) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarCelular) {
                        dirtyFlags |= 0x1000000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarComplemento) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarTelefone2) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarCidade) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarIbge) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarCadastroGeral) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Both bits of bairro's pair go into the second word, 0x4 when hidden and 0x2 when
            // shown.
            if((dirtyFlags & 0x7L) != 0) {
                if(ocultarBairro) {
                        dirtyFlags_1 |= 0x4L;
                }
                else {
                        dirtyFlags_1 |= 0x2L;
                }
            }

            // GONE removes the layout from the form's flow, so hidden fields leave no blank space.
            enderecoVisibility = ocultarEndereco ? View.GONE : View.VISIBLE;
            nomeVisibility = ocultarNome ? View.GONE : View.VISIBLE;
            cepVisibility = ocultarCep ? View.GONE : View.VISIBLE;
            contatoVisibility = ocultarContato ? View.GONE : View.VISIBLE;
            emailVisibility = ocultarEmail ? View.GONE : View.VISIBLE;
            numeroVisibility = ocultarNumero ? View.GONE : View.VISIBLE;
            ufVisibility = ocultarUf ? View.GONE : View.VISIBLE;
            nomeFantasiaVisibility = ocultarNomeFantasia ? View.GONE : View.VISIBLE;
            telefoneVisibility = ocultarTelefone ? View.GONE : View.VISIBLE;
            celularVisibility = ocultarCelular ? View.GONE : View.VISIBLE;
            complementoVisibility = ocultarComplemento ? View.GONE : View.VISIBLE;
            telefone2Visibility = ocultarTelefone2 ? View.GONE : View.VISIBLE;
            cidadeVisibility = ocultarCidade ? View.GONE : View.VISIBLE;
            ibgeVisibility = ocultarIbge ? View.GONE : View.VISIBLE;
            cadastroGeralVisibility = ocultarCadastroGeral ? View.GONE : View.VISIBLE;
            bairroVisibility = ocultarBairro ? View.GONE : View.VISIBLE;
        }
        // Text is written on a supplier change or a full rebind, not when only editando changed
        // (0x2), so toggling editing mode keeps unsaved typing in the fields. The state field
        // shows the supplier's uf value.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bairro, fornecedorBairro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cadastroGeral, fornecedorCadastroGeral);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.celular, fornecedorCelular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cep, fornecedorCep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cidade, fornecedorCidade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complemento, fornecedorComplementoEndereco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contato, fornecedorContato);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, fornecedorEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endereco, fornecedorEndereco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estado, fornecedorUf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ibge, fornecedorIbge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nome, fornecedorNomeFornecedor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeFantasia, fornecedorNomeFantasia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numero, fornecedorNumeroEndereco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telefone, fornecedorTelefone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telefone2, fornecedorTelefone2);
        }
        // Watchers are attached only on a full rebind, which the constructor always triggers. Each
        // one is passed only its after-change listener, which calls one of the listeners declared
        // below.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bairro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bairroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cadastroGeral, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cadastroGeralandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.celular, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, celularandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cep, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cepandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cidade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cidadeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.complemento, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, complementoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contato, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contatoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endereco, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enderecoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.estado, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, estadoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ibge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ibgeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nome, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nomeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nomeFantasia, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nomeFantasiaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numero, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numeroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telefone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telefoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telefone2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telefone2androidTextAttrChanged);
        }
        // The sixteen visibilities computed above go to their layouts. The uf value has no
        // numbered wrapper; its visibility goes to textoUf, the layout passed to super at index
        // 17.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(cadastroGeralVisibility);
            this.mboundView11.setVisibility(complementoVisibility);
            this.mboundView13.setVisibility(bairroVisibility);
            this.mboundView15.setVisibility(cidadeVisibility);
            this.mboundView19.setVisibility(cepVisibility);
            this.mboundView21.setVisibility(ibgeVisibility);
            this.mboundView23.setVisibility(telefoneVisibility);
            this.mboundView25.setVisibility(telefone2Visibility);
            this.mboundView27.setVisibility(celularVisibility);
            this.mboundView29.setVisibility(emailVisibility);
            this.mboundView3.setVisibility(nomeVisibility);
            this.mboundView31.setVisibility(contatoVisibility);
            this.mboundView5.setVisibility(nomeFantasiaVisibility);
            this.mboundView7.setVisibility(enderecoVisibility);
            this.mboundView9.setVisibility(numeroVisibility);
            // The uf layout's visibility follows the supplier's uf value, while its text is shown
            // in the estado field.
            this.textoUf.setVisibility(ufVisibility);
        }
    }

    // two-way binding: copy the edited text back into the supplier
    private InverseBindingListener bairroandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of bairro and stores it as the supplier's bairro. mFornecedor is
        // read when the text changes, not when the watcher was attached, so edits go to the
        // supplier set most recently.
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(bairro);
            Fornecedor fornecedor = mFornecedor;
            // With no supplier set, typed text stays only in the view and is dropped on the next
            // bind.
            if (fornecedor != null) {
                fornecedor.setBairro(texto);
            }
        }
    };
    /**
     * Writes the cadastroGeral field's text into the supplier through setCadastroGeral. A null
     * supplier drops the change.
     */
    private InverseBindingListener cadastroGeralandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(cadastroGeral);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setCadastroGeral(texto);
            }
        }
    };
    /**
     * Writes the celular field's text into the supplier through setCelular.
     */
    private InverseBindingListener celularandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(celular);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setCelular(texto);
            }
        }
    };
    /**
     * Writes the cep field's text into the supplier through setCep.
     */
    private InverseBindingListener cepandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(cep);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setCep(texto);
            }
        }
    };
    /**
     * Writes the cidade field's text into the supplier through setCidade.
     */
    private InverseBindingListener cidadeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(cidade);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setCidade(texto);
            }
        }
    };
    /**
     * The complemento field maps to the supplier's complementoEndereco property, the same property
     * read for it in executeBindings.
     */
    private InverseBindingListener complementoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(complemento);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setComplementoEndereco(texto);
            }
        }
    };
    /**
     * Writes the contato field's text into the supplier through setContato.
     */
    private InverseBindingListener contatoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(contato);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setContato(texto);
            }
        }
    };
    /**
     * Writes the email field's text into the supplier through setEmail.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(email);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setEmail(texto);
            }
        }
    };
    /**
     * Writes the endereco field's text into the supplier through setEndereco.
     */
    private InverseBindingListener enderecoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(endereco);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setEndereco(texto);
            }
        }
    };
    /**
     * The estado field maps to the supplier's uf property, matching the read in executeBindings.
     */
    private InverseBindingListener estadoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(estado);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setUf(texto);
            }
        }
    };
    /**
     * Writes the ibge field's text into the supplier through setIbge.
     */
    private InverseBindingListener ibgeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(ibge);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setIbge(texto);
            }
        }
    };
    /**
     * The nome field maps to the supplier's nomeFornecedor property.
     */
    private InverseBindingListener nomeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(nome);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setNomeFornecedor(texto);
            }
        }
    };
    /**
     * Writes the nomeFantasia field's text into the supplier through setNomeFantasia.
     */
    private InverseBindingListener nomeFantasiaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(nomeFantasia);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setNomeFantasia(texto);
            }
        }
    };
    /**
     * The numero field maps to the supplier's numeroEndereco property.
     */
    private InverseBindingListener numeroandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(numero);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setNumeroEndereco(texto);
            }
        }
    };
    /**
     * Writes the telefone field's text into the supplier through setTelefone.
     */
    private InverseBindingListener telefoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(telefone);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setTelefone(texto);
            }
        }
    };
    /**
     * Writes the telefone2 field's text into the supplier through setTelefone2.
     */
    private InverseBindingListener telefone2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String texto = TextViewBindingAdapter.getTextString(telefone2);
            Fornecedor fornecedor = mFornecedor;
            if (fornecedor != null) {
                fornecedor.setTelefone2(texto);
            }
        }
    };

    /**
     * Starts with every bit set. Field initializers run before the constructor body, whose
     * invalidateAll call then narrows this word to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Also starts with every bit set and is zeroed by invalidateAll. Outside executeBindings
     * nothing else in this class sets bits in it, but hasPendingBindings still reports it as
     * pending while it is not zero.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
