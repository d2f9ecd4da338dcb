package com.obvadex.ads.mediation.v2.api;

import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdManager;

/**
 * Gives the one ad manager, whose natives are DnAdNative.
 */
public class ObvaDexAdFactory {

    private static final ObvaDexAdManager MANAGER = DnAdNative::new;

    public static ObvaDexAdManager get() {
        return MANAGER;
    }
}
