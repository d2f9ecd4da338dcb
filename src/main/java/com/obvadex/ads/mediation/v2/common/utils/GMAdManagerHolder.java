/*
 * Builds the GMAdConfig for GMMediationAdSdk from two global singletons and initializes that SDK
 * once per process. DnGlobalVariableParams supplies the app name, device id and traffic group.
 * DnGlobalConfigParams supplies the debug flags and the download and display options. init hands
 * off to doInit, which checks the static sInit flag, so only the first call's Context and app id
 * take effect. Both singletons are read when buildV2Config runs, so they must be filled before
 * init. After initialization, the GlobalSetting personalized state is set from personal_ads_type.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;

import androidx.annotation.Keep;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * GroMore的配置
 */
@Keep
public class GMAdManagerHolder {
    /**
     * Becomes true only after GMMediationAdSdk.initialize returns. Every later doInit call sees it
     * and does nothing, even when it passes a different app id.
     */
    @Keep
    private static boolean sInit;

    /**
     * Reads both singletons on each call, so the config reflects their values at that moment.
     * Segment info is attached only when a traffic group config exists. The two option branches
     * differ only in the direct-download network types.
     */
    @Keep
    public static GMAdConfig buildV2Config(String gmAppId) {
        GMAdConfig.Builder builder = new GMAdConfig.Builder();
        builder.setAppId(gmAppId)
                .setAppName(DnGlobalVariableParams.getInstance().appName)
                .setDebug(DnGlobalConfigParams.getInstance().isOpenGroMoreDebug)
                .setPublisherDid(DnGlobalVariableParams.getInstance().androidId)
                .setOpenAdnTest(DnGlobalConfigParams.getInstance().openAdnTest);
        // With no traffic group config, setConfigUserInfoForSegment is never called and no segment
        // info goes to the builder.
        if (DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig != null) {
            GMConfigUserInfoForSegment gmConfigUserInfoForSegment = new GMConfigUserInfoForSegment();

            gmConfigUserInfoForSegment.setUserId(DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getUserId());
            gmConfigUserInfoForSegment.setGender(DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getGender());
            gmConfigUserInfoForSegment.setChannel(DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getChannel());
            gmConfigUserInfoForSegment.setSubChannel(DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getSubChannel());
            gmConfigUserInfoForSegment.setAge(DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getAge());
            gmConfigUserInfoForSegment.setUserValueGroup(DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getUserValueGroup());
            // Custom infos are copied only when non-null; the other segment fields above are
            // passed through as returned, null or not.
            if (DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getCustomInfos() != null) {
                gmConfigUserInfoForSegment.setCustomInfos(DnGlobalVariableParams.getInstance().mDnTraffiGroupConfig.getCustomInfos());
            }
            builder.setConfigUserInfoForSegment(gmConfigUserInfoForSegment);
        }
        GMPangleOption gmPangleOption;
        // A downLoadTip of exactly 0 passes the network types 4, 3 and 5 to
        // setDirectDownloadNetworkType. Any other value passes a null array instead.
        if (DnGlobalConfigParams.getInstance().downLoadTip == 0) {
            gmPangleOption = new GMPangleOption.Builder()
                    .setIsPaid(DnGlobalConfigParams.getInstance().isPaid)
                    .setTitleBarTheme(DnGlobalConfigParams.getInstance().titleBarTheme)
                    .setAllowShowNotify(DnGlobalConfigParams.getInstance().allowShowNotify)
                    .setAllowShowPageWhenScreenLock(DnGlobalConfigParams.getInstance().allowShowPageWhenScreenLock)
                    .setDirectDownloadNetworkType(4, 3, 5)
                    .setIsUseTextureView(DnGlobalConfigParams.getInstance().isUseTextureView)
                    .setNeedClearTaskReset()
                    .build();
        } else {
            // The cast picks the int-array parameter, so null is passed as the array itself rather
            // than as one element.
            gmPangleOption = new GMPangleOption.Builder()
                    .setIsPaid(DnGlobalConfigParams.getInstance().isPaid)
                    .setTitleBarTheme(DnGlobalConfigParams.getInstance().titleBarTheme)
                    .setAllowShowNotify(DnGlobalConfigParams.getInstance().allowShowNotify)
                    .setAllowShowPageWhenScreenLock(DnGlobalConfigParams.getInstance().allowShowPageWhenScreenLock)
                    .setDirectDownloadNetworkType((int[]) null)
                    .setIsUseTextureView(DnGlobalConfigParams.getInstance().isUseTextureView)
                    .setNeedClearTaskReset()
                    .build();
        }

        builder.setPangleOption(gmPangleOption);

        return builder.build();
    }

    @Keep
    private static void doInit(Context context, String gmAppId) {
        // sInit is set only after initialize returns. If initialize throws, the flag stays false
        // and the next init call tries again.
        if (!sInit) {
            DnLogUtils.dPrint("DnSdk call groMoreSdk initMethod");
            GMMediationAdSdk.initialize(context, buildV2Config(gmAppId));
            sInit = true;
            // GlobalSetting用于配置全局信息
            try {
                // Only a personal_ads_type of exactly 1 maps to state 0. Every other value,
                // including 0 and unset, maps to state 1.
                if (DnGlobalConfigParams.getInstance().personal_ads_type == 1) {
                    GlobalSetting.setPersonalizedState(0);//开启个性化推荐
                } else {
                    GlobalSetting.setPersonalizedState(1);//关闭个性化推荐

                }
            } catch (Throwable e) {
                // Catching Throwable also covers errors such as NoClassDefFoundError. Any failure
                // here is printed and swallowed, and the already completed initialization stays in
                // effect.
                e.printStackTrace();
            }
        }
    }

    @Keep
    public static void init(Context context, String gmAppId) {
        doInit(context, gmAppId);
    }
}
