/*
 * Declares the binding for a subscription list item: three child views in public final fields and
 * one bindable InformationBean, with an abstract setter and a getter that returns the stored
 * field. The static bind and inflate overloads all reach ViewDataBinding.bind or inflateInternal
 * with R.layout.chat_subscribe_item_layout and cast the binding those return. When no component is
 * given, they use DataBindingUtil's default component.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.InformationBean;

public abstract class ChatSubscribeItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public final TextView titleItem;

  /**
   * getBean returns this field as stored, so it can be null.
   */
  @Bindable
  public InformationBean mBean;

  /**
   * The concrete subclass resolves the views and passes them in; this constructor only stores
   * them.
   */
  public ChatSubscribeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImg, TextView titleDescTv, TextView titleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.titleDescTv = titleDescTv;
    this.titleItem = titleItem;
  }

  /**
   * Left to the concrete binding, which decides how a new bean marks views for rebinding.
   */
  public abstract void setBean(@Nullable InformationBean bean);

  @Nullable
  public InformationBean getBean() {
    return mBean;
  }

  public static ChatSubscribeItemLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component, which can be
    // null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatSubscribeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the concrete binding for this layout id, and the cast narrows it to this type.
    return (ChatSubscribeItemLayoutBinding)bind(component, view, R.layout.chat_subscribe_item_layout);
  }

  @NonNull
  public static ChatSubscribeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatSubscribeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatSubscribeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChatSubscribeItemLayoutBinding)inflateInternal(inflater, R.layout.chat_subscribe_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatSubscribeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // its own container.
    return (ChatSubscribeItemLayoutBinding)inflateInternal(inflater, R.layout.chat_subscribe_item_layout, null, false, component);
  }
}
