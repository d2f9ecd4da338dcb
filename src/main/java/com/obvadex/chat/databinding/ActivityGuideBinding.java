/*
 * Keeps eight views of R.layout.activity_guide as final fields, assigned once in the constructor,
 * and offers static inflate and bind factories that go through ViewDataBinding with that layout
 * id. The factories without a component pass DataBindingUtil's default one, while the deprecated
 * ones take it explicitly.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

/**
 * Binding for activity_guide: the three guide pages, their icons and the next button.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout guideBg;

  @NonNull
  public final LinearLayout guideBg1;

  @NonNull
  public final LinearLayout guideBg2;

  @NonNull
  public final LinearLayout guideBg3;

  @NonNull
  public final TextView guideBtn;

  @NonNull
  public final ImageView guideIcon1;

  @NonNull
  public final ImageView guideIcon2;

  @NonNull
  public final ImageView guideIcon3;

  /**
   * The subclass supplies the views in its slot order, and each must be non-null; _localFieldCount
   * counts observed local fields.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout guideBg,
      LinearLayout guideBg1,
      LinearLayout guideBg2,
      LinearLayout guideBg3,
      TextView guideBtn,
      ImageView guideIcon1,
      ImageView guideIcon2,
      ImageView guideIcon3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBg = guideBg;
    this.guideBg1 = guideBg1;
    this.guideBg2 = guideBg2;
    this.guideBg3 = guideBg3;
    this.guideBtn = guideBtn;
    this.guideIcon1 = guideIcon1;
    this.guideIcon2 = guideIcon2;
    this.guideIcon3 = guideIcon3;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  /**
   * For a view already inflated from activity_guide; the cast in the overload below fails for a
   * view from any other layout.
   */
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
