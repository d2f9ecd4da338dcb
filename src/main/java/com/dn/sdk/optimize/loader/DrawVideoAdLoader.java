/*
 * Holds only a log tag, set in an instance initializer, and writes a marker log line when
 * constructed.
 */
package com.dn.sdk.optimize.loader;

import com.dn.sdk.optimize.log.Logger2;

/**
 * Draw 视频广告加载器
 */

public class DrawVideoAdLoader {

    public String tag;

    {
        tag = "f";
    }

    public DrawVideoAdLoader() {
        Logger2.log("********************************OptimizeLoadDrawVideoAd*************************************");
    }

}
