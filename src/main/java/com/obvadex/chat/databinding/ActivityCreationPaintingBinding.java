/*
 * Holds direct references to the views of the painting creation layout, including three included
 * text_hint_layout bindings. Its inflate and bind entry points create a binding for that layout or
 * attach one to a view tree. A concrete subclass fills these fields from its mapped view array.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

public abstract class ActivityCreationPaintingBinding extends ViewDataBinding {

    @NonNull
    public final com.obvadex.chat.view.AutoWrapLayout autoLayout;
    @NonNull
    public final View barView;
    @NonNull
    public final ConstraintLayout clPaint;
    @NonNull
    public final RecyclerView gridRecyclerView;
    @NonNull
    public final com.obvadex.chat.databinding.TextHintLayoutBinding imageInclude;
    @NonNull
    public final EditText imageNumbEdit;
    @NonNull
    public final com.obvadex.chat.databinding.TextHintLayoutBinding imageNumbInclude;
    @NonNull
    public final EditText keyEdit;
    @NonNull
    public final TextView keyHintTv;
    @NonNull
    public final com.obvadex.chat.databinding.TextHintLayoutBinding keyInclude;
    @NonNull
    public final Button submitBut;
    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Each field is final and set once here. _localFieldCount goes on to ViewDataBinding as the
     * number of observable local fields.
     */
    public ActivityCreationPaintingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.obvadex.chat.view.AutoWrapLayout autoLayout
            , View barView
            , ConstraintLayout clPaint
            , RecyclerView gridRecyclerView
            , com.obvadex.chat.databinding.TextHintLayoutBinding imageInclude
            , EditText imageNumbEdit
            , com.obvadex.chat.databinding.TextHintLayoutBinding imageNumbInclude
            , EditText keyEdit
            , TextView keyHintTv
            , com.obvadex.chat.databinding.TextHintLayoutBinding keyInclude
            , Button submitBut
            , BaseTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoLayout = autoLayout;
        this.barView = barView;
        this.clPaint = clPaint;
        this.gridRecyclerView = gridRecyclerView;
        this.imageInclude = imageInclude;
        this.imageNumbEdit = imageNumbEdit;
        this.imageNumbInclude = imageNumbInclude;
        this.keyEdit = keyEdit;
        this.keyHintTv = keyHintTv;
        this.keyInclude = keyInclude;
        this.submitBut = submitBut;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityCreationPaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreationPaintingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the overload that takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    
    }

    @Deprecated
    @NonNull
    public static ActivityCreationPaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {    
        // inflateInternal inflates activity_creation_painting and returns the binding built for
        // that layout, attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityCreationPaintingBinding>inflateInternal(inflater, R.layout.activity_creation_painting, root, attachToRoot, component);    
    }
    @Deprecated
    @NonNull
    public static ActivityCreationPaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {    
        // Same as above, but with no parent view, so layout params from a parent are not applied.
        return ViewDataBinding.<ActivityCreationPaintingBinding>inflateInternal(inflater, R.layout.activity_creation_painting, null, false, component);    
    }

  @NonNull
    public static ActivityCreationPaintingBinding bind(@NonNull View view) {
        // Attaches a binding to a view tree that was already inflated, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());   
    }

    @Deprecated
    @NonNull    
    public static ActivityCreationPaintingBinding bind(@NonNull View view, @Nullable Object component) {    
        // The cast holds only when the view came from activity_creation_painting; the layout id
        // tells the base bind which binding to build.
        return (ActivityCreationPaintingBinding)bind(component, view, R.layout.activity_creation_painting);    
    }
}
