/*
 * Registers Tencent's ad network with the mediation layer, reporting the integrated SDK version
 * and initializing the SDK on a pool thread. Init success is reported only from that thread, after
 * the app id has been handed to the SDK and the personalized-ads state has been set from the
 * global config.
 */
package com.obvadex.ads.mediation.adn.gdt;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.obvadex.ads.mediation.v2.txadn.ObvaDexThreadUtils;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

/**
 * 广点通初始化
 */
public class CustomerGdtInitAdapterConfig extends GMCustomAdapterConfiguration {

    @Override
    public String getAdapterSdkVersion() {
        return "1.0.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public void initializeADN(final Context context, final GMCustomInitConfig gmCustomConfig, Map<String, Object> map) {
        DnLogUtils.d("DnSdk UserDefined gdt feedTemplateAdnAd Call InitMethod ");
        // initializeADN returns before the SDK is initialized; the mediation layer learns that it
        // finished only through callInitSuccess.
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                GDTAdSdk.init(context, gmCustomConfig.getAppId());

                // personal_ads_type 1 maps to personalized state 0; every other value maps to 1.
                if (DnGlobalConfigParams.getInstance().personal_ads_type == 1) {
                    GlobalSetting.setPersonalizedState(0);
                } else {
                    GlobalSetting.setPersonalizedState(1);
                }
                callInitSuccess();
            }
        });
    }
}
