/*
 * Shows the reward video activity's background image once its download ends. A successful download
 * with an existing file is decoded and set as the image; any other result sets a fixed color
 * instead. Both view changes are posted to the SDK's global handler. The start and progress
 * callbacks only pass through to the base class.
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

class RewardBgCallback extends DownloadCallback {
    /**
     * The activity whose background view receives either the image or the fallback color.
     */
    public final DnBaseRewardVideoActivity activity;

    public RewardBgCallback(DnBaseRewardVideoActivity activity) {
        this.activity = activity;
    }

    private void applyFallbackColor() {
        activity.mDnRewardVideoBgIv.setBackgroundColor(Color.parseColor("#4E90FF"));
    }

    /**
     * Lets code outside this class reach the private method of the same name.
     */
    public static void showBigImage(RewardBgCallback callback, File file) {
        callback.showBigImage(file);
    }

    private void showBigImage(File file) {
        Bitmap bigImageBitmap = BitmapLoader.decodeFile(file);
        activity.mDnRewardVideoBgIv.setImageBitmap(bigImageBitmap);
    }

    public static void applyFallbackColor(RewardBgCallback callback) {
        callback.applyFallbackColor();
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
        // A result with no error but a missing file still counts as a failure.
        if (e == null && file != null && file.exists()) {
            DnLogUtils.dPrint("DnSDK BaseSdk RewardVideo download BigIv image file :" + file.getAbsolutePath());
            // The view is changed from a task posted to the global handler, not on the thread that
            // reports the result.
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> showBigImage(file));
        } else {
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> applyFallbackColor());
            DnLogUtils.dPrint("DnSDK BaseSdk RewardVideo download BigIv image file fail:" + (e != null ? e.getMessage() : "file missing"));
        }

        // The base class's answer is returned whatever the outcome.
        return super.onResult(e, file, url, info);
    }
}
