/*
 * Runs one CSJ banner request for the mediation framework. loadAndShowBannerAd records the
 * listener and request data and initialises the SDK through TTAdManagerHolder; only initSuccess
 * goes on to loadCsjBanner, which asks for a single express ad. The load listener hands the first
 * ad to showAd, which sets the interaction and dislike callbacks and starts rendering. The view
 * reaches mObvaDexAd's container only in onRenderSuccess. The inherited flags mIsHaveError and
 * mIsHaveShow are set in the callbacks and decide how later errors are reported.
 */
package com.obvadex.ads.mediation.v2.csj.banner;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;

import java.util.List;

/**
 * Banner adapter for CSJ. It initialises the SDK, loads one express banner, renders it and
 * attaches the rendered view to mObvaDexAd's container.
 */
public class DnCsjBanner extends DnBaseBannerAd {

    /**
     * Every framework report from this ad goes through this listener. It is set first in
     * loadAndShowBannerAd because all SDK callbacks read the field rather than a parameter.
     */
    private DnBannerProxyListener mDnBannerProxyListener;

    /**
     * Holds the listener object handed to the SDK, assigned in showAd; the next field does the
     * same for loadCsjBanner.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener mAdInteractionListener;
    private TTAdNative.NativeExpressAdListener mNativeExpressAdListener;

    @Override
    public void loadAndShowBannerAd(Activity activity, ObvaDexAD ad, Object object, DnBannerProxyListener dnBannerProxyListener) {
        // Stored before anything else so that the init callbacks below report to the same listener
        // that was passed in.
        mDnBannerProxyListener = dnBannerProxyListener;
        // Runs before platFormAdStart and doInit, which read mDataBean, mActivity, mAppId and
        // mDownLoadTip.
        initDnData(activity, ad, object);
        platFormAdStart(dnBannerProxyListener, mDataBean, 1);
        DnLogUtils.dPrint("DnSdk begin to call CSJ Banner Ad");
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errorMsg) {
                LogStringUtils.printDebug("DnSdk CSJ BannerAd init fail, reason is:",errorMsg);
                // An init failure is reported with the fixed code 10008 and the SDK's message, and
                // no load is attempted.
                platFormAdError(mDnBannerProxyListener, mDataBean, 1, 1,
                        10008, errorMsg);
            }

            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ BannerAd init success");
                // Loading starts only here, so no ad request is made unless the SDK reports a
                // successful init.
                loadCsjBanner();
            }
        });
    }

    private void loadCsjBanner() {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // Requests exactly one express ad of mAdWidth by mAdHeight. onNativeExpressAdLoad relies
        // on this and uses only the first element.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative.loadBannerExpressAd(adSlot, mNativeExpressAdListener = new NativeExpressAdListenerImpl());
    }


    /**
     * Renders the loaded banner ad and wires its callbacks.
     */
    private void showAd(TTNativeExpressAd ad) {
        // A zero interval leaves the SDK setting unchanged. Any other value is multiplied by 1000,
        // so 30 is passed as 30000.
        if (mRefreshInterval != 0) {
            ad.setSlideIntervalTime(mRefreshInterval * 1000);
        }

        if (ad != null) {
            //设置广告互动监听回调
            ad.setExpressInteractionListener(mAdInteractionListener = new TTAdInteractionListenerImpl());
            // Called after the interaction listener is set, so that the render result reaches
            // TTAdInteractionListenerImpl.
            ad.render();//渲染

            ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    DnLogUtils.dPrint("DnSdk CSJ bannerAd close event select " + position + " option：" + value);
                    // Choosing a dislike option closes the banner for the framework and then
                    // destroys the SDK ad. Cancel and show need no action.
                    bannerClose(mDnBannerProxyListener);
                    ad.destroy();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
    }

    /**
     * Handles the load callbacks. The private constructor means only this adapter creates it, in
     * loadCsjBanner.
     */
    public class NativeExpressAdListenerImpl implements TTAdNative.NativeExpressAdListener {

        private NativeExpressAdListenerImpl() {
        }

        @Override
        public void onError(int errCode, String errMsg) {
            LogStringUtils.printDebug("DnSdk CSJ BannerAd load fail errMsg, ", errMsg);
            // If there has been no earlier error and no exposure, the error is reported once with
            // 1 as the fourth argument and the flag is set. Any later error, or one after the
            // banner was shown, is reported with 2 and is also passed to the listener through
            // bannerError.
            if (!mIsHaveError && !mIsHaveShow) {
                mIsHaveError = true;
                platFormAdError(mDnBannerProxyListener, mDataBean, 1, 1, errCode, errMsg);
            } else {
                platFormAdError(mDnBannerProxyListener, mDataBean, 1, 2, errCode, errMsg);
                bannerError(errCode,errMsg,mDnBannerProxyListener);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            DnLogUtils.dPrint("DnSdk CSJ bannerAd load success");
            // A null or empty list is reported like a first failure, with code 10003 and a fixed
            // message, but mIsHaveError stays unset.
            if (ads == null || ads.size() <= 0) {
                platFormAdError(mDnBannerProxyListener, mDataBean, 1, 1, 10003,
                        "暂时没有获取合适的广告,请稍后再试");
                return;
            }
            showAd(ads.get(0));
        }
    }


    public class TTAdInteractionListenerImpl implements TTNativeExpressAd.ExpressAdInteractionListener {

        private TTAdInteractionListenerImpl() {
        }

        @Override
        public void onAdClicked(View view, int type) {
            DnLogUtils.dPrint("DnSdk CSJ bannerAd click event");
            bannerClick(mDnBannerProxyListener);
        }

        @Override
        public void onAdShow(View view, int type) {
            DnLogUtils.dPrint("DnSdk CSJ bannerAd exposure event");
            // Marks the exposure, so that later onError calls take the second branch and reach
            // bannerError.
            mIsHaveShow = true;

            // The union bean carries mCodeId as the position id and mPositionId, the slot id used
            // in the AdSlot, as the current position id. It is sent as status 10 before the
            // exposure event.
            DnUnionBean unionBean = new DnUnionBean();
            unionBean.setPositionId(mCodeId);
            unionBean.setAppId(mAppId);
            unionBean.setCurrentPostionId(mPositionId);
            unionBean.setReqId(mReqid);
            unionBean.setUnionPlatFormId("1");
            unionBean.setPlatFormType("1");
            bannerStatus(mDnBannerProxyListener, unionBean, 10);
            bannerExposure(mDnBannerProxyListener);
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            LogStringUtils.printDebug("DnSdk CSJ bannerAd onRenderFail, errMsg:", msg);
            // A render failure is reported with 2 and forwarded through bannerError, without
            // checking or setting mIsHaveError.
            platFormAdError(mDnBannerProxyListener, mDataBean, 1, 2, code, msg);
            bannerError(code,msg,mDnBannerProxyListener);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk CSJ bannerAd onRenderSuccess and onAdShow，time is: ").append(System.currentTimeMillis()).toString());
            // Clearing the container first means a later render replaces the previous view instead
            // of sitting beside it. Success is reported to the framework only here, not when the
            // ad loads.
            mObvaDexAd.getView().removeAllViews();
            mObvaDexAd.getView().addView(view);
            platFormAdSuccess(mDnBannerProxyListener, mDataBean, 1);
            bannerShow(mDnBannerProxyListener);
        }
    }
}
