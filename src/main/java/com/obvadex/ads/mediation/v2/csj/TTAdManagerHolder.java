/*
 * Initializes the CSJ ad SDK (TTAdSdk) and hands out its TTAdManager. doInit pushes the
 * personalized-ads setting, then calls TTAdSdk.init with a config built from the app id and
 * download-tips flag. Only the success callback sets isInit, so a failed attempt leaves the next
 * doInit to try again. get throws until that success has been seen.
 */
package com.obvadex.ads.mediation.v2.csj;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set only from the SDK's success callback and never reset. A doInit made before that callback
     * arrives starts another init.
     */
    private static boolean isInit;

    //初始化穿山甲SDK，已初始化时直接回调成功
    public static void doInit(Context context, String csj_app_id, String downloadTips, final DnCsjInitListener dnCsjInitCallBack) {

        if (!isInit) {

            // Personal-ads data is sent before init on every attempt made while not yet
            // initialized.
            updatePersonalData();

            TTAdSdk.init(DnGlobalVariableParams.getInstance().context, buildConfig(csj_app_id, downloadTips), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    DnLogUtils.dPrint("DnSdk CSJ init success");
                    isInit = true;
                    // The listener must be non-null. It is invoked on success or fail, or at once
                    // when already initialized.
                    dnCsjInitCallBack.initSuccess();
                }

                @Override
                public void fail(int code, String msg) {
                    LogStringUtils.printDebug("DnSdk CSJ init fail:", msg);
                    dnCsjInitCallBack.initFail(msg);
                }
            });

        } else {
            DnLogUtils.dPrint("DnSdk CSJ init success");
            dnCsjInitCallBack.initSuccess();
        }

        // Runs on every doInit, right after init is called, without waiting for its callback.
        DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk CSJ SDK Version：").append(TTAdSdk.getAdManager().getSDKVersion()).toString());

    }

    private static TTAdConfig buildConfig(String csj_app_id, String downloadTips) {

        TTAdConfig build;

        // Direct download on network types 4, 5 and 6 is enabled only for a non-empty tips value
        // other than HAS_DOWNLOAD_TIPS_YES. An empty value or HAS_DOWNLOAD_TIPS_YES passes null
        // instead. The other builder settings are identical in all three branches.
        if (!TextUtils.isEmpty(downloadTips)) {

            if (!"HAS_DOWNLOAD_TIPS_YES".equals(downloadTips)) {

                build = new TTAdConfig.Builder()
                        .appId(csj_app_id)
                        .useTextureView(true)
                        .appName(DnGlobalVariableParams.getInstance().appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType(4, 5, 6)
                        .supportMultiProcess(DnGlobalConfigParams.getInstance().supportCSJMultiProcess)
                        .build();

            } else {

                build = new TTAdConfig.Builder()
                        .appId(csj_app_id)
                        .useTextureView(true)
                        .appName(DnGlobalVariableParams.getInstance().appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType((int[]) null)
                        .supportMultiProcess(DnGlobalConfigParams.getInstance().supportCSJMultiProcess)
                        .build();

            }

        } else {

            build = new TTAdConfig.Builder()
                    .appId(csj_app_id)
                    .useTextureView(true)
                    .appName(DnGlobalVariableParams.getInstance().appName)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType((int[]) null)
                    .supportMultiProcess(DnGlobalConfigParams.getInstance().supportCSJMultiProcess)
                    .build();

        }

        return build;

    }

    //获取TTAdManager，未初始化时抛出异常
    public static TTAdManager get() {

        // Checks only the flag set by a successful doInit, so callers must wait for initSuccess.
        if (!isInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        return ttAdManager;

    }

    private static String getData() {

        try {

            int csjDataValue;

            // Maps personal_ads_type 2 to 0 and any other value, including 1, to 1. With type 2
            // the result is [{"name":"personal_ads_type","value":0}]. A JSON error yields an empty
            // string.
            if (DnGlobalConfigParams.getInstance().personal_ads_type == 1) {
                csjDataValue = 1;
            } else if (DnGlobalConfigParams.getInstance().personal_ads_type == 2) {
                csjDataValue = 0;
            } else {
                csjDataValue = 1;
            }

            JSONObject data = new JSONObject();
            data.put("name", "personal_ads_type");
            data.put("value", csjDataValue);
            JSONArray ary = new JSONArray();
            ary.put(data);

            return ary.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    private static void updatePersonalData() {

        // The builder carries only the data field, passed to updateAdConfig separately from the
        // full config built for init.
        TTAdConfig build = new TTAdConfig.Builder()
                .data(getData())
                .build();

        TTAdSdk.updateAdConfig(build);

    }

}
