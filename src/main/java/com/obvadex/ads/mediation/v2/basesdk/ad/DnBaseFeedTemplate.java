/*
 * Loads a base-layer feed template ad and delivers it as a rendered view. loadAndShowTemplateAd
 * reads the config bean, stores the position id and express size in inherited fields, reports a
 * start, and runs a FeedTemplateLoader sized to those numbers. On success, the first template gets
 * a listener and is rendered; a successful render wraps the view in a one-item list for onAdLoad.
 * Load and render failures both go through platFormAdError and tempError. Exposure, click and
 * close from the template are relayed to the proxy listener, and exposure also sends a status
 * record built from the aggregate.
 */
package com.obvadex.ads.mediation.v2.basesdk.ad;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseFeedTemp;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseFeedTemplateListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.mix.loader.FeedTemplateLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrpiton base层的信息流模板处理类
 */
public class DnBaseFeedTemplate extends DnBaseTemplateAd {

    /**
     * @描述 基类bean实体类
     */
    private DnAdSdkBean mDnAdSdkBean;
    /**
     * @描述 集合类
     */
    private DnAdSdkBean.Aggregate mAggregate;
    private DnAdSdkBean.Floor mBaseFloor;

    @Override
    public void loadAndShowTemplateAd(Activity activity, ObvaDexAD obvaDexAd, Object object, DnTemplateProxyListener templateListener) {
        // A non-DnAdSdkBean object throws ClassCastException, and a null aggregate or baseFloor
        // throws on the following lines.
        mDnAdSdkBean = (DnAdSdkBean) object;
        mAggregate = mDnAdSdkBean.aggregate;
        mBaseFloor = mDnAdSdkBean.baseFloor;
        mAggregate.baseId = mBaseFloor.id;
        mCodeId = obvaDexAd.getPositionId();
        // The int cast truncates fractional express sizes toward zero, e.g. a width of 320.9
        // becomes 320 and a height of 0.5 becomes 0.
        mAdWidth = (int) obvaDexAd.getExpressViewWidth();
        mAdHeight = (int) obvaDexAd.getExpressViewHeight();
        platFormAdStart(templateListener, mAggregate, 0);
        // The loader receives the truncated width and height, not the raw values from obvaDexAd.
        new FeedTemplateLoader(activity, mAdWidth, mAdHeight, mDnAdSdkBean, obvaDexAd.getPositionId(), new DnBaseFeedTemplateListener() {
            @Override
            public void onLoadFail(int i, String error) {
                LogStringUtils.printDebug("DnSdk BaseSdk FeedTemplate load fail：", error);
                platFormAdError(templateListener, mAggregate, 0, 1, i, error);
                tempError(i, error, templateListener);
            }

            @Override
            public void onLoadSuccess(List<DnBaseFeedTemp> list) {
                // Only the first template is used. If there is none, a load failure is reported.
                DnBaseFeedTemp dnBaseFeedTemp = (list == null || list.isEmpty()) ? null : list.get(0);
                if (dnBaseFeedTemp == null){
                    // Reuses the failure path, so a null or empty list reports code -1 exactly as
                    // a loader failure would, and nothing is rendered.
                    onLoadFail(-1, "feed template list is empty");
                    return;
                }
                // The listener is set before render() below, since the render outcome and later ad
                // events are only reported through it.
                dnBaseFeedTemp.setTemplateListener(new DnBaseFeedTemp.FeedTemplateListener() {
                    @Override
                    public void onRenderFail(int code, String error) {
                        DnLogUtils.dPrint("DnSdk BaseSdk FeedTemplate onRenderFail");
                        platFormAdError(templateListener, mAggregate, 0, 1, code, error);
                        tempError(code, error, templateListener);
                    }

                    @Override
                    public void onRenderSuccess(View view, int totalRatio) {
                        DnLogUtils.dPrint("DnSdk BaseSdk FeedTemplate onRenderSuccess");
                        // Platform success is recorded before the view is delivered. If
                        // templateListener is null, success is still recorded but the view goes
                        // nowhere.
                        platFormAdSuccess(templateListener, mAggregate, 0);
                        List<View> nativesContainer = new ArrayList<>();
                        nativesContainer.add(view);
                        if (templateListener != null) {
                            templateListener.onAdLoad(nativesContainer);
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        DnLogUtils.dPrint("DnSdk BaseSdk FeedTemplate onAdExposure");
                        // The status record puts the position id in both position fields and takes
                        // the app and request ids from the aggregate. It is sent with status 10
                        // via tempStatus before the exposure callback fires.
                        DnUnionBean unionBean = new DnUnionBean();
                        unionBean.setPositionId(mCodeId);
                        unionBean.setAppId(mAggregate.groMoreAppId);
                        unionBean.setCurrentPostionId(mCodeId);
                        unionBean.setReqId(mAggregate.reqId);
                        unionBean.setPlatFormType("5");
                        unionBean.setUnionPlatFormId("99");
                        tempStatus(templateListener, unionBean, 10);
                        tempExposure(templateListener);
                    }

                    @Override
                    public void onAdClick() {
                        DnLogUtils.dPrint("DnSdk BaseSdk FeedTemplateonAdClick");
                        tempClick(templateListener);
                    }

                    @Override
                    public void onAdClose() {
                        DnLogUtils.dPrint("DnSdk BaseSdk FeedTemplate onAdClose");
                        tempClose(templateListener);
                    }
                });

                // Starts rendering; the result arrives through onRenderSuccess or onRenderFail
                // above.
                dnBaseFeedTemp.render();
            }
        }).loadFeedTemplate();
    }
}
