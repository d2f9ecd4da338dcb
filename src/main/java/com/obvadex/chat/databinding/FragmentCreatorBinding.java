/*
 * Gives typed access to the views of the fragment_creator layout, where the image list is the only
 * view exposed. A caller gets an instance in one of two ways: inflate the layout with an inflate
 * overload, or attach to a view that is already inflated by calling bind. The short overloads fill
 * in the library's default binding component and pass on to the deprecated overloads. Those
 * deprecated overloads do the work through ViewDataBinding.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.chat.R;

public abstract class FragmentCreatorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so the reference stays valid for the
   * binding's whole life.
   */
  @NonNull
  public final RecyclerView recyclerViewImg;

  public FragmentCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewImg = recyclerViewImg;
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCreatorBinding>inflateInternal(inflater, R.layout.fragment_creator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatorBinding>inflateInternal(inflater, R.layout.fragment_creator, null, false, component);
  }

  public static FragmentCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_creator, because the lookup is keyed by that layout id.
    return (FragmentCreatorBinding)bind(component, view, R.layout.fragment_creator);
  }
}
