/*
 * Receives the outcome of the splash image download that DnBaseSplashView starts and routes it
 * back to that view. A finished download with an existing file goes to the view's setImageBitMap.
 * Any other outcome posts a ViewActionRunnable with code 0 to the global handler and logs the
 * throwable's message. Progress and start events only pass through to the base class.
 * notifyResourceError reports error 10002 to the view's listener, and the static
 * callNotifyResourceError lets other classes reach it.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.io.File;

class DnBaseSplashImageCallback extends DownloadCallback {
    /**
     * The view whose splash listener and image setter this callback drives; set once in the
     * constructor and never replaced.
     */
    public final DnBaseSplashView outer;

    public DnBaseSplashImageCallback(DnBaseSplashView baseSplashView) {
        super();
        outer = baseSplashView;
    }

     /**
      * Does nothing when the view has no listener; the listener is read from the view at call
      * time, not stored here.
      */
     private void notifyResourceError() {
        if (outer.mDnSplashListener != null) {
            outer.mDnSplashListener.onAdError(10002, "获取资源时候发生了错误");
        }
     }

     /**
      * Static bridge so code outside this class can trigger the private error report on a given
      * callback instance.
      */
     public static void callNotifyResourceError(DnBaseSplashImageCallback callback) {
        callback.notifyResourceError();
     }

     @Override
     // com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback
     public void onProgress(String url, long downloadedBytes, long totalBytes, long speed) {
         super.onProgress(url, downloadedBytes, totalBytes, speed);
     }

     @Override
     // com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback
     public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
         super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, downloadInfo);
     }

     @Override
     // com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback
     public boolean onResult(Throwable throwable, File file, String url, DownloadInfo downloadInfo) {
        // All three checks are needed: a null throwable alone does not prove a file was produced,
        // and a returned File object may not exist on disk.
        if (throwable == null && file != null && file.exists()) {
            DnLogUtils.dBase("DnSDK BaseSdk Splash download image file :" + file.getAbsolutePath());
            outer.setImageBitMap(file);
        } else {
            // The failure path is posted to the global handler instead of run inline, so it
            // executes on that handler's thread rather than the download callback's thread.
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new ViewActionRunnable(this,0));
            DnLogUtils.dBase("DnSDK BaseSdk Splash download image file fail:" + (throwable != null ? throwable.getMessage() : null));
        }
        // Both branches return whatever the base class returns; this method does not change that
        // value.
        return super.onResult(throwable, file, url, downloadInfo);
    }
}
