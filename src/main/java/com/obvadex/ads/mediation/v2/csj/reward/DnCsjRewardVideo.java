/*
 * Adapts the CSJ reward-video SDK to the framework's reward-ad contract. loadRewardVideo records
 * the request and reports the platform start. Once TTAdManagerHolder finishes SDK init,
 * loadCsjRewardVideo requests one ad, and the SDK callbacks are relayed to the stored listener
 * through the base-class report methods. The loaded ad stays in a field until show() plays it in
 * the stored activity. The base-class flag mIsHaveError is shared by the load callbacks, so the
 * first-failure form (…,1,1,…) goes out at most once from them.
 */
package com.obvadex.ads.mediation.v2.csj.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

/**
 * 穿山甲激励视频：loadRewardVideo keeps one ad, show() plays it.
 */
public class DnCsjRewardVideo extends DnBaseRewardAd {

    /**
     * Set on every load and read by all the callbacks, including the asynchronous SDK ones. A
     * second load replaces it, so later callbacks of the earlier ad then reach the new listener.
     */
    private DnRewardVideoProxyListener mListener;
    /**
     * Stays null until onRewardVideoAdLoad receives a non-null ad. show() checks it and only logs
     * while it is still null.
     */
    private TTRewardVideoAd mTTRewardVideoAd;

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAd, Object data, DnRewardVideoProxyListener listener) {
        mListener = listener;
        // Comes before anything below that reads the base-class fields mDataBean, mPositionId,
        // mActivity or mAppId.
        initDnData(activity, obvaDexAd, data);
        platFormAdStart(listener, mDataBean, 1);
        // A null or empty id is reported with 10009 and stops here, before the SDK is initialised.
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(listener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        // The ad request waits for init. If init fails, 10008 is reported and no request is made.
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errorMsg) {
                DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd init fail, reason is:" + errorMsg);
                platFormAdError(mListener, mDataBean, 1, 1, 10008, errorMsg);
            }

            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd init success");
                loadCsjRewardVideo();
            }
        });
    }

    private void loadCsjRewardVideo() {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // Uses the LOAD type, where the preloaded splash passes PRELOAD. Deep-link support is read
        // from the global config on each load.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd load fail, errMsg：" + message);
                // Only the first load error goes out as a platform error, which moves the
                // waterfall on; later ones are business errors.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mListener, mDataBean, 1, 1, code, message);
                } else {
                    rewardVideoError(code, message, mListener);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd load success");
                // A null ad is handled like a first load error, with 10003. Unlike onError, a
                // repeat is dropped rather than sent as a business error, and mTTRewardVideoAd
                // keeps whatever ad it held.
                if (ad == null) {
                    if (!mIsHaveError) {
                        mIsHaveError = true;
                        platFormAdError(mListener, mDataBean, 1, 1, 10003, "SDK服务器返回的数据列表数据为空!");
                    }
                    return;
                }
                mTTRewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd exposure event");
                        // The exposure record is a fresh bean carrying this request's ids. It is
                        // sent with status 10 before the show event.
                        DnUnionBean unionBean = new DnUnionBean();
                        unionBean.setPositionId(mCodeId);
                        unionBean.setAppId(mAppId);
                        unionBean.setCurrentPostionId(mPositionId);
                        unionBean.setReqId(mReqid);
                        unionBean.setPlatFormType("1");
                        unionBean.setUnionPlatFormId("1");
                        rewardVideoStatus(mListener, unionBean, 10);
                        rewardVideoShow(mListener);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd click event");
                        rewardVideoClick(mListener);
                    }

                    @Override
                    public void onAdClose() {
                        DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd close event");
                        rewardVideoClose(mListener);
                    }

                    @Override
                    public void onVideoComplete() {
                        DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd VideoComplete");
                        rewardVideoComplete(mListener);
                    }

                    @Override
                    public void onVideoError() {
                        String errMsg = "视频广告播放发生了错误！";
                        // A playback error goes out twice with 10001: once as a platform error in
                        // the later-error form (…,1,2,…) and once as a business reward-video
                        // error. mIsHaveError is left unchanged.
                        platFormAdError(mListener, mDataBean, 1, 2, 10001, errMsg);
                        rewardVideoError(10001, errMsg, mListener);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd rewardVerify event:" + rewardVerify);
                        // Only the verify flag is passed on. The SDK's amount, name and error
                        // details stop here.
                        rewardVideoRewardVerify(rewardVerify, mListener);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip is logged and not relayed to the listener.
                        DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd skipped");
                    }
                });
                // Load success goes to the platform first, then rewardVideoLoad goes to the
                // business side. Readiness to play is signalled separately by onRewardVideoCached.
                platFormAdSuccess(mListener, mDataBean, 1);
                rewardVideoLoad(mListener);
            }

            @Override
            public void onRewardVideoCached() {
                DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd video cached");
                rewardVideoCached(mListener);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd video cached");
            }
        });
    }

    @Override
    public void show() {
        // Needs both a loaded ad and the activity from the last load. Otherwise the call only logs
        // and the listener hears nothing.
        if (mTTRewardVideoAd != null && mActivity != null) {
            mTTRewardVideoAd.showRewardVideoAd(mActivity);
        } else {
            DnLogUtils.dPrint("DnSdk CSJ RewardVideoAd not load success, please try it again");
        }
    }
}
