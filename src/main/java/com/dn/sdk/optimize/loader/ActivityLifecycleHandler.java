/*
 * Application-wide lifecycle callbacks that keep OptimizeAdLoadManager's view of the app current.
 * Started and resumed activities become topActivity, and a started activity also sets taskId. When
 * an activity whose simple class name matches mainActivityName is created, it becomes mainActivity
 * and gets an invisible full-screen FrameLayout over its decor view, which becomes
 * splashContainer. On the first such creation, a task 200 ms later starts splash and reward video
 * loading for whichever position ids are set. Destroying a reward video activity resets
 * PreloadRewardVideo's flags and sends onAdClose if a show was requested but never happened.
 */
package com.dn.sdk.optimize.loader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.sdk.R;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.filter.ActivityFilter;

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Latest overlay added by attachSplashLayout; the null check in onActivityCreated uses it to
     * tell the first matching creation from later ones.
     */
    public FrameLayout splashLayout;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        String activityClassName = activity.getClass().getSimpleName();
        // Matching uses the simple class name, so activities with the same simple name in
        // different packages are treated alike.
        if (OptimizeAdLoadManager.getInstance().mainActivityName.contains(activityClassName)) {
            OptimizeAdLoadManager.getInstance().mainActivity = activity;
            // splashLayout is never cleared. The startup loads happen only for the first matching
            // activity this handler sees, and a recreated main activity gets a new overlay that
            // becomes the splash container.
            if (splashLayout == null) {
                attachSplashLayout(activity);
                // The delayed task reads splashLayout and both position ids when it runs 200 ms
                // later, not when it is posted, so values set during that window are used.
                OptimizeAdLoadManager.getInstance().mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OptimizeAdLoadManager.getInstance().splashContainer = splashLayout;
                        String pid = OptimizeAdLoadManager.getInstance().splashPositionId;
                        if (!TextUtils.isEmpty(pid)) {
                            Logger2.log("OptimizeGlobalListener onActivityCreated call hotBootLoadSplash");
                            OptimizeAdLoadManager.getInstance().hotBootLoadSplash(new RequestInfo(pid, 6000), false, null);
                        }
                        String rewardVideoPid = OptimizeAdLoadManager.getInstance().rewardVideoPositionId;
                        if (!TextUtils.isEmpty(rewardVideoPid)) {
                            Logger2.log("OptimizeGlobalListener onActivityCreated call preLoadRewardVideo");
                            OptimizeAdLoadManager.getInstance().preLoadRewardVideo(new RequestInfo(rewardVideoPid, 15 * 1000));
                        }
                    }
                }, 200);
            } else {
                attachSplashLayout(activity);
                OptimizeAdLoadManager.getInstance().splashContainer = splashLayout;
            }
        }
    }

    /**
     * 手动关闭激励视频
     *
     * @param activity Activity
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only activities ActivityFilter recognizes as video ad activities are handled. Example:
        // showRequested true and adShown false means the ad never appeared, so showRequested
        // becomes false and the listener, if any, gets onAdClose. With both true, only adShown is
        // cleared and showRequested stays true.
        boolean isRewardVideo = ActivityFilter.isVideoAdActivity(activity);
        if (isRewardVideo) {
            PreloadRewardVideo rewardVideoAd = PreloadRewardVideo.InstanceHolder.instance;
            Logger2.log("OptimizePreLoadRewardVideoAd manual isRewardVideo: " +
                    isRewardVideo + " isAlreadyCallShowAd :" +
                    rewardVideoAd.showRequested + " isShow: " + rewardVideoAd.adShown);
            //请求显示了广告, 但是还没有成功显示, 通知点击关闭了,通知请求失败,没有播放成功
            if (rewardVideoAd.showRequested && !rewardVideoAd.adShown) {
                //重置状态
                rewardVideoAd.showRequested = false;
                Logger2.log("OptimizePreLoadRewardVideoAd manual call: onRewardVerify() onAdClose()");
                if (rewardVideoAd.listener != null) {
                    rewardVideoAd.listener.onAdClose();
                }
            }
            // Cleared on every destruction of a video ad activity so the next show starts with
            // adShown false.
            rewardVideoAd.adShown = false;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Both resumed and started update topActivity, so it holds whichever activity most
        // recently reached either state.
        OptimizeAdLoadManager.getInstance().topActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        OptimizeAdLoadManager.getInstance().topActivity = activity;
        Logger2.log(String.format("*************************\u300ataskId: %s\u300b*****************************", activity.getTaskId()));
        OptimizeAdLoadManager.getInstance().taskId = activity.getTaskId();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    /**
     * Casts the decor view to FrameLayout, which throws ClassCastException if the window's decor
     * view is not one. The overlay is added last so it draws above the content. It starts
     * INVISIBLE, a click on it hides it again, and it is never removed from the activity.
     */
    public final void attachSplashLayout(Activity mainActivity) {

        FrameLayout activityLayout = (FrameLayout) mainActivity.getWindow().getDecorView();
        FrameLayout splashLayout = new FrameLayout(mainActivity);
        splashLayout.setId(R.id.optimize_splash_id);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        splashLayout.setLayoutParams(params);
        splashLayout.setVisibility(View.INVISIBLE);
        // Overwrites the field before the view is attached; an earlier overlay stays inside its
        // own activity's decor view.
        this.splashLayout = splashLayout;
        splashLayout.setOnClickListener(v -> hideLayout(splashLayout, v));
        activityLayout.addView(splashLayout, params);
    }

    /**
     * Only changes visibility; the view stays attached so it can be made visible again.
     */
    public static void hideLayout(FrameLayout splashLayout, View v) {
        splashLayout.setVisibility(View.INVISIBLE);
    }
}
