/*
 * Concrete binding for the delete-user dialog. It looks up four views into a five-slot array,
 * passes them up in the superclass's parameter order, and uses a one-word dirty flag to record
 * whether a rebind is still due. The layout has no variables, so rebinding just clears the flag.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class DialogDelUserBindingImpl extends DialogDelUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the LinearLayout root, so the ids fill slots 1 to 4: iv_close 1,
        // tv_main_people 2, tv_btn_no 3, tv_btn 4.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_main_people, 2);
        sViewsWithIds.put(R.id.tv_btn_no, 3);
        sViewsWithIds.put(R.id.tv_btn, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogDelUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDelUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants ivClose, tvBtn, tvBtnNo, tvMainPeople, so slots go in as 1, 4, 3,
        // 2. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root after its own tag is cleared, making the
        // binding retrievable from the view.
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
     * Initial all-ones value is replaced by 0x1 in the constructor's invalidateAll.
     * hasPendingBindings then returns true until executeBindings writes 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
