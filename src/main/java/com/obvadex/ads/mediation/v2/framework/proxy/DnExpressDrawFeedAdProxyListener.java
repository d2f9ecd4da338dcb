/*
 * Wraps one draw-feed express ad and forwards every call to it, substituting proxy listeners so
 * that events from the real ad pass through the reporting layer. setExpressInteractionListener
 * wraps the caller's listener in a DnExpressAdInteractionProxyListener with this ad's position id.
 * setVideoAdListener wraps the caller's listener in a DnExpressVideoAdProxyListener. countDownOver
 * is empty, so a timeout on this wrapper only sets isTimeOut.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

import java.util.Map;

/**
 * 广告对象代理
 */
public class DnExpressDrawFeedAdProxyListener extends DnBaseProxyListener implements ObvaDexExpressDrawFeedAd {

    /**
     * Must be non-null, because every method dereferences it without a check.
     */
    public ObvaDexExpressDrawFeedAd mObvaDexDrawFeedAd;

    public DnExpressDrawFeedAdProxyListener(ObvaDexExpressDrawFeedAd expressDrawFeedAd, String positionId, DnAdListener dnAdListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_DRAW, positionId, dnAdListener);
        this.mObvaDexDrawFeedAd = expressDrawFeedAd;
    }

    @Override
    public int adFrom() {
        return mObvaDexDrawFeedAd.adFrom();
    }

    @Override
    public void countDownOver() {

    }

    @Override
    public void destroy() {
        mObvaDexDrawFeedAd.destroy();
    }

    @Override
    public View getExpressAdView() {
        return mObvaDexDrawFeedAd.getExpressAdView();
    }

    @Override
    public int getImageMode() {
        return mObvaDexDrawFeedAd.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return mObvaDexDrawFeedAd.getInteractionType();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mObvaDexDrawFeedAd.getMediaExtraInfo();
    }

    @Override
    public void render() {
        mObvaDexDrawFeedAd.render();
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        mObvaDexDrawFeedAd.setCanInterruptVideoPlay(canInterruptVideoPlay);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        // Each call creates a fresh wrapper with its own state and ReportUtils; the wrapper does
        // not share the beans recorded on this object.
        mObvaDexDrawFeedAd.setExpressInteractionListener(new DnExpressAdInteractionProxyListener(l, mPositionId));
    }

    @Override
    public void setSlideIntervalTime(int time) {
        mObvaDexDrawFeedAd.setSlideIntervalTime(time);
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener l) {
        // The video wrapper receives only the caller's listener and no position id.
        mObvaDexDrawFeedAd.setVideoAdListener(new DnExpressVideoAdProxyListener(l));
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        mObvaDexDrawFeedAd.showInteractionExpressAd(activity);
    }
}
