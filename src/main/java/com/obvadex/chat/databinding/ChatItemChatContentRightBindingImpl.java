/*
 * Copies a ChatContentBean into the right chat item: the answer text, plus a check box whose
 * visibility and checked state follow selectStatus. setBean or a whole-object notice from the bean
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the flags
 * under the lock, then reads the bean and rewrites the views if either bit was set.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ChatItemChatContentRightBindingImpl extends ChatItemChatContentRightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views are found by id at slots 3 to 5. The root, the check box and the text view
    // fill slots 0 to 2.
    sViewsWithIds.put(R.id.fl_right_copy, 3);
    sViewsWithIds.put(R.id.fl_right_play_voice, 4);
    sViewsWithIds.put(R.id.iv_right_play_voice, 5);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.CheckBox mboundView1;

  public ChatItemChatContentRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, matching the indices 0 to 5 used in the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ChatItemChatContentRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The check box is held privately here because the base class exposes no field for it.
    this.mboundView1 = (android.widget.CheckBox) bindings[1];
    this.mboundView1.setTag(null);
    this.tvChatContentRight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough since the view update tests the mask 0x3.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the variable id of "bean"
    if (2 == variableId) {
      // A value of another type fails the cast, and any other id returns false.
      setBean((com.obvadex.chat.bean.ChatContentBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.obvadex.chat.bean.ChatContentBean Bean) {
    // Observing the bean in slot 0 routes its change notices to onFieldChange below.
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
        return onChangeBean((com.obvadex.chat.bean.ChatContentBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(com.obvadex.chat.bean.ChatContentBean Bean, int fieldId) {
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
    int beanSelectStatusViewGONEViewVISIBLE = 0;
    java.lang.String beanAnswer = null;
    com.obvadex.chat.bean.ChatContentBean bean = mBean;
    int beanSelectStatusOneInt = 0;
    boolean beanSelectStatusOneInt1 = false;
    boolean beanSelectStatusXf = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the answer null and selectStatus 0, so the check box shows
                // unchecked.
                if (bean != null) {
                    // read bean.answer
                    beanAnswer = bean.getAnswer();
                    // read bean.selectStatus
                    beanSelectStatusOneInt = bean.getSelectStatus();
                }


                // read bean.selectStatus > -1
                beanSelectStatusOneInt1 = (beanSelectStatusOneInt) > (-1);
                // read bean.selectStatus == 1
                beanSelectStatusXf = (beanSelectStatusOneInt) == (1);
                // read bean.selectStatus > -1 ? View.VISIBLE : View.GONE
                beanSelectStatusViewGONEViewVISIBLE = ((beanSelectStatusOneInt1) ? (View.VISIBLE) : (View.GONE));
        if((dirtyFlags & 0x3L) != 0) {
            if(beanSelectStatusOneInt1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    // Applies the results together. selectStatus -1 gives a GONE box, 0 a visible unchecked one, 1
    // a visible checked one, and 2 a visible unchecked one.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, beanSelectStatusXf);
            this.mboundView1.setVisibility(beanSelectStatusViewGONEViewVISIBLE);
        // A null answer is passed to setText as is.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatContentRight, beanAnswer);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
