/*
 * Declares the text_hint_layout binding: one bindable string, the title name, and two views, the
 * root ConstraintLayout and a TextView. The subclass implements setTitleName. The static bind and
 * inflate overloads return an instance for R.layout.text_hint_layout, and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class TextHintLayoutBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setTitleName; getTitleName returns it whether or not
     * executeBindings has yet copied it into the view.
     */
    @Bindable
    public String mTitleName;
    @NonNull
    public final ConstraintLayout clUserComment;
    @NonNull
    public final TextView nameNumbTv;

    /**
     * The views arrive already found in the inflated layout, and _localFieldCount is the number of
     * observed slots the subclass uses.
     */
    public TextHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clUserComment, TextView nameNumbTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clUserComment = clUserComment;
        this.nameNumbTv = nameNumbTv;
    }
    public abstract void setTitleName(@Nullable String TitleName);
    @Nullable
    public String getTitleName() {
        return mTitleName;
    }

    @Deprecated
    public static TextHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by the text_hint_layout id and the result is cast, so the view must be
        // the root of that inflated layout.
        return (TextHintLayoutBinding)bind(component, view, R.layout.text_hint_layout);
    }

    public static TextHintLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TextHintLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_hint_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TextHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the caller must add the returned root to a container
        // itself.
        return (TextHintLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_hint_layout, null, false, component);
    }

    @NonNull
    public static TextHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
