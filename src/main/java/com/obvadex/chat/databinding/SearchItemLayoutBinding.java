/*
 * Declares the search_item_layout binding: two bindable variables, a path string and a
 * CategoryBean, plus the icon ImageView and the root RelativeLayout. Subclasses supply setPath and
 * setBean. The static bind and inflate overloads return an instance for
 * R.layout.search_item_layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.CategoryBean;

public abstract class SearchItemLayoutBinding extends ViewDataBinding {
    /**
     * Only the subclass setter assigns this field, and getPath returns it.
     */
    @Bindable
    public String mPath;
    @Bindable
    public CategoryBean mBean;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final RelativeLayout layoutView;

    /**
     * _localFieldCount is the number of observed slots the subclass registers; the two views
     * arrive already found in the inflated layout.
     */
    public SearchItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconIv, RelativeLayout layoutView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.layoutView = layoutView;
    }
    public abstract void setPath(@Nullable String Path);
    @Nullable
    public String getPath() {
        return mPath;
    }

    public abstract void setBean(@Nullable CategoryBean Bean);
    @Nullable
    public CategoryBean getBean() {
        return mBean;
    }

    @Deprecated
    public static SearchItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by the layout id and its result is cast, so the view must be the root of
        // an inflated search_item_layout.
        return (SearchItemLayoutBinding)bind(component, view, R.layout.search_item_layout);
    }

    public static SearchItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the XML root's layout params are not
        // applied and the caller must attach the returned view.
        return (SearchItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_item_layout, null, false, component);
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
