/*
 * Holds a final log tag, assigned in an instance initializer, and logs a marker line on
 * construction; InterstitialAdRelay reads the tag.
 */
package com.dn.sdk.optimize.loader;

import com.dn.sdk.optimize.log.Logger2;

/**
 * 插屏广告加载器
 */

public class InterstitialAdLoader {

    public final String tag;

    {
        tag = "j";
    }

    public InterstitialAdLoader() {
        Logger2.log("********************************OptimizeLoadInterstitialAd*************************************");
    }

}
