/*
 * Wraps the load-more footer layout. Its root FrameLayout holds separate child views for the
 * loading, failed, end and complete states, plus a progress bar and text views. inflate creates
 * the view without attaching it, optionally adds it to the parent, then calls bind. bind looks up
 * all eight children by id and builds the binding only when every one is found. If a lookup fails,
 * it throws with the resource name of the first missing id, so a layout that drops or renames one
 * of these views fails at bind time.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvadex.chat.R;

public final class BaseViewLoadMoreBinding implements ViewBinding {

  /**
   * This is the view that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout loadMoreLoadCompleteView;

  @NonNull public final FrameLayout loadMoreLoadEndView;

  @NonNull public final FrameLayout loadMoreLoadFailView;

  @NonNull public final LinearLayout loadMoreLoadingView;

  @NonNull public final ProgressBar loadingProgress;

  @NonNull public final TextView loadingText;

  @NonNull public final TextView tvEndContent;

  @NonNull public final TextView tvPrompt;

  public BaseViewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadCompleteView, @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull TextView tvEndContent, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvEndContent = tvEndContent;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated footer as the returned root while parent still supplies
    // layout parameters. Adding the view by hand afterward has the same effect as attaching it.
    View root = inflater.inflate(R.layout.base_view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewLoadMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this block. Only a run in which all eight views are found
    // reaches the return inside it.
    missingId: {
      id = R.id.load_more_load_complete_view;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_end_content;
      TextView tvEndContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndContent == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws a ClassCastException
      // here.
      return new BaseViewLoadMoreBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          loadingText, tvEndContent, tvPrompt);
    }
    // Example: if tv_prompt is absent, id still holds R.id.tv_prompt, so the message ends with
    // that resource's full name in the package:id/tv_prompt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
