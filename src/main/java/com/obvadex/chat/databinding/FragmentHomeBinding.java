/*
 * Gives typed access to the views of fragment_home and carries the HomeViewModel that the layout
 * binds against. The views, including two nested bindings for included layouts, are fixed in the
 * constructor. The view model is held in mVm and is changed only through the subclass's setVm,
 * which schedules a rebind. Instances come from the inflate overloads, which inflate
 * fragment_home, or from bind on a view already inflated from that layout. The short overloads
 * fill in the library's default binding component.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.chat.R;
import com.obvadex.chat.viewmodel.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRecycleView;

  @NonNull
  public final FrameLayout flSendEdit;

  @NonNull
  public final FrameLayout flSubscribe;

  /**
   * Nested binding wrapping the included bubble layout; the send-edit field below is a nested
   * binding as well.
   */
  @NonNull
  public final IncludeBubbleResetCatBinding inBubble;

  @NonNull
  public final IncludeSendMsgEditBinding inSendEdit;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivServiceImg;

  @NonNull
  public final ImageView ivSet;

  /**
   * Typed as a plain View rather than an ImageView, so only View methods are available on it.
   */
  @NonNull
  public final View ivSubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setVm and read by getVm and by the click handlers; it stays null until a model is
   * set.
   */
  @Bindable
  public HomeViewModel mVm;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRecycleView, FrameLayout flSendEdit, FrameLayout flSubscribe,
      IncludeBubbleResetCatBinding inBubble, IncludeSendMsgEditBinding inSendEdit, ImageView ivReset,
      ImageView ivServiceImg, ImageView ivSet, View ivSubscribe, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecycleView = flRecycleView;
    this.flSendEdit = flSendEdit;
    this.flSubscribe = flSubscribe;
    this.inBubble = inBubble;
    this.inSendEdit = inSendEdit;
    this.ivReset = ivReset;
    this.ivServiceImg = ivServiceImg;
    this.ivSet = ivSet;
    this.ivSubscribe = ivSubscribe;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model in mVm and requests a rebind; it accepts null, and then
   * the clicks that need a model do nothing.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must come from fragment_home, because the lookup is keyed by that layout id.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
