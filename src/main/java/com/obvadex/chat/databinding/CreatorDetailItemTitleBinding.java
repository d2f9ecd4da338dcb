/*
 * Gives typed access to the detail title row layout. Unlike the edit rows, it exposes no views,
 * only the CreatorDetailBean, because the row's text and visibility are driven from that bean. All
 * inflate and bind overloads resolve to ViewDataBinding calls on this row's layout resource,
 * defaulting the binding component, and for the one-argument inflate the parent and attaching as
 * well. The abstract setBean is where a subclass stores the bean, and getBean returns it, or null
 * if none was set.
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
import com.obvadex.chat.bean.CreatorDetailBean;

public abstract class CreatorDetailItemTitleBinding extends ViewDataBinding {
  @Bindable
  public CreatorDetailBean mBean;

  public CreatorDetailItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells ViewDataBinding how many observed objects this binding may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable CreatorDetailBean bean);

  @Nullable
  public CreatorDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static CreatorDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemTitleBinding>inflateInternal(inflater, R.layout.creator_detail_item_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemTitleBinding>inflateInternal(inflater, R.layout.creator_detail_item_title, null, false, component);
  }

  public static CreatorDetailItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDetailItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from the title row layout.
    return (CreatorDetailItemTitleBinding)bind(component, view, R.layout.creator_detail_item_title);
  }
}
