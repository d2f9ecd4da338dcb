/*
 * Loads and shows a full-screen interstitial through the GroMore mediation SDK, and passes each
 * SDK event to a DnInterstitialFullProxyListener through the base-class helper methods.
 * loadInterstitialFullAd stores the listener, sets up parameters and the SDK, then calls loadAd at
 * once if the mediation config is ready; otherwise it registers a config callback that later posts
 * loadAd to the global handler. A successful load or cache sets mLoadAdSuccess, which show() needs
 * before it attaches an event listener and displays the ad. On show and click, obtainGroMoreParams
 * reads the winning network's eCPM data into the base-class fields. A close or a load failure
 * destroys the ad and removes the config callback.
 */
package com.obvadex.ads.mediation.v2.gromore.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialFullAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

import java.util.Map;
import java.util.Objects;

public class DnGroMoreInterstitialFull extends DnBaseInterstitialFullAd {
    /**
     * Stored at the start of loadInterstitialFullAd and passed to every base-class report helper,
     * so it must be set before loadAd or show run.
     */
    private DnInterstitialFullProxyListener mDnInterstitialFullProxyListener;
    /**
     * Replaced by a new instance on every loadAd call, and stays null until the first load starts;
     * show() and obtainGroMoreParams check it for null.
     */
    private GMInterstitialFullAd mGMInterstitialFullAd;
    /**
     * Built again on each show() call that passes the load check, and kept only as the reference
     * handed to setAdInterstitialFullListener.
     */
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;

    /**
     * Used only when the mediation config is not ready at load time. It is unregistered again when
     * the config loads, on load failure and on close.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd start load ad，load ad in config callback");
            // Unregisters before loading, so a later config event does not start a second load
            // from this callback.
            unregisterConfigCallback();
            // loadAd is posted to the shared global handler, so it runs there instead of inside
            // the SDK's config callback.
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
        }
    };

    /**
     * Copies the shown ad's network position id, pre-eCPM and platform name into the base-class
     * fields, derives a numeric platform id from the name, and sends all three to the proxy
     * listener as a DnGroMoreBean.
     */
    private void obtainGroMoreParams() {
        if (mGMInterstitialFullAd != null) {
            // getShowEcpm describes the network whose ad is being displayed, so the values depend
            // on show or click having happened.
            GMAdEcpmInfo showEcpm = mGMInterstitialFullAd.getShowEcpm();
            mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();
            mCurrentEcpm = showEcpm.getPreEcpm();
            mCurrentPlatFormName = showEcpm.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd mCurrentPlatFormName:" + mCurrentPlatFormName + "，currentECPM:" + mCurrentEcpm + ", mCurrentUnionPositionId: " + mCurrentUnionPositionId);
            // Maps known network names to numeric ids, for example "gdt" gives 3 and "ks" gives 7;
            // a name matching no case leaves mCurrentPlatFormId at whatever value it already held.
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
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "klevin":
                    mCurrentPlatFormId = 22;
                    break;
            }
            /**
             * 单独处理一下自定义聚合平台的平台ID值
             */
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
            DnLogUtils.d("DnLogMsg_Interstitial", "mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The bean is built only when a listener exists; the fields above are updated either
            // way.
            if (mDnInterstitialFullProxyListener != null) {
                DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                dnGroMoreBean.setEcpm(mCurrentEcpm);
                dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnInterstitialFullProxyListener.groMoreCurrentAd(dnGroMoreBean);
            }
        }
    }

    //释放引用
    private void destroy() {
        // Releases the SDK ad object; the field keeps pointing at it, so mLoadAdSuccess and this
        // reference are not cleared here.
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // A new SDK ad object for the stored activity and position id replaces any earlier one, so
        // callbacks from this load refer to this instance.
        mGMInterstitialFullAd = new GMInterstitialFullAd(mActivity, mPositionId);
        // The slot carries the Baidu and GDT option objects, the size taken from mAdWidth and
        // mAdHeight, volume 0.5, mute from the global config, and user, reward and orientation
        // values.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度代码位选项设置
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇代码位选项设置
                .setImageAdSize(mAdWidth, mAdHeight)//期望广告的大小
                .setVolume(0.5f) //设置音量
                .setMuted(DnGlobalConfigParams.getInstance().gromoreVolue)  //视频播放时是否静音
                .setUserID(DnGlobalVariableParams.getInstance().userId) //用户id
                .setRewardName(mRewardName) //奖励名称
                .setRewardAmount(mAdcount)  //奖励数量
                .setOrientation(mOrientation) //期望视频的播放方向
                .build();

        mGMInterstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                // Falls back to code 0 and an empty message when no AdError object is given.
                int errCode = 0;
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.code;
                    errMsg = adError.message;
                }
                DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onInterstitialFullLoadFail,errCode: " + errCode + ",errMsg:" + errMsg);
                if (mGMInterstitialFullAd != null) {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd loadFail union info: " + mGMInterstitialFullAd.getAdLoadInfoList());
                }
                // mIsHaveError makes the first failure be reported as a load error with stage
                // argument 1; later failures on this object are reported with stage argument 2
                // through the show-error path.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 1, errCode, errMsg);
                    interstitialFullAdLoadError(mDnInterstitialFullProxyListener, errCode, errMsg);
                    DnGroMoreReportUtils.interstitialFullLoadFail(mGMInterstitialFullAd, mDnInterstitialFullProxyListener);
                } else {
                    platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 2, errCode, errMsg);
                    interstitialFullShowError(mDnInterstitialFullProxyListener, adError.code, adError.message);
                }
                // Cleanup after a failure: the pending config callback is removed and the failed
                // ad object is destroyed.
                unregisterConfigCallback();
                destroy();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onInterstitialFullAdLoad");
                // Both the load and the cached callbacks set this flag, and show() checks it
                // before it will display anything.
                mLoadAdSuccess = true;
                platFormAdSuccess(mDnInterstitialFullProxyListener, mAggregate, 2);
                interstitialFullAdLoad(mDnInterstitialFullProxyListener);
                DnGroMoreReportUtils.interstitialFullLoadFail(mGMInterstitialFullAd, mDnInterstitialFullProxyListener);
            }

            @Override
            public void onInterstitialFullCached() {
                DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onInterstitialFullCached ");
                // The cached event reports only the cached status; platform success was already
                // reported by the load callback.
                mLoadAdSuccess = true;
                interstitialFullAdCached(mDnInterstitialFullProxyListener);
            }
        });
    }

    private void unregisterConfigCallback() {
        // The callback field is set where it is declared and never reassigned, so this check only
        // guards against null.
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 初始化相关参数并加载广告
     */
    @Override
    public void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAD, Object data, DnInterstitialFullProxyListener mDnInterstitialFullProxyListener) {
        // The listener is saved before the rest of setup, because platFormAdStart and the later
        // callbacks report through it.
        this.mDnInterstitialFullProxyListener = mDnInterstitialFullProxyListener;
        // Runs before mAggregate, mActivity, mAppId and mPositionId are read below and in loadAd.
        initGroMoreData(activity, obvaDexAD, data);
        platFormAdStart(mDnInterstitialFullProxyListener, mAggregate, 2);
        // GMAdManagerHolder.init is called on each load request, before the config state is
        // checked.
        GMAdManagerHolder.init(mActivity, mAppId);
        // If the SDK config is already available the ad loads at once; otherwise loading waits for
        // configLoad.
        if (GMMediationAdSdk.configLoadSuccess()) {
            //执行load的代码
            DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd configLoadSuccess and load ad ");
            loadAd();
        } else {
            // Deferred path: configLoad in mSettingConfigCallback removes itself and posts loadAd.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public void show() {
        DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd call show method ");
        // Without a prior load or cache success, or with no ad object, show() only writes a log
        // line and no listener event is fired.
        if (mLoadAdSuccess && mGMInterstitialFullAd != null) {
            mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
                @Override
                public void onAdOpened() {

                }

                @Override
                public void onInterstitialFullShow() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onAdShow");
                    // Refreshes the mCurrent* fields first, so the DnUnionBean below carries the
                    // eCPM, position and platform id of the network actually shown.
                    obtainGroMoreParams();
                    DnUnionBean dnUnionBean = new DnUnionBean();
                    dnUnionBean.setPositionId(mCodeId);
                    dnUnionBean.setAppId(mAppId);
                    dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                    dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    dnUnionBean.setGroMorePostionId(mPositionId);
                    dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                    dnUnionBean.setReqId(mReqid);
                    dnUnionBean.setPlatFormType("2");
                    // Reports the union bean with status code 10 before the plain show event.
                    interstitialFullOnAdStatus(mDnInterstitialFullProxyListener, dnUnionBean, 10);
                    interstitialFullAdShow(mDnInterstitialFullProxyListener);
                }

                @Override
                public void onInterstitialFullClick() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onAdClick ");
                    obtainGroMoreParams();
                    interstitialFullAdClick(mDnInterstitialFullProxyListener);
                }

                @Override
                public void onInterstitialFullClosed() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onAdClose ");
                    interstitialFullClose(mDnInterstitialFullProxyListener);
                    // Closing ends the ad's life here: the SDK object is destroyed and any config
                    // callback is removed, so a new ad needs another loadInterstitialFullAd call.
                    destroy();
                    unregisterConfigCallback();
                }

                @Override
                public void onVideoComplete() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onVideoComplete ");
                    interstitialFullComplete(mDnInterstitialFullProxyListener);
                }

                @Override
                public void onVideoError() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onVideoError ");
                    // Video errors carry no SDK error, so a fixed code 10001 and message are
                    // reported to both the listener and the platform-error helper.
                    interstitialFullVideoError(mDnInterstitialFullProxyListener, 10001, "视频广告播放发生了错误！");
                    platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 2,
                            10001, "视频广告播放发生了错误！");
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onRewardVerify ");
                    Map<String, Object> customData = rewardItem.getCustomData();
                    if (customData != null) {
                        String adnName = (String) customData.get("adnName");
                        // A customData map without an "adnName" entry makes requireNonNull throw
                        // NullPointerException, so the verify event below is not reached.
                        Objects.requireNonNull(adnName);
                        switch (adnName) {
                            case "gdt":
                                DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onRewardVerify  gdt: " + customData.get("transId"));
                                break;
                            case "pangle":
                                DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onRewardVerify  pangle  ");
                                break;
                            case "ks":
                                DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onRewardVerify KS");
                                break;
                        }
                    } else {
                        DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onRewardVerify customData is null");
                    }
                    // Reward verification is always reported as true once reached; the adnName
                    // branches above only change what gets logged.
                    interstitialFullRewardVerify(mDnInterstitialFullProxyListener, true);
                }

                @Override
                public void onSkippedVideo() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onSkippedVideo ");
                    interstitialFullSkipVideo(mDnInterstitialFullProxyListener);
                }

                @Override
                public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    // Defaults are code 10006 and a fixed message, replaced by the SDK's values
                    // when an AdError is given.
                    String errMsg = "展示错误";
                    int errCode = 10006;
                    if (adError != null) {
                        errCode = adError.code;
                        errMsg = adError.message;
                        DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd onInterstitialFullShowFail,errCode: " + adError.code + ",errMsg: " + adError.message);
                    }
                    interstitialFullShowError(mDnInterstitialFullProxyListener, adError.code, adError.message);
                    platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 2,
                            errCode, errMsg);
                }
            };
            // The listener is attached before showAd, so show, click and close events from this
            // display reach it.
            mGMInterstitialFullAd.setAdInterstitialFullListener(mGMInterstitialFullAdListener);
            mGMInterstitialFullAd.showAd(mActivity);
        } else {
            DnLogUtils.d("DnLogMsg_Interstitial", "GroMore InterstitialFullAd  show have not load success");
        }
    }
}
