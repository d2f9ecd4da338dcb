/*
 * Declares the view fields of the dialog_version_update layout and one bindable variable, an
 * AppUpdateBean, with static inflate and bind helpers that produce a binding for that layout. A
 * subclass supplies setBean and the view mapping. The helpers without a component fetch the
 * default one from DataBindingUtil and forward to the overloads that take one.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.AppUpdateBean;

public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor from the subclass's mapped
     * slots.
     */
    @NonNull
    public final FrameLayout flUpdateProgress;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ProgressBar progressBarH;
    @NonNull
    public final ScrollView scrollViewDeal;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvBtnNo;
    @NonNull
    public final TextView tvMainPeople;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvUpdateContent;

    @Bindable
    public AppUpdateBean mBean;

    @Nullable
    public AppUpdateBean getBean() {
        return mBean;
    }

    /**
     * The view arguments are positional and must line up with the casts in the subclass
     * constructor.
     */
    public DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flUpdateProgress, ImageView ivClose, ProgressBar progressBarH, ScrollView scrollViewDeal, TextView tvBtn, TextView tvBtnNo, TextView tvMainPeople, TextView tvNewVersion, TextView tvProgress, TextView tvUpdateContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flUpdateProgress = flUpdateProgress;
        this.ivClose = ivClose;
        this.progressBarH = progressBarH;
        this.scrollViewDeal = scrollViewDeal;
        this.tvBtn = tvBtn;
        this.tvBtnNo = tvBtnNo;
        this.tvMainPeople = tvMainPeople;
        this.tvNewVersion = tvNewVersion;
        this.tvProgress = tvProgress;
        this.tvUpdateContent = tvUpdateContent;
    }

    /**
     * The concrete binding implements this, and the bean may be null.
     */
    public abstract void setBean(@Nullable AppUpdateBean Bean);

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and creates the binding that matches it.
        return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root detached, with no parent layout parameters.
        return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static DialogVersionUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from dialog_version_update.
        return (DialogVersionUpdateBinding)ViewDataBinding.bind(component, view, R.layout.dialog_version_update);
    }
}
