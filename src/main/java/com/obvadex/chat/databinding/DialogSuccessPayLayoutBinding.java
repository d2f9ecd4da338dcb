/*
 * Declares the view fields and three bindable string variables for the dialog_success_pay_layout
 * resource, plus static inflate and bind helpers that create a binding for that layout. The
 * concrete setters live in a subclass, and the getters here return the fields those setters write.
 * The helpers that take no component fetch the default one from DataBindingUtil and forward to the
 * overloads that take one.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class DialogSuccessPayLayoutBinding extends ViewDataBinding {
    /**
     * These five view references are final and assigned once in the constructor from the slots the
     * subclass maps.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout moneyLayout;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvMainPeople;

    @Bindable
    public String mTime;
    @Bindable
    public String mMoney;
    @Bindable
    public String mHint;

    @Nullable
    public String getTime() {
        return mTime;
    }

    @Nullable
    public String getMoney() {
        return mMoney;
    }

    @Nullable
    public String getHint() {
        return mHint;
    }

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0. The view arguments are positional and must match the subclass's casts.
     */
    public DialogSuccessPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentLayout, ImageView ivClose, LinearLayout moneyLayout, TextView tvBtn, TextView tvMainPeople) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.moneyLayout = moneyLayout;
        this.tvBtn = tvBtn;
        this.tvMainPeople = tvMainPeople;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than updating a
     * view at once.
     */
    public abstract void setTime(@Nullable String Time);

    public abstract void setMoney(@Nullable String Money);

    public abstract void setHint(@Nullable String Hint);

    @NonNull
    public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and builds the binding for it through the
        // given component.
        return ViewDataBinding.<DialogSuccessPayLayoutBinding>inflateInternal(inflater, R.layout.dialog_success_pay_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root view detached, with no parent layout parameters.
        return ViewDataBinding.<DialogSuccessPayLayoutBinding>inflateInternal(inflater, R.layout.dialog_success_pay_layout, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static DialogSuccessPayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSuccessPayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from dialog_success_pay_layout, since
        // ViewDataBinding.bind picks the binding by that layout id.
        return (DialogSuccessPayLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_success_pay_layout);
    }
}
