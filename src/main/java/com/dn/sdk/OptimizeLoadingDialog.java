package com.dn.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Loading overlay shown while a reward video loads. It shows the app's view when one is set, else
 * a spinner with the loading text, and closes itself after the loading time.
 */
public class OptimizeLoadingDialog extends DialogFragment {

    private boolean dismissOnBackPressed = true;
    private long loadingTime = 10 * 1000L;
    private View contentView;
    private String loadingContent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismissCusDialog;

    public void setDismissOnBackPressed(boolean dismissOnBackPressed) {
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    /**
     * Milliseconds until the dialog closes itself.
     */
    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setloadingContent(String loadingContent) {
        this.loadingContent = loadingContent;
    }

    /**
     * The overlay takes the clicks on it, so nothing below reacts while the video loads.
     */
    public static void onLoadingViewClick(OptimizeLoadingDialog dialog, View v) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(dismissOnBackPressed);
        View view = contentView;
        if (view == null) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(inflater.getContext()));
            if (!TextUtils.isEmpty(loadingContent)) {
                TextView text = new TextView(inflater.getContext());
                text.setText(loadingContent);
                layout.addView(text);
            }
            view = layout;
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(v -> onLoadingViewClick(this, v));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, loadingTime);
    }

    /**
     * Closes the dialog if it is showing; safe to call at any time.
     */
    public void dismissCusDialog() {
        handler.removeCallbacks(autoDismiss);
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
