/*
 * Loads a CSJ splash ad in preload mode and holds its view until show() places it in the request's
 * container. loadSplashAd reports the start and checks the position id. After SDK init,
 * loadCsjSplash requests the ad with the base-class size and timeout. SDK errors, timeouts and
 * empty results all go through loadError, which uses the base-class flags mIsHaveError and
 * mIsHaveShow to tell a first load failure from later errors. The interaction callbacks set
 * mIsHaveShow on exposure and forward clicks, exposure and dismissals to the stored listener.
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
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;

/**
 * 穿山甲预加载开屏广告：loadSplashAd keeps the splash view, show() puts it into the container.
 */
public class DnCsjPreLoadSplash extends DnBasePreloadSplashAd {

    private DnSplashPreLoadProxyListener mListener;
    /**
     * Set only when the SDK returns an ad with a non-null view. show() does nothing while this is
     * null.
     */
    private View mSplashView;

    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnSplashPreLoadProxyListener listener) {
        mListener = listener;
        initDnData(activity, obvaDexAd, data);
        platFormAdStart(listener, mDataBean, 1);
        // A null or empty id is reported with 10009 before any SDK init.
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(listener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        // The ad request waits for init. A failure is reported with 10008 and nothing is loaded.
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errorMsg) {
                DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd init fail, reason is:" + errorMsg);
                platFormAdError(mListener, mDataBean, 1, 1, 10008, errorMsg);
            }

            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd init success");
                loadCsjSplash();
            }
        });
    }

    private void loadCsjSplash() {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // Passes PRELOAD, where the immediate splash passes LOAD. The accepted size is mAdWidth by
        // mAdHeight, and mRequestAdTimeOut goes to the SDK, which reports its expiry through
        // onTimeout.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd load fail，errMsg:" + message + " errCode:" + code);
                loadError(code, message);
            }

            @Override
            public void onTimeout() {
                DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd load timeout");
                // A timeout takes the same path as an SDK error, with code 10004.
                loadError(10004, "开屏广告加载超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd load success");
                // An ad without a view cannot be placed, so it counts as an empty result with
                // 10003.
                if (ad == null || ad.getSplashView() == null) {
                    loadError(10003, "暂时没有获取合适的广告,请稍后再试");
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd click event");
                        splashClick(mListener);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd exposure event");
                        // Set before the reports, so any error after exposure takes the
                        // later-error branch of loadError.
                        mIsHaveShow = true;
                        DnUnionBean unionBean = new DnUnionBean();
                        unionBean.setPositionId(mCodeId);
                        unionBean.setAppId(mAppId);
                        unionBean.setCurrentPostionId(mPositionId);
                        unionBean.setReqId(mReqid);
                        unionBean.setPlatFormType("1");
                        unionBean.setUnionPlatFormId("1");
                        splashStatus(mListener, unionBean, 10);
                        splashShow(mListener);
                        splashExposure(mListener);
                    }

                    @Override
                    public void onAdSkip() {
                        DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd skip event");
                        // A skip and the natural end of the countdown both dismiss the splash
                        // through the same call.
                        splashDismissed(mListener);
                    }

                    @Override
                    public void onAdTimeOver() {
                        DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd time over event");
                        splashDismissed(mListener);
                    }
                });
                // Stored after the interaction listener is attached and before success is
                // reported, so a show() made in response to the load event finds the view set.
                mSplashView = ad.getSplashView();
                platFormAdSuccess(mListener, mDataBean, 1);
                splashAdLoad(mListener);
            }
        }, mRequestAdTimeOut);
    }

    private void loadError(int code, String msg) {
        // For example, the first onError before exposure sets mIsHaveError and sends one platform
        // failure in the (…,1,1,…) form. A second error, or any error after onAdShow, goes to
        // splashError first and then as a platform error in the (…,1,2,…) form.
        if (!mIsHaveError && !mIsHaveShow) {
            mIsHaveError = true;
            platFormAdError(mListener, mDataBean, 1, 1, code, msg);
        } else {
            splashError(mListener, code, msg);
            platFormAdError(mListener, mDataBean, 1, 2, code, msg);
        }
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DnSdk CSJ SplashPreLoadAd call show method");
        if (mSplashView != null) {
            // The container is cleared before the view is added, so earlier content is replaced.
            // getView() must be non-null by the time show() runs.
            mObvaDexAd.getView().removeAllViews();
            mObvaDexAd.getView().addView(mSplashView);
        }
    }
}
