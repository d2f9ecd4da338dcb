/*
 * Bridges a Sigmob interstitial into the mediation SDK's custom interstitial adapter. load builds
 * a WindInterstitialAd for the configured slot ID, attaches a listener that turns Sigmob callbacks
 * into the adapter's call* notifications, then starts loading. isReadyStatus and showAd both
 * depend on the ad object created by load, so load must run first. onDestroy releases that object
 * and clears the field, after which the adapter reports not ready and showAd does nothing. Under
 * client bidding, load success also passes the Sigmob eCPM as an integer.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.Map;

public class CustomerSigmobInterstitialAdapter extends GMCustomInterstitialAdapter {

    /**
     * Created anew on every load call; null before the first load and after onDestroy.
     */
    private WindInterstitialAd mWindInterstitialAd;
    private WindInterstitialAdListener mWindInterstitialAdListener;

    /**
     * True only when the base class reports bidding type 1; this decides whether load success
     * carries a price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The null check comes first so a call before load or after onDestroy yields not ready
        // instead of throwing.
        if (null != mWindInterstitialAd && mWindInterstitialAd.isReady()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, GMAdSlotInterstitial gmAdSlotInterstitial,
                     GMCustomServiceConfig serviceConfig) {
        //加载插屏广告
        WindInterstitialAdRequest windInterstitialAdRequest = new WindInterstitialAdRequest(
                serviceConfig.getADNNetworkSlotId(), null, null);
        mWindInterstitialAd = new WindInterstitialAd(windInterstitialAdRequest);
        mWindInterstitialAdListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad " +
                        "onInterstitialAdLoadSuccess");
                //客户端竞价时带上ecpm回传
                if (isClientBidding()) {
                    // Read from the ad at callback time and parsed to int: "150" gives 150, a null
                    // or empty string skips parsing, and a value like "15.5" throws, is caught,
                    // and leaves 0.
                    String price = mWindInterstitialAd.getEcpm();
                    int ePCMInt = 0;
                    if (!TextUtils.isEmpty(price)) {
                        try {
                            ePCMInt = Integer.parseInt(price);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial "
                            + "onADLoaded,ecpm: " + ePCMInt);
                    callLoadSuccess(ePCMInt);
                } else {
                    callLoadSuccess();
                }
            }

            // Preload outcomes raise no mediation callback.
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad " +
                        "InterstitialShow");
                // The mediation show event is raised when Sigmob starts playback, not when showAd
                // is called.
                callInterstitialShow();
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad " +
                        "InterstitialAdPlayEnd");
            }

            @Override
            public void onInterstitialAdClicked(String s) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad " +
                        "InterstitialAdClicked");
                callInterstitialAdClick();
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                //插屏广告关闭回调
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad" +
                        " InterstitialAdClosed");
                callInterstitialClosed();
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                //插屏广告拉取失败回调
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad " +
                        "onInterstitialAdLoadError,errCode: " + errCode + ", errMsg: " + errMsg);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad " +
                        "InterstitialAdPlayError");
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }
        };

        // The listener is attached before loadAd so the load result callbacks reach this adapter.
        mWindInterstitialAd.setWindInterstitialAdListener(mWindInterstitialAdListener);
        mWindInterstitialAd.loadAd();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //广告销毁
        if (null != mWindInterstitialAd) {
            // Destroying and nulling the ad makes later isReadyStatus and showAd calls treat the
            // adapter as unloaded.
            mWindInterstitialAd.destroy();
            mWindInterstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double price, int loseReason,
                                 Map<String, Object> extra) {
        // The bid outcome is only forwarded to the base class; nothing is passed on to Sigmob.
        super.receiveBidResult(win, price, loseReason, extra);
    }


    @Override
    public void showAd(Activity activity) {

        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BdAdn Interstitial Ad  Call " +
                "showAdMethod");

        // Shows only when loaded and ready; otherwise the call returns silently with no callback.
        // The activity argument is not used, and null is passed to Sigmob's show.
        if (mWindInterstitialAd != null && mWindInterstitialAd.isReady()) {
            mWindInterstitialAd.show(null);
        }
    }
}
