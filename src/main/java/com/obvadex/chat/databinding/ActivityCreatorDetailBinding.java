/*
 * Holds the views of the creator detail layout: a create button text, a list, a sample title, a
 * title bar and a top description container. Its inflate and bind entry points build the binding
 * for activity_creator_detail. No bound variables or included bindings are declared here.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

public abstract class ActivityCreatorDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView aiCreateBtn;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView sampleTitle;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final LinearLayout topDes;

    /**
     * Each field is set once. _localFieldCount goes on unchanged to ViewDataBinding.
     */
    public ActivityCreatorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView aiCreateBtn
            , RecyclerView rv
            , TextView sampleTitle
            , BaseTitleBar titleBar
            , LinearLayout topDes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiCreateBtn = aiCreateBtn;
        this.rv = rv;
        this.sampleTitle = sampleTitle;
        this.titleBar = titleBar;
        this.topDes = topDes;
    }

    @NonNull
    public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    
    }

    @Deprecated
    @NonNull
    public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {    
        // inflateInternal inflates activity_creator_detail and returns its binding, attached to
        // root only when attachToRoot is true.
        return ViewDataBinding.<ActivityCreatorDetailBinding>inflateInternal(inflater, R.layout.activity_creator_detail, root, attachToRoot, component);    
    }
    @Deprecated
    @NonNull
    public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {    
        return ViewDataBinding.<ActivityCreatorDetailBinding>inflateInternal(inflater, R.layout.activity_creator_detail, null, false, component);    
    }

  @NonNull
    public static ActivityCreatorDetailBinding bind(@NonNull View view) {
        // Binds to a view tree that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());   
    }

    @Deprecated
    @NonNull    
    public static ActivityCreatorDetailBinding bind(@NonNull View view, @Nullable Object component) {    
        // The cast holds only for a view inflated from activity_creator_detail.
        return (ActivityCreatorDetailBinding)bind(component, view, R.layout.activity_creator_detail);    
    }
}
