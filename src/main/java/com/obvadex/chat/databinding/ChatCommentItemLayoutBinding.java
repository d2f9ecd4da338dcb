/*
 * Gives typed access to the three views of the chat comment item layout and holds the
 * EvaluationsBean they show. Instances are built by inflating that layout or by wrapping a view
 * already inflated from it. The overloads that take no component pass DataBindingUtil's default
 * component to the deprecated ones, which hand the layout resource to ViewDataBinding. Copying the
 * bean's values into the views is left to the subclass's setBean.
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
import com.obvadex.chat.bean.EvaluationsBean;

public abstract class ChatCommentItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public final TextView titleItem;

  /**
   * Holds the bean last given to setBean. It is null until a bean is set, and getBean returns it
   * as is.
   */
  @Bindable
  public EvaluationsBean mBean;

  public ChatCommentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, TextView titleDescTv, TextView titleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.titleDescTv = titleDescTv;
    this.titleItem = titleItem;
  }

  /**
   * Implementations store the bean and request a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setBean(@Nullable EvaluationsBean bean);

  @Nullable
  public EvaluationsBean getBean() {
    return mBean;
  }

  @NonNull
  public static ChatCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it. root may be null.
   */
  @Deprecated
  @NonNull
  public static ChatCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatCommentItemLayoutBinding>inflateInternal(inflater, R.layout.chat_comment_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatCommentItemLayoutBinding>inflateInternal(inflater, R.layout.chat_comment_item_layout, null, false, component);
  }

  @NonNull
  public static ChatCommentItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a chat_comment_item_layout inflation, and the result is cast to
   * this type.
   */
  @Deprecated
  @NonNull
  public static ChatCommentItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatCommentItemLayoutBinding)bind(component, view, R.layout.chat_comment_item_layout);
  }
}
