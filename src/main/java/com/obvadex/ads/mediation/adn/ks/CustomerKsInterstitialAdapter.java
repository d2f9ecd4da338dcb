/*
 * Adapts the KS SDK interstitial ad to the GM custom interstitial adapter contract. load turns the
 * configured slot id into a KsScene, requests an interstitial, keeps the first returned ad in
 * mKsInterstitialAd and reports success or failure to the base class. showAd then attaches the
 * interaction listener and plays that stored ad, forwarding show, click and close events. The
 * stored ad is the shared state: isReadyStatus reads it, onDestroy clears it, and showAd acts only
 * after a successful load has set it.
 */
package com.obvadex.ads.mediation.adn.ks;

import app.common.runtime.support.helpers.text.StringHelpers;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;

public class CustomerKsInterstitialAdapter extends GMCustomInterstitialAdapter {

    /**
     * Set only by a successful load and cleared by onDestroy; a non-null value means the adapter
     * can show.
     */
    private KsInterstitialAd mKsInterstitialAd;

    /**
     * Lets only the first of onPageDismiss and onAdClosed report the close, so
     * callInterstitialClosed runs once per adapter even when the SDK fires both callbacks.
     */
    private boolean mIsHaveClose;
    /**
     * Price reported to the base class on a client-bidding load and pushed back to the ad through
     * setBidEcpm in showAd; it is clamped to at least 0.
     */
    private int mEcpm = 0;

    /**
     * True when the base class reports bidding type 1; load then passes the eCPM with its success
     * call instead of making the plain success call.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * Readiness comes only from the stored reference, not from whether the ad was already shown;
     * after onDestroy this reports not ready.
     */
    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if (this.mKsInterstitialAd != null) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, GMAdSlotInterstitial adSlot, GMCustomServiceConfig config) {
        //  这里会传递ADN的广告位Id进来
        long adnSlotId = 0;
        // Long.parseLong accepts only an optional sign and decimal digits, so "1234" becomes
        // 1234L, while "12ab" or a null id lands in the catch.
        try {
            // If the slot id is not numeric, the load is reported as failed and no request goes out.
            adnSlotId = Long.parseLong(config.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk KS ADN InterstitialAd invalid slot id: "
                    + config.getADNNetworkSlotId());
            callLoadFail(new GMCustomAdError(-1, "invalid ADN network slot id: " + config.getADNNetworkSlotId()));
            return;
        }
        KsScene kSInterstitialScene = new KsScene.Builder(adnSlotId).build();
        // The outcome reaches the base class from onError or onInterstitialAdLoad, not from load
        // itself.
        KsAdSDK.getLoadManager().loadInterstitialAd(kSInterstitialScene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int adNumber) {
                StringHelpers.logIntTagged("DnSdk KS ADN InterstitialAd  request num:", adNumber,
                        "DnLogMsg_Interstitial_Adn");
            }

            @Override
            public void onError(int code, String msg) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk KS ADN InterstitialAd load fail，errCode:"
                        + code + ", errMsg:" + msg);
                callLoadFail(new GMCustomAdError(code, msg));
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAds) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk KS ADN InterstitialAd load success");
                // A null or empty list is treated as a load failure with code -1, even though the
                // SDK reached its success callback.
                if (ksInterstitialAds == null || ksInterstitialAds.isEmpty()) {
                    callLoadFail(new GMCustomAdError(-1, "KS interstitial ad list is empty"));
                    return;
                }
                // Only the first ad is kept; any further ads in the list are dropped.
                mKsInterstitialAd = ksInterstitialAds.get(0);
                //客户端竞价时回传ecpm
                if (isClientBidding()) {
                    mEcpm = mKsInterstitialAd.getECPM();
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined KS ADN Interstitial onADLoaded,ecpm: "
                            + mEcpm);
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined KS ADN Interstitial onADLoaded,ecpm: "
                            + mEcpm);
                    // A negative eCPM is clamped, so a getECPM result of -1 is reported to the
                    // base class as callLoadSuccess(0).
                    if (mEcpm < 0) {
                        mEcpm = 0;
                    }
                    callLoadSuccess(mEcpm);
                } else {
                    //非bidding类型广告，直接加载成功
                    callLoadSuccess();
                }
            }
        });

    }

    /**
     * gm释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd = null;
        }
    }

    /**
     * Only logs the outcome after the base class handles it; the stored ad and eCPM are left
     * unchanged.
     */
    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> adNetworkRitId) {
        super.receiveBidResult(win, winPrice, loseReason, adNetworkRitId);
        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined KSADN"
                + " Interstitial Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winPrice + ",loseReason: " + loseReason
        );
    }

    /**
     * @param activity 展示广告的activity
     */
    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined KS ADN Interstitial Ad  Call showAdMethod");
        // Nothing happens when no ad is loaded, so calling showAd before load succeeds or after
        // onDestroy shows nothing and reports no event.
        if (mKsInterstitialAd != null) {
            //上报eCPM
            mKsInterstitialAd.setBidEcpm(mEcpm);
            // The listener is attached here at show time rather than at load, so events reach the
            // base class only for an ad that was shown.
            KsInterstitialAd.AdInteractionListener adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk KS ADN Interstitial Ad click event");
                    callInterstitialAdClick();
                }

                @Override
                public void onPageDismiss() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk KS ADN Interstitial Ad onPageDismiss event");
                    if (!mIsHaveClose) {
                        mIsHaveClose = true;
                        callInterstitialClosed();
                    }
                }

                @Override
                public void onAdShow() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk KS ADN Interstitial Ad onAdShow event");
                    callInterstitialShow();
                }

                @Override
                public void onSkippedAd() {
                    //do nothing
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    StringHelpers.logIntTagged("DnSdk KS ADN Interstitial Ad onVideoPlayError code: ",
                            errorCode, "DnLogMsg_Interstitial_Adn");
                }

                @Override
                public void onVideoPlayStart() {
                    //do nothing
                }

                @Override
                public void onVideoPlayEnd() {
                    //do nothing
                }

                @Override
                public void onAdClosed() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk KS ADN Interstitial Ad onAdClosed event");
                    if (!mIsHaveClose) {
                        mIsHaveClose = true;
                        callInterstitialClosed();
                    }
                }
            };
            mKsInterstitialAd.setAdInteractionListener(adInteractionListener);
            // Plays with sound on and showLandscape(false); the same configuration is built for
            // every show.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true)
                    .showLandscape(false)
                    .build();
            mKsInterstitialAd.showInterstitialAd(activity, playConfig);
        }
    }
}
