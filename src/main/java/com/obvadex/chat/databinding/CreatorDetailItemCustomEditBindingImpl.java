/*
 * Shows a CreatorDetailBean in an edit field: the sample text becomes the field's text, and the
 * title becomes its hint. setBean and change reports from the bean set dirty bits under the
 * object's lock and request a rebind. executeBindings snapshots and clears the bits and then
 * writes both values. invalidateAll, run at the end of construction, forces the first bind.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreatorDetailItemCustomEditBindingImpl extends CreatorDetailItemCustomEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CreatorDetailItemCustomEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two tagged views: slot 0 is the root RelativeLayout and slot 1 is the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CreatorDetailItemCustomEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.editTextTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after both view fields are assigned, so the first bind can reach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; because executeBindings tests 0x3, this is enough to force a full
                // write.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted; any other id returns false.
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.CreatorDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.obvadex.chat.bean.CreatorDetailBean Bean) {
        // The bean is registered as observed field 0 so that its later change reports re-mark it
        // dirty.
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
                return onChangeBean((com.obvadex.chat.bean.CreatorDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.CreatorDetailBean Bean, int fieldId) {
        // Field id 0 is the only one that triggers a rebind; any other id is ignored.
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
            // Clearing inside the lock keeps any change made during the bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSampleText = null;
        java.lang.String beanTitle = null;
        com.obvadex.chat.bean.CreatorDetailBean Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, so the field gets null text and a null
                // hint.
                if (Bean != null) {
                    // read bean.sampleText
                    beanSampleText = Bean.getSampleText();
                    // read bean.title
                    beanTitle = Bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTv, beanSampleText);
            // The title is used as the hint rather than as text, so it appears only while the
            // field is empty.
            this.editTextTv.setHint(beanTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
