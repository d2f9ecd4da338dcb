/*
 * Shows a full-screen loading view whose image spins continuously until the activity is destroyed.
 * onCreate inflates the layout, publishes the instance in the static currentActivity and starts a
 * one-second linear rotation. The animator is stored as a view tag so that onDestroy can find and
 * cancel it. Back presses are swallowed, so the user cannot dismiss the screen with Back, and
 * finish suppresses the exit transition.
 */
package com.obvadex.ads.mediation.v2.framework.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.obvadex.ads.mediation.adsdk.R;

public class DnLoadingDialogActivity extends Activity {

    /**
     * Holds the most recently created instance; it is assigned in onCreate.
     */
    public static Activity currentActivity;
    private ImageView loadingImage;

    private static void startRotation(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(1000);
        // The animator is kept as a tag keyed by the view's own id so onDestroy can look it up;
        // with an INFINITE repeat count it would otherwise keep running after the screen closes.
        view.setTag(R.id.dn_reward_video_loading_iv, objectAnimator);
        objectAnimator.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both enter and exit resources means no transition animation plays when the
        // screen closes.
        overridePendingTransition(0,0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dn_base_loading_dialog);
        currentActivity = this;

        loadingImage = findViewById(R.id.dn_reward_video_loading_iv);
        startRotation(loadingImage);
    }

    @Override
    protected void onDestroy() {
        // loadingImage is null if onCreate never reached findViewById, and the instanceof check
        // also covers a missing tag, so neither case throws.
        Object animator = loadingImage != null ? loadingImage.getTag(R.id.dn_reward_video_loading_iv) : null;
        if (animator instanceof ObjectAnimator) {
            ((ObjectAnimator) animator).cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
