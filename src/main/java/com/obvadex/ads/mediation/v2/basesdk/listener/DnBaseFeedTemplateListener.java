package com.obvadex.ads.mediation.v2.basesdk.listener;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseFeedTemp;

import java.util.List;

/**
 * Result of building the house feed template (FeedTemplateLoader).
 */
public interface DnBaseFeedTemplateListener {

    void onLoadSuccess(List<DnBaseFeedTemp> templates);

    void onLoadFail(int code, String msg);
}
