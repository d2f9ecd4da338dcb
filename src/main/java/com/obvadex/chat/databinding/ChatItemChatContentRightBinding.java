/*
 * Gives typed access to four views of the right-hand chat message layout and holds the
 * ChatContentBean they display. The four views are two FrameLayouts, an ImageView and the message
 * TextView. The static inflate overloads build the views from the layout through ViewDataBinding,
 * and bind wraps a view already inflated from it. Overloads lacking a component use
 * DataBindingUtil's default. The concrete subclass implements setBean to carry bean values into
 * the views.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.ChatContentBean;

public abstract class ChatItemChatContentRightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRightCopy;

  @NonNull
  public final FrameLayout flRightPlayVoice;

  @NonNull
  public final ImageView ivRightPlayVoice;

  @NonNull
  public final TextView tvChatContentRight;

  /**
   * The bean last given to setBean. It is null until then, and getBean returns it unchanged.
   */
  @Bindable
  public ChatContentBean mBean;

  /**
   * Each field is final and assigned once from the views the subclass located, so the fields stay
   * fixed for the binding's life.
   */
  public ChatItemChatContentRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRightCopy, FrameLayout flRightPlayVoice,
      ImageView ivRightPlayVoice, TextView tvChatContentRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRightCopy = flRightCopy;
    this.flRightPlayVoice = flRightPlayVoice;
    this.ivRightPlayVoice = ivRightPlayVoice;
    this.tvChatContentRight = tvChatContentRight;
  }

  public abstract void setBean(@Nullable ChatContentBean bean);

  @Nullable
  public ChatContentBean getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemChatContentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemChatContentRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it. root may be null.
   */
  @Deprecated
  @NonNull
  public static ChatItemChatContentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemChatContentRightBinding>inflateInternal(inflater, R.layout.chat_item_chat_content_right, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatItemChatContentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemChatContentRightBinding>inflateInternal(inflater, R.layout.chat_item_chat_content_right, null, false, component);
  }

  @NonNull
  public static ChatItemChatContentRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a chat_item_chat_content_right inflation, and the result is cast
   * to this type.
   */
  @Deprecated
  @NonNull
  public static ChatItemChatContentRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChatItemChatContentRightBinding)bind(component, view, R.layout.chat_item_chat_content_right);
  }
}
