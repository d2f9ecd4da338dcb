/*
 * Loads one Kuaishou template feed ad, renders its view and passes it to the template listener as
 * a one-item list. loadAndShowTemplateAd reports the request, rejects an empty or non-numeric
 * position ID with code 10009, initialises the SDK and calls loadConfigFeedAd. The load callback
 * attaches interaction handlers that report clicks, exposure and dislike, then builds the view.
 * mIsHaveShow, set by a click or an exposure, makes any later SDK error reach the caller instead
 * of only moving the waterfall on.
 */
package com.obvadex.ads.mediation.v2.ks.template;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手信息流模板广告：loads one feed ad and hands its view to the listener.
 */
public class DnKsTemplate extends DnBaseTemplateAd {

    @Override
    public void loadAndShowTemplateAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnTemplateProxyListener templateListener) {
        //初始化DN SDK基础数据
        initDnData(activity, obvaDexAd, data);
        //上报DN标准平台广告请求
        platFormAdStart(templateListener, mDataBean, 1);
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(templateListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        // Long.parseLong accepts only a decimal long, so e.g. "12ab" ends the load here.
        long codeId = 0;
        try {
            codeId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(templateListener, mDataBean, 1, 1, 10009, "广告ID格式错误");
            return;
        }
        // SDK初始化
        KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);
        // Only one ad is requested, and only the first one in the answer is used.
        KsScene scene = new KsScene.Builder(codeId).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("DnSdk KS FeedTemplate load fail，errMsg:" + msg + " errCode:" + code);
                // The first error before any exposure is a platform load failure, which moves the
                // waterfall on; later ones also reach the caller.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(templateListener, mDataBean, 1, 1, code, msg);
                } else {
                    platFormAdError(templateListener, mDataBean, 1, 2, code, msg);
                    tempError(code, msg, templateListener);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                DnLogUtils.dPrint("DnSdk KS FeedTemplate load success");
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    // An empty answer is reported directly as a level-1 error without going
                    // through onError, so it neither sets mIsHaveError nor calls tempError.
                    platFormAdError(templateListener, mDataBean, 1, 1, 10003, "SDK服务器返回的数据列表数据为空!");
                    return;
                }
                KsFeedAd ksFeedAd = adList.get(0);
                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        DnLogUtils.dPrint("DnSdk KS FeedTemplate click event");
                        // A click also counts as shown, so any later error is passed to the
                        // caller.
                        mIsHaveShow = true;
                        tempClick(templateListener);
                    }

                    @Override
                    public void onAdShow() {
                        DnLogUtils.dPrint("DnSdk KS FeedTemplate exposure event");
                        mIsHaveShow = true;
                        DnUnionBean bean = new DnUnionBean();
                        bean.setPositionId(mCodeId);
                        bean.setAppId(mAppId);
                        bean.setCurrentPostionId(mPositionId);
                        bean.setReqId(mReqid);
                        bean.setPlatFormType("1");
                        bean.setUnionPlatFormId("7");
                        // Status 10 is sent, with mCodeId as the position and mPositionId as the
                        // current position, before exposure is reported.
                        tempStatus(templateListener, bean, 10);
                        tempExposure(templateListener);
                    }

                    @Override
                    public void onDislikeClicked() {
                        DnLogUtils.dPrint("DnSdk KS FeedTemplate close event");
                        // A dislike tap is reported to the caller as a close.
                        tempClose(templateListener);
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        DnLogUtils.dPrint("DnSdk KS FeedTemplate downloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        DnLogUtils.dPrint("DnSdk KS FeedTemplate downloadTipsDialogDismiss");
                    }
                });
                // The view is built after the interaction listener is attached; a null view is
                // treated as a render failure.
                View feedView = ksFeedAd.getFeedView(activity);
                if (feedView == null) {
                    // Unlike the empty-list case, a render failure is reported at level 2 and
                    // passed to the caller with code 10006.
                    platFormAdError(templateListener, mDataBean, 1, 2, 10006, "信息流模板广告渲染错误！");
                    tempError(10006, "信息流模板广告渲染错误！", templateListener);
                    return;
                }
                // Success is reported only once the view exists.
                platFormAdSuccess(templateListener, mDataBean, 1);
                ArrayList<View> viewList = new ArrayList<>();
                viewList.add(feedView);
                if (templateListener != null) {
                    templateListener.onAdLoad(viewList);
                }
            }
        });
    }
}
