/*
 * Loads a base-layer rewarded video and plays it on request. loadRewardVideo sets up the aggregate
 * and position id, reports a start, and creates a RewardVideoLoader. The loader's callbacks
 * translate load, exposure, click, close, error, reward verification, caching and completion into
 * the matching reward helpers of the base class. The loader is held in a field so that show() can
 * launch its playback activity later; show() without a prior load does nothing.
 */
package com.obvadex.ads.mediation.v2.basesdk.ad;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseRewardVideoListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.mix.loader.RewardVideoLoader;

/**
 * @descrpiton base层的激励视频处理类
 */

public class DnBaseRewardVideo extends DnBaseRewardAd {
    /**
     * @描述 基类实体bean
     */
    private DnAdSdkBean mDnAdSdkBean;
    /**
     * @描述 集合类
     */
    private DnAdSdkBean.Aggregate mAggregate;
    private DnAdSdkBean.Floor mBaseFloor;
    /**
     * @描述 帮助类
     */
    private RewardVideoLoader mDnBaseRewardHelper;

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAd, Object data, DnRewardVideoProxyListener rewardVideoAdCacheListener) {
        // The data must be a DnAdSdkBean with non-null aggregate and baseFloor, otherwise a
        // ClassCastException or NullPointerException is thrown before any report is made.
        mDnAdSdkBean = (DnAdSdkBean) data;
        mAggregate = mDnAdSdkBean.aggregate;
        mBaseFloor = mDnAdSdkBean.baseFloor;
        // Stamps the base floor id on the aggregate before platFormAdStart receives it.
        mAggregate.baseId = mBaseFloor.id;
        mCodeId = obvaDexAd.getPositionId();
        platFormAdStart(rewardVideoAdCacheListener, mAggregate, 0);
        mDnBaseRewardHelper = new RewardVideoLoader(activity, mDnAdSdkBean, obvaDexAd.getPositionId(), new DnBaseRewardVideoListener() {
            @Override
            public void onAdLoad() {
                DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo onAdLoad");
                // Platform success is reported first, then rewardVideoLoad notifies the proxy
                // listener that the video is ready.
                platFormAdSuccess(rewardVideoAdCacheListener, mAggregate, 0);
                rewardVideoLoad(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo onAdExposure");
                // The status record puts the position id in both position fields and takes the app
                // and request ids from the aggregate. It is sent with status 10, and then
                // rewardVideoShow fires.
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setCurrentPostionId(mCodeId);
                unionBean.setAppId(mAggregate.groMoreAppId);
                unionBean.setReqId(mAggregate.reqId);
                unionBean.setPlatFormType("5");
                unionBean.setUnionPlatFormId("99");
                rewardVideoStatus(rewardVideoAdCacheListener, unionBean, 10);
                rewardVideoShow(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo onAdClick");
                rewardVideoClick(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdClose() {
                DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo onAdClose");
                rewardVideoClose(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdError(int i, String error) {
                LogStringUtils.printDebug("DnSdk BaseSdk RewardVideo onAdError:", error);
                platFormAdError(rewardVideoAdCacheListener, mAggregate, 1, 0, i, error);
                rewardVideoError(i, error, rewardVideoAdCacheListener);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo onRewardVerify");
                // The verification flag passes through unchanged, so a false result still reaches
                // the listener.
                rewardVideoRewardVerify(rewardVerify, rewardVideoAdCacheListener);
            }

            @Override
            public void onAdVideoCached() {
                DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo onVideoCached");
                // Caching and completion are relayed without platform reports; only load and error
                // touch the platform start/success/error reporting.
                rewardVideoCached(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdVideoComplete() {
                DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo onVideoComplete");
                rewardVideoComplete(rewardVideoAdCacheListener);
            }
        });
        // The loader is stored before loading starts, so show() can reach it as soon as this
        // method returns.
        mDnBaseRewardHelper.loadVideo();
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo show method");
        if (mDnBaseRewardHelper != null) {
            // Playback runs through the loader's activity. If loadRewardVideo never ran, the field
            // is null and nothing happens.
            mDnBaseRewardHelper.startRewardVideoActivity();
        }
    }
}
