/*
 * Concrete binding for include_send_msg_edit, whose only bound value is the EditText hint.
 * setHintText stores the string, sets bit 0x1 and requests a rebind. When executeBindings sees 0x1
 * or the all-dirty bit 0x2, it calls setHint with the stored value. The other three views are only
 * located, never bound.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.chat.R;

public class IncludeSendMsgEditBindingImpl extends IncludeSendMsgEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in slots 2 to
        // 4. Slots 0 and 1 hold the root and the EditText, which are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_input_control, 2);
        sViewsWithIds.put(R.id.tv_voice, 3);
        sViewsWithIds.put(R.id.fl_send, 4);
    }

    public IncludeSendMsgEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total, which the private constructor unpacks into the base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeSendMsgEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views in slots 0 and 1 were found by tag, so only they have tags to clear.
        this.clSendLayout.setTag(null);
        this.etMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit 0x2 passes the 0x3 mask, so the first pass sets the hint, even when it is
            // still null.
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
        // Id 7 selects hintText; any other id returns false.
        if (7 == variableId) {
            setHintText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHintText(@Nullable java.lang.String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        java.lang.String hintText = mHintText;

        if ((dirtyFlags & 0x3L) != 0) {
                    // Runs for bit 0x1 from setHintText or bit 0x2 from invalidateAll; a null hint
                    // is passed straight to setHint.
                    this.etMsg.setHint(hintText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
