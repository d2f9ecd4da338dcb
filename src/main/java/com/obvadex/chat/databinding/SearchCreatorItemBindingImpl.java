/*
 * Binds a CategoryBean to a five-view row: a root RelativeLayout, a background image, an icon, a
 * title and a description. Setting the bean, or a field-0 change notice from the bean, sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2; each of these requests a rebind. executeBindings later
 * takes the flags under the object lock, clears them, and writes the bean's four strings into the
 * views. The dirty flags are the only state shared between the setters and executeBindings.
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

public class SearchCreatorItemBindingImpl extends SearchCreatorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView bgImageView;
    @NonNull
    private final ImageView iconImageView;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView descriptionTv;

    public SearchCreatorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, one per bound view, and the private constructor
        // reads indices 0 to 4 in the same order, so the count and the indices must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchCreatorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgImageView = (ImageView) bindings[1];
        this.bgImageView.setTag(null);
        this.iconImageView = (ImageView) bindings[2];
        this.iconImageView.setTag(null);
        this.titleTv = (TextView) bindings[3];
        this.titleTv.setTag(null);
        this.descriptionTv = (TextView) bindings[4];
        this.descriptionTv.setTag(null);
        setRootTag(root);
        // This call runs after the field initializer, so the all-ones starting value of
        // mDirtyFlags becomes 0x2, and the first pass writes every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so a pending 0x1 is dropped, but 0x2 alone
                // already passes the 0x3 mask in executeBindings.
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
        // Only variable id 2 is accepted, and any other id returns false. A value that is not a
        // CategoryBean throws ClassCastException at the cast.
        if (2 == variableId) {
            setBean((CategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CategoryBean Bean) {
        // Slot 0 is the single observed slot declared to the base constructor, and the bean's
        // change notices return through onFieldChange with localFieldId 0.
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
        // Only field id 0 marks the bean dirty and returns true; any other property id returns
        // false and triggers no refresh.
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
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // view updates sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String getBeanIconUrl = null;
        String getBeanDescription = null;
        CategoryBean bean = mBean;
        String getBeanBgUrl = null;
        String getBeanTitle = null;

        // Example: after setBean the flags are 0x1, and 0x1 & 0x3 = 1, so all four getters run.
        // With a null bean each string stays null and is still written.
        if ((dirtyFlags & 0x3L) != 0) {



                // read bean.getIconUrl()
                getBeanIconUrl = ((bean != null) ? bean.getIconUrl() : null);
                // read bean.getDescription()
                getBeanDescription = ((bean != null) ? bean.getDescription() : null);
                // read bean.getBgUrl()
                getBeanBgUrl = ((bean != null) ? bean.getBgUrl() : null);
                // read bean.getTitle()
                getBeanTitle = ((bean != null) ? bean.getTitle() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapters.loadWrapImage(this.bgImageView, getBeanBgUrl);
            CommonBindingAdapters.loadImage(this.iconImageView, getBeanIconUrl);
            TextViewBindingAdapter.setText(this.titleTv, getBeanTitle);
            TextViewBindingAdapter.setText(this.descriptionTv, getBeanDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
