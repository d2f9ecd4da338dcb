/*
 * Declares the abstract binding for image_painting_size_layout. It holds one TextView, tvSize,
 * plus a bindable SizesBean whose setter the subclass implements to render the size text and the
 * selection background. The inflate and bind overloads resolve to ViewDataBinding.inflateInternal
 * or bind with this layout's id, substituting the default binding component when the caller
 * supplies none.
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
import com.obvadex.chat.bean.SizesBean;

public abstract class ImagePaintingSizeLayoutBinding extends ViewDataBinding {
  @Bindable
  public SizesBean mBean;

  @NonNull
  public final TextView tvSize;

  public ImagePaintingSizeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSize = tvSize;
  }

  public abstract void setBean(@Nullable SizesBean Bean);

  @Nullable
  public SizesBean getBean() {
    return mBean;
  }

  @NonNull
  public static ImagePaintingSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePaintingSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePaintingSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagePaintingSizeLayoutBinding>inflateInternal(inflater, R.layout.image_painting_size_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImagePaintingSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePaintingSizeLayoutBinding>inflateInternal(inflater, R.layout.image_painting_size_layout, null, false, component);
  }

  public static ImagePaintingSizeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePaintingSizeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an image_painting_size_layout inflation.
    return (ImagePaintingSizeLayoutBinding)bind(component, view, R.layout.image_painting_size_layout);
  }
}
