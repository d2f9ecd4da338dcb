/*
 * Initializes the GDT ad SDK at once on the calling thread. initGDT maps personal_ads_type to a
 * personalized state, calls GDTAdSdk.init and sets isAlreadInit. The two static helpers return
 * version strings reported by SDKStatus.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;

import androidx.annotation.Keep;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

@Keep
public class DnGDTInitUtils {

    /**
     * Set after GDTAdSdk.init returns; initGDT never checks it, so each call initializes again.
     */
    public boolean isAlreadInit = false;

    @Keep
    private DnGDTInitUtils() {

    }

    @Keep
    public static class SingletonHolder {
        private static final DnGDTInitUtils sInstance = new DnGDTInitUtils();

        private SingletonHolder() {}
    }

    @Keep
    public static DnGDTInitUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    @Keep
    public void initGDT(final Context context,final String appId) {
        // Only personal_ads_type 2 gives state 1; the default 1 and every other value give 0.
        int state = 0;
        if(DnGlobalConfigParams.getInstance().personal_ads_type == 2){
            state = 1;
        }
        GlobalSetting.setPersonalizedState(state);
        GDTAdSdk.init(context, appId);
        isAlreadInit = true;
        // The one-argument DnLogUtils.d has an empty body, so this builds the text but prints
        // nothing.
        DnLogUtils.d("YLH SDK Version："+getIntegrationSDKVersion());
    }

    @Keep
    public static String getIntegrationSDKVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }
    @Keep
    public static String getGDTVersion() {
        return SDKStatus.getSDKVersion();
    }
}
