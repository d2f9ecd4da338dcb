/*
 * Drives the numeric-entry detail row from its bean. Setting the bean, invalidating, or a
 * whole-bean change notification each set a bit in mDirtyFlags and request a rebind.
 * executeBindings swaps the flags to zero under the lock, then writes sampleText as the field's
 * text and title as its hint. Flag 0x1 tracks the bean and flag 0x2 a full refresh, and both lead
 * to the same two writes, so there is no partial update path.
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

public class CreatorDetailItemNumberEditBindingImpl extends CreatorDetailItemNumberEditBinding {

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

  public CreatorDetailItemNumberEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has two slots: the RelativeLayout root at index 0 and the EditText at index 1. No
    // id lookup table is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CreatorDetailItemNumberEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        );
    this.editTextTv.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first rebind is requested here so the row is filled once even before any bean arrives,
    // with null text and hint in that case.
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
    // Registers this bean as observed local field 0, dropping the listener on any earlier bean, so
    // its change events arrive in onFieldChange.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 2 is the variable id that setVariable accepts for the bean.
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
    // Field id 0 is the only notification that dirties the row. Every other field id returns false
    // and triggers nothing.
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

      // Example: invalidateAll alone leaves dirtyFlags at 0x2, and 0x2 & 0x3 is 2, so the bean is
      // still read and both views are rewritten.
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
