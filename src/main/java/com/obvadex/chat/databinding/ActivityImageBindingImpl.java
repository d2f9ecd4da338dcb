/*
 * Loads a path into the layout's PhotoView. setPath stores the path, sets bit 0x1 and asks for a
 * rebind. executeBindings takes and clears the flags under the lock and, when either the path bit
 * or the full-invalidation bit 0x2 is set, calls CommonBindingAdapters.loadImage with the image
 * view and the current path. No observable field is registered, so onFieldChange never dirties
 * anything.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ActivityImageBindingImpl extends ActivityImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the title bar and download image are found by id into slots 2 and
        // 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.downLoad_image, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        /**
         * -1 sets every bit, so the binding stays pending until the first pass clears it.
         */
        private     long mDirtyFlags = -1L;

    public ActivityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local-field count 0: nothing observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.obvadex.chat.view.PhotoView) bindings[1]
            , (com.obvadex.base.view.BaseTitleBar) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full invalidation reloads the image with
                // whatever path is current, null included.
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
        // 13 is the id of the "path" variable
        if (13 == variableId) {
            // The id 13 must match the one setPath passes to notifyPropertyChanged.
            setPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPath(@Nullable java.lang.String Path) {
        this.mPath = Path;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        java.lang.String path = mPath;

        // 0x3 covers a path change and full invalidation; for example, flags of 0x1 give 0x1 & 0x3
        // = 0x1, so loadImage runs.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obvadex.base.adapter.CommonBindingAdapters.loadImage(this.image, path);
        }
    }
    /* flag mapping
        flag 0 (0x1L): path
        flag 1 (0x2L): null
    flag mapping end*/
}
