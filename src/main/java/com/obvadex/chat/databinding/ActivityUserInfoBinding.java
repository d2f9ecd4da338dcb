/*
 * Gives typed access to the activity_user_info views plus one bindable UserInfoBean variable.
 * Inflate and bind produce the subclass, which fills the seven view fields through the
 * constructor. setUserInfoBean, implemented there, stores the bean in mUserInfoBean and schedules
 * the views to be refreshed from it. getUserInfoBean returns whatever was last stored.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;
import com.obvadex.chat.bean.UserBean.UserInfoBean;

/**
 * Binding for activity_user_info; userInfoBean fills the avatar, the name and the id.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Of the seven views, only userinfoLogo, userinfoName and userinfoId are filled from the bean;
   * the rest keep what the layout or the holder gives them.
   */
  @NonNull
  public final TextView userinfoCancellation;

  @NonNull
  public final TextView userinfoId;

  @NonNull
  public final ImageView userinfoLogo;

  @NonNull
  public final TextView userinfoName;

  @NonNull
  public final RelativeLayout userinfoWx;

  @NonNull
  public final TextView viewBind;

  @Bindable
  protected UserInfoBean mUserInfoBean;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBar titleBar,
      TextView userinfoCancellation,
      TextView userinfoId,
      ImageView userinfoLogo,
      TextView userinfoName,
      RelativeLayout userinfoWx,
      TextView viewBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.userinfoCancellation = userinfoCancellation;
    this.userinfoId = userinfoId;
    this.userinfoLogo = userinfoLogo;
    this.userinfoName = userinfoName;
    this.userinfoWx = userinfoWx;
    this.viewBind = viewBind;
  }

  /**
   * Abstract so the subclass can mark the bean dirty and request a rebind after storing it;
   * passing null is allowed.
   */
  public abstract void setUserInfoBean(@Nullable UserInfoBean userInfoBean);

  /**
   * Returns the last bean set, or null before any call.
   */
  @Nullable
  public UserInfoBean getUserInfoBean() {
    return mUserInfoBean;
  }

  /**
   * Delegates with the default binding component; root supplies layout parameters and becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
