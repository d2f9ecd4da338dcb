// Stand-in for the outside ad SDK com.baidu.mobads.sdk: it serves no ads.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Every load posts onNoAd with code -1 on the main thread, and setAppSid is ignored, unlike the
 * SDK, which requests ads from its server.
 */
public class BaiduNativeManager {

    private final String adPlaceId;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> responses);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> responses);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        post(() -> listener.onNoAd(-1, noAdMessage()));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        post(() -> listener.onNoAd(-1, noAdMessage()));
    }

    private String noAdMessage() {
        return "no ad for " + adPlaceId + ": stand-in SDK";
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
