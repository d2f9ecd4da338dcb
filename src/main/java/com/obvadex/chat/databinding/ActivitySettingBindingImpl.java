/*
 * Binds the settings layout and sends clicks on seven rows to the view model. Nineteen ids fill
 * slots 1 to 19 of a twenty-slot array, with the root LinearLayout in slot 0. The constructor then
 * creates seven listeners, each carrying this binding and a source id from 1 to 7. When the
 * full-invalidate bit 0x2 is set, executeBindings attaches those listeners to their rows. A click
 * comes back through _internalCallbackOnClick, which reads the current mViewModel and passes the
 * clicked view to onClickView. Replacing the model only sets bit 0x1 and needs no reattachment,
 * because the model is looked up at the moment of the click.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

/**
 * Implements the Listener interface so the listeners built below can call back into
 * _internalCallbackOnClick.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.obvadex.chat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot index mapBindings uses for that view; the casts in the private
        // constructor depend on these numbers.
        sViewsWithIds.put(R.id.back_door_view, 1);
        sViewsWithIds.put(R.id.setting_about, 2);
        sViewsWithIds.put(R.id.setting_about_icon, 3);
        sViewsWithIds.put(R.id.setting_agreement, 4);
        sViewsWithIds.put(R.id.setting_agreement_icon, 5);
        sViewsWithIds.put(R.id.setting_clear_icon, 6);
        sViewsWithIds.put(R.id.setting_clear_view, 7);
        sViewsWithIds.put(R.id.setting_del_icon, 8);
        sViewsWithIds.put(R.id.setting_del_user, 9);
        sViewsWithIds.put(R.id.setting_pp, 10);
        sViewsWithIds.put(R.id.setting_pp_icon, 11);
        sViewsWithIds.put(R.id.setting_service_icon, 12);
        sViewsWithIds.put(R.id.setting_service_view, 13);
        sViewsWithIds.put(R.id.setting_user_icon, 14);
        sViewsWithIds.put(R.id.setting_userinfo, 15);
        sViewsWithIds.put(R.id.setting_voice_actor, 16);
        sViewsWithIds.put(R.id.setting_voice_actor_icon, 17);
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.tv_voice_actor, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The seven listeners are created once and reused on every binding pass; each one's number is
     * the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 and the nineteen ids at 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.obvadex.base.view.BaseTitleBar) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so that the first executeBindings attaches
        // non-null listeners.
        mCallback1 = new com.obvadex.chat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obvadex.chat.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obvadex.chat.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obvadex.chat.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.obvadex.chat.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.obvadex.chat.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.obvadex.chat.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L means rebind everything, including click listeners; 0x1L is reserved for a
                // viewModel change.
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
        // 23 is the id this binding accepts for viewModel, the same id passed to
        // notifyPropertyChanged; any other id returns false.
        if (23 == variableId) {
            setViewModel((com.obvadex.chat.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvadex.chat.viewmodel.SettingViewModel ViewModel) {
        // The model is stored before the bit is set, so the next click or pass sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not test, so listeners are not reattached
            // when the model changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
        // Example: after the first pass, setViewModel(m) leaves the flags at 0x1; 0x1 & 0x2 is 0,
        // so nothing is reattached, yet the next click on a row still reaches m because the
        // callback reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // Source ids run top to bottom: 1 user info, 2 agreement, 3 pp, 4 clear, 5 delete
            // user, 6 service, 7 about.
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.settingUserinfo, mCallback1);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.settingAgreement, mCallback2);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.settingPp, mCallback3);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.settingClearView, mCallback4);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.settingDelUser, mCallback5);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.settingServiceView, mCallback6);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.settingAbout, mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing, so onClickView has to tell the rows apart from the view
        // it receives; an id outside 1 to 7 is ignored.
        switch(sourceId) {
            case 1: {
                // Reading the field once into a local means a setViewModel(null) from another
                // thread between the check and the call cannot cause a NullPointerException; a
                // null model drops the click.
                com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.obvadex.chat.viewmodel.SettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
        }
    }
}
