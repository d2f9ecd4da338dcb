/*
 * Holds the five views of the creation image item layout and the CreationsBean shown in it, and
 * creates instances by inflating or binding that layout. Every inflate and bind overload ends in a
 * data binding library call with R.layout.creation_image_item_layout, and uses the default binding
 * component when none is given. setBean is abstract; the subclass stores the bean and schedules
 * the rebind.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.CreationsBean;

public abstract class CreationImageItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView descName;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView userNumbTv;

  /**
   * Written by the subclass's setBean; getBean returns it, and it stays null until a bean is set.
   */
  @Bindable
  public CreationsBean mBean;

  public CreationImageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descName, ImageView imageIcon, RelativeLayout relativeLayout, TextView titleName,
      TextView userNumbTv) {
    // The local field count tells the base class how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.descName = descName;
    this.imageIcon = imageIcon;
    this.relativeLayout = relativeLayout;
    this.titleName = titleName;
    this.userNumbTv = userNumbTv;
  }

  public abstract void setBean(@Nullable CreationsBean bean);

  @Nullable
  public CreationsBean getBean() {
    return mBean;
  }

  @NonNull
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers never have to pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreationImageItemLayoutBinding>inflateInternal(inflater, R.layout.creation_image_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreationImageItemLayoutBinding>inflateInternal(inflater, R.layout.creation_image_item_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * creation_image_item_layout.
   */
  public static CreationImageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreationImageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreationImageItemLayoutBinding)bind(component, view, R.layout.creation_image_item_layout);
  }
}
