/*
 * Receives the loaded self-render feed ads and hands the app's listener a list of
 * DnAdNativeDataProxyListener wrappers in place of the raw ads. Adapters call the three platFormAd
 * methods to report request start, success and failure, and these also drive the waterfall. Load
 * errors reach the app without a report here.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Self-render feed load listener: wraps each loaded ad in a reporting proxy and reports the
 * platform request lifecycle.
 */
public class DnFeedAdProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.ObvaDexNativesListener {

    private final ObvaDexAdNative.ObvaDexNativesListener mNativesListener;

    public DnFeedAdProxyListener(ObvaDexAdNative.ObvaDexNativesListener listener, String positionId, DnAdListener dnAdListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_FEED, positionId, dnAdListener);
        mNativesListener = listener;
    }

    /**
     * Left empty because feed ads have no countdown.
     */
    @Override
    public void countDownOver() {
    }

    @Override
    public void onAdLoad(List<ObvaDexAdNativeData> list) {
        DnLogUtils.dProxy("DnFeedAdProxyListener: onAdLoad");
        // With no app listener the method returns at once: no wrappers are built and the ads are
        // dropped.
        if (mNativesListener == null) {
            return;
        }
        // A null list reaches the app as null and is not treated as an error.
        if (list == null) {
            mNativesListener.onAdLoad(null);
            return;
        }
        // Each ad is wrapped with this position id, keeping the count and order of the input. An
        // empty list gives an empty list, not null.
        List<ObvaDexAdNativeData> proxies = new ArrayList<>(list.size());
        for (ObvaDexAdNativeData data : list) {
            proxies.add(new DnAdNativeDataProxyListener(data, mPositionId, null));
        }
        mNativesListener.onAdLoad(proxies);
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnFeedAdProxyListener: onAdError " + message);
        if (mNativesListener != null) {
            mNativesListener.onAdError(code, message);
        }
    }

    /**
     * Reports the platform request. Unlike the other proxies this class does not implement
     * DnProxyPostDataListener, so these three methods are plain public methods.
     */
    public void platFormAdStart(Object adDataBean, int platformType) {
        checkBeanByPlatFormType(adDataBean, platformType);
        adReport(DnEventType.REQUEST, "");
    }

    public void platFormAdSuccess(Object adDataBean, int platformType) {
        checkBeanByPlatFormType(adDataBean, platformType);
        // The success is reported before waterfallSuccess is called.
        adReport(DnEventType.REQUEST_SUCCESS, "");
        waterfallSuccess();
    }

    public void platFormAdError(Object adDataBean, int platFormType, int stage, int errorCode, String errorMsg) {
        checkBeanByPlatFormType(adDataBean, platFormType);
        // Stage 1 is sent as REQUEST_FAIL and every other stage as SHOW_FAIL. waterfallStart then
        // gets the same stage.
        adReport(1 == stage ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL, errorMsg);
        waterfallStart(stage, errorCode, errorMsg);
    }
}
