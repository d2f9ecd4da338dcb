// Stand-in for the GDT ad SDK (com.qq.e): serves no ads; loads report "no ad" on the main looper.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static final String VERSION = "stand-in";

    public static String getSDKVersion() {
        return VERSION;
    }

    public static String getIntegrationSDKVersion() {
        return VERSION;
    }
}
