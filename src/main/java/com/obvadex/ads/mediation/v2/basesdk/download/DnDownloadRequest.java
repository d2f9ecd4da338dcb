package com.obvadex.ads.mediation.v2.basesdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.FileUtils;

import java.io.File;

/**
 * What to download and where: the file is saved in the ad resource folder
 * (DnGlobalVariableParams.baseResourcePath) under the given name, or the md5 of the url, plus the
 * suffix.
 */
public class DnDownloadRequest {
    final Context context;
    String url;
    String fileName;
    String suffix = "";
    String md5;
    /** Download again even when the file is already there. */
    boolean forceDownload;
    /** Continue a left partial file with a Range request. */
    boolean breakPoint;
    boolean retryOnFailure;
    boolean autoOpen;
    boolean showNotification;
    boolean quickProgress;

    DnDownloadRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        String dir = DnGlobalVariableParams.getInstance().baseResourcePath;
        if (TextUtils.isEmpty(dir)) {
            dir = FileUtils.getDownloadPath(context);
        }
        String name = TextUtils.isEmpty(fileName) ? DnFileHelper.getInstance().getFileName(url) : fileName;
        if (!name.endsWith(suffix)) {
            name += suffix;
        }
        return new File(dir, name);
    }

    /** Called on the download thread when the transfer starts. */
    void started(long totalBytes) {
    }

    /** Called on the download thread after each chunk. */
    void progressed(long downloadedBytes, long totalBytes, long speed) {
    }
}
