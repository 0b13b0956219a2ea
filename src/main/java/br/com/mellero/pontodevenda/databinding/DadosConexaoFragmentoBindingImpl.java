/*
 * Keeps the connection-settings screen in step with two model objects. A ConfiguracaoConexao fills
 * seven text fields and decides, through its editando flag, whether those fields can be edited. A
 * Configuracoes decides the sync switch and whether the settings container is shown. Setters and
 * change callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes
 * and clears those bits under the lock and writes only the affected views. Text typed into any of
 * the seven fields flows back through one InverseBindingListener per field, each calling the
 * matching setter on whichever ConfiguracaoConexao is current.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;

/**
 * Binds the connection layout to mConfiguracaoConexao and mConfiguracoesAvancadas; every view
 * write happens in executeBindings, never directly in the setters.
 */
public class DadosConexaoFragmentoBindingImpl extends DadosConexaoFragmentoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings has only plain views to collect.
        sIncludes = null;
        // The title view has no expression of its own, so it is located by id; mapping it to 10
        // puts it in bindings[10], the TextView argument passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titulo_dados_conexao_interna, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener hostnameExternoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into configuracaoConexao.hostnameExterno
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hostnameExterno);
            // The field is read once into a local, so the null check and the setter call below use
            // the same object even if setConfiguracaoConexao swaps it meanwhile.
            br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
            // When no ConfiguracaoConexao has been set, the typed text stays only in the view and
            // is not stored anywhere.
            boolean configuracaoConexaoJavaLangObjectNull = (configuracaoConexao) != (null);
            if (configuracaoConexaoJavaLangObjectNull) {
                configuracaoConexao.setHostnameExterno(callbackArg_0);
            }
        }
    };
    private InverseBindingListener hostnameInternoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into configuracaoConexao.hostnameInterno
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hostnameInterno);
            // Same pattern as the external hostname listener: read the current text, then write it
            // only into a non-null model.
            br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
            boolean configuracaoConexaoJavaLangObjectNull = (configuracaoConexao) != (null);
            if (configuracaoConexaoJavaLangObjectNull) {
                configuracaoConexao.setHostnameInterno(callbackArg_0);
            }
        }
    };
    private InverseBindingListener nomeConexaoExternaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into configuracaoConexao.nomeConexaoExterna
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nomeConexaoExterna);
            // The text is passed as it is, so an empty field reaches setNomeConexaoExterna as an
            // empty string.
            br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
            boolean configuracaoConexaoJavaLangObjectNull = (configuracaoConexao) != (null);
            if (configuracaoConexaoJavaLangObjectNull) {
                configuracaoConexao.setNomeConexaoExterna(callbackArg_0);
            }
        }
    };
    private InverseBindingListener nomeConexaoInternaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into configuracaoConexao.nomeConexaoInterna
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nomeConexaoInterna);
            // Each of the seven listeners reads its own view, so adding a field means adding a
            // listener, a watcher in executeBindings, and a text and enabled write there.
            br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
            boolean configuracaoConexaoJavaLangObjectNull = (configuracaoConexao) != (null);
            if (configuracaoConexaoJavaLangObjectNull) {
                configuracaoConexao.setNomeConexaoInterna(callbackArg_0);
            }
        }
    };
    private InverseBindingListener portaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into configuracaoConexao.porta
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(porta);
            br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
            boolean configuracaoConexaoJavaLangObjectNull = (configuracaoConexao) != (null);
            if (configuracaoConexaoJavaLangObjectNull) {
                configuracaoConexao.setPorta(callbackArg_0);
            }
        }
    };
    private InverseBindingListener senhaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into configuracaoConexao.senha
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(senha);
            br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
            boolean configuracaoConexaoJavaLangObjectNull = (configuracaoConexao) != (null);
            if (configuracaoConexaoJavaLangObjectNull) {
                configuracaoConexao.setSenha(callbackArg_0);
            }
        }
    };
    private InverseBindingListener usuarioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into configuracaoConexao.usuario
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usuario);
            br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
            boolean configuracaoConexaoJavaLangObjectNull = (configuracaoConexao) != (null);
            if (configuracaoConexaoJavaLangObjectNull) {
                configuracaoConexao.setUsuario(callbackArg_0);
            }
        }
    };

    public DadosConexaoFragmentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are requested: slot 0 is the root ScrollView, slots 1 to 9 are the views
        // with expressions, and slot 10 is the title added through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DadosConexaoFragmentoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches the ConfiguracaoConexao and slot
        // 1 its editando ObservableBoolean, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            );
        // Clears the tags mapBindings used to find each view, so they do not stay on the views
        // after binding.
        this.containerConfiguracoes.setTag(null);
        this.hostnameExterno.setTag(null);
        this.hostnameInterno.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nomeConexaoExterna.setTag(null);
        this.nomeConexaoInterna.setTag(null);
        this.porta.setTag(null);
        this.senha.setTag(null);
        this.switchHailitarSincronia.setTag(null);
        this.usuario.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first executeBindings to write every view and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x8 overlaps every mask executeBindings tests
                // (0xb, 0x9, 0xc and 0x8), so a full pass runs whatever other bits were pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no included bindings, so pending work is exactly a nonzero flag word.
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
        // Id 33 selects the connection object and id 9 the advanced settings; any other id returns
        // false so the caller knows it was not handled, and a value of the wrong type fails at the
        // cast.
        if (33 == variableId) {
            setConfiguracaoConexao((br.com.mellero.base.bean.ConfiguracaoConexao) variable);
        }
        else if (9 == variableId) {
            setConfiguracoesAvancadas((br.com.mellero.pontodevenda.bean.Configuracoes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfiguracaoConexao(@Nullable br.com.mellero.base.bean.ConfiguracaoConexao ConfiguracaoConexao) {
        // Moves slot 0 to the new object so that its property notifications reach onFieldChange;
        // passing null leaves slot 0 watching nothing.
        updateRegistration(0, ConfiguracaoConexao);
        this.mConfiguracaoConexao = ConfiguracaoConexao;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setConfiguracoesAvancadas(@Nullable br.com.mellero.pontodevenda.bean.Configuracoes ConfiguracoesAvancadas) {
        // No registration is made for this object, so later changes inside it do not trigger a
        // rebind; only calling this setter again does.
        this.mConfiguracoesAvancadas = ConfiguracoesAvancadas;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot numbers given to updateRegistration, 0 for the connection
        // object and 1 for its editando flag.
        switch (localFieldId) {
            case 0 :
                return onChangeConfiguracaoConexao((br.com.mellero.base.bean.ConfiguracaoConexao) object, fieldId);
            case 1 :
                return onChangeConfiguracaoConexaoEditando((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfiguracaoConexao(br.com.mellero.base.bean.ConfiguracaoConexao ConfiguracaoConexao, int fieldId) {
        // Only fieldId 0 marks the object dirty; notifications for any other field id are ignored
        // and return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfiguracaoConexaoEditando(androidx.databinding.ObservableBoolean ConfiguracaoConexaoEditando, int fieldId) {
        // Setting 0x2 reruns only the enabled-state block (mask 0xb); the text block (mask 0x9) is
        // skipped, so toggling editing never rewrites the field contents.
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
        // Flags are taken and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configuracaoConexaoHostnameExterno = null;
        int configuracoesAvancadasUsaSincroniaViewGONEViewVISIBLE = 0;
        // Both model fields are copied to locals, so the whole pass works on one consistent pair
        // even if a setter runs concurrently.
        br.com.mellero.base.bean.ConfiguracaoConexao configuracaoConexao = mConfiguracaoConexao;
        java.lang.String configuracaoConexaoHostnameInterno = null;
        androidx.databinding.ObservableBoolean configuracaoConexaoEditando = null;
        boolean ConfiguracoesAvancadasUsaSincroniaViewVISIBLE = false;
        java.lang.String configuracaoConexaoNomeConexaoInterna = null;
        br.com.mellero.pontodevenda.bean.Configuracoes configuracoesAvancadas = mConfiguracoesAvancadas;
        java.lang.String configuracaoConexaoNomeConexaoExterna = null;
        boolean configuracaoConexaoEditandoGet = false;
        java.lang.String configuracaoConexaoPorta = null;
        java.lang.String configuracaoConexaoSenha = null;
        java.lang.Integer configuracoesAvancadasUsaSincronia = null;
        java.lang.String configuracaoConexaoUsuario = null;

        // 0xb is 0x8 | 0x2 | 0x1: a full pass, a new connection object, or a change of its
        // editando flag.
        if ((dirtyFlags & 0xbL) != 0) {


            // Example: if only editando changed, the flags are 0x2, and 0x2 & 0x9 is 0, so the
            // seven strings are not read and keep their null defaults without being written.
            if ((dirtyFlags & 0x9L) != 0) {

                if (configuracaoConexao != null) {
                    // read configuracaoConexao.hostnameExterno
                    configuracaoConexaoHostnameExterno = configuracaoConexao.getHostnameExterno();
                    // read configuracaoConexao.hostnameInterno
                    configuracaoConexaoHostnameInterno = configuracaoConexao.getHostnameInterno();
                    // read configuracaoConexao.nomeConexaoInterna
                    configuracaoConexaoNomeConexaoInterna = configuracaoConexao.getNomeConexaoInterna();
                    // read configuracaoConexao.nomeConexaoExterna
                    configuracaoConexaoNomeConexaoExterna = configuracaoConexao.getNomeConexaoExterna();
                    // read configuracaoConexao.porta
                    configuracaoConexaoPorta = configuracaoConexao.getPorta();
                    // read configuracaoConexao.senha
                    configuracaoConexaoSenha = configuracaoConexao.getSenha();
                    // read configuracaoConexao.usuario
                    configuracaoConexaoUsuario = configuracaoConexao.getUsuario();
                }
            }


                // editando is read whenever the outer block runs, because a new connection object
                // brings a new ObservableBoolean to watch.
                if (configuracaoConexao != null) {
                    // read configuracaoConexao.editando
                    configuracaoConexaoEditando = configuracaoConexao.getEditando();
                }
            // Re-points slot 1 at the current editando object; when there is no connection object
            // this is null and slot 1 watches nothing.
            updateRegistration(1, configuracaoConexaoEditando);


            // A missing flag leaves configuracaoConexaoEditandoGet false, so every field is
            // disabled.
            if (configuracaoConexaoEditando != null) {
                // read configuracaoConexao.editando.get()
                configuracaoConexaoEditandoGet = configuracaoConexaoEditando.get();
            }
        }
        // 0xc is 0x8 | 0x4: a full pass or a new advanced-settings object.
        if ((dirtyFlags & 0xcL) != 0) {



                if (configuracoesAvancadas != null) {
                    // read configuracoesAvancadas.usaSincronia
                    configuracoesAvancadasUsaSincronia = configuracoesAvancadas.getUsaSincronia();
                }


                // equals(1) on an Integer is true only for exactly 1; for example a usaSincronia
                // of 0, 2 or null gives false, hiding the container and unchecking the switch.
                if (configuracoesAvancadasUsaSincronia != null) {
                    // read ConfiguracoesAvancadas.usaSincronia == 1
                    ConfiguracoesAvancadasUsaSincroniaViewVISIBLE = configuracoesAvancadasUsaSincronia.equals(1);
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(ConfiguracoesAvancadasUsaSincroniaViewVISIBLE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ConfiguracoesAvancadas.usaSincronia == 1 ? View.VISIBLE : View.GONE
                configuracoesAvancadasUsaSincroniaViewGONEViewVISIBLE = ((ConfiguracoesAvancadasUsaSincroniaViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Container visibility and switch state come from the same boolean, so they always
            // agree after a pass.
            this.containerConfiguracoes.setVisibility(configuracoesAvancadasUsaSincroniaViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchHailitarSincronia, ConfiguracoesAvancadasUsaSincroniaViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // All seven fields share one enabled state taken from editando.
            this.hostnameExterno.setEnabled(configuracaoConexaoEditandoGet);
            this.hostnameInterno.setEnabled(configuracaoConexaoEditandoGet);
            this.nomeConexaoExterna.setEnabled(configuracaoConexaoEditandoGet);
            this.nomeConexaoInterna.setEnabled(configuracaoConexaoEditandoGet);
            this.porta.setEnabled(configuracaoConexaoEditandoGet);
            this.senha.setEnabled(configuracaoConexaoEditandoGet);
            this.usuario.setEnabled(configuracaoConexaoEditandoGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The text adapter leaves a field alone when its text already matches, so a rebind
            // caused by the user's own typing does not disturb what is being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostnameExterno, configuracaoConexaoHostnameExterno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostnameInterno, configuracaoConexaoHostnameInterno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeConexaoExterna, configuracaoConexaoNomeConexaoExterna);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeConexaoInterna, configuracaoConexaoNomeConexaoInterna);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.porta, configuracaoConexaoPorta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senha, configuracaoConexaoSenha);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usuario, configuracaoConexaoUsuario);
        }
        // Only a full pass attaches the watchers. On the first pass the fields are filled above
        // before any watcher exists, so that initial fill does not call back into the model
        // setters.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hostnameExterno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hostnameExternoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hostnameInterno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hostnameInternoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nomeConexaoExterna, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nomeConexaoExternaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nomeConexaoInterna, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nomeConexaoInternaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.porta, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, portaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.senha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, senhaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usuario, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usuarioandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configuracaoConexao
        flag 1 (0x2L): configuracaoConexao.editando
        flag 2 (0x4L): configuracoesAvancadas
        flag 3 (0x8L): null
        flag 4 (0x10L): configuracoesAvancadas.usaSincronia == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ConfiguracoesAvancadas.usaSincronia == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
