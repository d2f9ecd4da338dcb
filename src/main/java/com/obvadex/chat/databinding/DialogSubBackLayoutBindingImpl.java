/*
 * Binds a dialog layout to three variables and writes them into two text views: a Long decides
 * whether one of them is shown, and the time and money strings fill their text. Each setter stores
 * its value, sets one bit in mDirtyFlags under a lock and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The constructor
 * marks everything dirty, so the first pass fills every bound view.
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

public class DialogSubBackLayoutBindingImpl extends DialogSubBackLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array built by mapBindings; slots 3 to 7 come from
     * here, while slots 1 and 2 are not listed, so they hold the bound text views found by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.desc_tv, 4);
        sViewsWithIds.put(R.id.tv_cancel_btn, 5);
        sViewsWithIds.put(R.id.tv_ok_btn, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags: 0x1 timeInt, 0x2 time, 0x4 money, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    public DialogSubBackLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the slot array length: the root at 0, the two tagged text views at 1
        // and 2, and the five id-mapped views at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the value and sets bit 0x1 inside the same lock executeBindings takes. It then sends
     * property change 17, the id setVariable routes here, and schedules a rebind; the view changes
     * only on that later pass.
     */
    @Override
    public void setTimeInt(@Nullable Long TimeInt) {
        this.mTimeInt = TimeInt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Casts the mapped slots to the base class's view fields in the order its constructor
     * declares. Tags are then cleared on the root and the two bound text views, and invalidateAll
     * runs last so the first pass covers every view.
     */
    private DialogSubBackLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMainPeople.setTag(null);
        this.tvTimePeople.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Same pattern as setTimeInt with bit 0x2 and id 16; it changes only the text of tvTimePeople,
     * never its visibility.
     */
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x4 and id 12; this value feeds only the tvMainPeople text.
     */
    @Override
    public void setMoney(@Nullable String Money) {
        this.mMoney = Money;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * True while any bit is set, including from construction until the first executeBindings.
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
     * Replaces rather than ORs the flags with 0x8, which every mask in executeBindings contains,
     * so the next pass recomputes all three outputs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so a field change never triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a variable by id to its typed setter; a value of the wrong type throws
     * ClassCastException, and an unknown id returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          if (17 == variableId) {
            setTimeInt((Long) variable);
        }
        else if (16 == variableId) {
            setTime((String) variable);
        }
        else if (12 == variableId) {
            setMoney((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String valueOfTvMoney = null;
        String valueOfTvTime = null;
        boolean tvTimeVisibleIfTimeIntLe0DStvTimeVisible8VISIBLE = false;
        int tvTimeVisibleIfTimeIntLe0DStvTimeVisible8VISIBLEViewVISIBLEViewGONE = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Long timeInt = mTimeInt;
        String money = mMoney;
        String time = mTime;

        // Mask 0x9 means timeInt changed or everything was invalidated. safeUnbox turns a null
        // Long into 0, so null, 0 or -5 give GONE, while 30 gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            // hide the countdown once no time is left
            tvTimeVisibleIfTimeIntLe0DStvTimeVisible8VISIBLE = safeUnbox(timeInt) <= 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (tvTimeVisibleIfTimeIntLe0DStvTimeVisible8VISIBLE) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            tvTimeVisibleIfTimeIntLe0DStvTimeVisible8VISIBLEViewVISIBLEViewGONE =
                    tvTimeVisibleIfTimeIntLe0DStvTimeVisible8VISIBLE ? View.GONE : View.VISIBLE;
        }
        // Mask 0xa covers time or invalidate all; a fixed label and time are passed to
        // StringHelpers.concatStrings.
        if ((dirtyFlags & 0xaL) != 0) {
            valueOfTvTime = StringHelpers.concatStrings("倒计时", time);
        }
        // Mask 0xc covers money or invalidate all; a fixed prefix and money go to
        // StringHelpers.concatStrings.
        if ((dirtyFlags & 0xcL) != 0) {
            valueOfTvMoney = StringHelpers.concatStrings("优惠力度低至", money);
        }
        // Views are written only after all values are computed. Visibility and text of
        // tvTimePeople come from separate variables, so calling setTime alone leaves its
        // visibility as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvTimePeople.setVisibility(tvTimeVisibleIfTimeIntLe0DStvTimeVisible8VISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvMainPeople, valueOfTvMoney);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvTimePeople, valueOfTvTime);
        }
    }
}
