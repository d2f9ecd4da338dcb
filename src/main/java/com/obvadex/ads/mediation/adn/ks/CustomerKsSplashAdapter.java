/*
 * Bridges a KS splash-screen ad into the mediation framework's custom splash adapter contract.
 * load parses the configured slot id and requests a splash ad from the KS load manager. On success
 * it builds the ad's view with an interaction listener that forwards show, click and dismiss
 * events back through the base class's call* methods. The built view is kept in mKsView, which
 * isReadyStatus checks and showAd attaches to the host container, so showAd relies on a load
 * having succeeded first. Under client bidding the load reports the KS eCPM, which showAd later
 * hands back to the ad through setBidEcpm.
 */
package com.obvadex.ads.mediation.adn.ks;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.Map;

public class CustomerKsSplashAdapter extends GMCustomSplashAdapter {
    /**
     * Full-screen KS view built in onSplashScreenAdLoad; a non-null value is what makes
     * isReadyStatus report ready, and onDestroy clears it.
     */
    private View mKsView;
    /**
     * Set on the first of onAdShowEnd or onSkippedAd and never reset, so callSplashAdDismiss fires
     * at most once per adapter instance.
     */
    private boolean mIsHaveDismiss;
    private KsSplashScreenAd mKsSplashScreenAd;
    /**
     * eCPM taken from the KS ad, clamped to zero or above; it stays 0 unless client bidding, and
     * showAd passes it to setBidEcpm.
     */
    private int mEcpm;

    /**
     * Treats bidding type 1 from the base class as client bidding; any other value takes the plain
     * callLoadSuccess path.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if (mKsView != null) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(final Context context, GMAdSlotSplash adSlot, GMCustomServiceConfig serviceConfig) {
        // If the slot id is not numeric, the load is reported as failed and no request goes out.
        long posId = 0;
        try {
            posId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            callLoadFail(new GMCustomAdError(-1, "invalid ADN network slot id: " + serviceConfig.getADNNetworkSlotId()));
            return;
        }

        // The scene carries the parsed position id with the mini-window display switched off.
        KsScene scene = new KsScene.Builder(posId).needShowMiniWindow(false).build();
        // onError passes the KS code and message straight to callLoadFail, while
        // onSplashScreenAdLoad builds the view and reports success.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk KS ADN SplashAd load fail，errMsg:" + s + "errCode" + i);
                callLoadFail(new GMCustomAdError(i, s));
            }

            // The request-result count is ignored; outcome is reported only from onError and
            // onSplashScreenAdLoad.
            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk KS ADN SplashAd  onSplashScreenAdLoad");
                mKsSplashScreenAd = ksSplashScreenAd;
                mKsView = mKsSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdShowError(int code, String extraMsg) {
                        // A display failure is reported through callLoadFail, the same channel a
                        // load error uses.
                        LogStringUtils.logDebugTagged("DnSdk KS ADN SplashAd  load fail， errMsg:", extraMsg, "DnLogMsg_Splash_Adn");
                        callLoadFail(new GMCustomAdError(code, extraMsg));
                    }

                    @Override
                    public void onAdClicked() {
                        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk KS ADN SplashAd  click event");
                        callSplashAdClicked();
                    }

                    @Override
                    public void onAdShowStart() {
                        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk KS ADN SplashAd onAdShowStart event");
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdShowEnd() {
                        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk KS ADN SplashAd onAdShowEnd event");
                        // onAdShowEnd and onSkippedAd share the mIsHaveDismiss flag, so the
                        // mediation layer sees one dismiss whichever callback arrives first.
                        if (!mIsHaveDismiss) {
                            mIsHaveDismiss = true;
                            callSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }

                    @Override
                    public void onSkippedAd() {
                        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk KS ADN SplashAd onSkippedAd event");
                        if (!mIsHaveDismiss) {
                            mIsHaveDismiss = true;
                            callSplashAdDismiss();
                        }
                    }
                });

                // The view is sized to fill whatever container showAd later adds it to.
                mKsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (isClientBidding()) {
                    mEcpm = ksSplashScreenAd.getECPM();
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined KS ADN SplashAd onADLoaded,ecpm: " + mEcpm);
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined KS ADN SplashAd onADLoaded,ecpm: " + mEcpm);
                    // A negative eCPM from KS is reported as 0; for example getECPM() returning -1
                    // leads to callLoadSuccess(0).
                    if (mEcpm < 0) {
                        mEcpm = 0;
                    }
                    callLoadSuccess(mEcpm);
                } else {
                    // No price is passed here, and mEcpm keeps its previous value, 0 for a fresh
                    // adapter.
                    callLoadSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the view reference is dropped; mKsSplashScreenAd is kept, but isReadyStatus reports
        // not ready from here on.
        if (mKsView != null) {
            mKsView = null;
        }
    }

    @Override
    public void receiveBidResult(boolean winResult, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The bid outcome goes to the base class and is logged; nothing is forwarded to the KS ad.
        super.receiveBidResult(winResult, winnerPrice, loseReason, extra);
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined KS ADN Splash Ad  receiveBidResult，win: " + winResult + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    @Override
    public void showAd(final ViewGroup container) {
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined KS ADN SplashAd  call showAdMethod");
        // A null container makes the call do nothing, including skipping setBidEcpm.
        if (container != null) {
            if (mKsSplashScreenAd != null) {
                // The stored eCPM is given to the KS ad right before its view is attached.
                mKsSplashScreenAd.setBidEcpm(mEcpm);
            }
            // Existing children are removed so the splash view ends up as the container's only
            // child.
            container.removeAllViews();
            container.addView(mKsView);
        }
    }
}
