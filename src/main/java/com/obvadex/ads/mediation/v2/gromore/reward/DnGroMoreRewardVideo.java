/*
 * Loads and shows a GroMore mediation reward video, and forwards each SDK event to a
 * DnRewardVideoProxyListener through helpers inherited from DnBaseRewardAd. loadRewardVideo stores
 * the listener, fills the shared fields and starts the SDK. If the mediation config is already
 * loaded it calls loadAd at once; otherwise it registers a config callback that later posts loadAd
 * to the global handler. show works only after loadAd has created mTtRewardAd, and its exposure
 * and click callbacks work out the serving network's id and eCPM via obtainGroMoreParams. A load
 * failure or a close unregisters the config callback and destroys the ad, so mTtRewardAd is null
 * until the next load.
 */
package com.obvadex.ads.mediation.v2.gromore.reward;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

/**
 * Fields not declared here, such as mActivity, mPositionId, mAggregate, mAppId and mIsHaveError,
 * come from DnBaseRewardAd and are filled by initGroMoreData before any load.
 */
public class DnGroMoreRewardVideo extends DnBaseRewardAd {

    /**
     * 穿山甲TTRewardAd对象
     */
    private GMRewardAd mTtRewardAd;
    /**
     * Built anew on each successful show call and attached to mTtRewardAd just before the ad is
     * displayed.
     */
    private GMRewardedAdListener mGMRewardedAdListener;
    /**
     * Set in loadRewardVideo; almost every load and show callback reports through this listener.
     */
    private DnRewardVideoProxyListener mDnRewardVideoProxyListener;

    /**
     * 激励视频配置加载监听对象
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd start load ad，load ad in config callback");
            // Unregisters first so this instance reacts to a single config-load event and does not
            // load twice.
            unregisterConfigCallback();
            // The load is posted to the global handler, so loadAd runs on that handler's looper
            // and not inside the SDK callback.
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
        }
    };

    /**
     * 激励视频加载数据
     */
    private void loadAd() {
        // Prefers the request's own user id; if it is null or empty, the global userId is turned
        // into a string, e.g. 123 becomes "123".
        String mUserId = TextUtils.isEmpty(mObvaDexAd.getUserID()) ? DnGlobalVariableParams.getInstance().userId + "" : mObvaDexAd.getUserID();

        // Each load creates a fresh ad object bound to the current activity and GroMore position
        // id.
        mTtRewardAd = new GMRewardAd(mActivity, mPositionId);
        // Mute comes from global config and volume is fixed at 0.5. Reward name and amount come
        // from the request, and orientation from the base class.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(DnGlobalConfigParams.getInstance().gromoreVolue)
                .setVolume(0.5f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName(mObvaDexAd.getRewardName())
                .setRewardAmount(mObvaDexAd.getRewardAmount())
                .setUserID(mUserId)
                .setUseSurfaceView(true)
                .setOrientation(mOrientation)
                .build();
        mTtRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoCached() {
                // ... 数据缓存成功回调
                DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd load local data success onRewardVideoCached");
                // Cached means the ad can now be played; the proxy listener is told through the
                // base helper.
                rewardVideoCached(mDnRewardVideoProxyListener);
            }

            @Override
            public void onRewardVideoAdLoad() {
                // ... 数据拉取成功回调
                DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd load data success  onRewardVideoAdLoad");
                // Reports platform success for type 2 and then signals the load to the listener,
                // before passing the ad to the report util.
                platFormAdSuccess(mDnRewardVideoProxyListener, mAggregate, 2);
                rewardVideoLoad(mDnRewardVideoProxyListener);
                DnGroMoreReportUtils.rewardVideoLoadFail(mTtRewardAd, mDnRewardVideoProxyListener);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // ... 数据拉取失败回调
                int errorCode = adError.code;
                String errorMsg = adError.message;
                DnLogUtils.e("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd load RewardVideo ad error : " + adError.code + ", " + adError.message);
                // Logs the per-network load results from the mediation SDK, which can help trace
                // which network failed.
                if (mTtRewardAd != null) {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd loadFail union info: " + mTtRewardAd.getAdLoadInfoList());
                }
                // The first failure only sets mIsHaveError and reports stage 1 to the platform and
                // the report util, without calling rewardVideoError. Any later failure, with the
                // flag already set, reports stage 2 and forwards the error to the listener.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 1, errorCode, errorMsg);
                    DnGroMoreReportUtils.rewardVideoLoadFail(mTtRewardAd, mDnRewardVideoProxyListener);
                } else {
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, errorCode, errorMsg);
                    rewardVideoError(errorCode, errorMsg, mDnRewardVideoProxyListener);
                }
                // On every load failure the callback is removed and the ad released, so a later
                // show finds mTtRewardAd null and only logs.
                unregisterConfigCallback();
                destroy();
            }

        });
    }

    /**
     * 获取广告参数，用于上报
     */
    private void obtainGroMoreParams() {
        // Called from the exposure and click callbacks to refresh the fields for the ad being
        // shown.
        if (mTtRewardAd != null) {
            // Network position id, pre-eCPM and network name are read from the eCPM info of the ad
            // being shown.
            GMAdEcpmInfo ecpmInfo = mTtRewardAd.getShowEcpm();
            mCurrentUnionPositionId = ecpmInfo.getAdNetworkRitId();
            mCurrentEcpm = ecpmInfo.getPreEcpm();
            mCurrentPlatFormName = ecpmInfo.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd mCurrentPlatFormName:" + mCurrentPlatFormName + "，currentECPM:" + mCurrentEcpm + ", mCurrentUnionPositionId: " + mCurrentUnionPositionId);
            // Maps a network name to a numeric platform id, e.g. "gdt" gives 3 and "pangle" gives
            // 1. An unknown name leaves mCurrentPlatFormId at its previous value.
            switch (mCurrentPlatFormName) {
                case "klevin":
                    mCurrentPlatFormId = 22;
                    break;
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                default:
                    break;
            }
            // Checked after the switch, so a match against one of the globally configured names
            // overrides that result. The first match in this order wins, e.g. a name equal to
            // ylhAdnPlatFormId gives 30.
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
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdFullAdnPlatFormId)) {
                mCurrentPlatFormId = 37;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdInterstitialAdnPlatFormId)) {
                mCurrentPlatFormId = 38;
            }
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideo mCurrentPlatFormId: " + mCurrentPlatFormId);
            // Sends the resolved position id, eCPM and platform id to the listener as a
            // DnGroMoreBean.
            if (mDnRewardVideoProxyListener != null) {
                DnGroMoreBean bean = new DnGroMoreBean();
                bean.setPositionId(mCurrentUnionPositionId);
                bean.setEcpm(mCurrentEcpm);
                bean.setPlatFrom(mCurrentPlatFormId);
                mDnRewardVideoProxyListener.groMoreCurrentAd(bean);
            }
        }
    }

    /**
     * 销毁资源
     */
    private void destroy() {
        // Guarded and nulled, so it can run more than once; after it runs, show only logs an
        // error.
        if (mTtRewardAd != null) {
            mTtRewardAd.destroy();
            mTtRewardAd = null;
        }
    }

    /**
     * 移除配置加载监听
     */
    private void unregisterConfigCallback() {
        // Called from the config callback, on load failure and on close, so it may run more than
        // once for one instance.
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 预加载激励视频
     *
     * @param context                    上下文对象
     * @param obvaDexAd                   预加载广告对象
     * @param data                       可控项配置对象
     * @param mDnRewardVideoProxyListener 监听对象
     */
    @Override
    public void loadRewardVideo(Activity context, final ObvaDexAD obvaDexAd, Object data, DnRewardVideoProxyListener mDnRewardVideoProxyListener) {
        // The listener is stored before the start report and any load, because those reports and
        // every later callback read this field.
        this.mDnRewardVideoProxyListener = mDnRewardVideoProxyListener;
        // Fills mActivity, mAppId, mPositionId and the other shared fields that the SDK init and
        // loadAd use.
        initGroMoreData(context, obvaDexAd, data);
        platFormAdStart(this.mDnRewardVideoProxyListener, mAggregate, 2);

        // The SDK is initialised with the app id before the config state is checked.
        GMAdManagerHolder.init(mActivity, mAppId);
        // If the config is ready the ad loads now; otherwise loadAd waits for
        // mSettingConfigCallback.configLoad.
        boolean bConfigLoadSuccess = GMMediationAdSdk.configLoadSuccess();
        if (bConfigLoadSuccess) {
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd configLoadSuccess and load ad");
            loadAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 激励视频展示
     */
    @Override
    public void show() {
        DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd call show method");
        // Null when no load has finished, or after a load failure or a close has destroyed the ad;
        // in that case nothing is shown and only a log is written.
        if (mTtRewardAd != null) {
            mGMRewardedAdListener = new GMRewardedAdListener() {
                /**
                 * S2S验证回调
                 */
                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd rewardVerify event：" + rewardItem.rewardVerify());
                    // The SDK's reward-verify result is passed to the listener as a boolean.
                    rewardVideoRewardVerify(rewardItem.rewardVerify(), mDnRewardVideoProxyListener);

                }

                /**
                 * 视频播放出错回调
                 */
                @Override
                public void onVideoError() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd videoError event");
                    // Playback errors carry no SDK code, so the fixed code 10001 is reported at
                    // stage 2 and then forwarded to the listener.
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, 10001, "GroMore激励视频播放出现了错误");
                    rewardVideoError(10001, "GroMore激励视频播放出现了错误", mDnRewardVideoProxyListener);

                }

                /**
                 * 广告激励跳过
                 */
                @Override
                public void onSkippedVideo() {
                    // A skip is only logged; the listener is not told.
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd skippedVideo event");
                }

                /**
                 * 激励视频广告播放完毕回调
                 */
                @Override
                public void onVideoComplete() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd videoComplete event");
                    rewardVideoComplete(mDnRewardVideoProxyListener);
                }

                /**
                 * 激励视频展示失败
                 * @param adError 错误信息
                 */
                @Override
                public void onRewardedAdShowFail(@NonNull AdError adError) {
                    int errorCode = adError.code;
                    String errorMsg = adError.message;
                    // A show failure is reported like a later load failure: stage 2 to the
                    // platform, then the error to the listener.
                    LogStringUtils.logDebugTagged("DnSdk GroMore RewardVideoAd  showFail,errMsg:", errorMsg, "DnLogMsg_RewardVideo");
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, errorCode, errorMsg);
                    rewardVideoError(errorCode, errorMsg, mDnRewardVideoProxyListener);
                }

                /**
                 * 广告曝光回调
                 */
                @Override
                public void onRewardedAdShow() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd exposure event");
                    // The serving network's fields are refreshed first, so the union bean below
                    // carries the id and eCPM of the ad being exposed.
                    obtainGroMoreParams();
                    DnUnionBean unionBean = new DnUnionBean();
                    unionBean.setPositionId(mCodeId);
                    unionBean.setAppId(mAppId);
                    unionBean.setCurrentEcpm(mCurrentEcpm);
                    unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    unionBean.setGroMorePostionId(mPositionId);
                    unionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                    unionBean.setReqId(mReqid);
                    unionBean.setPlatFormType("2");
                    // Status 10 with the union bean is sent before the show event.
                    rewardVideoStatus(mDnRewardVideoProxyListener, unionBean, 10);
                    rewardVideoShow(mDnRewardVideoProxyListener);
                }

                /**
                 * 广告点击回调
                 */
                @Override
                public void onRewardClick() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd click event");
                    // Refreshes the network fields so the click is tied to the serving network.
                    obtainGroMoreParams();
                    rewardVideoClick(mDnRewardVideoProxyListener);

                }

                /**
                 * 广告关闭回调
                 */
                @Override
                public void onRewardedAdClosed() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd close event");
                    // The listener hears about the close before the ad is released; a new load is
                    // needed before the next show.
                    rewardVideoClose(mDnRewardVideoProxyListener);
                    unregisterConfigCallback();
                    destroy();
                }
            };
            // The listener is attached before showRewardAd so that events raised during display
            // reach it.
            mTtRewardAd.setRewardAdListener(mGMRewardedAdListener);
            mTtRewardAd.showRewardAd(mActivity);
        } else {
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd show error: mTTRewardAd is null, please wait preload success`");
        }
    }
}
