/*
 * Creates or attaches the binding for the search_creator_item layout and exposes its CategoryBean.
 * Each static bind or inflate form without a component passes DataBindingUtil's default component
 * on to its deprecated counterpart, so the two paths build the same binding.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.CategoryBean;

/**
 * Abstract binding for search_creator_item. Its views carry binding tags only, so it exposes no
 * view fields; it holds the bean variable and the Impl class supplies the setter.
 */
public abstract class SearchCreatorItemBinding extends ViewDataBinding {
    /**
     * Null until a bean is set; getBean returns this field as it stands, so callers must allow for
     * null.
     */
    @Bindable
    protected CategoryBean mBean;

    protected SearchCreatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable CategoryBean Bean);
    @Nullable
    public CategoryBean getBean() {
        return mBean;
    }

    @Deprecated
    public static SearchCreatorItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from search_creator_item, whose layout id is
        // passed for the lookup.
        return (SearchCreatorItemBinding)bind(component, view, R.layout.search_creator_item);
    }

    public static SearchCreatorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<SearchCreatorItemBinding>inflateInternal(inflater, R.layout.search_creator_item, root, attachToRoot, component);
    }

    @NonNull
    public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a container.
        return ViewDataBinding.<SearchCreatorItemBinding>inflateInternal(inflater, R.layout.search_creator_item, null, false, component);
    }

    @NonNull
    public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
