/*
 * Adapts the com.qq.e reward video ad to the mediation framework's custom reward adapter. load
 * builds and loads a RewardVideoAD on a pool thread, and its listener maps SDK events onto the
 * base class's call* methods. That includes turning onReward into a RewardItem built from the
 * slot's reward settings. The shared state is the volatile mRewardVideoAD field, written by load
 * and read by the bidding branch of onADLoad, isReadyStatus and showAd. The expected order is
 * load, then isReadyStatus or showAd, then onDestroy, which clears the field.
 */
package com.obvadex.ads.mediation.v2.txadn;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 广点通自定义Reward适配
 */
public class CustomerTxRewardAdapter extends GMCustomRewardAdapter {

    /**
     * Holds the ad from the latest load. It is volatile because it is set on a pool thread and
     * read from the ready-check task, the show task and SDK callbacks.
     */
    private volatile RewardVideoAD mRewardVideoAD;

    /**
     * Chooses between callLoadSuccess(ecpm) and callLoadSuccess() in onADLoad; only a bidding type
     * of 1 reports a price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Validity is checked on the thread pool while this caller waits at most 500 ms. A missing
        // ad, or one the SDK reports as invalid, reads as not ready.
        Future<GMAdConstant.AdIsReadyStatus> future =
                ObvaDexThreadUtils.runOnThreadPool(new Callable<GMAdConstant.AdIsReadyStatus>() {
                    @Override
                    public GMAdConstant.AdIsReadyStatus call() {
                        if (mRewardVideoAD != null && mRewardVideoAD.isValid()) {
                            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
                        }

                        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                    }
                });

        // A timeout, an interruption or an exception from the task is caught and printed, so the
        // result drops to AD_IS_NOT_READY. For example, a check that takes 600 ms returns not
        // ready.
        try {
            GMAdConstant.AdIsReadyStatus result =
                    future.get(500L, TimeUnit.MILLISECONDS);

            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * 激励广告加载
     */
    @Override
    public void load(final Context context, final GMAdSlotRewardVideo adSlot,
                     final GMCustomServiceConfig serviceConfig) {
        // Any Context is accepted here. The ad is built and loaded on a pool thread, so load
        // returns before any callback fires.
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The field is assigned before loadAD, so onADLoad can read getECPM from it. The
                // last constructor argument is the inverse of the slot's muted flag: a muted slot
                // passes false and an unmuted one passes true.
                mRewardVideoAD = new RewardVideoAD(context, serviceConfig.getADNNetworkSlotId(),
                        new RewardVideoADListener() {
                            @Override
                            public void onADLoad() {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onADLoad");
                                if (isClientBidding()) {
                                    //bidding 返回ecpm
                                    double ecpm = mRewardVideoAD.getECPM();
                                    // A negative eCPM is clamped before it is reported as the bid,
                                    // so -5 becomes 0.
                                    if (ecpm < 0) {
                                        ecpm = 0;
                                    }

                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onADLoad,ecpm: " + ecpm);
                                    callLoadSuccess(ecpm);
                                } else {
                                    callLoadSuccess(); // 代表广告物料加载成功
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onVideoComplete");
                                callRewardVideoComplete();
                            }

                            @Override
                            public void onVideoCached() {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onVideoCached");
                                callAdVideoCache();
                            }

                            // Only onADShow is reported as the show event; onADExpose below is
                            // logged and otherwise ignored.
                            @Override
                            public void onADShow() {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onADShow");
                                callRewardedAdShow();
                            }

                            @Override
                            public void onADExpose() {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onADExpose");
                            }

                            @Override
                            public void onReward(Map<String, Object> map) {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onReward");
                                // Every onReward call is reported as verified, because
                                // rewardVerify returns true unconditionally. The amount and name
                                // come from the slot, falling back to 0 and an empty string when
                                // the slot is null, and the SDK's map is passed through as custom
                                // data.
                                callRewardVerify(new RewardItem() {
                                    @Override
                                    public boolean rewardVerify() {
                                        return true;
                                    }

                                    @Override
                                    public float getAmount() {
                                        if (null != adSlot) {
                                            return adSlot.getRewardAmount();
                                        }
                                        return 0;
                                    }

                                    @Override
                                    public String getRewardName() {
                                        if (null != adSlot) {
                                            return adSlot.getRewardName();
                                        }
                                        return "";
                                    }

                                    @Override
                                    public Map<String, Object> getCustomData() {
                                        return map;
                                    }
                                });
                            }

                            @Override
                            public void onADClick() {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onADClick");
                                callRewardClick();
                            }

                            @Override
                            public void onADClose() {
                                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onADClose");
                                callRewardedAdClosed();
                            }

                            // Failures reach the framework through callLoadFail with the SDK's
                            // code and message; a null error becomes the fixed code 400000.
                            @Override
                            public void onError(AdError adError) {
                                if (adError != null) {
                                    int errorCode = adError.getErrorCode();
                                    String errorMessage = adError.getErrorMsg();
                                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad onNoAD errorCode = " + errorCode + " errorMessage = " + errorMessage);
                                    callLoadFail(new GMCustomAdError(errorCode, errorMessage));
                                } else {
                                    callLoadFail(new GMCustomAdError(400000,
                                            "ylh adn rewardVideo no ad"));
                                }
                            }
                        }, !adSlot.isMuted());
                mRewardVideoAD.loadAD();
            }
        });
    }

    /**
     * 广告资源释放
     */
    @Override
    public void onDestroy() {
        // Only the reference is cleared, directly on the calling thread. Afterwards isReadyStatus
        // reports not ready and showAd does nothing.
        super.onDestroy();
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad  onDestroy");
        mRewardVideoAD = null;
    }

    /**
     * 竞价结果回调
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adExtra) {
        // Handling of the outcome is left to the base class; this override adds a log line only.
        super.receiveBidResult(win, winnerPrice, loseReason, adExtra);
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad  receiveBidResult，win: " + win
                + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    /**
     * 广告展示
     */
    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined YlhAdn RewardVideo Ad  call showAdMethod");
        // The null check inside the posted task makes the show do nothing once onDestroy has
        // cleared the field, or when no load has run.
        ObvaDexThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (null != mRewardVideoAD) {
                    mRewardVideoAD.showAD(activity);
                }
            }
        });
    }
}
