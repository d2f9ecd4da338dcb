/*
 * Implements the painting screen binding, which has no bound variables: the only values it writes
 * are three fixed titles on the included text_hint_layout bindings. mDirtyFlags uses 0x1 to 0x4
 * for changes reported by the image, key and image count includes, and 0x8 for a full refresh. The
 * constructor maps the view tree into twelve slots, links the includes and calls invalidateAll, so
 * the first executeBindings sets the titles and then runs each include's own pass.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.chat.R;

public class ActivityCreationPaintingBindingImpl extends ActivityCreationPaintingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // The includes sit at slots 1 to 3 under the root at slot 0; views with ids only take
        // slots 4 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"text_hint_layout", "text_hint_layout", "text_hint_layout"},
                new int[]{1, 2, 3},
                new int[]{R.layout.text_hint_layout, R.layout.text_hint_layout, R.layout.text_hint_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_view, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.key_edit, 6);
        sViewsWithIds.put(R.id.key_hint_tv, 7);
        sViewsWithIds.put(R.id.auto_layout, 8);
        sViewsWithIds.put(R.id.image_numb_edit, 9);
        sViewsWithIds.put(R.id.grid_recycler_view, 10);
        sViewsWithIds.put(R.id.submit_but, 11);
    }

    public ActivityCreationPaintingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one per mapped view from index 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCreationPaintingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three include cases in onFieldChange.
        super(bindingComponent, root, 3
                , (com.obvadex.chat.view.AutoWrapLayout) bindings[8]
                , (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[3]
                , (android.widget.EditText) bindings[9]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[1]
                , (android.widget.Button) bindings[11]
                , (com.obvadex.base.view.BaseTitleBar) bindings[5]
        );
        // Clears the root tag that mapBindings used to find it.
        this.clPaint.setTag(null);
        // Links each include to this binding so that it follows this binding's rebinds.
        setContainedBinding(this.imageInclude);
        setContainedBinding(this.imageNumbInclude);
        setContainedBinding(this.keyInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full refresh bit; the includes are then invalidated too, so their
            // content is rebuilt in the same pass.
            mDirtyFlags = 0x8L;
        }
        keyInclude.invalidateAll();
        imageNumbInclude.invalidateAll();
        imageInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each include; any pending work returns
        // true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyInclude.hasPendingBindings()) {
            return true;
        }
        if (imageNumbInclude.hasPendingBindings()) {
            return true;
        }
        if (imageInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three includes.
        super.setLifecycleOwner(lifecycleOwner);
        keyInclude.setLifecycleOwner(lifecycleOwner);
        imageNumbInclude.setLifecycleOwner(lifecycleOwner);
        imageInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the image, key and image count includes; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeImageInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 1:
                return onChangeKeyInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 2:
                return onChangeImageNumbInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageInclude(com.obvadex.chat.databinding.TextHintLayoutBinding ImageInclude, int fieldId) {
        // Only fieldId 0 is recorded and returns true; any other field id returns false. The other
        // two handlers follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyInclude(com.obvadex.chat.databinding.TextHintLayoutBinding KeyInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageNumbInclude(com.obvadex.chat.databinding.TextHintLayoutBinding ImageNumbInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during the pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The include bits 0x1 to 0x4 fail this test, so the titles are set only on a full
        // refresh, not when an include reports a change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageInclude.setTitleName("图片尺寸");
            this.imageNumbInclude.setTitleName("图片数量");
            this.keyInclude.setTitleName("关键词");
        }
        // Each include then applies its own pending work, including the title just set on it.
        executeBindingsOn(keyInclude);
        executeBindingsOn(imageNumbInclude);
        executeBindingsOn(imageInclude);
    }
}
