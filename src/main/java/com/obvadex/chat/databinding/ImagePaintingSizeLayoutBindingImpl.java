/*
 * Renders one SizesBean as a size label. tvSize gets text built from the bean's width and height,
 * and a background chosen by its selected state. setBean observes the bean in slot 0, sets bit 0x1
 * and requests a rebind, and a whole-object change notification from the bean sets the same bit.
 * For 0x1 or the all-dirty bit 0x2, executeBindings rebuilds the text and the background together.
 */
package com.obvadex.chat.databinding;

import app.common.runtime.support.helpers.text.StringHelpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.chat.R;

public class ImagePaintingSizeLayoutBindingImpl extends ImagePaintingSizeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImagePaintingSizeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImagePaintingSizeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the bean's slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.tvSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit 0x2 passes the 0x3 mask, so the first pass sets the text and background even
            // before a bean exists.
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
        // Id 2 selects bean; any other id returns false, so callers know the variable belongs
        // elsewhere.
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.SizesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.obvadex.chat.bean.SizesBean Bean) {
        // Observation moves to the new bean, so its later change events arrive in onFieldChange.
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
                return onChangeBean((com.obvadex.chat.bean.SizesBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.SizesBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty; any other field id returns false and causes no
        // rebind.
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
        com.obvadex.chat.bean.SizesBean bean = mBean;
        // These defaults hold when the bean is null: width and height 0 and not selected. That
        // gives the unselected background and a width part of "0×".
        int beanHeight = 0;
        boolean beanIsSelected = false;
        int stringValueOfBeanWidth = 0;
        java.lang.String beanWidthStringValueOfBeanWidthStringValueOfBeanHeightX = null;
        java.lang.String beanWidthStringValueOfBeanWidthStringValueOfBeanHeightXStringValueOfBeanHeig1 = null;
        android.graphics.drawable.Drawable androidDbViewDataBindingSafeUnboxBeanIsSelectedTextTvSelectedShapeBgTextTvShapeBg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three values are read in one guarded block, so a null bean leaves every
                // default in place.
                if (bean != null) {
                    // read bean.width
                    stringValueOfBeanWidth = bean.getWidth();
                    // read bean.isSelected()
                    beanIsSelected = bean.isSelected();
                    // read bean.height
                    beanHeight = bean.getHeight();
                }


                // read String.valueOf(bean.getWidth()) + "×"
                beanWidthStringValueOfBeanWidthStringValueOfBeanHeightX = String.valueOf(stringValueOfBeanWidth) + "×";
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.isSelected() ? @drawable/text_tv_selected_shape_bg : @drawable/text_tv_shape_bg
                androidDbViewDataBindingSafeUnboxBeanIsSelectedTextTvSelectedShapeBgTextTvShapeBg = beanIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSize.getContext(), R.drawable.text_tv_selected_shape_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSize.getContext(), R.drawable.text_tv_shape_bg);


                // size text from the width part and bean.height
                beanWidthStringValueOfBeanWidthStringValueOfBeanHeightXStringValueOfBeanHeig1 = StringHelpers.concatStringInt(beanWidthStringValueOfBeanWidthStringValueOfBeanHeightX, beanHeight);
        }
        // Example: a selected bean with width 1024 gives the width part "1024×" and the selected
        // shape as background, and its height is passed with "1024×" to concatStringInt to build
        // the final text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSize, androidDbViewDataBindingSafeUnboxBeanIsSelectedTextTvSelectedShapeBgTextTvShapeBg);
            // Text and background are updated together, since both depend only on bit 0x1 or 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, beanWidthStringValueOfBeanWidthStringValueOfBeanHeightXStringValueOfBeanHeig1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
