/*
 * Loads a splash ad in advance through the GroMore mediation layer via ADSDK, then shows it later
 * on demand. loadSplashAd stores the proxy listener and reports the start. It runs the opt init
 * first when the global flag says init has not succeeded. loadAd then builds the AdRequest and one
 * SplashAdListener, which are kept so show() can reuse them. Callbacks turn SDK events into
 * base-class reports and update shared flags (display reported, error, shown, dismissed).
 * obtainGroMoreParams reads the winning network's eCPM, position and platform from the stored
 * GMSplashAd.
 */
package com.obvadex.ads.mediation.v2.opt.splash;

import app.common.runtime.support.helpers.text.LogStringUtils;
import app.common.runtime.support.helpers.text.StringHelpers;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

public class DnOptGroMorePreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * Set only from status callbacks 10 and 20 in loadAd; until then obtainGroMoreParams does
     * nothing.
     */
    private GMSplashAd mTTSplashAd;//gro more开屏对象
    /**
     * Stays null until obtainGroMoreParams first runs with a listener present; once built, it
     * makes groMoreCurrentAd fire at most once per instance.
     */
    private DnGroMoreBean mDnGroMoreBean;//gro more 开屏对象
    /**
     * Built in loadAd; while it is null, show() does nothing.
     */
    private AdRequest mAdRequest;//splash广告请求对象
    /**
     * The same listener instance is passed to both preloadSplashAd and showSplashAd, so events
     * from both phases reach one set of callbacks.
     */
    private SplashAdListener mSplashAdListener;
    private DnSplashPreLoadProxyListener mDnSplashPreLoadProxyListener;//开屏结果回调

    /**
     * 加载GroMore开屏广告
     * @param activity
     * @param obvaDexAD 配置信息
     * @param data
     * @param listener 开屏的数据回传接口
     */
    @Override
    public void loadSplashAd(final Activity activity, ObvaDexAD obvaDexAD, final Object data, final DnSplashPreLoadProxyListener listener) {
        // Stored before init starts, because the init callbacks and every ad callback read this
        // field rather than the parameter.
        mDnSplashPreLoadProxyListener = listener;
        initGroMoreData(activity, obvaDexAD,data);//初始化平台相关的数据
        // The start is reported before the init check, so it is sent even when init later fails
        // and no load happens.
        platFormAdStart(mDnSplashPreLoadProxyListener, mAggregate, 2);
        //GroMore 2次初始化
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashPreloadAd not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashPreloadAd initSuccess");
                    // Set before loadAd so that loads begun after this point skip init.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }

                @Override
                public void error(int code, String message) {
                    DnLogUtils.e("DnLogMsg_Splash_Adn", "OptGroMore SplashPreloadAd initFail：" + message);
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    // On init failure loadAd never runs, so mAdRequest stays null and a later
                    // show() does nothing.
                    platFormAdError(mDnSplashPreLoadProxyListener, mAggregate, 2, 1, code, message);
                }
            });
        } else {
            loadAd();
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void show() {
        DnLogUtils.d("DnLogMsg_Splash_Adn", "Opt GroMore 调用SDK showSplash");
        // Guards against show() before loadAd has built the request, for example while init is
        // still pending or after it has failed.
        if (mAdRequest != null && mDnSplashPreLoadProxyListener != null) {
            ADSDK.showSplashAd(mAdRequest, mSplashAdListener);
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // A null array leaves jsonData null, and setAdData then gets null.
        JSONArray jsonArray = DnOptReportUtils.createSplashAdInfo(mActivity, mAppId, mPositionId, mAdType, mBaseAppId, mBasePositionId, mReqid);
        String jsonData = null;
        if (jsonArray != null) {
            jsonData = jsonArray.toString();
        }
        DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore Splash jsonData:" + jsonData);
        // Width and height are cast to int, which drops the fraction; for example, a height of
        // 1920.7 becomes 1920.
        mAdRequest = new AdRequest.Builder(mActivity).
                setCodeId(mObvaDexAd.getPositionId()).
                setAdData(jsonData).
                setAdContainer(mObvaDexAd.getView()).
                setTimeout(mRequestAdTimeOut).
                setViewAcceptedHeight((int) mObvaDexAd.getExpressViewHeight()).
                setViewAcceptedWidth((int) mObvaDexAd.getExpressViewWidth()).
                build();

        mSplashAdListener = new SplashAdListener() {
            @Override
            public void onAdStatus(final int code, final Object object) {
                switch (code) {
                    // The mIsReportDisPlayData flag limits this to one report per instance, even
                    // if the SDK sends status 90 again. Params are read before the report so the
                    // GroMore bean goes out first.
                    case 90:
                        // 展示数据只上报一次
                        if (!mIsReportDisPlayData && mDnSplashPreLoadProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", LogStringUtils.builderOf("OptGroMore SplashPreloadAd disPlayData,object: ").append(object.toString()).toString());
                            mIsReportDisPlayData = true;
                            obtainGroMoreParams();
                            mDnSplashPreLoadProxyListener.optDataReport(object.toString(), 1);
                        }
                        break;
                    case 20:
                        StringHelpers.logIntTagged("OptGroMore SplashPreloadAd load success, code:", code, "DnLogMsg_Splash_Adn");
                        if (object != null && object instanceof GMSplashAd) {
                            mTTSplashAd = (GMSplashAd) object;
                            DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashPreLoadProxyListener);
                            if (mTTSplashAd == null) {
                                return;
                            }
                            DnLogUtils.e("DnLogMsg_Splash_Adn", "OptGroMore SplashPreloadAd code20 load fail union Info: " + mTTSplashAd.getAdLoadInfoList());
                        }
                        break;
                    // Keeps the ad object so obtainGroMoreParams can read its eCPM later, and
                    // hands it to the report util with the listener.
                    case 10:
                        StringHelpers.logIntTagged("OptGroMore SplashPreloadAd load fail，code:", code, "DnLogMsg_Splash_Adn");
                        if (object != null && object instanceof GMSplashAd) {
                            mTTSplashAd = (GMSplashAd) object;
                            DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashPreLoadProxyListener);
                            if (mTTSplashAd == null) {
                                return;
                            }
                            DnLogUtils.e("DnLogMsg_Splash_Adn", "OptGroMore SplashPreloadAd load fail union Info: " + mTTSplashAd.getAdLoadInfoList());
                        }
                        break;
                    // Unlike status 90, this has no once-only flag, so each click status with a
                    // non-null object is reported with type 2.
                    case 100:
                        if (mDnSplashPreLoadProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", LogStringUtils.builderOf("OptGroMore SplashPreloadAd clickData,object: ").append(object.toString()).toString());
                            mDnSplashPreLoadProxyListener.optDataReport(object.toString(), 2);
                        }
                        break;
                }
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OPTGroMore SplashPreloadAd AdLoaded");
                platFormAdSuccess(mDnSplashPreLoadProxyListener, mAggregate, 2);
                splashAdLoad(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                // A null AdError yields code 0 and a null message, which are still reported.
                int code = 0;
                String message = null;
                if (adError != null) {
                    code = adError.errorCode;
                    message = adError.errorMessage;
                }
                DnLogUtils.e("DnLogMsg_Splash_Adn", "OPTGroMore SplashPreloadAd load fail:" + message);
                // Only the first error that comes before any show, click or exposure is reported
                // with stage 1 alone. Any later error, or any error after a show, is reported with
                // stage 2 and also forwarded to splashError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashPreLoadProxyListener, mAggregate, 2, 1, code, message);
                } else {
                    platFormAdError(mDnSplashPreLoadProxyListener, mAggregate, 2, 2, code, message);
                    splashError(mDnSplashPreLoadProxyListener, code, message);
                }
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OPTGroMore SplashPreloadAd click event");
                // Set here as well as in show and exposure, so an error after a click takes the
                // stage 2 path.
                mIsHaveShow = true;
                obtainGroMoreParams();
                splashClick(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OPTGroMore SplashPreloadAd show event");
                mIsHaveShow = true;
                splashShow(mDnSplashPreLoadProxyListener);

            }

            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OPTGroMore SplashPreloadAd exposure event");
                mIsHaveShow = true;
                // Refreshed before the bean is built so it carries the current eCPM, position and
                // platform id of the network that won.
                obtainGroMoreParams();
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setGroMorePostionId(mPositionId);
                dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                dnUnionBean.setReqId(mReqid);
                // The platform type "3" and the status 10 passed below are fixed for every
                // exposure from this class.
                dnUnionBean.setPlatFormType("3");
                dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                splashStatus(mDnSplashPreLoadProxyListener, dnUnionBean, 10);
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd mCurrentEcpm：" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd mCurrentPlatFormId：" + mCurrentPlatFormId);
                splashExposure(mDnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OPTGroMore SplashPreloadAd dismiss event");
                // Guards against duplicate dismiss callbacks, so splashDismissed runs once per
                // instance.
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashPreLoadProxyListener);
                }
            }
        };
        // Only preloads here; showing happens later in show() with the same request and listener.
        ADSDK.preloadSplashAd(mAdRequest, mSplashAdListener);
    }

    /**
     * 获取平台相关的参数
     */
    private void obtainGroMoreParams() {
        // Does nothing until a status 10 or 20 callback has stored the ad object.
        if (null != mTTSplashAd) {
            GMAdEcpmInfo splashShowEcpm = mTTSplashAd.getShowEcpm();
            mCurrentEcpm = splashShowEcpm.getPreEcpm();
            mCurrentUnionPositionId = splashShowEcpm.getAdNetworkRitId();
            mCurrentPlatFormName = splashShowEcpm.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Splash_Adn", LogStringUtils.builderOf("OptGroMore SplashAd mCurrentPlatFormName: ").append(mCurrentPlatFormName).append("   positionId：").append(mCurrentUnionPositionId).append("   currentECPM: ").append(mCurrentEcpm).toString());
            // Names not listed leave mCurrentPlatFormId at its previous value. For example, "ks"
            // sets it to 7, while an unlisted name keeps whatever an earlier call assigned.
            switch (mCurrentPlatFormName) {
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
            }
            // Runs after the switch, so a match against the global ids overrides the switch
            // result. For example, if ylhAdnPlatFormId equals "gdt", the id becomes 30 instead of
            // 3.
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                mCurrentPlatFormId = 35;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;
            }
            DnLogUtils.d("DnLogMsg_Splash_Adn", LogStringUtils.builderOf("mCurrentPlatFormId: ").append(mCurrentPlatFormId).toString());
            // The bean is sent only on the first call. Later calls update the eCPM and platform
            // fields but do not report again.
            if (mDnSplashPreLoadProxyListener != null && mDnGroMoreBean == null) {
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnSplashPreLoadProxyListener.groMoreCurrentAd(mDnGroMoreBean);
            }
        }
    }

}
