/*
 * Concrete binding for history_item_draw_layout that turns a HistoryBean and a show-selection flag
 * into view state. Each setter stores a value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x2 marks the bean, 0x4 the flag, 0x8 a full invalidation and 0x1 a
 * change reported by the included text_hint_layout binding. That include receives the question
 * text and is invalidated, checked, given the lifecycle owner and executed together with this
 * binding.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.HistoryBean;

public class HistoryItemDrawLayoutBindingImpl extends HistoryItemDrawLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 contains one include: text_hint_layout goes into slot 4 of the six-slot
        // array, which the constructor reads as keyTvInclude.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"text_hint_layout"},
            new int[] {4},
            new int[] {com.obvadex.chat.R.layout.text_hint_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler is looked up by id, in slot 5; slots 1 to 3 are filled by mapBindings
        // without an entry here.
        sViewsWithIds.put(R.id.image_recycler, 5);
    }

    public HistoryItemDrawLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HistoryItemDrawLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the include and slot 1 for the bean, matching
        // the cases in onFieldChange. In the view array, slot 0 is the ConstraintLayout root, slot
        // 2 the time text and slot 3 the content text.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.cbAgree.setTag(null);
        this.contentItemLayout.setTag(null);
        this.editTextTv.setTag(null);
        // Makes this binding the container of the include, so a rebind the include requests is
        // routed through this binding.
        setContainedBinding(this.keyTvInclude);
        this.timeTv.setTag(null);
        setRootTag(root);
        // mDirtyFlags was just set to all ones by its initializer; this replaces it with 0x8,
        // which both the 0xa and 0xc masks in executeBindings match, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Forwards the invalidation so the include also rewrites its views on the next pass.
        keyTvInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the include counts as pending here, even with no local dirty
        // bits.
        if (keyTvInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 11 are the ones the setters below pass to notifyPropertyChanged; any other id
        // leaves state untouched and returns false.
        if (2 == variableId) {
            setBean((HistoryBean) variable);
        }
        else if (11 == variableId) {
            setIsShowSelectedClick((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable HistoryBean Bean) {
        // Observes the new bean in local field slot 1, replacing any earlier registration, so its
        // change reports reach onChangeBean; null only drops the observer.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsShowSelectedClick(@Nullable Boolean IsShowSelectedClick) {
        // No observer is registered here: a Boolean cannot change in place, so only a new value
        // given through this setter marks it dirty.
        this.mIsShowSelectedClick = IsShowSelectedClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware data it observes follows this
        // item's lifecycle.
        keyTvInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateRegistration; only fieldId 0 marks anything dirty,
        // so a report naming a single property returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyTvInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.obvadex.chat.bean.HistoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyTvInclude(TextHintLayoutBinding KeyTvInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(HistoryBean Bean, int fieldId) {
        if (fieldId == 0) {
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
            // Snapshot and reset under the lock, so a setter running during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanQuestion = null;
        java.lang.String beanTime = null;
        android.graphics.drawable.Drawable cbAgreeAndroidDrawableBeanIsSelectedRChatMipmapMainGuideRadioSelectedCbAgreeAndroidDrawableMainGuideRadioUnselected = null;
        java.lang.Boolean beanIsSelected = null;
        boolean isSelectedGetBeanIsSelected = false;
        // Fields are read into locals once, so the whole pass works from one consistent set of
        // values.
        com.obvadex.chat.bean.HistoryBean Bean = mBean;
        boolean isShowSelectedClickUnboxIsShowSelectedClick = false;
        java.lang.Boolean isShowSelectedClick = mIsShowSelectedClick;
        int isShowSelectedClickEditTextTvAndroidVisibleEditTextTvAndroidGONE = 0;

        // 0xa is the bean bit 0x2 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null bean leaves all three texts null and isSelected null, which safeUnbox
                // turns into false.
                if (Bean != null) {
                    // read bean.content
                    beanContent = Bean.getContent();
                    // read bean.question
                    beanQuestion = Bean.getQuestion();
                    // read bean.time
                    beanTime = Bean.getTime();
                    // read bean.isSelected
                    beanIsSelected = Bean.isSelected();
                }


                // read safeUnbox(bean.isSelected)
                isSelectedGetBeanIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(beanIsSelected);
            if((dirtyFlags & 0xaL) != 0) {
                if(isSelectedGetBeanIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read bean.isSelected ? main_guide_radio_select : main_guide_radio_unselect
                cbAgreeAndroidDrawableBeanIsSelectedRChatMipmapMainGuideRadioSelectedCbAgreeAndroidDrawableMainGuideRadioUnselected = AppCompatResources.getDrawable(this.cbAgree.getContext(), ((isSelectedGetBeanIsSelected) ? (com.obvadex.chat.R.drawable.main_guide_radio_select) : (com.obvadex.chat.R.drawable.main_guide_radio_unselect)));
        }
        // 0xc is the flag bit 0x4 plus 0x8; safeUnbox turns a null flag into false, so an unset
        // flag gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {




                // read safeUnbox(isShowSelectedClick)
                isShowSelectedClickUnboxIsShowSelectedClick = androidx.databinding.ViewDataBinding.safeUnbox(isShowSelectedClick);
            if((dirtyFlags & 0xcL) != 0) {
                if(isShowSelectedClickUnboxIsShowSelectedClick) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(isShowSelectedClick) ? View.VISIBLE : View.GONE
                isShowSelectedClickEditTextTvAndroidVisibleEditTextTvAndroidGONE = ((isShowSelectedClickUnboxIsShowSelectedClick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setBean alone sets 0x2, and 0x2 & 0xa is nonzero, so these four writes run; the
        // visibility block below needs 0x4 or 0x8 and is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            // Applies the drawable chosen above: main_guide_radio_select when isSelected unboxes
            // to true, otherwise main_guide_radio_unselect, so a null isSelected shows the
            // unselected one.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cbAgree, cbAgreeAndroidDrawableBeanIsSelectedRChatMipmapMainGuideRadioSelectedCbAgreeAndroidDrawableMainGuideRadioUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTv, beanContent);
            // The question becomes a variable of the include rather than text on a view here; the
            // include writes it during its own pass.
            this.keyTvInclude.setTitleName(beanQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, beanTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.cbAgree.setVisibility(isShowSelectedClickEditTextTvAndroidVisibleEditTextTvAndroidGONE);
        }
        // Runs the include's pending bindings last, after setTitleName has marked it dirty, so the
        // question appears within this same pass.
        executeBindingsOn(keyTvInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
