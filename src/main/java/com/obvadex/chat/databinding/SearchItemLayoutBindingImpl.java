/*
 * Implements the search_item_layout binding, in which a CategoryBean fills an icon, a background
 * on the root layout and two text views. Dirty bit 0x1 comes from setBean or a field-0 change
 * notice from the bean, and bit 0x4 comes from invalidateAll. executeBindings takes both bits
 * under the lock, clears them, and refreshes all four views when either bit is set. setPath stores
 * the path, but binding never reads it.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.base.adapter.CommonBindingAdapters;
import com.obvadex.chat.bean.CategoryBean;

public class SearchItemLayoutBindingImpl extends SearchItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView descriptionTv;

    public SearchItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: index 0 is the root RelativeLayout, 1 the icon, 2 the title and 3
        // the description, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon at index 1 comes before the layout at index 0 because the base constructor
        // takes the icon first.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.iconIv.setTag(null);
        this.layoutView.setTag(null);
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        this.descriptionTv = (TextView) bindings[3];
        this.descriptionTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 = 0x4, which is non-zero, so the constructor's call gives one full
                // refresh even before any bean is set.
                mDirtyFlags = 0x4L;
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
        // Id 13 routes to setPath and id 2 to setBean; any other id returns false.
        if (13 == variableId) {
            setPath((String) variable);
        }
        else if (2 == variableId) {
            setBean((CategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPath(@Nullable String Path) {
        // This sets no dirty bit, requests no rebind and notifies no listener, so a new path alone
        // changes nothing on screen.
        this.mPath = Path;
    }

    @Override
    public void setBean(@Nullable CategoryBean Bean) {
        // The bean is registered in slot 0, so its change notices come back through onFieldChange
        // with localFieldId 0.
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
                return onChangeBean((CategoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(CategoryBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty; other property ids return false without a refresh.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String getBeanIconUrl = null;
        String getBeanDescription = null;
        String getBeanBgUrl = null;
        CategoryBean bean = mBean;
        String getBeanTitle = null;

        // Example: after setBean the flags are 0x1, and 0x1 & 0x5 = 1, so all four getters run.
        // With a null bean each string stays null and is still written to its view.
        if ((dirtyFlags & 0x5L) != 0) {



                // read bean.getIconUrl()
                getBeanIconUrl = ((bean != null) ? bean.getIconUrl() : null);
                // read bean.getDescription()
                getBeanDescription = ((bean != null) ? bean.getDescription() : null);
                // read bean.getBgUrl()
                getBeanBgUrl = ((bean != null) ? bean.getBgUrl() : null);
                // read bean.getTitle()
                getBeanTitle = ((bean != null) ? bean.getTitle() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CommonBindingAdapters.loadImage(this.iconIv, getBeanIconUrl);
            CommonBindingAdapters.loadBgImage(this.layoutView, getBeanBgUrl);
            TextViewBindingAdapter.setText(this.titleTv, getBeanTitle);
            TextViewBindingAdapter.setText(this.descriptionTv, getBeanDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
