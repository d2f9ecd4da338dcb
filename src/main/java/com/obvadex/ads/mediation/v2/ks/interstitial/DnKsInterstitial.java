/*
 * Loads one Kuaishou interstitial ad and reports its life cycle to the proxy listener.
 * loadInterstitialAd validates the position ID, initialises the SDK and loads. On load, the first
 * ad gets an InteractionListener and is reported, and it is then shown or kept depending on
 * mLoadType. InteractionListener turns the SDK's show, click, close and video-error events into
 * the base class's reports to mListener. mKsInterstitialAd, mLoadType and mLoadAdSuccess carry the
 * loaded ad and the load mode from the load callback to show().
 */
package com.obvadex.ads.mediation.v2.ks.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import java.util.List;

/**
 * 快手插屏广告：load type 1 shows as soon as the ad loads, type 2 waits for show().
 */
public class DnKsInterstitial extends DnBaseInterstitialAd {

    /**
     * Only the first ad of a load is kept, and a new load replaces it.
     */
    private KsInterstitialAd mKsInterstitialAd;
    private DnInterstitialProxyListener mListener;

    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, Object data, int loadType, DnInterstitialProxyListener listener) {
        // Stored so that the SDK callbacks, which run after this call returns, report to the same
        // listener.
        mListener = listener;
        mLoadType = loadType;
        initDnData(activity, obvaDexAd, data);
        platFormAdStart(listener, mDataBean, 1);
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(listener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        long codeId = 0;
        try {
            codeId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(listener, mDataBean, 1, 1, 10009, "广告ID格式错误: " + mPositionId);
            return;
        }
        // SDK初始化
        KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);
        KsScene scene = new KsScene.Builder(codeId).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("DnSdk KS Interstitial NoAd: " + msg);
                // The first failure only reports the platform error, which lets the waterfall move
                // on; a later one also reaches the listener through interstitialError.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mListener, mDataBean, 1, 1, code, msg);
                } else {
                    platFormAdError(mListener, mDataBean, 1, 2, code, msg);
                    interstitialError(mListener, code, msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                DnLogUtils.dPrint("DnSdk KS Interstitial request ad num:" + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    // An empty list or a null first ad counts as a load failure with code 10003
                    // and follows the same first-error rule.
                    onError(10003, "SDK服务器返回的数据列表数据为空!");
                    return;
                }
                DnLogUtils.dPrint("DnSdk KS Interstitial load success");
                mKsInterstitialAd = adList.get(0);
                // The listener is set before success is reported, so events from an immediate type
                // 1 show are caught.
                mKsInterstitialAd.setAdInteractionListener(new InteractionListener());
                platFormAdSuccess(mListener, mDataBean, 1);
                interstitialAdLoad(mListener);
                if (mLoadType == 1) {
                    showAd();
                } else {
                    // Only this branch sets the flag, so show() after a type 1 load does nothing
                    // but log.
                    mLoadAdSuccess = true;
                }
            }
        });
    }

    private void showAd() {
        // Video sound is always off for these ads.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
        mKsInterstitialAd.showInterstitialAd(mActivity, config);
        // Reported as soon as the show call returns; exposure is reported separately when the SDK
        // calls onAdShow.
        interstitialShow(mListener);
    }

    /**
     * Shows a preloaded ad. With any load type other than 2 it only logs.
     */
    @Override
    public void show() {
        if (mLoadType == 2 && mKsInterstitialAd != null && mLoadAdSuccess) {
            showAd();
        } else {
            DnLogUtils.dPrint("DnSdk KS Interstitial not load success, please try it again");
        }
    }

    class InteractionListener implements KsInterstitialAd.AdInteractionListener {
        @Override
        public void onAdClicked() {
            DnLogUtils.dPrint("DnSdk KS Interstitial click event");
            interstitialClick(mListener);
        }

        @Override
        public void onAdShow() {
            DnLogUtils.dPrint("DnSdk KS Interstitial exposure event");
            DnUnionBean unionBean = new DnUnionBean();
            // mCodeId goes into the position field and mPositionId into the current-position
            // field; the platform type and union platform ID are fixed strings.
            unionBean.setPositionId(mCodeId);
            unionBean.setAppId(mAppId);
            unionBean.setCurrentPostionId(mPositionId);
            unionBean.setReqId(mReqid);
            unionBean.setPlatFormType("1");
            unionBean.setUnionPlatFormId("7");
            // Status 10 is sent before the exposure callback.
            interstitialStatus(mListener, unionBean, 10);
            interstitialExposure(mListener);
        }

        @Override
        public void onAdClosed() {
            DnLogUtils.dPrint("DnSdk KS Interstitial close event");
            interstitialClosed(mListener);
        }

        @Override
        public void onPageDismiss() {
            DnLogUtils.dPrint("DnSdk KS Interstitial onPageDismiss");
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            String errMsg = "视频广告播放发生了错误！";
            // Playback errors skip the first-error rule: each one is reported at level 2 and
            // passed to the listener.
            platFormAdError(mListener, mDataBean, 1, 2, code, errMsg);
            interstitialError(mListener, code, errMsg);
        }

        @Override
        public void onVideoPlayEnd() {
            DnLogUtils.dPrint("DnSdk KS Interstitial onVideoPlayEnd");
        }

        @Override
        public void onVideoPlayStart() {
            DnLogUtils.dPrint("DnSdk KS Interstitial onVideoPlayStart");
        }

        @Override
        public void onSkippedAd() {
            DnLogUtils.dPrint("DnSdk KS Interstitial onSkippedAd");
        }
    }
}
