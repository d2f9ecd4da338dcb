/*
 * Initializes the third-party ad SDK for the mediation framework and reports the adapter and
 * network SDK versions. initializeADN runs on the thread pool: it starts the SDK with the
 * configured app ID, sets the personalized-ads state from the global personal_ads_type setting,
 * and then signals success.
 */
package com.obvadex.ads.mediation.v2.txadn;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

public class CustomerTxInitAdapterConfig extends GMCustomAdapterConfiguration {
    // adn 各个版本的 sdk 版本，必须要填
    @Override
    public String getAdapterSdkVersion() {
        return "1.0.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public void initializeADN(Context context, final GMCustomInitConfig gmCustomConfig, Map<String, Object> map) {
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                //广告SDK 初始化
                GDTAdSdk.init(context, gmCustomConfig.getAppId());

                // A personal_ads_type of 1 maps to state 0, and any other value maps to 1. The
                // state is set before callInitSuccess, so it is in place when the framework learns
                // that init has finished.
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
