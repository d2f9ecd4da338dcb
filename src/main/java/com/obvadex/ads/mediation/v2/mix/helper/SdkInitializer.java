/*
 * Starts the SDK through static entry points, with global state held in DnGlobalVariableParams and
 * DnGlobalConfigParams. initSdkWithAppId fills in the context and device details, loads the cached
 * config and initialises GMAdManagerHolder. It then requests the init config, first fetching the
 * OAID if none is stored. Whether the config request succeeds or fails, it leads to the opt init,
 * which runs on the thread pool and sets optInitSuccess. Stored failure reports and the safety
 * check are started in the same call, without waiting for the config callbacks.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DeviceInfoUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.common.utils.InitConfigHelper;
import com.obvadex.ads.mediation.v2.common.utils.OaidHelper;
import com.obvadex.ads.mediation.v2.common.utils.ThreadPoolManager;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.listener.DnOaidCallBack;
import com.obvadex.ads.mediation.v2.mix.report.AdMediator;
import com.obvadex.ads.mediation.v2.mix.report.FailDataReporter;
import com.obvadex.ads.mediation.v2.safe.init.DnSafeInit;

import org.json.JSONObject;

import app.common.runtime.support.helpers.text.LogStringUtils;
import runtime.support.shared.core.common.verify.SafeVerifyTask;

public class SdkInitializer {

    /**
     * Only requests the config. The device setup done by initSdkWithAppId is skipped, so that
     * setup has to come first.
     */
    public static void initSdk(Context context) {
        requestInitConfig(context);
    }

    private static void initOptModule() {
        FailDataReporter.reportAllFailData();
    }

    public static void initSdkWithAppId(Context context, String appId) {
        double version = DnGlobalVariableParams.getInstance().sdkVersion;
        DnGlobalVariableParams.getInstance().context = context;
        setDeviceInfo(context);
        initDeviceUtils(context);
        //Obtaining device information
        DnGlobalVariableParams.getInstance().initDeviceParams(context);
        System.currentTimeMillis();
        GMAdManagerHolder.init(context, appId);
        System.currentTimeMillis();
        // The OAID callback calls initSdk on both success and failure. Either way the config
        // request is made, the same as in the branch where an OAID is already stored.
        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().oaid)) {
            DnLogUtils.dPrint("DnSdk OaId currentValue is null,sdk try again obtain OaId value");
            OaidHelper.requestOaid(context, new DnOaidCallBack() {
                @Override
                public void onFail() {
                    initSdk(context);
                }

                @Override
                public void onSuccess(String oaId) {
                    initSdk(context);
                }
            });
        } else {
            requestInitConfig(context);
        }
        // These run as soon as requestOaid or requestInitConfig returns, not from their callbacks.
        initOptModule();
        startSafeVerify(context);

    }

    private static void setDeviceInfo(Context context) {
        // Concatenating with "" turns a null result into the text "null" instead of storing null.
        DnGlobalVariableParams.getInstance().androidId = "" + DeviceInfoUtils.getAndroidId(context);
        DnGlobalVariableParams.getInstance().appName = DeviceInfoUtils.getAppName(context);
    }

    public static void initOptSdk(Context context, boolean openIntOpt) {
        scheduleOptInit(context, openIntOpt);
    }

    private static void scheduleOptInit(Context context, boolean openIntOpt) {
        // The opt init is handed to the thread pool, so this call returns before ADSDK.init runs.
        ThreadPoolManager.getInstance().execute(() -> startOptInit(openIntOpt, context));
    }

    private static void startOptInit(boolean openIntOpt, Context context) {
        try {
            long startTime = System.currentTimeMillis();
            if (openIntOpt) {
                String appInfo = "";
                // If building the JSON throws, appInfo stays empty and ADSDK.init is still called
                // with it.
                try {
                    JSONObject appJson = new JSONObject();
                    appJson.put("oaid", DnGlobalVariableParams.getInstance().oaid);
                    appJson.put("suuid", DnGlobalVariableParams.getInstance().suuid);
                    appJson.put("channel", DnGlobalVariableParams.getInstance().channel);
                    appInfo = appJson.toString();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ADSDK.init(context, appInfo, new ADSDK.InitListener() {
                    @Override
                    public void initSuccess() {
                        // optInitSuccess ends up true only from this callback. A failed init, a
                        // disabled switch or a thrown exception leaves it false or unset.
                        DnGlobalVariableParams.getInstance().optInitSuccess = true;
                        DnLogUtils.dPrint(LogStringUtils.builderOf("DnSdk Opt init method success, consumeTime: ")
                                .append(System.currentTimeMillis() - startTime).toString());
                    }

                    @Override
                    public void initFailed(int code, String msg) {
                        DnLogUtils.dPrint("DnSdk Opt init method fail, reason :" + msg);
                        DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    }
                });
            } else {
                DnGlobalVariableParams.getInstance().optInitSuccess = false;
                DnLogUtils.dPrint("DnSdk not execute opt init method");
            }

        } catch (Throwable th) {
            th.printStackTrace();
            DnLogUtils.w("DnSdk Opt init method exception:" + th.getMessage());
        }
    }

    private static void initDeviceUtils(Context context) {
        InitConfigHelper.loadCachedConfig(context);
    }

    private static void startSafeVerify(Context context) {
        try {
            // safetyOn is read as it stands when this runs, which may come before the config
            // request has completed.
            if (DnGlobalConfigParams.getInstance().safetyOn) {
                ThreadPoolManager.getInstance().execute(new SafeVerifyTask(context, 1));
            }
            DnLogUtils.dPrint("DnSdk Safe Verify switch OpenOrClose: " + DnGlobalConfigParams.getInstance().safetyOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A separate entry point from startSafeVerify. initSdkWithAppId does not call it.
     */
    public static void initSafety(Context context) {
        initSafeVerify(context);
    }

    private static void initSafeVerify(Context context) {
        DnSafeInit.getInstance().init(context);
    }

    private static void requestInitConfig(Context context) {
        AdMediator.initSdk(context, new DnHttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                DnLogUtils.dPrint("DnSdk init success");
                // The success and error callbacks both start the opt init. Each reads openIntOpt
                // at the time of the callback, so a successful response can change it before it is
                // read.
                initOptSdk(context, DnGlobalConfigParams.getInstance().openIntOpt);
            }

            @Override
            public void onError(DnErrorInfo errorInfo) {
                initOptSdk(context, DnGlobalConfigParams.getInstance().openIntOpt);
            }
        });
    }
}
