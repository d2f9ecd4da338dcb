package com.dn.sdk.optimize.loader;

import android.app.Activity;

import com.dn.sdk.ad.OptimizeInterstitialAd;
import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

/**
 * Keeps the one preloaded interstitial of OptimizeAdLoadManager.loadInterstitial.
 */
public class InterstitialHolder {

    public static final class Holder {
        public static final InterstitialHolder instance = new InterstitialHolder();
    }

    private OptimizeInterstitialAd interstitialAd;

    /**
     * Returns the ad still loading, or the loaded ad when it is still valid (shown at once when
     * showNow is set); otherwise starts a new load, which is shown on load when showNow is set.
     * The caller shows a loaded ad with OptimizeInterstitialAd.showAd.
     */
    public OptimizeInterstitialAd loadInterstitialAd(Activity activity, RequestInfo requestInfo, boolean showNow,
                                                     DnOptimizeInterstitialAdListener listener) {
        OptimizeInterstitialAd cached = interstitialAd;
        if (cached != null && cached.isAdLoading()) {
            return cached;
        }
        if (cached != null && cached.isReady()) {
            if (showNow) {
                cached.showAd();
            }
            return cached;
        }
        OptimizeInterstitialAd ad = new OptimizeInterstitialAd(activity, null, requestInfo, activity.getTaskId());
        ad.setAdLoading(true);
        interstitialAd = ad;
        ObvaDexAD obvaDexAd = new ObvaDexAD.Builder()
                .setPositionId(requestInfo.getPositionIdMain())
                .setExpressViewWidth(requestInfo.getWidth())
                .setExpressViewHeight(requestInfo.getHeight())
                .setTimeOut(requestInfo.getTimeOut())
                .build();
        ObvaDexAdNative adNative = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        adNative.loadInterstitial(activity, obvaDexAd, new InterstitialAdRelay(new InterstitialAdLoader(), listener) {
            @Override
            public void onAdLoad() {
                ad.setAdLoading(false);
                ad.setObvaDexNative(adNative);
                super.onAdLoad();
                if (showNow) {
                    ad.showAd();
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                ad.setAdLoading(false);
                super.onAdError(code, msg);
            }
        });
        return ad;
    }
}
