/*
 * Typed handle on the sub-back dialog layout, plus three bindable values for it: a time string, a
 * numeric time, and a money string. The seven view fields are fixed at construction. The three
 * values are public fields with getters, while their setters are abstract, so a concrete subclass
 * decides how a new value is stored and pushed to the views. Inflate and bind overloads resolve to
 * R.layout.dialog_sub_back_layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

/**
 * Unlike the dialog bindings that carry only views, this one declares layout state, so callers
 * need a subclass that implements the three setters.
 */
public abstract class DialogSubBackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvMainPeople;

  @NonNull
  public final TextView tvOkBtn;

  @NonNull
  public final TextView tvTimePeople;

  @Bindable
  public String mTime;

  /**
   * Numeric time is a boxed Long, so null is a valid state distinct from 0.
   */
  @Bindable
  public Long mTimeInt;

  /**
   * Money is held as a String, so any formatting is done before setMoney is called.
   */
  @Bindable
  public String mMoney;

  /**
   * Receives seven views already resolved by a subclass. The bindable values are not set here and
   * start as null.
   */
  public DialogSubBackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, TextView descTv, ImageView ivClose, TextView tvCancelBtn,
      TextView tvMainPeople, TextView tvOkBtn, TextView tvTimePeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.descTv = descTv;
    this.ivClose = ivClose;
    this.tvCancelBtn = tvCancelBtn;
    this.tvMainPeople = tvMainPeople;
    this.tvOkBtn = tvOkBtn;
    this.tvTimePeople = tvTimePeople;
  }

  @Nullable
  public String getTime() {
    // Reads the field directly. The value is whatever the subclass's setTime last stored, or null
    // before any call.
    return mTime;
  }

  /**
   * Abstract, so the way a new time reaches the layout is defined only by the implementing
   * subclass.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public Long getTimeInt() {
    // Returns the boxed value; unboxing a null result into a long would throw
    // NullPointerException.
    return mTimeInt;
  }

  /**
   * Implementations receive a nullable Long and must handle null.
   */
  public abstract void setTimeInt(@Nullable Long timeInt);

  @Nullable
  public String getMoney() {
    // Returns the last stored money text, or null if none has been set.
    return mMoney;
  }

  public abstract void setMoney(@Nullable String money);

  @NonNull
  public static DialogSubBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag. When attachToRoot is true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubBackLayoutBinding>inflateInternal(inflater, R.layout.dialog_sub_back_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSubBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation leaves the root detached and its layout parameters unresolved against a
    // container.
    return ViewDataBinding.<DialogSubBackLayoutBinding>inflateInternal(inflater, R.layout.dialog_sub_back_layout, null, false, component);
  }

  public static DialogSubBackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubBackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the sub-back layout. The bindable values on the returned
    // binding start as null.
    return (DialogSubBackLayoutBinding)bind(component, view, R.layout.dialog_sub_back_layout);
  }
}
