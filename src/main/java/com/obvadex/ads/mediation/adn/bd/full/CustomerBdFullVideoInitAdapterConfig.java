/*
 * Initializes the Baidu SDK for GroMore custom full-screen video. It reports the adapter version
 * as a constant and the network SDK version from Baidu's AdSettings. initializeADN passes the
 * platform app id to the shared BDAdSDKInitUtils helper.
 */
package com.obvadex.ads.mediation.adn.bd.full;

import android.content.Context;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.obvadex.ads.mediation.v2.common.utils.BDAdSDKInitUtils;

import java.util.Map;

public class CustomerBdFullVideoInitAdapterConfig extends GMCustomAdapterConfiguration {

    /**
     * 适配器版本号
     */
    @Override
    public String getAdapterSdkVersion() {
        return "1.0.0";
    }

    /**
     * 聚合 SDK 的版本号
     */
    @Override
    public String getNetworkSdkVersion() {
        return AdSettings.getSDKVersion();
    }

    /**
     * 初始化方法
     *
     * @param context    上下文
     * @param gmCustomInitConfig 运营平台返回的初始化信息
     * @param extrasMap  拓展参数，未使用
     */
    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> extrasMap) {
        String appId = gmCustomInitConfig.getAppId();
        // Success is reported as soon as initSDK returns, without waiting for any result from it.
        // extrasMap is not read.
        BDAdSDKInitUtils.getInstance().initSDK(context,appId);
        //初始化成功
        callInitSuccess();
    }

}
