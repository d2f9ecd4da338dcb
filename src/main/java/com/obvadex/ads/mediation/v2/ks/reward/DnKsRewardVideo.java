/*
 * Adapts the Ks ad SDK's reward video to the base reward ad's reporting flow. loadRewardVideo sets
 * up the base data, reports the request start and checks the position id. It then initializes the
 * SDK and requests an ad. On a usable result it keeps the first ad, attaches an interaction
 * listener that forwards play, click, close and reward events to the base report methods, and
 * reports load and cache. show() must come after a successful load, because it plays the kept ad
 * and does nothing while mKsRewardVideoAd is null. The inherited mIsHaveError flag is shared by
 * all load callbacks, so only the first load failure is reported as a platform error.
 */
package com.obvadex.ads.mediation.v2.ks.reward;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class DnKsRewardVideo extends DnBaseRewardAd {

    /**
     * 快手激励视频广告对象
     */
    private KsRewardVideoAd mKsRewardVideoAd;

    /**
     * Each stage is reported through the proxy listener. When the position id is empty or not
     * numeric, the method returns before any SDK call, so the listener sees only the start report
     * followed by a 10009 error. Success and failure arrive later and asynchronously through the
     * load listener.
     */
    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object data, DnRewardVideoProxyListener rewardVideoProxyListener) {
        //初始化DN SDK基础数据
        initDnData(activity, obvaDexAD, data);

        //上报DN标准平台广告请求
        platFormAdStart(rewardVideoProxyListener, mDataBean, 1);

        //非空校验
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(rewardVideoProxyListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        // The zero default never reaches the scene, because the catch block returns. For example,
        // "12345" becomes 12345L, while "12a" throws and ends the request with code 10009.
        long codeId = 0;
        try {
            // The position id must be numeric for the SDK scene. If parsing fails, it is reported
            // as error 10009 and no request is sent.
            codeId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(rewardVideoProxyListener, mDataBean, 1, 1, 10009, "广告ID格式错误");
            return;
        }

        // SDK初始化
        KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);

        // The scene carries only the numeric code id, unlike the splash adapters, which also turn
        // off the mini window.
        KsScene scene = new KsScene.Builder(codeId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogStringUtils.printDebug("DnSdk KS RewardVideoAd load fail, errMsg：", msg);
                // The first load error sets mIsHaveError and goes out as a platform error. Any
                // later error, including one after the empty-list branch has already set the flag,
                // is reported only through rewardVideoError.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    //平台标准错误上报
                    platFormAdError(rewardVideoProxyListener, mDataBean, 1, 1, code, msg);
                } else {
                    //业务方广告错误-上报DN标准业务方错误
                    rewardVideoError(code, msg, rewardVideoProxyListener);
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                DnLogUtils.dPrint("DnSdk KS RewardVideoAd  load data success onRewardVideoAdLoad");
                // Only the first ad in the list is used, and any further ads are ignored.
                if (null != adList && adList.size() > 0) {
                    //获取到广告数据源
                    mKsRewardVideoAd = adList.get(0);
                    // An ad that exists but reports isAdEnable() as false takes the same 10003
                    // path as an empty list. The field still holds that ad, so a later show() call
                    // would still try to play it.
                    if (null != mKsRewardVideoAd && mKsRewardVideoAd.isAdEnable()) {
                        //上报DN标准平台广告成功请求
                        platFormAdSuccess(rewardVideoProxyListener, mDataBean, 1);

                        // The interaction listener is attached before load and cache are reported,
                        // so events from a show that follows those reports are already routed to
                        // the proxy listener.
                        mKsRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                DnLogUtils.dPrint("DnSdk KS RewardVideoAd click event");
                                //DN广告点击上报
                                rewardVideoClick(rewardVideoProxyListener);
                            }

                            @Override
                            public void onPageDismiss() {
                                DnLogUtils.dPrint("DnSdk KS RewardVideoAd close event");
                                //DN业务类型上报
                                rewardVideoClose(rewardVideoProxyListener);
                            }

                            @Override
                            public void onVideoPlayError(int what, int extra) {
                                DnLogUtils.dPrint("DnSdk KS RewardVideoAd VideoPlayError");
                                // A playback error is reported twice: as a platform error with 2
                                // in the slot where load errors pass 1, and as a business error.
                                // Both reports use code 10001.
                                String errMsg = "视频广告播放发生了错误！";
                                //平台标准错误上报
                                platFormAdError(rewardVideoProxyListener, mDataBean, 1, 2, 10001, errMsg);
                                //上报DN标准业务方错误
                                rewardVideoError(10001, errMsg, rewardVideoProxyListener);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                DnLogUtils.dPrint("DnSdk KS RewardVideoAd VideoComplete");
                                //DN视频播放完成处理
                                rewardVideoComplete(rewardVideoProxyListener);

                            }

                            // A skip is only logged; completion is reported only from
                            // onVideoPlayEnd.
                            @Override
                            public void onVideoSkipToEnd(long playDuration) {
                                DnLogUtils.dPrint("DnSdk KS RewardVideoAd VideoSkipToEnd:" + playDuration);
                            }

                            @Override
                            public void onRewardVerify() {
                                // Reward verification is always forwarded as passed (true), with
                                // no check of its own.
                                DnLogUtils.dPrint("DnSdk KS RewardVideoAd rewardVerify event");
                                //上报DN自定义验证
                                rewardVideoRewardVerify(true, rewardVideoProxyListener);
                            }

                            @Override
                            public void onVideoPlayStart() {
                                DnLogUtils.dPrint("DnSdk KS RewardVideoAd exposure event");
                                //上报DN标准平台广告曝光
                                DnUnionBean dnUnionBean = new DnUnionBean();
                                dnUnionBean.setPositionId(mCodeId);
                                dnUnionBean.setAppId(mAppId);
                                dnUnionBean.setCurrentPostionId(mPositionId);
                                dnUnionBean.setReqId(mReqid);
                                dnUnionBean.setPlatFormType("1");
                                dnUnionBean.setUnionPlatFormId("7");
                                rewardVideoStatus(rewardVideoProxyListener, dnUnionBean, 10);
                                //DN业务类型上报
                                rewardVideoShow(rewardVideoProxyListener);
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                // This step-verify callback is only logged. Both task codes go
                                // through getTaskStatusStr, so an unknown code appears as an empty
                                // label.
                                DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk Ks RewardVideo PlayAgain onRewardStepVerify, currentTaskType: ")
                                        .append(getTaskStatusStr(taskType))
                                        .append(",current complete taskType: ")
                                        .append(getTaskStatusStr(currentTaskStatus)).toString());
                            }

                            // Extra rewards are ignored, and nothing is reported to the proxy
                            // listener for them.
                            @Override
                            public void onExtraRewardVerify(final int rewardType) {
                            }
                        });

                        //上报广告加载成功
                        rewardVideoLoad(rewardVideoProxyListener);
                        //上报广告缓存成功
                        rewardVideoCached(rewardVideoProxyListener);
                    } else {
                        // When an error has already been reported, this branch returns silently,
                        // so at most one 10003 pair goes out. Here the business error is sent
                        // before the platform error, the reverse of the order in onPlayError.
                        if (mIsHaveError) {
                            return;
                        }
                        mIsHaveError = true;
                        String errMsg = "SDK服务器返回的数据列表数据为空!";
                        //上报DN标准业务方错误
                        rewardVideoError(10003, errMsg, rewardVideoProxyListener);
                        //平台标准错误上报
                        platFormAdError(rewardVideoProxyListener, mDataBean, 1, 1, 10003, errMsg);
                    }
                } else {
                    // This is the null or empty list case. It has the same guard and the same
                    // 10003 reports as the disabled-ad branch above.
                    if (mIsHaveError) {
                        return;
                    }
                    mIsHaveError = true;
                    String errMsg = "SDK服务器返回的数据列表数据为空!";
                    //上报DN标准业务方错误
                    rewardVideoError(10003, errMsg, rewardVideoProxyListener);
                    //平台标准错误上报
                    platFormAdError(rewardVideoProxyListener, mDataBean, 1, 1, 10003, errMsg);
                }
            }

            // This callback is only logged; all handling of loaded ads happens in
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                DnLogUtils.dPrint("DnSdk Ks RewardVideo  onRewardVideoResult");
            }
        });
    }

    /**
     * Maps the task codes 0, 1 and 2 to labels (watch video, browse landing page, use app). Any
     * other value returns an empty string; for example, 1 yields the landing-page label.
     */
    private String getTaskStatusStr(int taskType) {
        String typeStr = "";
        switch (taskType) {
            case 0:
                typeStr = "观看视频";
                break;
            case 1:
                typeStr = "浏览落地页";
                break;
            case 2:
                typeStr = "使用APP";
                break;
            default:
                break;
        }
        return typeStr;
    }

    /**
     * Plays the ad kept by the load callback in the base mActivity. Orientation 2 selects a
     * landscape config with sound on, and every other value passes a null config to the SDK.
     */
    @Override
    public void show() {
        DnLogUtils.dPrint("DnSdk KS RewardVideoAd call show method");
        Activity activity = mActivity;
        final KsVideoPlayConfig config;
        if (mObvaDexAd.getOrientation() == 2) {
            config = new KsVideoPlayConfig.Builder()
                    .showLandscape(true)
                    .videoSoundEnable(true)
                    .build();
        } else {
            //默认竖屏广告
            config = null;
        }
        // When no ad was loaded, the call does nothing and reports no error.
        if (null != mKsRewardVideoAd) {
            mKsRewardVideoAd.showRewardVideoAd(activity, config);
        }
    }
}
