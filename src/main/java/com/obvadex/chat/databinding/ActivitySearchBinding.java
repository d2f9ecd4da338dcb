/*
 * Exposes the search screen's views as typed fields and provides static factories that inflate or
 * bind R.layout.activity_search. The layout declares no variables, so there is no getter or setter
 * here. The overloads without a component forward to the ones that use
 * DataBindingUtil.getDefaultComponent(), and the library's inflateInternal and bind create the
 * concrete binding for that layout id.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

/**
 * Binding for activity_search: the search field and the frame holding the result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Text input for the query; ivCleanSearch and mineTitle sit next to it in the same layout.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Container that the screen fills at runtime; this binding places nothing in it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCleanSearch;

  @NonNull
  public final TextView mineTitle;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The concrete subclass casts each view from its mapped array and passes them in this fixed
   * order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      FrameLayout frameLayout,
      ImageView ivCleanSearch,
      TextView mineTitle,
      BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.frameLayout = frameLayout;
    this.ivCleanSearch = ivCleanSearch;
    this.mineTitle = mineTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component, so binding adapters resolve as they do in the other
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_search, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
