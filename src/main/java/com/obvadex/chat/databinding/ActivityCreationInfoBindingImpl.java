/*
 * Binds the creation info screen to two ItemsBeanX beans, an answer string and a
 * CreationInfoViewModel. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. The observable beans and the three included text_hint_layout bindings also report
 * changes, through onFieldChange, which sets their own bits. executeBindings later takes and
 * clears those bits and writes only the affected values into views: bean1 into the content hint
 * and title, bean into the text hint and title, and answer into the result text and the visibility
 * of its group. A click on the copy view comes back through _internalCallbackOnClick, which passes
 * the current answer to the view model.
 */
package com.obvadex.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.chat.R;

/**
 * Implements the callback Listener so that the one click listener built in the constructor can
 * send clicks back into _internalCallbackOnClick.
 */
public class ActivityCreationInfoBindingImpl extends ActivityCreationInfoBinding implements com.obvadex.chat.generated.callback.OnClickListener.Listener {

    /**
     * Lists the three included layouts under the root at slot 0, placed in binding slots 6, 7 and
     * 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have no binding expressions to slots 9 to 11, so mapBindings
     * still returns them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits of pending changes: 0x1 bean1, 0x2 content include, 0x4 tv include, 0x8 result include,
     * 0x10 bean, 0x20 answer, 0x40 view model, 0x80 full refresh. The field starts with all bits
     * set, but the invalidateAll call in the constructor replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"text_hint_layout", "text_hint_layout", "text_hint_layout"},
                new int[]{6, 7, 8},
                new int[]{R.layout.text_hint_layout, R.layout.text_hint_layout, R.layout.text_hint_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_view, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.submit_but, 11);
    }

    public ActivityCreationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, from the view tree using the include
        // and id tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCreationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, which matches cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[7]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[8]
                , (com.obvadex.chat.databinding.TextHintLayoutBinding) bindings[6]
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[11]
                , (com.obvadex.base.view.BaseTitleBar) bindings[10]
        );
        // Clears the tags that mapBindings used to find the bound views.
        this.clCreation.setTag(null);
        this.copyTv.setTag(null);
        this.editContentTextTv.setTag(null);
        this.editTextTv.setTag(null);
        // Links each included binding to this one so that it follows this binding's rebinds.
        setContainedBinding(this.keyContentInclude);
        setContainedBinding(this.keyResultInclude);
        setContainedBinding(this.keyTvInclude);
        this.resultGroup.setTag(null);
        this.resultTv.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback13 = new com.obvadex.chat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 rather than ORing it. Every mask tested in executeBindings includes
            // 0x80, so the next pass rewrites all bound views.
            mDirtyFlags = 0x80L;
        }
        keyTvInclude.invalidateAll();
        keyContentInclude.invalidateAll();
        keyResultInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyTvInclude.hasPendingBindings()) {
            return true;
        }
        if (keyContentInclude.hasPendingBindings()) {
            return true;
        }
        if (keyResultInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones passed to notifyPropertyChanged in the setters: 3 bean1, 1
        // answer, 2 bean, 23 view model. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (3 == variableId) {
            setBean1((com.obvadex.chat.bean.ItemsBeanX) variable);
        } else if (1 == variableId) {
            setAnswer((java.lang.String) variable);
        } else if (2 == variableId) {
            setBean((com.obvadex.chat.bean.ItemsBeanX) variable);
        } else if (23 == variableId) {
            setViewModel((com.obvadex.chat.viewmodel.CreationInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        keyTvInclude.setLifecycleOwner(lifecycleOwner);
        keyContentInclude.setLifecycleOwner(lifecycleOwner);
        keyResultInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the one given to updateRegistration (0 for bean1, 4 for bean) or, for 1 to
        // 3, one of the includes. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBean1((com.obvadex.chat.bean.ItemsBeanX) object, fieldId);
            case 1:
                return onChangeKeyContentInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 2:
                return onChangeKeyTvInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 3:
                return onChangeKeyResultInclude((com.obvadex.chat.databinding.TextHintLayoutBinding) object, fieldId);
            case 4:
                return onChangeBean((com.obvadex.chat.bean.ItemsBeanX) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean1(com.obvadex.chat.bean.ItemsBeanX Bean1, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other field id returns false and
        // causes no rebind. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKeyContentInclude(com.obvadex.chat.databinding.TextHintLayoutBinding KeyContentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKeyTvInclude(com.obvadex.chat.databinding.TextHintLayoutBinding KeyTvInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKeyResultInclude(com.obvadex.chat.databinding.TextHintLayoutBinding KeyResultInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBean(com.obvadex.chat.bean.ItemsBeanX Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBean1(@Nullable com.obvadex.chat.bean.ItemsBeanX Bean1) {
        // Registers the new bean as observable field 0, replacing any earlier registration, so its
        // later change notices arrive in onFieldChange case 0.
        updateRegistration(0, Bean1);
        this.mBean1 = Bean1;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAnswer(@Nullable java.lang.String Answer) {
        // A plain string with no registration, so only this setter marks it dirty.
        this.mAnswer = Answer;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.obvadex.chat.bean.ItemsBeanX Bean) {
        // Uses slot 4, so bean changes come through onChangeBean and set 0x10, the same bit this
        // setter sets.
        updateRegistration(4, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.obvadex.chat.viewmodel.CreationInfoViewModel ViewModel) {
        // Kept for the click callback; executeBindings writes nothing from it into any view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter called during the pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.chat.bean.ItemsBeanX bean1 = mBean1;
        java.lang.String answer = mAnswer;
        com.obvadex.chat.bean.ItemsBeanX bean = mBean;

        java.lang.String beanPlaceholder = null;
        java.lang.String bean1Title = null;
        java.lang.String bean1Placeholder = null;
        int answerViewVISIBLEAnswerNULL8 = 0;
        boolean answerNull = false;
        java.lang.String beanTitle = null;

        // Only a full refresh or a bean1 change reaches the getters. If bean1 is null, the hint
        // and title stay null and are written as null.
        if ((dirtyFlags & 0xc1L) != 0) {


            if ((dirtyFlags & 0x81L) != 0) {

                if (bean1 != null) {
                    // read bean1.placeholder
                    bean1Placeholder = bean1.getPlaceholder();
                    // read bean1.title
                    bean1Title = bean1.getTitle();
                }
            }
        }
        // Example: setAnswer(null) sets 0x20, answerNull becomes true and the result group turns
        // GONE; setAnswer("ok") makes the group VISIBLE and puts the text in resultTv.
        if ((dirtyFlags & 0xa0L) != 0) {


            // read answer == null
            answerNull = (answer) == (null);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (answerNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read answer == null ? View.GONE : View.VISIBLE
            answerViewVISIBLEAnswerNULL8 = ((answerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same as for bean1, but for bean; it runs on a full refresh or a bean change.
        if ((dirtyFlags & 0x90L) != 0) {


            if ((dirtyFlags & 0x90L) != 0) {

                if (bean != null) {
                    // read bean.placeholder
                    beanPlaceholder = bean.getPlaceholder();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
            }
        }

        // Only a full refresh gets here, so the click listener and the fixed result title are set
        // once rather than on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.obvadex.base.adapter.CommonBindingAdapters.setOnClick(this.copyTv, mCallback13);
            this.keyResultInclude.setTitleName("生成结果");
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.editContentTextTv.setHint(bean1Placeholder);
            this.keyContentInclude.setTitleName(bean1Title);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.resultGroup.setVisibility(answerViewVISIBLEAnswerNULL8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTv, answer);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.editTextTv.setHint(beanPlaceholder);
            this.keyTvInclude.setTitleName(beanTitle);
        }
        // Runs each include's own pending bindings after its title was set above, so the new
        // titles show in this same pass.
        executeBindingsOn(keyTvInclude);
        executeBindingsOn(keyContentInclude);
        executeBindingsOn(keyResultInclude);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obvadex.chat.viewmodel.CreationInfoViewModel viewModel = mViewModel;
        // answer
        java.lang.String answer = mAnswer;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The fields are read once into locals. With no view model the click does nothing;
        // otherwise copyAnswer gets the clicked view and the answer, which may be null. sourceId
        // is not checked, since only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.copyAnswer(callbackArg_0, answer);
        }
    }
}
