/*
 * Loads and shows a single GroMore template feed ad and passes its lifecycle events to a
 * DnTemplateProxyListener. loadAndShowTemplateAd stores the listener and initialises the GroMore
 * manager. It then calls loadAd at once if the mediation config is already loaded, or registers a
 * config callback that later posts loadAd to the global handler. On success loadAd keeps the first
 * ad in mTtNativeAd, and showAd attaches dislike, express and video listeners before calling
 * render; a successful render hands the express view to the listener. Load failures, render
 * failures and a dislike selection all unregister the config callback and destroy the ad.
 */
package com.obvadex.ads.mediation.v2.gromore.template;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GroMore模板信息流广告处理类
 * 描述    use to load the FeedTemplate ad of GroMore
 */
public class DnGroMoreTemplate extends DnBaseTemplateAd {
    /**
     * Stays null until onAdLoaded receives a non-empty list. showAd, obtainGroMoreParams and
     * destroy all work on this ad.
     */
    private GMNativeAd mTtNativeAd;
    /**
     * A new loader is created on each loadAd call, and the failure and report paths query it for
     * load info.
     */
    private GMUnifiedNativeAd mTttUnifiedNativeAd;
    private GMNativeExpressAdListener mGMNativeExpressAdListener;
    private GMDislikeCallback mGMGmDislikeCallback;
    private GMVideoListener mGMGmVideoListener;
    /**
     * This listener receives every callback and report. The direct calls to it in
     * obtainGroMoreParams and onRenderSuccess check it for null first.
     */
    private DnTemplateProxyListener mDnTemplateProxyListener;


    /**
     * 获取配置文件回调
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate start load ad，load ad in config callback ");
            // The load runs on the global handler rather than inside the config callback. The
            // callback is unregistered before loadAd so that a later config event cannot start a
            // second request from this instance.
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    unregisterConfigCallback();
                    loadAd();
                }
            });
        }
    };

    /**
     * Holds no state of its own, so an instance has to go through loadAndShowTemplateAd before any
     * other path can run.
     */
    public DnGroMoreTemplate() {

    }

    /**
     * 获取gromore参数
     */
    private void obtainGroMoreParams() {
        // Does nothing until an ad is loaded. It is called only from the first onAdShow, so the
        // values come from the ad actually shown.
        if (mTtNativeAd != null) {
            GMAdEcpmInfo gmAdEcpmInfo = mTtNativeAd.getShowEcpm();
            // The eCPM, the network position id and the network name all come from the show-time
            // eCPM info of the network that served the ad.
            mCurrentEcpm = gmAdEcpmInfo.getPreEcpm();
            mCurrentUnionPositionId = gmAdEcpmInfo.getAdNetworkRitId();
            mCurrentPlatFormName = gmAdEcpmInfo.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate mCurrentPlatFormName: " + mCurrentPlatFormName
                    + "   positionId：" + mCurrentUnionPositionId + "   currentECPM: " + mCurrentEcpm);
            // Maps the network name to a numeric platform id. For example, "ks" gives 7 and
            // "baidu" gives 2. A name not listed leaves mCurrentPlatFormId at the value it already
            // held.
            switch (mCurrentPlatFormName) {
                case "gdt":
                    //优量汇
                    mCurrentPlatFormId = 3;
                    break;
                case "pangle":
                    //穿山甲
                    mCurrentPlatFormId = 1;
                    break;
                case "ks":
                    //快手
                    mCurrentPlatFormId = 7;
                    break;
                case "klevin":
                    mCurrentPlatFormId = 22;
                    break;
                case "sigmob":
                    //sigmob
                    mCurrentPlatFormId = 18;
                    break;
                case "baidu":
                    //百青藤
                    mCurrentPlatFormId = 2;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                default:
                    break;
            }

            // These names come from DnGlobalVariableParams and are checked after the switch, so a
            // match here overrides it. For example, a name equal to ksAdnPlatFormId ends as 32
            // even if the switch already set an id. Only the first matching branch applies.
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksAdnPlatFormId)) {
                mCurrentPlatFormId = 32;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhFeedAdnPlatFormId)) {
                mCurrentPlatFormId = 34;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;
            }
            DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate mCurrentPlatFormId: " + mCurrentPlatFormId);

            // Sends the position id, eCPM and platform id on to the listener as a DnGroMoreBean.
            if (mDnTemplateProxyListener != null) {
                DnGroMoreBean groMoreBean = new DnGroMoreBean();
                groMoreBean.setPositionId(mCurrentUnionPositionId);
                groMoreBean.setEcpm(mCurrentEcpm);
                groMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnTemplateProxyListener.groMoreCurrentAd(groMoreBean);
            }
        }
    }


    /**
     * 广告销毁
     */
    private void destroy() {
        // Does nothing when no ad has been loaded yet, so failure paths can call it before
        // onAdLoaded.
        if (mTtNativeAd != null) {
            mTtNativeAd.destroy();
        }
    }

    /**
     * 加载模版信息流
     */
    private void loadAd() {
        // Uses mActivity, mPositionId, mAdWidth and mAdHeight, which loadAndShowTemplateAd
        // prepares before the first call.
        mTttUnifiedNativeAd = new GMUnifiedNativeAd(mActivity, mPositionId);
        // Requests exactly one ad, with style type 1 and the configured image size, plus the
        // default slot option built by GMAdOptionUtil.
        GMAdSlotNative gmAdSlotNative = new GMAdSlotNative.Builder()
                .setAdStyleType(1)
                .setImageAdSize(mAdWidth, mAdHeight)
                .setAdCount(1)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption()
                        .build()
                )
                .build();
        mTttUnifiedNativeAd.loadAd(gmAdSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoadedFail(AdError adError) {
                //广播信息流广告渲染失败或加载失败信息
                //开发者可以根据实际情况来选择创建新的广告或者进行广告的销毁
                int errCode = 0;
                // If the SDK passes a null error, code 0 and an empty message are reported
                // instead.
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.code;
                    errMsg = adError.message;
                }
                DnLogUtils.e("DnLogMsg_Template", "DnSdk GroMore FeedTemplate load fail，errCode : " + errCode + ", errMsg" + errMsg);
                if (mTttUnifiedNativeAd != null) {
                    DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplateAd loadFail union info: " + mTttUnifiedNativeAd.getAdLoadInfoList());
                }
                // mIsHaveError separates the first failure from later ones. The first is reported
                // with 1 as the fourth argument plus a load-fail report. Later failures use 2 and
                // also go to tempError.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnTemplateProxyListener, mAggregate, 2, 1, errCode, errMsg);
                    DnGroMoreReportUtils.templateLoadFail(mTttUnifiedNativeAd, mDnTemplateProxyListener);
                } else {
                    platFormAdError(mDnTemplateProxyListener, mAggregate, 2, 2, errCode, errMsg);
                    tempError(errCode, errMsg, mDnTemplateProxyListener);
                }
                // Every load failure drops the config callback and destroys any ad loaded earlier.
                unregisterConfigCallback();
                destroy();
            }

            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                //获取到信息流广告信息后进行广告的展示
                if (ads != null && !ads.isEmpty()) {
                    platFormAdSuccess(mDnTemplateProxyListener, mAggregate, 2);
                    mTtNativeAd = ads.get(0);
                    showAd();
                    DnGroMoreReportUtils.templateLoadFail(mTttUnifiedNativeAd, mDnTemplateProxyListener);
                } else {
                    DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate load fail,reason ad list is null!");
                    // A null or empty list counts as a first failure with code 10003. Once
                    // mIsHaveError is set, later empty results are only logged, and this branch
                    // never calls tempError.
                    if (!mIsHaveError) {
                        mIsHaveError = true;
                        platFormAdError(mDnTemplateProxyListener, mAggregate, 2, 1, 10003, "GroMore信息流模板广告获取到的list为null");
                    }
                }
            }
        });
    }


    /**
     * 进行广告的展示
     */
    private void showAd() {
        // The dislike callback is registered only when the ad supports dislike and mActivity is an
        // Activity. Any throwable from registration is printed and swallowed, so rendering still
        // goes ahead.
        if (mTtNativeAd.hasDislike()) {
            DnLogUtils.d("DnSdk GroMore FeedTemplate exist dislike");
            //如果需要用户选择模板广告不喜欢的原因后去除广告，那么可使用下面方法进行广告的回调监听
            mGMGmDislikeCallback = new GMDislikeCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, @Nullable String value) {
                    DnLogUtils.d("DnSdk GroMore FeedTemplate close event select option: " + value);
                    // Picking a dislike reason closes the template, then drops the config callback
                    // and destroys the ad.
                    tempClose(mDnTemplateProxyListener);
                    unregisterConfigCallback();
                    destroy();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            };
            try {
                if (mActivity instanceof Activity) {
                    Activity activity = (Activity) mActivity;
                    mTtNativeAd.setDislikeCallback(activity, mGMGmDislikeCallback);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        mGMNativeExpressAdListener = new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate exposure event");
                // mIsHaveShow makes the parameter read and the status, show and exposure reports
                // happen once per instance, however often onAdShow fires.
                if (!mIsHaveShow) {
                    mIsHaveShow = true;
                    // Must run before the bean below is filled, because it sets the eCPM, network
                    // position id and platform id that the bean reads.
                    obtainGroMoreParams();
                    //上报
                    DnUnionBean unionBean = new DnUnionBean();
                    unionBean.setPositionId(mCodeId);
                    unionBean.setAppId(mAppId);
                    unionBean.setGroMorePostionId(mPositionId);
                    unionBean.setCurrentEcpm(mCurrentEcpm);
                    unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    unionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                    unionBean.setReqId(mReqid);
                    unionBean.setPlatFormType("2");
                    //切换到第一个展示，需要上报状态
                    tempStatus(mDnTemplateProxyListener, unionBean, 10);
                    tempShow(mDnTemplateProxyListener);
                    tempExposure(mDnTemplateProxyListener);
                }

            }

            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate click event");
                tempClick(mDnTemplateProxyListener);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                DnLogUtils.e("DnLogMsg_Template", "DnSdk GroMore FeedTemplate renderFail, errMsg: " + msg);
                // A render failure is always reported with 2 as the fourth argument and sent to
                // tempError, whatever mIsHaveError holds. The ad is then destroyed.
                platFormAdError(mDnTemplateProxyListener, mAggregate, 2, 2, code, msg);
                tempError(code, msg, mDnTemplateProxyListener);
                unregisterConfigCallback();
                destroy();
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate renderSuccess");
                // The listener receives a one-element list that holds the rendered express view.
                List<View> mExpressViewList = new ArrayList<>();
                mExpressViewList.add(mTtNativeAd.getExpressView());
                if (mDnTemplateProxyListener != null) {
                    mDnTemplateProxyListener.onAdLoad(mExpressViewList);
                }
            }
        };
        mTtNativeAd.setNativeAdListener(mGMNativeExpressAdListener);
        // Apart from errors, this listener only logs playback events. It is attached before render
        // is called.
        mGMGmVideoListener = new GMVideoListener() {
            @Override
            public void onVideoStart() {
                DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate VideoStart");
            }

            @Override
            public void onVideoPause() {
                DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate onVideoPause");
            }

            @Override
            public void onVideoResume() {
                DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate VideoResume");
            }

            @Override
            public void onVideoCompleted() {
                DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate VideoCompleted");
            }

            @Override
            public void onVideoError(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("DnLogMsg_Template", "DnSdk GroMore FeedTemplate VideoError, errMsg:" + errMsg);
                // Video errors are reported like render failures, but the ad is kept and the
                // config callback stays registered.
                platFormAdError(mDnTemplateProxyListener, mAggregate, 2, 2, errCode, errMsg);
                tempError(errCode, errMsg, mDnTemplateProxyListener);
            }
        };
        //***该方法需要在render方法前调用***
        mTtNativeAd.setVideoListener(mGMGmVideoListener);
        //调用render方法，开始进行模版信息流广告的渲染，结果回调onRenderSuccess()或者onRenderFail()
        mTtNativeAd.render();
    }

    /**
     * 解除监听
     */
    private void unregisterConfigCallback() {
        // Runs on every terminal path and before a posted load, so it can be reached more than
        // once per instance.
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 开始请求广告
     *
     * @param context
     * @param obvaDexAD                 广告配置信息
     * @param object                   返回的广告数据数据
     * @param dnTemplateProxyListener 广告请求监听器
     */
    public void loadAndShowTemplateAd(Activity context, final ObvaDexAD obvaDexAD, Object object, DnTemplateProxyListener dnTemplateProxyListener) {
        // The listener is stored first so that the start event and every later callback reach it.
        mDnTemplateProxyListener = dnTemplateProxyListener;
        initGroMoreData(context, obvaDexAD, object);
        // The start is reported before the SDK manager is initialised and before any request.
        platFormAdStart(mDnTemplateProxyListener, mAggregate, 2);
        // init runs on every request with mAppId, and only after it is the config state checked.
        GMAdManagerHolder.init(mActivity, mAppId);
        // If the config is already loaded, the request goes out now on the calling thread.
        // Otherwise mSettingConfigCallback delays it until configLoad fires.
        if (GMMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.d("DnLogMsg_Template", "DnSdk GroMore FeedTemplate configLoadSuccess and load ad");
            loadAd();
        } else {
            //设置SDK配置信息的监听，配置信息返回后再进行广告的请求
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
}
