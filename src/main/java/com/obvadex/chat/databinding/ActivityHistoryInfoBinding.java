/*
 * Declares the typed view holder for activity_history_info. It holds a scroll view, a button, two
 * text views, a title bar and the binding of an included layout, plus one nullable HistoryBean
 * variable. The setter is abstract, so an implementing class decides how the bean reaches the
 * views, and getBean returns the last value stored, which is null until set. Instances come from
 * inflate or bind, which all end in ViewDataBinding helpers given R.layout.activity_history_info.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;
import com.obvadex.chat.bean.HistoryBean;

public abstract class ActivityHistoryInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Button submitBut;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView titleContent;

  /**
   * Unlike the other fields, this holds the binding of an included layout rather than a view, so
   * that layout's views and variables are reached through it.
   */
  @NonNull
  public final TextHintLayoutBinding titleInclude;

  /**
   * Last bean handed to setBean. It is null until a value is stored.
   */
  @Bindable
  public HistoryBean mBean;

  /**
   * The caller supplies the views and the already-created included binding. _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  public ActivityHistoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, NestedScrollView scrollview, Button submitBut, TextView timeTv,
      BaseTitleBar titleBar, TextView titleContent, TextHintLayoutBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scrollview = scrollview;
    this.submitBut = submitBut;
    this.timeTv = timeTv;
    this.titleBar = titleBar;
    this.titleContent = titleContent;
    this.titleInclude = titleInclude;
  }

  /**
   * Abstract so the implementing class can both store the bean and schedule the views that depend
   * on it.
   */
  public abstract void setBean(@Nullable HistoryBean bean);

  @Nullable
  public HistoryBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root view.
   */
  @NonNull
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_history_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_history_info, null, false, component);
  }

  /**
   * Expects view to be the root of a tree inflated from activity_history_info, since the lookup
   * uses that layout id.
   */
  public static ActivityHistoryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryInfoBinding)bind(component, view, R.layout.activity_history_info);
  }
}
