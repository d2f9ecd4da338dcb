/*
 * Prepares and shows the base-SDK reward video for a position. loadVideo fetches any image or icon
 * not yet cached. If the video is already cached, it reports the video as loaded and cached at
 * once. Otherwise it queues a download and reports onAdLoad at once, and onAdVideoCached or
 * onAdError follows from the download callback. Showing happens in a separate activity:
 * startRewardVideoActivity passes the ad bean and position id as intent extras, and the listener
 * reaches that activity through the global params set in the constructor.
 */
package com.obvadex.ads.mediation.v2.mix.loader;

import android.app.Activity;
import android.content.Intent;

import com.obvadex.ads.mediation.v2.basesdk.activity.DnBaseRewardVideoActivity;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseRewardVideoListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.MediaCacheUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.io.File;

/**
 * 基础SDK的视频广告负责处理展示和缓存逻辑
 */
public class RewardVideoLoader {
    private DnBaseRewardVideoListener rewardVideoListener;
    private Activity activity;
    private DnAdSdkBean adBean;
    private String positionId;
    private DnAdSdkBean.Floor baseFloor;

    public RewardVideoLoader(Activity activity, DnAdSdkBean adBean, String positionId, DnBaseRewardVideoListener listener) {
        this.rewardVideoListener = listener;
        this.adBean = adBean;
        this.positionId = positionId;
        this.activity = activity;
        // adBean must be non-null. baseFloor is read from it once here, and loadVideo reads its
        // urls without a null check.
        this.baseFloor = adBean.baseFloor;
        //因为广告展示和回调监听这个时候是在两个Activity中处理，所以监听对象初始化在这个地方
        DnGlobalVariableParams.getInstance().mDnBaseRewardVideoListener = listener;
    }

    //提供给内部获取RewardVideoListener使用
    public static DnBaseRewardVideoListener getRewardVideoListener(RewardVideoLoader videoLoader) {
        return videoLoader.rewardVideoListener;
    }

    /**
     * Image and icon are cached first; a url without a cached image is fetched.
     */
    public void loadVideo() {
        // The image and icon fetches do not change any callback; only the video branch below
        // decides what the listener hears.
        if (!MediaCacheUtils.hasCachedImage(baseFloor.image_url)) {
            MediaCacheUtils.downloadImage(activity, baseFloor.image_url);
        }
        if (!MediaCacheUtils.hasCachedImage(baseFloor.icon_url)) {
            MediaCacheUtils.downloadImage(activity, baseFloor.icon_url);
        }

        // When the video is cached, onAdLoad and then onAdVideoCached fire back to back before
        // loadVideo returns.
        if (MediaCacheUtils.hasCachedVideo(baseFloor.reward_video_url)) {
            DnLogUtils.dBase("DnSdk BaseSdk video is exist,so callback onAdLoad and VideoCached");
            if (rewardVideoListener != null) {
                rewardVideoListener.onAdLoad();
                rewardVideoListener.onAdVideoCached();
            }
        } else {
            DnLogUtils.dBase("DnSdk BaseSdk video not exist,so download video");
            // The video is fetched without a notification, saved with a .mp4 suffix and marked
            // resumable. Its outcome arrives later in onResult.
            DownloadRequestBuilder.with(activity).url(baseFloor.reward_video_url).showNotification(false).suffix(".mp4").forceDownload(false).resumable(true).uniquePath(true).enqueue(new DownloadCallback() {
                @Override
                public boolean onResult(Throwable baseException, File file, String path, DownloadInfo downloadInfo) {
                    // Success needs both no exception and a file that exists. Any other outcome,
                    // including a missing file with no exception, is reported as error 10002.
                    if (baseException == null && file != null && file.exists()) {
                        DnLogUtils.dBase(new StringBuilder("DnSDK BaseSdk RewardVideo download image file :").append(file.getAbsolutePath()).toString());
                        // The listener is read through the static getter each time; when it is
                        // null, the result is only logged.
                        if (getRewardVideoListener(RewardVideoLoader.this) != null) {
                            getRewardVideoListener(RewardVideoLoader.this).onAdVideoCached();
                        }
                    } else {
                        if (getRewardVideoListener(RewardVideoLoader.this) != null) {
                            getRewardVideoListener(RewardVideoLoader.this).onAdError(10002, "获取资源时候发生了错误");
                        }
                        DnLogUtils.dBase(new StringBuilder("DnSDK BaseSdk RewardVideo download image file fail:").append(baseException != null ? baseException.getMessage() : null).toString());
                    }
                    // The parent's return value is passed through unchanged.
                    return super.onResult(baseException, file, path, downloadInfo);
                }

                @Override
                public void onProgress(String url, long downloadedBytes, long totalBytes, long speed) {
                    super.onProgress(url, downloadedBytes, totalBytes, speed);
                }

                @Override
                public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
                    super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, downloadInfo);
                }
            });
            // onAdLoad fires as soon as the download is queued, before the file exists. So
            // onAdLoad alone does not mean the video is ready; onAdVideoCached or onAdError
            // follows from onResult.
            if (rewardVideoListener != null) {
                rewardVideoListener.onAdLoad();
            }
        }
    }

    //视频广告交给Activity展示
    public void startRewardVideoActivity() {
        // With a null activity nothing is started and nothing is reported.
        if (activity != null) {
            Intent intent = new Intent();
            // The bean travels as an intent extra, so its type must be one that Intent.putExtra
            // accepts, such as Serializable or Parcelable.
            intent.putExtra("DnAdSdkBean", adBean);
            intent.putExtra("positionId", positionId);
            intent.setClass(activity, DnBaseRewardVideoActivity.class);
            activity.startActivity(intent);
        }
    }
}
