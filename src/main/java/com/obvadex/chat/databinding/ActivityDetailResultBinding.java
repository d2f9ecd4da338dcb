/*
 * Keeps nine views as final fields plus the answer value, and offers static inflate and bind
 * factories for R.layout.activity_detail_result through ViewDataBinding. setAnswer is abstract so
 * the subclass can mark the value dirty and schedule a rebind; getAnswer only reads the field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

/**
 * Binding for activity_detail_result. The answer variable is the generated text shown in result_tv.
 */
public abstract class ActivityDetailResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlowIndicator;

  @NonNull
  public final TextView repeatBtn;

  @NonNull
  public final TextView resultDes;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView wordsTv;

  @Bindable
  protected String mAnswer;

  /**
   * The views arrive in the order of the subclass's slot table, with ivFlowIndicator first.
   */
  protected ActivityDetailResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlowIndicator,
      TextView repeatBtn,
      TextView resultDes,
      LinearLayout resultLayout,
      TextView resultTitle,
      TextView resultTv,
      BaseTitleBar titleBar,
      TextView tvCopy,
      TextView wordsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlowIndicator = ivFlowIndicator;
    this.repeatBtn = repeatBtn;
    this.resultDes = resultDes;
    this.resultLayout = resultLayout;
    this.resultTitle = resultTitle;
    this.resultTv = resultTv;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.wordsTv = wordsTv;
  }

  /**
   * The subclass's version stores the value, marks it dirty and requests a rebind; the text
   * reaches result_tv when the bindings next execute.
   */
  public abstract void setAnswer(@Nullable String answer);

  @Nullable
  public String getAnswer() {
    return mAnswer;
  }

  @NonNull
  public static ActivityDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one and otherwise match the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailResultBinding>inflateInternal(inflater, R.layout.activity_detail_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent view is given, so the result is not attached to anything.
    return ViewDataBinding.<ActivityDetailResultBinding>inflateInternal(inflater, R.layout.activity_detail_result, null, false, component);
  }

  /**
   * For a view already inflated from activity_detail_result; a view from any other layout fails
   * the cast in the overload below.
   */
  public static ActivityDetailResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailResultBinding)bind(component, view, R.layout.activity_detail_result);
  }
}
