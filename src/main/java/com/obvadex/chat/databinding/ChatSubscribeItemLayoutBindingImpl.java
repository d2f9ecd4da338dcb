/*
 * Binds an InformationBean to a row with a circular icon and two text views. Calling setBean, or a
 * change reported by the bean, sets a bit in mDirtyFlags under the object's lock and then requests
 * a rebind. executeBindings takes and clears those bits, reads the bean's icon, title and
 * description, and writes them into the views. The constructor maps the views before calling
 * invalidateAll, so the first full bind always happens.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatSubscribeItemLayoutBindingImpl extends ChatSubscribeItemLayoutBinding {

    /**
     * Both tables are null, meaning no included layouts and no views found by id alone, so
     * mapBindings finds views only through their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChatSubscribeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four tagged views into an array, matching the casts below: slot 0 is the root
        // RelativeLayout, slot 1 the icon, slot 2 the title and slot 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatSubscribeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves a single observed field, local id 0, which setBean uses for the
        // bean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleDescTv.setTag(null);
        this.titleItem.setTag(null);
        // Each mapped view has its tag cleared, and the root is then tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which executeBindings treats like a bean change, so every
                // view is rewritten even if no bean was ever set.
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
        // Variable id 2 is the only id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.InformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.obvadex.chat.bean.InformationBean Bean) {
        // Registers the new bean as observed field 0, so changes it reports later arrive in
        // onFieldChange.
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
                return onChangeBean((com.obvadex.chat.bean.InformationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.InformationBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty; any other reported field returns false and starts
        // no rebind.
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
            // Copying and clearing the flags under the lock means a setBean that arrives during
            // the bind sets a new bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDescription = null;
        com.obvadex.chat.bean.InformationBean Bean = mBean;
        java.lang.String beanIcon = null;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, so the text views receive null and
                // loadCircleImage gets a null icon.
                if (Bean != null) {
                    // read bean.description
                    beanDescription = Bean.getDescription();
                    // read bean.icon
                    beanIcon = Bean.getIcon();
                    // read bean.title
                    beanTitle = Bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obvadex.base.adapter.CommonBindingAdapters.loadCircleImage(this.iconImg, beanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescTv, beanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleItem, beanTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
