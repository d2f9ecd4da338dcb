/*
 * Adapts the base-layer feed loader to the framework's native feed contract. loadFeedAd casts the
 * config object, copies the base floor id onto the aggregate, reports a platform start, then runs
 * a FeedLoader. On success, the loader's callback wraps every loaded feed item in a
 * DnBaseFeedAdProxy and hands the list to the proxy listener; on failure it forwards the error.
 * The three fields are overwritten on each load and read by the callbacks, so they always reflect
 * the latest call.
 */
package com.obvadex.ads.mediation.v2.basesdk.ad;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseFeedAdProxy;
import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseNativeFeed;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseFeedListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseFeedAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;
import com.obvadex.ads.mediation.v2.mix.loader.FeedLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrpiton base层的信息流处理类
 */
public class DnBaseFeed extends DnBaseFeedAd {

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
    public void loadFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object object, DnFeedAdProxyListener nativesListener) {
        // The object must be a DnAdSdkBean. Any other type throws ClassCastException here, and a
        // null object, aggregate or baseFloor throws NullPointerException on the next lines.
        mDnAdSdkBean = (DnAdSdkBean) object;
        mAggregate = mDnAdSdkBean.aggregate;
        mBaseFloor = mDnAdSdkBean.baseFloor;
        // Stamps the base floor id on the aggregate before the aggregate is passed to
        // platFormAdStart and the later reports.
        mAggregate.baseId = mBaseFloor.id;
        platFormAdStart(nativesListener, mAggregate, 0);
        new FeedLoader(activity, mDnAdSdkBean, obvaDexAd.getPositionId(), new DnBaseFeedListener() {
            @Override
            public void onNativeLoad(List<DnBaseNativeFeed> mNativeList) {
                DnLogUtils.dPrint("DnSdk BaseSdk Feed onNativeLoad success");
                List<ObvaDexAdNativeData> nativeList = new ArrayList<>();
                for (DnBaseNativeFeed nativeFeed : mNativeList) {
                    // Each proxy shares the same aggregate and position id. An empty result list
                    // yields an empty list for onAdLoad, still followed by the success report.
                    nativeList.add(new DnBaseFeedAdProxy(nativeFeed, mAggregate, obvaDexAd.getPositionId()));
                }
                if (nativesListener != null) {
                    nativesListener.onAdLoad(nativeList);
                }
                // Success is reported after the listener has the ads. The error path below does
                // the opposite, reporting first and then notifying the listener.
                platFormAdSuccess(nativesListener, mAggregate, 0);
            }

            @Override
            public void onAdError(int i, String error) {
                LogStringUtils.printDebug("DnSdk BaseSdk Feed onNativeLoad onAdError: ", error);
                platFormAdError(nativesListener, mAggregate, 0, 1, i, error);
                if (nativesListener != null) {
                    nativesListener.onAdError(i, error);
                }
            }
        }).loadFeed();
    }

}
