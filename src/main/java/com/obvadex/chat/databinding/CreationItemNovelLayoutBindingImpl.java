/*
 * Implements the binding by mapping the inflated tree into the EditText, the root ConstraintLayout
 * and the included hint binding, then tracking changes in a bit mask of dirty flags. Setting the
 * bean, or a change reported by it, sets a flag and requests a rebind. executeBindings later takes
 * and clears the flags under a lock. When the bean bit or the full-refresh bit is set, it copies
 * line count, placeholder and title from the bean into the views. The include is invalidated,
 * checked for pending work and executed alongside this binding, and gets the same lifecycle owner.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.bean.ItemsBeanX;

public class CreationItemNovelLayoutBindingImpl extends CreationItemNovelLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Three slots match the view count passed to mapBindings; only slot 0, the root, holds an
    // include, placing the text_hint_layout binding at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"text_hint_layout"},
        new int[] {2},
        new int[] {com.obvadex.chat.R.layout.text_hint_layout});
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CreationItemNovelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CreationItemNovelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count: slot 0 observes keyTvInclude and slot 1 observes the bean,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.EditText) bindings[1]
      , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[2]
      );
    this.editTextTv.setTag(null);
    // Registers the include as a child binding so that changes inside it are reported back to this
    // binding.
    setContainedBinding(this.keyTvInclude);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a full refresh so that the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is neither the bean bit nor the include bit, but it falls inside the 0x22 mask
        // tested in executeBindings. A full invalidate therefore refreshes all bean-driven views
        // even when the bean is unchanged.
        mDirtyFlags = 0x20L;
    }
    keyTvInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts too, because executeBindings also runs the include's
    // bindings.
    if (keyTvInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids leave variableSet false, so the caller can tell that the variable does not
    // belong to this layout.
    if (7 == variableId) {
      setNumbLine((Integer) variable);
    }
    else if (2 == variableId) {
      setBean((com.obvadex.chat.bean.ItemsBeanX) variable);
    }
    else if (9 == variableId) {
      setPlaceholder((String) variable);
    }
    else if (6 == variableId) {
      setKeyName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNumbLine(@Nullable Integer numbLine) {
    // Only stores the value. No dirty bit or rebind follows, and executeBindings reads the line
    // count from the bean. The placeholder and key-name setters below behave the same way.
    this.mNumbLine = numbLine;
  }

  @Override
  public void setBean(@Nullable ItemsBeanX bean) {
    // Moves observation slot 1 to the new bean, so its property changes arrive through
    // onFieldChange in place of the old bean's.
    updateRegistration(1, bean);
    this.mBean = bean;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Uses the same id that setVariable routes to setBean, so listeners on this binding learn the
    // bean was replaced.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setPlaceholder(@Nullable String placeholder) {
    this.mPlaceholder = placeholder;
  }

  @Override
  public void setKeyName(@Nullable String keyName) {
    this.mKeyName = keyName;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    keyTvInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeKeyTvInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
      case 1 :
        return onChangeBean((com.obvadex.chat.bean.ItemsBeanX) object, fieldId);
    }
    return false;
  }
  private boolean onChangeKeyTvInclude(com.obvadex.chat.databinding.TextHintLayoutBinding KeyTvInclude, int fieldId) {
    // Only fieldId 0 marks the include dirty; any other field id is reported as no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBean(com.obvadex.chat.bean.ItemsBeanX Bean, int fieldId) {
    // A change reported with fieldId 0 sets the bean bit, so the next pass rereads all three bean
    // properties.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means changes that arrive mid-pass set fresh
      // bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanPlaceholder = null;
    int numbLine = 0;
    com.obvadex.chat.bean.ItemsBeanX bean = mBean;
    java.lang.String beanTitle = null;

    // For example, after setBean the mask holds 0x2, and 0x2 & 0x22 is nonzero, so the bean is
    // read. A change only in the include (0x1) skips this block.
    if ((dirtyFlags & 0x22L) != 0) {
                // With a null bean the defaults stay: 0 lines, a null hint and a null title.
                if (bean != null) {
                    // read bean.numbLine
                    numbLine = bean.getNumbLine();
                    // read bean.placeholder
                    beanPlaceholder = bean.getPlaceholder();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
    }
    if ((dirtyFlags & 0x22L) != 0) {
        // Setting max, exact and min lines to the same number fixes the field's height at that
        // many lines.
        this.editTextTv.setMaxLines(numbLine);
        this.editTextTv.setLines(numbLine);
        this.editTextTv.setMinLines(numbLine);
        this.editTextTv.setHint(beanPlaceholder);
        this.keyTvInclude.setTitleName(beanTitle);
    }
    // Runs the include's pending bindings after its title was set, so the new title shows in the
    // same pass.
    executeBindingsOn(keyTvInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): keyTvInclude
        flag 1 (0x2L): bean
    flag mapping end*/
}
