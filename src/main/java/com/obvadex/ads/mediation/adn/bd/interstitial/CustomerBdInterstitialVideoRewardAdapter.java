/*
 * Runs a Baidu express interstitial ad as a rewarded video for the mediation layer. load builds
 * the ad and attaches one listener that turns Baidu's load, exposure, click, close and cache
 * callbacks into the mediation layer's rewarded-ad callbacks, and showAd displays the ad only once
 * Baidu reports it ready. The interstitial has no reward event of its own, so exposure schedules a
 * delayed task on a main-thread handler that reports reward verification once. Closing the ad or
 * calling onDestroy cancels that task and drops the handler, and onDestroy also destroys the Baidu
 * ad.
 */
package com.obvadex.ads.mediation.adn.bd.interstitial;

import app.common.runtime.support.helpers.text.LogStringUtils;
import app.common.runtime.support.helpers.text.StringHelpers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.Map;

/**
 * 插屏视频
 */
public class CustomerBdInterstitialVideoRewardAdapter extends GMCustomRewardAdapter {
    /**
     * Set in load and cleared in onDestroy; whether it is null is all that isReadyStatus looks at.
     */
    public ExpressInterstitialAd mExpressInterstitialAd;
    private GMAdSlotRewardVideo mGmAdSlotRewardVideo;
    /**
     * Main-thread handler that holds the delayed reward task; removeHandlerMsg cancels its pending
     * work and sets it to null.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());
    /**
     * Guards the reward report so the delayed task sends verification at most once per adapter
     * instance; it is never reset.
     */
    private boolean mIsHaveRewardVerify = false;

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Only checks that load created the ad object, not that Baidu finished loading it; showAd
        // checks isReady separately.
        if (mExpressInterstitialAd != null) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * 是否开启C2s竞价方式 竞价方式是主动竞价，非底价竞价
     *
     * @return boolean: true，客户端竞价，false:Server 端s2s 竞价
     */
    public boolean isClientBidding() {
        // Bidding type 1 means client-side bidding, where the load success report must carry a
        // price.
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, GMAdSlotRewardVideo adSlot, final GMCustomServiceConfig serviceConfig) {
        // Kept so the reward callback can later read the reward amount and name from the slot.
        mGmAdSlotRewardVideo = adSlot;
        mExpressInterstitialAd = new ExpressInterstitialAd(context, serviceConfig.getADNNetworkSlotId());
        mExpressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int errCode, String message) {
                LogStringUtils.logDebugTagged("DnSdk UserDefined BdInterstitialVideo Adn Ad onNoAd: ", message, "DnLogMsg_RewardVideo_Adn");
                callLoadFail(new GMCustomAdError(errCode, message));

            }

            @Override
            public void onADLoaded() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad onADReceive");
                // Under client bidding the price is parsed from Baidu's ECPM level string: "350"
                // gives 350, while an empty or non-numeric string leaves ecpm at 0, and the parse
                // error is only printed.
                if (isClientBidding()) {
                    int ecpm = 0;
                    String ecpmLevel = mExpressInterstitialAd.getECPMLevel();
                    if (!TextUtils.isEmpty(ecpmLevel)) {
                        try {
                            ecpm = Integer.parseInt(ecpmLevel);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", StringHelpers.newBuilderIntString("DnSdk UserDefined BdInterstitialVideo Adn onADLoaded,ecpm: ",
                            ecpm,
                            ",PositionId: ").append(serviceConfig.getADNNetworkSlotId()).toString());
                    callLoadSuccess(ecpm);
                } else {
                    callLoadSuccess();
                }


            }

            @Override
            public void onADExposed() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad onADExposure");
                callRewardedAdShow();

                // The reward is reported after the configured delay, multiplied by 1000 because
                // postDelayed takes milliseconds: a setting of 5 fires the task 5000 ms after
                // exposure. If the ad closes before then, onAdClose removes the task, so no reward
                // is sent.
                mHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsHaveRewardVerify) {
                            mIsHaveRewardVerify = true;
                            callGroMoreRewardVerify();
                        }
                    }
                }, DnGlobalConfigParams.getInstance().bdAdnInterstitialVideoDelayTime * 1000);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad onAdClick");
                callRewardClick();
            }

            @Override
            public void onAdClose() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad onAdClose");
                // Cancelling first keeps a pending reward task from firing after the close has
                // been reported.
                removeHandlerMsg();
                callRewardedAdClosed();
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onAdFailed(int errCode, String message) {
                // Goes through the same load-failure report as onNoAd, passing on Baidu's code and
                // message.
                LogStringUtils.logDebugTagged("DnSdk UserDefined BdInterstitialVideo Adn Ad onNoAd: ", message, "DnLogMsg_RewardVideo_Adn");
                callLoadFail(new GMCustomAdError(errCode, message));
            }

            @Override
            public void onAdCacheSuccess() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad onAdCacheSuccess");
                // Only cache success is passed on; onAdCacheFailed below just logs.
                callAdVideoCache();//广告物料缓存成功
            }

            @Override
            public void onAdCacheFailed() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad onAdCacheFailed");
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onADExposureFailed() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad onADExposureFailed");
            }
        });
        mExpressInterstitialAd.setDialogFrame(false);
        mExpressInterstitialAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs both a created ad and Baidu's own isReady; in any other case the mediation
        // layer gets a video error instead of a show.
        if (mExpressInterstitialAd != null && mExpressInterstitialAd.isReady()) {
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad showAd isReady");
            mExpressInterstitialAd.show(activity);
        } else {
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad showAd is not Ready,so call VideoError");
            callRewardVideoError();
        }

    }

    /**
     * 此方法尽量在广告销毁的时候调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reward tasks are cancelled before the Baidu ad is destroyed, and clearing the
        // reference makes isReadyStatus report not ready afterwards.
        removeHandlerMsg();
        if (mExpressInterstitialAd != null) {
            mExpressInterstitialAd.destroy();
            mExpressInterstitialAd = null;
        }
    }

    private void removeHandlerMsg() {
        if (mHander != null) {
            // Passing null removes every pending callback and message on this handler.
            mHander.removeCallbacksAndMessages(null);
            mHander = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> adExtraData) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, adExtraData);
    }

    /**
     * 向GroMore回传奖励校验信息，奖励始终有效
     */
    private void callGroMoreRewardVerify() {
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdInterstitialVideo Adn Ad RewardVerify");
        // The reward item is built when reported: it always claims to be valid, reads amount and
        // name from the stored slot, and carries no custom data.
        callRewardVerify(new RewardItem() {
            @Override
            public boolean rewardVerify() {
                return true;//奖励是否有效
            }

            @Override
            public float getAmount() {
                // Falls back to 0 when no slot was stored, i.e. load was never called.
                return mGmAdSlotRewardVideo != null ? mGmAdSlotRewardVideo.getRewardAmount() : 0;//奖励的数量
            }

            @Override
            public String getRewardName() {
                // A null reward name is reported as "".
                return mGmAdSlotRewardVideo != null && mGmAdSlotRewardVideo.getRewardName() != null ? mGmAdSlotRewardVideo.getRewardName() : "";//奖励的名称
            }

            @Override
            public Map<String, Object> getCustomData() {
                return null;
            }
        });
    }
}
