/*
 * Turns a PriceTagsBean and a show-mark flag into the look of one price option: the background,
 * title, price, struck-through original price, description and a count-down badge. setBean and
 * setIsShowMark store the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. Bit 0x1 is the bean, 0x4 the show-mark flag and 0x40 a full invalidate. The bean is
 * also observed as slot 0, so a whole-object change notification from it sets the same bit that
 * setBean sets.
 */
package com.obvadex.chat.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.PriceTagsBean;

public class ChatPayItemLayoutBindingImpl extends ChatPayItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills the seven slots by index: slot 0 is the FrameLayout
        // root, slot 1 is layoutView, and slots 2 to 6 are the text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.obvadex.chat.view.ObliqueStrikeTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ChatPayItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatPayItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setBean fills through
        // updateRegistration(0, bean).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        // Each view's tag is cleared once it has been mapped into its slot.
        this.layoutView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.obvadex.chat.view.ObliqueStrikeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit; both masks used in executeBindings, 0x41 and
                // 0x44, include it, so both branches run.
                mDirtyFlags = 0x40L;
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
        // Routes each known variable id to its setter and returns false for any other id; a value
        // of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setIsShowMark((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setCountDown((java.lang.Long) variable);
        }
        else if (8 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setBean((com.obvadex.chat.bean.PriceTagsBean) variable);
        }
        else if (16 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PriceTagsBean bean) {
        // Moves the change listener from the old bean to the new one before storing it, so an
        // observable old bean no longer marks this binding dirty.
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before the rebind is requested, so the pending executeBindings sees
        // it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCountDown(@Nullable Long countDown) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mCountDown = countDown;
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.mIndex = index;
    }

    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    @Override
    public void setIsShowMark(@Nullable Boolean isShowMark) {
        // Sets only bit 0x4, so toggling the mark reruns the visibility branch and leaves the
        // bean-driven views alone.
        this.mIsShowMark = isShowMark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setTime(@Nullable String time) {
        this.mTime = time;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the bean, is observed; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.obvadex.chat.bean.PriceTagsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.PriceTagsBean Bean, int fieldId) {
        // fieldId 0 means the whole object changed, which marks the bean bit; a single-property
        // notification returns false and triggers nothing.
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
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setter called while views
        // update sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowMark = mIsShowMark;
        PriceTagsBean Bean = mBean;
        int markVisibility = 0;

        // Example: after setIsShowMark(true) alone the flags are 0x4; 0x4 & 0x44 is nonzero, so
        // the badge becomes VISIBLE, while 0x4 & 0x41 is zero and the bean views stay as they
        // were.
        if ((dirtyFlags & 0x44L) != 0) {
            // safeUnbox turns a null flag into false, so an unset mark hides the badge with GONE.
            boolean showMark = ViewDataBinding.safeUnbox(isShowMark);
            if ((dirtyFlags & 0x44L) != 0) {
                // These branch bits go into the local copy only and never reach mDirtyFlags.
                dirtyFlags |= showMark ? 0x400L : 0x200L;
            }
            markVisibility = showMark ? View.VISIBLE : View.GONE;
        }

        Drawable layoutBackground = null;
        Drawable countDownBackground = null;
        java.lang.String title = null;
        java.lang.String priceText = null;
        java.lang.String originalPriceText = null;
        java.lang.String description = null;
        java.lang.String countDownText = null;
        int titleColor = 0;
        int priceColor = 0;
        int originalPriceColor = 0;
        int descriptionColor = 0;

        // Runs on a bean change or a full invalidate; all bean-derived values are computed
        // together because the colours and backgrounds share the selected state.
        if ((dirtyFlags & 0x41L) != 0) {
            java.lang.Object price = null;
            java.lang.Integer originalPrice = null;
            long countDownValue = 0L;
            boolean selected = false;
            // With a null bean the defaults stand: selected is false, which gives the unselected
            // style, the texts stay null, and a count-down of 0 counts as ended.
            if (Bean != null) {
                price = Bean.getPrice();
                countDownText = Bean.getGetContDownStr();
                description = Bean.getDescription();
                countDownValue = Bean.getGetContDownInt();
                originalPrice = Bean.getOriginalPrice();
                title = Bean.getTitle();
                selected = Bean.isSelected();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x4000L | 0x40000L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x800L | 0x2000L | 0x20000L | 0x80000L;
                }
            }
            // Plain string concatenation: price 12 gives "¥12", and a null price gives "¥null".
            priceText = "\u00a5" + price;
            // the count-down badge switches image once the remaining time runs out
            boolean countDownEnded = countDownValue <= 0L;
            // Same rule for the original price: 30 becomes "¥30", and null becomes "¥null".
            originalPriceText = "\u00a5" + originalPrice;
            // The selected state picks each resource; for example the price colour is color_da000e
            // when selected and color_FDE47F when not.
            layoutBackground = AppCompatResources.getDrawable(layoutView.getContext(),
                    selected ? R.drawable.chat_pay_item_shape : R.drawable.chat_pay_unsel_item_shape);
            descriptionColor = selected ? ViewDataBinding.getColorFromResource(mboundView5, R.color.color_da000e)
                    : ViewDataBinding.getColorFromResource(mboundView5, R.color.color_979797);
            originalPriceColor = ViewDataBinding.getColorFromResource(mboundView4,
                    selected ? R.color.color_98865c : R.color.color_979797);
            titleColor = selected ? ViewDataBinding.getColorFromResource(mboundView2, R.color.color_0b0a19)
                    : ViewDataBinding.getColorFromResource(mboundView2, R.color.white);
            priceColor = selected ? ViewDataBinding.getColorFromResource(mboundView3, R.color.color_da000e)
                    : ViewDataBinding.getColorFromResource(mboundView3, R.color.color_FDE47F);
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= countDownEnded ? 0x10000L : 0x8000L;
            }
            // A countDownValue of 0 or less picks chat_pay_tv_logo_img1; any positive value, for
            // example 5, picks chat_pay_tv_logo_img.
            countDownBackground = AppCompatResources.getDrawable(mboundView6.getContext(),
                    countDownEnded ? R.drawable.chat_pay_tv_logo_img1 : R.drawable.chat_pay_tv_logo_img);
        }

        // Views are written only after every value is computed, under the same 0x41 mask, so a
        // pass triggered only by the show-mark flag leaves them untouched.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutView, layoutBackground);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            this.mboundView2.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.mboundView3, priceText);
            this.mboundView3.setTextColor(priceColor);
            TextViewBindingAdapter.setText(this.mboundView4, originalPriceText);
            this.mboundView4.setTextColor(originalPriceColor);
            // The strike line gets the same colour as the original-price text.
            this.mboundView4.setDividerColor(originalPriceColor);
            TextViewBindingAdapter.setText(this.mboundView5, description);
            this.mboundView5.setTextColor(descriptionColor);
            ViewBindingAdapter.setBackground(this.mboundView6, countDownBackground);
            TextViewBindingAdapter.setText(this.mboundView6, countDownText);
        }
        // Badge visibility does not depend on the bean; only the 0x44 mask controls it.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView6.setVisibility(markVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
