/*
 * Binds the new search screen layout, which declares no variables. Twenty-three view ids are
 * mapped to slots 1 to 23 of a 24-slot array, with the root LinearLayout in slot 0. The private
 * constructor passes those slots to the parent in index order, casting each to its widget type,
 * then tags the root and marks the binding dirty. The history, hot, assistant and creator rows
 * each supply a RelativeLayout, a RecyclerView and a TextView. Because nothing is bound by
 * expression, setVariable refuses all ids and executeBindings only clears the flags.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ActivityNewSearchBindingImpl extends ActivityNewSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings writes that view into; adding or removing an id means
        // renumbering these and the casts below together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.assistant_one, 1);
        sViewsWithIds.put(R.id.assistant_rv, 2);
        sViewsWithIds.put(R.id.assistant_title, 3);
        sViewsWithIds.put(R.id.assistant_view, 4);
        sViewsWithIds.put(R.id.creator_one, 5);
        sViewsWithIds.put(R.id.creator_rv, 6);
        sViewsWithIds.put(R.id.creator_title, 7);
        sViewsWithIds.put(R.id.creator_view, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.et_search, 10);
        sViewsWithIds.put(R.id.history_one, 11);
        sViewsWithIds.put(R.id.history_rv, 12);
        sViewsWithIds.put(R.id.history_title, 13);
        sViewsWithIds.put(R.id.history_view, 14);
        sViewsWithIds.put(R.id.hostory_delete_btn, 15);
        sViewsWithIds.put(R.id.hot_one, 16);
        sViewsWithIds.put(R.id.hot_rv, 17);
        sViewsWithIds.put(R.id.hot_title, 18);
        sViewsWithIds.put(R.id.hot_view, 19);
        sViewsWithIds.put(R.id.iv_clean_search, 20);
        sViewsWithIds.put(R.id.mine_title, 21);
        sViewsWithIds.put(R.id.search_view, 22);
        sViewsWithIds.put(R.id.title_bar, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: index 0 for the root and 1 to 23 for the ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityNewSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow slot order: for example bindings[10] is the EditText and
        // bindings[23] the BaseTitleBar. A view whose class does not match its cast makes
        // construction throw a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.obvadex.base.view.BaseTitleBar) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the view has been mapped, so the tag no longer marks it for
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set and schedules a rebind, so hasPendingBindings reports true until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything, since the layout has no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables declared, every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was built with a local field count of 0, so no observable field is registered
        // and no change can be reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Consumes the flags under the lock; the pass has no view updates to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
