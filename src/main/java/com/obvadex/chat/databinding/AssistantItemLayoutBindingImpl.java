/*
 * Fills an assistant card's title, description, background image, edit icon and action button from
 * a CategoryBean. setBean stores the bean, registers it as observed field 0 and sets dirty bit
 * 0x1. A whole-object change reported by the bean sets the same bit through onFieldChange.
 * executeBindings then takes and clears the bits, reads the bean once and pushes the derived
 * values to the views. Bit 0x2, set by invalidateAll, forces a full pass even when no bean is set.
 */
package com.obvadex.chat.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.base.adapter.CommonBindingAdapters;
import com.obvadex.chat.R;
import com.obvadex.chat.bean.CategoryBean;
import com.obvadex.chat.view.AutoWrapLayout;

public class AssistantItemLayoutBindingImpl extends AssistantItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only auto_layout needs an id entry here. Slots 0 to 5 are found by mapBindings through
        // the binding tags that the layout gives views with expressions, so 7 slots are mapped in
        // all.
        sViewsWithIds.put(R.id.auto_layout, 6);
    }

    public AssistantItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssistantItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setBean fills with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (AutoWrapLayout) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these six views.
        this.contentTv.setTag(null);
        this.ivBg.setTag(null);
        this.ivEdit.setTag(null);
        this.layoutQue.setTag(null);
        this.submitBut.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask that executeBindings
                // tests, so the first pass updates every bound view.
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
        // 2 is the binding id of the "bean" variable
        if (2 == variableId) {
            setBean((CategoryBean) variable);
        }
        else {
            // Ids other than the bean's return false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CategoryBean Bean) {
        // Moves observation of slot 0 to the new bean before storing it, so later changes come
        // from this bean and not the previous one.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This binding is itself observable, so listeners on it are told that its bean property
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((CategoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(CategoryBean Bean, int fieldId) {
        // fieldId 0 signals a change to the whole object. A change to any single property id
        // returns false and marks nothing dirty.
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
        // The flags are copied and reset under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryBean bean = mBean;
        int beanIvEditVisibility = 0;
        String beanBtnTxt = null;
        String beanDescription = null;
        boolean beanBtnTxtIsEmpty = false;
        String beanSubmitButAndroidStringProblemConsultBeanBtnTxt = null;
        boolean beanIsUserCustom = false;
        String beanBgUrl = null;
        int beanIvBgRadius = 0;
        String beanTitle = null;

        // Either bit (a bean set or changed, or a full invalidate) recomputes every value. With a
        // null bean the defaults stay: null texts and userCustom false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.btnTxt
                    beanBtnTxt = bean.getBtnTxt();
                    // read bean.description
                    beanDescription = bean.getDescription();
                    // read bean.userCustom
                    beanIsUserCustom = bean.isUserCustom();
                    // read bean.bgUrl
                    beanBgUrl = bean.getBgUrl();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsUserCustom) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(bean.btnTxt)
                beanBtnTxtIsEmpty = TextUtils.isEmpty(beanBtnTxt);
                // read bean.userCustom ? 33 : 13
                beanIvBgRadius = ((beanIsUserCustom) ? (33) : (13));
                // read bean.userCustom ? View.VISIBLE : View.GONE
                beanIvEditVisibility = ((beanIsUserCustom) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBtnTxtIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(bean.btnTxt) ? "咨询" : bean.btnTxt
                beanSubmitButAndroidStringProblemConsultBeanBtnTxt = beanBtnTxtIsEmpty ? ("咨询"):(beanBtnTxt);
        }
        // Example: a bean with userCustom true and an empty btnTxt shows the edit icon, a top
        // radius of 33 on the background and the fixed fallback label on the button. A null bean
        // gives a radius of 13, an edit icon set to GONE, the same fallback label, and null title
        // and description.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentTv, beanDescription);
            // imageTopRadius gets the background URL and the radius chosen above: 33 when
            // userCustom is true, 13 otherwise.
            CommonBindingAdapters.imageTopRadius(this.ivBg, beanBgUrl, beanIvBgRadius);
            this.ivEdit.setVisibility(beanIvEditVisibility);
            TextViewBindingAdapter.setText(this.submitBut, beanSubmitButAndroidStringProblemConsultBeanBtnTxt);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
