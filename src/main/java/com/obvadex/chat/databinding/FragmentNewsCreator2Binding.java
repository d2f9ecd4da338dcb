/*
 * Gives typed access to the views of fragment_news_creator2: the app bar, two title texts, the tab
 * strip and the pager. It also holds the CreatorViewModel that the layout binds to. The view
 * fields are set once in the constructor. The model lives in mVm and is replaced only through the
 * subclass's setVm, which schedules a rebind. Instances come from the inflate overloads or, for a
 * view already inflated from this layout, from bind; the shorter overloads supply the library's
 * default binding component.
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
import com.obvadex.chat.ui.creator.CreatorViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNewsCreator2Binding extends ViewDataBinding {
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
   * Read by getVm and by the title click handlers when a title is tapped; it stays null until
   * setVm is called.
   */
  @Bindable
  public CreatorViewModel mVm;

  public FragmentNewsCreator2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, TextView mineTitle, TextView searchTitle,
      TabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.mineTitle = mineTitle;
    this.searchTitle = searchTitle;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  /**
   * The implementation stores the model and requests a rebind; it accepts null, and then title
   * taps do nothing.
   */
  public abstract void setVm(@Nullable CreatorViewModel vm);

  @Nullable
  public CreatorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewsCreator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsCreator2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsCreator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentNewsCreator2Binding>inflateInternal(inflater, R.layout.fragment_news_creator2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsCreator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent during inflation, the layout_ attributes on the layout's root element are
    // ignored.
    return ViewDataBinding.<FragmentNewsCreator2Binding>inflateInternal(inflater, R.layout.fragment_news_creator2, null, false, component);
  }

  public static FragmentNewsCreator2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsCreator2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_news_creator2, because the lookup is keyed by that layout
    // id.
    return (FragmentNewsCreator2Binding)bind(component, view, R.layout.fragment_news_creator2);
  }
}
