/*
 * Shows a Produto's codigo, quantidade, preco and custo in a dialog, and shows or hides a
 * TextInputLayout depending on whether preco is positive. setProduto and change notifications from
 * the registered Produto set bit 0x1 and request a rebind. executeBindings takes the bits under
 * the lock, reads the four getters once and writes all five views in one block. Prices pass
 * through Conversor.doubleToReal and the stock through Conversor.setDouble. Nothing is written
 * back from the views into the Produto.
 */
package br.com.mellero.pontodevenda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Produto;

public class InformacoesProdutoDialogoBindingImpl extends InformacoesProdutoDialogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bound expressions are found by id, at slots 6 and 7; slots 0 to 5 are
        // the root and the five views with bound expressions.
        sViewsWithIds.put(R.id.layout_estoque, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    /**
     * Bound views that have no public field in the base class are kept in these private fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;

    public InformacoesProdutoDialogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 codigo, 2 estoque, 3 the layout whose visibility follows
        // preco, 4 the preco text, 5 the custo text, and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InformacoesProdutoDialogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.estoque.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags so that the first executeBindings passes the 0x5 mask and
                // writes every view even before setProduto is called.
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
        // Id 32 sets the Produto and id 31 the Boolean; any other id returns false and leaves the
        // binding unchanged.
        if (32 == variableId) {
            setProduto((Produto) variable);
        }
        else if (31 == variableId) {
            setPrecoEspecialVisivel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduto(@Nullable Produto Produto) {
        // Registers the new Produto in observed slot 0, so its notifications reach
        // onChangeProduto; it then marks bit 0x1 and schedules a rebind.
        updateRegistration(0, Produto);
        this.mProduto = Produto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setPrecoEspecialVisivel(@Nullable Boolean PrecoEspecialVisivel) {
        // Only assigns the field: no registration, dirty bit or rebind request follows, so the
        // views do not change because of this call.
        this.mPrecoEspecialVisivel = PrecoEspecialVisivel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduto((Produto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduto(Produto Produto, int fieldId) {
        // Only field id 0 marks the product dirty; other field ids return false and leave the
        // views as they are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.mellero.pontodevenda.bean.Produto produto = mProduto;
        double produtoPrecoDouble = 0.0;
        boolean produtoPrecoJavaLangObjectNull = false;
        java.lang.Double produtoQuantidade = null;
        java.lang.Double produtoCusto = null;
        boolean produtoPrecoDoubleValueOfProdutoPrecoDouble0_0 = false;
        int precoEspecialVisivelMboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = 0;
        java.lang.Double produtoPreco = null;
        double produtoQuantidadeDouble = 0.0;
        java.lang.String produtoCodigo = null;
        boolean produtoPrecoDoubleValueOfProdutoPrecoDouble0_0BooleanTrue = false;
        java.lang.String produtoPrecoProdutoJavaLangObjectNullProdutoAndroidTextAndroidStringEmpty = null;
        java.lang.String produtoCustoProdutoJavaLangObjectNullProdutoAndroidTextAndroidStringEmpty = null;

        // With a null produto all four values stay null: the codigo text is set to null, the stock
        // becomes 0.0 because safeUnbox turns null into 0, and the null prices are still passed to
        // Conversor.doubleToReal.
        if ((dirtyFlags & 0x5L) != 0) {



                if (produto != null) {
                    // read produto.preco
                    produtoPreco = produto.getPreco();
                    // read produto.codigo
                    produtoCodigo = produto.getCodigo();
                    // read produto.quantidade
                    produtoQuantidade = produto.getQuantidade();
                    // read produto.custo
                    produtoCusto = produto.getCusto();
                }


                // read produto.preco != null
                produtoPrecoJavaLangObjectNull = (produtoPreco) != (null);
                // read Conversor.doubleToReal(produto.preco,true)
                produtoPrecoProdutoJavaLangObjectNullProdutoAndroidTextAndroidStringEmpty = br.com.mellero.base.util.Conversor.doubleToReal(produtoPreco, true);
                // read safeUnbox(produto.quantidade)
                produtoQuantidadeDouble = androidx.databinding.ViewDataBinding.safeUnbox(produtoQuantidade);
                // read Conversor.doubleToReal(produto.custo,true)
                produtoCustoProdutoJavaLangObjectNullProdutoAndroidTextAndroidStringEmpty = br.com.mellero.base.util.Conversor.doubleToReal(produtoCusto, true);
            // Bits 0x8 and 0x10 exist only in the local copy. They record which branch of preco !=
            // null applies, so the positive-price check below runs only when preco is not null.
            if((dirtyFlags & 0x5L) != 0) {
                if(produtoPrecoJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: preco 12.5 sets 0x10, unboxes to 12.5, and 12.5 > 0.0 gives true; preco 0.0
        // also reaches this point but gives false.
        if ((dirtyFlags & 0x10L) != 0) {

                // read safeUnbox(produto.preco)
                produtoPrecoDouble = androidx.databinding.ViewDataBinding.safeUnbox(produtoPreco);
                // read safeUnbox(produto.preco) > 0.0
                produtoPrecoDoubleValueOfProdutoPrecoDouble0_0 = (produtoPrecoDouble) > (0.0);
                // read safeUnbox(produto.preco) > 0.0 ? true : false
                produtoPrecoDoubleValueOfProdutoPrecoDouble0_0BooleanTrue = produtoPrecoDoubleValueOfProdutoPrecoDouble0_0 ? true : false;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read produto.preco != null ? safeUnbox(produto.preco) > 0.0 ? true : false : false
                produtoPrecoJavaLangObjectNull = produtoPrecoJavaLangObjectNull ? produtoPrecoDoubleValueOfProdutoPrecoDouble0_0BooleanTrue : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(produtoPrecoJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read produto.preco != null ? safeUnbox(produto.preco) > 0.0 ? true : false : false ? View.VISIBLE : View.GONE
                precoEspecialVisivelMboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = produtoPrecoJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five views are written together whenever the product changes or a full rebind
            // runs, even if only one getter returns a different value.
            br.com.mellero.base.util.Conversor.setDouble(this.estoque, produtoQuantidadeDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, produtoCodigo);
            this.mboundView3.setVisibility(precoEspecialVisivelMboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, produtoPrecoProdutoJavaLangObjectNullProdutoAndroidTextAndroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, produtoCustoProdutoJavaLangObjectNullProdutoAndroidTextAndroidStringEmpty);
        }
    }
    // bit 0x1: produto changed; bit 0x4: full rebind; bits 0x8-0x40: branches of the preco visibility expression
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
