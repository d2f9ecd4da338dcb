package com.obvadex.ads.mediation.v2.basesdk.listener;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseNativeFeed;

import java.util.List;

/**
 * Result of building the house self-render feed (FeedLoader).
 */
public interface DnBaseFeedListener {

    void onNativeLoad(List<DnBaseNativeFeed> feeds);

    void onAdError(int code, String msg);
}
