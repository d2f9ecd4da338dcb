/*
 * Abstract binding type for history_record_item, holding one bindable String title. Every inflate
 * and bind factory ends in a component-taking overload that hands R.layout.history_record_item to
 * ViewDataBinding, which creates the concrete binding for that layout. setTitle is left abstract;
 * an implementation must store into mTitle for getTitle to return it.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class HistoryRecordItemBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass registers.
   */
  public HistoryRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static HistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HistoryRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.history_record_item into root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<HistoryRecordItemBinding>inflateInternal(inflater, R.layout.history_record_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is not added to any
    // parent.
    return ViewDataBinding.<HistoryRecordItemBinding>inflateInternal(inflater, R.layout.history_record_item, null, false, component);
  }

  @Deprecated
  public static HistoryRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from history_record_item.
    return (HistoryRecordItemBinding)bind(component, view, R.layout.history_record_item);
  }
}
