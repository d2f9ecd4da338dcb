/*
 * Connects fragment_news_creator2 to a CreatorViewModel using a two-bit dirty mask: 0x2 for a full
 * refresh set by invalidateAll, and 0x1 for a replaced model set by setVm. executeBindings acts
 * only on the full-refresh bit, installing fixed click callbacks on the two titles. Those
 * callbacks route through _internalCallbackOnClick, which reads mVm at click time, so a model
 * change needs no rebinding of listeners. The app bar, tabs and pager are only looked up by id and
 * receive no bound values.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNewsCreator2BindingImpl extends FragmentNewsCreator2Binding implements com.obvadex.chat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold views found by id; slots 0 to 2 are the root and the two titles, whose
        // tags are cleared in the constructor.
        sViewsWithIds.put(com.obvadex.chat.R.id.appbar, 3);
        sViewsWithIds.put(com.obvadex.chat.R.id.tabLayout, 4);
        sViewsWithIds.put(com.obvadex.chat.R.id.vp, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    private long mDirtyFlags = -1L;
    public FragmentNewsCreator2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, numbered 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsCreator2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineTitle.setTag(null);
        this.searchTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obvadex.chat.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.obvadex.chat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, which loses nothing because executeBindings
                // never tests 0x1.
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
        // The same vm variable id that setVm reports through notifyPropertyChanged; any other id
        // returns false.
        if (24 == variableId) {
            setVm((com.obvadex.chat.ui.creator.CreatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvadex.chat.ui.creator.CreatorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the callbacks read mVm when clicked;
            // the rebind it triggers just clears the flags.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving meanwhile set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x2, so the callbacks are installed; after a
        // later setVm alone the flags are 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.mineTitle, mCallback9);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.searchTitle, mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1, mineTitle, calls startHistoryView; source 2, searchTitle, calls
        // startSearchView; with no model set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.obvadex.chat.ui.creator.CreatorViewModel vm = mVm;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.startHistoryView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.obvadex.chat.ui.creator.CreatorViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.startSearchView(callbackArg_0);
                }
                break;
            }
        }
    }
}
