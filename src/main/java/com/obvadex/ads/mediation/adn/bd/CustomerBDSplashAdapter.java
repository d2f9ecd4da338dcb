/*
 * Bridges a Baidu splash ad into the GroMore custom splash adapter. load builds request extras
 * from DnGlobalConfigParams, creates a SplashAd whose listener turns Baidu callbacks into GroMore
 * call* notifications, and then starts loading. The global flag bdAdnSplashOnAdLoad decides
 * whether load success is reported from onADLoaded or from onAdCacheSuccess. Only in the
 * onAdCacheSuccess mode does onAdCacheFailed report a failure. Under client bidding, the success
 * report carries the Baidu ECPM level parsed to an int. isReadyStatus and showAd both use the
 * SplashAd stored by load, so load must run first.
 */
package com.obvadex.ads.mediation.adn.bd;

import app.common.runtime.support.helpers.text.StringHelpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.Map;

/**
 * 百度 开屏 聚合 gromore sdk 自定义 adapter 的类
 */
public class CustomerBDSplashAdapter extends GMCustomSplashAdapter {

    /**
     * Set by load and read by the listener, isReadyStatus and showAd. It stays null until load
     * runs.
     */
    public SplashAd mSplashAd;

    /**
     * 是否是客户端竞价
     *
     * @return true 客户端 false 服务端
     */
    public boolean isClientBidding() {
        // Bidding type 1 is treated as client bidding, which makes load success carry a parsed
        // ECPM. Any other value reports success without a price.
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Reports not ready both before load has created the ad and while Baidu says the ad is not
        // ready.
        return (mSplashAd != null && mSplashAd.isReady()) ?
                GMAdConstant.AdIsReadyStatus.AD_IS_READY : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;

    }

    @Override
    public void load(Context context, GMAdSlotSplash adSlotSplash, GMCustomServiceConfig gmCustomServiceConfig) {

        // Timeout and download-dialog settings come from the global config as strings. fetchAd is
        // always sent as "false".
        RequestParameters.Builder extras = new RequestParameters.Builder().addExtra("timeout",
                String.valueOf(DnGlobalConfigParams.getInstance().bdSplashRequestTimeOut))
                .addExtra("fetchAd", "false")
                .addExtra("use_dialog_frame", String.valueOf(DnGlobalConfigParams.getInstance().bdShowDownLoadDialog));

        // The listener reads mSplashAd when each callback fires, so it sees the instance assigned
        // on this line.
        mSplashAd = new SplashAd(context, gmCustomServiceConfig.getADNNetworkSlotId(), extras.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash ad  onADLoaded");
                // Exactly one of onADLoaded and onAdCacheSuccess reports success, depending on
                // this flag. This avoids reporting success twice for one load.
                if (DnGlobalConfigParams.getInstance().bdAdnSplashOnAdLoad) {
                    if (isClientBidding()) {
                        //客户端竞价 上报 ecpm
                        String ecpm = mSplashAd.getECPMLevel();
                        // The ECPM stays 0 when Baidu returns an empty level or one that does not
                        // parse. For example, "120" gives 120, while "12.5" throws, is logged, and
                        // leaves 0.
                        int ecpmInt = 0;
                        if (!TextUtils.isEmpty(ecpm)) {
                            try {
                                ecpmInt = Integer.parseInt(ecpm);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        StringHelpers.logIntTagged("DnSdk UserDefined BdAdn Splash onADLoaded,ecpm: ", ecpmInt, "DnLogMsg_Splash_Adn");
                        callLoadSuccess(ecpmInt);
                    } else {
                        callLoadSuccess();
                    }
                }
            }

            @Override
            public void onAdCacheSuccess() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash ad  onAdCacheSuccess");
                // This is the mirror of onADLoaded. It reports success only when the flag says
                // success waits for the ad to be cached.
                if (!DnGlobalConfigParams.getInstance().bdAdnSplashOnAdLoad) {
                    if (isClientBidding()) {
                        //客户端竞价 上报 ecpm
                        String ecpm = mSplashAd.getECPMLevel();
                        int ecpmInt = 0;
                        if (!TextUtils.isEmpty(ecpm)) {
                            try {
                                ecpmInt = Integer.parseInt(ecpm);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        StringHelpers.logIntTagged("DnSdk UserDefined BdAdn Splash onADLoaded,ecpm: ", ecpmInt, "DnLogMsg_Splash_Adn");
                        callLoadSuccess(ecpmInt);
                    } else {
                        callLoadSuccess();
                    }
                }
            }

            @Override
            public void onAdCacheFailed() {
                // A cache failure reports load failure only when success is reported on cache success.
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash ad  onAdCacheFailed");
                if (!DnGlobalConfigParams.getInstance().bdAdnSplashOnAdLoad) {
                    callLoadFail(new GMCustomAdError(400002, "暂时没有获取合适的广告,请稍后再试"));
                }
            }

            /**
             * 此方法为广告点击回调
             */
            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash ad  onAdClick");
                callSplashAdClicked();
            }

            /**
             * 此方法为广告关闭回调
             */
            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash ad  onAdDismissed");
                callSplashAdDismiss();

            }

            /**
             * 此方法为广告加载失败回调
             *
             * @param adError 错误描述
             */
            @Override
            public void onAdFailed(String adError) {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash ad  onAdFailed: " + adError);
                // An empty Baidu error text is replaced by the default message. Either way the
                // error code is 400002, the same code used for cache failure.
                String message = "暂时没有获取合适的广告,请稍后再试";
                if (!TextUtils.isEmpty(adError)) {
                    message = adError;
                }
                callLoadFail(new GMCustomAdError(400002, message));
            }

            /**
             * 此方法为广告展示回调
             */
            @Override
            public void onAdPresent() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash ad  onAdPresent");
                callSplashAdShow();
            }

            /**
             * 此方法为落地页被关闭的回调
             */
            @Override
            public void onLpClosed() {
            }
        });
        mSplashAd.load();
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffers) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffers);
        // Only logs the bid outcome after the superclass has handled it. No Baidu call is made on
        // a win or a loss.
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BDAdn Splash Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice
                + ",loseReason: " + loseReason);
    }

    /**
     * 广告展示逻辑
     */
    @Override
    public void showAd(ViewGroup container) {
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash Ad  call showAdMethod");
        // Nothing is shown, and nothing is reported, when load has not run or the container is
        // null. The container is emptied first so the splash view is its only child.
        if (mSplashAd != null && container != null) {
            container.removeAllViews();
            mSplashAd.show(container);
        }
    }

}
