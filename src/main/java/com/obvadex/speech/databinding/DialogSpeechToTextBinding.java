/*
 * Holds typed references to the views of the dialog_speech_to_text layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout ID, and both bind
 * overloads end in the base bind method, so the object returned is whatever binding the data
 * binding library maps to that layout. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvadex.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.speech.R;
import com.obvadex.speech.voicewaveview.VoiceWaveView;

public abstract class DialogSpeechToTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSpeechText;

  @NonNull
  public final RelativeLayout flBottom;

  @NonNull
  public final RelativeLayout flContentVoiceWave;

  @NonNull
  public final FrameLayout flInitVoiceWave;

  @NonNull
  public final ImageView ivSpeech;

  @NonNull
  public final NestedScrollView nvSpeechContent;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlInit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUpdateHint;

  @NonNull
  public final View viewTriangleDown;

  @NonNull
  public final VoiceWaveView vwInit;

  @NonNull
  public final VoiceWaveView vwVoice;

  /**
   * Subclasses must pass the views in this exact parameter order, since each is stored in the
   * matching final field; _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  public DialogSpeechToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSpeechText, RelativeLayout flBottom, RelativeLayout flContentVoiceWave,
      FrameLayout flInitVoiceWave, ImageView ivSpeech, NestedScrollView nvSpeechContent,
      LinearLayout rlContent, RelativeLayout rlInit, TextView tvCancel, TextView tvSure,
      TextView tvUpdateHint, View viewTriangleDown, VoiceWaveView vwInit, VoiceWaveView vwVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSpeechText = etSpeechText;
    this.flBottom = flBottom;
    this.flContentVoiceWave = flContentVoiceWave;
    this.flInitVoiceWave = flInitVoiceWave;
    this.ivSpeech = ivSpeech;
    this.nvSpeechContent = nvSpeechContent;
    this.rlContent = rlContent;
    this.rlInit = rlInit;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvUpdateHint = tvUpdateHint;
    this.viewTriangleDown = viewTriangleDown;
    this.vwInit = vwInit;
    this.vwVoice = vwVoice;
  }

  @NonNull
  public static DialogSpeechToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSpeechToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated root view; attachToRoot then decides
    // whether the view is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeechToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSpeechToTextBinding)ViewDataBinding.<DialogSpeechToTextBinding>inflateInternal(inflater, R.layout.dialog_speech_to_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSpeechToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root fixed to null and attachToRoot false.
    return (DialogSpeechToTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_speech_to_text, null, false, component);
  }

  public static DialogSpeechToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeechToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from dialog_speech_to_text, because the base
    // method picks the binding by this layout ID.
    return (DialogSpeechToTextBinding)bind(component, view, R.layout.dialog_speech_to_text);
  }
}
