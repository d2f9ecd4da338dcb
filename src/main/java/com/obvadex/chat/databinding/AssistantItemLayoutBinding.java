/*
 * Declares the views of the assistant_item_layout card and the CategoryBean variable that fills
 * them. Callers get an instance through inflate or bind, then call setBean. The concrete subclass
 * implements setBean to store the bean in mBean, observe it and request a rebind, so the views
 * show the bean's fields after the next binding pass. getBean only reads back what setBean last
 * stored.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.CategoryBean;
import com.obvadex.chat.view.AutoWrapLayout;

public abstract class AssistantItemLayoutBinding extends ViewDataBinding {
  /**
   * Holds the bean last passed to setBean; it is null until then.
   */
  @Bindable public CategoryBean mBean;

  @NonNull public final AutoWrapLayout autoLayout;

  @NonNull public final TextView contentTv;

  @NonNull public final ImageView ivBg;

  @NonNull public final ImageView ivEdit;

  @NonNull public final ConstraintLayout layoutQue;

  @NonNull public final TextView submitBut;

  @NonNull public final TextView tvTitle;

  /**
   * The view arguments come already cast from the subclass's mapped array. _localFieldCount tells
   * the base class how many observable slots to reserve.
   */
  public AssistantItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoWrapLayout autoLayout, TextView contentTv, ImageView ivBg, ImageView ivEdit,
      ConstraintLayout layoutQue, TextView submitBut, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLayout = autoLayout;
    this.contentTv = contentTv;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.layoutQue = layoutQue;
    this.submitBut = submitBut;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AssistantItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses DataBindingUtil's default component, like the three-argument overload below.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssistantItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Both deprecated overloads take a component chosen by the caller. The other overloads pass
      // the default one.
      return ViewDataBinding.<AssistantItemLayoutBinding>inflateInternal(inflater, R.layout.assistant_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AssistantItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<AssistantItemLayoutBinding>inflateInternal(inflater, R.layout.assistant_item_layout, null, false, component);
  }

  public static AssistantItemLayoutBinding bind(@NonNull View view) {
      // Expects a view already inflated from assistant_item_layout.
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssistantItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
      return (AssistantItemLayoutBinding)bind(component, view, R.layout.assistant_item_layout);
  }

  /**
   * Passing null is allowed; the subclass then binds its default values, with empty texts and the
   * edit icon hidden.
   */
  public abstract void setBean(@Nullable CategoryBean Bean);

  @Nullable
  public CategoryBean getBean() {
    return mBean;
  }
}
