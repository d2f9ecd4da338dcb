/*
 * Concrete binding for activity_chat that nests two included layouts and turns the placeholder
 * variable into the hint of the send-message editor. The constructor has mapBindings fill eight
 * slots, registers both included bindings and calls invalidateAll. setPlaceholder sets bit 2 and
 * requests a rebind. executeBindings then takes a copy of the flags and clears them, resolves the
 * hint when bit 2 or 3 is set, and finally runs both included bindings. Invalidation, pending
 * checks and the lifecycle owner are all passed on to the included bindings.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.obvadex.chat.BR;
import com.obvadex.chat.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, …) puts the item_del_chat_record include found under slot 0, the root,
        // into slot 3; setIncludes(1, …) puts include_send_msg_edit, found under slot 1
        // (flSendEdit), into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_del_chat_record"},
            new int[] {3},
            new int[] {com.obvadex.chat.R.layout.item_del_chat_record});
        sIncludes.setIncludes(1, 
            new String[] {"include_send_msg_edit"},
            new int[] {2},
            new int[] {com.obvadex.chat.R.layout.include_send_msg_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.iv_reset, 5);
        sViewsWithIds.put(R.id.fl_recycle_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is inDelLayout and field 1 is inSendEdit, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.obvadex.chat.databinding.ItemDelChatRecordBinding) bindings[3]
            , (com.obvadex.chat.databinding.IncludeSendMsgEditBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.obvadex.base.view.BaseTitleBar) bindings[4]
            );
        this.container.setTag(null);
        this.flSendEdit.setTag(null);
        setContainedBinding(this.inDelLayout);
        setContainedBinding(this.inSendEdit);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xc mask, so the first executeBindings computes the hint
                // even if setPlaceholder was never called, which yields the resource default.
                mDirtyFlags = 0x8L;
        }
        inSendEdit.invalidateAll();
        inDelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (inSendEdit.hasPendingBindings()) {
            return true;
        }
        if (inDelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is BR.placeholder; any other id changes nothing and returns false.
        if (14 == variableId) {
            setPlaceholder((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaceholder(@Nullable String Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.placeholder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inSendEdit.setLifecycleOwner(lifecycleOwner);
        inDelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInDelLayout((com.obvadex.chat.databinding.ItemDelChatRecordBinding) object, fieldId);
            case 1 :
                return onChangeInSendEdit((com.obvadex.chat.databinding.IncludeSendMsgEditBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInDelLayout(com.obvadex.chat.databinding.ItemDelChatRecordBinding InDelLayout, int fieldId) {
        // Only a BR._all notification from the included layout sets bit 0; any other property id
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInSendEdit(com.obvadex.chat.databinding.IncludeSendMsgEditBinding InSendEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets flags for the next pass and its change is not cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String placeholderJavaLangStringString = null;
        java.lang.String Placeholder = mPlaceholder;
        java.lang.String androidXDatabindingViewsEditTextGetTextReferStrGetRootGetResourcesGet = null;
        boolean placeholderEmpty = false;

        // 0xc covers bit 2 (placeholder) and bit 3 (full rebind); a pass with only bit 0 or bit 1
        // set skips the hint and just runs the included bindings.
        if ((dirtyFlags & 0xcL) != 0) {
                    placeholderEmpty = android.text.TextUtils.isEmpty(Placeholder);
            if((dirtyFlags & 0xcL) != 0) {
                if(placeholderEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // empty placeholder falls back to the default hint text
            if(placeholderEmpty) {
                    // TextUtils.isEmpty is also true for null, so a never-set or cleared
                    // placeholder gets the editText_hint_text string, while a value such as "Ask
                    // me" passes through unchanged.
                    placeholderJavaLangStringString = androidXDatabindingViewsEditTextGetTextReferStrGetRootGetResourcesGet = getRoot().getResources().getString(R.string.editText_hint_text);
            }
            else {
                    placeholderJavaLangStringString = Placeholder;

                    androidXDatabindingViewsEditTextGetTextReferStrGetRootGetResourcesGet = placeholderJavaLangStringString;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Sets the editor binding's own hintText variable; that binding applies it to its
            // views when executeBindingsOn runs just below.
            this.inSendEdit.setHintText(androidXDatabindingViewsEditTextGetTextReferStrGetRootGetResourcesGet);
        }
        // The included bindings run after their variables are set, so a new hint shows within the
        // same pass.
        executeBindingsOn(inSendEdit);
        executeBindingsOn(inDelLayout);
    }
    // bit 0: inDelLayout, bit 1: inSendEdit, bit 2: placeholder, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
