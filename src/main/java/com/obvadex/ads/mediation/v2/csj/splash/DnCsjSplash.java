/*
 * Loads a CSJ splash ad and puts its view into the request's container as soon as it arrives, with
 * no separate show step. loadAndShowSplashAd reports the start and checks the position id before
 * init. loadCsjSplash then requests the ad with the base-class size and timeout. Errors, timeouts
 * and empty results share loadError, which branches on the base-class flags mIsHaveError and
 * mIsHaveShow. The inner CsjSplashInteraction sets mIsHaveShow on exposure and relays clicks,
 * exposure and dismissals.
 */
package com.obvadex.ads.mediation.v2.csj.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;

/**
 * 穿山甲开屏广告加载并展示
 */
public class DnCsjSplash extends DnBaseSplashAd {

    /**
     * Stored before init so the asynchronous SDK callbacks, which read this field, report to the
     * listener of the latest call.
     */
    private DnSplashProxyListener mDnSplashProxyListener;

    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnSplashProxyListener dnSplashProxyListener) {
        mDnSplashProxyListener = dnSplashProxyListener;
        initDnData(activity, obvaDexAd, data);
        platFormAdStart(dnSplashProxyListener, mDataBean, 1);
        // A null or empty id is reported with 10009 and the SDK is never initialised.
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        // Loading starts only after SDK init succeeds; an init failure is reported with 10008.
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errorMsg) {
                DnLogUtils.dPrint("DnSdk CSJ SplashAd init fail, reason is:" + errorMsg);
                platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, 10008, errorMsg);
            }

            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ SplashAd init success");
                loadCsjSplash();
            }
        });
    }

    private void loadCsjSplash() {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // Passes LOAD, where the preloaded splash passes PRELOAD. The size comes from mAdWidth and
        // mAdHeight, and mRequestAdTimeOut goes to the SDK, whose expiry arrives as onTimeout.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                DnLogUtils.dPrint("DnSdk CSJ SplashAd load fail，errMsg:" + message + " errCode:" + code);
                loadError(code, message);
            }

            @Override
            public void onTimeout() {
                DnLogUtils.dPrint("DnSdk CSJ SplashAd load timeout");
                loadError(10004, "开屏广告加载超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                DnLogUtils.dPrint("DnSdk CSJ SplashAd load success");
                // A missing ad or a missing view counts as an empty result with 10003, since there
                // is nothing to place.
                if (ad == null || ad.getSplashView() == null) {
                    loadError(10003, "暂时没有获取合适的广告,请稍后再试");
                    return;
                }
                // The interaction listener is attached before the view enters the container, so
                // the exposure callback is in place by the time the view can appear.
                ad.setSplashInteractionListener(new CsjSplashInteraction());
                // Whatever the container held is cleared first. getView() must be non-null when
                // the ad arrives.
                mObvaDexAd.getView().removeAllViews();
                mObvaDexAd.getView().addView(ad.getSplashView());
                // Success is reported after the view is added, so listeners hear of a loaded ad
                // that is already in the container.
                platFormAdSuccess(mDnSplashProxyListener, mDataBean, 1);
                splashAdLoad(mDnSplashProxyListener);
            }
        }, mRequestAdTimeOut);
    }

    /**
     * The first error before the ad shows is a platform load failure, which moves the waterfall
     * on; later ones also reach the business listener.
     */
    private void loadError(int code, String msg) {
        // For example, a timeout before exposure sets mIsHaveError and yields one platform
        // failure. A later error, or any error after onAdShow, sends the (…,1,2,…) platform error
        // before splashError, the reverse of the order in the preloaded splash.
        if (!mIsHaveError && !mIsHaveShow) {
            mIsHaveError = true;
            platFormAdError(mDnSplashProxyListener, mDataBean, 1, 1, code, msg);
        } else {
            platFormAdError(mDnSplashProxyListener, mDataBean, 1, 2, code, msg);
            splashError(mDnSplashProxyListener, code, msg);
        }
    }

    /**
     * An inner class, so it reads the outer listener and flags. A new instance is attached to each
     * loaded ad.
     */
    class CsjSplashInteraction implements TTSplashAd.AdInteractionListener {
        @Override
        public void onAdClicked(View view, int type) {
            DnLogUtils.dPrint("DnSdk CSJ SplashAd click event");
            splashClick(mDnSplashProxyListener);
        }

        @Override
        public void onAdShow(View view, int type) {
            DnLogUtils.dPrint("DnSdk CSJ SplashAd exposure event");
            // Set before the reports, so errors after exposure take the later-error branch of
            // loadError.
            mIsHaveShow = true;
            DnUnionBean unionBean = new DnUnionBean();
            unionBean.setPositionId(mCodeId);
            unionBean.setAppId(mAppId);
            unionBean.setCurrentPostionId(mPositionId);
            unionBean.setReqId(mReqid);
            unionBean.setPlatFormType("1");
            unionBean.setUnionPlatFormId("1");
            splashStatus(mDnSplashProxyListener, unionBean, 10);
            splashShow(mDnSplashProxyListener);
            splashExposure(mDnSplashProxyListener);
        }

        @Override
        public void onAdSkip() {
            DnLogUtils.dPrint("DnSdk CSJ SplashAd skip event");
            // A skip and the countdown ending both dismiss through the same call.
            splashDismissed(mDnSplashProxyListener);
        }

        @Override
        public void onAdTimeOver() {
            DnLogUtils.dPrint("DnSdk CSJ SplashAd time over event");
            splashDismissed(mDnSplashProxyListener);
        }
    }
}
