/*
 * Declares the typed view holder for activity_history_draw. It has the same two Boolean variables
 * and select-all controls as the activity_history holder, plus a titleHint text view. Views are
 * fixed at construction, and the two setters are abstract so an implementing class can turn a new
 * value into view updates. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.activity_history_draw, and the getters return whatever was last stored, possibly null.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

public abstract class ActivityHistoryDrawBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView imageGridView;

  @NonNull
  public final LinearLayout submitBottomLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * No variable of this holder writes to titleHint, so any text it shows comes from the layout or
   * from code that uses the field directly.
   */
  @NonNull
  public final TextView titleHint;

  @NonNull
  public final TextView tvBtnAll;

  @NonNull
  public final TextView tvBtnDel;

  /**
   * Stays null until setSelectedAll or setVariable stores a value.
   */
  @Bindable
  public Boolean mSelectedAll;

  @Bindable
  public Boolean mIsShowSelectedClick;

  /**
   * The caller must supply all seven views in this order. _localFieldCount goes to ViewDataBinding
   * for sizing its field-observer tracking.
   */
  public ActivityHistoryDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView imageGridView, LinearLayout submitBottomLayout,
      BaseTitleBar titleBar, TextView titleHint, TextView tvBtnAll, TextView tvBtnDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageGridView = imageGridView;
    this.submitBottomLayout = submitBottomLayout;
    this.titleBar = titleBar;
    this.titleHint = titleHint;
    this.tvBtnAll = tvBtnAll;
    this.tvBtnDel = tvBtnDel;
  }

  /**
   * Abstract so the implementing class can mark the label as stale and request a rebind along with
   * storing the value.
   */
  public abstract void setSelectedAll(@Nullable Boolean selectedAll);

  @Nullable
  public Boolean getSelectedAll() {
    return mSelectedAll;
  }

  public abstract void setIsShowSelectedClick(@Nullable Boolean isShowSelectedClick);

  @Nullable
  public Boolean getIsShowSelectedClick() {
    return mIsShowSelectedClick;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the inflated view is left
   * detached.
   */
  @NonNull
  public static ActivityHistoryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view takes no layout parameters from a container.
   */
  @NonNull
  public static ActivityHistoryDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryDrawBinding>inflateInternal(inflater, R.layout.activity_history_draw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryDrawBinding>inflateInternal(inflater, R.layout.activity_history_draw, null, false, component);
  }

  /**
   * Expects view to be the root of a tree inflated from activity_history_draw, since the lookup
   * uses that layout id.
   */
  public static ActivityHistoryDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryDrawBinding)bind(component, view, R.layout.activity_history_draw);
  }
}
