/*
 * Loads and shows reward video ads through ADSDK for one placement and relays each SDK event to a
 * DnRewardVideoProxyListener through reporting helpers inherited from DnBaseRewardAd.
 * loadRewardVideo stores the listener, runs initDnData and reports the platform start. If the
 * process-wide optInitSuccess flag is false, it first runs DnOptInitUtils.init and loads only on
 * success; otherwise it loads at once. loadAd builds the AdRequest and the RewardVideoAdListener
 * and keeps both in fields, and show reuses that same pair, so show only works after a load has
 * reached loadAd. The callbacks share the inherited flags mIsHaveShow and mIsHaveError, which
 * decide how an error is reported.
 */
package com.obvadex.ads.mediation.v2.opt.reward;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

public class DnOptRewardVideo extends DnBaseRewardAd {
    /**
     * Created in loadAd and passed both to loadRewardVideoAdData and to showRewardVideoAd, so the
     * events of the shown ad arrive at this same instance.
     */
    private RewardVideoAdListener mRewardVideoAdListener;
    /**
     * Stays null until loadAd runs; show checks it and does nothing while it is null.
     */
    private AdRequest mAdRequest;
    /**
     * Every forwarded event goes to this listener, which each call to loadRewardVideo replaces.
     */
    private DnRewardVideoProxyListener mDnRewardVideoProxyListener;

    @Override
    public void loadRewardVideo(final Activity activity, ObvaDexAD obvaDexAD, final Object object, final DnRewardVideoProxyListener listener) {
        mDnRewardVideoProxyListener = listener;
        initDnData(activity, obvaDexAD, object);
        // The start is reported before the init check, so a failed init still follows a start
        // report for the same mDataBean.
        platFormAdStart(mDnRewardVideoProxyListener, mDataBean, 1);
        // optInitSuccess is shared by the whole process: once one instance sets it, later loads
        // skip straight to loadAd.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.dPrint("Opt RewardVideoAd not init, need call init method again");
            //去初始化
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    // Any type other than 11 and 12 is logged as OptKS here, while the ad
                    // callbacks below log only for 17.
                    if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ RewardVideoAd initSuccess");
                    } else if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH RewardVideoAd initSuccess");
                    } else {
                        DnLogUtils.dPrint("OptKS RewardVideoAd initSuccess");
                    }
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }

                @Override
                public void error(int i, String s) {
                    if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ RewardVideoAd initFail，errMsg:" + s);
                    } else if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH RewardVideoAd initFail，errMsg:" + s);
                    } else {
                        DnLogUtils.dPrint("OptKS RewardVideoAd initFail，errMsg:" + s);
                    }
                    // Resetting the flag makes the next loadRewardVideo call try init again
                    // instead of loading against an uninitialised SDK.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    // An init failure is reported with the same second code (1) as a first load
                    // failure, and no SDK request is made.
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean, 1, 1, i, s);
                }
            });
        } else {
            loadAd();
        }
    }

    /**
     * Reads inherited state such as mActivity, mAppId, mPositionId and mReqid, and is only reached
     * after initDnData has run in loadRewardVideo.
     */
    private void loadAd() {
        JSONArray optAdInfo = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        // With a null info array the request is sent with an empty string as ad data, not null.
        String optAdData = "";
        if (optAdInfo != null) {
            optAdData = optAdInfo.toString();
        }
        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(optAdData)
                .setCodeId(mObvaDexAd.getPositionId())
                .setRewardAmount(mObvaDexAd.getRewardAmount())
                .setRewardName(mObvaDexAd.getRewardName() != null ? mObvaDexAd.getRewardName() : "")
                .setRewardUserID(mObvaDexAd.getUserID())
                .setRewardExtra("")
                .setRewardOrientation(mActivity.getResources().getConfiguration().orientation)
                .build();
        mRewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  AdLoaded");
                } else if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  AdLoaded");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  AdLoaded");
                }
                // The platform success report goes out before the proxy hears of the load, so both
                // follow the same order on every load.
                platFormAdSuccess(mDnRewardVideoProxyListener, mDataBean, 1);
                rewardVideoLoad(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdShow() {
                // onAdShow only sets the flag; the show callback to the proxy is sent from
                // onAdExposure.
                mIsHaveShow = true;
                if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  show event");
                } else if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  show event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  show event");
                }
            }

            @Override
            public void onAdExposure() {
                // The flag turns any later error into a show-time error, handled by the branch in
                // onAdError.
                mIsHaveShow = true;
                // The bean carries a platform id chosen by mAdType (12 gives "1", 11 gives "3", 17
                // gives "7"); for any other type it stays unset.
                DnUnionBean optDnUnionBean = new DnUnionBean();
                if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  exposure event");
                    optDnUnionBean.setUnionPlatFormId("1");
                } else if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  exposure event");
                    optDnUnionBean.setUnionPlatFormId("3");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  exposure event");
                    optDnUnionBean.setUnionPlatFormId("7");
                }
                optDnUnionBean.setPositionId(mCodeId);
                optDnUnionBean.setAppId(mAppId);
                optDnUnionBean.setCurrentPostionId(mPositionId);
                optDnUnionBean.setReqId(mReqid);
                optDnUnionBean.setPlatFormType("4");
                // Status 10 with the filled bean is reported before rewardVideoShow, so the proxy
                // gets the exposure details first.
                rewardVideoStatus(mDnRewardVideoProxyListener, optDnUnionBean, 10);
                rewardVideoShow(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdClicked() {
                mIsHaveShow = true;
                if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  click event");
                } else if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  click event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  click event");
                }
                rewardVideoClick(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdDismissed() {
                if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  close event");
                } else if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd close event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  close event");
                }
                rewardVideoClose(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdReward() {
                mIsHaveShow = true;
                if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  reward event");
                } else if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd reward event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  reward event");
                }
                rewardVideoRewardVerify(true, mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                // A null AdError is reported with code 0 and an empty message rather than skipped.
                int optErrorCode = 0;
                String optErrorMsg = "";
                if (adError != null) {
                    optErrorCode = adError.getErrorCode();
                    optErrorMsg = adError.getErrorMessage();
                }
                LogStringUtils.printDebug("Opt激励视频广告  发生了错误:", optErrorMsg);
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd load fail，errMsg:" + optErrorMsg);
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  load fail，errMsg:" + optErrorMsg);
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  load fail，errMsg:" + optErrorMsg);
                }
                // Only the first error before any show counts as a load failure (second code 1)
                // and is not passed to rewardVideoError. For example, a load error gives code 1
                // and sets mIsHaveError; a second error, or one after an exposure, takes this
                // branch with code 2 and also calls rewardVideoError.
                if (mIsHaveError || mIsHaveShow) {
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean, 1, 2, optErrorCode, optErrorMsg);
                    rewardVideoError(optErrorCode, optErrorMsg, mDnRewardVideoProxyListener);
                } else {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean, 1, 1, optErrorCode, optErrorMsg);
                }
            }

            // status 1000: cached, 90: display data, 100: click data
            @Override
            public void onAdStatus(int status, Object object) {
                DnLogUtils.dPrint("Opt RewardVideo onAdStatus AD_CACHEED:" + status);
                if (status == 1000) {
                    if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ RewardVideoAd  cacheSuccess ");
                    } else if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH RewardVideoAd cacheSuccess ");
                    } else if (mAdType == 17) {
                        DnLogUtils.dPrint("OptKS RewardVideoAd  cacheSuccess ");
                    }
                    rewardVideoCached(mDnRewardVideoProxyListener);
                } else if (status == 90) {
                    // The flag makes this report go out at most once per instance, even if status
                    // 90 arrives again; a null object or listener skips it without setting the
                    // flag.
                    if (!mIsReportDisPlayData && mDnRewardVideoProxyListener != null && object != null) {
                        DnLogUtils.dPrint("Opt RewardVideoAd disPlayData");
                        mIsReportDisPlayData = true;
                        // The second argument tells display data (1) apart from click data (2) for
                        // the same report method.
                        mDnRewardVideoProxyListener.optDataReport(object.toString(), 1);
                    }
                } else if (status == 100) {
                    if (!mIsReportClickData && mDnRewardVideoProxyListener != null && object != null) {
                        DnLogUtils.dPrint("Opt RewardVideoAd clickData");
                        // Set before reporting, so a second status 100 sends nothing even if the
                        // proxy call throws.
                        mIsReportClickData = true;
                        mDnRewardVideoProxyListener.optDataReport(object.toString(), 2);
                    }
                }
            }

            @Override
            public void onAdVideoCompleted() {
                mIsHaveShow = true;
                if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  VideoCompleted");
                } else if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  VideoCompleted");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd VideoCompleted");
                }
                rewardVideoComplete(mDnRewardVideoProxyListener);
            }
        };
        // Load results arrive later through mRewardVideoAdListener; nothing here waits for them.
        ADSDK.loadRewardVideoAdData(mAdRequest, mRewardVideoAdListener);
    }

    @Override
    public void show() {
        if (mAdType == 11) {
            DnLogUtils.dPrint("call OptYLH RewardVideoAd show method");
        } else if (mAdType == 12) {
            DnLogUtils.dPrint("call OptCSJ RewardVideoAd show method");
        } else if (mAdType == 17) {
            DnLogUtils.dPrint("call OptKS RewardVideoAd show 方法");
        }
        // Both fields are set together in loadAd, so a show before any load, or after an init
        // failure, is silently ignored.
        if (mAdRequest != null && mRewardVideoAdListener != null) {
            ADSDK.showRewardVideoAd(mAdRequest, mRewardVideoAdListener);
        }
    }
}
