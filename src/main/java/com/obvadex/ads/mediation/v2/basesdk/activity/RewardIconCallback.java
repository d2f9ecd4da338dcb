/*
 * Shows the reward-video screen's banner icon from a downloaded file. When a download ends,
 * onResult checks that there is no error and that the file exists. It then posts a task to the
 * shared dnGlobalHandler. That task either decodes the file into the activity's icon view or
 * paints the view with a fixed color. onStart and onProgress only pass through to the base
 * callback.
 */
package com.obvadex.ads.mediation.v2.basesdk.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.basesdk.utils.BitmapLoader;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.io.File;

class RewardIconCallback extends DownloadCallback {
    /**
     * Held for the whole download; the posted tasks read its icon view only when they run.
     */
    public final DnBaseRewardVideoActivity activity;

    public RewardIconCallback(DnBaseRewardVideoActivity activity) {
        this.activity = activity;
    }

    private void applyFallbackColor() {
        activity.mDnRewardVideoBannerIconIv.setBackgroundColor(Color.parseColor("#4E90FF"));
    }

    /**
     * Static forwarder giving outside callers access to the private helper; showIconImage below
     * does the same.
     */
    public static void applyFallbackColor(RewardIconCallback callback) {
        callback.applyFallbackColor();
    }

    private void showIconImage(File file) {
        Bitmap icon = BitmapLoader.decodeFile(file);
        activity.mDnRewardVideoBannerIconIv.setImageBitmap(icon);
    }

    public static void showIconImage(RewardIconCallback callback, File file) {
        callback.showIconImage(file);
    }

    @Override
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo info) {
        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, info);
    }

    @Override
    public void onProgress(String url, long current, long total, long speed) {
        super.onProgress(url, current, total, speed);
    }

    @Override
    public boolean onResult(Throwable e, File file, String url, DownloadInfo info) {
        // A null file, a file no longer on disk, or any error all take the fallback branch.
        if (e == null && file != null && file.exists()) {
            DnLogUtils.dBase("DnSDK BaseSdk RewardVideo download icon image file :" + file.getAbsolutePath());
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> showIconImage(file));
        } else {
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> applyFallbackColor());
            DnLogUtils.dBase("DnSDK BaseSdk RewardVideo download icon image file fail:" + (e != null ? e.getMessage() : "file missing"));
        }

        // The base returns false, so the download is told this callback did not handle the file.
        return super.onResult(e, file, url, info);
    }
}
