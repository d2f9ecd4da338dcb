/*
 * Loads an interstitial through ADSDK for the mediation framework and turns each SDK callback into
 * proxy listener events and platform reports. loadInterstitialAd stores the proxy listener and
 * load type, fills the shared ad data and reports the start. It then either runs the opt SDK init
 * first, when the global flag is false, or goes straight to showInterstitital, which builds the
 * request and listener and preloads. With load type 1 the ad is shown from onAdLoaded; with load
 * type 2 a later show() call displays it once the load has succeeded.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

public class DnOptInterstitial extends DnBaseInterstitialAd {

    private AdRequest                         mAdRequest;
    private InterstitialAdListener            mInterstitialAdListener;
    private DnInterstitialProxyListener mDnInterstitialProxyListener;

    private void showInterstitital() {
        // Report data comes from createOptAdInfo; when that returns null, report stays null and is
        // passed to setAdData unchanged.
        JSONArray jsonArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        String    report    = null;
        if (jsonArray != null) {
            report = jsonArray.toString();
        }

        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(report)
                .setCodeId(mObvaDexAd.getPositionId())
                .setViewAcceptedWidth(mAdWidth)
                .setViewAcceptedHeight(mAdHeight)
                .build();

        // The listener and request are kept in fields so that onAdLoaded and show() pass this same
        // pair to showInterstitialAd.
        mInterstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdClicked() {
                // A click also counts as shown, so any error after it takes the second branch in
                // onAdError.
                mIsHaveShow = true;
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH InterstitialAd click event" : "OptCSJ InterstitialAd click event");
                interstitialClick(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH InterstitialAd close event" : "OptCSJ InterstitialAd close event");
                interstitialClosed(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                String errorMsg  = "";
                int    errorCode = 0;
                if (adError != null) {
                    errorMsg = adError.getErrorMessage();
                    errorCode = adError.getErrorCode();
                }
                DnLogUtils.dPrint((mAdType == 11 ? "OptYLH InterstitialAd load fail: errorMsg:" : "OptCSJ InterstitialAd load fail: errorMsg:") + errorMsg + "_errorCode: " + errorCode);
                // Only the first error that arrives before any exposure or click is reported with
                // stage 1 and sets mIsHaveError. Each later error, or any error after the ad was
                // shown, is reported with stage 2 and is also forwarded through interstitialError.
                // For example, an error after onAdExposure finds mIsHaveShow true and takes the
                // else branch.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, errorCode, errorMsg);
                } else {
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 2, errorCode, errorMsg);
                    interstitialError(mDnInterstitialProxyListener, errorCode, errorMsg);
                }
            }

            @Override
            public void onAdExposure() {
                mIsHaveShow = true;
                DnUnionBean dnUnionBean = new DnUnionBean();
                // Ad type 11 is tagged with platform id "3" and every other type with "1", while
                // the platform type is always "4". Status 10 is sent before the exposure event.
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH InterstitialAd exposure event");
                    dnUnionBean.setUnionPlatFormId("3");
                } else {
                    DnLogUtils.dPrint("OptCSJ InterstitialAd exposure event");
                    dnUnionBean.setUnionPlatFormId("1");
                }
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("4");
                interstitialStatus(mDnInterstitialProxyListener, dnUnionBean, 10);

                interstitialExposure(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH InterstitialAd AdLoaded" : "OptCSJ InterstitialAd AdLoaded");
                // Platform success is reported on every load, before the choice between showing
                // now and waiting for show().
                platFormAdSuccess(mDnInterstitialProxyListener, mDataBean, 1);
                // Load type 1 shows the ad as soon as it is loaded
                if (mLoadType == 1 && mAdRequest != null && mInterstitialAdListener != null) {
                    interstitialAdLoad(mDnInterstitialProxyListener);
                    ADSDK.showInterstitialAd(mAdRequest, mInterstitialAdListener);
                } else {
                    // Only this branch sets mLoadAdSuccess, so after a load-type-1 load the flag
                    // stays false and show() will not display the ad again.
                    mLoadAdSuccess = true;
                    interstitialAdLoad(mDnInterstitialProxyListener);
                }
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH InterstitialAd show event" : "OptCSJ InterstitialAd show event");
                interstitialShow(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdStatus(int code, Object o) {
                DnLogUtils.dPrint((mAdType == 11 ? "OptYLH InterstitialAd onAdStatus: Code：" : "OptCSJ InterstitialAd onAdStatus: Code：") + code);
                // Code 90 carries display data and code 100 carries click data. Each is forwarded
                // at most once, with report type 1 or 2. A null payload or a missing listener
                // leaves the flag unset, so a later status with data can still be reported.
                if (code == 90) {
                    if (!mIsReportDisPlayData) {
                        if (mDnInterstitialProxyListener != null) {
                            if (o != null) {
                                DnLogUtils.dPrint("Opt InterstitialAd displayData");
                                mIsReportDisPlayData = true;
                                mDnInterstitialProxyListener.optDataReport(o.toString(), 1);
                            }
                        }
                    }
                } else if (code == 100) {
                    if (!mIsReportClickData) {
                        if (mDnInterstitialProxyListener != null) {
                            if (o != null) {
                                DnLogUtils.dPrint("Opt InterstitialAd clickData");
                                mIsReportClickData = true;
                                mDnInterstitialProxyListener.optDataReport(o.toString(), 2);
                            }
                        }
                    }
                }
            }
        };

        // This only preloads. The outcome arrives later in onAdLoaded or onAdError, and showing
        // depends on the load type.
        ADSDK.preloadInterstitialAd(mAdRequest, mInterstitialAdListener);
    }


    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, Object data, int loadType, DnInterstitialProxyListener dnInterstitialProxyListener) {
        // The listener and load type are stored before any SDK call, because the callbacks and
        // show() read these fields.
        mDnInterstitialProxyListener = dnInterstitialProxyListener;
        mLoadType = loadType;
        initDnData(activity, obvaDexAd, data);
        platFormAdStart(mDnInterstitialProxyListener, mDataBean, 1);
        // The init flag is global, so one successful init serves later loads. When init fails, the
        // failure is reported with stage 1 and no ad request is made.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.dPrint("OptInterstitial not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.dPrint(mAdType == 11 ? "OptYLH InterstitialAd initSuccess" : "OptCSJ InterstitialAd initSuccess");
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    showInterstitital();
                }

                @Override
                public void error(int code, String msg) {
                    DnLogUtils.dPrint((mAdType == 11 ? "OptYLH InterstitialAd initFail，errMsg" : "OptCSJ InterstitialAd initFail，errMsg:") + msg);
                    // Clearing the flag makes the next load call try init again.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, code, msg);
                }
            });
        } else {
            showInterstitital();
        }
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("Opt InterstitialAd show");
        // Display happens only for load type 2 after a successful load. When both objects exist
        // but the other checks fail, which includes load type 1, the log gives "not load success"
        // as the reason.
        if (mLoadType == 2 && mLoadAdSuccess && mAdRequest != null && mInterstitialAdListener != null) {
            ADSDK.showInterstitialAd(mAdRequest, mInterstitialAdListener);
        } else {
            DnLogUtils.dPrint(mAdRequest != null && mInterstitialAdListener != null ? "Opt InterstitialAd show fail,reason is not load success " : "Opt InterstitialAd show fail,reason is  object is null");
        }
    }
}
