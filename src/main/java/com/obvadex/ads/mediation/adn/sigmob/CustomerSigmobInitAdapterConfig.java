/*
 * Registers Sigmob as a custom ad network for the mediation SDK, reporting the adapter and Sigmob
 * SDK versions and starting Sigmob through the shared init helper.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.sigmob.windad.WindAds;

import java.util.Map;

//自定义ADN的初始化配置，继承 GMCustomAdapterConfiguration
public class CustomerSigmobInitAdapterConfig extends GMCustomAdapterConfiguration {

    /**
     * 返回Adapter版本号
     */
    @Override
    public String getAdapterSdkVersion() {
        return "1.0.0";
    }

    /**
     * 返回ADN SDK的版本号
     */
    @Override
    public String getNetworkSdkVersion() {
        return WindAds.getVersion();
    }

    /**
     * ADN的初始化
     */
    @Override
    public void initializeADN(Context context, GMCustomInitConfig customInitConfig, Map<String, Object> map) {
        // Later calls reuse the first app ID and key, since the helper starts Sigmob only once;
        // success is reported right after.
        SigmobAdSDKInitUtils.getInstance()
                .initSDK(context, customInitConfig.getAppId(), customInitConfig.getAppKey());
        callInitSuccess();
    }
}
