/*
 * Binds one image-history item. An image is loaded from an ImageUrlBean path, and the cbAgree view
 * gets a background from the bean's selection and a visibility from a Boolean flag. Setters store
 * a variable, set its dirty bit and request a rebind. executeBindings later snapshots and clears
 * the bits and applies only the view updates those bits cover. The bean is also observed in local
 * slot 0, so a change notification from it marks it dirty again without another setBean call. The
 * bits are 0x1 for the bean, 0x2 for the flag and 0x4 for everything.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.chat.R;

public class ImageHistoryItemLayoutBindingImpl extends ImageHistoryItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageHistoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views of the layout into an array that the private
        // constructor unpacks; with no included layouts and no id-only views, both static tables
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageHistoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields, which matches the single
        // registration slot used for the bean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.cbAgree.setTag(null);
        this.imageLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR. The bit 0x4 alone falls inside both masks,
            // 0x5 and 0x6, so it forces both view groups to refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; the flags are only zeroed inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 11 select bean and isShowSelectedClick; any other id is left untouched and
        // reported with false, so the caller knows it was not handled here.
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.ImageUrlBean) variable);
        }
        else if (11 == variableId) {
            setIsShowSelectedClick((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.obvadex.chat.bean.ImageUrlBean Bean) {
        // Registering the new bean in slot 0 replaces any bean observed there before, so later
        // change events from the new bean reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsShowSelectedClick(@Nullable Boolean IsShowSelectedClick) {
        // Unlike the bean, the Boolean is not observed, so only another call to this setter
        // refreshes the visibility.
        this.mIsShowSelectedClick = IsShowSelectedClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.obvadex.chat.bean.ImageUrlBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.ImageUrlBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty. Any other field id returns false, so no rebind is
        // requested.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.chat.bean.ImageUrlBean bean = mBean;
        java.lang.Boolean isShowSelectedClick = mIsShowSelectedClick;
        java.lang.Boolean beanIsSelected = null;
        java.lang.String beanPath = null;
        boolean androidDbViewDataBindingSafeUnboxBeanIsSelected = false;
        android.graphics.drawable.Drawable cbAgreeAndroidDbDrawableDrawableBeanIsSelectedMainGuideRadioSelectMainGuideRadioUnselect = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the path stays null and the selection stays null. safeUnbox
                // turns that null into false, so the unselected drawable is chosen.
                if (bean != null) {
                    // read bean.path
                    beanPath = bean.getPath();
                    // read bean.isSelected()
                    beanIsSelected = bean.isSelected();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.isSelected())
                androidDbViewDataBindingSafeUnboxBeanIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(beanIsSelected);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDbViewDataBindingSafeUnboxBeanIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.isSelected()) ? @drawable/main_guide_radio_select : @drawable/main_guide_radio_unselect
                cbAgreeAndroidDbDrawableDrawableBeanIsSelectedMainGuideRadioSelectMainGuideRadioUnselect = androidx.databinding.ViewDataBinding.safeUnbox(beanIsSelected) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cbAgree.getContext(), R.drawable.main_guide_radio_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(cbAgree.getContext(), R.drawable.main_guide_radio_unselect);
        }
        boolean isShowSelectedClickViewVISIBLEViewGONE = false;
        int isShowSelectedClickViewVISIBLEViewGONE1 = 0;

        // A null isShowSelectedClick unboxes to false, so cbAgree is GONE unless the flag is
        // explicitly true.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSelectedClick)
                isShowSelectedClickViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isShowSelectedClick);
            if((dirtyFlags & 0x6L) != 0) {
                if(isShowSelectedClickViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSelectedClick) ? View.VISIBLE : View.GONE
                isShowSelectedClickViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(isShowSelectedClick) ? View.VISIBLE : View.GONE;
        }
        // Example: setting a selected bean and then calling setIsShowSelectedClick(false) gives
        // flags 0x3. Since 0x3 & 0x5 is 0x1, the selected drawable and the image are applied.
        // Since 0x3 & 0x6 is 0x2, cbAgree becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cbAgree, cbAgreeAndroidDbDrawableDrawableBeanIsSelectedMainGuideRadioSelectMainGuideRadioUnselect);
            // The image is reloaded whenever the bean bit or the all bit is set, even if only the
            // selection changed, and a null path is passed through as is.
            com.obvadex.base.adapter.CommonBindingAdapters.loadWrapCenterCropImage(this.imageView, beanPath);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cbAgree.setVisibility(isShowSelectedClickViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
