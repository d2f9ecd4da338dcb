/*
 * Fills the user-info views from a UserInfoBean. setUserInfoBean, or setVariable with id 21,
 * stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags and, when either bit is set, pushes the avatar
 * URL, the name and the prefixed id into the views. The flags are read and written only under the
 * object's lock.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root
        // LinearLayout, which is found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.userinfo_cancellation, 2);
        sViewsWithIds.put(R.id.userinfo_id, 3);
        sViewsWithIds.put(R.id.userinfo_logo, 4);
        sViewsWithIds.put(R.id.userinfo_name, 5);
        sViewsWithIds.put(R.id.userinfo_wx, 6);
        sViewsWithIds.put(R.id.view_bind, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the bean changed and 0x2 means everything must be redone; the initial -1 has
     * all bits set.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvadex.base.view.BaseTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes
                // the 0x3 test in executeBindings and rebinds the bean.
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
        // Any other id is refused with false, leaving the bean unchanged.
        if (21 == variableId) {
            setUserInfoBean((com.obvadex.chat.bean.UserBean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfoBean(@Nullable com.obvadex.chat.bean.UserBean.UserInfoBean UserInfoBean) {
        this.mUserInfoBean = UserInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 21 changed before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.chat.bean.UserBean.UserInfoBean userInfoBean = mUserInfoBean;
        // 0x3 covers both bits, so either a new bean or a full invalidation refreshes all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String headImageUrl = null;
            java.lang.String userName = null;
            java.lang.String id = null;
            if (userInfoBean != null) {
                headImageUrl = userInfoBean.getHeadImageUrl();
                userName = userInfoBean.getUserName();
                // For example, a bean whose getId gives 1024 shows as ID：1024; with a null bean,
                // id, name and URL all stay null.
                id = "ID：" + userInfoBean.getId();
            }
            com.obvadex.base.adapter.CommonBindingAdapters.loadCircleImage(this.userinfoLogo, headImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userinfoName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userinfoId, id);
        }
    }
}
