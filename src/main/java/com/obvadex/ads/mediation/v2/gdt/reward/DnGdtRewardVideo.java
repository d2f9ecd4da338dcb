/*
 * Loads a rewarded video through the SDK's RewardVideoAD and passes each SDK callback on to a
 * DnRewardVideoProxyListener through base-class helpers. loadRewardVideo sets up the base data,
 * initializes the SDK once, creates the ad with the global volume flag and starts loading, and
 * show() plays it later. Exposure and click set mIsHaveShow, and together with mIsHaveError this
 * flag decides how onError is reported.
 */
package com.obvadex.ads.mediation.v2.gdt.reward;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnGDTInitUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class DnGdtRewardVideo extends DnBaseRewardAd {
    //YLH激励视频对象
    private RewardVideoAD mRewardVideoAD;

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD mAdData, Object data, DnRewardVideoProxyListener rewardVideoAdCacheListener) {
        // Runs before the reads of mDataBean, mAppId and mPositionId below and in the callbacks.
        initDnData(activity, mAdData, data);
        platFormAdStart(rewardVideoAdCacheListener, mDataBean, 1);
        if (!DnGDTInitUtils.getInstance().isAlreadInit) {
            DnGDTInitUtils.getInstance().initGDT(activity, mAppId);
        }
        // The global gdtRewardVideoVolumeOn flag is passed as the last constructor argument.
        boolean isVide = DnGlobalConfigParams.getInstance().gdtRewardVideoVolumeOn;
        // The anonymous listener captures rewardVideoAdCacheListener directly, so each load's
        // callbacks go to the listener passed to that load.
        mRewardVideoAD = new RewardVideoAD(activity, mPositionId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd load data success onADLoad");
                // Load success is reported when the ad data arrives. Local caching is reported
                // separately through rewardVideoCached.
                platFormAdSuccess(rewardVideoAdCacheListener, mDataBean, 1);
                rewardVideoLoad(rewardVideoAdCacheListener);
            }

            @Override
            public void onVideoCached() {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd load localData success onVideoCached");
                rewardVideoCached(rewardVideoAdCacheListener);
            }

            @Override
            public void onADShow() {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd onADShow event");
            }

            @Override
            public void onADExpose() {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd exposure event");
                // Marks the ad as shown so that later errors take the second branch of onError.
                mIsHaveShow = true;
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setCurrentPostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("1");
                unionBean.setUnionPlatFormId("3");
                rewardVideoStatus(rewardVideoAdCacheListener, unionBean, 10);
                rewardVideoShow(rewardVideoAdCacheListener);

            }

            @Override
            public void onReward(Map<String, Object> map) {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd reward event");
                // The reward is always reported as verified, and the SDK's map is not read.
                rewardVideoRewardVerify(true, rewardVideoAdCacheListener);
            }

            @Override
            public void onADClick() {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd click event");
                mIsHaveShow = true;
                rewardVideoClick(rewardVideoAdCacheListener);
            }

            @Override
            public void onVideoComplete() {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd videoComplete event");
                rewardVideoComplete(rewardVideoAdCacheListener);
            }

            @Override
            public void onADClose() {
                DnLogUtils.dPrint("DnSdk YLH rewardVideoAd close event");
                rewardVideoClose(rewardVideoAdCacheListener);
            }

            @Override
            public void onError(AdError adError) {
                String adMsg = "";
                int adCode = 0;
                if (null != adError) {
                    adCode = adError.getErrorCode();
                    adMsg = adError.getErrorMsg();
                }
                LogStringUtils.printDebug("DnSdk YLH rewardVideoAd error,errMsg:", adMsg);
                // Only a first error before any exposure or click reports with 1 and sets
                // mIsHaveError. For example, an error after exposure has mIsHaveShow true, so it
                // reports with 2 and reaches rewardVideoError even as the first error.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(rewardVideoAdCacheListener, mDataBean, 1,
                            1, adCode, adMsg);
                } else {
                    platFormAdError(rewardVideoAdCacheListener, mDataBean, 1,
                            2, adCode, adMsg);
                    rewardVideoError(adCode, adMsg, rewardVideoAdCacheListener);
                }

            }
        }, isVide);

        // Loading starts after the listener and volume flag are in place.
        mRewardVideoAD.loadAD();
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DnSdk YLH rewardVideo call show method");
        if (mRewardVideoAD != null) {
            mRewardVideoAD.showAD();
        } else {
            DnLogUtils.dPrint("DnSdk YLH rewardVideo rewardVideoAD is null");
        }
    }

}
