/*
 * Connects fragment_home's views to a HomeViewModel. A dirty bitmask records what changed,
 * requestRebind schedules executeBindings, and executeBindings reapplies only the parts those bits
 * cover. Bit 0x4 means a full refresh (set by invalidateAll), 0x2 means the model was replaced
 * (set by setVm), and 0x1 means the included send-edit binding reported a change. The reset and
 * service icons use fixed callbacks that route through _internalCallbackOnClick and read mVm at
 * click time. The subscribe and setting views instead get listener objects that are rebound to the
 * model on each rebind.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.obvadex.chat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total: the view at slot 5, the send-edit frame, contains the include,
        // and the include's binding is placed at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, 
            new String[] {"include_send_msg_edit"},
            new int[] {7},
            new int[] {com.obvadex.chat.R.layout.include_send_msg_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expression are found by id and placed at the slots
        // given here, 6 through 12.
        sViewsWithIds.put(com.obvadex.chat.R.id.in_bubble, 6);
        sViewsWithIds.put(com.obvadex.chat.R.id.fl_subscribe, 8);
        sViewsWithIds.put(com.obvadex.chat.R.id.tv_title, 9);
        sViewsWithIds.put(com.obvadex.chat.R.id.iv_set, 10);
        sViewsWithIds.put(com.obvadex.chat.R.id.fl_recycle_view, 11);
        sViewsWithIds.put(com.obvadex.chat.R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    private OnClickListenerImpl mVmGoSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmGoChatSubscribeAndroidViewViewOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    private long mDirtyFlags = -1L;
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , bindings[6] != null ? com.obvadex.chat.databinding.IncludeBubbleResetCatBinding.bind((android.view.View) bindings[6]) : null
            , (com.obvadex.chat.databinding.IncludeSendMsgEditBinding) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.flSendEdit.setTag(null);
        // Registers the include as local field 0. That is why the constructor passes 1 as the
        // field count and why onFieldChange treats id 0 as the send-edit binding.
        setContainedBinding(this.inSendEdit);
        this.ivReset.setTag(null);
        this.ivServiceImg.setTag(null);
        this.ivSubscribe.setTag(null);
        // Slot 0 is the root ConstraintLayout and slot 2 is the view that receives the setting
        // click; neither has a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.obvadex.chat.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.obvadex.chat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops bits 0x1 and 0x2, which loses nothing: 0x4 &
                // 0x6 is non-zero, so every branch in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Forces the include to rebind everything as well, so the hint text set on it is applied
        // again.
        inSendEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include also counts as pending here.
        if (inSendEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id this binding accepts, the same id setVm reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (24 == variableId) {
            setVm((com.obvadex.chat.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvadex.chat.viewmodel.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes executeBindings rebuild the subscribe and setting listeners for the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        // Schedules executeBindings rather than running it immediately, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware observation inside it follows
        // this fragment's lifecycle.
        inSendEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInSendEdit((com.obvadex.chat.databinding.IncludeSendMsgEditBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInSendEdit(com.obvadex.chat.databinding.IncludeSendMsgEditBinding InSendEdit, int fieldId) {
        // Only field id 0 marks this binding dirty with bit 0x1; any other id returns false, so no
        // rebind follows.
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
        // The flags are copied and cleared under the lock, so a change arriving during execution
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.chat.viewmodel.HomeViewModel vm = mVm;
        java.lang.String vmInSendEditHintTextGetRootResourcesGetStringR0Id = null;
        com.obvadex.chat.databinding.FragmentHomeBindingImpl.OnClickListenerImpl vmGoSettingAndroidViewViewOnClickListener = null;
        com.obvadex.chat.databinding.FragmentHomeBindingImpl.OnClickListenerImpl1 vmGoChatSubscribeAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers both a new model (0x2) and a full refresh (0x4); with a null model both
        // listener locals stay null, and the setOnClick calls below receive null.
        if ((dirtyFlags & 0x6L) != 0) {
                // Each listener object is created once and reused; setValue points it at the
                // current model and returns the object itself.
                if (vm != null) {
                    // read vm::goSetting(android.view.View)
                    vmGoSettingAndroidViewViewOnClickListener = (((mVmGoSettingAndroidViewViewOnClickListener == null) ? (mVmGoSettingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoSettingAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::goChatSubscribe(android.view.View)
                    vmGoChatSubscribeAndroidViewViewOnClickListener = (((mVmGoChatSubscribeAndroidViewViewOnClickListener == null) ? (mVmGoChatSubscribeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoChatSubscribeAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The hint string is read from the root's resources only on a full refresh, for
            // example the first bind after construction.
            vmInSendEditHintTextGetRootResourcesGetStringR0Id = getRoot().getResources().getString(R.string.editText_hint_text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.inSendEdit.setHintText(vmInSendEditHintTextGetRootResourcesGetStringR0Id);
            // These two callbacks never change, so they only need installing on a full refresh;
            // they look up the model when clicked.
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.ivReset, mCallback12);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.ivServiceImg, mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.ivSubscribe, vmGoChatSubscribeAndroidViewViewOnClickListener);
            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.mboundView2, vmGoSettingAndroidViewViewOnClickListener);
        }
        // Runs the include's pending bindings after this binding's own, so the hint text just set
        // reaches its views in the same pass.
        executeBindingsOn(inSendEdit);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the service icon and calls goServiceView; source 2 is the reset icon and
        // calls resetSessionId with 0; with no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.obvadex.chat.viewmodel.HomeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goServiceView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.obvadex.chat.viewmodel.HomeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.resetSessionId(callbackArg_0, 0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; onClick does not check for null, but
         * executeBindings only installs the listener after setValue has been given a non-null
         * model.
         */
        public com.obvadex.chat.viewmodel.HomeViewModel value;
        public OnClickListenerImpl setValue(com.obvadex.chat.viewmodel.HomeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass "no listener" straight to the
            // view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSetting(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks on the subscribe view to
     * goChatSubscribe.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.obvadex.chat.viewmodel.HomeViewModel value;
        public OnClickListenerImpl1 setValue(com.obvadex.chat.viewmodel.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goChatSubscribe(arg0);
        }
    }
}
