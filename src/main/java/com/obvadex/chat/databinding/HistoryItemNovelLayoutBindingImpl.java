/*
 * Binds one history row to a HistoryBean and an isShowSelectedClick flag. Each setter stores its
 * value, sets a bit in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings
 * later takes and clears those bits, then writes the bean's text into three TextViews and into the
 * included text-hint layout's title, picks the cbAgree background from the bean's selection, and
 * shows or hides cbAgree. mDirtyFlags is shared state guarded by synchronized(this). The bean is
 * registered as observed field 1, so its own change notifications dirty the bean bit again. The
 * included keyTvInclude binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvadex.chat.R;

public class HistoryItemNovelLayoutBindingImpl extends HistoryItemNovelLayoutBinding {

    /**
     * Declares one include, text_hint_layout, placed under view index 0 and stored at bindings
     * slot 5. The count of 6 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"text_hint_layout"},
            new int[] {5},
            new int[] {R.layout.text_hint_layout});
        // No view is looked up by id, so every bound view is found by its tag through mapBindings.
        sViewsWithIds = null;
    }

    public HistoryItemNovelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array whose indices the private constructor casts, so slot
        // order must match the layout and sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HistoryItemNovelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: index 0 is keyTvInclude and index 1 is the
        // bean, the same indices onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each tagged view's tag is reset to null once the view is held in a field.
        this.cbAgree.setTag(null);
        this.contentItemLayout.setTag(null);
        this.editTextTv.setTag(null);
        // Makes keyTvInclude a child binding of this one, not a plain view.
        setContainedBinding(this.keyTvInclude);
        this.timeTv.setTag(null);
        this.titleContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-invalidation bit 0x8, rather than OR-ing it in, replaces any
                // pending bits; both masks in executeBindings (0xa and 0xc) contain 0x8, so every
                // view is still rewritten.
                mDirtyFlags = 0x8L;
        }
        // The include's own views are not covered by this binding's flags, so it has to be
        // invalidated separately.
        keyTvInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending for this binding.
        if (keyTvInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (11 == variableId) {
            setIsShowSelectedClick((Boolean) variable);
        }
        else if (2 == variableId) {
            setBean((com.obvadex.chat.bean.HistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowSelectedClick(@Nullable Boolean IsShowSelectedClick) {
        this.mIsShowSelectedClick = IsShowSelectedClick;
        synchronized(this) {
            // 0x4 is the isShowSelectedClick bit. Unlike setBean there is no updateRegistration
            // call, because a Boolean is only stored, not observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.obvadex.chat.bean.HistoryBean Bean) {
        // Registers the bean as observed field 1, replacing any earlier registration at that
        // index, so the bean's change events reach onFieldChange.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        keyTvInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index (0 for the include, 1 for the bean). Returning
        // true means a dirty bit was set and a rebind follows; unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyTvInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.obvadex.chat.bean.HistoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyTvInclude(com.obvadex.chat.databinding.TextHintLayoutBinding KeyTvInclude, int fieldId) {
        // Only field id 0 dirties the include bit; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.HistoryBean Bean, int fieldId) {
        // Only field id 0 sets the bean bit 0x2; other field ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during binding sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowSelectedClick = mIsShowSelectedClick;
        com.obvadex.chat.bean.HistoryBean bean = mBean;
        java.lang.String beanTitle = null;
        android.graphics.drawable.Drawable cbAgreeAndroidDrawableMainGuideRadioSelectCbAgreeAndroidDrawableMainGuideRadioUnselect = null;
        int ifIsShowSelectedClickAndroidVISIBLEAndroidGONE = 0;
        java.lang.String beanContentLength = null;
        boolean ifIsShowSelectedClick = false;
        java.lang.String beanContent = null;
        java.lang.String beanTime = null;
        java.lang.Boolean beanIsSelected = null;
        boolean safeUnboxBeanIsSelected = false;

        // 0xc is the isShowSelectedClick bit (0x4) or full invalidation (0x8). For example, after
        // only setIsShowSelectedClick(true), dirtyFlags is 0x4: 0x4 & 0xc is nonzero, so
        // visibility is recomputed, while 0x4 & 0xa is 0, so the bean text is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                // read isShowSelectedClick
                ifIsShowSelectedClick = androidx.databinding.ViewDataBinding.safeUnbox(isShowSelectedClick);
            if((dirtyFlags & 0xcL) != 0) {
                if(ifIsShowSelectedClick) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read isShowSelectedClick ? View.VISIBLE : View.GONE
                ifIsShowSelectedClickAndroidVISIBLEAndroidGONE = ((ifIsShowSelectedClick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0xa is the bean bit (0x2) or full invalidation (0x8). With a null bean, every string
        // stays null and selection stays false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (bean != null) {
                    // read bean.getContent()
                    beanContent = bean.getContent();
                    // read bean.getTime()
                    beanTime = bean.getTime();
                    // read bean.getContentLength()
                    beanContentLength = bean.getContentLength();
                    // read bean.getTitle()
                    beanTitle = bean.getTitle();
                    // read bean.isSelected()
                    beanIsSelected = bean.isSelected();
                }

                // a missing bean counts as not selected
                safeUnboxBeanIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(beanIsSelected);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxBeanIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read AppCompatResources.getDrawable(cbAgree.getContext(), bean.isSelected() ? R.drawable.main_guide_radio_select : R.drawable.main_guide_radio_unselect)
                cbAgreeAndroidDrawableMainGuideRadioSelectCbAgreeAndroidDrawableMainGuideRadioUnselect = AppCompatResources.getDrawable(cbAgree.getContext(), (safeUnboxBeanIsSelected)?(R.drawable.main_guide_radio_select):(R.drawable.main_guide_radio_unselect));
            }
        // Writes use the same mask as the reads above, so a view is only touched when its value
        // was just recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cbAgree, cbAgreeAndroidDrawableMainGuideRadioSelectCbAgreeAndroidDrawableMainGuideRadioUnselect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTv, beanContent);
            // The title goes to the included layout through its setter, which dirties and rebinds
            // that binding.
            this.keyTvInclude.setTitleName(beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, beanTime);
            // titleContent shows getContentLength(), not the title; the title is shown in
            // keyTvInclude.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleContent, beanContentLength);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null isShowSelectedClick unboxes to false, so cbAgree becomes GONE.
            this.cbAgree.setVisibility(ifIsShowSelectedClickAndroidVISIBLEAndroidGONE);
        }
        // Runs the include's pending bindings after setTitleName above, so the new title is
        // written in the same pass.
        executeBindingsOn(keyTvInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyTvInclude
        flag 1 (0x2L): bean
        flag 2 (0x4L): isShowSelectedClick
        flag 3 (0x8L): null
        flag 4 (0x10L): bean.isSelected() ? R.drawable.main_guide_radio_select : R.drawable.main_guide_radio_unselect
        flag 5 (0x20L): bean.isSelected() ? R.drawable.main_guide_radio_select : R.drawable.main_guide_radio_unselect
        flag 6 (0x40L): isShowSelectedClick ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isShowSelectedClick ? View.VISIBLE : View.GONE
    flag mapping end*/
}
