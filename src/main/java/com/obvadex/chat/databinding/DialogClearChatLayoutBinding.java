/*
 * Gives typed access to the clear-chat dialog layout. It exposes five views: a close ImageView and
 * four TextViews for loading, a confirm button, a decline button and a main message. There is no
 * bindable variable, so nothing in this binding writes data into those views. The inflate and bind
 * overloads only choose the binding component and, for the one-argument inflate, no parent and no
 * attaching, then inflate or bind this layout resource through ViewDataBinding.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class DialogClearChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvMainPeople;

  /**
   * The constructor takes the views in alphabetical order of their field names, not in layout
   * order. A subclass must pass each view into the matching parameter.
   */
  public DialogClearChatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView loadingView, TextView tvBtn,
      TextView tvBtnNo, TextView tvMainPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvMainPeople = tvMainPeople;
  }

  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters, and the dialog content is
    // returned detached.
    return ViewDataBinding.<DialogClearChatLayoutBinding>inflateInternal(inflater, R.layout.dialog_clear_chat_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogClearChatLayoutBinding>inflateInternal(inflater, R.layout.dialog_clear_chat_layout, null, false, component);
  }

  public static DialogClearChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClearChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from the clear-chat dialog layout.
    return (DialogClearChatLayoutBinding)bind(component, view, R.layout.dialog_clear_chat_layout);
  }
}
