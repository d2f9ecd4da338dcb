/*
 * Adapts DoFeedTemplateView to the DnBaseFeedTemp interface. The constructor builds the view from
 * the ad bean and position id, and both interface methods forward to it unchanged.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseFeedTemp;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

/**
 * The house feed template as a DnBaseFeedTemp, backed by a DoFeedTemplateView (width and height in
 * dp).
 */
public class DoFeedTemplateAdProxy implements DnBaseFeedTemp {

    /**
     * Final and built in the constructor, so the listener and render() always act on the same
     * view.
     */
    private final DoFeedTemplateView mTemplateView;

    public DoFeedTemplateAdProxy(Activity activity, int width, int height, DnAdSdkBean dnAdSdkBean, String positionId) {
        mTemplateView = new DoFeedTemplateView(activity, width, height, dnAdSdkBean, positionId);
    }

    @Override
    public void setTemplateListener(FeedTemplateListener feedTemplateListener) {
        // The interface's setTemplateListener maps onto the view's setInfoTemplateListener.
        mTemplateView.setInfoTemplateListener(feedTemplateListener);
    }

    @Override
    public void render() {
        mTemplateView.render();
    }
}
