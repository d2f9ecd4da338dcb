/*
 * Starts the com.baidu.mobads SDK at most once per process. initSDK first sets the read-device-id
 * and storage permission flags when the app holds those permissions. It then posts the real init
 * to DnGlobalVariableParams' main-thread handler after baiduAdnInitDelayTime milliseconds. The
 * posted task builds a BDAdConfig from appId plus the shared appName and WXAppId, applies
 * personal_ads_type and logs the SDK version. Every call posts a task, but once isAlreadInit is
 * true the task does nothing.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;

import androidx.annotation.Keep;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

@Keep
public final class BDAdSDKInitUtils {

    /**
     * Checked and set only inside the posted Runnable, so all access happens on the main thread.
     */
    @Keep
    public boolean isAlreadInit = false;

    @Keep
    private BDAdSDKInitUtils() {
    }

    @Keep
    public static class SingletonHolder {
        private static final BDAdSDKInitUtils sInstance = new BDAdSDKInitUtils();

        private SingletonHolder() {}
    }

    @Keep
    public static BDAdSDKInitUtils getInstance() {
        return BDAdSDKInitUtils.SingletonHolder.sInstance;
    }

    @Keep
    public void initSDK(final Context context, final String appId) {


        if(PermissionUtils.hasPhoneStatePermission(context)){
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if(PermissionUtils.hasStoragePermission(context)){
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // With the default 500 ms, a call at t=0 initializes at about t=500. Tasks on the main
        // looper run in order, so only the first to run passes the check, using whichever appId it
        // carries.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAlreadInit) {
                    DnLogUtils
                            .dPrint("DnSdk UserDefined BdInterstitialVideo Adn Ad Call InitMethod ");
                    // Set before init(), so if init throws the flag stays true and later tasks do
                    // not retry.
                    isAlreadInit = true;
                    // appName and WXAppId are read when the task runs, after the delay, not when
                    // initSDK was called.
                    new BDAdConfig.Builder()
                            .setAppsid(appId)                           // 设置App ID
                            .setAppName(DnGlobalVariableParams.getInstance().appName)
                            .setWXAppid(DnGlobalVariableParams.getInstance().WXAppId)
                            .setDialogParams(new BDDialogParams.Builder()
                                    .setDlDialogType(0)
                                    .setDlDialogAnimStyle(0)
                                    .build())
                            .build(context)
                            .init();
                    // Only personal_ads_type 1 leaves personal ads unlimited; 2, 0 or any other
                    // value limits them.
                    if (DnGlobalConfigParams.getInstance().personal_ads_type == 1) {
                        MobadsPermissionSettings.setLimitPersonalAds(false);// 是否限制个性化广告
                    } else {
                        MobadsPermissionSettings.setLimitPersonalAds(true);// 是否限制个性化广告
                    }
                    DnLogUtils.d("TTMediationSDK",
                            "百度SDK个性化广告推荐状态 personal_ads_type:" + DnGlobalConfigParams.getInstance()
                                    .personal_ads_type);

                    DnLogUtils.d("TTMediationSDK", "BD SDK Version：" + AdSettings.getSDKVersion());
                }
            }
        },DnGlobalConfigParams.getInstance().baiduAdnInitDelayTime);


    }

}
