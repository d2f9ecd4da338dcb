/*
 * Typed holder for the views of activity_chat plus one bindable String, placeholder. The
 * constructor stores the root container, two frames, the recycler, the reset icon, the title bar
 * and two nested bindings for included layouts; ActivityChatBindingImpl maps the views and
 * implements setPlaceholder. Static factories inflate or bind with R.layout.activity_chat, using
 * DataBindingUtil's default component when none is given.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flRecycleView;

  @NonNull
  public final FrameLayout flSendEdit;

  /**
   * inDelLayout and inSendEdit are bindings of included layouts, not views; reach their views
   * through them.
   */
  @NonNull
  public final ItemDelChatRecordBinding inDelLayout;

  @NonNull
  public final IncludeSendMsgEditBinding inSendEdit;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Holds the value last passed to setPlaceholder in ActivityChatBindingImpl, and executeBindings
   * reads it to build the editor hint; assigning the field directly sets no dirty flag and
   * schedules no rebind.
   */
  @Bindable
  public String mPlaceholder;

  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout flRecycleView, FrameLayout flSendEdit,
      ItemDelChatRecordBinding inDelLayout, IncludeSendMsgEditBinding inSendEdit, ImageView ivReset,
      RecyclerView recyclerView, BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flRecycleView = flRecycleView;
    this.flSendEdit = flSendEdit;
    this.inDelLayout = inDelLayout;
    this.inSendEdit = inSendEdit;
    this.ivReset = ivReset;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * The implementation also sets the placeholder dirty bit and schedules a rebind.
   */
  public abstract void setPlaceholder(@Nullable String placeholder);

  @Nullable
  public String getPlaceholder() {
    return mPlaceholder;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives an unattached tree with no parent-derived layout
    // params.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_chat.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
