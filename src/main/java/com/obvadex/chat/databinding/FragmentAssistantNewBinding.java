/*
 * Declares the fields, the vm variable and the factories for the new assistant fragment layout,
 * which has an app bar, two titles, a tab strip and a ViewPager. The vm field is marked bindable
 * and is set through the abstract setVm, so the concrete subclass decides how a new view model is
 * stored and when views rebind. The inflate overloads without a component use the default one, and
 * every path resolves R.layout.fragment_assistant_new.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.chat.R;
import com.obvadex.chat.viewmodel.AssistantViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAssistantNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView mineTitle;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Holds the last view model passed to setVm; it stays null until one is set, and getVm returns
   * it as is.
   */
  @Bindable
  public AssistantViewModel mVm;

  /**
   * Takes the five view fields in a fixed order; the subclass passes them from its bindings array.
   */
  public FragmentAssistantNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView mineTitle, TextView searchTitle, TabLayout tabLayout,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.mineTitle = mineTitle;
    this.searchTitle = searchTitle;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setVm(@Nullable AssistantViewModel vm);

  @Nullable
  public AssistantViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAssistantNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssistantNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssistantNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate semantics.
    return ViewDataBinding.<FragmentAssistantNewBinding>inflateInternal(inflater, R.layout.fragment_assistant_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAssistantNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssistantNewBinding>inflateInternal(inflater, R.layout.fragment_assistant_new, null, false, component);
  }

  public static FragmentAssistantNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssistantNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_assistant_new.
    return (FragmentAssistantNewBinding)bind(component, view, R.layout.fragment_assistant_new);
  }
}
