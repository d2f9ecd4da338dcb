/*
 * Binds the chat-subscribe screen. It finds the layout's views once and keeps five variables: a
 * user name, tips, a header path, a time and a BroadcastsBean. It shows them in text views and
 * circular images. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The bean is also observed, so a change it reports sets the same bit as setBean. An
 * included text_hint_layout binding is invalidated, rebound and given the lifecycle owner together
 * with this one.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.BroadcastsBean;

public class ActivityChatSubscribeBindingImpl extends ActivityChatSubscribeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Describes the one include: the view in slot 1 contains a text_hint_layout whose binding
        // goes into slot 8, which the constructor reads as the included binding.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"text_hint_layout"}, new int[]{8}, new int[]{R.layout.text_hint_layout});
        // Views that have ids but no expressions get slots 9 to 20; slot 0 is the root, slots 1 to
        // 7 are tagged views and slot 8 is the include, so the array holds 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.back_img, 10);
        sViewsWithIds.put(R.id.title_right_tv, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.gp_user_vip, 13);
        sViewsWithIds.put(R.id.barrage_layout, 14);
        sViewsWithIds.put(R.id.chat_logo_img, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.recycler_grid_view, 17);
        sViewsWithIds.put(R.id.pay_with, 18);
        sViewsWithIds.put(R.id.recycler_user_view, 19);
        sViewsWithIds.put(R.id.submit_but, 20);
    }

    /**
     * Starts as -1, with all bits set, so nothing is skipped before the first pass; the
     * constructor then narrows it to the full-refresh bit 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-slot array by tag, include and id;
        // the private constructor below picks views from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityChatSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the included binding and slot 1
        // for the bean, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (android.widget.Button) bindings[20]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags that were used to locate these views, now that they are held in
        // fields.
        this.barrageIconImg.setTag(null);
        this.contentLayoutView.setTag(null);
        this.headerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newTvBarrage.setTag(null);
        this.subscribeHintTv.setTag(null);
        this.tvVipExpire.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.userCommentInclude);
        this.userName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the include's title and applies any variables
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 instead of OR-ing is enough, because every view check in
            // executeBindings includes that bit.
            mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        userCommentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if either this binding or the include has flags set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userCommentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known variable id routes to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast. An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (22 == variableId) {
            setUserNameStr((String) variable);
        } else if (18 == variableId) {
            setTips((String) variable);
        } else if (5 == variableId) {
            setHeaderPath((String) variable);
        } else if (2 == variableId) {
            setBean((BroadcastsBean) variable);
        } else if (16 == variableId) {
            setTime((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserNameStr(@Nullable String UserNameStr) {
        // The value is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.mUserNameStr = UserNameStr;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the variable changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setTips(@Nullable String Tips) {
        this.mTips = Tips;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setHeaderPath(@Nullable String HeaderPath) {
        this.mHeaderPath = HeaderPath;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable BroadcastsBean Bean) {
        // Registers the new bean as observed at local field 1, replacing the previous bean's
        // registration, so its change notifications reach onFieldChange.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so both bindings follow one lifecycle.
        userCommentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field slot given at registration: 0 is the include and 1 is the
        // bean; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeUserCommentInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 1:
                return onChangeBean((com.obvadex.chat.bean.BroadcastsBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserCommentInclude(com.obvadex.chat.databinding.TextHintLayoutBinding UserCommentInclude, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBean(com.obvadex.chat.bean.BroadcastsBean Bean, int fieldId) {
        // Field id 0 sets the same bit 0x2 as setBean, so the bean's image and text are read
        // again; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here; a change made after this point waits for the next pass.
        java.lang.String userNameStr = mUserNameStr;
        java.lang.String tips = mTips;
        java.lang.String headerPath = mHeaderPath;
        com.obvadex.chat.bean.BroadcastsBean bean = mBean;
        java.lang.String time = mTime;
        java.lang.String stringBeanText = null;
        java.lang.String beanImage = null;
        // 0x42 is the bean bit plus the full-refresh bit. For example, a setTime call alone gives
        // 0x20, and 0x20 & 0x42 is 0, so the bean views keep their content.
        long dirtyFlagsAndBean = dirtyFlags & 0x42L;
        if (dirtyFlagsAndBean != 0) {
            // With a null bean both locals stay null, and the icon and barrage text are bound with
            // null.
            if (bean != null) {
                // read bean.text
                stringBeanText = bean.getText();
                // read bean.image
                beanImage = bean.getImage();
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // No variable feeds this fixed title string, so it is set only on a full refresh.
            this.userCommentInclude.setTitleName("用户评价");
        }
        if (dirtyFlagsAndBean != 0) {
            com.obvadex.base.adapter.CommonBindingAdapters.loadCircleImage(this.barrageIconImg, beanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newTvBarrage, stringBeanText);
        }
        // Each remaining check pairs one variable bit with 0x40: 0x50 header path, 0x48 tips, 0x60
        // time and 0x44 user name. For example, setTips gives 0x8, and only the 0x48 check
        // matches.
        if ((dirtyFlags & 0x50L) != 0) {
            com.obvadex.base.adapter.CommonBindingAdapters.loadCircleImage(this.headerImage, headerPath);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeHintTv, tips);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipExpire, time);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameStr);
        }
        // Runs the include's pending bindings after this binding's own views.
        executeBindingsOn(userCommentInclude);
    }
    /* flag mapping
        flag 0 (0x1L): userCommentInclude
        flag 1 (0x2L): bean
        flag 2 (0x4L): userNameStr
        flag 3 (0x8L): tips
        flag 4 (0x10L): headerPath
        flag 5 (0x20L): time
        flag 6 (0x40L): null
    flag mapping end*/
}
