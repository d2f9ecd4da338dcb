/*
 * Gives typed access to eight views of the left-hand chat message layout and holds the
 * ChatContentBean they show. The eight views are a CheckBox, a RelativeLayout, two FrameLayouts,
 * three ImageViews and a TextView. The static inflate overloads build the views from the layout
 * through ViewDataBinding, and bind wraps a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil's default. setBean is abstract, so the concrete
 * subclass decides how a new bean reaches the views.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.ChatContentBean;

public abstract class ChatItemChatContentLeftBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLeft;

  @NonNull
  public final RelativeLayout flChatContent;

  @NonNull
  public final FrameLayout flLeftCopy;

  @NonNull
  public final FrameLayout flLeftPlayVoice;

  @NonNull
  public final ImageView ivFlowIndicator;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivLeftPlayVoice;

  @NonNull
  public final TextView tvChatContentLeft;

  /**
   * The bean last given to setBean. It is null until one is set and is returned unchanged by
   * getBean.
   */
  @Bindable
  public ChatContentBean mBean;

  /**
   * Each view field is final and set once here from the views the subclass located, so the fields
   * stay fixed for the binding's life.
   */
  public ChatItemChatContentLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLeft, RelativeLayout flChatContent, FrameLayout flLeftCopy,
      FrameLayout flLeftPlayVoice, ImageView ivFlowIndicator, ImageView ivIndicator,
      ImageView ivLeftPlayVoice, TextView tvChatContentLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLeft = cbLeft;
    this.flChatContent = flChatContent;
    this.flLeftCopy = flLeftCopy;
    this.flLeftPlayVoice = flLeftPlayVoice;
    this.ivFlowIndicator = ivFlowIndicator;
    this.ivIndicator = ivIndicator;
    this.ivLeftPlayVoice = ivLeftPlayVoice;
    this.tvChatContentLeft = tvChatContentLeft;
  }

  /**
   * Implementations store the bean and request a rebind, so the views update on the next binding
   * pass.
   */
  public abstract void setBean(@Nullable ChatContentBean bean);

  @Nullable
  public ChatContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemChatContentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemChatContentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new view
   * is added to it. root may be null.
   */
  @Deprecated
  @NonNull
  public static ChatItemChatContentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemChatContentLeftBinding>inflateInternal(inflater, R.layout.chat_item_chat_content_left, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatItemChatContentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemChatContentLeftBinding>inflateInternal(inflater, R.layout.chat_item_chat_content_left, null, false, component);
  }

  @NonNull
  public static ChatItemChatContentLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a chat_item_chat_content_left inflation, and the result is cast
   * to this type.
   */
  @Deprecated
  @NonNull
  public static ChatItemChatContentLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemChatContentLeftBinding)bind(component, view, R.layout.chat_item_chat_content_left);
  }
}
