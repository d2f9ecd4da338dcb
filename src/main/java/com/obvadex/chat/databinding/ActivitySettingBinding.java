/*
 * Exposes the settings screen's views as typed fields, together with a bindable SettingViewModel,
 * and provides static factories that inflate or bind R.layout.activity_setting. Most rows are a
 * RelativeLayout paired with an ImageView icon. The voice actor row also has a TextView. The
 * concrete subclass connects the rows' clicks to the view model, so the model has to be set before
 * clicks can reach it. The overloads without a component forward to the ones that use
 * DataBindingUtil.getDefaultComponent().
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
import com.obvadex.chat.viewmodel.SettingViewModel;

/**
 * Binding for activity_setting. Each settings row except the voice row hands its click to viewModel.onClickView.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, unlike the other rows; this binding attaches no click handler to it.
   */
  @NonNull
  public final View backDoorView;

  /**
   * This and the other RelativeLayout rows, apart from settingVoiceActor, get click listeners in
   * the concrete subclass.
   */
  @NonNull
  public final RelativeLayout settingAbout;

  @NonNull
  public final ImageView settingAboutIcon;

  @NonNull
  public final RelativeLayout settingAgreement;

  @NonNull
  public final ImageView settingAgreementIcon;

  @NonNull
  public final ImageView settingClearIcon;

  @NonNull
  public final RelativeLayout settingClearView;

  @NonNull
  public final ImageView settingDelIcon;

  @NonNull
  public final RelativeLayout settingDelUser;

  @NonNull
  public final RelativeLayout settingPp;

  @NonNull
  public final ImageView settingPpIcon;

  @NonNull
  public final ImageView settingServiceIcon;

  @NonNull
  public final RelativeLayout settingServiceView;

  @NonNull
  public final ImageView settingUserIcon;

  @NonNull
  public final RelativeLayout settingUserinfo;

  /**
   * No click listener is attached to this row by this binding, so any handling of its clicks has
   * to be wired somewhere else.
   */
  @NonNull
  public final RelativeLayout settingVoiceActor;

  @NonNull
  public final ImageView settingVoiceActorIcon;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Text view inside the voice actor row; no expression in this binding writes its text.
   */
  @NonNull
  public final TextView tvVoiceActor;

  /**
   * Read at click time by the subclass's listeners; while it is null, clicks on the bound rows do
   * nothing.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Nineteen views are passed in the subclass's slot order; the order of these parameters has to
   * stay in step with the casts there.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backDoorView,
      RelativeLayout settingAbout,
      ImageView settingAboutIcon,
      RelativeLayout settingAgreement,
      ImageView settingAgreementIcon,
      ImageView settingClearIcon,
      RelativeLayout settingClearView,
      ImageView settingDelIcon,
      RelativeLayout settingDelUser,
      RelativeLayout settingPp,
      ImageView settingPpIcon,
      ImageView settingServiceIcon,
      RelativeLayout settingServiceView,
      ImageView settingUserIcon,
      RelativeLayout settingUserinfo,
      RelativeLayout settingVoiceActor,
      ImageView settingVoiceActorIcon,
      BaseTitleBar titleBar,
      TextView tvVoiceActor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backDoorView = backDoorView;
    this.settingAbout = settingAbout;
    this.settingAboutIcon = settingAboutIcon;
    this.settingAgreement = settingAgreement;
    this.settingAgreementIcon = settingAgreementIcon;
    this.settingClearIcon = settingClearIcon;
    this.settingClearView = settingClearView;
    this.settingDelIcon = settingDelIcon;
    this.settingDelUser = settingDelUser;
    this.settingPp = settingPp;
    this.settingPpIcon = settingPpIcon;
    this.settingServiceIcon = settingServiceIcon;
    this.settingServiceView = settingServiceView;
    this.settingUserIcon = settingUserIcon;
    this.settingUserinfo = settingUserinfo;
    this.settingVoiceActor = settingVoiceActor;
    this.settingVoiceActorIcon = settingVoiceActorIcon;
    this.titleBar = titleBar;
    this.tvVoiceActor = tvVoiceActor;
  }

  /**
   * Implementations store the model and request a rebind. Clicks that arrive afterwards go to the
   * new model.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so click adapters resolve as in the other overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_setting, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
