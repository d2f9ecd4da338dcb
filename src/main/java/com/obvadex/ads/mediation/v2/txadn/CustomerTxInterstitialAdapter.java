/*
 * Adapts the com.qq.e unified interstitial ad to the mediation framework's custom interstitial
 * adapter. load builds and loads the ad on a pool thread, and its listener turns SDK events into
 * the base class's call* methods. The shared state is the volatile mUnifiedInterstitialAD field,
 * written by load and read by isReadyStatus, showAd, the bidding branch of onADReceive and
 * onDestroy on different threads. The expected order is load, then isReadyStatus or showAd once
 * loaded, then onDestroy, which destroys the ad and clears the field.
 */
package com.obvadex.ads.mediation.v2.txadn;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 广点通自定义Interstitial适配
 */
public class CustomerTxInterstitialAdapter extends GMCustomInterstitialAdapter {

    /**
     * Holds the ad from the latest load. It is null before load, when the context was not an
     * Activity, and after onDestroy's task has run. It is volatile so that the assignment made on
     * the pool thread is seen by the ready check and the show task.
     */
    private volatile UnifiedInterstitialAD mUnifiedInterstitialAD;

    /**
     * Picks which load-success call onADReceive makes. With a bidding type of 1 the SDK's eCPM
     * goes through callLoadSuccess(ecpm); any other value uses the plain callLoadSuccess().
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The validity check runs as a Callable on the thread pool, and this caller blocks for up
        // to 500 ms waiting for it.
        Future<GMAdConstant.AdIsReadyStatus> future =
                ObvaDexThreadUtils.runOnThreadPool(new Callable<GMAdConstant.AdIsReadyStatus>() {
                    @Override
                    public GMAdConstant.AdIsReadyStatus call() {
                        if (mUnifiedInterstitialAD != null && mUnifiedInterstitialAD.isValid()) {
                            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
                        }

                        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                    }
                });

        // A timeout, an interrupt or an exception thrown inside the task is caught here, so the
        // caller gets AD_IS_NOT_READY rather than an exception. For example, a check still running
        // after 500 ms reads as not ready.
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
     * Interstitial广告加载
     */
    @Override
    public void load(final Context context, final GMAdSlotInterstitial adSlot,
                     final GMCustomServiceConfig serviceConfig) {
        // All load work, including the Activity check and its failure report, happens on a pool
        // thread, so load returns before any callback fires.
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The SDK constructor takes an Activity, so any other Context is rejected with
                // error 40000 and no load is attempted.
                if (context instanceof Activity) {
                    // The field is assigned before loadAD is called, so onADReceive can read
                    // getECPM from it.
                    mUnifiedInterstitialAD = new UnifiedInterstitialAD((Activity) context,
                            serviceConfig.getADNNetworkSlotId(), new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {// 广告加载成功
                            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onADReceive");

                            if (isClientBidding()) {
                                //bidding 返回ecpm
                                double ecpm = mUnifiedInterstitialAD.getECPM();
                                // A negative eCPM is clamped to zero before it is reported. For
                                // example, -1 becomes 0, while 120.5 passes unchanged.
                                if (ecpm < 0) {
                                    ecpm = 0;
                                }

                                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onADReceive,ecpm: " + ecpm);
                                callLoadSuccess(ecpm);
                            } else {
                                callLoadSuccess(); // 代表广告物料加载成功
                            }
                        }

                        @Override
                        public void onRenderSuccess() {
                        }

                        @Override
                        public void onRenderFail() {
                        }

                        // Exposure is what the framework receives as the show event; onADOpened is
                        // forwarded separately as an opened event.
                        @Override
                        public void onADExposure() {// 插屏广告曝光回调
                            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onADExposure");
                            callInterstitialShow();
                        }

                        @Override
                        public void onADClicked() {// 插屏广告点击回调
                            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onADClicked");
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onADLeftApplication() {
                            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onADLeftApplication");
                            callInterstitialAdLeftApplication();
                        }

                        @Override
                        public void onADOpened() {
                            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onADOpened");
                            callInterstitialAdOpened();
                        }

                        @Override
                        public void onADClosed() {// 插屏广告关闭回调
                            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onADClosed");
                            callInterstitialClosed();
                        }

                        // 广告加载失败的回调
                        @Override
                        public void onNoAD(AdError error) {
                            // When the SDK supplies an error, its code and message pass through. A
                            // null error is replaced with the fixed code 400004, so the framework
                            // still receives a failure.
                            if (error != null) {
                                int errorCode = error.getErrorCode();
                                String errorMessage = error.getErrorMsg();
                                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onNoAD errorCode = " + errorCode + " errorMessage = " + errorMessage);
                                callLoadFail(new GMCustomAdError(errorCode, errorMessage));
                            } else {
                                callLoadFail(new GMCustomAdError(400004,
                                        "ylh adn interstitial no ad"));
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad onVideoCached");
                        }
                    });
                    mUnifiedInterstitialAD.loadAD();
                } else {
                    callLoadFail(new GMCustomAdError(40000,
                            "ylh Interstitial Ad context is not Activity"));
                }
            }
        });
    }

    /**
     * 广告资源释放
     */
    @Override
    public void onDestroy() {
        // The base class is notified first. The SDK destroy and the field reset run later on a
        // pool thread, so the field may still be non-null briefly after onDestroy returns.
        super.onDestroy();
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedInterstitialAD != null) {
                    mUnifiedInterstitialAD.destroy();
                    mUnifiedInterstitialAD = null;
                }
            }
        });
    }

    /**
     * 竞价结果回调
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adExtra) {
        // Only the base class acts on the auction outcome; this override adds a log line and does
        // not pass the result to the SDK ad.
        super.receiveBidResult(win, winnerPrice, loseReason, adExtra);
        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad  receiveBidResult，win: "
                + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    /**
     * 广告展示
     */
    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined YlhAdn Interstitial Ad  Call showAdMethod");
        // The show is routed through runOnUIThreadByThreadPool. The null check inside the task
        // makes a show after onDestroy, or after a load that never created an ad, do nothing.
        ObvaDexThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (null != mUnifiedInterstitialAD) {
                    mUnifiedInterstitialAD.show(activity);
                }
            }
        });
    }
}
