/*
 * Holds typed references to the views of the activity_create_role layout: a title bar, two edit
 * fields, the role and assistant titles, and the copy and chat controls. It also offers static
 * ways to create an instance. Each inflate overload ends in inflateInternal with that layout,
 * using the default binding component when none is given. bind wraps a view that is already
 * inflated.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

public abstract class ActivityCreateRoleBinding extends ViewDataBinding {

  @NonNull
  public final TextView assistantTitle;

  @NonNull
  public final TextView chatBtn;

  @NonNull
  public final TextView crateTime;

  @NonNull
  public final EditText editDes;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RelativeLayout roleOne;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final RelativeLayout tvCopy;

  /**
   * Stores the given views in final fields; they are not looked up again later.
   */
  public ActivityCreateRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assistantTitle, TextView chatBtn, TextView crateTime, EditText editDes,
      EditText editName, RelativeLayout roleOne, TextView roleTitle, BaseTitleBar titleBar,
      RelativeLayout tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantTitle = assistantTitle;
    this.chatBtn = chatBtn;
    this.crateTime = crateTime;
    this.editDes = editDes;
    this.editName = editName;
    this.roleOne = roleOne;
    this.roleTitle = roleTitle;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCreateRoleBinding)inflateInternal(inflater, R.layout.activity_create_role, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Attaches to root only when attachToRoot is true; a null root leaves the inflated view
    // standalone.
    return (ActivityCreateRoleBinding)inflateInternal(inflater, R.layout.activity_create_role, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects a view inflated from activity_create_role and wraps it instead of inflating a new one.
   */
  public static ActivityCreateRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateRoleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityCreateRoleBinding)bind(bindingComponent, view, R.layout.activity_create_role);
  }
}
