/*
 * Binds a HistoryBean to a detail layout. The constructor maps the view tree into nine slots,
 * passes the typed views to the superclass and marks everything dirty, so the first rebind fills
 * every view. setBean, or a change reported by the bean or by the included title layout, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and copies question, content, time, contentLength and title into four TextViews and the
 * included layout. The included binding is invalidated, rebound and given the lifecycle owner
 * along with this one.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class ActivityHistoryInfoBindingImpl extends ActivityHistoryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots, the same count passed to mapBindings; slot 0, the root, includes
        // text_hint_layout, and that binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"text_hint_layout"},
                new int[]{5},
                new int[]{R.layout.text_hint_layout});
        // Views that have ids but no expressions are found by id into slots 6 to 8, which the
        // constructor casts to the title bar, scroll view and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.submit_but, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityHistoryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityHistoryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local-field count 2: slot 0 observes the included title layout and slot 1 the bean,
        // matching the two cases in onFieldChange; the array slots must follow the superclass
        // parameter order.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (com.obvadex.base.view.BaseTitleBar) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[5]
        );
        this.container.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.timeTv.setTag(null);
        this.titleContent.setTag(null);
        // Registers the included binding as a child before invalidateAll, which calls into
        // titleInclude.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits with 0x4 alone, which still passes the 0x6 test
            // in executeBindings (0x4 & 0x6 = 0x4), so all five texts are rewritten.
            mDirtyFlags = 0x4L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the "bean" variable
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.HistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.obvadex.chat.bean.HistoryBean Bean) {
        // Moves slot 1 onto the new bean so its change notifications reach onChangeBean.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 2, that setVariable maps to this variable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 1:
                return onChangeBean((com.obvadex.chat.bean.HistoryBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleInclude(com.obvadex.chat.databinding.TextHintLayoutBinding TitleInclude, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls outside the 0x6 mask, so the next pass rewrites no text and only
                // runs the included layout's bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBean(com.obvadex.chat.bean.HistoryBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanQuestion = null;
        java.lang.String beanContentLength = null;
        com.obvadex.chat.bean.HistoryBean bean = mBean;
        java.lang.String beanTitle = null;
        java.lang.String beanTime = null;

        // 0x6 covers a bean change (0x2) and full invalidation (0x4); flags of 0x1 alone give 0x1
        // & 0x6 = 0 and skip both blocks.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null bean all five strings stay null, and the views below are still set, to
            // null text.
            if (bean != null) {
                // read bean.content
                beanContent = bean.getContent();
                // read bean.question
                beanQuestion = bean.getQuestion();
                // read bean.contentLength
                beanContentLength = bean.getContentLength();
                // read bean.title
                beanTitle = bean.getTitle();
                // read bean.time
                beanTime = bean.getTime();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, beanTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleContent, beanContentLength);
            this.titleInclude.setTitleName(beanTitle);
        }
        // Runs the included layout's bindings on every pass, whatever bits were set.
        executeBindingsOn(titleInclude);
    }
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
