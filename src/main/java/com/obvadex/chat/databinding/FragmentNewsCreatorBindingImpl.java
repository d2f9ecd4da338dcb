/*
 * Concrete binding for fragment_news_creator, a layout with no variables or expressions. The
 * public constructor has mapBindings walk the inflated tree into six slots: slot 0 is the
 * scroll-view root, and slots 1 to 5 are the views listed in sViewsWithIds. Those slots are then
 * handed to the abstract parent. Because nothing is bound, the dirty-flag cycle is only one bit,
 * set on invalidation and cleared in executeBindings.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class FragmentNewsCreatorBindingImpl extends FragmentNewsCreatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; the slot numbers must
        // match the indices cast in the private constructor, e.g. R.id.vp in slot 5 becomes the
        // ViewPager argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.mine_title, 2);
        sViewsWithIds.put(R.id.search_title, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNewsCreatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsCreatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Slot 0 holds the layout root; its tag is cleared here, and setRootTag then tags the root
        // view with this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // with the single 0x1 bit and schedules a first pass.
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
            // There are no layout variables to store, so the id is ignored and true is returned
            // for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass: with no expressions, no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
