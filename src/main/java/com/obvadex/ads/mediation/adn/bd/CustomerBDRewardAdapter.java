/*
 * Adapts the ad network's rewarded video ad to the mediation framework's custom reward adapter.
 * load builds the ad with a listener, sets the download-confirm policy from a global flag, turns
 * on the dialog shown on skip, and starts the request. The listener maps SDK events to framework
 * calls: load success with an optional bid price, video cached, show, click, skip, completion,
 * close and reward verification. showAd plays the video only when the shared ad field is set and
 * reports ready; otherwise it raises a video error.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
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
 * 百度激励视频自定义Adapter
 */

public class CustomerBDRewardAdapter extends GMCustomRewardAdapter {

    /**
     * 百度激励视频广告对象
     * */
    private volatile RewardVideoAd mRewardVideoAd;

    /**
     * 是否是 ClientBidding
     * */
    public boolean isClientBidding() {
        // True only when the bidding type is 1. onAdLoaded uses it to choose between reporting a
        // price and a plain success.
        int type = getBiddingType();
        return type == 1;
    }

    /**
     * 返回广告是否准备好
     */
    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Not ready until load has created the ad and the SDK says it is ready. After onDestroy
        // the null field also reads as not ready.
        if (mRewardVideoAd != null && mRewardVideoAd.isReady()){
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo adSlot, GMCustomServiceConfig serviceConfig) {
        // The listener is passed to the constructor. Its callbacks read mRewardVideoAd back, so
        // the field must be assigned before any callback that uses it, such as onAdLoaded, runs.
        mRewardVideoAd = new RewardVideoAd(
                context,
                serviceConfig.getADNNetworkSlotId(), new RewardVideoAd.RewardVideoAdListener() {

            /**
             * 视频下载完成，监听后可以播放广告
             */
            @Override
            public void onVideoDownloadSuccess() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onVideoDownloadSuccess");
                // Download success is reported as the video being cached. Download failure sends
                // nothing to the framework.
                callAdVideoCache();
            }

            /**
             * 视频下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
            }

            /**
             * 视频播放完成回调
             */
            @Override
            public void playCompletion() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onVideoComplete");
                callRewardVideoComplete();
            }

            /**
             * 视频广告点击回调
             */
            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onADClick");
                callRewardClick();
            }

            /**
             * 视频广告展示回调
             */
            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onADShow");
                callRewardedAdShow();
            }

            /**
             * 视频广告关闭回调
             */
            @Override
            public void onAdClose(float v) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onADClose");
                callRewardedAdClosed();
            }

            /**
             * 广告获取失败
             */
            @Override
            public void onAdFailed(String s) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onAdFailed:" + s);
                // The SDK gives only a message here, so the failure always carries the fixed code
                // 400000.
                callLoadFail(new GMCustomAdError(400000, s));
            }

            /**
             * 广告请求成功
             */
            @Override
            public void onAdLoaded() {
                if (isClientBidding()) {
                    //竞价逻辑，解析价格并调用callLoadSuccess上报价格
                    String eCMPFromResponse = mRewardVideoAd.getECPMLevel();
                    // The raw string is logged before parsing and the result after, so a price
                    // that fell back to 0 can be traced.
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo onAdLoaded clicentBidding,before ecpm: " +eCMPFromResponse);
                    int ecpm = 0;
                    // "480" parses to 480. An empty value, or text such as "4.8" that throws
                    // inside parseInt, leaves ecpm at 0, and success is still reported at that
                    // price.
                    if (!TextUtils.isEmpty(eCMPFromResponse)) {
                        try {
                            ecpm = Integer.parseInt(eCMPFromResponse);
                        }catch (Throwable throwable){
                            throwable.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo onAdLoaded clicentBidding,after ecpm: " +ecpm);
                    callLoadSuccess(ecpm);
                }else {
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onADLoad,no clicentBidding");
                    callLoadSuccess();
                }
            }

            /**
             * 用户跳过视频回调
             */
            @Override
            public void onAdSkip(float v) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onAdSkip");
                // Skip and completion are separate events. A skipped video reports a skip, while
                // playCompletion reports completion.
                callRewardSkippedVideo();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onReward");
                //为传给用的RewardItem类设置参数
                callRewardVerify(new RewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return rewardVerify;
                    }

                    @Override
                    public float getAmount() {
                        // With no slot the amount is 0 and the name is an empty string, so callers
                        // get no reward details.
                        if(adSlot!=null){
                            return adSlot.getRewardAmount();
                        }
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        if(adSlot!=null){
                            return adSlot.getRewardName();
                        }
                        return "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // There is never custom data, so consumers of this item must accept null
                        // here.
                        return null;
                    }
                });
            }
        }, false);
        // 根据全局配置设置下载类广告的二次确认策略
        if(DnGlobalConfigParams.getInstance().bdShowDownLoadDialog){
            // The policy value is picked only by the global download-dialog flag and passed to the
            // SDK as is.
            mRewardVideoAd.setDownloadAppConfirmPolicy(1);
        }else {
            mRewardVideoAd.setDownloadAppConfirmPolicy(3);
        }
        // 跳过广告时弹出下载二次确认弹窗
        mRewardVideoAd.setShowDialogOnSkip(true);
        // 调用load方法请求广告，展示由showAd执行
        mRewardVideoAd.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad  onDestroy");
        // Only the reference is cleared; the SDK object gets no destroy call here. Afterwards
        // isReadyStatus reports not ready and showAd falls into the error branch.
        mRewardVideoAd = null;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason ,Map<String, Object> auctionExtraInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, auctionExtraInfo);
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);

    }

    /**
     * 展示广告时回调
     */
    @Override
    public void showAd(Activity activity) {

        // Readiness is checked again at show time. If the ad is absent or not ready, the framework
        // gets callRewardVideoError instead of a silent no-op, unlike the interstitial adapter.
        if(mRewardVideoAd!=null&&mRewardVideoAd.isReady()){
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad  call showAdMethod, isReady==true");
            mRewardVideoAd.show();
        }else{
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad  call showAdMethod, isReady==false,So call VideoError");
            callRewardVideoError();
        }

    }
}
