/*
 * Bridges a Sigmob rewarded video into the mediation SDK's custom reward adapter. load creates a
 * WindRewardVideoAd for the configured slot ID, attaches a listener that maps Sigmob's load, play,
 * click, close and reward callbacks onto the adapter's call* notifications, and starts loading.
 * The ad object created by load is shared by isReadyStatus, showAd and onDestroy, so load must
 * come first; onDestroy destroys and clears it. Reward details come from the ad slot handed to
 * load, and under client bidding load success carries Sigmob's eCPM as an integer.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.Map;

public class CustomerSigmobRewardAdapter extends GMCustomRewardAdapter {

    /**
     * Replaced on each load; null before the first load and after onDestroy.
     */
    private WindRewardVideoAd mWindRewardedVideoAd;
    private WindRewardVideoAdListener mWindRewardVideoAdListener;

    /**
     * True only when the base class reports bidding type 1, which selects the priced load-success
     * call.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Null-safe: returns not ready before load or after onDestroy.
        if (mWindRewardedVideoAd != null && mWindRewardedVideoAd.isReady()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo adSlot,
                     GMCustomServiceConfig gmCustomServiceConfig) {
        //加载激励视频广告
        WindRewardAdRequest request = new WindRewardAdRequest(
                gmCustomServiceConfig.getADNNetworkSlotId(), null, null);
        mWindRewardedVideoAd = new WindRewardVideoAd(request);
        mWindRewardVideoAdListener = new WindRewardVideoAdListener() {

            @Override
            public void onRewardAdLoadSuccess(String s) {
                //激励视频广告物料加载成功回调
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onADLoad");
                //客户端竞价时带上ecpm回传
                if (isClientBidding()) {
                    // Parsed from the ad's eCPM string: "300" gives 300, while null or empty
                    // leaves 0, and a non-integer such as "3.5" is caught and also leaves 0.
                    String price = mWindRewardedVideoAd.getEcpm();
                    int ePCMInt = 0;
                    if (!TextUtils.isEmpty(price)) {
                        try {
                            ePCMInt = Integer.parseInt(price);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo " +
                            "onAdLoaded,ecpm: " + ePCMInt);
                    callLoadSuccess(ePCMInt);
                } else {
                    callLoadSuccess();
                }
                // Runs after either load-success call, so in this callback the video-cached event
                // always follows the load event.
                callAdVideoCache();
            }

            // Preload success and failure raise no mediation callback.
            @Override
            public void onRewardAdPreLoadSuccess(String s) {

            }

            @Override
            public void onRewardAdPlayStart(String s) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onRewardAdPlayStart");
                // Show is reported when playback starts, not when showAd is called.
                callRewardedAdShow();
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                //激励视频播放完毕回调
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onRewardAdPlayEnd");
                // Completion is reported at playback end, separately from the reward callback
                // below.
                callRewardVideoComplete();
            }

            @Override
            public void onRewardAdClicked(String s) {
                //激励视频广告点击回调
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onRewardAdClicked");
                callRewardClick();
            }

            @Override
            public void onRewardAdClosed(String s) {
                //激励视频广告关闭回调
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onRewardAdClosed");
                callRewardedAdClosed();
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String s) {
                //激励视频广告物料加载失败回调
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onRewardAdLoadError，errCode: " + errCode + ", errMsg: " + errMsg);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onRewardAdPreLoadFail(String s) {

            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String s) {
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onRewardAdPlayError，errCode: " + errCode + ", errMsg: " + errMsg);
                // Playback errors raise the video error event only; the code and message are
                // logged but not forwarded.
                callRewardVideoError();
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                //奖励达成回调
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad " +
                        "onRewardAdRewarded");
                // The reward is built per callback and reports itself verified, taking its name
                // and amount from the slot given to load.
                RewardItem rewardItem = new RewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public String getRewardName() {
                        // Falls back to an empty name when load received a null slot.
                        if (null != adSlot) {
                            return adSlot.getRewardName();
                        }
                        return "";
                    }

                    @Override
                    public float getAmount() {
                        // Falls back to amount 0 when the slot is null.
                        if (null != adSlot) {
                            return adSlot.getRewardAmount();
                        }
                        return 0;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // No extra data is attached to the reward.
                        return null;
                    }

                };
                callRewardVerify(rewardItem);
            }
        };
        // The listener goes on before loadAd so load callbacks are delivered to this adapter.
        mWindRewardedVideoAd.setWindRewardVideoAdListener(mWindRewardVideoAdListener);
        mWindRewardedVideoAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad  onDestroy");
        //广告销毁
        if (null != mWindRewardedVideoAd) {
            // Destroying and nulling makes isReadyStatus report not ready and showAd do nothing
            // until the next load.
            mWindRewardedVideoAd.destroy();
            mWindRewardedVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double price, int loseReason,
                                 Map<String, Object> extra) {
        // The bid result goes to the base class only; Sigmob is not told.
        super.receiveBidResult(win, price, loseReason, extra);
    }

    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad  call " +
                "showAdMethod");
        // Only a null check guards show, and readiness is left to Sigmob. The activity is not
        // used, and null is passed to show.
        if (mWindRewardedVideoAd != null) {
            mWindRewardedVideoAd.show(null);
        }
    }

}
