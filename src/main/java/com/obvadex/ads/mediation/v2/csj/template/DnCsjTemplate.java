/*
 * Loads one CSJ express feed ad, renders it, and hands the rendered view to the listener as a
 * one-item list. loadAndShowTemplateAd reports the start and initialises the SDK. loadCsjTemplate
 * requests a single ad. renderAd attaches the interaction and dislike callbacks and then calls
 * render(), whose success delivers the view. Errors are split by the base-class flags mIsHaveError
 * and mIsHaveShow; this class sets mIsHaveShow on exposure and also on a click.
 */
package com.obvadex.ads.mediation.v2.csj.template;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲信息流模板广告：loads one express ad, renders it and hands the view to the listener.
 */
public class DnCsjTemplate extends DnBaseTemplateAd {

    /**
     * Stored before init because every SDK callback, including those set in renderAd, reports
     * through this field.
     */
    private DnTemplateProxyListener mListener;

    @Override
    public void loadAndShowTemplateAd(Activity activity, ObvaDexAD obvaDexAd, Object data, DnTemplateProxyListener templateListener) {
        mListener = templateListener;
        initDnData(activity, obvaDexAd, data);
        platFormAdStart(templateListener, mDataBean, 1);
        // The ad request waits for SDK init. An init failure goes out with 10008.
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errorMsg) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate init fail, reason is:" + errorMsg);
                platFormAdError(mListener, mDataBean, 1, 1, 10008, errorMsg);
            }

            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate init success");
                loadCsjTemplate();
            }
        });
    }

    private void loadCsjTemplate() {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // setAdCount(1) asks for a single ad. The load callback still guards against a null or
        // empty list and uses only the first entry.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate load fail errMsg, " + message);
                // The first error before any exposure is a platform load failure, which moves the
                // waterfall on; later ones also reach the caller.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mListener, mDataBean, 1, 1, code, message);
                } else {
                    platFormAdError(mListener, mDataBean, 1, 2, code, message);
                    tempError(code, message, mListener);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate load success");
                // A null or empty list is reported with 10003 without changing mIsHaveError, and
                // nothing is rendered.
                if (ads == null || ads.size() <= 0) {
                    platFormAdError(mListener, mDataBean, 1, 1, 10003, "暂时没有获取合适的广告,请稍后再试");
                    return;
                }
                // Any ads past the first are not rendered.
                renderAd(ads.get(0));
            }
        });
    }

    private void renderAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate click event");
                // A click also counts as shown, so errors after a click take the later-error
                // branch even if onAdShow has not fired.
                mIsHaveShow = true;
                tempClick(mListener);
            }

            @Override
            public void onAdShow(View view, int type) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate exposure event");
                mIsHaveShow = true;
                // The exposure record is a fresh bean carrying this request's ids. It is sent with
                // status 10 before tempExposure.
                DnUnionBean bean = new DnUnionBean();
                bean.setPositionId(mCodeId);
                bean.setAppId(mAppId);
                bean.setCurrentPostionId(mPositionId);
                bean.setReqId(mReqid);
                bean.setPlatFormType("1");
                bean.setUnionPlatFormId("1");
                tempStatus(mListener, bean, 10);
                tempExposure(mListener);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate renderFail:" + msg);
                // A render failure is reported both as a platform error in the later-error form
                // and as a business error. mIsHaveError is left unchanged.
                platFormAdError(mListener, mDataBean, 1, 2, code, msg);
                tempError(code, msg, mListener);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate renderSuccess");
                // The platform hears of success only when rendering succeeds, not when the ad
                // loads. The view is then wrapped in a new one-item list and delivered to
                // mListener.onAdLoad, with a null listener checked first.
                platFormAdSuccess(mListener, mDataBean, 1);
                ArrayList<View> viewList = new ArrayList<>();
                viewList.add(view);
                if (mListener != null) {
                    mListener.onAdLoad(viewList);
                }
            }
        });
        // The dislike dialog is tied to the load's activity. Choosing any option sends tempClose
        // and destroys the ad, while cancelling or showing the dialog does nothing.
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                DnLogUtils.dPrint("DnSdk CSJ FeedTemplate close event select " + position + " option：" + value);
                tempClose(mListener);
                ad.destroy();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
        // Must come after both callbacks are set, since the render result arrives only through
        // onRenderSuccess or onRenderFail.
        ad.render();
    }
}
