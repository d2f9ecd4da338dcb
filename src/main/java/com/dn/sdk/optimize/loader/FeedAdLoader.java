/*
 * Loads self-rendered feed ads: loadFeedAd builds a request from the position id and ad count and
 * asks the mediation SDK to load them. It converts each returned native data item into a
 * DnOptimizeAdNativeData. One AdTracker is made per call and handed to every wrapped item, so all
 * items of one load share it. SDK errors and empty results both reach the caller as onAdError with
 * code 0.
 */
package com.dn.sdk.optimize.loader;

import android.app.Activity;

import com.dn.sdk.listener.DnOptimizeAdNativeData;
import com.dn.sdk.listener.DnOptimizeNativesListener;
import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.log.Logger2;
import com.dn.sdk.optimize.track.AdEventTracker;
import com.dn.sdk.optimize.track.AdTracker;
import com.dn.sdk.optimize.track.AdType;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流自渲染广告加载器
 */
public class FeedAdLoader {

    public String tag;

    {
        tag = "g";
    }

    public FeedAdLoader() {
        Logger2.log("************OptimizeLoadFeedAd******************");
    }

    public void loadFeedAd(Activity activity, RequestInfo info, DnOptimizeNativesListener listener) {
        // Created before the request so the anonymous listener can capture it and give the same
        // tracker to every item produced by this load.
        final AdTracker tracker = new AdEventTracker(info, AdType.NEWS_FEED_CUSTOM_RENDER, "adActivity");
        Logger2.log(String.format("%s loadAd positionId: %s adCount: %s", tag, info.getPositionIdMain(), info.getAdCount()));
        // Only position id and ad count are sent; no width, height or container is set on this
        // request.
        final ObvaDexAD obvaDexAdParams = new ObvaDexAD.Builder()
                .setPositionId(info.getPositionIdMain())
                .setAdCount(info.getAdCount())
                .build();
        ObvaDexAdManagerHolder
                .get()
                .createObvaDexAdNative().loadFeed(activity, obvaDexAdParams, new ObvaDexAdNative.ObvaDexNativesListener() {

                    /**
                     * 错误回调
                     *
                     * @param code 错误码
                     * @param msg  错误信息
                     */
                    @Override
                    public void onAdError(int code, String msg) {
                        Logger2.log(String.format("%s  onAdError  %s", tag, msg));
                        if (listener != null) {
                            // The SDK code is replaced by 0; only the message reaches the caller.
                            listener.onAdError(0, msg);
                        }
                    }

                    /**
                     * 广告对象回调
                     *
                     * @param list 广告数据列表
                     */
                    @Override
                    public void onAdLoad(List<ObvaDexAdNativeData> list) {
                        Logger2.log(String.format("%s  onAdLoad", tag));
                        // A null or empty list becomes an error, and the return keeps an empty
                        // list from ever being delivered through onAdLoad.
                        if (list == null || list.size() == 0) {
                            if (listener != null) {
                                listener.onAdError(0, "数据列表为null");
                            }
                            return;
                        }
                        // Wrapping runs even without a listener; each wrapper gets the shared
                        // tracker and the list keeps the SDK's order.
                        List<DnOptimizeAdNativeData> dnList = new ArrayList<>();
                        for (ObvaDexAdNativeData nativeData : list) {
                            dnList.add(new DnOptimizeAdNativeData(tracker, nativeData));
                        }
                        if (listener != null) {
                            listener.onAdLoad(dnList);
                        }
                    }
                });

    }

}
