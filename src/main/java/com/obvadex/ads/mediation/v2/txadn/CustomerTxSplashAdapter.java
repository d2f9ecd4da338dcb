/*
 * Adapts a SplashAD from the ad network SDK to the mediation SDK's custom splash adapter contract.
 * load builds the SplashAD on a pool thread and fetches it without showing it. Its listener turns
 * load, failure, exposure, click and dismiss events into the adapter's call* notifications.
 * isReadyStatus later checks the stored ad's validity with a bounded wait, and showAd puts the ad
 * into the given container on the UI thread. The ad instance is the one piece of state shared
 * across these threads.
 */
package com.obvadex.ads.mediation.v2.txadn;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CustomerTxSplashAdapter extends GMCustomSplashAdapter {

    /**
     * Written on a pool thread by load and read by the ready-check task and the UI show task;
     * volatile makes the latest assignment visible to those other threads. It stays null until
     * load's task runs, and each load replaces the previous instance.
     */
    private volatile SplashAD mSplashAD;

    /**
     * 判断是否是bidding
     *
     * @return true：bidding  false：非bidding
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The validity check runs as a Callable handed to ObvaDexThreadUtils.runOnThreadPool, and
        // this method blocks on the returned Future.
        Future<GMAdConstant.AdIsReadyStatus> future
                = ObvaDexThreadUtils.runOnThreadPool(new Callable<GMAdConstant.AdIsReadyStatus>() {
            @Override
            public GMAdConstant.AdIsReadyStatus call() {
                // Ready only when an ad has been created and still reports itself valid; before
                // load has run, mSplashAD is null and the answer is not ready.
                return mSplashAD != null && mSplashAD.isValid() ? GMAdConstant.AdIsReadyStatus
                        .AD_IS_READY : GMAdConstant.AdIsReadyStatus
                        .AD_IS_NOT_READY;
            }
        });
        try {
            // Waits at most 500 ms for the check. A timeout, an interruption or an exception
            // thrown by the check all land in the catch and report not ready. A null result is
            // also treated as not ready.
            GMAdConstant.AdIsReadyStatus adIsReadyStatus = future.get(500L, TimeUnit.MILLISECONDS);
            return adIsReadyStatus != null ? adIsReadyStatus : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(final Context context, GMAdSlotSplash gmAdSlotSplash, final GMCustomServiceConfig serviceConfig) {
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The slot ID comes from the service config and the fetch timeout from the global
                // config's gdtSplashRequestTimeOut. The field is assigned before fetchAdOnly runs,
                // so onADLoaded can read the ECPM through it.
                mSplashAD = new SplashAD(context,
                        serviceConfig.getADNNetworkSlotId(), // 广告位 ID
                        new SplashADListener() { // 广告状态监听器
                            @Override
                            public void onADDismissed() {
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash onADDismissed");
                                callSplashAdDismiss();
                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                // Without an error object the load is still reported as failed,
                                // with a fixed code and message.
                                if (adError != null) {
                                    int adError_code = adError.getErrorCode();
                                    String adError_msg = adError.getErrorMsg();
                                    String log = "DnSdk UserDefined YlhAdn Splash onNoAD errorCode = " + adError_code + " errorMessage = " + adError_msg;
                                    DnLogUtils.d("DnLogMsg_Splash_Adn", log);
                                    callLoadFail(new GMCustomAdError(adError_code, adError_msg));
                                } else {
                                    callLoadFail(new GMCustomAdError(400002, "ylh adn splash no ad"));
                                }
                            }

                            @Override
                            public void onADExposure() {
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash onADExposure");
                                // Show is reported on exposure; onADPresent below only logs.
                                callSplashAdShow();
                            }

                            @Override
                            public void onADPresent() {
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash onADPresent");
                            }

                            @Override
                            public void onADClicked() {
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash onADClicked");
                                callSplashAdClicked();
                            }

                            @Override
                            public void onADTick(long millisUntilFinished) {
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash onADTick: " + millisUntilFinished);
                            }

                            @Override
                            public void onADLoaded(long expireTime) {
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash onADLoaded: " + expireTime);
                                // Accepts the ad only if more than one second remains before
                                // expireTime, measured on the elapsedRealtime clock. For example,
                                // expireTime = now + 1500 gives 1500 > 1000 and succeeds, while
                                // now + 800 fails as expired.
                                if (expireTime - SystemClock.elapsedRealtime() > 1000) {
                                    // In client bidding the ad's ECPM is passed with the success
                                    // so the mediation layer gets a price. Otherwise success is
                                    // reported without a price.
                                    if (isClientBidding()) {
                                        double ecpm = mSplashAD.getECPM();
                                        // A negative ECPM is clamped, so a value such as -1 is
                                        // passed on as 0.
                                        if (ecpm < 0) {
                                            ecpm = 0;
                                        }
                                        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash onADLoaded,ecpm: " + ecpm);
                                        callLoadSuccess(ecpm);
                                    } else {
                                        callLoadSuccess();
                                    }
                                } else {
                                    callLoadFail(new GMCustomAdError(40000, "ylh ad has expired"));
                                }
                            }

                        }, DnGlobalConfigParams.getInstance().gdtSplashRequestTimeOut);
                // This only fetches the ad. Nothing is displayed until showAd calls showAd on this
                // instance with a container.
                mSplashAD.fetchAdOnly();
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adm) {
        // The parent handles the bid outcome first; this override only adds a log line.
        super.receiveBidResult(win, winnerPrice, loseReason, adm);
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    @Override
    public void showAd(final ViewGroup container) {
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Splash Ad  call showAdMethod");
        // The container is touched only inside the task given to runOnUIThreadByThreadPool.
        ObvaDexThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // Does nothing if no ad has been created yet or no container is given. Existing
                // children are cleared first so the splash is the container's only content.
                if (mSplashAD != null && container != null) {
                    container.removeAllViews();
                    mSplashAD.showAd(container);
                }
            }
        });
    }
}
