/*
 * Holds typed references to the nine views of the dialog_user_agreement layout, and offers static
 * inflate and bind helpers that produce a binding for it. The layout has no bindable variables, so
 * the binding carries only view fields that are set once in the constructor. The helpers without a
 * component fetch the default one from DataBindingUtil and forward to the overloads that take one.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class DialogUserAgreementBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once from the slot the subclass maps for its view id.
     */
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llCheckBox;
    @NonNull
    public final ScrollView scrollViewDeal;
    @NonNull
    public final TextView tvAgreeDeal;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvBtnNo;
    @NonNull
    public final TextView tvDeal;
    @NonNull
    public final TextView tvMainPeople;

    /**
     * The argument order must match the casts in the subclass constructor, because both sides pass
     * views by position, not by name.
     */
    public DialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgree, ImageView ivClose, LinearLayout llCheckBox, ScrollView scrollViewDeal, TextView tvAgreeDeal, TextView tvBtn, TextView tvBtnNo, TextView tvDeal, TextView tvMainPeople) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.ivClose = ivClose;
        this.llCheckBox = llCheckBox;
        this.scrollViewDeal = scrollViewDeal;
        this.tvAgreeDeal = tvAgreeDeal;
        this.tvBtn = tvBtn;
        this.tvBtnNo = tvBtnNo;
        this.tvDeal = tvDeal;
        this.tvMainPeople = tvMainPeople;
    }

    /**
     * Uses the default component and inflates with no parent.
     */
    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated root is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and builds the matching binding through the given
        // component.
        return ViewDataBinding.<DialogUserAgreementBinding>inflateInternal(inflater, R.layout.dialog_user_agreement, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUserAgreementBinding>inflateInternal(inflater, R.layout.dialog_user_agreement, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogUserAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from dialog_user_agreement.
        return (DialogUserAgreementBinding)ViewDataBinding.bind(component, view, R.layout.dialog_user_agreement);
    }
}
