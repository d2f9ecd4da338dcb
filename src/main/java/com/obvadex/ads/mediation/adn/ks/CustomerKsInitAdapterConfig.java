/*
 * Sets up the KS SDK through the shared KSAdSDKInitUtils with the app id from the mediation
 * config, then reports success at once without checking any result. It reports the fixed adapter
 * version 1.0.0 and reads the network version from KsAdSDK.
 */
package com.obvadex.ads.mediation.adn.ks;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;

import java.util.Map;

public class CustomerKsInitAdapterConfig extends GMCustomAdapterConfiguration {

    @Override
    public String getAdapterSdkVersion() {
        return "1.0.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        KSAdSDKInitUtils.getInstance().initSDK(context, gmCustomInitConfig.getAppId());
        callInitSuccess();
    }
}
