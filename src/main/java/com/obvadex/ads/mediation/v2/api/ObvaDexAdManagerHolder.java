/*
 * Static facade over process-wide SDK settings. Most setters write into the DnGlobalVariableParams
 * singleton, init delegates to SdkInitializer, and get returns the manager from ObvaDexAdFactory.
 * updateDnTraffiGroupConfig sends segmentation data to GMMediationAdSdk. The setters for channel,
 * user info and WXAppId ignore null or empty strings, so any earlier value is kept. isCasualClick
 * and setDnTraffiGroupConfig always overwrite their values, and setDnTraffiGroupConfig accepts
 * null.
 */
package com.obvadex.ads.mediation.v2.api;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.obvadex.ad.sdk.JNILibs;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.framework.bean.DnTraffiGroupConfig;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdManager;
import com.obvadex.ads.mediation.v2.mix.helper.SdkInitializer;

public class ObvaDexAdManagerHolder {
    public static ObvaDexAdManager get() {
        return ObvaDexAdFactory.get();
    }

    public static String getSDKVersion() {
        return String.valueOf(DnGlobalVariableParams.getInstance().sdkVersion);
    }

    public static String getSuuid() {
        return DnGlobalVariableParams.getInstance().suuid;
    }

    public static void init(Context context, String appId) {
        SdkInitializer.initSdkWithAppId(context, appId);
    }

    public static void isCasualClick(boolean casualClick) {
        // Stored as the string "Y" or "N" rather than as a boolean.
        DnGlobalVariableParams.getInstance().isCasualClick = casualClick ? "Y" : "N";
    }

    public static void setChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            DnGlobalVariableParams.getInstance().channel = channel;
        }
    }

    public static void setDnTraffiGroupConfig(DnTraffiGroupConfig dnTraffiGroupConfig) {
        DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig = dnTraffiGroupConfig;
    }

    public static void setUserInfo(String userId, String registerTime) {
        // Each value is checked on its own, so an empty userId still lets a non-empty registerTime
        // be stored.
        if (!TextUtils.isEmpty(userId)) {
            DnGlobalVariableParams.getInstance().userId = userId;
        }
        if (!TextUtils.isEmpty(registerTime)) {
            DnGlobalVariableParams.getInstance().registerTime = registerTime;
        }
    }

    public static void setWXAppId(String wxAppId) {
        if (!TextUtils.isEmpty(wxAppId)) {
            DnGlobalVariableParams.getInstance().WXAppId = wxAppId;
        }
    }

    public static void stopSilent() {
        // Throwable is caught rather than Exception, so Errors thrown by this call are also
        // swallowed and only printed.
        try {
            JNILibs.stopSilent();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Unlike setDnTraffiGroupConfig, this does not store the config in the global params; it only
     * builds a segment object and sends it to the mediation SDK.
     */
    public static void updateDnTraffiGroupConfig(DnTraffiGroupConfig dnTraffiGroupConfig) {
        // A null config is ignored: nothing is sent and no exception is raised.
        if (dnTraffiGroupConfig != null) {
            GMConfigUserInfoForSegment gMConfigUserInfoForSegment = new GMConfigUserInfoForSegment();
            gMConfigUserInfoForSegment.setUserId(dnTraffiGroupConfig.getUserId());
            gMConfigUserInfoForSegment.setGender(dnTraffiGroupConfig.getGender());
            gMConfigUserInfoForSegment.setChannel(dnTraffiGroupConfig.getChannel());
            gMConfigUserInfoForSegment.setSubChannel(dnTraffiGroupConfig.getSubChannel());
            gMConfigUserInfoForSegment.setAge(dnTraffiGroupConfig.getAge());
            gMConfigUserInfoForSegment.setUserValueGroup(dnTraffiGroupConfig.getUserValueGroup());
            // Custom infos are set only when present, so a null map leaves the segment object's
            // own value in place.
            if (dnTraffiGroupConfig.getCustomInfos() != null) {
                gMConfigUserInfoForSegment.setCustomInfos(dnTraffiGroupConfig.getCustomInfos());
            }
            // Any Throwable from the mediation SDK is caught here, so a failure only prints a
            // stack trace and does not reach the caller.
            try {
                GMMediationAdSdk.setUserInfoForSegment(gMConfigUserInfoForSegment);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
