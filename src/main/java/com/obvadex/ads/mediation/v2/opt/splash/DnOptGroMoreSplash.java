/*
 * Loads and shows a splash ad through ADSDK.loadSplashAd and forwards each SDK callback to the
 * base-class helpers and a DnSplashProxyListener. loadAndShowSplashAd stores the listener,
 * prepares the shared data and reports the start. It then loads straight away, or first runs the
 * SDK init when the global optInitSuccess flag is unset. The GMSplashAd arrives through onAdStatus
 * and is kept in mTTSplashAd, and later click, display and exposure callbacks read its shown-ecpm
 * info into the current ecpm, position id and platform id fields. Instance flags make dismissal
 * and display reporting happen once, and split errors into a first report and later forwarded
 * ones.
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
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

public class DnOptGroMoreSplash extends DnBaseSplashAd {

    /**
     * GroMore Splash Ad
     */
    private GMSplashAd mTTSplashAd;

    /**
     * Built on the first obtainGroMoreParams call that finds a listener, then passed to
     * groMoreCurrentAd; later calls refresh the inherited ecpm fields but never resend it.
     */
    private DnGroMoreBean mDnGroMoreBean;

    /**
     * Assigned first in loadAndShowSplashAd, because the callbacks and reports in this class pass
     * it to the base helpers.
     */
    private DnSplashProxyListener mDnSplashProxyListener;

    /**
     * Copies the ecpm, network position id and network name of the ad being shown into the
     * inherited fields, and derives mCurrentPlatFormId from that name; called on click, on status
     * 90 and on exposure.
     */
    private void obtainGroMoreParams() {
        // mTTSplashAd is set only in onAdStatus cases 20 and 10, so before either arrives this
        // method changes nothing.
        if (mTTSplashAd != null) {
            GMAdEcpmInfo showEcpm = mTTSplashAd.getShowEcpm();
            mCurrentEcpm = showEcpm.getPreEcpm();
            mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();
            mCurrentPlatFormName = showEcpm.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd mCurrentPlatFormName: " +
                    mCurrentPlatFormName + "   positionId：" + mCurrentUnionPositionId + "   currentECPM: " + mCurrentEcpm);

            // Map the ad network name reported by GroMore to the internal platform id
            switch (mCurrentPlatFormName) {
                // A name outside these six cases leaves mCurrentPlatFormId at whatever value it
                // already held.
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
            }
            // Runs after the switch, so a match here overrides it: if sigmobAdnPlatFormId held
            // "sigmob", that name would get 18 above and then end as 35 here.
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

            DnLogUtils.d("DnLogMsg_Splash_Adn", "mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The null check on mDnGroMoreBean makes groMoreCurrentAd fire once per instance, even
            // though this method runs on several callbacks.
            if (mDnSplashProxyListener != null && mDnGroMoreBean == null) {
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnSplashProxyListener.groMoreCurrentAd(mDnGroMoreBean);
            }
        }
    }

    private void loadAd() {
        // When no info array is built, jsonData stays null and is sent as null ad data, with only
        // the log showing it.
        JSONArray splashAdInfo = DnOptReportUtils.createSplashAdInfo(mActivity, mAppId, mPositionId, mAdType,
                mBaseAppId, mBasePositionId, mReqid);
        String jsonData = null;
        if (splashAdInfo != null) {
            jsonData = splashAdInfo.toString();
        }
        DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore Splash jsonData:" + jsonData);

        // The code id comes from the passed ad object, not from mPositionId, and both view sizes
        // are narrowed to int before being passed to the builder.
        AdRequest adRequest = new AdRequest.Builder(mActivity)
                .setCodeId(mObvaDexAd.getPositionId())
                .setAdData(jsonData)//广告数据
                .setAdContainer(mObvaDexAd.getView())//设置view容器
                .setTimeout(mRequestAdTimeOut)//设置超时时间
                .setViewAcceptedHeight((int) mObvaDexAd.getExpressViewHeight())//用于自渲染广告的窗口高
                .setViewAcceptedWidth((int) mObvaDexAd.getExpressViewWidth())//用于自渲染广告的窗口宽
                .build();

        ADSDK.loadSplashAd(adRequest, new SplashAdListener() {


            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd click event");
                // Marks the ad as shown, so any later onAdError takes the branch that also calls
                // splashError.
                mIsHaveShow = true;

                obtainGroMoreParams();
                splashClick(mDnSplashProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd dismiss event");
                // The flag keeps splashDismissed to a single call for this instance, even if the
                // SDK reports dismissal twice.
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;

                    splashDismissed(mDnSplashProxyListener);
                }
            }

            @Override
            public void onAdError(AdError adError) {

                // With a null adError the reports carry code 0 and an empty message.
                int code = 0;
                String message = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMessage();
                }

                DnLogUtils.e("DnLogMsg_Splash_Adn", "OptGroMore SplashAd load fail:" + message);
                // The first error before any click only sets mIsHaveError and reports with 1; a
                // second error, or one after a click, reports with 2 and also forwards splashError
                // to the listener.
                if (mIsHaveError || mIsHaveShow) {
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 2, code, message);
                    splashError(mDnSplashProxyListener, code, message);
                } else {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1, code, message);
                }
            }

            @Override
            public void onAdStatus(int status, Object object) {
                StringHelpers.logIntTagged("OptGroMore SplashAd onAdStatus:", status, "DnLogMsg_Splash_Adn");
                switch (status) {
                    // Cases 20 and 10 do the same work: keep the GMSplashAd, pass it and the
                    // listener to DnOptReportUtils.splashLoadFail and log its load-info list.
                    case 20:
                        StringHelpers.logIntTagged("OptGroMore SplashAd load success,code:", status, "DnLogMsg_Splash_Adn");
                        //广告请求成功
                        if (object != null && object instanceof GMSplashAd) {
                            mTTSplashAd = (GMSplashAd) object;
                            DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashProxyListener);

                            if (mTTSplashAd != null) {
                                DnLogUtils.e(LogStringUtils.startBuilder("OptGroMore SplashAd code20 load fail union Info: ").
                                        append(mTTSplashAd.getAdLoadInfoList()).toString());
                            }
                        }
                        break;
                    case 10:
                        StringHelpers.logIntTagged("OptGroMore SplashAd load fail,code;", status, "DnLogMsg_Splash_Adn");
                        //广告请求失败
                        if (object != null && object instanceof GMSplashAd) {
                            mTTSplashAd = (GMSplashAd) object;
                            DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashProxyListener);
                            if (mTTSplashAd != null) {
                                DnLogUtils.e("DnLogMsg_Splash_Adn", "OptGroMore SplashAd load fail union Info: " +
                                        mTTSplashAd.getAdLoadInfoList());
                            }
                        }
                        break;
                    case 90://展示广告
                        // mIsReportDisPlayData limits this report to the first status 90; params
                        // are refreshed first so the inherited fields match the shown ad.
                        if (!mIsReportDisPlayData && mDnSplashProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd disPlayData,object: " + object.toString());
                            mIsReportDisPlayData = true;
                            obtainGroMoreParams();
                            mDnSplashProxyListener.optDataReport(object.toString(), 1);
                        }
                        break;
                    case 100://点击广告
                        // Unlike status 90, this has no flag, so each status 100 sends another
                        // report of type 2.
                        if (mDnSplashProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd clickData,object: " + object.toString());
                            mDnSplashProxyListener.optDataReport(object.toString(), 2);
                        }
                        break;
                }
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd exposure event");
                // Refreshed first so the union bean below carries the ecpm, network position id
                // and platform id of the ad actually exposed.
                obtainGroMoreParams();
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setGroMorePostionId(mPositionId);
                dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("3");
                dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                // The status report with 10 goes out before splashExposure, so the listener gets
                // the bean before the exposure event.
                splashStatus(mDnSplashProxyListener, dnUnionBean, 10);

                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd mCurrentEcpm：" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd mCurrentPlatFormId：" + mCurrentPlatFormId);

                splashExposure(mDnSplashProxyListener);

            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd AdLoaded");
                // The platform success report with 2 goes out before splashAdLoad notifies the
                // listener.
                platFormAdSuccess(mDnSplashProxyListener, mAggregate, 2);
                splashAdLoad(mDnSplashProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd show event");
                splashShow(mDnSplashProxyListener);
            }
        });
    }

    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnSplashProxyListener listener) {
        // Stored before initGroMoreData and platFormAdStart, since the start report and every
        // later callback pass this listener.
        this.mDnSplashProxyListener = listener;
        this.initGroMoreData(activity, obvaDexAd, data);
        platFormAdStart(mDnSplashProxyListener, mAggregate, 2);
        // The flag is global, so once any instance's init succeeds, later loads skip straight to
        // loadAd.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd not init, need call init method again");

            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "OptGroMore SplashAd initSuccess");
                    // Set before loadAd so other requests made after this point skip init.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }

                @Override
                public void error(int code, String message) {
                    DnLogUtils.e("DnLogMsg_Splash_Adn", "OptGroMore SplashAd initFail：" + message);
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    // On init failure no load is attempted; only the platform error with 1 is
                    // reported, and splashError is not called.
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1, code, message);
                }
            });
        } else {
            // Init already done, so the request goes out at once.
            loadAd();
        }
    }
}
