package com.obvadex.ads.mediation.v2.integral.api;

import com.obvadex.ads.mediation.integral.mid.WallAd;

import java.util.List;

/**
 * Result of ObvaDexIntegralHolder.getIntegralList, on the main thread.
 */
public interface DnIntegralHttpCallBack {
    void onSuccess(List<WallAd> tasks);

    void onError(DnIntegralIntegralError error);
}
