/*
 * Concrete binding for the back-door screen, which has no variables. The constructor calls
 * mapBindings to find the root LinearLayout and twenty-two views by id, then passes them to the
 * base constructor. It keeps the root itself, tags the root with this binding and marks everything
 * dirty. executeBindings then only takes and clears the flag, because no view here is filled from
 * a value; the flag is read and written only under the object's lock.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class MineActivityBackDoorBindingImpl extends MineActivityBackDoorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 22 in the same order as the base constructor's parameters;
        // slot 0 is left for the root, which is found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_channel_code, 1);
        sViewsWithIds.put(R.id.rl_pack, 2);
        sViewsWithIds.put(R.id.rl_surroundings, 3);
        sViewsWithIds.put(R.id.rl_suuid, 4);
        sViewsWithIds.put(R.id.rl_user_id, 5);
        sViewsWithIds.put(R.id.rl_version, 6);
        sViewsWithIds.put(R.id.rl_version_code, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.tv_channel_code_name, 9);
        sViewsWithIds.put(R.id.tv_channel_code_value, 10);
        sViewsWithIds.put(R.id.tv_pack_name, 11);
        sViewsWithIds.put(R.id.tv_pack_value, 12);
        sViewsWithIds.put(R.id.tv_surroundings_name, 13);
        sViewsWithIds.put(R.id.tv_surroundings_value, 14);
        sViewsWithIds.put(R.id.tv_suuid_name, 15);
        sViewsWithIds.put(R.id.tv_suuid_value, 16);
        sViewsWithIds.put(R.id.tv_user_id_name, 17);
        sViewsWithIds.put(R.id.tv_user_id_value, 18);
        sViewsWithIds.put(R.id.tv_version_code_name, 19);
        sViewsWithIds.put(R.id.tv_version_code_value, 20);
        sViewsWithIds.put(R.id.tv_version_name, 21);
        sViewsWithIds.put(R.id.tv_version_value, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so a pending binding is reported even before invalidateAll narrows
     * the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MineActivityBackDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root plus the twenty-two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MineActivityBackDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view with that id in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.obvadex.base.view.BaseTitleBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the mapping used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variable id is known, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs after requestRebind; clearing the flag is what makes hasPendingBindings false again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
