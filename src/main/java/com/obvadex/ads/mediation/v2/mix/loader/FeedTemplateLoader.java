/*
 * Builds the base-SDK template feed ad for a position. loadFeedTemplate checks the width, chooses
 * the height, and synchronously passes the listener a one-item list holding a
 * DoFeedTemplateAdProxy.
 */
package com.obvadex.ads.mediation.v2.mix.loader;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.baseview.DoFeedTemplateAdProxy;
import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseFeedTemp;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseFeedTemplateListener;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.util.ArrayList;

/**
 * 封装模版Feed广告的加载和展示逻辑
 */
public class FeedTemplateLoader {

    private DnAdSdkBean adBean;
    private String positionId;
    private DnBaseFeedTemplateListener listener;
    private Activity activity;
    private int width;
    private int height;

    public FeedTemplateLoader(Activity activity, int width, int height, DnAdSdkBean dnAdSdkBean, String positionId, DnBaseFeedTemplateListener loadFeedTempListener) {
        this.listener = loadFeedTempListener;
        this.adBean = dnAdSdkBean;
        this.positionId = positionId;
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    public void loadFeedTemplate() {
        // Only the width is required. The listener is called without a null check on both failure
        // and success.
        if (width == 0) {
            listener.onLoadFail(10003, "兜底广告的宽度不能传0");
            return;
        }
        // A zero height falls back to the width and gives a square ad. For example, width 600 with
        // height 0 gives 600x600, while width 600 with height 300 gives 600x300.
        int feedHeight = width;
        if (height != 0) {
            feedHeight = height;
        }
        DnBaseFeedTemp dnBaseNativeFeed = new DoFeedTemplateAdProxy(activity, width, feedHeight, adBean, positionId);
        ArrayList<DnBaseFeedTemp> list = new ArrayList<>();
        list.add(dnBaseNativeFeed);
        listener.onLoadSuccess(list);
    }

}
