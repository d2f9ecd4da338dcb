/*
 * Registers the Baidu SDK with the mediation layer as a custom network: it reports a fixed adapter
 * version and Baidu's SDK version, and starts Baidu with the configured app id.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.content.Context;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.obvadex.ads.mediation.v2.common.utils.BDAdSDKInitUtils;

import java.util.Map;

public class CustomerBDInitAdapterConfig extends GMCustomAdapterConfiguration {
  @Override
  public String getAdapterSdkVersion() {
    return "1.0.0";
  }

  @Override
  public String getNetworkSdkVersion() {
    return AdSettings.getSDKVersion();
  }

  @Override
  public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig,
      Map<String, Object> map) {
    BDAdSDKInitUtils.getInstance().initSDK(context,gmCustomInitConfig.getAppId());
    // Success is reported as soon as initSDK returns, without using any result from it.
    callInitSuccess();
  }
}
