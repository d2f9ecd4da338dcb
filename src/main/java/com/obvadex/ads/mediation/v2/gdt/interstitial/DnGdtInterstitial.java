/*
 * Loads an interstitial ad through the SDK's UnifiedInterstitialAD and passes its callbacks on to
 * a DnInterstitialProxyListener through base-class helpers. loadInterstitialAd stores the listener
 * and load type, sets up the base data, initializes the SDK once, attaches an event listener and a
 * media listener, sets the video options and then starts loading. With load type 1 the ad is shown
 * as soon as it renders. Otherwise it is only marked as loaded, and show() displays it when the
 * load type is 2. No-ad, render failure and close destroy the SDK object, and the global
 * gdtInstiMask flag picks a full show or a popup window.
 */
package com.obvadex.ads.mediation.v2.gdt.interstitial;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnGDTInitUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class DnGdtInterstitial extends DnBaseInterstitialAd {

    /**
     * ylhInterstitialAD
     **/
    private UnifiedInterstitialAD mUnifiedInterstitialAD;
    /**
     * Interstitial
     **/
    private DnInterstitialProxyListener mInterstitialADListener;

    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD mAdData, Object data, int mLoadType, DnInterstitialProxyListener mInterstitialADListener) {
        this.mInterstitialADListener = mInterstitialADListener;
        // Must be set before loadAD, because onRenderSuccess and show() read mLoadType to decide
        // when the ad appears.
        this.mLoadType = mLoadType;
        // Runs before the reads of mDataBean, mAppId and mPositionId below and in the callbacks.
        initDnData(activity, mAdData, data);
        platFormAdStart(mInterstitialADListener, mDataBean, 1);
        // The shared singleton's isAlreadInit flag keeps the SDK from being initialized again on
        // later loads.
        if (!DnGDTInitUtils.getInstance().isAlreadInit) {
            DnGDTInitUtils.getInstance().initGDT(activity, mAppId);
        }
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(activity, mPositionId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onADReceive ");
            }

            @Override
            public void onVideoCached() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                // If adError is null, the report uses an empty message and code 0.
                String adMsg = "";
                int adCode = 0;
                if (null != adError) {
                    adMsg = adError.getErrorMsg();
                    adCode = adError.getErrorCode();
                }
                LogStringUtils.printDebug("DnSdk YLH Interstitial NoAd: ", adMsg);
                // While mIsHaveError is false, the failure is reported once with the value 1 and
                // the flag is set. Every later no-ad reports with 2 and also reaches the listener
                // through interstitialError.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(DnGdtInterstitial.this.mInterstitialADListener, mDataBean, 1,
                            1, adCode, adMsg);
                } else {
                    platFormAdError(DnGdtInterstitial.this.mInterstitialADListener, mDataBean, 1,
                            2, adCode, adMsg);
                    interstitialError(DnGdtInterstitial.this.mInterstitialADListener, adCode, adMsg);
                }
                // Clearing mLoadAdSuccess stops show() from displaying the failed ad after its SDK
                // object is destroyed.
                mLoadAdSuccess = false;
                if (mUnifiedInterstitialAD != null) mUnifiedInterstitialAD.destroy();

            }

            @Override
            public void onADOpened() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onADOpened event");
            }

            @Override
            public void onADExposure() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial exposure event");
                // Before the exposure event, the request identifiers are packed into a union bean
                // and reported with status 10. The two platform values are fixed strings for this
                // adapter.
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setCurrentPostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("1");
                unionBean.setUnionPlatFormId("3");
                interstitialStatus(DnGdtInterstitial.this.mInterstitialADListener, unionBean, 10);
                interstitialExposure(DnGdtInterstitial.this.mInterstitialADListener);

            }

            @Override
            public void onADClicked() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial click event");
                interstitialClick(DnGdtInterstitial.this.mInterstitialADListener);
            }

            @Override
            public void onRenderSuccess() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial renderSuccess");
                // Platform success is reported here on render, not in onADReceive.
                platFormAdSuccess(DnGdtInterstitial.this.mInterstitialADListener, mDataBean, 1);
                // Load type 1 shows the ad immediately: load, then show, then the show event.
                // interstitialShow is reached even if the ad object is null.
                if (DnGdtInterstitial.this.mLoadType == 1) {
                    if (mUnifiedInterstitialAD != null) {
                        interstitialAdLoad(DnGdtInterstitial.this.mInterstitialADListener);
                        // A true gdtInstiMask uses show(), and false uses showAsPopupWindow().
                        // show() below makes the same choice.
                        if (DnGlobalConfigParams.getInstance().gdtInstiMask) {
                            mUnifiedInterstitialAD.show();
                        } else {
                            mUnifiedInterstitialAD.showAsPopupWindow();
                        }
                    }
                    interstitialShow(DnGdtInterstitial.this.mInterstitialADListener);
                } else {
                    // Other load types only record success and wait for a call to show().
                    mLoadAdSuccess = true;
                    interstitialAdLoad(DnGdtInterstitial.this.mInterstitialADListener);
                }
            }

            @Override
            public void onRenderFail() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial renderFail");
                // The SDK gives no error object here, so a fixed code and message are used. The
                // error always goes out with 2 and through interstitialError, even if it is the
                // first failure.
                int adCode = 10006;
                String adMsg = "插屏广告渲染错误！";
                platFormAdError(DnGdtInterstitial.this.mInterstitialADListener, mDataBean, 1,
                        2, adCode, adMsg);
                interstitialError(DnGdtInterstitial.this.mInterstitialADListener, adCode, adMsg);
                mLoadAdSuccess = false;
                if (mUnifiedInterstitialAD != null) mUnifiedInterstitialAD.destroy();

            }

            @Override
            public void onADLeftApplication() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onADLeftApplication!");
            }

            @Override
            public void onADClosed() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial close event");
                interstitialClosed(DnGdtInterstitial.this.mInterstitialADListener);
                // The object is destroyed after closing, and the next load builds a new one.
                if (mUnifiedInterstitialAD != null) mUnifiedInterstitialAD.destroy();
            }
        });

        mUnifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoInit");
            }

            @Override
            public void onVideoLoading() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoLoading");
            }

            @Override
            public void onVideoReady(long l) {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoReady:"+l);
            }

            @Override
            public void onVideoStart() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoStart");
            }

            @Override
            public void onVideoPause() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoPause");
            }

            @Override
            public void onVideoComplete() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoComplete");

            }

            @Override
            public void onVideoError(AdError adError) {
                // Unlike onNoAD, the message stays null when adError is null.
                String adMsg = null;
                int adCode = 0;
                if (null != adError) {
                    adMsg = adError.getErrorMsg();
                    adCode = adError.getErrorCode();
                    LogStringUtils.printDebug("DnSdk YLH Interstitial onVideoError:", adMsg);
                }
                // Video errors always report with 2 and forward to interstitialError. They neither
                // destroy the ad nor clear mLoadAdSuccess.
                platFormAdError(DnGdtInterstitial.this.mInterstitialADListener, mDataBean, 1,
                        2, adCode, adMsg);
                interstitialError(DnGdtInterstitial.this.mInterstitialADListener, adCode, adMsg);
            }

            @Override
            public void onVideoPageOpen() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoPageOpen");
            }

            @Override
            public void onVideoPageClose() {
                DnLogUtils.dPrint("DnSdk YLH Interstitial onVideoPageClose");
            }
        });

        // Autoplay is muted while the detail page plays with sound. The autoplay policy value is
        // passed through as given.
        VideoOption voption = new VideoOption.Builder()
                .setAutoPlayMuted(true) // 自动播放时为静音
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build();
        mUnifiedInterstitialAD.setVideoOption(voption);

        // Loading starts only after both listeners and the video options are attached, so no
        // callback can arrive without them.
        mUnifiedInterstitialAD.loadAD();
    }

    @Override
    public void show() {
        // Only load type 2 is shown here. If it has not rendered yet, nothing happens and nothing
        // is logged. Any other load type only logs.
        if (mLoadType == 2) {
            if (mUnifiedInterstitialAD != null && mLoadAdSuccess) {
                if (DnGlobalConfigParams.getInstance().gdtInstiMask) {
                    mUnifiedInterstitialAD.show();
                } else {
                    mUnifiedInterstitialAD.showAsPopupWindow();
                }
                interstitialShow(mInterstitialADListener);
            }
        } else {
            DnLogUtils.dPrint("DnSdk YLH Interstitial not load success, please try it again");
        }
    }
}
