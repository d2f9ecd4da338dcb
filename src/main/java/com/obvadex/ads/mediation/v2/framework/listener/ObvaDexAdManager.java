package com.obvadex.ads.mediation.v2.framework.listener;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * Creates the per-request ad loaders.
 */
public interface ObvaDexAdManager {

    ObvaDexAdNative createObvaDexAdNative();
}
