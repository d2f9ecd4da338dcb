/*
 * Connects the main layout's views to their fields and keeps the included layout in step with this
 * binding. The constructor maps eight slots, casts them in the order the superclass expects,
 * registers the included binding as a child and invalidates everything. This binding has no
 * expressions of its own, so executeBindings only clears the flags and runs the included layout's
 * bindings. A change reported by the included layout sets bit 0x1 and leads to that same pass.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root, which includes item_del_chat_record into slot 1. Slots
        // 2 to 7 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_del_chat_record"},
            new int[] {1},
            new int[] {R.layout.item_del_chat_record});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_page, 2);
        sViewsWithIds.put(R.id.fl_tab, 3);
        sViewsWithIds.put(R.id.rg_tab, 4);
        sViewsWithIds.put(R.id.rb_home, 5);
        sViewsWithIds.put(R.id.rb_creator, 6);
        sViewsWithIds.put(R.id.rb_assistant, 7);
    }
        /**
         * -1 keeps the binding pending until the first executeBindings clears it.
         */
        private     long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local-field count 1: slot 0 observes inDelLayout, the only case that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.obvadex.chat.databinding.ItemDelChatRecordBinding) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (com.obvadex.chat.view.CustomNoTouchViewPager) bindings[2]
            );
        this.container.setTag(null);
        setContainedBinding(this.inDelLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. The included layout is invalidated too, so it is
                // rebound in the same pass.
                mDirtyFlags = 0x2L;
        }
        inDelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (inDelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        inDelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInDelLayout((com.obvadex.chat.databinding.ItemDelChatRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInDelLayout(com.obvadex.chat.databinding.ItemDelChatRecordBinding InDelLayout, int fieldId) {
        // Only fieldId 0 is acted on; other ids return false.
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
        // The flags are cleared without being read, because every pass does the same work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's bindings whatever bit was set.
        executeBindingsOn(inDelLayout);
    }
    /* flag mapping
        flag 0 (0x1L): inDelLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
