/*
 * Keeps the editable detail row in step with its bean through dirty flags. setBean, invalidateAll
 * and change notifications from the bean set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock. It then copies the
 * bean's sampleText into the EditText and its title into the hint. Bit 0x1 marks a bean change and
 * bit 0x2 a full redraw, and either bit leads to the same update of both values.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.bean.CreatorDetailBean;

public class CreatorDetailItemEditBindingImpl extends CreatorDetailItemEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public CreatorDetailItemEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two binding slots are mapped: index 0 is the root RelativeLayout and index 1 the EditText.
    // No view-id table or included layouts are used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CreatorDetailItemEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        );
    this.editTextTv.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass writes the text and the hint even if no bean is
    // ever set. With no bean, both are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setBean((com.obvadex.chat.bean.CreatorDetailBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable CreatorDetailBean Bean) {
    // Moves the change listener from any previous bean to this one under local field 0, so
    // notifications from the new bean reach onFieldChange.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 2 is the same variable id that setVariable routes to this setter.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBean((CreatorDetailBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(CreatorDetailBean Bean, int fieldId) {
    // Only field id 0 marks the row dirty. A notification carrying any other field id returns
    // false and leaves the views unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String valueEditTextTvSampleText = null;
      java.lang.String beanTitle = null;
      com.obvadex.chat.bean.CreatorDetailBean bean = mBean;

      // Example: after setBean alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the bean is read.
      // A null bean leaves both strings null, which empties the text and the hint.
      if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.sampleText
                    valueEditTextTvSampleText = bean.getSampleText();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
      }
      if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTv, valueEditTextTvSampleText);
            this.editTextTv.setHint(beanTitle);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
