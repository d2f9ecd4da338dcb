/*
 * Concrete binding for the activity_wx_bind layout. It finds the root and all eleven views with
 * ids in one mapBindings pass, then passes them to the superclass in that constructor's order. The
 * layout binds no data, so the dirty flag only tracks whether a first pass is pending, and
 * executeBindings has no views to update. invalidateAll runs at the end of construction, so
 * hasPendingBindings is true until that pass.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ActivityWxBindBindingImpl extends ActivityWxBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the array that mapBindings fills. Slot 0 is the root
        // ConstraintLayout, so 12 slots cover it plus ids 1 to 11.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.image_logo, 3);
        sViewsWithIds.put(R.id.app_name_view, 4);
        sViewsWithIds.put(R.id.ll_check_box, 5);
        sViewsWithIds.put(R.id.cb_agree, 6);
        sViewsWithIds.put(R.id.tv_agree_deal, 7);
        sViewsWithIds.put(R.id.check_View, 8);
        sViewsWithIds.put(R.id.check_View1, 9);
        sViewsWithIds.put(R.id.login_layout, 10);
        sViewsWithIds.put(R.id.submit_but, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWxBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWxBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers: appNameView is slot
        // 4, backImg slot 2, and so on. Each cast must match the view type at its slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (CheckBox) bindings[6]
            , (View) bindings[8]
            , (View) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the view can later be mapped back to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed, because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
        // Any variable id is accepted without being stored, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserved 0 observable slots, so no field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
