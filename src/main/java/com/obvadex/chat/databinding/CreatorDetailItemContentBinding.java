/*
 * Base for the creator detail content item. It keeps the CreatorDetailBean being shown and creates
 * bindings by inflating or binding R.layout.creator_detail_item_content, using the default binding
 * component when none is passed. It exposes no view fields; the subclass keeps its views private
 * and implements setBean.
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

public abstract class CreatorDetailItemContentBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setBean; getBean returns it, and it is null until a bean is set.
   */
  @Bindable
  public CreatorDetailBean mBean;

  public CreatorDetailItemContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is the number of observable fields the subclass will watch, which the
    // base class needs in order to track them.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable CreatorDetailBean bean);

  @Nullable
  public CreatorDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static CreatorDetailItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers never supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDetailItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDetailItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, always with
    // creator_detail_item_content as the layout.
    return ViewDataBinding.<CreatorDetailItemContentBinding>inflateInternal(inflater, R.layout.creator_detail_item_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreatorDetailItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemContentBinding>inflateInternal(inflater, R.layout.creator_detail_item_content, null, false, component);
  }

  public static CreatorDetailItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDetailItemContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from creator_detail_item_content.
    return (CreatorDetailItemContentBinding)bind(component, view, R.layout.creator_detail_item_content);
  }
}
