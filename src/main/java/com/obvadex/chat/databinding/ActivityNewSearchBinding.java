/*
 * Holds final references to the views of the activity_new_search layout: a title bar, an EditText
 * with two ImageViews, four RecyclerViews, each grouped with a TextView title and two
 * RelativeLayouts, plus further TextViews and a LinearLayout. The constructor only stores each
 * reference, and no bindable variable is declared. The static inflate and bind methods pass
 * activity_new_search and, in their short forms, the default binding component to ViewDataBinding.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

public abstract class ActivityNewSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout assistantOne;

  @NonNull
  public final RecyclerView assistantRv;

  @NonNull
  public final TextView assistantTitle;

  @NonNull
  public final RelativeLayout assistantView;

  @NonNull
  public final RelativeLayout creatorOne;

  @NonNull
  public final RecyclerView creatorRv;

  @NonNull
  public final TextView creatorTitle;

  @NonNull
  public final RelativeLayout creatorView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout historyOne;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RelativeLayout historyView;

  @NonNull
  public final ImageView hostoryDeleteBtn;

  @NonNull
  public final RelativeLayout hotOne;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final RelativeLayout hotView;

  @NonNull
  public final ImageView ivCleanSearch;

  @NonNull
  public final TextView mineTitle;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Parameters are in alphabetical order of field name, from assistantOne to titleBar. Callers
   * must pass views in exactly this order: many parameters share a type, so a swapped pair would
   * still compile but fill the wrong fields.
   */
  public ActivityNewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout assistantOne, RecyclerView assistantRv, TextView assistantTitle,
      RelativeLayout assistantView, RelativeLayout creatorOne, RecyclerView creatorRv,
      TextView creatorTitle, RelativeLayout creatorView, TextView emptyView, EditText etSearch,
      RelativeLayout historyOne, RecyclerView historyRv, TextView historyTitle,
      RelativeLayout historyView, ImageView hostoryDeleteBtn, RelativeLayout hotOne,
      RecyclerView hotRv, TextView hotTitle, RelativeLayout hotView, ImageView ivCleanSearch,
      TextView mineTitle, LinearLayout searchView, BaseTitleBar titleBar) {
    // _localFieldCount sizes the observer slots that ViewDataBinding keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantOne = assistantOne;
    this.assistantRv = assistantRv;
    this.assistantTitle = assistantTitle;
    this.assistantView = assistantView;
    this.creatorOne = creatorOne;
    this.creatorRv = creatorRv;
    this.creatorTitle = creatorTitle;
    this.creatorView = creatorView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.historyOne = historyOne;
    this.historyRv = historyRv;
    this.historyTitle = historyTitle;
    this.historyView = historyView;
    this.hostoryDeleteBtn = hostoryDeleteBtn;
    this.hotOne = hotOne;
    this.hotRv = hotRv;
    this.hotTitle = hotTitle;
    this.hotView = hotView;
    this.ivCleanSearch = ivCleanSearch;
    this.mineTitle = mineTitle;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads supply the default binding component and forward to the overloads that
    // take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, null, false, component);
  }

  public static ActivityNewSearchBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_new_search.
    return (ActivityNewSearchBinding)bind(component, view, R.layout.activity_new_search);
  }
}
