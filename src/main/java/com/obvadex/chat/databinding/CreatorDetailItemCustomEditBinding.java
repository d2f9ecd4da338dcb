/*
 * Base for the creator detail edit item. It exposes the EditText and the CreatorDetailBean it
 * shows, and creates bindings by inflating or binding R.layout.creator_detail_item_custom_edit.
 * Overloads without a component fall back to the default binding component. Overloads without a
 * parent inflate unattached. setBean is abstract and the subclass does the rebind.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.CreatorDetailBean;

public abstract class CreatorDetailItemCustomEditBinding extends ViewDataBinding {

  /**
   * The only view made public; its text and hint come from the bean.
   */
  @NonNull
  public final EditText editTextTv;

  /**
   * Written by the subclass's setBean; getBean returns it, and it is null until a bean is set.
   */
  @Bindable
  public CreatorDetailBean mBean;

  public CreatorDetailItemCustomEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextTv) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTv = editTextTv;
  }

  public abstract void setBean(@Nullable CreatorDetailBean bean);

  @Nullable
  public CreatorDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static CreatorDetailItemCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers never need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDetailItemCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDetailItemCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads end in inflateInternal with
    // creator_detail_item_custom_edit.
    return ViewDataBinding.<CreatorDetailItemCustomEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_custom_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreatorDetailItemCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemCustomEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_custom_edit, null, false, component);
  }

  public static CreatorDetailItemCustomEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDetailItemCustomEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from creator_detail_item_custom_edit.
    return (CreatorDetailItemCustomEditBinding)bind(component, view, R.layout.creator_detail_item_custom_edit);
  }
}
