/*
 * Drives tvBtnAll's select-all label and submitBottomLayout's visibility for activity_history_draw
 * from two Boolean variables. Setters record their change as a bit in mDirtyFlags under the object
 * lock and request a rebind. executeBindings then snapshots and clears the bits and applies only
 * what changed: 0x1 for the label, 0x2 for visibility, and 0x4 for both after invalidateAll.
 * titleBar, titleHint, imageGridView and tvBtnDel are located but never written by this class.
 */
package com.obvadex.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

public class ActivityHistoryDrawBindingImpl extends ActivityHistoryDrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        // The extra titleHint view takes slot 4, so imageGridView and tvBtnDel shift to 5 and 6
        // compared with the activity_history mapping.
        sViewsWithIds.put(R.id.title_hint, 4);
        sViewsWithIds.put(R.id.image_grid_view, 5);
        sViewsWithIds.put(R.id.tv_btn_del, 6);
    }

    /**
     * Pending-update bits: 0x1 selectedAll, 0x2 isShowSelectedClick, 0x4 full refresh. The initial
     * -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityHistoryDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityHistoryDrawBindingImpl(
            DataBindingComponent bindingComponent, @Nullable View view, Object[] bindings) {
        // The slot order must match the parameter order of ActivityHistoryDrawBinding's
        // constructor. For example, bindings[4] is titleHint and bindings[2] is tvBtnAll.
        super(bindingComponent, view,
                0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[1]
                , (BaseTitleBar) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[6]);
        // These three views carry binding expressions, so their tags are cleared after mapping.
        // The root is then tagged to link it back to this binding.
        this.container.setTag(null);
        this.submitBottomLayout.setTag(null);
        this.tvBtnAll.setTag(null);
        setRootTag(view);
        // The initial full pass gives the label and bottom layout a defined state even if neither
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x4 matches both the 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the lock shared with the setters and executeBindings, so a freshly set bit is
            // reported.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. The value is cast to Boolean, so another type throws
        // ClassCastException.
        if (15 == variableId) {
            setSelectedAll((java.lang.Boolean) variable);
        } else if (11 == variableId) {
            setIsShowSelectedClick((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedAll(@Nullable java.lang.Boolean SelectedAll) {
        this.mSelectedAll = SelectedAll;
        synchronized (this) {
            // Sets only bit 0x1. Example: with mDirtyFlags at 0, it becomes 0x1, and the next pass
            // updates only tvBtnAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setIsShowSelectedClick(@Nullable java.lang.Boolean IsShowSelectedClick) {
        this.mIsShowSelectedClick = IsShowSelectedClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with id 11, the same id setVariable maps to this property.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because neither variable is observed as a field, so all updates come
        // through the setters.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a concurrent setter's bit for a later pass
        // instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selectedAll = mSelectedAll;
        java.lang.Boolean isShowSelectedClick = mIsShowSelectedClick;
        java.lang.String stringValueOfSelectedAllGetStringCancalSelectedAll = null;
        int isShowSelectedClickViewVISIBLEViewGONE = 0;
        boolean booleanValueOfSelectedAll = false;
        boolean booleanValueOfIsShowSelectedClick = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after invalidateAll, dirtyFlags is 0x4, so 0x4 & 0x5 and 0x4 & 0x6 are both
            // nonzero and both views are recomputed from the current variables.
            if ((dirtyFlags & 0x5L) != 0) {
                // read boolean.valueOf(selectedAll)
                booleanValueOfSelectedAll = ViewDataBinding.safeUnbox(selectedAll);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (booleanValueOfSelectedAll) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // read boolean.valueOf(selectedAll) ? "取消全选" : "全选"
                stringValueOfSelectedAllGetStringCancalSelectedAll = ((booleanValueOfSelectedAll) ? "\u53d6\u6d88\u5168\u9009" : "\u5168\u9009");
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read boolean.valueOf(isShowSelectedClick)
                booleanValueOfIsShowSelectedClick = ViewDataBinding.safeUnbox(isShowSelectedClick);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (booleanValueOfIsShowSelectedClick) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read boolean.valueOf(isShowSelectedClick) ? View.VISIBLE : View.GONE
                isShowSelectedClickViewVISIBLEViewGONE = ((booleanValueOfIsShowSelectedClick) ? View.VISIBLE : View.GONE);
            }
        }
        // Writes each view only when its own bit is set, so updating one variable leaves the other
        // view as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitBottomLayout.setVisibility(isShowSelectedClickViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvBtnAll, stringValueOfSelectedAllGetStringCancalSelectedAll);
        }
    }
}
