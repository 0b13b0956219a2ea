/*
 * Keeps the views of a product-in-quote dialog in step with a ProdutoOrcamento bean and a Boolean
 * flag, in both directions. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and writes only the views
 * whose inputs changed. The bean and its nested Produto are observed in local slots 0 and 1, so
 * their property changes arrive through onFieldChange. Four text watchers, installed on a full
 * rebind, copy edits of discount, notes, price and quantity back into the bean, but only while a
 * bean is set.
 */
package br.com.mellero.pontodevenda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;

public class ProdutoOrcamentoDialogoBindingImpl extends ProdutoOrcamentoDialogoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 13 in the bindings
        // array, so the constructor can hand them to the superclass with the expression-bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preco_container, 10);
        sViewsWithIds.put(R.id.container_desconto, 11);
        sViewsWithIds.put(R.id.titulo_adicionais, 12);
        sViewsWithIds.put(R.id.imagem_adicionar_ingrediente, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener descontoProdutoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of produtoOrcamento.descontoProduto
            double callbackArg_0 = Conversor.getDouble(descontoProduto);
            // The bean is read when the edit happens, not when the listener is created. While no
            // bean is set, the parsed discount is dropped.
            ProdutoOrcamento produtoOrcamento = mProdutoOrcamento;
            // produtoOrcamento != null
            boolean produtoOrcamentoJavaLangObjectNull = false;



            produtoOrcamentoJavaLangObjectNull = (produtoOrcamento) != (null);
            if (produtoOrcamentoJavaLangObjectNull) {




                produtoOrcamento.setDescontoProduto(((double) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener observacoesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of produtoOrcamento.observacoes
            String callbackArg_0 = TextViewBindingAdapter.getTextString(observacoes);
            // Works like the discount listener, but takes the raw text string, so notes go to the
            // bean without any numeric conversion.
            ProdutoOrcamento produtoOrcamento = mProdutoOrcamento;
            // produtoOrcamento != null
            boolean produtoOrcamentoJavaLangObjectNull = false;



            produtoOrcamentoJavaLangObjectNull = (produtoOrcamento) != (null);
            if (produtoOrcamentoJavaLangObjectNull) {




                produtoOrcamento.setObservacoes(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener precoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of produtoOrcamento.valorLiquido
            double callbackArg_0 = Conversor.getDouble(preco);
            // The price field writes valorLiquido, which is the same property executeBindings
            // reads back into this view when bit 0x8 is set.
            ProdutoOrcamento produtoOrcamento = mProdutoOrcamento;
            // produtoOrcamento != null
            boolean produtoOrcamentoJavaLangObjectNull = false;



            produtoOrcamentoJavaLangObjectNull = (produtoOrcamento) != (null);
            if (produtoOrcamentoJavaLangObjectNull) {




                produtoOrcamento.setValorLiquido(((double) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener quantidadeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of produtoOrcamento.quantidade
            double callbackArg_0 = Conversor.getDouble(quantidade);
            // Quantity is parsed with Conversor.getDouble and is stored only if a bean is bound at
            // that moment.
            ProdutoOrcamento produtoOrcamento = mProdutoOrcamento;
            // produtoOrcamento != null
            boolean produtoOrcamentoJavaLangObjectNull = false;



            produtoOrcamentoJavaLangObjectNull = (produtoOrcamento) != (null);
            if (produtoOrcamentoJavaLangObjectNull) {




                produtoOrcamento.setQuantidade(((double) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 bean replaced, 0x2 Produto changed, 0x4 flag, 0x8 valorLiquido, 0x10
     * descontoProduto, 0x20 full rebind. The field starts at -1, with every bit set, until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    private ProdutoOrcamentoDialogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the bean, slot 1 for its Produto.
        // Array indices 10 to 13 come from sViewsWithIds, and the rest come from the layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.blackcat.currencyedittext.CurrencyEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on every bound view. descontoProduto gets a tag again on the first full
        // pass of executeBindings.
        this.descontoProduto.setTag(null);
        this.flexBoxAdicionais.setTag(null);
        this.flexBoxIngredientes.setTag(null);
        this.layoutAdicionais.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.observacoes.setTag(null);
        this.preco.setTag(null);
        this.quantidade.setTag(null);
        this.tituloIngredientes.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Without it no watcher would be installed and no value
        // would be shown.
        invalidateAll();
    }
    public ProdutoOrcamentoDialogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone passes every mask check in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by observable callbacks after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids other than 21 and 3 are ignored, and the method returns false so the caller
        // knows this layout has no such variable.
        if (21 == variableId) {
            setProdutoOrcamento((ProdutoOrcamento) variable);
        }
        else if (3 == variableId) {
            setUtilizaIngredientes((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProdutoOrcamento(@Nullable ProdutoOrcamento ProdutoOrcamento) {
        // Moves the observation in slot 0 to the new bean. The field is assigned after this, so
        // onFieldChange can then refer to the right object.
        updateRegistration(0, ProdutoOrcamento);
        this.mProdutoOrcamento = ProdutoOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setUtilizaIngredientes(@Nullable Boolean UtilizaIngredientes) {
        this.mUtilizaIngredientes = UtilizaIngredientes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateRegistration calls: 0 from
                // setProdutoOrcamento and 1 from executeBindings.
                return onChangeProdutoOrcamento((ProdutoOrcamento) object, fieldId);
            case 1 :
                return onChangeProdutoOrcamentoProduto((Produto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProdutoOrcamento(ProdutoOrcamento ProdutoOrcamento, int fieldId) {
        // Field id 0 means the whole object changed, so it is treated like a new bean, and bit 0x1
        // refreshes every view that depends on the bean. Any field id not listed here returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // valorLiquido
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // descontoProduto
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProdutoOrcamentoProduto(Produto ProdutoOrcamentoProduto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change to the Produto reaches only the description text, through the 0x2
                    // mask at the end.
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
            // Takes a copy of the bits and clears them under the lock. A change that arrives
            // during this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String produtoOrcamentoProdutoDescricao = null;
        java.lang.Double produtoOrcamentoValorLiquido = null;
        java.lang.Double produtoOrcamentoQuantidade = null;
        br.com.mellero.pontodevenda.bean.ProdutoOrcamento produtoOrcamento = mProdutoOrcamento;
        double androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoQuantidade = 0.0;
        java.lang.String produtoOrcamentoObservacoes = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUtilizaIngredientes = false;
        int utilizaIngredientesViewVISIBLEViewGONE = 0;
        double androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoDescontoProduto = 0.0;
        java.lang.Boolean utilizaIngredientes = mUtilizaIngredientes;
        double androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoValorLiquido = 0.0;
        br.com.mellero.pontodevenda.bean.Produto produtoOrcamentoProduto = null;
        java.lang.Double produtoOrcamentoDescontoProduto = null;

        // 0x3b combines every bit that needs the bean (0x1, 0x2, 0x8, 0x10, 0x20). A change to the
        // flag alone (0x4) skips all bean reads.
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: a valorLiquido change sets only 0x8. Since 0x8 & 0x29 is nonzero, the price
            // is read again and written at the end. Since 0x8 & 0x21 is zero, quantity and notes
            // stay as they are. With no bean, safeUnbox turns the null Double into 0.0.
            if ((dirtyFlags & 0x29L) != 0) {

                if (produtoOrcamento != null) {
                    // read produtoOrcamento.valorLiquido
                    produtoOrcamentoValorLiquido = produtoOrcamento.getValorLiquido();
                }


                // read ViewDataBinding.safeUnbox(produtoOrcamento.valorLiquido)
                androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoValorLiquido = androidx.databinding.ViewDataBinding.safeUnbox(produtoOrcamentoValorLiquido);
            }
            // Quantity and notes have no bit of their own. They are refreshed only when the bean
            // is replaced or on a full rebind.
            if ((dirtyFlags & 0x21L) != 0) {

                if (produtoOrcamento != null) {
                    // read produtoOrcamento.quantidade
                    produtoOrcamentoQuantidade = produtoOrcamento.getQuantidade();
                    // read produtoOrcamento.observacoes
                    produtoOrcamentoObservacoes = produtoOrcamento.getObservacoes();
                }


                // read ViewDataBinding.safeUnbox(produtoOrcamento.quantidade)
                androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoQuantidade = androidx.databinding.ViewDataBinding.safeUnbox(produtoOrcamentoQuantidade);
            }
            // 0x23 covers full rebind, bean replaced and Produto changed. The nested object is
            // read again whenever any of these is set.
            if ((dirtyFlags & 0x23L) != 0) {

                        if (produtoOrcamento != null) {
                            // read produtoOrcamento.produto
                            produtoOrcamentoProduto = produtoOrcamento.getProduto();
                        }
                        // Moves slot 1 to whichever Produto the bean now holds, so changes to a
                        // replaced Produto stop reaching this binding and the new one's changes
                        // do. Passing null drops the observation.
                        updateRegistration(1, produtoOrcamentoProduto);


                        if (produtoOrcamentoProduto != null) {
                            // read produtoOrcamento.produto.descricao
                            produtoOrcamentoProdutoDescricao = produtoOrcamentoProduto.getDescricao();
                        }
            }
            // 0x31 covers full rebind, bean replaced and the discount property. A missing bean or
            // a null discount shows as 0.0.
            if ((dirtyFlags & 0x31L) != 0) {

                if (produtoOrcamento != null) {
                    // read produtoOrcamento.descontoProduto
                    produtoOrcamentoDescontoProduto = produtoOrcamento.getDescontoProduto();
                }


                // read ViewDataBinding.safeUnbox(produtoOrcamento.descontoProduto)
                androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoDescontoProduto = androidx.databinding.ViewDataBinding.safeUnbox(produtoOrcamentoDescontoProduto);
            }
        }
        // 0x24 covers full rebind and the flag. safeUnbox turns a null flag into false, so the
        // ingredient views are hidden.
        if ((dirtyFlags & 0x24L) != 0) {

                // read ViewDataBinding.safeUnbox(utilizaIngredientes)
                androidxDatabindingViewDataBindingSafeUnboxUtilizaIngredientes = androidx.databinding.ViewDataBinding.safeUnbox(utilizaIngredientes);
            if ((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUtilizaIngredientes) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(utilizaIngredientes) ? View.VISIBLE : View.GONE
                utilizaIngredientesViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxUtilizaIngredientes) ? View.VISIBLE : View.GONE;
        }
        // Runs only on a full rebind. The currency tag and the four watchers are set here, not on
        // every value change.
        if ((dirtyFlags & 0x20L) != 0) {

                // The tag is set before Conversor.setDouble writes the discount later in this same
                // pass.
                this.descontoProduto.setTag(Conversor.TAG_MOEDA);
            TextViewBindingAdapter.setTextWatcher(this.descontoProduto, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descontoProdutoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.observacoes, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, observacoesandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.preco, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, precoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quantidade, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quantidadeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                br.com.mellero.base.util.Conversor.setDouble(this.descontoProduto, androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoDescontoProduto);
        }
        // All four ingredient and add-on views share one visibility value, so they are always
        // shown or hidden together.
        if ((dirtyFlags & 0x24L) != 0) {

                this.flexBoxAdicionais.setVisibility(utilizaIngredientesViewVISIBLEViewGONE);
                this.flexBoxIngredientes.setVisibility(utilizaIngredientesViewVISIBLEViewGONE);
                this.layoutAdicionais.setVisibility(utilizaIngredientesViewVISIBLEViewGONE);
                this.tituloIngredientes.setVisibility(utilizaIngredientesViewVISIBLEViewGONE);
        }
        // The header text follows the Produto's descricao. It is null when there is no bean or no
        // Produto.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, produtoOrcamentoProdutoDescricao);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.observacoes, produtoOrcamentoObservacoes);
            br.com.mellero.base.util.Conversor.setDouble(this.quantidade, androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoQuantidade);
        }
        // The price view shows valorLiquido. Its own watcher writes back the same property.
        if ((dirtyFlags & 0x29L) != 0) {

            br.com.mellero.base.util.Conversor.setDouble(this.preco, androidxDatabindingViewDataBindingSafeUnboxProdutoOrcamentoValorLiquido);
        }
    }
}
