// Stand-in for the ad SDK that ships without source (com.obvadex.ad.sdk): it serves no ads.
package com.obvadex.ad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.ad.sdk.api.listener.BannerAdListener;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ad.sdk.api.listener.InterstitialFullAdListener;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;

public class ADSDK {

    public interface InitListener {
        void initSuccess();

        void initFailed(int code, String msg);
    }

    public static void init(Context context, String appInfo, InitListener listener) {
        if (listener != null) {
            listener.initSuccess();
        }
    }

    public static void loadSplashAd(AdRequest request, SplashAdListener listener) {
        post(() -> listener.onAdError(noAd(request)));
    }

    public static void preloadSplashAd(AdRequest request, SplashAdListener listener) {
        post(() -> listener.onAdError(noAd(request)));
    }

    public static void showSplashAd(AdRequest request, SplashAdListener listener) {
    }

    public static void loadRewardVideoAdData(AdRequest request, RewardVideoAdListener listener) {
        post(() -> listener.onAdError(noAd(request)));
    }

    public static void showRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
    }

    public static void preloadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        post(() -> listener.onAdError(noAd(request)));
    }

    public static void showInterstitialAd(AdRequest request, InterstitialAdListener listener) {
    }

    public static void preloadFullInterstitialAd(AdRequest request, InterstitialFullAdListener listener) {
        post(() -> listener.onAdError(noAd(request)));
    }

    public static void showFullInterstitialAd(AdRequest request, InterstitialFullAdListener listener) {
    }

    public static void loadBannerAd(AdRequest request, BannerAdListener listener) {
        post(() -> listener.onAdError(noAd(request)));
    }

    private static AdError noAd(AdRequest request) {
        return new AdError(-1, "no ad for " + (request == null ? null : request.codeId) + ": stand-in SDK");
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
