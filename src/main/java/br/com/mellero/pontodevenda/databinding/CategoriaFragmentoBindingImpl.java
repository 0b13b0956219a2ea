/*
 * Connects a Categoria to the category form in both directions. setCategoria stores the object,
 * observes it and marks it dirty; executeBindings later copies id into codigo through
 * Conversor.setInteger and descricao into the descricao field. Text typed into descricao flows
 * back through descricaoandroidTextAttrChanged into categoria.setDescricao. mDirtyFlags, guarded
 * by synchronized(this), records what must be refreshed: 0x1 for the category, 0x2 for a full
 * refresh that also installs the text watcher.
 */
package br.com.mellero.pontodevenda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.BR;
import br.com.mellero.pontodevenda.bean.Categoria;

import com.google.android.material.textfield.TextInputEditText;

public class CategoriaFragmentoBindingImpl extends CategoriaFragmentoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public CategoriaFragmentoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's 3 views: index 0 is the ScrollView root, 1 is codigo and 2
    // is descricao.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CategoriaFragmentoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, slot 0, is used for observing the bound Categoria.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        );
    this.codigo.setTag(null);
    this.descricao.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is folded into this full refresh, which covers
        // it through the 0x3 mask.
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
      // Id 27 is the same id notifyPropertyChanged uses in setCategoria; any other id is not
      // handled here and returns false.
      if (27 == variableId) {
        setCategoria((Categoria) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setCategoria(@Nullable Categoria Categoria) {
    // Moves observation in slot 0 to the new object, so its change notifications reach
    // onFieldChange case 0.
    updateRegistration(0, Categoria);
    this.mCategoria = Categoria;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeCategoria((Categoria) object, fieldId);
    }
    return false;
  }
  /**
   * Only a change to all properties, BR._all, marks the category dirty; a notification for a
   * single property returns false and triggers no rebind.
   */
  private boolean onChangeCategoria(Categoria Categoria, int fieldId) {
    if (fieldId == BR._all) {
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
      // Flags are read and cleared under the lock, so a change arriving while views update sets
      // new flags and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        Categoria categoria = mCategoria;
        java.lang.Integer categoriaId = null;
        java.lang.String categoriaDescricao = null;

        // Runs for 0x1 or 0x2; with a null category both values stay null, which clears the
        // fields.
        if ((dirtyFlags & 0x3L) != 0) {

                if (categoria != null) {
                    // read categoria.id
                    categoriaId = categoria.getId();
                    // read categoria.descricao
                    categoriaDescricao = categoria.getDescricao();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Conversor.setInteger(this.codigo, categoriaId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descricao, categoriaDescricao);
        }
        // Only a full refresh installs the watcher: after setCategoria alone, dirtyFlags is 0x1
        // and 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descricao, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descricaoandroidTextAttrChanged);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): categoria
      flag 1 (0x2L): null
    flag mapping end*/
private InverseBindingListener descricaoandroidTextAttrChanged = new InverseBindingListener() {
    // Called when descricao's text changes; codigo has no reverse path, so only the description is
    // written back to the bean.
    @Override
    public void onChange() {
        // Inverse of categoria.descricao
        //         is categoria.setDescricao((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descricao);
        // localize variables for thread safety
        Categoria categoria = mCategoria;
        // categoria != null
        boolean categoriaJavaLangObjectNull = false;



        categoriaJavaLangObjectNull = (categoria) != (null);
        // With no category bound, the typed text stays only in the view.
        if (categoriaJavaLangObjectNull) {


            categoria.setDescricao(((java.lang.String) (callbackArg_0)));
        }
    }
};
}
