/*
 * Keeps five views as final fields set once by the constructor and offers static factories. The
 * inflate overloads inflate R.layout.activity_custom_role through ViewDataBinding.inflateInternal,
 * and bind wraps a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

/**
 * Binding for activity_custom_role: the user's roles, the search entry and the create button.
 */
public abstract class ActivityCustomRoleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assistantRv;

  @NonNull
  public final TextView createRoleBtn;

  @NonNull
  public final TextView mineTitle;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Subclasses pass the views in this order; _localFieldCount is the number of observed local
   * fields, which is 0 in ActivityCustomRoleBindingImpl.
   */
  protected ActivityCustomRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView assistantRv,
      TextView createRoleBtn,
      TextView mineTitle,
      LinearLayout searchView,
      BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantRv = assistantRv;
    this.createRoleBtn = createRoleBtn;
    this.mineTitle = mineTitle;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the result is not added to
    // it.
    return ViewDataBinding.<ActivityCustomRoleBinding>inflateInternal(inflater, R.layout.activity_custom_role, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root gets no layout params from a container and is not attached
    // to anything.
    return ViewDataBinding.<ActivityCustomRoleBinding>inflateInternal(inflater, R.layout.activity_custom_role, null, false, component);
  }

  public static ActivityCustomRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_custom_role.
    return (ActivityCustomRoleBinding)bind(component, view, R.layout.activity_custom_role);
  }
}
