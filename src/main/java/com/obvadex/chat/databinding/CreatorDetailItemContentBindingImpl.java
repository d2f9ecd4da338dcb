/*
 * Shows a CreatorDetailBean as a selectable tile: the title goes into a text view, and the bean's
 * isSelect flag chooses both the tile background and the text color. setBean and change reports
 * from the bean set dirty bits under the object's lock and request a rebind. executeBindings
 * snapshots and clears those bits, reads the bean, resolves the color and drawable from resources,
 * and applies all three values. Construction maps the two tagged views and ends with
 * invalidateAll, so the first bind always runs.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.chat.R;

public class CreatorDetailItemContentBindingImpl extends CreatorDetailItemContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root RelativeLayout; its background changes with selection.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Title text view; its text color also changes with selection.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public CreatorDetailItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two tagged views: slot 0 is the root layout and slot 1 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CreatorDetailItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base class; only one observed field, local id 0 for the bean,
        // is reserved.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which the 0x3 test in executeBindings still treats as
                // dirty, so a full bind follows.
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
        // Only variable id 2 maps to the bean; any other id returns false and changes nothing.
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.CreatorDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.obvadex.chat.bean.CreatorDetailBean Bean) {
        // Observing the bean as field 0 means changes it reports later come back through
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
                return onChangeBean((com.obvadex.chat.bean.CreatorDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.CreatorDetailBean Bean, int fieldId) {
        // Only field id 0 re-marks the bean dirty; any other field id returns false.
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
            // The flags are taken and cleared under the lock, so changes that arrive during the
            // bind are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanIsSelectViewMboundView1AndroidColorBlackViewMboundView1AndroidColorWhite = 0;
        java.lang.String beanTitle = null;
        boolean beanIsSelect = false;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableMboundView0ContextIntCreatorDetailContentBg2AndroidxAppCompatContentResResourcesGetDrawableMboundView0ContextIntCreatorDetailContentBg1 = null;
        com.obvadex.chat.bean.CreatorDetailBean Bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves isSelect false and the title null, so the tile is shown
                // unselected with empty text.
                if (Bean != null) {
                    // read bean.isSelect
                    beanIsSelect = Bean.isSelect();
                    // read bean.title
                    beanTitle = Bean.getTitle();
                }

            // Example: isSelect true resolves the text color from R.color.black and the background
            // from creator_detail_content_bg2, while false gives R.color.white and
            // creator_detail_content_bg1.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read bean.isSelect ? R.color.black : R.color.white
                beanIsSelectViewMboundView1AndroidColorBlackViewMboundView1AndroidColorWhite = ((beanIsSelect) ? (getColorFromResource(mboundView1, R.color.black)) : (getColorFromResource(mboundView1, R.color.white)));
                // read bean.isSelect ? R.drawable.creator_detail_content_bg2 : R.drawable.creator_detail_content_bg1
                androidxAppCompatContentResResourcesGetDrawableMboundView0ContextIntCreatorDetailContentBg2AndroidxAppCompatContentResResourcesGetDrawableMboundView0ContextIntCreatorDetailContentBg1 = ((beanIsSelect) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.creator_detail_content_bg2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.creator_detail_content_bg1)));
        }
        // Background, title and color are always applied together, so a change to isSelect alone
        // still rewrites the title.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppCompatContentResResourcesGetDrawableMboundView0ContextIntCreatorDetailContentBg2AndroidxAppCompatContentResResourcesGetDrawableMboundView0ContextIntCreatorDetailContentBg1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            // The color int was already resolved against mboundView1 above, so it is set on the
            // view directly.
            this.mboundView1.setTextColor(beanIsSelectViewMboundView1AndroidColorBlackViewMboundView1AndroidColorWhite);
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
        flag 2 (0x4L): bean.isSelect ? R.color.black : R.color.white
        flag 3 (0x8L): bean.isSelect ? R.color.black : R.color.white
        flag 4 (0x10L): bean.isSelect ? R.drawable.creator_detail_content_bg2 : R.drawable.creator_detail_content_bg1
        flag 5 (0x20L): bean.isSelect ? R.drawable.creator_detail_content_bg2 : R.drawable.creator_detail_content_bg1
    flag mapping end*/
}
