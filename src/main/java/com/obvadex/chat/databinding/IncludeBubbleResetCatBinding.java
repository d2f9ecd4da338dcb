/*
 * Plain view binding for include_bubble_reset_cat. Its root LinearLayout is the only exposed view
 * and is reachable as both rootView and llBubble.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.chat.R;

import java.util.Objects;

public final class IncludeBubbleResetCatBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBubble;

  public IncludeBubbleResetCatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBubble) {
    this.rootView = rootView;
    this.llBubble = llBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBubbleResetCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBubbleResetCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent only supplies layout
    // params until then; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_bubble_reset_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBubbleResetCatBinding bind(@NonNull View rootView) {
    // The cast that follows throws ClassCastException if the root is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");
    // the root layout is also the bubble layout
    LinearLayout llBubble = (LinearLayout) rootView;
    return new IncludeBubbleResetCatBinding(llBubble, llBubble);
  }
}
