/*
 * Concrete binding for dialog_success_pay_layout in which three string variables each fill one
 * text view. Setters set a dirty bit under a lock and request a rebind. executeBindings snapshots
 * and clears the bits and rewrites only the views whose variable changed, while the invalidate-all
 * bit forces all three. The constructor marks everything dirty, so the first pass fills every
 * view.
 */
package com.obvadex.chat.databinding;

import app.common.runtime.support.helpers.text.StringHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.chat.R;

public class DialogSuccessPayLayoutBindingImpl extends DialogSuccessPayLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 8 come from this id table; slots 1 to 3 are absent, so they are the tagged bound
     * text views. mapBindings is sized 9 to hold them all with the root at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.tv_main_people, 5);
        sViewsWithIds.put(R.id.money_layout, 6);
        sViewsWithIds.put(R.id.tv_btn, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows money, mboundView2 the hint and mboundView3 the time; the base class
     * exposes none of them.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // dirty flags: 0x1 time, 0x2 money, 0x4 hint, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    public DialogSuccessPayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * After the base fields are filled, tags on the root and the three bound views are cleared;
     * invalidateAll runs last so the first pass covers every view.
     */
    private DialogSuccessPayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including from construction until the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, which every mask in executeBindings contains, so the next pass rewrites all three
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * With no observable fields (count 0), there is nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids 16, 12 and 6 match those the setters send through notifyPropertyChanged. A value of the
     * wrong type throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          if (16 == variableId) {
            setTime((String) variable);
        }
        else if (12 == variableId) {
            setMoney((String) variable);
        }
        else if (6 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String valueOfMoneyPlusStr4529 = null;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // pass sets a new bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String time = mTime;
        String money = mMoney;
        String hint = mHint;

        // Mask 0xa is money or invalidate all, and money is passed with a fixed suffix to
        // StringHelpers.concatStrings. For example, setMoney alone sets 0x2, which only this mask
        // matches, so no other view is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            valueOfMoneyPlusStr4529 = StringHelpers.concatStrings(money, "元");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, valueOfMoneyPlusStr4529);
        }
        // Mask 0xc is hint or invalidate all; the hint is set as given, without a prefix or
        // suffix.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, hint);
        }
        // Mask 0x9 is time or invalidate all; the time string is shown unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, time);
        }
    }

    /**
     * Bit 0x4 and id 6; the text view changes only on the next pass.
     */
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x2 and id 12; it drives only mboundView1.
     */
    @Override
    public void setMoney(@Nullable String Money) {
        this.mMoney = Money;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x1 and id 16; it drives only mboundView3.
     */
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
