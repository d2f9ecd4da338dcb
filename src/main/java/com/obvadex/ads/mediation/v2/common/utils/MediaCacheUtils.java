/*
 * Caches ad images in the global baseResourcePath, naming each file after the MD5 of its URL. It
 * also reports whether an image or a video for a URL is already there. downloadImage skips the
 * download when hasCachedImage finds the file. Otherwise it queues a download through
 * DownloadRequestBuilder with a .png suffix and only logs the result. The lookups rely on stored
 * files being named md5(url) plus the suffix in that directory, so changing either side stops
 * cache hits.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;

import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.download.DnFileHelper;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

import java.io.File;

public class MediaCacheUtils {

    /**
     * 媒体资源缓存
     *
     * @param context 上下文
     * @param url     图片地址
     */
    public static void downloadImage(Context context, String url) {
        // The check runs only when the download is queued. Two calls for the same uncached URL
        // made before the first download finishes will both queue a download.
        if (!hasCachedImage(url)) {
            // The .png suffix must match the name that hasCachedImage builds, or a finished
            // download is never found.
            DownloadRequestBuilder.with(context).url(url).setEnableIndicator(false).setFileSuffix(".png")
                    .setAutoOpen(false).setForceDownload(true).setOpenBreakPointDownload(true).enqueue(new DownloadCallback() {
                @Override
                public void onProgress(String url, long downloadedBytes,
                                       long totalBytes, long speed) {
                    super.onProgress(url, downloadedBytes, totalBytes, speed);
                }

                @Override
                public boolean onResult(Throwable throwable, File file, String url, DownloadInfo downloadInfo) {

                    // A null throwable alone is not counted as success; the file must also exist
                    // on disk.
                    if (throwable == null && file != null && file.exists()) {
                        DnLogUtils.dBase("DnSDK BaseSdk download image file :" + file.getAbsolutePath());
                    } else {
                        DnLogUtils.dBase("DnSDK BaseSdk download image file fail:" + (throwable != null ? throwable.getMessage() : "file missing"));
                    }

                    // The super result is returned unchanged, so this callback adds nothing but
                    // logging.
                    return super.onResult(throwable, file, url, downloadInfo);
                }

                @Override
                public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
                    super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, downloadInfo);
                }
            });
        }
    }

    /**
     * 是否有媒体资源缓存了
     * 图片文件，本地存储的格式是 .png
     *
     * @param url 图片地址
     * @return true 存在缓存  false 不存在缓存
     */
    public static boolean hasCachedImage(String url) {
        // Images and videos use the same key, the MD5 of the URL; only the suffix differs, .png
        // here and .mp4 in hasCachedVideo.
        String fileMd5Size = DnFileHelper.getInstance().md5(url);
        String fileName = fileMd5Size + ".png";
        File file = new File(DnGlobalVariableParams.getInstance().baseResourcePath, fileName);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 是否有媒体资源缓存了
     * 这里只做media 缓存是否存在处理
     * 视频文件，本地存储的格式是 .mp4
     *
     * @param url 视频地址
     * @return true 存在缓存  false 不存在缓存
     */
    public static boolean hasCachedVideo(String url) {
        // No method in this class writes .mp4 files; this only checks whether a file with that
        // name is present.
        String fileMd5Size = DnFileHelper.getInstance().md5(url);
        String fileName = fileMd5Size + ".mp4";
        File file = new File(DnGlobalVariableParams.getInstance().baseResourcePath, fileName);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
