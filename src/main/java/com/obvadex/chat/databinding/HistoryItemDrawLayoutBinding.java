/*
 * Gives typed access to the views of history_item_draw_layout and holds its two layout variables:
 * a HistoryBean and a nullable Boolean that drives the selection control. The view fields are
 * fixed in the constructor, while mBean and mIsShowSelectedClick change through the abstract
 * setters. A subclass implements those setters to store the value and schedule a rebind.
 * keyTvInclude is the binding of an included layout rather than a view. All inflate overloads end
 * in inflateInternal with the history_item_draw_layout id, and the bind overloads wrap an already
 * inflated view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.HistoryBean;

public abstract class HistoryItemDrawLayoutBinding extends ViewDataBinding {
  /**
   * Null until setBean is called; getBean returns exactly what was last stored, including null.
   */
  @Bindable public HistoryBean mBean;

  /**
   * Boxed so it can be null; the implementation unboxes null as false, which hides the selection
   * control.
   */
  @Bindable public Boolean mIsShowSelectedClick;

  @NonNull public final ImageView cbAgree;

  @NonNull public final ConstraintLayout contentItemLayout;

  @NonNull public final TextView editTextTv;

  @NonNull public final RecyclerView imageRecycler;

  /**
   * Binding of the included text_hint_layout, not a plain view; the question text reaches it
   * through its own setter.
   */
  @NonNull public final TextHintLayoutBinding keyTvInclude;

  @NonNull public final TextView timeTv;

  /**
   * Only stores the views found in the inflated hierarchy; _localFieldCount goes to the base
   * class, which sizes its observer slots from it.
   */
  public HistoryItemDrawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbAgree, ConstraintLayout contentItemLayout, TextView editTextTv,
      RecyclerView imageRecycler, TextHintLayoutBinding keyTvInclude, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.contentItemLayout = contentItemLayout;
    this.editTextTv = editTextTv;
    this.imageRecycler = imageRecycler;
    this.keyTvInclude = keyTvInclude;
    this.timeTv = timeTv;
  }

  @Nullable
  public HistoryBean getBean() {
    return mBean;
  }

  /**
   * Abstract so the implementation can pair storing the bean with marking it dirty and requesting
   * a rebind; assigning mBean directly skips that.
   */
  public abstract void setBean(@Nullable HistoryBean bean);

  @Nullable
  public Boolean getIsShowSelectedClick() {
    return mIsShowSelectedClick;
  }

  public abstract void setIsShowSelectedClick(@Nullable Boolean isShowSelectedClick);

  @NonNull
  public static HistoryItemDrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryItemDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryItemDrawLayoutBinding>inflateInternal(inflater, R.layout.history_item_draw_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryItemDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the row root comes back detached without parent layout
    // params.
    return ViewDataBinding.<HistoryItemDrawLayoutBinding>inflateInternal(inflater, R.layout.history_item_draw_layout, null, false, component);
  }

  public static HistoryItemDrawLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemDrawLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a history_item_draw_layout.
    return (HistoryItemDrawLayoutBinding)bind(component, view, R.layout.history_item_draw_layout);
  }
}
