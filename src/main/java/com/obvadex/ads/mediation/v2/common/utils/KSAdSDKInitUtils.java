/*
 * Holds one process-wide instance, created on first use through the nested holder class. It
 * initializes KsAdSDK at most once, using the given app id and the global app name.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;

import androidx.annotation.Keep;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

@Keep
public final class KSAdSDKInitUtils {
    @Keep
    public boolean isAlreadInit = false;

    @Keep
    public static class SingletonHolder {
        private static final KSAdSDKInitUtils sInstance = new KSAdSDKInitUtils();

        private SingletonHolder() {
        }
    }

    @Keep
    public static KSAdSDKInitUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    @Keep
    private KSAdSDKInitUtils() {

    }

    @Keep
    public void initSDK(Context context, String appId) {
        // The flag is set before KsAdSDK.init runs, so a failing init is not retried. The field is
        // public, so other code can read it or reset it to force a second init.
        if (!isAlreadInit) {
            DnLogUtils.d("DnSdk UserDefined KS ADN Ad Call InitMethod ");
            isAlreadInit = true;
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .appName(DnGlobalVariableParams.getInstance().appName)
                    .showNotification(true)
                    .debug(true)
                    .build());
            DnLogUtils.d("KS SDK Version：" + KsAdSDK.getSDKVersion());
        }
    }
}
