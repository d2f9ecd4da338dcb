/*
 * Typed handle on the non-member dialog layout: an inner RelativeLayout container, a description
 * text, a main text, a button text view, and a close image. Inflate overloads create the tree from
 * R.layout.dialog_non_member_layout, and bind overloads attach to an existing one. Both routes
 * pass through ViewDataBinding with that layout id, using DataBindingUtil's default component when
 * the caller gives none. The class has no bindable properties, so callers set view content
 * directly.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class DialogNonMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvMainPeople;

  /**
   * Stores the five views a subclass resolved, including contentLayout, a container nested below
   * the root rather than the root itself.
   */
  public DialogNonMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, TextView descTv, ImageView ivClose, TextView tvBtn,
      TextView tvMainPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.descTv = descTv;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvMainPeople = tvMainPeople;
  }

  @NonNull
  public static DialogNonMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNonMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag as given. Attaching needs a non-null root in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNonMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNonMemberLayoutBinding>inflateInternal(inflater, R.layout.dialog_non_member_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNonMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and its XML layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<DialogNonMemberLayoutBinding>inflateInternal(inflater, R.layout.dialog_non_member_layout, null, false, component);
  }

  public static DialogNonMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNonMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the non-member layout.
    return (DialogNonMemberLayoutBinding)bind(component, view, R.layout.dialog_non_member_layout);
  }
}
