/*
 * Adapts the KS SDK rewarded video to the GM custom reward adapter. load parses the slot id,
 * requests a reward video and keeps the first ad only if it reports itself enabled. At load time
 * it attaches a listener that turns the SDK's click, play start, play end, error, dismiss and
 * reward callbacks into the matching base-class calls. It then reports success, with the eCPM
 * under client bidding, followed by callAdVideoCache. showAd later stamps the bid eCPM onto the
 * stored ad and plays it, while isReadyStatus and onDestroy read and clear the same stored
 * reference.
 */
package com.obvadex.ads.mediation.adn.ks;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;

/**
 * 激励视频 Adapter
 */
public class CustomerKsRewardAdapter extends GMCustomRewardAdapter {

    /**
     * Non-null only after a load whose first ad was enabled; a disabled or missing ad resets it to
     * null before the failure is reported, so isReadyStatus then says not ready.
     */
    private KsRewardVideoAd mKsRewardVideoAd;
    /**
     * Zero until a client-bidding load stores the clamped eCPM; showAd passes it to setBidEcpm.
     */
    private int mEcpm;

    /**
     * Bidding type 1 selects callLoadSuccess(mEcpm); any other value selects the plain
     * callLoadSuccess().
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * Readiness follows only the stored reference, so it turns to not ready after onDestroy or a
     * failed load.
     */
    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if (this.mKsRewardVideoAd != null) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * adSlot is captured by the RewardItem built in onRewardVerify, which reads the reward name
     * and amount from it only when those getters are called.
     */
    @Override
    public void load(Context context, final GMAdSlotRewardVideo adSlot, GMCustomServiceConfig config) {
        //  这里会传递ADN的广告位Id进来
        long adnSlotId = 0;
        // For example, "42" parses to 42L and requests slot 42, while "4.2" throws and is reported
        // with code -1.
        try {
            // If the slot id is not numeric, the load is reported as failed and no request goes out.
            adnSlotId = Long.parseLong(config.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            callLoadFail(new GMCustomAdError(-1, "invalid ADN network slot id: " + config.getADNNetworkSlotId()));
            return;
        }
        KsScene ksScene = new KsScene.Builder(adnSlotId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(ksScene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogStringUtils.logDebugTagged("DnSdk KS ADN RewardVideoAd load fail, errMsg：", errMsg,
                        "DnLogMsg_RewardVideo_Adn");
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn",
                        "DnSdk KS ADN RewardVideoAd  load data success onRewardVideoAdLoad");
                if (list != null && list.size() > 0) {
                    mKsRewardVideoAd = list.get(0);
                    if (mKsRewardVideoAd != null) {
                        // An ad that reports isAdEnable false is handled like an empty list:
                        // execution falls through to the shared failure path below.
                        if (mKsRewardVideoAd.isAdEnable()) {
                            // The listener is set during load, before success is reported, so
                            // events from a later showRewardVideoAd call reach the base class; the
                            // interstitial adapter instead attaches its listener in showAd.
                            KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new KsRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk KS ADN RewardVideoAd click event");
                                    callRewardClick();
                                }

                                @Override
                                public void onPageDismiss() {
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk KS ADN RewardVideoAd close event");
                                    callRewardedAdClosed();
                                }

                                @Override
                                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                    //do nothing
                                }

                                // callRewardedAdShow is tied to video play start, so a show that
                                // ends before playback begins reports no exposure.
                                @Override
                                public void onVideoPlayStart() {
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk KS ADN RewardVideoAd exposure event");
                                    callRewardedAdShow();
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk KS ADN RewardVideoAd VideoComplete");
                                    callRewardVideoComplete();
                                }

                                @Override
                                public void onVideoPlayError(int errorCode, int extra) {
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk KS ADN RewardVideoAd VideoPlayError");
                                    callRewardVideoError();
                                }

                                // Skipping is only logged and sends no base-class event, so in
                                // this class the reward is reported only through onRewardVerify.
                                @Override
                                public void onVideoSkipToEnd(long playDuration) {
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk KS ADN RewardVideoAd VideoSkipToEnd:" + playDuration);
                                }

                                @Override
                                public void onRewardVerify() {
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk KS ADN RewardVideoAd rewardVerify event");
                                    // The RewardItem reports a verified reward whose name and
                                    // amount come from the slot; with a null slot the name is
                                    // empty and the amount is 0.
                                    callRewardVerify(new RewardItem() {
                                        @Override
                                        public String getRewardName() {
                                            String rewardName = "";
                                            if (adSlot != null) {
                                                rewardName = adSlot.getRewardName();
                                            }
                                            return rewardName;
                                        }

                                        @Override
                                        public float getAmount() {
                                            float rewardAmount = 0;
                                            if (adSlot != null) {
                                                rewardAmount = adSlot.getRewardAmount();
                                            }
                                            return rewardAmount;
                                        }

                                        @Override
                                        public boolean rewardVerify() {
                                            // Always true: the item is built only inside
                                            // onRewardVerify, so reaching it means the SDK's
                                            // verify callback fired.
                                            return true;
                                        }

                                        @Override
                                        public Map<String, Object> getCustomData() {
                                            return null;
                                        }
                                    });
                                }

                                @Override
                                public void onExtraRewardVerify(int taskType) {
                                    //do nothing
                                }
                            };
                            mKsRewardVideoAd.setRewardAdInteractionListener(
                                    rewardAdInteractionListener);
                            //客户端竞价时回传ecpm
                            if (isClientBidding()) {
                                // Same clamp as the other adapters: a getECPM result of -5 becomes
                                // callLoadSuccess(0).
                                mEcpm = mKsRewardVideoAd.getECPM();
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn",
                                        "DnSdk UserDefined KS ADN RewardVideo onAdLoaded,ecpm: "
                                                + mEcpm);
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn",
                                        "DnSdk UserDefined KS ADN RewardVideo onAdLoaded,ecpm: "
                                                + mEcpm);
                                if (mEcpm < 0) {
                                    mEcpm = 0;
                                }
                                callLoadSuccess(mEcpm);
                            } else {
                                callLoadSuccess();
                            }
                            //通知素材已缓存
                            callAdVideoCache();
                            return;
                        }
                    }

                }
                // Clears any ad stored from list.get(0) when it was null or disabled, so
                // isReadyStatus cannot report ready for it.
                mKsRewardVideoAd = null;
                callLoadFail(new GMCustomAdError(-1, "KS RewardVideoAd list empty or ad not enabled"));
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                //do nothing
            }
        });


    }

    /**
     * gm释放资源
     */
    @Override
    public void onDestroy() {
        // Dropping the reference makes isReadyStatus report not ready and turns showAd into a
        // no-op.
        super.onDestroy();
        if (mKsRewardVideoAd != null) {
            mKsRewardVideoAd = null;
        }
    }

    /**
     * Only logs; the stored ad and mEcpm are not updated from the auction result.
     */
    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> adNetworkRitId) {
        super.receiveBidResult(win, winPrice, loseReason, adNetworkRitId);
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn",
                "DnSdk UserDefined KS ADN RewardVideo Ad  receiveBidResult，win: "
                        + win + ", winnerPrice: " + winPrice + ",loseReason: " + loseReason);
    }

    /**
     * @param activity 展示广告的activity
     */
    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn",
                "DnSdk UserDefined KS ADN RewardVideo Ad  call showAdMethod");
        // Without a stored ad the call returns silently, so no show or error event reaches the
        // base class.
        if (mKsRewardVideoAd != null) {
            if (mKsRewardVideoAd != null) {
                //上报eCPM
                mKsRewardVideoAd.setBidEcpm(mEcpm);
            }
            // Sound on and showLandscape(false), the same settings the interstitial adapter uses.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true)
                    .showLandscape(false)
                    .build();
            mKsRewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
    }
}
