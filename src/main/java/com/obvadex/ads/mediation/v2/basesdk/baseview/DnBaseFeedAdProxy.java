/*
 * Exposes one base-SDK native feed ad through the ObvaDexAdNativeData interface, with getters that
 * read from the wrapped feed. bindView sends a native report, then registers the container and the
 * clickable views with the feed. The feed's exposure callback becomes a status report with code 10
 * followed by onAdExposure, and its click becomes onAdClicked, both on the proxy listener. A
 * listener that is not a DnNativeAdProxyListener receives none of these calls.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseNativeFeed;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.listener.NativeAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnNativeAdProxyListener;

import java.util.List;

/**
 * Adapts a DnBaseNativeFeed to ObvaDexAdNativeData. Getters return fallbacks when the feed is null.
 */
public class DnBaseFeedAdProxy implements ObvaDexAdNativeData {
    private DnBaseNativeFeed mNativeFeed;
    /**
     * Supplies the app and request ids for exposure reports and is passed to nativeReport.
     */
    private DnAdSdkBean.Aggregate mAggregate;
    private String mPositionId;

    public DnBaseFeedAdProxy(DnBaseNativeFeed nativeFeed, DnAdSdkBean.Aggregate aggregate, String positionId) {
        mNativeFeed = nativeFeed;
        mAggregate = aggregate;
        mPositionId = positionId;
    }

    private boolean validate() {
        return mNativeFeed != null;
    }

    @Override
    public String getTitle() {
        // Falls back to null, whereas the URL and description getters fall back to an empty
        // string.
        return validate() ? mNativeFeed.getTitle() : null;
    }

    @Override
    public String getIconUrl() {
        return validate() ? mNativeFeed.getIconUrl() : "";
    }

    @Override
    public String getImgUrl() {
        return validate() ? mNativeFeed.getImgUrl() : "";
    }

    @Override
    public void bindImageViews(List<ImageView> imageView, int placeholder) {

    }

    @Override
    public List<String> getImgList() {
        return validate() ? mNativeFeed.getImgList() : null;
    }

    @Override
    public String getLogoUrl() {
        return validate() ? mNativeFeed.getImgUrl() : "";
    }

    @Override
    public String getDesc() {
        return validate() ? mNativeFeed.getDesc() : "";
    }

    @Override
    public boolean isAPP() {
        // These answers are not taken from the feed: isAPP always returns true and
        // getVideoDuration always returns 0.
        return true;
    }

    @Override
    public void bindView(Context context, ViewGroup nativeAdContainer, FrameLayout mBaseLogoFl, List<View> allClickView, NativeAdListener listener) {
        try {
            // Only a DnNativeAdProxyListener is used; any other listener type leaves this null, so
            // all reporting below is skipped, although the views are still registered.
            DnNativeAdProxyListener dnNativeAdProxyListener = null;
            if (listener instanceof DnNativeAdProxyListener) {
                dnNativeAdProxyListener = (DnNativeAdProxyListener) listener;
            }
            if (dnNativeAdProxyListener != null) {
                // Sent before registration, so it goes out even if the feed never reports an
                // exposure.
                dnNativeAdProxyListener.nativeReport(mAggregate, 0);
            }
            // Effectively final copy, so the anonymous listener can capture it.
            DnNativeAdProxyListener finalDnNativeAdProxyListener = dnNativeAdProxyListener;
            // There is no validate() check here: a null feed throws, and the catch below only
            // prints the exception.
            mNativeFeed.registerViewForInteraction(nativeAdContainer, allClickView, new DnBaseNativeFeed.AdInteractionListener() {
                @Override
                public void onAdExposed() {
                    DnLogUtils.dBase("DnSdk Base Sdk Feed DnBaseFeedAdProxy onAdExposed");
                    if (finalDnNativeAdProxyListener != null) {
                        DnUnionBean dnUnionBean = new DnUnionBean();
                        dnUnionBean.setPositionId(mPositionId);
                        dnUnionBean.setAppId(mAggregate.groMoreAppId);
                        dnUnionBean.setCurrentPostionId(mPositionId);
                        dnUnionBean.setReqId(mAggregate.reqId);
                        dnUnionBean.setPlatFormType("5");
                        dnUnionBean.setUnionPlatFormId("99");
                        finalDnNativeAdProxyListener.onAdStatus(10, dnUnionBean);
                        finalDnNativeAdProxyListener.onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    DnLogUtils.dBase("DnSdk Base Sdk Feed DnBaseFeedAdProxy onAdClicked");
                    if (finalDnNativeAdProxyListener != null) {
                        finalDnNativeAdProxyListener.onAdClicked();
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getAdPatternType() {
        // When the feed is null, the fallbacks are 1 for the pattern type and 99 for the source.
        return validate() ? mNativeFeed.getAdPatternType() : 1;
    }

    @Override
    public int getAdFrom() {
        return validate() ? mNativeFeed.getAdFrom() : 99;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public void resume() {
        // resume and destroy do nothing when the feed is null.
        if (validate()) {
            mNativeFeed.resume();
        }
    }

    @Override
    public void destroy() {
        if (validate()) {
            mNativeFeed.destroy();
        }
    }
}
