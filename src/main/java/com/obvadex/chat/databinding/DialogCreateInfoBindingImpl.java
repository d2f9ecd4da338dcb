/*
 * Concrete binding for the create-info dialog. It resolves three views by id into a four-slot
 * array, hands them to the superclass, and keeps a dirty-flag word that decides whether a rebind
 * is pending. With no layout variables, executing bindings only resets that word.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class DialogCreateInfoBindingImpl extends DialogCreateInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the RelativeLayout root. Here
        // dialog_cloase_btn maps to 1, dialog_title to 2 and dialog_des to 3.
        sViewsWithIds.put(R.id.dialog_cloase_btn, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.dialog_des, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogCreateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCreateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is dialogCloaseBtn, dialogDes, dialogTitle, so the slots are passed
        // as 1, 3, 2 rather than in id order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag, then calling setRootTag, leaves the root tagged with this
        // binding so it can be found from the view.
        this.mboundView0.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones. The constructor's invalidateAll sets it to 0x1 and schedules a rebind,
     * after which executeBindings sets 0 and hasPendingBindings reports false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
