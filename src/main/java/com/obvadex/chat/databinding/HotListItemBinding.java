/*
 * Abstract binding type for hot_list_item: it exposes the hotIcon TextView and holds a bindable
 * title String. Each inflate and bind factory ends in a component-taking overload that passes
 * R.layout.hot_list_item to ViewDataBinding to build the concrete binding. setTitle is abstract
 * and must store into mTitle for getTitle to see it.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class HotListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotIcon;

  @Bindable
  public String mTitle;

  /**
   * The subclass finds hotIcon and passes it in; the field is final, so it is fixed for the
   * binding's life.
   */
  public HotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotIcon = hotIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static HotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HotListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.hot_list_item into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<HotListItemBinding>inflateInternal(inflater, R.layout.hot_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<HotListItemBinding>inflateInternal(inflater, R.layout.hot_list_item, null, false, component);
  }

  @Deprecated
  public static HotListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from hot_list_item.
    return (HotListItemBinding)bind(component, view, R.layout.hot_list_item);
  }
}
