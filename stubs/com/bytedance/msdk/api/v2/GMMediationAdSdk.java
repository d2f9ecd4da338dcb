// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A stub that contacts no server and ignores the context; each registered callback's configLoad is
 * posted to the main looper, and skipped if unregistered before it runs.
 */
public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> sConfigCallbacks = new ArrayList<>();
    private static GMAdConfig sConfig;
    private static boolean sInitialized;
    private static GMConfigUserInfoForSegment sUserInfo;

    // The stand-in has no remote config to fetch: the config counts as loaded once initialize ran.
    public static synchronized void initialize(Context context, GMAdConfig config) {
        sConfig = config;
        sInitialized = true;
        for (GMSettingConfigCallback callback : new ArrayList<>(sConfigCallbacks)) {
            postConfigLoad(callback);
        }
    }

    public static synchronized boolean configLoadSuccess() {
        return sInitialized;
    }

    public static synchronized void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null || sConfigCallbacks.contains(callback)) {
            return;
        }
        sConfigCallbacks.add(callback);
        if (sInitialized) {
            postConfigLoad(callback);
        }
    }

    public static synchronized void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sConfigCallbacks.remove(callback);
    }

    public static synchronized void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        sUserInfo = userInfo;
    }

    private static void postConfigLoad(GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (GMMediationAdSdk.class) {
                if (!sConfigCallbacks.contains(callback)) {
                    return;
                }
            }
            callback.configLoad();
        });
    }
}
