/*
 * Gives typed access to the delete-user dialog layout: a close image, a main text view, and two
 * text buttons. Static inflate overloads build the view tree from R.layout.dialog_del_user, while
 * bind overloads wrap a tree that was already inflated. Calls without an explicit component pick
 * up DataBindingUtil's default component, then fall through to the deprecated overloads that hold
 * the layout id.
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

public abstract class DialogDelUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvMainPeople;

  /**
   * Keeps the four views found by a subclass. The local field count passes to the base class,
   * which sizes its observer tracking from it.
   */
  public DialogDelUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvBtn, TextView tvBtnNo, TextView tvMainPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvMainPeople = tvMainPeople;
  }

  @NonNull
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag go through unchanged. A true attachToRoot with a null root would
    // leave LayoutInflater nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDelUserBinding>inflateInternal(inflater, R.layout.dialog_del_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation returns a detached root whose XML layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<DialogDelUserBinding>inflateInternal(inflater, R.layout.dialog_del_user, null, false, component);
  }

  public static DialogDelUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDelUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base class. The view must therefore come from the
    // delete-user layout.
    return (DialogDelUserBinding)bind(component, view, R.layout.dialog_del_user);
  }
}
