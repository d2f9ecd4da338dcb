/*
 * Gives typed access to the views of history_item_novel_layout and holds the same two layout
 * variables as the draw-history item: a HistoryBean and a nullable Boolean. Its view set differs
 * by carrying a titleContent text instead of an image list. View fields are stored once in the
 * constructor, while the variables change only through the abstract setters, and the getters
 * return the last stored value. Inflate overloads end in inflateInternal with
 * history_item_novel_layout, and bind wraps an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component.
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
import com.obvadex.chat.bean.HistoryBean;

public abstract class HistoryItemNovelLayoutBinding extends ViewDataBinding {
  /**
   * Null until setBean is called; getBean returns exactly what was last stored, including null.
   */
  @Bindable public HistoryBean mBean;

  /**
   * Boxed so that an unset value stays null rather than defaulting to false.
   */
  @Bindable public Boolean mIsShowSelectedClick;

  @NonNull public final ImageView cbAgree;

  @NonNull public final ConstraintLayout contentItemLayout;

  @NonNull public final TextView editTextTv;

  /**
   * Binding of an included layout, not a view; data for it goes through its own setters.
   */
  @NonNull public final TextHintLayoutBinding keyTvInclude;

  @NonNull public final TextView timeTv;

  @NonNull public final TextView titleContent;

  /**
   * Only stores the views found in the inflated hierarchy; _localFieldCount goes to the base
   * class, which sizes its observer slots from it.
   */
  public HistoryItemNovelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbAgree, ConstraintLayout contentItemLayout,
      TextView editTextTv, TextHintLayoutBinding keyTvInclude, TextView timeTv,
      TextView titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.contentItemLayout = contentItemLayout;
    this.editTextTv = editTextTv;
    this.keyTvInclude = keyTvInclude;
    this.timeTv = timeTv;
    this.titleContent = titleContent;
  }

  @Nullable
  public HistoryBean getBean() {
    return mBean;
  }

  /**
   * Abstract so the implementation can store the bean and also schedule a rebind; assigning mBean
   * directly skips whatever the setter schedules.
   */
  public abstract void setBean(@Nullable HistoryBean bean);

  @Nullable
  public Boolean getIsShowSelectedClick() {
    return mIsShowSelectedClick;
  }

  public abstract void setIsShowSelectedClick(@Nullable Boolean isShowSelectedClick);

  @NonNull
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the root take layout params from it even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryItemNovelLayoutBinding>inflateInternal(inflater, R.layout.history_item_novel_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached without parent layout
    // params.
    return ViewDataBinding.<HistoryItemNovelLayoutBinding>inflateInternal(inflater, R.layout.history_item_novel_layout, null, false, component);
  }

  public static HistoryItemNovelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemNovelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of a history_item_novel_layout.
    return (HistoryItemNovelLayoutBinding)bind(component, view, R.layout.history_item_novel_layout);
  }
}
