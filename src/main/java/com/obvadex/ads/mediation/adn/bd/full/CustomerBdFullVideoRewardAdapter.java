/*
 * Serves a Baidu full-screen video ad as a GroMore custom reward video. load creates a
 * FullScreenVideoAd whose listener maps Baidu callbacks onto GroMore reward notifications, and
 * showAd plays the ad only when it is ready. The listener has no reward callback, so the reward is
 * granted in one of two ways. Either playCompletion grants it after a show, or a delayed fallback
 * posted in onAdShow grants it. mIsHaveRewardVerify lets only the first of the two call
 * callRewardVerify. The reward amount and name come from the slot stored at load.
 */
package com.obvadex.ads.mediation.adn.bd.full;

import app.common.runtime.support.helpers.text.LogStringUtils;
import app.common.runtime.support.helpers.text.StringHelpers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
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
 * 百度 全屏视频 聚合 gromore sdk 自定义 激励视频 adapter 的类
 */
public class CustomerBdFullVideoRewardAdapter extends GMCustomRewardAdapter {
    private FullScreenVideoAd mFullScreenVideoAd;
    /**
     * Kept from load so that the RewardItem built in callGroMoreRewardVerify can read the reward
     * amount and name.
     */
    private GMAdSlotRewardVideo mGmAdSlotRewardVideo;
    /**
     * mIsHaveRewardVerify is set before each callRewardVerify so the other reward path skips.
     * mIsHaveShow keeps playCompletion from granting a reward for an ad that was never shown.
     */
    private boolean mIsHaveRewardVerify = false;
    private boolean mIsHaveShow = false;
    /**
     * Runs the reward fallback on the main thread. removeHandlerMsg cancels any pending fallback
     * and then drops this handler.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());

    /**
     * 是否是客户端竞价
     *
     * @return true 客户端 false 服务端
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return (mFullScreenVideoAd != null && mFullScreenVideoAd.isReady()) ?
                GMAdConstant.AdIsReadyStatus.AD_IS_READY : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;

    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo gmAdSlotRewardVideo, GMCustomServiceConfig gmCustomServiceConfig) {
        mGmAdSlotRewardVideo = gmAdSlotRewardVideo;

        mFullScreenVideoAd = new FullScreenVideoAd(context, gmCustomServiceConfig.getADNNetworkSlotId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdLoaded() {
                // 视频广告获取成功
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad onAdLoaded");
                // Under client bidding the Baidu ECPM level is reported as an int. An empty or
                // unparsable level, such as "abc", becomes 0.
                if (isClientBidding()) {
                    //客户端竞价 上报 ecpm
                    String ecpm = mFullScreenVideoAd.getECPMLevel();
                    int ecpmInt = 0;
                    if (!TextUtils.isEmpty(ecpm)) {
                        try {
                            ecpmInt = Integer.parseInt(ecpm);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    StringHelpers.logIntTagged("DnSdk UserDefined BdAdn FullVideo Ad onAdLoaded,ecpm: ", ecpmInt, "DnLogMsg_RewardVideo_Adn");
                    callLoadSuccess(ecpmInt);
                } else {
                    callLoadSuccess();
                }

            }

            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad onAdClick");
                callRewardClick();
            }

            @Override
            public void onAdFailed(String message) {
                // 视频广告请求失败或渲染失败
                LogStringUtils.logDebugTagged("DnSdk UserDefined BdAdn FullVideo Ad onAdFailed: ", message, "DnLogMsg_RewardVideo_Adn");
                // Baidu's message is passed through unchanged with code 400000. Unlike the splash
                // adapter, there is no default text.
                callLoadFail(new GMCustomAdError(400000, message));
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 视频缓存成功
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad onVideoDownloadSuccess");
                callAdVideoCache();
            }

            @Override
            public void onVideoDownloadFailed() {
                //视频缓存 失败
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad onVideoDownloadFailed");
                // A failed video cache is also reported to GroMore as a load failure with code
                // 400000.
                callLoadFail(new GMCustomAdError(400000, "Bd FullVideo cache fail"));
            }

            @Override
            public void playCompletion() {
                // 视频播放完成
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad playCompletion");
                removeHandlerMsg();
                //激励视频完成回调
                if (mIsHaveShow && !mIsHaveRewardVerify) {
                    mIsHaveRewardVerify = true;
                    callGroMoreRewardVerify();
                }
                callRewardVideoComplete();
            }

            @Override
            public void onAdShow() {
                // 广告展示
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad onADShow");

                callRewardedAdShow();
                // Set after the show is reported. The fallback delay is configured in seconds and
                // multiplied by 1000 for postDelayed; for example, 5 gives 5000 ms.
                mIsHaveShow = true;
                // 如果在规定时间内未返回奖励，这里加一个兜底处理。
                mHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 奖励兜底
                        if (!mIsHaveRewardVerify) {
                            mIsHaveRewardVerify = true;
                            callGroMoreRewardVerify();
                        }
                    }
                }, DnGlobalConfigParams.getInstance().bdAdnFullVideoDelayTime * 1000);
            }

            @Override
            public void onAdSkip(float playScale) {
                //广告跳过
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad onAdSkip");
                callRewardSkippedVideo();
            }

            @Override
            public void onAdClose(float playScale) {
                // 广告关闭
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad onAdClose");
                // Closing cancels a pending fallback. If the ad is closed before the delay and
                // before playCompletion, no reward is granted.
                removeHandlerMsg();
                callRewardedAdClosed();
            }
        }, false);
        mFullScreenVideoAd.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, isReadyStatus reports not ready, and showAd reports a video error instead
        // of playing.
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad  onDestroy");
        //销毁对象
        mFullScreenVideoAd = null;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffers) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffers);
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice
                + ",loseReason: " + loseReason);
    }

    @Override
    public void showAd(Activity activity) {
        // Plays only an ad that exists and that Baidu says is ready. Otherwise GroMore receives a
        // video error in place of a show.
        if (mFullScreenVideoAd != null && mFullScreenVideoAd.isReady()) {
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad  call showAdMethod and isReady");
            mFullScreenVideoAd.show();
        } else {
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined FullVideo Adn Ad showAd is not Ready,so call VideoError");
            //只有成功渲染的广告才可以进行展示
            callRewardVideoError();
        }
    }

    private void removeHandlerMsg() {
        if (mHander != null) {
            // Passing null removes every pending runnable and message. Once the field is null,
            // later calls do nothing.
            mHander.removeCallbacksAndMessages(null);
            mHander = null;
        }
    }

    private void callGroMoreRewardVerify() {
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn FullVideo Ad RewardVerify");
        callRewardVerify(new RewardItem() {
            @Override
            public boolean rewardVerify() {
                // The reward is always reported as verified.
                return true;
            }

            @Override
            public float getAmount() {
                // When no slot was stored, the amount falls back to 0 and the name to an empty
                // string.
                return mGmAdSlotRewardVideo != null ? mGmAdSlotRewardVideo.getRewardAmount() : 0;
            }

            @Override
            public String getRewardName() {
                return mGmAdSlotRewardVideo != null ? mGmAdSlotRewardVideo.getRewardName() : "";
            }

            @Override
            public Map<String, Object> getCustomData() {
                // No custom data is attached to the reward.
                return null;
            }
        });
    }
}
