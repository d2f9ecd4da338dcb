/*
 * Requests a preloaded splash ad from ADSDK and passes its callbacks on to the base-class
 * reporting helpers and the proxy listener. loadSplashAd stores the proxy, fills the inherited
 * request fields, reports the start and then loads. It loads at once when the global
 * optInitSuccess flag is set, or else only after DnOptInitUtils finishes init. loadAd keeps the
 * AdRequest and SplashAdListener in fields so that show() can later display the same preloaded ad.
 * The listener's callbacks set inherited flags that decide which reports are sent.
 */
package com.obvadex.ads.mediation.v2.opt.splash;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

public class DnOptPreLoadSplash extends DnBasePreloadSplashAd {


    /**
     * Set by loadAd and reused by show(); it stays null until loading has begun, so show() does
     * nothing before then.
     */
    private SplashAdListener mSplashAdListener;

    /**
     * Built in loadAd and passed both to preloadSplashAd and later to showSplashAd, which pairs
     * the display with the earlier preload.
     */
    private AdRequest mAdRequest;

    /**
     * Every callback and report routes through this proxy; several helpers receive it even if it
     * is null, while the status reports check it first.
     */
    private DnSplashPreLoadProxyListener mDnSplashPreLoadProxyListener;

    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnSplashPreLoadProxyListener proxyListener) {
        // Stored before any other call so that the async init callbacks and SDK callbacks can
        // reach it later.
        mDnSplashPreLoadProxyListener = proxyListener;
        initDnData(activity, obvaDexAd, data);
        // The start is reported before init, so a failed init is still reported as an error after
        // its start.
        platFormAdStart(mDnSplashPreLoadProxyListener, mDataBean, 1);
        // The flag is process-wide, so once one ad has initialised, later ads skip init and load
        // directly.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.dPrint("Opt SplashPreloadAd not init, need call init method again");

            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    // The init messages send any type other than 11 or 12 to the OptKS text,
                    // whereas the SDK callbacks below log only for 11, 12 and 17.
                    String optInitSuccesMsg = null;
                    if (mAdType == 11) {
                        optInitSuccesMsg = "OptYLH SplashPreloadAd initSuccess";
                    } else if (mAdType == 12) {
                        optInitSuccesMsg = "OptCSJ SplashPreloadAd  initSuccess";
                    } else {
                        optInitSuccesMsg = "OptKS SplashPreloadAd initSuccess";
                    }
                    DnLogUtils.dPrint(optInitSuccesMsg);
                    // Setting the flag before loadAd lets later instances skip init.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }

                @Override
                public void error(int code, String errorMessage) {
                    String optInitFailMsg = null;
                    if (mAdType == 11) {
                        optInitFailMsg = "OptYLH SplashPreloadAd initFail：";
                    } else if (mAdType == 12) {
                        optInitFailMsg = "OptCSJ SplashPreloadAd initFail: ";
                    } else {
                        optInitFailMsg = "OptKS SplashPreloadAd initFail: ";
                    }
                    DnLogUtils.dPrint(optInitFailMsg + errorMessage);
                    // Resetting to false makes the next loadSplashAd call try init again.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    // A failed init reports the error only; loadAd is never reached, so mAdRequest
                    // and mSplashAdListener stay null and show() does nothing.
                    platFormAdError(mDnSplashPreLoadProxyListener, mDataBean, 1, 1,
                            code, errorMessage);
                }
            });

        } else {
            loadAd();
        }
    }

    /**
     * Builds the request from mObvaDexAd and starts the preload. Runs only after a successful init.
     */
    private void loadAd() {
        // If createOptAdInfo returns null, data stays null and the request carries no ad data.
        JSONArray dataBean = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId
                , mAdType, mReqid);
        String data = null;
        if (dataBean != null) {
            data = dataBean.toString();
        }
        // The int casts truncate any fraction of the view size, so a height of 320.9 becomes 320.
        mAdRequest = new AdRequest.Builder(mActivity)
                .setCodeId(mObvaDexAd.getPositionId())
                //广告数据
                .setAdData(data)
                //广告父View
                .setAdContainer(mObvaDexAd.getView())
                //广告view的accepted的高
                .setViewAcceptedHeight((int) mObvaDexAd.getExpressViewHeight())
                //广告view的accepted的宽
                .setViewAcceptedWidth((int) mObvaDexAd.getExpressViewWidth())
                .setTimeout(mRequestAdTimeOut)
                .build();
        // A new listener replaces any earlier one each time loadAd runs; its callbacks share the
        // inherited flags with the rest of the class.
        mSplashAdListener = new SplashAdListener() {
            @Override
            public void onAdStatus(int adPlatformType, Object data) {
                String adStatusMsg = null;
                if (mAdType == 11) {
                    adStatusMsg = "OptYLH SplashPreloadAd onAdStatus";
                } else if (mAdType == 12) {
                    adStatusMsg = "OptCSJ SplashPreloadAd onAdStatus";
                } else if (mAdType == 17) {
                    adStatusMsg = "OptKS SplashPreloadAd onAdStatus";
                }
                if (adStatusMsg != null) {
                    DnLogUtils.dPrint(adStatusMsg + adPlatformType);
                }
                // Status 90 triggers the display report (kind 1) and status 100 the click report
                // (kind 2); other values are only logged.
                if (90 == adPlatformType) {
                    //展示日志上报
                    if (!mIsReportDisPlayData && null != mDnSplashPreLoadProxyListener) {
                        // The flag is set only when data is present, so a 90 with null data sends
                        // nothing and a later 90 with data can still send the report once.
                        if (null != data) {
                            DnLogUtils.dPrint("Opt SplashAd disPlayData");
                            mIsReportDisPlayData = true;
                            mDnSplashPreLoadProxyListener.optDataReport(data.toString(), 1);
                        }
                    }
                } else if (100 == adPlatformType) {
                    //点击日志上报
                    if (!mIsReportClickData && null != mDnSplashPreLoadProxyListener) {
                        // Like the display report, this sends the click data at most once per
                        // instance, and never when data is null.
                        if (null != data) {
                            DnLogUtils.dPrint("Opt Splash clickData");
                            mIsReportClickData = true;
                            mDnSplashPreLoadProxyListener.optDataReport(data.toString(), 2);
                        }
                    }
                }

            }

            @Override
            public void onAdLoaded() {
                String adLoadMsg = null;
                if (mAdType == 11) {
                    adLoadMsg = "OptYLH SplashPreloadAd load data success  onADLoaded";
                } else if (mAdType == 12) {
                    adLoadMsg = "OptCSJ SplashPreloadAd load data success  onADLoaded";
                } else if (mAdType == 17) {
                    adLoadMsg = "OptKS SplashPreloadAd load data success  onADLoaded";
                }
                if (adLoadMsg != null) {
                    DnLogUtils.dPrint(adLoadMsg);
                }
                // Setting mIsHaveShow on load means any later onAdError takes the after-show path
                // in the error handler.
                mIsHaveShow = true;
                platFormAdSuccess(mDnSplashPreLoadProxyListener, mDataBean, 1);
                // Success is reported before the proxy learns the ad is loaded, so reporting comes
                // first.
                splashAdLoad(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                // When adError is null the code and message stay 0 and empty; the + "" turns a
                // null message into the text "null".
                String errorMessage = "";
                int errorCode = 0;
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMessage = adError.getErrorMessage() + "";
                }

                String adErrorMsg = null;
                if (mAdType == 11) {
                    adErrorMsg = "OptYLH SplashPreloadAd  onNoAD:";
                } else if (mAdType == 12) {
                    adErrorMsg = "OptCSJ SplashPreloadAd  onNoAD:";
                } else if (mAdType == 17) {
                    adErrorMsg = "OptKS SplashPreloadAd   onNoAD:";
                }

                if (adErrorMsg != null) {
                    DnLogUtils.dPrint(adErrorMsg + errorMessage);
                }
                // Only an error before any load or show that is also the first error counts as a
                // request failure (stage 1). For example, a load failure sends stage 1 with no
                // splashError, but an error after onAdLoaded sends stage 2.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    //第一次请求上报
                    platFormAdError(mDnSplashPreLoadProxyListener, mDataBean, 1, 1,
                            errorCode, errorMessage);
                } else {
                    //展示成功之后的错误上报
                    platFormAdError(mDnSplashPreLoadProxyListener, mDataBean, 1, 2,
                            errorCode, errorMessage);

                    // The proxy hears of the error only on the after-show path; a first request
                    // failure reaches it through platFormAdError alone.
                    splashError(mDnSplashPreLoadProxyListener, errorCode, errorMessage);
                }

            }

            @Override
            public void onAdExposure() {
                mIsHaveShow = true;
                // A fresh bean is built for each exposure; its platform id stays unset for types
                // other than 11, 12 and 17.
                DnUnionBean splashDataBean = new DnUnionBean();
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashPreloadAd exposure  event");
                    splashDataBean.setUnionPlatFormId("3");
                } else if (mAdType == 12) {
                    splashDataBean.setUnionPlatFormId("1");
                    DnLogUtils.dPrint("OptCSJ SplashPreloadAd exposure  event");
                } else if (mAdType == 17) {
                    splashDataBean.setUnionPlatFormId("7");
                    DnLogUtils.dPrint("OptKS SplashPreloadAd exposure  event");
                }

                splashDataBean.setPositionId(mCodeId);
                splashDataBean.setAppId(mAppId);
                splashDataBean.setCurrentPostionId(mPositionId);
                splashDataBean.setReqId(mReqid);
                splashDataBean.setPlatFormType("4");
                // The status report with code 10 goes out before the proxy receives the exposure
                // callback.
                splashStatus(mDnSplashPreLoadProxyListener, splashDataBean, 10);
                splashExposure(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdClicked() {
                // Clicked, shown and exposed all set mIsHaveShow, so any of them moves later
                // errors to the after-show path.
                mIsHaveShow = true;
                String adClickMsg = null;
                if (mAdType == 11) {
                    adClickMsg = "OptYLH SplashPreloadAd click event ";
                } else if (mAdType == 12) {
                    adClickMsg = "OptCSJ SplashPreloadAd click event ";
                } else if (mAdType == 17) {
                    adClickMsg = "OptKS SplashPreloadAd click event ";
                }
                if (adClickMsg != null) {
                    DnLogUtils.dPrint(adClickMsg);
                }
                splashClick(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdDismissed() {
                String adDismissedMsg = null;
                if (mAdType == 11) {
                    adDismissedMsg = "OptYLH SplashPreloadAd close  event";
                } else if (mAdType == 12) {
                    adDismissedMsg = "OptCSJ SplashPreloadAd close  event";
                } else if (mAdType == 17) {
                    adDismissedMsg = "OptKS SplashPreloadAd close  event";
                }
                if (adDismissedMsg != null) {
                    DnLogUtils.dPrint(adDismissedMsg);
                }
                // Dismissal changes no flags, so a later error still follows whichever path the
                // flags already select.
                splashDismissed(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdShow() {
                mIsHaveShow = true;
                String adShowMsg = null;
                if (mAdType == 11) {
                    adShowMsg = "OptYLH SplashPreloadAd show  event";
                } else if (mAdType == 12) {
                    adShowMsg = "OptCSJ SplashPreloadAd show  event";
                } else if (mAdType == 17) {
                    adShowMsg = "OptKS SplashPreloadAd show  event:";
                }
                if (adShowMsg != null) {
                    DnLogUtils.dPrint(adShowMsg);
                }
                splashShow(mDnSplashPreLoadProxyListener);
            }

        };

        // This only preloads; the ad is displayed when show() passes the same request and listener
        // to showSplashAd.
        ADSDK.preloadSplashAd(mAdRequest, mSplashAdListener);
    }


    @Override
    public void show() {
        // Both fields are set only inside loadAd, so show() does nothing if called before loading
        // began or after a failed init.
        if (mAdRequest != null && mSplashAdListener != null) {
            ADSDK.showSplashAd(mAdRequest, mSplashAdListener);
        }
    }
}
