/*
 * Loads and shows a splash ad through ADSDK for the mediation framework, and reports each stage to
 * a DnSplashProxyListener through helpers inherited from DnBaseSplashAd. loadAndShowSplashAd
 * stores the listener, sets up shared data from the ObvaDexAD and data, and reports the platform
 * start. It then calls loadAd at once, or it first runs DnOptInitUtils.init when the global
 * optInitSuccess flag is false. loadAd builds an AdRequest from inherited fields and registers a
 * SplashAdListener. Its callbacks log by mAdType and forward the load, show, exposure, click,
 * dismiss, error and status events to the proxy listener.
 */
package com.obvadex.ads.mediation.v2.opt.splash;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

public class DnOptSplash extends DnBaseSplashAd {

    /**
     * Kept in a field because the init callback and the SDK callbacks in loadAd fire later, and
     * they must still reach the listener that was passed to loadAndShowSplashAd.
     */
    private DnSplashProxyListener mDnSplashProxyListener;

    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnSplashProxyListener dnSplashProxyListener) {
        mDnSplashProxyListener = dnSplashProxyListener;
        // Runs before the calls below, which pass or read inherited fields such as mDataBean,
        // mActivity and mAdType.
        initDnData(activity, obvaDexAd, data);
        // Reports the start of the request before any loading. The trailing 1 is the same value
        // that every platFormAd call in this class passes.
        platFormAdStart(mDnSplashProxyListener, mDataBean, 1);

        // The flag lives in a process-wide singleton. Once any request sets it to true, later
        // splash requests skip DnOptInitUtils.init and load directly.
        if (DnGlobalVariableParams.getInstance().optInitSuccess) {
            loadAd();
        } else {
            DnLogUtils.dPrint("Opt SplashAd not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    String dPrint;
                    // Here mAdType only chooses the log text. Any value other than 11 or 12 logs
                    // the KS text.
                    if (mAdType == 11) {
                        dPrint = "OptYLH SplashAd initSuccess";
                    } else if (mAdType == 12) {
                        dPrint = "OptCSJ SplashAd initSuccess";
                    } else {
                        dPrint = "OptKS SplashAd initSuccess";
                    }
                    DnLogUtils.dPrint(dPrint);
                    // Set before loadAd so that later requests in this process skip
                    // initialization.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }

                @Override
                public void error(int errorCode, String errorMsg) {
                    String dPrint;
                    if (mAdType == 11) {
                        dPrint = "OptYLH SplashAd initFail，errMsg" + errorMsg;
                    } else if (mAdType == 12) {
                        dPrint = "OptCSJ SplashAd initFail，errMsg" + errorMsg;
                    } else {
                        dPrint = "OptKS SplashAd initFail，errMsg" + errorMsg;
                    }
                    DnLogUtils.dPrint(dPrint);
                    // Resetting the flag to false makes the next request retry initialization.
                    // This request reports the failure through platFormAdError and never loads an
                    // ad.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * 加载聚合单独的广告位
     */
    private void loadAd() {
        // The JSON array built from the request identifiers is sent as the request's ad data. When
        // it is null, ext stays null, so setAdData receives null rather than the text "null".
        JSONArray mOptSplashArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        String ext = null;
        if (mOptSplashArray != null) {
            ext = mOptSplashArray.toString();
        }
        // The position id, container view, timeout and express view size come from the ObvaDexAD
        // and from base-class fields. The width and height are truncated to int, so 360.7 becomes
        // 360.
        AdRequest adRequest = new AdRequest.Builder(mActivity)
                .setCodeId(mObvaDexAd.getPositionId())
                .setAdData(ext)
                .setAdContainer(mObvaDexAd.getView())
                .setTimeout(mRequestAdTimeOut)
                .setViewAcceptedHeight((int) mObvaDexAd.getExpressViewHeight())
                .setViewAcceptedWidth((int) mObvaDexAd.getExpressViewWidth())
                .build();

        ADSDK.loadSplashAd(adRequest, new SplashAdListener() {
            @Override
            public void onAdLoaded() {
                String dPrint;
                // Unlike the init callbacks, these event callbacks log nothing for mAdType values
                // other than 11, 12 and 17, but they still forward the event.
                if (mAdType == 11) {
                    dPrint = "OptYLH SplashAd AdLoaded";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 12) {
                    dPrint = "OptCSJ SplashAd AdLoaded";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 17) {
                    dPrint = "OptKS SplashAd AdLoaded";
                    DnLogUtils.dPrint(dPrint);
                }
                // Reports platform success first, then notifies the listener that the ad loaded.
                platFormAdSuccess(mDnSplashProxyListener, mDataBean, 1);
                splashAdLoad(mDnSplashProxyListener);
            }

            @Override
            public void onAdExposure() {
                // Marks the ad as having reached the user, so a later onAdError is reported as a
                // post-display error rather than as a load failure.
                mIsHaveShow = true;
                // Builds the exposure record. The union platform id depends on mAdType: 11 gives
                // "3", 17 gives "7" and 12 gives "1", while any other value leaves it unset.
                DnUnionBean dnUnionBean = new DnUnionBean();
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd exposure event");
                    dnUnionBean.setUnionPlatFormId("3");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd exposure event");
                    dnUnionBean.setUnionPlatFormId("7");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd exposure event");
                    dnUnionBean.setUnionPlatFormId("1");
                }
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                // The platform type is fixed at "4" for every ad type.
                dnUnionBean.setPlatFormType("4");
                // Status 10 is sent with the record before the listener's exposure callback.
                splashStatus(mDnSplashProxyListener, dnUnionBean, 10);
                splashExposure(mDnSplashProxyListener);
            }

            @Override
            public void onAdClicked() {
                mIsHaveShow = true;
                String dPrint;
                if (mAdType == 11) {
                    dPrint = "OptYLH SplashAd click event";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 12) {
                    dPrint = "OptCSJ SplashAd click event";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 17) {
                    dPrint = "OptKS SplashAd click event";
                    DnLogUtils.dPrint(dPrint);
                }
                splashClick(mDnSplashProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                // These defaults keep a null AdError from throwing, so it is reported with code 0
                // and an empty message.
                int errCode = 0;
                String msg = "";
                if (adError != null) {
                    errCode = adError.getErrorCode();
                    msg = adError.getErrorMessage();
                }
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH SplashAd load fail:" + msg);
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ SplashAd load fail:" + msg);
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS SplashAd load fail:" + msg);
                }
                // Only the first error that comes before any show, exposure or click counts as a
                // load failure (fourth argument 1), and mIsHaveError keeps a second error from
                // being reported that way. Every later error is reported with 2 and is also passed
                // to splashError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, errCode, msg);
                } else {
                    platFormAdError(mDnSplashProxyListener, mDataBean, 1, 2, errCode, msg);
                    splashError(mDnSplashProxyListener, errCode, msg);
                }
            }

            @Override
            public void onAdDismissed() {
                String dPrint;
                if (mAdType == 11) {
                    dPrint = "OptYLH SplashAd dismiss event";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 12) {
                    dPrint = "OptCSJ SplashAd dismiss event";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 17) {
                    dPrint = "OptKS SplashAd dismiss event";
                    DnLogUtils.dPrint(dPrint);
                }
                splashDismissed(mDnSplashProxyListener);
            }

            @Override
            public void onAdShow() {
                mIsHaveShow = true;
                String dPrint;
                if (mAdType == 11) {
                    dPrint = "OptYLH SplashAd show event";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 12) {
                    dPrint = "OptCSJ SplashAd show event";
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 17) {
                    dPrint = "OptKS SplashAd show event";
                    DnLogUtils.dPrint(dPrint);
                }
                splashShow(mDnSplashProxyListener);
            }

            @Override
            public void onAdStatus(int adStatus, Object adData) {
                String dPrint;
                if (mAdType == 11) {
                    dPrint = "OptYLH SplashAd onAdStatus:" + adStatus;
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 12) {
                    dPrint = "OptCSJ SplashAd onAdStatus:" + adStatus;
                    DnLogUtils.dPrint(dPrint);
                } else if (mAdType == 17) {
                    dPrint = "OptKS SplashAd onAdStatus:" + adStatus;
                    DnLogUtils.dPrint(dPrint);
                }
                // Status 90 forwards adData as display data (report type 1), and status 100
                // forwards it as click data (report type 2). Other statuses are only logged.
                if (adStatus == 90) {
                    DnLogUtils.dPrint("Opt SplashAd disPlay data");
                    // Returns early when there is no listener, because optDataReport is called on
                    // it directly.
                    if (mDnSplashProxyListener == null) {
                        return;
                    }
                    mDnSplashProxyListener.optDataReport(adData.toString(), 1);
                } else if (adStatus == 100) {
                    DnLogUtils.dPrint("Opt SplashAd clickData");
                    if (mDnSplashProxyListener == null) {
                        return;
                    }
                    mDnSplashProxyListener.optDataReport(adData.toString(), 2);
                }
            }
        });
    }
}
