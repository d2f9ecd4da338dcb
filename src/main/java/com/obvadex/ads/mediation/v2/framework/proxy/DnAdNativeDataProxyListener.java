/*
 * Wraps a native feed ad data object and forwards every getter and lifecycle call straight to it,
 * tagged with the FEED place attribute and a position id in the base class. bindView is the one
 * call that changes anything: it wraps the caller's interaction listener in a
 * DnNativeAdProxyListener for the same position id. Events from the bound view therefore pass
 * through the proxy layer before they reach the caller. countDownOver is empty, so a timeout
 * started on this object does nothing beyond setting isTimeOut.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.listener.NativeAdListener;

import java.util.List;

public class DnAdNativeDataProxyListener extends DnBaseProxyListener implements ObvaDexAdNativeData {

    /**
     * The wrapped ad. It must be non-null, because every forwarding method dereferences it without
     * a check.
     */
    public ObvaDexAdNativeData mAdNativeData;

    public DnAdNativeDataProxyListener(ObvaDexAdNativeData adNativeData, String positionId, DnAdListener listener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_FEED, positionId, listener);
        this.mAdNativeData = adNativeData;
    }

    @Override
    public void countDownOver() {

    }

    @Override
    public void destroy() {
        mAdNativeData.destroy();
    }

    @Override
    public int getAdFrom() {
        return mAdNativeData.getAdFrom();
    }

    @Override
    public int getAdPatternType() {
        return mAdNativeData.getAdPatternType();
    }

    @Override
    public String getDesc() {
        return mAdNativeData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mAdNativeData.getIconUrl();
    }

    @Override
    public List<String> getImgList() {
        return mAdNativeData.getImgList();
    }

    @Override
    public String getImgUrl() {
        return mAdNativeData.getImgUrl();
    }

    @Override
    public String getLogoUrl() {
        return mAdNativeData.getLogoUrl();
    }

    @Override
    public String getTitle() {
        return mAdNativeData.getTitle();
    }

    @Override
    public int getVideoDuration() {
        return mAdNativeData.getVideoDuration();
    }

    @Override
    public boolean isAPP() {
        return mAdNativeData.isAPP();
    }

    @Override
    public void resume() {
        mAdNativeData.resume();
    }

    @Override
    public void bindImageViews(List<ImageView> imgList, int defaultImageRes) {
        mAdNativeData.bindImageViews(imgList,defaultImageRes);
    }

    @Override
    public void bindView(Context activity, ViewGroup adContainerView,
                         FrameLayout videoContainer, List<View> addClickView,
                         NativeAdListener interactionListener) {

        // The caller's listener is not handed on directly; a proxy for this position id is handed
        // on instead. Its third argument is null, so no DnAdListener is attached to that wrapper.
        mAdNativeData.bindView(activity, adContainerView, videoContainer, addClickView, new DnNativeAdProxyListener(interactionListener, mPositionId, null));

    }
}
