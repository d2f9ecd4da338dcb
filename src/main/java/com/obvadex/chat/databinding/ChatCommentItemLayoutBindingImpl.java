/*
 * Copies an EvaluationsBean's icon, title, contents and showTag flag into the comment item's
 * views. A dirty-flag word records what changed since the last pass: setBean and whole-object
 * notices from the bean set bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the object lock, then reads the bean and rewrites the views if either bit
 * was set. Every access to mDirtyFlags takes the same lock, so marks made after the copy are kept
 * for the next pass.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatCommentItemLayoutBindingImpl extends ChatCommentItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ChatCommentItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers five views with no id map. The casts below fix the slots: 0 is the root
    // RelativeLayout, 1 the icon, 2 the title, 3 the view whose visibility follows showTag, and 4
    // the description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ChatCommentItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because the bean, in slot 0, is the only observed object.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags used to locate the views once they are captured. setRootTag then links the
    // root view back to this binding.
    this.iconImg.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleDescTv.setTag(null);
    this.titleItem.setTag(null);
    setRootTag(root);
    // Marks all inputs dirty, so the first pass fills every view even if no bean is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests the
        // mask 0x3.
        mDirtyFlags = 2L;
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

  /**
   * Any id other than the bean's returns false and changes nothing. A value of the wrong type
   * fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the variable id of "bean"
    if (2 == variableId) {
      setBean((com.obvadex.chat.bean.EvaluationsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.obvadex.chat.bean.EvaluationsBean Bean) {
    // Registers the new bean in observer slot 0, replacing the one held there, so its change
    // notices reach onFieldChange.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBean((com.obvadex.chat.bean.EvaluationsBean) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole-object notice, marks the binding dirty. Single-property notices
   * return false and leave the views alone.
   */
  private boolean onChangeBean(com.obvadex.chat.bean.EvaluationsBean Bean, int fieldId) {
    // 0 means all properties changed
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
    // With a null bean every input keeps its default: null texts and a null showTag.
    com.obvadex.chat.bean.EvaluationsBean bean = mBean;
    java.lang.String beanTitle = null;
    java.lang.Boolean beanShowTag = null;
    int beanShowTagViewVISIBLEViewGONE = 0;
    java.lang.String beanIcon = null;
    java.lang.String beanContents = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.icon
                    beanIcon = bean.getIcon();
                    // read bean.showTag
                    beanShowTag = bean.isShowTag();
                    // read bean.contents
                    beanContents = bean.getContents();
                }
        if((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false. So showTag true gives VISIBLE, while
            // false or null gives GONE.
            if(androidx.databinding.ViewDataBinding.safeUnbox(beanShowTag)) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.showTag) ? View.VISIBLE : View.GONE
                beanShowTagViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(beanShowTag)) ? (View.VISIBLE) : (View.GONE));
    }
    // Bit 0x1 or 0x2 rewrites all four views together. The icon string goes to loadCircleImage and
    // the title and contents go to the text views.
    if ((dirtyFlags & 0x3L) != 0) {

        com.obvadex.base.adapter.CommonBindingAdapters.loadCircleImage(this.iconImg, beanIcon);
            this.mboundView3.setVisibility(beanShowTagViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescTv, beanContents);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleItem, beanTitle);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
