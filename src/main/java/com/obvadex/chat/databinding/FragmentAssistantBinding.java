/*
 * Declares the fields and factories for the assistant fragment layout: a RecyclerView inside a
 * SwipeRefreshLayout root, with no bound variables. The inflate overloads without a component pass
 * the default one on, and every inflate path and bind resolve against R.layout.fragment_assistant.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvadex.chat.R;

public abstract class FragmentAssistantBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Both views are kept as final fields so callers reach them without lookups.
   */
  public FragmentAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewImg, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewImg = recyclerViewImg;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the returned binding still
    // refers to the layout's own root.
    return ViewDataBinding.<FragmentAssistantBinding>inflateInternal(inflater, R.layout.fragment_assistant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentAssistantBinding>inflateInternal(inflater, R.layout.fragment_assistant, null, false, component);
  }

  public static FragmentAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding made for the view's layout, cast to this type.
    return (FragmentAssistantBinding)bind(component, view, R.layout.fragment_assistant);
  }
}
