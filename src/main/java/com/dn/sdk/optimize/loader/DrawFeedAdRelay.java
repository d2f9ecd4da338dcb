/*
 * Adapts the mediation SDK's draw-feed load callbacks to the caller's DnOptimizeDrawVideoListener,
 * using the owning DrawVideoAdLoader only for its tag in log lines. Each ad in a successful load
 * is wrapped in a DnOptimizeDrawFeedAd, and errors pass through with their original code.
 */
package com.dn.sdk.optimize.loader;

import com.dn.sdk.ad.DnOptimizeDrawFeedAd;
import com.dn.sdk.listener.DnOptimizeDrawVideoListener;
import com.dn.sdk.optimize.log.Logger2;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdRelay implements ObvaDexAdNative.DrawFeedAdListener {
    public final DrawVideoAdLoader loader;
    public final DnOptimizeDrawVideoListener listener;

    public DrawFeedAdRelay(DrawVideoAdLoader loader, DnOptimizeDrawVideoListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onAdError(int statusCode, String message) {
        Logger2.log(String.format(" %s onError: %s %s", loader.tag, statusCode, message));
        if (listener != null) {
            listener.onAdError(statusCode, message);
        }
    }

    @Override
    public void onAdLoad(List<ObvaDexExpressDrawFeedAd> ads, int businessType) {
        Logger2.log(String.format("%s onDrawFeedAdLoad ", loader.tag));
        // With no listener there is nowhere to deliver results, so the list is neither checked nor
        // wrapped.
        if (listener == null) {
            return;
        }
        // A null or empty list is reported as an error with code 0 rather than as an empty
        // success.
        if (ads == null || ads.size() == 0) {
            listener.onAdError(0, "drawFeedAd list is null");
            return;
        }
        Logger2.log(String.format(" %s onDrawFeedAdLoad size：%s", loader.tag, ads.size()));
        // Sized to the input and filled in SDK order, e.g. three SDK ads give three wrappers in
        // the same positions.
        List<DnOptimizeDrawFeedAd> feedAds = new ArrayList<>(ads.size());
        for (ObvaDexExpressDrawFeedAd drawAd : ads) {
            feedAds.add(new DnOptimizeDrawFeedAd(drawAd));
        }
        listener.onAdLoaded(feedAds, businessType);
    }
}
