/*
 * Runs one GroMore-mediated splash ad for the base splash flow. loadAndShowSplashAd stores the
 * proxy listener, reports a platform start and initializes the GroMore manager. If the mediation
 * config is already loaded it loads at once; otherwise it waits for the config callback, which
 * posts loadAndShowAd onto the global handler. loadAndShowAd builds the ad, its event listener,
 * the slot and an optional network request, then loads, and on success shows the ad straight away.
 * Show, click, skip and dismiss events go to the proxy listener through base-class helpers, with
 * obtainGroMoreParams reading the serving network on exposure, and skip or dismiss ends in
 * destroy.
 */
package com.obvadex.ads.mediation.v2.gromore.splash;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

import java.util.Objects;

/**
 * The m-prefixed fields read here but not declared, such as mActivity, mPositionId, mIsHaveDisMiss
 * and mIsHaveError, come from the base splash class.
 */
public class DnGroMoreSplash extends DnBaseSplashAd {

    /**
     * Held in a field so the same instance that is registered can later be removed in
     * unregisterConfigCallback. configLoad does not load inline; it posts loadAndShowAd to the
     * global handler, so the load runs on that handler's thread.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd start load ad，load ad in config callback");
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadAndShowAd();
                }
            });
        }
    };

    /**
     * Set on each loadAndShowSplashAd call; the event callbacks below report through it, and
     * obtainGroMoreParams checks it for null before handing over network details.
     */
    private DnSplashProxyListener mDnSplashProxyListener;
    /**
     * Replaced on every loadAndShowAd run; destroy frees it, and obtainGroMoreParams and the load
     * callbacks check it for null first.
     */
    private GMSplashAd mTtSplashAd;
    private GMSplashAdListener mGMSplashAdListener;

    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD adData, Object data, DnSplashProxyListener listener) {
        mDnSplashProxyListener = listener;
        initGroMoreData(activity, adData, data);
        // The start report comes before init and loading, so it is sent even when the load has to
        // wait for the config callback.
        platFormAdStart(mDnSplashProxyListener, mAggregate, 2);
        GMAdManagerHolder.init(mActivity, mAppId);
        if (GMMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd configLoadSuccess and load ad");
            loadAndShowAd();
        } else {
            /** config未加载完成时，在config加载完成的回调中再加载广告 **/
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAndShowAd() {
        mTtSplashAd = new GMSplashAd(mActivity, mPositionId);
        mGMSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd exposure event");
                // Refreshes mCurrentUnionPositionId and mCurrentPlatFormId from the ad actually
                // shown, so the bean built next carries the serving network for this exposure.
                obtainGroMoreParams();
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setGroMorePostionId(mPositionId);
                unionBean.setCurrentEcpm(mCurrentEcpm);
                unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("2");
                unionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                // The status call with value 10 and the bean goes out before the show and exposure
                // callbacks, so listeners have the network details first.
                splashStatus(mDnSplashProxyListener, unionBean, 10);
                splashShow(mDnSplashProxyListener);
                splashExposure(mDnSplashProxyListener);
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.d("DnLogMsg_Splash_Adn",
                        "DnSdk GroMore SplashAd showFail，errCode:" + errCode + "，errNsg:" + errMsg);
                // A show failure is reported with fourth argument 2, the same value the
                // repeated-load-failure branch uses, and then forwarded as a splash error; there
                // is no first-time guard here.
                platFormAdError(mDnSplashProxyListener, mAggregate, 2, 2, errCode, errMsg);
                splashError(mDnSplashProxyListener, errCode, errMsg);

            }

            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd click event");
                splashClick(mDnSplashProxyListener);
            }

            @Override
            public void onAdSkip() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd skip event");
                // Skip and dismiss share the mIsHaveDisMiss flag, so whichever arrives first sends
                // the single dismissed callback and destroys the ad, and the other is ignored.
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                    destroy();
                }

            }

            @Override
            public void onAdDismiss() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd dismiss event");
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                    destroy();
                }
            }
        };
        mTtSplashAd.setAdSplashListener(mGMSplashAdListener);


        // Asks for an image of mAdWidth by mAdHeight within mRequestAdTimeOut, with splash preload
        // turned on.
        GMAdSlotSplash  adSlot = new GMAdSlotSplash.Builder().setImageAdSize(mAdWidth, mAdHeight).setTimeOut(mRequestAdTimeOut).setSplashPreLoad(true).build();

        String mBaseUnionAppId = null;
        String mBaseUnionCodeId = null;
        // Without a floor config the app and code ids stay null and are passed as null into the
        // network request built below.
        if (mGroMoreFloor != null) {
            mBaseUnionAppId = mGroMoreFloor.unionAppId;
            mBaseUnionCodeId = mGroMoreFloor.unionPositionId;
        }

        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore Splash mBaseUnionAppId: " + mBaseUnionAppId + ",mBaseUnionCodeId：" + mBaseUnionCodeId);

        TTNetworkRequestInfo networkRequestInfo = null;
        // Only these three platform names build a request; any other mPlatForm leaves
        // networkRequestInfo null and loadAd gets null. For example, "KUAISHOU" yields a
        // KsNetworkRequestInfo carrying the floor's app and code ids.
        switch (mPlatForm) {
            case "CHUANSHANJIA":
                networkRequestInfo = new PangleNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            case "YOULIANGHUI":
                networkRequestInfo = new GdtNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
            case "KUAISHOU":
                networkRequestInfo = new KsNetworkRequestInfo(mBaseUnionAppId, mBaseUnionCodeId);
                break;
        }
        GMSplashAdLoadCallback loadCallback = new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd load success");
                // Success is reported to the platform first, then the listener hears of the load,
                // and the ad is shown without a separate show call from outside.
                platFormAdSuccess(mDnSplashProxyListener, mAggregate, 2);
                if (mTtSplashAd != null) {
                    splashAdLoad(mDnSplashProxyListener);
                    // Shows the ad in the view taken from mObvaDexAd, and only when the ad object
                    // still exists.
                    mTtSplashAd.showAd(mObvaDexAd.getView());
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                }


            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout is only logged; no platform or listener report is made from this
                // method.
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd load ad timeout");
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashAd load fail，errcode:" + errCode + "，errMsg:" + errMsg);
                if (mTtSplashAd != null) {
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashPreLoadAd loadFail union info: " + mTtSplashAd.getAdLoadInfoList());
                }

                // The first load failure is reported with fourth argument 1 and passed to the
                // report util, with no splashError. Any later failure on this object is reported
                // with 2 and also forwarded to the listener as splashError.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1,
                            errCode, errMsg);
                    DnGroMoreReportUtils.splashLoadFail(mTtSplashAd, mDnSplashProxyListener);
                } else {
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 2
                            , errCode, errMsg);
                    splashError(mDnSplashProxyListener, errCode, errMsg);

                }
                // Each load failure ends by removing the config callback, so a later config load
                // cannot start another loadAndShowAd from this instance.
                unregisterConfigCallback();


            }
        };

        // Results of this request arrive in loadCallback; the event listener was attached to the
        // ad earlier in this method.
        mTtSplashAd.loadAd(adSlot, networkRequestInfo, loadCallback);
    }

    private void obtainGroMoreParams() {
        // Does nothing without an ad object; otherwise it reads the eCPM, rit id and platform name
        // of the shown network from getShowEcpm.
        if (mTtSplashAd != null) {
            GMAdEcpmInfo gmAdEcpmInfo = mTtSplashAd.getShowEcpm();
            String ecpm = gmAdEcpmInfo.getPreEcpm();
            mCurrentUnionPositionId = gmAdEcpmInfo.getAdNetworkRitId();
            mCurrentPlatFormName = gmAdEcpmInfo.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk GroMore SplashLoadAd mCurrentPlatFormName: " + mCurrentPlatFormName +
                    "   positionId：" + mCurrentUnionPositionId + "   currentECPM: " + ecpm);
            // Known network names map to fixed ids; a name not listed leaves mCurrentPlatFormId at
            // its previous value.
            switch (mCurrentPlatFormName) {
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "klevin":
                    mCurrentPlatFormId = 22;
                    break;
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
            }
            // These checks run after the switch and override it when the name equals a configured
            // global id. For example, if the name is "gdt" and ylhAdnPlatFormId is also "gdt", the
            // id ends as 30, not 3; only the first matching branch applies.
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
            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The position id, eCPM string and platform id are handed over only when a listener is
            // set.
            if (mDnSplashProxyListener != null) {
                DnGroMoreBean splashGroMoreBean = new DnGroMoreBean();
                splashGroMoreBean.setPositionId(mCurrentUnionPositionId);
                splashGroMoreBean.setEcpm(ecpm);
                splashGroMoreBean.setPlatFrom(mCurrentPlatFormId);

                mDnSplashProxyListener.groMoreCurrentAd(splashGroMoreBean);
            }
        }
    }

    /**
     * Called after every load failure and from destroy; it unregisters without tracking whether
     * the callback was ever registered.
     */
    private void unregisterConfigCallback() {
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Acts only when an ad exists: it frees the ad, removes the config callback and drops the
     * activity reference.
     */
    public void destroy() {
        if (mTtSplashAd != null) {
            mTtSplashAd.destroy();
            unregisterConfigCallback();
            mActivity = null;
        }
    }
}
