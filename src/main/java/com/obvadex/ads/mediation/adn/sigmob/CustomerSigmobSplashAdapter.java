/*
 * Bridges a Sigmob splash ad into the mediation SDK's custom splash adapter. load builds a request
 * for the configured slot ID, creates the listener that maps Sigmob splash events onto the
 * adapter's call* notifications, then constructs the WindSplashAD with that listener and starts
 * loading. showAd later renders the loaded ad into the container the mediation SDK provides, and
 * isReadyStatus and showAd both rely on the ad object from load. Under client bidding, load
 * success carries Sigmob's eCPM parsed to an integer.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class CustomerSigmobSplashAdapter extends GMCustomSplashAdapter {

    /**
     * Set by each load; null until the first one.
     */
    private WindSplashAD mSplashAd;
    private WindSplashADListener mWindSplashADListener;

    /**
     * True only when the base class reports bidding type 1; this picks the priced load-success
     * call.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if (null != mSplashAd && mSplashAd.isReady()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, GMAdSlotSplash gmAdSlotSplash,
                     GMCustomServiceConfig gmCustomServiceConfig) {
        //加载开屏广告
        WindSplashAdRequest request = new WindSplashAdRequest(
                gmCustomServiceConfig.getADNNetworkSlotId(), null, null);
        request.setDisableAutoHideAd(false);
        mWindSplashADListener = new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String positionId) {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  " +
                        "onADLoaded: " + positionId);
                //客户端竞价时带上ecpm回传
                if (isClientBidding()) {
                    // mSplashAd is read inside the callback, and it is assigned before loadAd, so
                    // it is set by the time load succeeds. For example, "80" parses to 80, while
                    // null, empty or "8.0" leaves 0.
                    String ecpm = mSplashAd.getEcpm();
                    int ePCMInt = 0;
                    if (!TextUtils.isEmpty(ecpm)) {
                        try {
                            ePCMInt = Integer.parseInt(ecpm);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash " +
                            "onADLoaded,ecpm: " + ePCMInt);
                    callLoadSuccess(ePCMInt);
                } else {
                    callLoadSuccess();
                }

            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String playId) {
                //开屏广告拉取失败回调
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  " +
                        "onSplashAdLoadFail:" + ",errCode: " + errCode + ",errMsg: " + errMsg + ","
                        + "positionId:" + playId);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            // The show event comes from Sigmob's show callback, not from showAd itself.
            @Override
            public void onSplashAdShow(String s) {
                //开屏广告成功展示回调
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  " +
                        "onSplashAdShow: " + s);
                callSplashAdShow();
            }

            @Override
            public void onSplashAdShowError(WindAdError splashADDataError, String s) {
                // Show errors use the same null-safe mapping as load errors and go through
                // callLoadFail.
                int errCode = 0;
                String errMsg = "";
                if (splashADDataError != null) {
                    errCode = splashADDataError.getErrorCode();
                    errMsg = splashADDataError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  " +
                        "onSplashAdShowError:" + ",errCode: " + errCode + ",errMsg: " + errMsg + ","
                        + "positionId:" + s);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onSplashAdClick(String s) {
                //开屏广告点击回调
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  " +
                        "onSplashAdClick: " + s);
                callSplashAdClicked();
            }

            @Override
            public void onSplashAdClose(String s) {
                //开屏广告关闭回调
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  " +
                        "onSplashAdClose: " + s);
                // Close maps to dismiss, while a skip raises its own skip event below.
                callSplashAdDismiss();
            }

            @Override
            public void onSplashAdSkip(String s) {
                //开屏广告跳过回调
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  " +
                        "onSplashAdSkip: " + s);
                callSplashAdSkip();
            }
        };
        // The listener must exist before this constructor, which takes it directly; loadAd
        // follows, so every callback finds mSplashAd assigned.
        mSplashAd = new WindSplashAD(request, mWindSplashADListener);
        mSplashAd.loadAd();
    }

    @Override
    public void receiveBidResult(boolean win, double price, int loseReason,
                                 Map<String, Object> extra) {
        // The bid result is only forwarded to the base class.
        super.receiveBidResult(win, price, loseReason, extra);
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash Ad  call showAdMethod");
        // Needs a loaded, ready ad and a non-null container; otherwise nothing is shown and no
        // callback is raised.
        if (mSplashAd != null && adContainer != null && mSplashAd.isReady()) {
            // Existing children are removed so the splash is the only content in the container.
            adContainer.removeAllViews();
            mSplashAd.show(adContainer);
        }
    }

}
