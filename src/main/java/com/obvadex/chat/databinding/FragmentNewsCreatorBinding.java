/*
 * Gives typed access to the views of the fragment_news_creator layout: a background image, two
 * title texts, a tab strip and a view pager. Every static inflate overload ends in inflateInternal
 * with that layout id, and the bind overloads wrap a view that is already inflated. Both return an
 * instance whose final view fields were set once in the constructor. The overloads that take no
 * component argument pass DataBindingUtil's default component.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.chat.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNewsCreatorBinding extends ViewDataBinding {
  @NonNull public final ImageView imgBg;

  @NonNull public final TextView mineTitle;

  @NonNull public final TextView searchTitle;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final ViewPager vp;

  /**
   * Only stores the views already found in the inflated hierarchy; _localFieldCount goes to the
   * base class, which sizes its observer slots from it.
   */
  public FragmentNewsCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, TextView mineTitle, TextView searchTitle, TabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.mineTitle = mineTitle;
    this.searchTitle = searchTitle;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static FragmentNewsCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the root take layout params from it even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsCreatorBinding>inflateInternal(inflater, R.layout.fragment_news_creator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewsCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<FragmentNewsCreatorBinding>inflateInternal(inflater, R.layout.fragment_news_creator, null, false, component);
  }

  public static FragmentNewsCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_news_creator layout.
    return (FragmentNewsCreatorBinding)bind(component, view, R.layout.fragment_news_creator);
  }
}
