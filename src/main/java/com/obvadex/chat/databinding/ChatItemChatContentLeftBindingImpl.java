/*
 * Copies a ChatContentBean into the left chat item. selectStatus drives the check box's visibility
 * and checked state, and isLoading swaps the message text for a fixed placeholder and shows the
 * indicator. isLoading or startLoading hides the voice container. setBean or a whole-object notice
 * from the bean sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears
 * the flags under the lock, and extra bits on its local copy record which branch each test took.
 * Fields needed on only one branch are therefore read only there.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ChatItemChatContentLeftBindingImpl extends ChatItemChatContentLeftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These four views are found by id at slots 5 to 8. Slots 0 to 4 hold the root and the views
    // this class updates.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_chat_content, 5);
    sViewsWithIds.put(R.id.iv_flow_indicator, 6);
    sViewsWithIds.put(R.id.fl_left_copy, 7);
    sViewsWithIds.put(R.id.iv_left_play_voice, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ChatItemChatContentLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ChatItemChatContentLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order. For example, flChatContent comes from slot 5
    // and tvChatContentLeft from slot 2.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags used to locate the updated views, links the root to this binding, and marks
    // all inputs dirty for the first pass.
    this.cbLeft.setTag(null);
    this.flLeftPlayVoice.setTag(null);
    this.ivIndicator.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvChatContentLeft.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone suffices because every view update is gated on the mask 0x3.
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
      setBean((com.obvadex.chat.bean.ChatContentBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.obvadex.chat.bean.ChatContentBean Bean) {
    // Registers the bean in observer slot 0 so its whole-object notices reach onFieldChange.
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
    com.obvadex.chat.bean.ChatContentBean bean = mBean;
    int beanSelectStatusViewVISIBLEViewGONE = 0;
    java.lang.String beanIsLoadingThinkingBeanAnswer = null;
    boolean beanSelectStatusIsOne = false;
    boolean beanStartLoading = false;
    boolean beanIsLoading = false;
    int beanIsLoadingViewVISIBLEViewGONE = 0;
    boolean beanSelectStatusAboveMinusOne = false;
    boolean beanIsLoadingOrStartLoading = false;
    int beanSelectStatus = 0;
    java.lang.String beanAnswer = null;
    int beanIsLoadingOrStartLoadingViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves selectStatus 0 and isLoading false. The check box then shows
                // unchecked, the indicator is GONE, the voice container is VISIBLE and the text is
                // null.
                if (bean != null) {
                    // read bean.selectStatus
                    beanSelectStatus = bean.getSelectStatus();
                    // read bean.isLoading
                    beanIsLoading = bean.isLoading();
                }
        if((dirtyFlags & 0x3L) != 0) {
            // These bits go only into the local copy. 0x10 and 0x40 on the not-loading branch
            // enable the answer and startLoading reads below.
            if(beanIsLoading) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


                // read bean.selectStatus > -1
                beanSelectStatusAboveMinusOne = (beanSelectStatus) > (-1);
                // read bean.selectStatus == 1
                beanSelectStatusIsOne = (beanSelectStatus) == (1);
                // read bean.isLoading ? View.VISIBLE : View.GONE
                beanIsLoadingViewVISIBLEViewGONE = ((beanIsLoading) ? (View.VISIBLE) : (View.GONE));
        // The check box's states by selectStatus: -1 or lower hides it, 0 shows it unchecked and 1
        // shows it checked. Other values such as 2 show it unchecked.
        if((dirtyFlags & 0x3L) != 0) {
            if(beanSelectStatusAboveMinusOne) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
                // read bean.selectStatus > -1 ? View.VISIBLE : View.GONE
                beanSelectStatusViewVISIBLEViewGONE = ((beanSelectStatusAboveMinusOne) ? (View.VISIBLE) : (View.GONE));
    }

    // Read only when isLoading is false, since a loading item is treated as loading whatever
    // startLoading holds.
    if ((dirtyFlags & 0x40L) != 0) {



                if (bean != null) {
                    // read bean.startLoading
                    beanStartLoading = bean.isStartLoading();
                }
    }

    // Read only when isLoading is false, because a loading item shows the placeholder rather than
    // the answer.
    if ((dirtyFlags & 0x10L) != 0) {



                if (bean != null) {
                    // read bean.answer
                    beanAnswer = bean.getAnswer();
                }
    }

    // While loading, the text view gets the fixed placeholder string. Otherwise it gets the
    // answer, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {



                // read bean.isLoading ? placeholder text : bean.answer
                beanIsLoadingThinkingBeanAnswer = ((beanIsLoading) ? ("\u6b63\u5728\u601d\u8003\u4e2d") : (beanAnswer));
                // read bean.isLoading ? true : bean.startLoading
                beanIsLoadingOrStartLoading = ((beanIsLoading) ? (true) : (beanStartLoading));
        // Worked cases for the voice container: loading gives INVISIBLE, and not loading with
        // startLoading true also gives INVISIBLE. Both false gives VISIBLE. INVISIBLE keeps the
        // container's space in the layout.
        if((dirtyFlags & 0x3L) != 0) {
            if(beanIsLoadingOrStartLoading) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // read (bean.isLoading ? true : bean.startLoading) ? View.INVISIBLE : View.VISIBLE
                beanIsLoadingOrStartLoadingViewINVISIBLEViewVISIBLE = ((beanIsLoadingOrStartLoading) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    // All five views are rewritten together whenever bit 0x1 or 0x2 was set.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLeft, beanSelectStatusIsOne);
        this.cbLeft.setVisibility(beanSelectStatusViewVISIBLEViewGONE);
        this.flLeftPlayVoice.setVisibility(beanIsLoadingOrStartLoadingViewINVISIBLEViewVISIBLE);
        this.ivIndicator.setVisibility(beanIsLoadingViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatContentLeft, beanIsLoadingThinkingBeanAnswer);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
