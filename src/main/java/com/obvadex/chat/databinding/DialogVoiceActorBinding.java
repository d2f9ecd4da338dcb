/*
 * Declares the view fields and static factories for the voice-actor dialog layout, which exposes
 * three text views and no bound variables. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_voice_actor, and bind resolves the view against the same layout. The concrete
 * subclass supplies the view lookup.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;

public abstract class DialogVoiceActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * The local field count goes straight to the base class, and the three views are kept as final
   * fields for direct access.
   */
  public DialogVoiceActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvFemale, TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; with no parent, the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<DialogVoiceActorBinding>inflateInternal(inflater, R.layout.dialog_voice_actor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceActorBinding>inflateInternal(inflater, R.layout.dialog_voice_actor, null, false, component);
  }

  public static DialogVoiceActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoiceActorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_voice_actor.
    return (DialogVoiceActorBinding)bind(component, view, R.layout.dialog_voice_actor);
  }
}
