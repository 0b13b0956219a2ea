/*
 * Keeps the company form's text fields and an Empresa object in step in both directions.
 * setEmpresa registers the object for change notices and sets flag 0x1, and invalidateAll sets
 * flag 0x2. Each then requests a rebind, which runs executeBindings. That method copies every
 * Empresa property into its view and, only when 0x2 is set, attaches text watchers. The watchers
 * fire the per-field InverseBindingListener objects, which read the edited text back and call the
 * matching Empresa setter. mDirtyFlags is the state these paths share, and every method here that
 * touches it does so under the instance lock.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Empresa;

public class DadosGeraisEmpresaFragmentoBindingImpl extends DadosGeraisEmpresaFragmentoBinding  {

    /**
     * Null because the layout has no included layouts whose bindings this class would have to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 16 to 24 in the bindings
        // array. These come after the root ScrollView at 0 and the fifteen bound fields at 1 to
        // 15. mapBindings fills the slots, so moving an index here needs the matching change to
        // the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titulo_dados_gerais, 16);
        sViewsWithIds.put(R.id.titulo_dados_endereco, 17);
        sViewsWithIds.put(R.id.texto_uf, 18);
        sViewsWithIds.put(R.id.progress_via_cep, 19);
        sViewsWithIds.put(R.id.btn_busca_endereco, 20);
        sViewsWithIds.put(R.id.layout_selecao_certificado, 21);
        sViewsWithIds.put(R.id.titulo_certificado_digital, 22);
        sViewsWithIds.put(R.id.btn_busca_arquivo, 23);
        sViewsWithIds.put(R.id.titulo_csc, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener bairroandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher on bairro and stores the edited string in the Empresa present
        // at that moment. mEmpresa is copied to a local so the null check and the setter call see
        // the same object. With no Empresa set, the edit is dropped and the field shows text that
        // no model holds.
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(bairro);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setBairro(value);
            }
        }
    };
    /**
     * Each listener below follows the bairro pattern; only the view read and the setter differ,
     * and each setter must match the getter that executeBindings writes into the same view.
     */
    private InverseBindingListener cepandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(cep);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setCep(value);
            }
        }
    };
    /**
     * The cidade field is paired with setNomeMunicipio and getNomeMunicipio, not with a property
     * named after the view.
     */
    private InverseBindingListener cidadeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(cidade);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setNomeMunicipio(value);
            }
        }
    };
    private InverseBindingListener cnpjandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(cnpj);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setCnpj(value);
            }
        }
    };
    /**
     * Read through Conversor.getInteger because setCodigoMunicipio takes an Integer.
     * executeBindings writes the value back with Conversor.setInteger, so the two conversions must
     * stay paired.
     */
    private InverseBindingListener codigoMunicipioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            Integer value = Conversor.getInteger(codigoMunicipio);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setCodigoMunicipio(value);
            }
        }
    };
    private InverseBindingListener complementoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(complemento);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setComplementoEndereco(value);
            }
        }
    };
    private InverseBindingListener enderecoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(endereco);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setEndereco(value);
            }
        }
    };
    /**
     * idToken maps to the Integer property set by setIdCsc and uses the same Conversor conversion
     * as codigoMunicipio. The separate token field maps to the String property set by setCsc.
     */
    private InverseBindingListener idTokenandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            Integer value = Conversor.getInteger(idToken);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setIdCsc(value);
            }
        }
    };
    /**
     * inscricaoEstadual feeds setIe; executeBindings fills it from getIe.
     */
    private InverseBindingListener inscricaoEstadualandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(inscricaoEstadual);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setIe(value);
            }
        }
    };
    private InverseBindingListener nomeFantasiaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(nomeFantasia);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setNomeFantasia(value);
            }
        }
    };
    /**
     * numero feeds setNumeroEndereco, and complemento above feeds setComplementoEndereco, so their
     * names differ from the properties they edit.
     */
    private InverseBindingListener numeroandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(numero);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setNumeroEndereco(value);
            }
        }
    };
    private InverseBindingListener razaoSocialandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(razaoSocial);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setRazaoSocial(value);
            }
        }
    };
    private InverseBindingListener telefoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(telefone);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setTelefone(value);
            }
        }
    };
    private InverseBindingListener tokenandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(token);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setCsc(value);
            }
        }
    };
    private InverseBindingListener ufandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(uf);
            Empresa empresa = mEmpresa;
            if (empresa != null) {
                empresa.setUf(value);
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and returns 25 slots, one per index cast in the
     * private constructor, with the ids listed in sViewsWithIds placed at their fixed slots.
     */
    public DadosGeraisEmpresaFragmentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DadosGeraisEmpresaFragmentoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Empresa is the only one and uses slot 0 in
        // setEmpresa and onFieldChange. Every other argument is the view from one bindings slot,
        // cast to the widget type the base class declares for it.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ProgressBar) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[11]
            );
        // Each bound view's tag is cleared once the view has been found and stored in a field.
        this.bairro.setTag(null);
        this.cep.setTag(null);
        this.cidade.setTag(null);
        this.cnpj.setTag(null);
        this.codigoMunicipio.setTag(null);
        this.complemento.setTag(null);
        this.endereco.setTag(null);
        this.idToken.setTag(null);
        this.inscricaoEstadual.setTag(null);
        // The root ScrollView is kept only here, at slot 0, because it binds no value of its own.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nomeFantasia.setTag(null);
        this.numero.setTag(null);
        this.razaoSocial.setTag(null);
        this.telefone.setTag(null);
        this.token.setTag(null);
        this.uf.setTag(null);
        // setRootTag links this binding to the root view, so the library can find the binding
        // again from that view.
        setRootTag(root);
        // mDirtyFlags starts as all ones, and invalidateAll overwrites it with 0x2. The first
        // executeBindings then fills every text from whatever mEmpresa holds at that time and
        // installs all fifteen text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is dropped. That loses
                // nothing, because 0x2 alone passes the 0x3 test in executeBindings and rewrites
                // every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a flag set by setEmpresa, onChangeEmpresa or invalidateAll is still
            // waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the only variable id this binding accepts, and it is the same value setEmpresa
        // passes to notifyPropertyChanged. Any other id returns false so the caller knows the
        // value was not applied, and a value that is not an Empresa fails the cast.
        if (38 == variableId) {
            setEmpresa((Empresa) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpresa(@Nullable Empresa Empresa) {
        // updateRegistration drops the listener on the previous object and listens to the new one
        // under local slot 0. Later change notices from it therefore reach onFieldChange with
        // localFieldId 0. Passing null leaves nothing registered.
        updateRegistration(0, Empresa);
        this.mEmpresa = Empresa;
        synchronized(this) {
            // Only 0x1 is set, so the next pass rewrites the texts but does not attach the
            // watchers again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Schedules executeBindings instead of running it here, so several setEmpresa calls in a
        // row can be served by a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpresa((Empresa) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpresa(Empresa EmpresaObj, int fieldId) {
        // fieldId 0 is the library's id for a change to all of the object's properties. A notice
        // for one property (any nonzero fieldId) returns false and sets no flag, so the views are
        // not refreshed for it.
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
        // Flags are copied and cleared in one locked step. A setEmpresa or invalidateAll that
        // arrives during this pass sets bits again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so when mEmpresa is null the second block writes null into
        // all fifteen fields and blanks the form.
        java.lang.Integer empresaIdCsc = null;
        java.lang.String empresaRazaoSocial = null;
        java.lang.String empresaCep = null;
        java.lang.String empresaIe = null;
        java.lang.String empresaNumeroEndereco = null;
        java.lang.String empresaComplementoEndereco = null;
        java.lang.String empresaEndereco = null;
        java.lang.String empresaUf = null;
        java.lang.String empresaTelefone = null;
        java.lang.Integer empresaCodigoMunicipio = null;
        java.lang.String empresaCnpj = null;
        java.lang.String empresaNomeFantasia = null;
        java.lang.String empresaNomeMunicipio = null;
        java.lang.String empresaBairro = null;
        java.lang.String empresaCsc = null;
        // Read once, so all getters below run on the same object even if setEmpresa replaces it
        // meanwhile.
        Empresa empresa = mEmpresa;

        // The mask 0x3 covers a new or changed Empresa (0x1) and a full invalidation (0x2). For
        // example, after setEmpresa the flags are 0x1: 0x1 & 0x3 = 0x1, so the texts are read and
        // set, while 0x1 & 0x2 = 0, so the watchers are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (empresa != null) {
                    // read empresa.idCsc
                    empresaIdCsc = empresa.getIdCsc();
                    // read empresa.razaoSocial
                    empresaRazaoSocial = empresa.getRazaoSocial();
                    // read empresa.cep
                    empresaCep = empresa.getCep();
                    // read empresa.ie
                    empresaIe = empresa.getIe();
                    // read empresa.numeroEndereco
                    empresaNumeroEndereco = empresa.getNumeroEndereco();
                    // read empresa.complementoEndereco
                    empresaComplementoEndereco = empresa.getComplementoEndereco();
                    // read empresa.endereco
                    empresaEndereco = empresa.getEndereco();
                    // read empresa.uf
                    empresaUf = empresa.getUf();
                    // read empresa.telefone
                    empresaTelefone = empresa.getTelefone();
                    // read empresa.codigoMunicipio
                    empresaCodigoMunicipio = empresa.getCodigoMunicipio();
                    // read empresa.cnpj
                    empresaCnpj = empresa.getCnpj();
                    // read empresa.nomeFantasia
                    empresaNomeFantasia = empresa.getNomeFantasia();
                    // read empresa.nomeMunicipio
                    empresaNomeMunicipio = empresa.getNomeMunicipio();
                    // read empresa.bairro
                    empresaBairro = empresa.getBairro();
                    // read empresa.csc
                    empresaCsc = empresa.getCsc();
                }
        }
        // TextViewBindingAdapter.setText leaves a view unchanged when its text already equals the
        // value. Writing back what an inverse listener has just stored therefore does not fire the
        // watcher again in a loop.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bairro, empresaBairro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cep, empresaCep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cidade, empresaNomeMunicipio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnpj, empresaCnpj);
            // The two Integer properties use Conversor.setInteger, the counterpart of
            // Conversor.getInteger in the inverse listeners.
            br.com.mellero.base.util.Conversor.setInteger(this.codigoMunicipio, empresaCodigoMunicipio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complemento, empresaComplementoEndereco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endereco, empresaEndereco);
            br.com.mellero.base.util.Conversor.setInteger(this.idToken, empresaIdCsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inscricaoEstadual, empresaIe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeFantasia, empresaNomeFantasia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numero, empresaNumeroEndereco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.razaoSocial, empresaRazaoSocial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telefone, empresaTelefone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.token, empresaCsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uf, empresaUf);
        }
        // Watchers are attached only when 0x2 is set, which happens only through invalidateAll,
        // including the call in the constructor. They need not be replaced when the Empresa
        // changes, because each listener reads mEmpresa at the moment it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the InverseBindingListener is given, and the before, on and after callbacks are
            // null, so each edit just pushes the view's text into the matching Empresa setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bairro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bairroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cep, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cepandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cidade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cidadeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cnpj, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cnpjandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codigoMunicipio, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codigoMunicipioandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.complemento, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, complementoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endereco, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, enderecoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idToken, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idTokenandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inscricaoEstadual, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inscricaoEstadualandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nomeFantasia, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nomeFantasiaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numero, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numeroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.razaoSocial, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, razaoSocialandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telefone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telefoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.token, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tokenandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ufandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empresa
        flag 1 (0x2L): null
    flag mapping end*/
}
