/*
 * Declares the abstract data binding for include_send_msg_edit. It exposes a ConstraintLayout
 * container, an EditText, a FrameLayout, an ImageView and a TextView, plus a bindable hint string.
 * The subclass implements setHintText to push the hint into the EditText. Every static inflate and
 * bind overload reduces to ViewDataBinding.inflateInternal or bind with this layout's id, falling
 * back to the default binding component.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class IncludeSendMsgEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSendLayout;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final FrameLayout flSend;

  @NonNull
  public final ImageView ivInputControl;

  @NonNull
  public final TextView tvVoice;

  @Bindable
  public String mHintText;

  public IncludeSendMsgEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSendLayout, EditText etMsg, FrameLayout flSend, ImageView ivInputControl,
      TextView tvVoice) {
    // The views arrive already resolved from the layout; the constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSendLayout = clSendLayout;
    this.etMsg = etMsg;
    this.flSend = flSend;
    this.ivInputControl = ivInputControl;
    this.tvVoice = tvVoice;
  }

  public abstract void setHintText(@Nullable String hintText);

  @Nullable
  public String getHintText() {
    return mHintText;
  }

  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSendMsgEditBinding>inflateInternal(inflater, R.layout.include_send_msg_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is returned detached, for the caller to add.
    return ViewDataBinding.<IncludeSendMsgEditBinding>inflateInternal(inflater, R.layout.include_send_msg_edit, null, false, component);
  }

  public static IncludeSendMsgEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSendMsgEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an include_send_msg_edit inflation.
    return (IncludeSendMsgEditBinding)bind(component, view, R.layout.include_send_msg_edit);
  }
}
