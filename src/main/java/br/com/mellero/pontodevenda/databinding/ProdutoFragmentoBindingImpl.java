/*
 * Keeps a product edit form and its bound objects in sync: a Produto fills the text fields, an
 * Empresa shows or hides three tax panels, and a Boolean shows or hides the ingredient section.
 * Each setter and each observed change ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads only the sources whose bits are set,
 * and writes only the views that depend on them. In the other direction, nine
 * InverseBindingListeners are installed as text watchers on the first full pass, and each copies
 * edited text back into whichever Produto is bound at that moment.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.Produto;

import java.util.List;

public class ProdutoFragmentoBindingImpl extends ProdutoFragmentoBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots 18 to 40 of the
        // bindings array; slots 0 to 17 are filled from the layout's binding tags, and the
        // constructor casts each slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titulo_dados_gerais, 18);
        sViewsWithIds.put(R.id.switch_produto_ativo, 19);
        sViewsWithIds.put(R.id.layout_codigo, 20);
        sViewsWithIds.put(R.id.container_botoes, 21);
        sViewsWithIds.put(R.id.botao_lanterna, 22);
        sViewsWithIds.put(R.id.botao_ler_codigo_barras, 23);
        sViewsWithIds.put(R.id.container_bar_code, 24);
        sViewsWithIds.put(R.id.layout_custo, 25);
        sViewsWithIds.put(R.id.layout_preco, 26);
        sViewsWithIds.put(R.id.spinner_unidade, 27);
        sViewsWithIds.put(R.id.layout_categorias, 28);
        sViewsWithIds.put(R.id.titulo_categorias, 29);
        sViewsWithIds.put(R.id.imagem_adicionar_categoria, 30);
        sViewsWithIds.put(R.id.texto_sem_categorias, 31);
        sViewsWithIds.put(R.id.flex_box, 32);
        sViewsWithIds.put(R.id.titulo_dados_endereco, 33);
        sViewsWithIds.put(R.id.spinner_cfop, 34);
        sViewsWithIds.put(R.id.spinner_csosn, 35);
        sViewsWithIds.put(R.id.spinner_cst, 36);
        sViewsWithIds.put(R.id.spinner_origem_icms, 37);
        sViewsWithIds.put(R.id.spinner_icms, 38);
        sViewsWithIds.put(R.id.spinner_pis, 39);
        sViewsWithIds.put(R.id.label_carga_tributaria, 40);
    }
    /**
     * Root ScrollView, held here because the superclass has no field for it.
     */
    private final android.widget.ScrollView mboundView0;
    /**
     * These three panels have no id in the layout; executeBindings sets their visibility from the
     * Empresa's crt and utilizarPisCofins values.
     */
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.LinearLayout mboundView13;

    // Inverse binding: copy the edited text back into the bound Produto
    private InverseBindingListener cargaTributariaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The four numeric fields are parsed with Conversor.getDouble, while the string fields
            // read plain text through TextViewBindingAdapter.getTextString.
            double callbackArg_0 = Conversor.getDouble(cargaTributaria);
            Produto produto = mProduto;
            // mProduto is read once into a local, so the null check and the setter act on the same
            // object; with no Produto bound, the edit is dropped.
            if (produto != null) {
                produto.setPCargaTributaria(callbackArg_0);
            }
        }
    };
    private InverseBindingListener cestandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cest);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setCest(callbackArg_0);
            }
        }
    };
    /**
     * Follows the same path as the text listener above; the codigo field is editable only while
     * executeBindings leaves it enabled.
     */
    private InverseBindingListener codigoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codigo);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setCodigo(callbackArg_0);
            }
        }
    };
    private InverseBindingListener custoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            double callbackArg_0 = Conversor.getDouble(custo);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setCusto(callbackArg_0);
            }
        }
    };
    private InverseBindingListener descricaoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descricao);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setDescricao(callbackArg_0);
            }
        }
    };
    private InverseBindingListener exTipiandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(exTipi);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setExTipi(callbackArg_0);
            }
        }
    };
    private InverseBindingListener ncmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ncm);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setNcm(callbackArg_0);
            }
        }
    };
    private InverseBindingListener precoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            double callbackArg_0 = Conversor.getDouble(preco);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setPreco(callbackArg_0);
            }
        }
    };
    private InverseBindingListener quantidadeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            double callbackArg_0 = Conversor.getDouble(quantidade);
            Produto produto = mProduto;
            if (produto != null) {
                produto.setQuantidade(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns 41 slots, one for each tagged view and each
     * view listed in sViewsWithIds.
     */
    public ProdutoFragmentoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ProdutoFragmentoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable sources (Empresa at local field 0, Produto at 1),
        // matching updateRegistration and onFieldChange. The casts have to line up with the
        // superclass parameter order, or views would be stored under the wrong fields.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.flexbox.FlexboxLayout) bindings[32]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[14]
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[34]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[35]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[36]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[38]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[37]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[39]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags are no
        // longer on the views once lookup is done.
        this.cargaTributaria.setTag(null);
        this.cest.setTag(null);
        this.codigo.setTag(null);
        this.custo.setTag(null);
        this.descricao.setTag(null);
        this.exTipi.setTag(null);
        this.flexBoxIngredientes.setTag(null);
        this.imagemAdicionarIngrediente.setTag(null);
        this.layoutIngredientes.setTag(null);
        // The root and the three unnamed panels get their private fields here because the
        // superclass constructor has no parameter for them.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.ncm.setTag(null);
        this.preco.setTag(null);
        this.quantidade.setTag(null);
        this.textoSemIngredientes.setTag(null);
        this.tituloIngredientes.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with just 0x8, which is enough for the first
        // pass to bind every view and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending partial bits are dropped because the 0x8
                // pass covers them all.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setUtilizarIngredientes((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setEmpresa((br.com.mellero.pontodevenda.bean.Empresa) variable);
        }
        else if (32 == variableId) {
            setProduto((br.com.mellero.pontodevenda.bean.Produto) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilizarIngredientes(java.lang.Boolean UtilizarIngredientes) {
        this.mUtilizarIngredientes = UtilizarIngredientes;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xe and 0xc, so the ingredient section's visibility and
            // the empty-list label are recomputed, and no other views are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setEmpresa(br.com.mellero.pontodevenda.bean.Empresa Empresa) {
        // Registers the new Empresa under local field 0, so its later change notifications reach
        // onFieldChange; passing null leaves nothing registered for that slot.
        updateRegistration(0, Empresa);
        this.mEmpresa = Empresa;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setProduto(br.com.mellero.pontodevenda.bean.Produto Produto) {
        // Registers under local field 1. Bit 0x2 falls inside masks 0xa and 0xe, so the text
        // fields and the empty-ingredients label are refreshed.
        updateRegistration(1, Produto);
        this.mProduto = Produto;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpresa((br.com.mellero.pontodevenda.bean.Empresa) object, fieldId);
            case 1 :
                return onChangeProduto((br.com.mellero.pontodevenda.bean.Produto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpresa(br.com.mellero.pontodevenda.bean.Empresa EmpresaObj, int fieldId) {
        // Only fieldId 0 marks the Empresa dirty and returns true; any other property id returns
        // false and does not rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProduto(br.com.mellero.pontodevenda.bean.Produto ProdutoObj, int fieldId) {
        // Same rule for Produto: only fieldId 0 sets bit 0x2, so a change to any other single
        // property id leaves the form unchanged until something else dirties it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a setter that runs during binding
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every branch below sees the same objects even if
        // a setter runs in the meantime.
        Boolean utilizarIngredientes = mUtilizarIngredientes;
        boolean utilizarIngredientesValue = false;
        int utilizarIngredientesViewVISIBLEViewGONE = 0;
        Empresa empresa = mEmpresa;
        Integer empresaCrt = null;
        Integer empresaUtilizarPisCofins = null;
        boolean empresaUtilizarPisCofinsInt1 = false;
        int empresaUtilizarPisCofinsInt1ViewVISIBLEViewGONE = 0;
        int empresaCrtInt1ViewVISIBLEViewGONE = 0;
        int empresaCrtMaiorInt1ViewVISIBLEViewGONE = 0;
        Produto produto = mProduto;
        Integer produtoId = null;
        boolean produtoIdInt0 = false;
        Double produtoPreco = null;
        Double produtoQuantidade = null;
        Double produtoCargaTributaria = null;
        Double produtoCustoDouble = null;
        double produtoPrecoValue = 0.0;
        double produtoQuantidadeValue = 0.0;
        double produtoPcargaTributaria = 0.0;
        double produtoCusto = 0.0;
        String produtoCodigo = null;
        String produtoCest = null;
        String produtoExTipi = null;
        String produtoNcm = null;
        String produtoDescricao = null;
        List<Ingrediente> produtoIngredientes = null;
        boolean produtoIngredientesEmpty = false;
        int textoSemIngredientesViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            // A null Boolean unboxes to false, so an unset flag hides the ingredient section.
            utilizarIngredientesValue = ViewDataBinding.safeUnbox(utilizarIngredientes);
            if ((dirtyFlags & 0xcL) != 0) {
                // The 0x100 and 0x200 bits record the branch taken in the local copy only.
                if (utilizarIngredientesValue) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x800 marks that the ingredient list has to be read
            if ((dirtyFlags & 0xeL) != 0) {
                if (utilizarIngredientesValue) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Only a change to the flag itself or a full refresh (mask 0xc) recomputes the
            // section's visibility; a new Produto does not.
            if ((dirtyFlags & 0xcL) != 0) {
                // read utilizarIngredientes ? View.VISIBLE : View.GONE
                utilizarIngredientesViewVISIBLEViewGONE = utilizarIngredientesValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no Empresa bound, crt and utilizarPisCofins stay null and every panel below
            // ends up GONE.
            if (empresa != null) {
                // read empresa.crt
                empresaCrt = empresa.getCrt();
                // read empresa.utilizarPisCofins
                empresaUtilizarPisCofins = empresa.getUtilizarPisCofins();
            }
            // A null crt unboxes to 0, which fails both tests below.
            int empresaCrtValue = ViewDataBinding.safeUnbox(empresaCrt);
            // Integer.equals(1) is false for null or for any other value, so the PIS/COFINS panel
            // shows only when the value is exactly 1.
            if (empresaUtilizarPisCofins != null) {
                // read empresa.utilizarPisCofins == 1
                empresaUtilizarPisCofinsInt1 = empresaUtilizarPisCofins.equals(1);
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (empresaUtilizarPisCofinsInt1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read empresa.crt == 1
            boolean empresaCrtInt1 = empresaCrtValue == 1;
            // read empresa.crt > 1
            boolean empresaCrtMaiorInt1 = empresaCrtValue > 1;
            // For example, utilizarPisCofins 1 gives VISIBLE, while 0 or null gives GONE.
            empresaUtilizarPisCofinsInt1ViewVISIBLEViewGONE = empresaUtilizarPisCofinsInt1 ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x9L) != 0) {
                if (empresaCrtInt1) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (empresaCrtMaiorInt1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The two crt tests cannot both be true: crt 1 shows panel 11, crt 3 shows panel 12,
            // and crt 0 or null hides both.
            empresaCrtInt1ViewVISIBLEViewGONE = empresaCrtInt1 ? View.VISIBLE : View.GONE;
            empresaCrtMaiorInt1ViewVISIBLEViewGONE = empresaCrtMaiorInt1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no Produto bound, the getters are skipped: strings stay null, numbers unbox to
            // 0.0, and the id unboxes to 0.
            if (produto != null) {
                produtoId = produto.getId();
                produtoPreco = produto.getPreco();
                produtoQuantidade = produto.getQuantidade();
                produtoCodigo = produto.getCodigo();
                produtoCargaTributaria = produto.getPCargaTributaria();
                produtoCest = produto.getCest();
                produtoExTipi = produto.getExTipi();
                produtoNcm = produto.getNcm();
                produtoDescricao = produto.getDescricao();
                produtoCustoDouble = produto.getCusto();
            }
            // safeUnbox turns a null Double into 0.0, so an empty product shows zero in the
            // numeric fields.
            produtoPrecoValue = ViewDataBinding.safeUnbox(produtoPreco);
            produtoQuantidadeValue = ViewDataBinding.safeUnbox(produtoQuantidade);
            produtoPcargaTributaria = ViewDataBinding.safeUnbox(produtoCargaTributaria);
            produtoCusto = ViewDataBinding.safeUnbox(produtoCustoDouble);
            // the code can only be edited while the product has no id yet
            produtoIdInt0 = ViewDataBinding.safeUnbox(produtoId) == 0;
        }
        // The ingredient list is read only when the flag was true, so a product with ingredients
        // but the flag off never touches its list.
        if ((dirtyFlags & 0x800L) != 0) {
            if (produto != null) {
                // read produto.ingredientes
                produtoIngredientes = produto.getIngredientes();
            }
            // A null list leaves produtoIngredientesEmpty false, so the no-ingredients label stays
            // hidden instead of claiming the list is empty.
            if (produtoIngredientes != null) {
                // read produto.ingredientes.isEmpty()
                produtoIngredientesEmpty = produtoIngredientes.isEmpty();
            }
        }
        // The label depends on both the flag and the product, so it is recomputed for bits 0x2,
        // 0x4 or 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            // read utilizarIngredientes ? produto.ingredientes.isEmpty() : false
            boolean utilizarIngredientesIngredientesEmpty = utilizarIngredientesValue ? produtoIngredientesEmpty : false;
            if ((dirtyFlags & 0xeL) != 0) {
                if (utilizarIngredientesIngredientesEmpty) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // For example, flag true with an empty list gives VISIBLE, flag true with one item
            // gives GONE, and flag false gives GONE whatever the list holds.
            textoSemIngredientesViewVISIBLEViewGONE = utilizarIngredientesIngredientesEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The numeric fields are written with Conversor.setDouble, the counterpart of the
            // getDouble used by the listeners.
            br.com.mellero.base.util.Conversor.setDouble(this.cargaTributaria, produtoPcargaTributaria);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cest, produtoCest);
            // Must be set in the same block as the text, so switching to a Produto with an id
            // locks the code field in the same pass that shows its code.
            this.codigo.setEnabled(produtoIdInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codigo, produtoCodigo);
            br.com.mellero.base.util.Conversor.setDouble(this.custo, produtoCusto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descricao, produtoDescricao);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exTipi, produtoExTipi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ncm, produtoNcm);
            br.com.mellero.base.util.Conversor.setDouble(this.preco, produtoPrecoValue);
            br.com.mellero.base.util.Conversor.setDouble(this.quantidade, produtoQuantidadeValue);
        }
        // Watchers are attached only on a full refresh, and the same listener instances are reused
        // each time, so a new Produto reaches the existing watchers through mProduto.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cargaTributaria, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cargaTributariaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cest, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cestandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codigo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codigoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.custo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, custoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descricao, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descricaoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.exTipi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, exTipiandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ncm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ncmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.preco, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, precoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantidade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantidadeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All four parts of the ingredient section share one visibility value, so they always
            // appear or disappear together.
            this.flexBoxIngredientes.setVisibility(utilizarIngredientesViewVISIBLEViewGONE);
            this.imagemAdicionarIngrediente.setVisibility(utilizarIngredientesViewVISIBLEViewGONE);
            this.layoutIngredientes.setVisibility(utilizarIngredientesViewVISIBLEViewGONE);
            this.tituloIngredientes.setVisibility(utilizarIngredientesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Panel 11 follows crt equal to 1, panel 12 follows crt above 1, and panel 13 follows
            // utilizarPisCofins equal to 1.
            this.mboundView11.setVisibility(empresaCrtInt1ViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(empresaCrtMaiorInt1ViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(empresaUtilizarPisCofinsInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.textoSemIngredientes.setVisibility(textoSemIngredientesViewVISIBLEViewGONE);
        }
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark Empresa, Produto and utilizarIngredientes, and 0x8 marks a full
     * refresh; higher bits are set only on the local copy inside executeBindings. Guarded by this
     * object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
