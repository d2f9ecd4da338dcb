package com.umeng.commonsdk.debug;

/** Stand-in for the Umeng common SDK's log helper (an analytics service, not rebuilt): records nothing, hands the url back. */
public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
