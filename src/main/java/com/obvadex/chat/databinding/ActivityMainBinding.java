/*
 * Holds typed references to the main layout's views: a ConstraintLayout container, a FrameLayout
 * holding a RadioGroup of three RadioButtons, a CustomNoTouchViewPager and the binding of an
 * included layout. The constructor fills each final field once. The static inflate and bind
 * methods pass activity_main and, in their short forms, the default binding component to
 * ViewDataBinding.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.view.CustomNoTouchViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flTab;

  /**
   * A nested binding rather than a view; the subclass registers it as a child and forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ItemDelChatRecordBinding inDelLayout;

  @NonNull
  public final RadioButton rbAssistant;

  @NonNull
  public final RadioButton rbCreator;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final CustomNoTouchViewPager viewPage;

  /**
   * _localFieldCount sizes the observer slots in ViewDataBinding; the subclass passes 1, for the
   * included layout.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout flTab, ItemDelChatRecordBinding inDelLayout,
      RadioButton rbAssistant, RadioButton rbCreator, RadioButton rbHome, RadioGroup rgTab,
      CustomNoTouchViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flTab = flTab;
    this.inDelLayout = inDelLayout;
    this.rbAssistant = rbAssistant;
    this.rbCreator = rbCreator;
    this.rbHome = rbHome;
    this.rgTab = rgTab;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads supply the default binding component and forward to the overloads that
    // take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
