/*
 * Declares the abstract binding for the image_item_layout layout. It holds the single ImageView
 * and a bindable path, and leaves setPath to a subclass that applies the path to the view. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with this
 * layout's resource id, using the default binding component when none is given.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class ImageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  public String mPath;

  public ImageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    return mPath;
  }

  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageItemLayoutBinding>inflateInternal(inflater, R.layout.image_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group.
    return ViewDataBinding.<ImageItemLayoutBinding>inflateInternal(inflater, R.layout.image_item_layout, null, false, component);
  }

  public static ImageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an image_item_layout inflation; the result of bind for that layout
    // id is cast to this type.
    return (ImageItemLayoutBinding)bind(component, view, R.layout.image_item_layout);
  }
}
