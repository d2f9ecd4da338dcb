/*
 * Resends report payloads that were saved as files in the directory named by dnFailFilePath.
 * reportAllFailData schedules one thread-pool task per file, and each task reads its file, posts
 * non-empty content to the report endpoint and deletes the file. The file is deleted whether
 * reading fails, the post succeeds or the post fails, so each stored payload gets one resend
 * attempt through this path.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.FileUtils;
import com.obvadex.ads.mediation.v2.common.utils.ThreadPoolManager;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.listener.DnReadFileListener;

import java.io.File;

/**
 * 数据上报工具
 */
public class FailDataReporter {

    /**
     * A missing directory does nothing, and a null from listFiles, returned when the path cannot
     * be listed as a directory, is skipped too. Files are submitted in listing order but the tasks
     * may run concurrently, so reports can arrive in any order.
     */
    public static void reportAllFailData() {
        File dirFile = new File(DnGlobalVariableParams.getInstance().dnFailFilePath);
        if (dirFile.exists()) {
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // The loop counter is copied into an effectively final local so the lambda can
                    // capture it.
                    final int index = i;
                    ThreadPoolManager.getInstance().execute(() -> reportFileAt(files, index));
                }
            }
        }
    }

    public static void reportFailData(File failFile, String data) {
        postReport(failFile, data);
    }

    private static void reportFileAt(final File[] files, final int index) {
        FileUtils.readFile(files[index], new DnReadFileListener() {
            @Override
            public void fail(String errMsg) {
                try {
                    files[index].delete();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(String data) {
                // Empty content is not posted, but the file is still deleted. This delete runs
                // right after postReport returns, independent of the post's callback, which
                // deletes again only if the file still exists.
                if (!TextUtils.isEmpty(data)) {
                    reportFailData(files[index], data);
                }
                try {
                    files[index].delete();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both callbacks log the outcome and delete failFile if it still exists, so a failed post is
     * not kept for another try. A null failFile, which reportFailData allows, skips the delete,
     * and exceptions from delete are swallowed.
     */
    private static void postReport(final File failFile, String data) {
        HttpClient.getInstance().post("https://ads.example/twirp/mediation.report.Report/report", data, new DnHttpCallBack<String>() {
            @Override
            public void onError(DnErrorInfo errorInfo) {
                DnLogUtils.dPrint("DnSdk reportFailData fail: " + errorInfo.getMessage());
                try {
                    if (failFile != null && failFile.exists()) {
                        failFile.delete();
                    }
                } catch (Throwable e) {
                }
            }

            @Override
            public void onSuccess(String result) {
                DnLogUtils.dPrint("DnSdk reportFailData Success: " + result);
                try {
                    if (failFile != null && failFile.exists()) {
                        failFile.delete();
                    }
                } catch (Throwable e) {
                }
            }
        });
    }
}
