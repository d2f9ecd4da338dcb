/*
 * Binds a version-update dialog layout to an AppUpdateBean, copying its update text, progress,
 * version number and force-upgrade flag into the dialog's views. The constructor resolves the
 * views into a bindings array, registers the bean as the single observed field and calls
 * invalidateAll to schedule the first pass. setBean and bean change notifications set dirty bits
 * under the object lock. executeBindings later takes and clears those bits and, when bit 0x1 or
 * 0x2 is set, reads the bean and writes every bound view. A null bean still binds, using defaults:
 * null content, progress 0, version 0 and a visible no button.
 */
package com.obvadex.chat.databinding;

import app.common.runtime.support.helpers.text.StringHelpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.chat.R;

public class DialogVersionUpdateBindingImpl extends DialogVersionUpdateBinding {

    /**
     * No included layouts, so mapBindings resolves only views that sit directly in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 10 of the bindings array; slots 0 to 5 hold views found by their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.tv_main_people, 7);
        sViewsWithIds.put(R.id.scroll_view_deal, 8);
        sViewsWithIds.put(R.id.tv_btn, 9);
        sViewsWithIds.put(R.id.fl_update_progress, 10);
    }

    /**
     * Root LinearLayout, kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Passes 11 as the slot count, which is the highest slot index 10 plus one.
     */
    public DialogVersionUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogVersionUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which setBean uses for the
        // bean.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.ScrollView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tagged views have their binding tags cleared once they have been looked up.
        this.mboundView0.setTag(null);
        this.progressBarH.setTag(null);
        this.tvBtnNo.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvProgress.setTag(null);
        this.tvUpdateContent.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind can only happen after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 alone rather than ORing it in; executeBindings treats
            // 0x2 like a bean change because it tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // variable id 2: bean
        if (2 == variableId) {
            setBean((com.obvadex.chat.bean.AppUpdateBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.obvadex.chat.bean.AppUpdateBean Bean) {
        // Registers the new bean at local field 0, so its change notifications reach onFieldChange
        // with local id 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 2 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false and no rebind is
                // requested.
                return onChangeBean((com.obvadex.chat.bean.AppUpdateBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.chat.bean.AppUpdateBean Bean, int fieldId) {
        // field id 0: any property of the bean changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes made while binding set fresh bits
        // and cause a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanUpdateContent = null;
        int beanGetProgress = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvProgressAndroidStringUpdateProgressSign = null;
        int androidxDatabindingViewDataBindingSafeUnboxTvBtnNoVFORCEDUPGRADEBuilderBooleanTrueVISIBLEViewGONE = 0;
        boolean beanForceUpgradeInt1 = false;
        int beanForceUpgrade = 0;
        com.obvadex.chat.bean.AppUpdateBean bean = mBean;
        java.lang.String tvProgressAndroidStringUpdateProgressSign = null;
        int androidStringConcatBeanVersionCode = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvNewVersionAndroidStringConcatBeanVersionCode = null;

        // Bit 0x1 (bean set or changed) and bit 0x2 (invalidateAll) both lead to a full re-read of
        // the bean.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null bean the locals keep their defaults, so the views show null
                    // content, progress 0 and version 0.
                    if (bean != null) {
                        // read bean.updateContent
                        beanUpdateContent = bean.getUpdateContent();
                        // read bean.progress
                        beanGetProgress = bean.getProgress();
                        // read bean.versionCode
                        androidStringConcatBeanVersionCode = bean.getVersionCode();
                        // read bean.forceUpgrade
                        beanForceUpgrade = bean.getForceUpgrade();
                    }


                    // read tvProgress.getResources().getString(R.string.update_progress_sign)
                    androidxDatabindingViewDataBindingSafeUnboxTvProgressAndroidStringUpdateProgressSign = tvProgress.getResources().getString(R.string.update_progress_sign);
                    // bean.progress followed by the progress sign
                    tvProgressAndroidStringUpdateProgressSign = beanGetProgress + androidxDatabindingViewDataBindingSafeUnboxTvProgressAndroidStringUpdateProgressSign;
                    // read @android:string/concat(bean.versionCode)
                    androidxDatabindingViewDataBindingSafeUnboxTvNewVersionAndroidStringConcatBeanVersionCode = StringHelpers.concatStringInt("最新版本：",androidStringConcatBeanVersionCode);
                    // read bean.forceUpgrade == 1
                    beanForceUpgradeInt1 = (beanForceUpgrade) == (1);
                // Records in the local copy which branch of the force-upgrade choice was taken;
                // mDirtyFlags itself is not changed here.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanForceUpgradeInt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read bean.forceUpgrade == 1 ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxTvBtnNoVFORCEDUPGRADEBuilderBooleanTrueVISIBLEViewGONE = beanForceUpgradeInt1 ? View.GONE : View.VISIBLE;
        }
        // Example: a bean with progress 45 and forceUpgrade 1 sets the bar to 45, hides tvBtnNo
        // with GONE and shows 45 followed by the progress sign. forceUpgrade 0 or 2 keeps tvBtnNo
        // visible, because only exactly 1 hides it.
        if ((dirtyFlags & 0x3L) != 0) {
            // read bean.progress
            this.progressBarH.setProgress(beanGetProgress);
            // read bean.forceUpgrade == 1 ? View.GONE : View.VISIBLE
            tvBtnNo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTvBtnNoVFORCEDUPGRADEBuilderBooleanTrueVISIBLEViewGONE);
            // read @android:string/concat(bean.versionCode)
            TextViewBindingAdapter.setText(this.tvNewVersion, androidxDatabindingViewDataBindingSafeUnboxTvNewVersionAndroidStringConcatBeanVersionCode);
            // The progress text is the integer joined to the progress-sign string by string
            // concatenation, so progress 0 shows as "0" plus the sign.
            TextViewBindingAdapter.setText(this.tvProgress, tvProgressAndroidStringUpdateProgressSign);
            // read bean.updateContent
            TextViewBindingAdapter.setText(this.tvUpdateContent, beanUpdateContent);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.forceUpgrade == 1 ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): bean.forceUpgrade == 1 ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
