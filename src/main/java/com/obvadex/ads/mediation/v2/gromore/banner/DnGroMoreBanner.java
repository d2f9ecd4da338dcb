/*
 * Requests a banner through the GroMore mediation SDK and places its view in the ObvaDexAD
 * container. loadAndShowBannerAd loads at once if GroMore config is already available. Otherwise
 * it registers mSettingConfigCallback, which unregisters itself and posts loadAd to the global
 * handler. loadAd destroys any earlier instance, then builds a new one with a display listener and
 * a load callback. On show and click, obtainGroMoreParams reads the winning network's eCPM and
 * maps its name to a numeric platform id for the listener. Load failure, show failure, close and a
 * missing view each unregister the config callback and destroy the instance.
 */
package com.obvadex.ads.mediation.v2.gromore.banner;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

/**
 * description ： GroMore-Banner广告请求
 */
public class DnGroMoreBanner extends DnBaseBannerAd {

    /**
     * 全局的参数监听
     */
    private DnBannerProxyListener mDnBannerProxyListener;

    /**
     * Gro More Banner广告实例
     */
    private GMBannerAd mGMGmBannerAd;

    /**
     * 广告监听
     */
    private GMBannerAdListener mGMGmBannerAdListener;

    /**
     * SDK初始化以及配置信息的回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Fires once GroMore config is ready, in the path where it was not ready when the
            // banner was requested.
            DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd start load ad，load ad in config callback");
            // Unregisters itself before posting, so the SDK no longer holds this callback once the
            // load is queued.
            unregisterConfigCallback();
            //PS:在config 回调成功后去加载，避免config配置失败。
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    //加载广告
                    loadAd();
                }
            });
        }
    };

    /**
     * 获取平台信息
     */
    private void obtainGroMoreParams(){
        // Does nothing until loadAd has created an instance.
        if (mGMGmBannerAd != null){
            GMAdEcpmInfo bestEcpm = mGMGmBannerAd.getShowEcpm();
            mCurrentEcpm = bestEcpm.getPreEcpm();
            mCurrentUnionPositionId = bestEcpm.getAdNetworkRitId();
            // Appending "" turns a null network name into the string "null", so the switch and the
            // equals calls below never see null.
            mCurrentPlatFormName = bestEcpm.getAdNetworkPlatformName() + "";
            DnLogUtils.d("DnLogMsg_Banner", LogStringUtils.startBuilder("DnSdk GroMore BannerAd current ad  mCurrentPlatFormName: ").append(mCurrentPlatFormName).append("   currentPositionId：").append(mCurrentUnionPositionId).append("   currentECPM: ").append(mCurrentEcpm).toString());
            // A name not listed here leaves mCurrentPlatFormId at whatever value it already held.
            switch (mCurrentPlatFormName) {
                case "sigmob":
                    //sigMob
                    mCurrentPlatFormId = 18;
                    break;
                case "klevin":
                    //CS
                    mCurrentPlatFormId = 22;
                    break;
                case "ks":
                    //KS
                    mCurrentPlatFormId = 7;
                    break;
                case "mintegral":
                    //mp
                    mCurrentPlatFormId = 19;
                    break;
                case "gdt":
                    //gdt
                    mCurrentPlatFormId = 3;
                    break;
                case "pangle":
                    //穿山甲
                    mCurrentPlatFormId = 1;
                    break;
            }

            //gro more 官方定义的id
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;
            }else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            }else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            }else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksAdnPlatFormId)) {
                mCurrentPlatFormId = 32;
            }else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;
            }

            DnLogUtils.d("DnLogMsg_Banner",LogStringUtils.startBuilder("DnSdk mCurrentPlatFormId: ").append(mCurrentPlatFormId).toString());
            // The bean carries the network position id, eCPM and mapped platform id of the ad
            // currently shown.
            if (mDnBannerProxyListener != null) {
                DnGroMoreBean bean = new DnGroMoreBean();
                bean.setPositionId(mCurrentUnionPositionId);
                bean.setEcpm(mCurrentEcpm);
                bean.setPlatFrom(mCurrentPlatFormId);
                mDnBannerProxyListener.groMoreCurrentAd(bean);
            }
        }
    }

    /**
     * 销毁Gro More广告实例
     */
    private void destroy() {
        DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd destroy");
        if (mGMGmBannerAd != null){
            mGMGmBannerAd.destroy();
        };
    }

    /**
     * 开始加载广告
     */
    private void loadAd() {
        // Releases the previous instance before the field is replaced, so each load owns exactly
        // one GMBannerAd.
        destroy();

        mGMGmBannerAd = new GMBannerAd((Activity) mActivity,mPositionId);
        mGMGmBannerAdListener = new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                //广告被点击后调用
                DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd click event");
                // Refreshes the winning network's data so the listener receives it before
                // bannerClick.
                obtainGroMoreParams();
                bannerClick(mDnBannerProxyListener);
            }

            @Override
            public void onAdShow() {
                //广告展示时调用
                DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd exposure event");
                // Called first so the status bean below carries the eCPM, position id and platform
                // id of the network actually shown.
                obtainGroMoreParams();

                // Status bean for code 10: platform type "2", plus the GroMore position id next to
                // the network's own position id. Status, show and exposure are then sent in that
                // order.
                DnUnionBean bean = new DnUnionBean();
                bean.setPositionId(mCodeId);
                bean.setAppId(mAppId);
                bean.setGroMorePostionId(mPositionId);
                bean.setReqId(mReqid);
                bean.setPlatFormType("2");
                bean.setCurrentEcpm(mCurrentEcpm);

                bean.setCurrentPostionId(mCurrentUnionPositionId);
                bean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));

                bannerStatus(mDnBannerProxyListener,bean,10);
                bannerShow(mDnBannerProxyListener);
                bannerExposure(mDnBannerProxyListener);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                //广告展示失败时回调
                int errCode = adError.code;
                String errMsg = adError.message;
                LogStringUtils.logDebugTagged("DnSdk GroMore BannerAd showFail,errMsg: ",errMsg,"DnLogMsg_Banner");
                // Show failures are always reported as type 2 with bannerError, then cleaned up
                // like a load failure.
                platFormAdError(mDnBannerProxyListener,mAggregate,2,2, errCode, errMsg);
                bannerError(errCode, errMsg, mDnBannerProxyListener);
                //释放SDK初始化的配置回调
                unregisterConfigCallback();
                destroy();
            }

            @Override
            public void onAdOpened() {
                //广告打开时调用
                DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd onAdOpened");
            }

            @Override
            public void onAdClosed() {
                //广告关闭时调用
                DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd onAdClosed");
                // After bannerClose the config callback and the instance are released; a new
                // banner needs another loadAndShowBannerAd call.
                bannerClose(mDnBannerProxyListener);
                //释放SDK初始化的配置回调
                unregisterConfigCallback();
                destroy();
            }

            @Override
            public void onAdLeftApplication() {
                //广告点击离开应用时调用
                DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd onAdLeftApplication");
            }
        };
        mGMGmBannerAd.setAdBannerListener(mGMGmBannerAdListener);

        // Width and height are the caller's values in dp; the size constant 6 and the close-button
        // flag apply to every request from this class.
        GMAdSlotBanner gmAdSlotBanner =
                new GMAdSlotBanner.Builder()
                        .setBannerSize(6)
                        //期望模板渲染的view大小,单位dp
                        .setImageAdSize(mAdWidth, mAdHeight)
                        .setAllowShowCloseBtn(true)
                        .build();
        //加载广告
        mGMGmBannerAd.loadAd(gmAdSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                //代表一次广告拉取成功的回调
                DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd load success");
                // Success is reported before the view is checked, so a null view produces both
                // this success and the 10010 error below.
                platFormAdSuccess(mDnBannerProxyListener,mAggregate,2);
                if (mGMGmBannerAd != null){
                    View bannerView = mGMGmBannerAd.getBannerView();
                    if (bannerView != null){
                        // Replaces anything already in the container with the new banner view.
                        mObvaDexAd.getView().removeAllViews();
                        mObvaDexAd.getView().addView(bannerView);
                        //上报编号
                        DnGroMoreReportUtils.bannerLoadFail(mGMGmBannerAd, mDnBannerProxyListener);
                        return;
                    }
                }
                DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd load success but obtain view is null");
                //获取不到模板则算加载错误
                platFormAdError(mDnBannerProxyListener,mAggregate,2,1,10010, "Banner广告获取的View为null!");
                //释放SDK初始化的配置回调
                unregisterConfigCallback();
                destroy();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                //代表一次广告请求失败的回调
                //errCode 错误码，errMsg 错误信息
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("DnLogMsg_Banner","DnSdk GroMore BannerAd load fail  errCode: " + errCode + ", errMsg: " + errMsg);
                if (mGMGmBannerAd != null) {
                    DnLogUtils.d("DnLogMsg_Banner", LogStringUtils.startBuilder("DnSdk GroMore BannerAd load fail union Info: ").append(mGMGmBannerAd.getAdLoadInfoList()).toString());
                }
                // Only the first load failure counts as a load failure (1) and goes to the report
                // helper. Later failures are reported as 2 with bannerError, because mIsHaveError
                // is never reset here.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    //第一次请求时触发失败则算加载失败
                    platFormAdError(mDnBannerProxyListener,mAggregate,2,1,errCode, errMsg);

                    DnGroMoreReportUtils.bannerLoadFail(mGMGmBannerAd, mDnBannerProxyListener);
                }else {
                    //已经加载成功，在次回调失败则算进程错误
                    platFormAdError(mDnBannerProxyListener,mAggregate,2,2, errCode, errMsg);
                    bannerError(errCode, errMsg, mDnBannerProxyListener);
                }
                //释放SDK初始化的配置回调
                unregisterConfigCallback();
                // Every failed load ends with the instance destroyed; a retry goes through loadAd,
                // which creates a new one.
                destroy();
            }
        });
    }

    /**
     * 注销配置回调
     */
    private void unregisterConfigCallback(){
        // 释放SDK初始化的配置回调
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public void loadAndShowBannerAd(Activity activity, ObvaDexAD mObvaDexAd, Object data, DnBannerProxyListener mDnBannerProxyListener) {
        // Stored before anything else so every later callback and report in this instance reaches
        // this listener.
        this.mDnBannerProxyListener = mDnBannerProxyListener;
        initGroMoreData(activity,mObvaDexAd,data);
        //开始进行bannre广告请求
        platFormAdStart(this.mDnBannerProxyListener,mAggregate,2);

        // Called on every request; the holder receives the app id read by initGroMoreData.
        GMAdManagerHolder.init(mActivity, mAppId);
        /**
         * 如果GroMore SDK尚未配置成功，请先等待配置成功后调用加载接口
         */
        if (GMMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.d("DnLogMsg_Banner","DnSdk GroMore BannerAd configLoadSuccess and load ad ");
            //加载广告
            loadAd();
        } else {
            // 注册SDK配置加载的回调，在config加载成功后再进行广告加载
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
}
