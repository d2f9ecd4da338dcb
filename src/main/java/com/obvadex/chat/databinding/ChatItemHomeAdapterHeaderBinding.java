/*
 * Holds the typed view references for the home adapter header layout: three public final view
 * fields that the constructor sets once, plus static bind and inflate entry points. Every entry
 * point ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.chat_item_home_adapter_header, and the binding that comes back is cast to this type.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class ChatItemHomeAdapterHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Only stores the views it is given; the concrete subclass finds them in its mapped bindings
   * array and passes them in, in this parameter order.
   */
  public ChatItemHomeAdapterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleIcon, LinearLayoutCompat llItem, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleIcon = ivTitleIcon;
    this.llItem = llItem;
    this.tvTitleName = tvTitleName;
  }

  public static ChatItemHomeAdapterHeaderBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from the header layout, using the default component
    // from DataBindingUtil, which can be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemHomeAdapterHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChatItemHomeAdapterHeaderBinding)bind(component, view, R.layout.chat_item_home_adapter_header);
  }

  @NonNull
  public static ChatItemHomeAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemHomeAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated layout, and it becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemHomeAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChatItemHomeAdapterHeaderBinding)inflateInternal(inflater, R.layout.chat_item_home_adapter_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatItemHomeAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller decides where the
    // root view goes.
    return (ChatItemHomeAdapterHeaderBinding)inflateInternal(inflater, R.layout.chat_item_home_adapter_header, null, false, component);
  }
}
