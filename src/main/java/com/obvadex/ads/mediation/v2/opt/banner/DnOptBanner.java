/*
 * Loads and shows a banner through ADSDK, running the shared init first whenever the global
 * optInitSuccess flag is false. loadAndShowBannerAd stores the listener, sets up request state
 * with initDnData and reports the platform start. It then either waits for init to succeed or goes
 * straight to showBanner. showBanner builds an AdRequest from the stored position, container view,
 * size and timeout. It forwards each SDK callback to the base-class reporting methods and the
 * proxy listener, and the flags mIsHaveError and mIsHaveShow decide how a later error is reported.
 */
package com.obvadex.ads.mediation.v2.opt.banner;

import android.app.Activity;
import android.view.View;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.BannerAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * 横幅广告
 * 穿山甲和优量汇
 *
 */
public class DnOptBanner extends DnBaseBannerAd {

    /**
     * Set on every load call; each SDK callback below passes it on to the base-class reporting
     * methods.
     */
    private DnBannerProxyListener mDnBannerProxyListener;

    @Override
    public void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnBannerProxyListener listener) {
        mDnBannerProxyListener = listener;

        // Runs before platFormAdStart, which already reads mDataBean for this request.
        initDnData(activity, obvaDexAd, data);

        //平台开始广告
        platFormAdStart(mDnBannerProxyListener, mDataBean, 1);

        // Init is retried lazily on each load while the flag is false, and the banner is requested
        // only after init succeeds.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.d("DnLogMsg_Banner", "OptBanner not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void error(int code, String msg) {
                    // mAdType 11: YLH, otherwise CSJ
                    DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd initFail，errMsg:" + msg : "OptCSJ BannerAd 初始化失败，errMsg:" + msg);
                    // Clearing the flag makes the next load try init again. The failure is
                    // reported with the same arguments as a first SDK load error.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    platFormAdError(mDnBannerProxyListener, mDataBean, 1, 1, code, msg);
                }

                @Override
                public void success() {
                    DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd initSuccess" : "OptCSJ BannerAd initSuccess");
                    // Setting the flag lets later loads skip init and call showBanner directly.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;

                    showBanner();
                }
            });
        } else {
            showBanner();
        }
    }

    private void showBanner() {
        // createOptAdInfo may return null; then bannerAdData stays null and is passed to the
        // builder as null.
        JSONArray array = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        String bannerAdData = null;
        if (array != null) {
            bannerAdData = array.toString();
        }
        // The code id comes from mObvaDexAd, and the banner is placed into the view that object
        // holds. mRefreshInterval is used as the request timeout.
        AdRequest bannerAd = new AdRequest
                .Builder(mActivity)
                .setAdData(bannerAdData)
                .setCodeId(mObvaDexAd.getPositionId())
                .setAdContainer(mObvaDexAd.getView())
                .setViewAcceptedHeight(mAdHeight)
                .setViewAcceptedWidth(mAdWidth)
                .setTimeout(mRefreshInterval)
                .build();

        ADSDK.loadBannerAd(bannerAd, new BannerAdListener() {
            @Override
            public void onAdClicked() {
                // A click also counts as shown, so any onAdError after it takes the second branch
                // below.
                mIsHaveShow = true;
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd click event" : "OptCSJ BannerAd click event");
                bannerClick(mDnBannerProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd close event" : "OptCSJ BannerAd close event");
                bannerClose(mDnBannerProxyListener);
            }

            @Override
            public void onAdError(AdError error) {
                // An empty message and code 0 are reported when the SDK passes a null error.
                String msg = "";
                int code = 0;
                if (error != null) {
                    msg = error.getErrorMessage();
                    code = error.getErrorCode();
                }
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd load fail，errMsg:" + msg : "OptCSJ BannerAd load fail，errMsg:" + msg);

                // Only the first error before any exposure or click goes out with fourth argument
                // 1. For example, a load failure reports (1, 1, code, msg). Every later error, or
                // one after the ad was shown, reports (1, 2, code, msg) and also calls
                // bannerError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnBannerProxyListener, mDataBean, 1, 1, code, msg);
                } else {
                    platFormAdError(mDnBannerProxyListener, mDataBean, 1, 2, code, msg);
                    bannerError(code, msg, mDnBannerProxyListener);
                }
            }

            @Override
            public void onAdExposure() {
                mIsHaveShow = true;
                DnUnionBean unionBean = new DnUnionBean();
                String platFormType;
                // mAdType 11 maps to union platform id "3"; every other type maps to "1".
                if (mAdType == 11) {
                    platFormType = "3";
                    DnLogUtils.dPrint("OptYLH BannerAd exposure event");
                } else {
                    platFormType = "1";
                    DnLogUtils.dPrint("OptCSJ BannerAd exposure event");
                }
                unionBean.setUnionPlatFormId(platFormType);
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setCurrentPostionId(mPositionId);
                unionBean.setReqId(mReqid);
                // The bean's platform type is always "4", separate from the union platform id set
                // above.
                unionBean.setPlatFormType("4");
                //平台信息
                bannerStatus(mDnBannerProxyListener, unionBean, 10);
                bannerExposure(mDnBannerProxyListener);
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd AdLoaded" : "OptCSJ BannerAd AdLoaded");

                // Only load success is reported here; show and exposure arrive through their own
                // callbacks.
                platFormAdSuccess(mDnBannerProxyListener, mDataBean, 1);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd show event" : "OptCSJ BannerAd show event");
                bannerShow(mDnBannerProxyListener);
            }

            @Override
            public void onAdStatus(int code, Object data) {
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd onAdStatus，code:" + code : "OptCSJ BannerAd AdLoaded，code:" + code);
                // 90: display data, 100: click data
                if (code == 90) {
                    DnLogUtils.dPrint("Opt BannerAd displayData");
                    if (mDnBannerProxyListener == null) {
                        return;
                    }

                    mDnBannerProxyListener.optDataReport(data.toString(), 1);
                } else if (code == 100) {
                    DnLogUtils.dPrint("Opt BannerAd clickData");
                    if (mDnBannerProxyListener == null) {
                        return;
                    }

                    mDnBannerProxyListener.optDataReport(data.toString(), 2);
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                // Render success is only logged and reaches neither the platform nor the listener.
                DnLogUtils.dPrint(mAdType == 11 ? "OptYLH BannerAd renderSuccess" : "OptCSJ BannerAd renderSuccess");
            }
        });
    }
}
