/*
 * Builds the base-SDK native feed for a position. loadFeed wraps one DnBaseNativeFeedProxy, made
 * from the stored context, ad bean and position id, in a list and passes the list to the listener
 * synchronously.
 */
package com.obvadex.ads.mediation.v2.mix.loader;

import android.content.Context;

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseNativeFeedProxy;
import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseNativeFeed;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseFeedListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.util.ArrayList;

/**
 * 封装Feed广告的加载和展示逻辑
 */
public class FeedLoader {

    private DnBaseFeedListener listener;
    private DnAdSdkBean adBean;
    private String positionId;
    private Context context;

    public FeedLoader(Context context, DnAdSdkBean dnAdSdkBean, String positionId, DnBaseFeedListener loadFeedListener) {
        this.listener = loadFeedListener;
        this.adBean = dnAdSdkBean;
        this.positionId = positionId;
        this.context = context;
    }

    public void loadFeed() {
        DnLogUtils.dBase("DnSdk BaseSdk Feed loadFeed data");
        // Nothing is checked before the proxy is built, so this loader has no failure callback.
        DnBaseNativeFeedProxy dnBaseNativeFeedProxy = new DnBaseNativeFeedProxy(context, adBean, positionId);
        ArrayList<DnBaseNativeFeed> list = new ArrayList<>();
        list.add(dnBaseNativeFeedProxy);

        // With a null listener the proxy is still built, but nothing is delivered.
        if (listener != null) {
            listener.onNativeLoad(list);
        }
    }
}
