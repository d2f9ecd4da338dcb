/*
 * Fills a creation item from a CreationsBean: the image goes to imageIcon through loadWrapImage,
 * and the title, description and subtitle go to three text views. setBean and changes reported by
 * the bean set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * takes and clears those bits and writes all four views whenever either of the two known bits is
 * set. invalidateAll, called at the end of construction, forces the first write.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreationImageItemLayoutBindingImpl extends CreationImageItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CreationImageItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five tagged views: slot 0 is the root RelativeLayout, also exposed as
        // relativeLayout; slot 1 is the image, 2 the subtitle text, 3 the title and 4 the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreationImageItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.descName.setTag(null);
        this.imageIcon.setTag(null);
        this.relativeLayout.setTag(null);
        this.titleName.setTag(null);
        this.userNumbTv.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, which drops any earlier bits; 0x2
                // alone is enough because executeBindings tests against the mask 0x3.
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
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.CreationsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.obvadex.chat.bean.CreationsBean Bean) {
        // The new bean is observed as field 0 before it is stored, so any later change in it marks
        // the bean dirty again.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.obvadex.chat.bean.CreationsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.CreationsBean Bean, int fieldId) {
        // Field id 0 is the only one that marks the bean dirty; any other field id is ignored and
        // returns false.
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
            // The flags are cleared inside the lock, so a bean change that arrives during this
            // bind sets bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanSubtitle = null;
        java.lang.String beanDescription = null;
        java.lang.String beanImage = null;
        java.lang.String beanTitle = null;
        com.obvadex.chat.bean.CreationsBean Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null, so the text views are set to null
                // and loadWrapImage gets a null image.
                if (Bean != null) {
                    // read bean.subtitle
                    beanSubtitle = Bean.getSubtitle();
                    // read bean.description
                    beanDescription = Bean.getDescription();
                    // read bean.image
                    beanImage = Bean.getImage();
                    // read bean.title
                    beanTitle = Bean.getTitle();
                }
        }
        // Example: after setBean, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so all four views are
        // written even if only one bean value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descName, beanDescription);
            com.obvadex.base.adapter.CommonBindingAdapters.loadWrapImage(this.imageIcon, beanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNumbTv, beanSubtitle);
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
