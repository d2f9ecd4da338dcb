/*
 * Adapts the ad network's express interstitial ad to the mediation framework's custom interstitial
 * adapter contract. The mediation layer calls load, which, given an Activity context, creates the
 * ad object, attaches a listener and starts the request. The listener turns SDK events into
 * framework calls: load success (with a parsed price in client bidding), load failure, show, click
 * and close. The one ad-object field is shared by load, isReadyStatus, showAd and onDestroy, so
 * showing only works after a load has created it and before onDestroy clears it.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.Map;

public class CustomerBDInterstitialAdapter extends GMCustomInterstitialAdapter  {

    /**
     * 百度插屏广告对象
     */
    private ExpressInterstitialAd mExpressInterstitialAd;


    /**
     * 是否是 ClientBidding
     */
    public boolean isClientBidding() {
        // Client bidding is true only when the framework's bidding type is exactly 1; any other
        // value takes the plain success path in onADLoaded.
        int type = getBiddingType();
        return type == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Before any load, after a non-Activity load or after onDestroy the field is null, so
        // those states all report not ready without asking the SDK.
        if (mExpressInterstitialAd != null) {
            if (mExpressInterstitialAd.isReady()) {
                return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
            }
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;

    }

    @Override
    public void load(Context context, GMAdSlotInterstitial adSlot, GMCustomServiceConfig serviceConfig) {
        // The interstitial needs an Activity context. Any other Context, including null, skips ad
        // creation and fails the load at once.
        if (context instanceof Activity) {
            // Each load builds a fresh ad object for the configured network slot id and stores it
            // in the field that showAd, isReadyStatus and onDestroy read.
            mExpressInterstitialAd = new ExpressInterstitialAd(context, serviceConfig.getADNNetworkSlotId());
            mExpressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

                /**
                 * 广告数据请求成功
                 */
                @Override
                public void onADLoaded() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BdAdn Interstitial Ad onADReceive");
                    if (isClientBidding()) {
                        String eCMPFromResponse = mExpressInterstitialAd.getECPMLevel();
                        int ecpm = 0;
                        // The ECPM level string is parsed as a whole integer. "350" reports 350.
                        // An empty string keeps 0. "12.5" or other non-numeric text throws, the
                        // throwable is only printed, and ecpm stays 0, so the bid still succeeds
                        // at price 0.
                        if (!TextUtils.isEmpty(eCMPFromResponse)) {
                            try {
                                ecpm = Integer.parseInt(eCMPFromResponse);
                            }catch (Throwable throwable){
                                throwable.printStackTrace();
                            }
                        }
                        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BdAdn Interstitial onADLoaded,ecpm: " +ecpm);
                        // The bidding overload hands the parsed price to the framework with the
                        // success. The non-bidding branch reports success with no price.
                        callLoadSuccess(ecpm);
                    } else {
                        callLoadSuccess();
                    }
                }

                /**
                 * 广告数据请求失败
                 *
                 * @param errorCode 错误码
                 * @param message   错误信息描述
                 */
                @Override
                public void onAdFailed(int errorCode, String message) {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onAdFailed: "+message);
                    // Request errors and no-fill both forward the SDK's own code and message
                    // unchanged, so the framework sees the same failure either way.
                    callLoadFail(new GMCustomAdError(errorCode, message));
                }


                /**
                 * 广告数据请求失败
                 */
                @Override
                public void onNoAd(int errorCode, String message) {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onNoAd: "+message);
                    callLoadFail(new GMCustomAdError(errorCode, message));
                }

                @Override
                public void onLpClosed() {
                    //广告被点击后，需要调用广告落地页的关闭逻辑时返回。
                }

                @Override
                public void onVideoDownloadFailed() {
                    //视频下载失败时回调。
                }

                @Override
                public void onVideoDownloadSuccess() {
                    //视频下载成功时回调。
                }

                @Override
                public void onADExposed() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onADExposure");
                    // Exposure is what counts as a show for the framework. onADExposureFailed only
                    // logs, so a failed exposure sends no event.
                    callInterstitialShow();
                }

                @Override
                public void onADExposureFailed() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onADExposureFailed");
                }

                @Override
                public void onAdCacheFailed() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onAdCacheFailed");
                }

                @Override
                public void onAdCacheSuccess() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onAdCacheSuccess");
                }

                @Override
                public void onAdClick() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onAdClick");
                    callInterstitialAdClick();
                }

                @Override
                public void onAdClose() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BDAdn Interstitial Ad onAdClose");
                    callInterstitialClosed();
                }
            });

            // 是否在下载类广告时弹出二次确认框，由全局配置决定
            mExpressInterstitialAd.setDialogFrame(DnGlobalConfigParams.getInstance().bdShowDownLoadDialog);
            // 调用load方法请求广告，展示由showAd执行
            mExpressInterstitialAd.load();
        } else {
            // Fails with the fixed code 40000 and this reason text whenever the context test above
            // fails.
            String reason = "ylh Interstitial Ad context is not Activity" ;
            callLoadFail(new GMCustomAdError(40000,reason ));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run twice. Clearing the field afterwards makes later
        // showAd calls do nothing and isReadyStatus report not ready.
        if(mExpressInterstitialAd!=null){
            mExpressInterstitialAd.destroy();
            mExpressInterstitialAd = null;
        }

    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason , Map<String, Object> auctionExtraInfo) {
        // The base class gets the auction result first. Apart from logging, this adapter does
        // nothing more on a win or a loss.
        super.receiveBidResult(win, winnerPrice, loseReason, auctionExtraInfo);
        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BdAdn Interstitial Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);

    }

    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BdAdn Interstitial Ad  Call showAdMethod");
        // Calling show before a load has created the ad, or after onDestroy, does nothing and
        // sends no error callback.
        if(mExpressInterstitialAd !=null){
            mExpressInterstitialAd.show(activity);
        }

    }
}
