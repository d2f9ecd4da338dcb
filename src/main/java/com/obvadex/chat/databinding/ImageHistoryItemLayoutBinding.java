/*
 * Abstract binding type for image_history_item_layout. It exposes three views (cbAgree,
 * imageLayout, imageView) and two bindable variables: an ImageUrlBean and a nullable Boolean
 * isShowSelectedClick. The getters read the protected-by-name m-fields, while the setters are
 * abstract and left to an implementation that must store into those fields. Every inflate and bind
 * factory ends in a component-taking overload that passes R.layout.image_history_item_layout to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.ImageUrlBean;

public abstract class ImageHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @Bindable
  public ImageUrlBean mBean;

  /**
   * A boxed Boolean, so it can be null; getIsShowSelectedClick returns null until it is set.
   */
  @Bindable
  public Boolean mIsShowSelectedClick;

  /**
   * The three views are assigned in parameter order, so a subclass must pass them as cbAgree,
   * imageLayout, imageView.
   */
  public ImageHistoryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbAgree, FrameLayout imageLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
  }

  /**
   * Abstract: an implementation decides how a new bean is stored and rebound.
   */
  public abstract void setBean(@Nullable ImageUrlBean bean);

  @Nullable
  public ImageUrlBean getBean() {
    return mBean;
  }

  public abstract void setIsShowSelectedClick(@Nullable Boolean isShowSelectedClick);

  @Nullable
  public Boolean getIsShowSelectedClick() {
    return mIsShowSelectedClick;
  }

  @NonNull
  public static ImageHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImageHistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.image_history_item_layout into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ImageHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.image_history_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<ImageHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.image_history_item_layout, null, false, component);
  }

  @Deprecated
  public static ImageHistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from image_history_item_layout.
    return (ImageHistoryItemLayoutBinding)bind(component, view, R.layout.image_history_item_layout);
  }
}
