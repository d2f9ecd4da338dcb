/*
 * Runs one reward-video ad through the OPT ADSDK loader. loadRewardVideo stores the proxy
 * listener, fills base-class state and reports the start, then makes sure the SDK is initialised
 * before loadAd builds the AdRequest and the RewardVideoAdListener. A process-wide flag records
 * the init result, so later instances skip the init step. The listener turns SDK callbacks into
 * base-class report and proxy calls, and keeps the GMRewardAd from status callbacks; show() needs
 * that ad before it asks ADSDK to display. Flags shared across callbacks stop one-time events from
 * repeating and decide whether the 15-second check after show() reports an error.
 */
package com.obvadex.ads.mediation.v2.opt.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * OPT GroMore激励视频广告
 */
public class DnOptGroMoreRewardVideo extends DnBaseRewardAd {


    /**
     * Built in loadAd and passed again by show(), so the display call uses the same request the ad
     * was loaded with.
     */
    private AdRequest mAdRequest;
    /**
     * Stays null until an onAdStatus payload is a GMRewardAd. While it is null, show() will not
     * display anything and obtainGroMoreParams does nothing.
     */
    private GMRewardAd mTTRewardAd;
    /**
     * The same instance is given to both the load and the show calls, so callbacks from display
     * reach these same handlers and flags.
     */
    private RewardVideoAdListener mRewardVideoAdListener;
    /**
     * Created at most once per instance, on the first obtainGroMoreParams call that has a
     * listener, so the proxy gets groMoreCurrentAd only once.
     */
    private DnGroMoreBean mDnGroMoreBean;

    /**
     * Set first in loadRewardVideo because the init callback and all ad callbacks use it later,
     * asynchronously.
     */
    private DnRewardVideoProxyListener mDnRewardVideoProxyListener;

    /**
     * Returns before the ad is loaded. The load starts either at once or from the init success
     * callback, and results arrive only through the proxy listener.
     */
    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object data
            , DnRewardVideoProxyListener dnRewardVideoProxyListener) {

        mDnRewardVideoProxyListener = dnRewardVideoProxyListener;

        // This runs before the start report and before loading, since those steps read base-class
        // fields such as mAggregate, mActivity and mObvaDexAd.
        initGroMoreData(activity, obvaDexAD, data);

        //adapter start report
        platFormAdStart(mDnRewardVideoProxyListener, mAggregate, 2);

        // optInitSuccess is shared across the process. When it is false, init runs here and loadAd
        // waits for its success callback. On failure nothing is loaded and only the platform error
        // report is sent.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd initSuccess");
                    // Setting the flag lets later requests take the direct loadAd branch.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }

                @Override
                public void error(int errorcode, String errorMsg) {
                    DnLogUtils.e("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd initFail:" + errorMsg);
                    // Left false, so the next request tries init again.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    //adapter error report
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean, 2
                            ,1, errorcode, errorMsg);
                }
            });
        } else {
            // Init already succeeded earlier in the process, so the load starts immediately.
            loadAd();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        //优选广告数据上报
        JSONArray jSONArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId,
                30,
                mReqid);
        // An empty string is sent as the ad data when createOptAdInfo returns null.
        String optAdInfo = "";
        if (jSONArray != null) {
            optAdInfo = jSONArray.toString();
        }

        // The ad's own user id is used unless it is null or empty. In that case the global id is
        // used, turned into a String by the concatenation. For example, an empty ad id with a
        // global id of 42 gives "42".
        String useUserId = "";
        if ((TextUtils.isEmpty(mObvaDexAd.getUserID()))) {
            useUserId = DnGlobalVariableParams.getInstance().userId + "";
        } else {
            useUserId = mObvaDexAd.getUserID();
        }
        // A missing reward name is sent as "". The orientation is taken from the activity's
        // current configuration.
        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(optAdInfo)
                .setCodeId(mObvaDexAd.getPositionId())
                .setRewardAmount(mObvaDexAd.getRewardAmount())
                .setRewardName(mObvaDexAd.getRewardName() != null ? mObvaDexAd.getRewardName() : "")
                .setRewardUserID(useUserId)
                .setRewardExtra("")
                .setRewardOrientation(mActivity.getResources().getConfiguration().orientation)
                .build();
        // One handler set for the whole life of the ad. Its callbacks change the base-class flags
        // that show() and the timeout check read.
        mRewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  AdLoaded");

                // Signals the load only. The success report and the cached callback wait for
                // status 1000.
                rewardVideoLoad(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  show event");
            }

            @Override
            public void onAdReward() {
                // Marking the ad as shown here makes any later onAdError take the after-show
                // branch and keeps the 15-second check silent.
                mIsHaveShow = true;
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  reward event");
                //回调奖励事件
                rewardVideoRewardVerify(true, mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  exposure event");
                // obtainGroMoreParams must run before the bean is filled, because it sets
                // mCurrentEcpm, mCurrentUnionPositionId and mCurrentPlatFormId, which the bean
                // reads.
                mIsHaveShow = true;
                obtainGroMoreParams();
                //创建优选信息bean
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setCurrentEcpm(mCurrentEcpm);
                unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                unionBean.setGroMorePostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("3");
                unionBean.setUnionPlatFormId(mCurrentPlatFormId + "");

                //反馈显示事件
                rewardVideoStatus(mDnRewardVideoProxyListener, unionBean, 10);
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd mCurrentEcpm：" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd mCurrentPlatFormId：" + mCurrentPlatFormId);

                //回调广告展示事件
                rewardVideoShow(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdVideoCompleted() {
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd VideoCompleted");

                rewardVideoComplete(mDnRewardVideoProxyListener);

            }

            @Override
            public void onAdClicked() {
                // A click also counts as shown, so the timeout check will not report an error
                // after a click.
                mIsHaveShow = true;
                //点击事件
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  click event");
                // Refreshes the ECPM and platform fields. If exposure already ran, mDnGroMoreBean
                // exists and groMoreCurrentAd is not sent again.
                obtainGroMoreParams();
                //回调点击事件
                rewardVideoClick(mDnRewardVideoProxyListener);
            }

            // mIsHaveClose makes sure only the first dismiss callback reaches rewardVideoClose.
            @Override
            public void onAdDismissed() {
                //广告关闭事件
                if (!mIsHaveClose) {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  close event");
                    mIsHaveClose = true;

                    rewardVideoClose(mDnRewardVideoProxyListener);
                }

            }

            @Override
            public void onAdError(AdError adError) {
               // Code 0 and an empty message are reported when the SDK passes a null error.
               int code = 0;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMessage();
                }
                DnLogUtils.e("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  loadfail，errMsg:" + msg);

                // The first error before any show goes only to the platform report, with 1, and is
                // not forwarded to the proxy. Any later error, or any error after show, is
                // reported with 2 and also sent to rewardVideoError. For example, a load failure
                // gives only the report, and a second error gives both. Setting mIsHaveError also
                // stops the 15-second check from adding its own error.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    //adapter error report
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2
                            , 1, code, msg);
                } else {
                    //adapter error report
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2
                            , 2, code, msg);

                    //回调广告错误
                    rewardVideoError(code, msg, mDnRewardVideoProxyListener);
                }


            }

            @Override
            public void onAdStatus(int code, Object object) {

                //10:load 广告失败 20:load 广告成功无缓存 90:AD already展示 100:AD已点击 1000:load广告成功且缓存成功
                //在非相应的事件产生后，相应的参数可为null
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd onAdStatus code:" + code);
                switch (code) {
                    // Stores the ad and hands it to DnOptReportUtils.rewardVideoLoadFail. No error
                    // callback goes to the proxy from this branch.
                    case 10:
                        DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd load fail,code:" + code);
                        if (object != null) {
                            if (object instanceof GMRewardAd) {

                                mTTRewardAd = (GMRewardAd) object;

                                DnOptReportUtils.rewardVideoLoadFail(mTTRewardAd, mDnRewardVideoProxyListener);

                                if (mTTRewardAd != null) {
                                    DnLogUtils.e("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd code10 load fail union Info: "
                                            + mTTRewardAd.getAdLoadInfoList());

                                }
                            }
                        }
                        break;

                    // Handled the same way as code 10: the ad is stored and the same
                    // rewardVideoLoadFail report is called.
                    case 20:
                        DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd  load success，code:" + code);
                        if (object != null) {
                            if (object instanceof GMRewardAd) {

                                mTTRewardAd = (GMRewardAd) object;

                                DnOptReportUtils.rewardVideoLoadFail(mTTRewardAd, mDnRewardVideoProxyListener);

                                if (mTTRewardAd != null) {
                                    DnLogUtils.e("OptGroMore RewardVideoAd code20 load fail union Info: "
                                            + mTTRewardAd.getAdLoadInfoList());

                                }
                            }
                        }
                        break;

                    case 90:

                        // Display data is forwarded at most once per instance. The flag is set
                        // only when both the listener and the payload exist, so a null payload
                        // leaves the next status 90 free to report. obtainGroMoreParams runs
                        // first, so groMoreCurrentAd reaches the proxy before optDataReport.
                        if (!mIsReportDisPlayData) {
                            if (mDnRewardVideoProxyListener != null && object != null) {
                                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd disPlayData,object: "
                                        + object.toString());
                                mIsReportDisPlayData = true;
                                obtainGroMoreParams();
                                //回调广告展示三方返回的数据
                                mDnRewardVideoProxyListener.optDataReport(object.toString(),1);
                            }
                        }


                        break;

                    case 100:

                        // Click data has no once-only guard. Every status 100 that has a payload
                        // is forwarded with type 2.
                        if (mDnRewardVideoProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd clickData,object: "
                                    + object.toString());
                            //回调广告点击三方返回的数据
                            mDnRewardVideoProxyListener.optDataReport(object.toString(),2);
                        }
                        break;

                    // Only this status sends the success report and rewardVideoCached. If the
                    // payload is not a GMRewardAd, mTTRewardAd keeps whatever a status 10 or 20
                    // stored, or stays null.
                    case 1000:
                        //广告素材缓存成功回调
                        DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd cache success");
                        if (object != null) {
                            if (object instanceof GMRewardAd) {

                                mTTRewardAd = (GMRewardAd) object;

                            }

                        }
                        //adapter success report
                        platFormAdSuccess(mDnRewardVideoProxyListener, mAggregate, 2);

                        //回调广告加载成功，并缓存成功
                        rewardVideoCached(mDnRewardVideoProxyListener);

                        if (mTTRewardAd != null) {
                            DnLogUtils.e("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd code1000 load fail union Info: "
                                    + mTTRewardAd.getAdLoadInfoList());

                        }
                        break;


                    default:
                        break;
                }
            }


        };

        // Asynchronous. Every outcome comes back through mRewardVideoAdListener.
        ADSDK.loadRewardVideoAdData(mAdRequest, mRewardVideoAdListener);

    }


    /**
     * 获取GroMore广告信息
     */
    private void obtainGroMoreParams() {
        // Does nothing until a status callback has stored the ad. Each call overwrites the
        // base-class ECPM, position and platform fields with the values from getShowEcpm.
        if (mTTRewardAd != null) {
            //获取激励视频展示的ECPM信息
            GMAdEcpmInfo showEcpm = mTTRewardAd.getShowEcpm();
            //获取当前展示的广告源AdnId
            mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();
            // 获取当前广告源的ecpm
            mCurrentEcpm = showEcpm.getPreEcpm();
            //获取当前广告源名称
            mCurrentPlatFormName = showEcpm.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_RewardVideo", "GroMore RewardVideoAd mCurrentPlatFormName:"
                    + mCurrentPlatFormName + "，currentECPM:"
                    + mCurrentEcpm + ", mCurrentUnionPositionId: "
                    + mCurrentUnionPositionId);

            //将gromore获取到的平台id转化成自定义的的平台id
            switch (mCurrentPlatFormName) {
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "mintegral":
                    mCurrentPlatFormId=19;
                    break;
                case "sigmob":
                    mCurrentPlatFormId=18;
                    break;
                default:
                    break;
            }
            // Checked after the switch, so a name that matches a configured global id overrides
            // the switch result. For example, if ylhAdnPlatFormId is "gdt", the id becomes 30
            // instead of 3. The chain stops at the first match.
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                mCurrentPlatFormId = 35;
            }  else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdFullAdnPlatFormId)) {
                mCurrentPlatFormId = 37;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdInterstitialAdnPlatFormId)) {
                mCurrentPlatFormId = 38;
            }
            DnLogUtils.d("DnLogMsg_RewardVideo", "mCurrentPlatFormId: " + mCurrentPlatFormId);

            // The bean takes the values from the first successful call only. Later refreshes
            // change the fields but are not sent to the proxy again.
            if (mDnRewardVideoProxyListener != null && mDnGroMoreBean == null) {
                //创建GroMore广告bean
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd groMoreCurrentAd listener before");
                mDnRewardVideoProxyListener.groMoreCurrentAd(mDnGroMoreBean);
                DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd groMoreCurrentAd listener after");
            }


        }
    }

    /**
     * 展示
     */
    @Override
    public void show() {
        
        // Displays only when the request, the listener and the ad all exist. Otherwise it logs,
        // but the timeout check below is still scheduled.
        if (!(mAdRequest == null || mRewardVideoAdListener == null || mTTRewardAd == null)) {
            DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd call show method");
            ADSDK.showRewardVideoAd(mAdRequest, mRewardVideoAdListener);
        } else {
            DnLogUtils.e("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd show error: " + "mTTRewardAd is null, please wait preload success`");
        }


        //防止接口不回调，延迟判断
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                // Runs 15 seconds after show(). If no exposure, reward or click has set
                // mIsHaveShow and no error has set mIsHaveError, it sends the platform report with
                // 2 and rewardVideoError. This also happens when the display call was skipped
                // above.
                if (!mIsHaveShow&&!mIsHaveError) {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "OptGroMore RewardVideoAd " +
                            "Call Show method ,15 seconds later not get any callback, so  Sdk return error");
                    // This adapter's own error code for the timeout, reported with the fixed
                    // message below.
                    int errorCode=10001;
                    String errorMsg="调用GroMore SDK Show方法后，十五秒之内SDK没有返回给回调!";
                   //adapter error report
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2
                            ,2, errorCode, errorMsg);
                    //回调广告error事件
                    rewardVideoError(errorCode,errorMsg,mDnRewardVideoProxyListener);
                }

            }
        };

        // Posted on the shared global handler with a 15000 ms delay and never removed, so only the
        // flags decide whether it reports.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(runnable,15000L);
    }
}
