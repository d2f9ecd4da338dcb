/*
 * Typed holder for the views of activity_chat_subscribe plus five bindable values: a header image
 * path, a time, tips, user name text and a BroadcastsBean. The constructor stores twenty
 * references in final fields: nineteen views and one nested binding, userCommentInclude. Each
 * value has an abstract setter left to the implementing subclass and a getter that only reads the
 * field. Static factories inflate or bind with R.layout.activity_chat_subscribe, using
 * DataBindingUtil's default component when none is given.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.BroadcastsBean;

public abstract class ActivityChatSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView barrageIconImg;

  @NonNull
  public final LinearLayout barrageLayout;

  @NonNull
  public final ImageView chatLogoImg;

  @NonNull
  public final ConstraintLayout contentLayoutView;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together.
   */
  @NonNull
  public final Group gpUserVip;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView newTvBarrage;

  @NonNull
  public final TextView payWith;

  @NonNull
  public final RecyclerView recyclerGridView;

  @NonNull
  public final RecyclerView recyclerUserView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitBut;

  @NonNull
  public final TextView subscribeHintTv;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvVipExpire;

  /**
   * This is a binding, not a view; its own root view and variables are reached through it.
   */
  @NonNull
  public final TextHintLayoutBinding userCommentInclude;

  @NonNull
  public final TextView userName;

  @Bindable
  public String mHeaderPath;

  @Bindable
  public String mTime;

  @Bindable
  public String mTips;

  @Bindable
  public String mUserNameStr;

  @Bindable
  public BroadcastsBean mBean;

  /**
   * Parameters arrive in alphabetical order of field name, and each one is assigned once to its
   * final field.
   */
  public ActivityChatSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, ImageView barrageIconImg,
      LinearLayout barrageLayout, ImageView chatLogoImg, ConstraintLayout contentLayoutView,
      Group gpUserVip, ImageView headerImage, TextView newTvBarrage, TextView payWith,
      RecyclerView recyclerGridView, RecyclerView recyclerUserView, RecyclerView recyclerView,
      NestedScrollView scrollView, Button submitBut, TextView subscribeHintTv,
      TextView titleRightTv, TextView titleTv, TextView tvVipExpire,
      TextHintLayoutBinding userCommentInclude, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.barrageIconImg = barrageIconImg;
    this.barrageLayout = barrageLayout;
    this.chatLogoImg = chatLogoImg;
    this.contentLayoutView = contentLayoutView;
    this.gpUserVip = gpUserVip;
    this.headerImage = headerImage;
    this.newTvBarrage = newTvBarrage;
    this.payWith = payWith;
    this.recyclerGridView = recyclerGridView;
    this.recyclerUserView = recyclerUserView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.submitBut = submitBut;
    this.subscribeHintTv = subscribeHintTv;
    this.titleRightTv = titleRightTv;
    this.titleTv = titleTv;
    this.tvVipExpire = tvVipExpire;
    this.userCommentInclude = userCommentInclude;
    this.userName = userName;
  }

  /**
   * Abstract; the concrete subclass decides how a new headerPath reaches the views, and
   * getHeaderPath only reads the stored field.
   */
  public abstract void setHeaderPath(@Nullable String headerPath);

  @Nullable
  public String getHeaderPath() {
    return mHeaderPath;
  }

  /**
   * Same pattern as setHeaderPath, for the time text.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Same pattern as setHeaderPath, for the tips text.
   */
  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    return mTips;
  }

  /**
   * Same pattern as setHeaderPath, for the user name text.
   */
  public abstract void setUserNameStr(@Nullable String userNameStr);

  @Nullable
  public String getUserNameStr() {
    return mUserNameStr;
  }

  /**
   * getBean returns the stored reference itself.
   */
  public abstract void setBean(@Nullable BroadcastsBean bean);

  @Nullable
  public BroadcastsBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent(); the deprecated overload does the
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives an unattached tree.
    return ViewDataBinding.<ActivityChatSubscribeBinding>inflateInternal(inflater, R.layout.activity_chat_subscribe, null, false, component);
  }

  @NonNull
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets it supply layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSubscribeBinding>inflateInternal(inflater, R.layout.activity_chat_subscribe, root, attachToRoot, component);
  }

  public static ActivityChatSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_chat_subscribe.
    return (ActivityChatSubscribeBinding)bind(component, view, R.layout.activity_chat_subscribe);
  }
}
