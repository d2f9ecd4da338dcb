/*
 * Routes a click on a base-SDK ad either to the in-app landing page or to an APK download that
 * starts the installer once it finishes. handleClickWithListener reads baseFloor.action and
 * baseFloor.download_tip to pick the path; the confirmation dialog, when shown, resumes the same
 * download through handleClick on confirm. downloadApp and downloadLandingPage each report
 * DOWNLOAD_START, enqueue a download through DownloadRequestBuilder, and on a successful result
 * report DOWNLOAD_COMPLETE, call the installer and report INSTALLING, in that order. Both write
 * baseFloor.id into the bean's aggregate before reporting. isFastClick keeps one static timestamp
 * for all callers.
 */
package com.obvadex.ads.mediation.v2.basesdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.obvadex.ads.mediation.v2.basesdk.activity.DnBaseWebActivity;
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseDownloadSureDialog;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.basesdk.download.DnFileHelper;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.proxy.DnEventType;

import java.io.File;

public class DnBaseClickHandler {

    /**
     * Time in milliseconds of the latest isFastClick call; being static, one window is shared by
     * every ad and caller, and its start value of 0 lets the first call pass.
     */
    private static long lastClickTime;

    /**
     * 点击跳转落地页或下载处理
     * @param activity
     * @param dnAdSdkBean
     * @param positionId
     * @param adType
     * @param dialogListener
     */
    public static void handleClickWithListener(final Activity activity, final DnAdSdkBean dnAdSdkBean,
                                               final String positionId, final int adType, final DnBaseDialogListener dialogListener) {
        // A null bean or null baseFloor ends the click with only a log line; nothing is opened or
        // downloaded.
        if (dnAdSdkBean != null && dnAdSdkBean.baseFloor != null) {
            String action = dnAdSdkBean.baseFloor.action;
            if (!TextUtils.isEmpty(action)) {
                // Only the exact strings JUMP_TYPE_CLICK and JUMP_TYPE_DOWNLOAD are acted on; any
                // other non-empty action is dropped without even a log line.
                if (action.equals("JUMP_TYPE_CLICK")) {
                    DnLogUtils.dBase("DnSdk baseSdk click event,skip to landing page");
                    openLandingPage(activity, dnAdSdkBean, positionId, adType);
                } else if (action.equals("JUMP_TYPE_DOWNLOAD")) {
                    handleDownloadClick(activity, dnAdSdkBean, positionId, adType, dialogListener);
                }
            } else {
                DnLogUtils.dBase("DnSdk baseSdk click event action is null");
            }
        } else {
            DnLogUtils.dBase("DnSdk baseSdk click event mBaseFloor is null");
        }
    }

    /**
     * 处理下载并安装
     * @param activity
     * @param dnAdSdkBean
     * @param positionId
     * @param adType
     * @param dialogListener
     */
    private static void handleDownloadClick(final Activity activity, final DnAdSdkBean dnAdSdkBean,
                                            final String positionId, final int adType, final DnBaseDialogListener dialogListener) {
        // Only the exact value HAS_DOWNLOAD_TIPS_YES asks the user first; an empty, null or any
        // other value downloads straight away.
        String downloadTip = dnAdSdkBean.baseFloor.download_tip;
        if (!TextUtils.isEmpty(downloadTip)) {
            if (downloadTip.equals("HAS_DOWNLOAD_TIPS_YES")) {
                DnLogUtils.dBase("DnSdk baseSdk click event,start to download apk showDialog");
                showDownloadDialog(activity, dnAdSdkBean, positionId, adType, dialogListener);
            } else {
                DnLogUtils.dBase("DnSdk baseSdk click event,start to download apk");
                downloadApp(activity, dnAdSdkBean, positionId, adType);
            }
        } else {
            DnLogUtils.dBase("DnSdk baseSdk click event,start to download apk but downloadTip is null");
            downloadApp(activity, dnAdSdkBean, positionId, adType);
        }
    }

    /**
     * 跳转落地页
     * @param activity
     * @param dnAdSdkBean
     * @param positionId
     * @param adType
     */
    private static void openLandingPage(Activity activity, DnAdSdkBean dnAdSdkBean, String positionId, int adType) {
        // With a null activity the click does nothing; no other context is tried.
        if (activity != null) {
            Intent intent = new Intent(activity, DnBaseWebActivity.class);
            // The whole bean travels as an extra, so DnAdSdkBean has to be Serializable or
            // Parcelable; the three key strings must match what the receiving activity reads.
            intent.putExtra("DnAdSdkBean", dnAdSdkBean);
            intent.putExtra("positionId", positionId);
            intent.putExtra("adType", adType);
            // NEW_TASK lets the activity start in a new task if needed, and SINGLE_TOP reuses an
            // instance already on top instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * 下载文件弹窗
     * @param activity
     * @param dnAdSdkBean
     * @param positionId
     * @param adType
     * @param dialogListener
     */
    private static void showDownloadDialog(final Activity activity, final DnAdSdkBean dnAdSdkBean,
                                          final String positionId, final int adType, final DnBaseDialogListener dialogListener) {
        // download_file_name is joined into the text as is, so a null name shows as the word null.
        String msg = "当前是否下载" + dnAdSdkBean.baseFloor.download_file_name + "文件？";
        Dialog downloadDialog = new DnBaseDownloadSureDialog(activity, msg, new DnBaseDialogListener() {
            @Override
            public void cancel() {
                // Only the caller's listener hears the cancel; no download is started.
                dialogListener.cancel();
            }

            @Override
            public void sure() {
                // The caller's listener is told before downloadApp runs, so it fires even when
                // downloadApp then finds the app installed or the URL empty.
                dialogListener.sure();
                handleClick(activity, dnAdSdkBean, positionId, adType);
            }
        });
        // Back presses and outside taps cannot dismiss it, so the user must answer through the
        // dialog's own sure or cancel buttons.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }

    /**
     * 直接下载app并安装
     * @param activity
     * @param dnAdSdkBean
     * @param positionId
     * @param adType
     */
    public static void handleClick(Activity activity, DnAdSdkBean dnAdSdkBean, String positionId, int adType) {
        // Skips the download_tip check and the dialog entirely; the dialog's confirm path calls it
        // after the user has agreed.
        downloadApp(activity, dnAdSdkBean, positionId, adType);
    }

    /**
     * 下载app并安装的逻辑
     * @param activity
     * @param dnAdSdkBean
     * @param positionId
     * @param adType
     */
    private static void downloadApp(final Activity activity, final DnAdSdkBean dnAdSdkBean,
                                   final String positionId, final int adType) {
        if (dnAdSdkBean != null && dnAdSdkBean.baseFloor != null) {
            // An app already installed under download_app_package only gets a toast; no event is
            // reported and nothing is downloaded.
            boolean isAppInstalled = DnAppInstallUtils.isAppInstalled(activity, dnAdSdkBean.baseFloor.download_app_package);
            if (isAppInstalled) {
                Toast.makeText(activity, "已经下载安装过了,无需重复下载~", Toast.LENGTH_SHORT).show();
            } else {
                String downloadAppUrl = dnAdSdkBean.baseFloor.download_app_url;
                if (!TextUtils.isEmpty(downloadAppUrl)) {
                    DnAdSdkBean.Aggregate agg = dnAdSdkBean.aggregate;
                    // Writes the floor id into the bean's own aggregate object, so the value stays
                    // on the bean after this call and is what the report carries.
                    agg.baseId = dnAdSdkBean.baseFloor.id;
                    // 上报
                    DnGlobalVariableParams.getInstance().dnReportUtils.reportEvent(agg, DnEventType.DOWNLOAD_START,
                            adType, positionId, "");
                    DnLogUtils.dBase(new StringBuilder("DnSdk BaseSdk ServerFile md5值：")
                            .append(dnAdSdkBean.baseFloor.download_app_md5).toString());
                    // The server md5 goes into the request here; the result handler below only
                    // logs the local md5 and never compares the two itself.
                    DownloadRequestBuilder.with(activity)
                            .setUrl(dnAdSdkBean.baseFloor.download_app_url)
                            .setEnableIndicator(false)
                            .setSuffix(".apk")
                            .setForceDownload(true)
                            .setBreakPointDownload(true)
                            .setMd5(dnAdSdkBean.baseFloor.download_app_md5)
                            .setParallelDownload(true)
                            .setFileName(dnAdSdkBean.baseFloor.download_file_name)
                            .enqueue(new DownloadCallback() {
                                // Keeps the outer bean in a field so onResult reads it as
                                // this.sdkBean; it is the same object passed to downloadApp.
                                private DnAdSdkBean sdkBean = dnAdSdkBean;

                                @Override
                                public void onProgress(String url, long downloadedBytes, long totalBytes, long speed) {
                                    super.onProgress(url, downloadedBytes, totalBytes, speed);
                                }

                                @Override
                                public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
                                    super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, downloadInfo);
                                }

                                @Override
                                public boolean onResult(Throwable error, File file, String url, DownloadInfo downloadInfo) {
                                    // Success needs all three: no error, a non-null file and that
                                    // file present on disk; anything else logs the error message,
                                    // or null, and skips reporting and install.
                                    if (error == null && file != null && file.exists()) {
                                        DnLogUtils.dBase(new StringBuilder("DnSdk BaseSdk 下载文件路径：").append(file.getAbsolutePath()).toString());
                                        // The hash is computed only for the log line; nothing here
                                        // rejects a file whose md5 differs.
                                        String fileMd5 = DnFileHelper.getInstance().getFileMd5(file);
                                        DnLogUtils.dBase("DnSdk BaseSdk 下载文件md5值：" + fileMd5);
                                        DnAdSdkBean.Aggregate agg = null;
                                        if (this.sdkBean != null) {
                                            DnLogUtils.dBase("DnSdk BaseSdk mDnAdSdkBean is not null");
                                            agg = this.sdkBean.aggregate;
                                            agg.baseId = this.sdkBean.baseFloor.id;
                                        } else {
                                            DnLogUtils.dBase("DnSdk BaseSdk mDnAdSdkBean is null");
                                        }
                                        // 上报
                                        DnGlobalVariableParams.getInstance().dnReportUtils.reportEvent(agg, DnEventType.DOWNLOAD_COMPLETE,
                                                adType, positionId, "");
                                        // INSTALLING is reported once installApk returns; the
                                        // handler does not wait for any install result.
                                        DnAppInstallUtils.installApk(activity, file);
                                        DnGlobalVariableParams.getInstance().dnReportUtils.reportEvent(agg, DnEventType.INSTALLING, adType, positionId, "");
                                    } else {
                                        DnLogUtils.dBase(new StringBuilder("DnSdk BaseSdk 下载文件失败：").append(error != null ? error.getMessage() : null).toString());
                                    }
                                    // Passes the same arguments to DownloadCallback.onResult and
                                    // returns its value, on success and failure alike.
                                    return super.onResult(error, file, url, downloadInfo);
                                }
                            });
                } else {
                    DnLogUtils.dBase("DnSdk BaseSdk download app Url is null");
                }
            }
        }
    }

    /**
     * 下载点击响应
     *
     * @param activity 上下文对象
     * @param dnAdSdkBean 广告信息bean
     * @param positionId 广告位
     * @param adType 广告类型
     */
    public static void downloadLandingPage(final Activity activity, final DnAdSdkBean dnAdSdkBean,
                                           final String positionId, final int adType, final String downloadUrl, final String fileName) {
        DnLogUtils.d("DnSdk BaseSdk landing page download ");
        // Unlike downloadApp there is no installed-app check, and DOWNLOAD_START is reported
        // whenever the bean is non-null, before downloadUrl is checked, so an empty URL still
        // sends a start event.
        if (dnAdSdkBean != null) {
            DnAdSdkBean.Aggregate agg = dnAdSdkBean.aggregate;
            // A null aggregate is passed to reportEvent as is; baseId is set only when both the
            // aggregate and baseFloor exist.
            if (agg != null && dnAdSdkBean.baseFloor != null) {
                agg.baseId = dnAdSdkBean.baseFloor.id;
            }

            // 上报
            DnGlobalVariableParams.getInstance().dnReportUtils.reportEvent(agg, DnEventType.DOWNLOAD_START,
                    adType, positionId, "");
        }
        // No md5 is set on this request, and the URL and file name come from the caller rather
        // than from baseFloor.
        if (!TextUtils.isEmpty(downloadUrl)) {
            DownloadRequestBuilder.with(activity)
                    .setUrl(downloadUrl)
                    .setEnableIndicator(false)
                    .setSuffix(".apk")
                    .setForceDownload(true)
                    .setBreakPointDownload(true)
                    .setParallelDownload(true)
                    .setFileName(fileName)
                    .enqueue(new DownloadCallback() {
                        // Position and ad type are copied into fields too, so the result reports
                        // carry the values given to this call.
                        private DnAdSdkBean sdkBean = dnAdSdkBean;
                        private String downloadPositionId = positionId;
                        private int downloadAdType = adType;

                        @Override
                        public void onProgress(String url, long downloadedBytes, long totalBytes, long speed) {
                            super.onProgress(url, downloadedBytes, totalBytes, speed);
                        }

                        @Override
                        public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
                            super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, downloadInfo);
                        }

                        @Override
                        public boolean onResult(Throwable error, File file, String url, DownloadInfo downloadInfo) {
                            if (error == null && file != null && file.exists()) {
                                DnLogUtils.dBase(new StringBuilder("DnSdk BaseSdk landing page 下载文件路径：").append(file.getAbsolutePath()).toString());
                                String fileMd5 = DnFileHelper.getInstance().getFileMd5(file);
                                DnLogUtils.dBase("DnSdk BaseSdk 下载文件md5值：" + fileMd5);
                                DnAdSdkBean.Aggregate agg = null;
                                if (this.sdkBean != null) {
                                    DnLogUtils.dBase("DnSdk BaseSdk mDnAdSdkBean is not null");
                                    agg = this.sdkBean.aggregate;
                                    if (agg != null && this.sdkBean.baseFloor != null) {
                                        agg.baseId = this.sdkBean.baseFloor.id;
                                    }
                                } else {
                                    DnLogUtils.dBase("DnSdk BaseSdk mDnAdSdkBean is null");
                                }
                                // 上报
                                DnGlobalVariableParams.getInstance().dnReportUtils.reportEvent(agg, DnEventType.DOWNLOAD_COMPLETE,
                                        this.downloadAdType, this.downloadPositionId, "");
                                DnAppInstallUtils.installApk(activity, file);
                                DnGlobalVariableParams.getInstance().dnReportUtils.reportEvent(agg, DnEventType.INSTALLING, this.downloadAdType, this.downloadPositionId, "");
                            } else {
                                DnLogUtils.d(new StringBuilder("DnSdk BaseSdk 下载文件失败：").append(error != null ? error.getMessage() : null).toString());
                            }
                            return super.onResult(error, file, url, downloadInfo);
                        }
                    });
        } else {
            DnLogUtils.dBase("DnSdk BaseSdk download app Url is null");
        }
    }

    /**
     * Returns true when at least 2000 ms have passed since the previous call, meaning the click
     * may go ahead; every call, allowed or not, moves lastClickTime to now. Example: calls at t,
     * t+1500 and t+3000 give true, false, false, since the third comes only 1500 ms after the
     * second.
     */
    public static boolean isFastClick() {
        boolean isAllowClick = false;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime >= 2000L))
            isAllowClick = true;//判断是否是快速点击
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
