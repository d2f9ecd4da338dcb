/*
 * Declares typed references to the views of the activity_wx_bind layout and the static ways to get
 * them: inflating the layout fresh, or binding to a view that already holds it. Each inflate
 * overload ends in inflateInternal with the same layout id. Each bind overload ends in the base
 * class bind and casts its result. The concrete subclass supplies the view instances through the
 * constructor. The layout has no data variables, so the class exposes only views.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class ActivityWxBindBinding extends ViewDataBinding {

  @NonNull public final TextView appNameView;

  @NonNull public final ImageView backImg;

  @NonNull public final CheckBox cbAgree;

  @NonNull public final View checkView;

  @NonNull public final View checkView1;

  @NonNull public final ImageView imageLogo;

  @NonNull public final LinearLayout llCheckBox;

  @NonNull public final RelativeLayout loginLayout;

  @NonNull public final TextView submitBut;

  @NonNull public final TextView titleTv;

  @NonNull public final TextView tvAgreeDeal;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * arrive already cast from the subclass's mapped binding array.
   */
  public ActivityWxBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameView, ImageView backImg, CheckBox cbAgree, View checkView, View checkView1,
      ImageView imageLogo, LinearLayout llCheckBox, RelativeLayout loginLayout,
      TextView submitBut, TextView titleTv, TextView tvAgreeDeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameView = appNameView;
    this.backImg = backImg;
    this.cbAgree = cbAgree;
    this.checkView = checkView;
    this.checkView1 = checkView1;
    this.imageLogo = imageLogo;
    this.llCheckBox = llCheckBox;
    this.loginLayout = loginLayout;
    this.submitBut = submitBut;
    this.titleTv = titleTv;
    this.tvAgreeDeal = tvAgreeDeal;
  }

  @NonNull
  public static ActivityWxBindBinding inflate(@NonNull LayoutInflater inflater) {
      // With no component given, the default DataBindingComponent from DataBindingUtil supplies
      // any binding adapter instances.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When attachToRoot is false, root still supplies layout parameters to the inflated view,
      // but the view is not added to it.
      return ViewDataBinding.<ActivityWxBindBinding>inflateInternal(inflater, R.layout.activity_wx_bind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWxBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // No parent is passed, so the inflated root gets no layout parameters from a container until
      // the caller adds it to one.
      return ViewDataBinding.<ActivityWxBindBinding>inflateInternal(inflater, R.layout.activity_wx_bind, null, false, component);
  }

  public static ActivityWxBindBinding bind(@NonNull View view) {
      // Expects a view inflated from activity_wx_bind, and uses the default component as in
      // inflate.
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxBindBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id tells the base class which binding class to build for the view. The cast
      // then narrows the result to this type.
      return (ActivityWxBindBinding)bind(component, view, R.layout.activity_wx_bind);
  }
}
