/*
 * Fills the detail title row from its bean using dirty flags. setBean, invalidateAll and
 * whole-bean change events set bits in mDirtyFlags and ask for a rebind. executeBindings clears
 * those bits under the lock and reads the bean's title and required values. It then shows the
 * title in the first TextView and shows or hides the second TextView according to required. Bit
 * 0x1 stands for the bean and bit 0x2 for a full refresh, and either one updates both views
 * together.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.bean.CreatorDetailBean;

public class CreatorDetailItemTitleBindingImpl extends CreatorDetailItemTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public CreatorDetailItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: index 0 is the root LinearLayout, and indexes 1 and 2 are the two TextViews.
    // All three are held privately, since none is exposed as a public field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CreatorDetailItemTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and schedules the first pass, so a row without a bean still shows no title and
    // has its second TextView hidden.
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
    // Registers the new bean as local field 0 in place of any older one, so its change
    // notifications reach onFieldChange.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same variable id, 2, that setVariable maps to this setter.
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
    // Only field id 0 marks the row dirty. Notifications with other field ids return false, so the
    // title and visibility stay as they are.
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
      boolean beanRequired = false;
      int mboundView2AndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
      com.obvadex.chat.bean.CreatorDetailBean bean = mBean;
      java.lang.String beanTitle = null;

      // Example: after setBean, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so title and required
      // are read. With a null bean, required stays false and the title stays null.
      if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read bean.required
                    beanRequired = bean.getRequired();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanRequired) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read bean.required ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibilityVISIBLEAndroidVisibilityGONE = ((beanRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityVISIBLEAndroidVisibilityGONE);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
