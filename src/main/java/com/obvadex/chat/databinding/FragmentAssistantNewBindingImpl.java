/*
 * Concrete binding for the new assistant fragment that wires a click on searchTitle to the view
 * model. The constructor resolves six views, creates one click callback with source id 1 and calls
 * invalidateAll. On the first pass, executeBindings sees flag 0x2 and sets that callback on
 * searchTitle. Each click then goes to _internalCallbackOnClick, which reads the current vm and
 * calls startSearchView on it. Because the vm is read at click time, setVm only marks flag 0x1,
 * which executeBindings ignores, and the listener is not set again.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.base.adapter.CommonBindingAdapters;
import com.obvadex.chat.R;

public class FragmentAssistantNewBindingImpl extends FragmentAssistantNewBinding implements com.obvadex.chat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by view id; slot 0 (the root) and slot 1 (searchTitle) come from
        // binding tags.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.mine_title, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Created once in the constructor and shared by every bind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;


    public FragmentAssistantNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAssistantNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 0: the vm is a plain variable, not an observed object.
            super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );

            this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.searchTitle.setTag(null);
            setRootTag(root);
                    // listeners
                    this.mCallback1 = new com.obvadex.chat.generated.callback.OnClickListener(this, 1);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // variable id 24: vm
            if (24 == variableId) {
                    setVm((com.obvadex.chat.viewmodel.AssistantViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvadex.chat.viewmodel.AssistantViewModel Vm) {
        // No observer is registered for the vm, so changes inside it do not cause a rebind.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.obvadex.chat.viewmodel.AssistantViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        // A click before any vm is set, or after setVm(null), does nothing.
        if (vmJavaLangObjectNull) {
            // The clicked view is passed through to startSearchView.
            vm.startSearchView(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit 0x2 sets the listener; a vm change alone (0x1) leaves it as
        // it is.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindingAdapters.setOnClick(this.searchTitle, mCallback1);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x2 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
