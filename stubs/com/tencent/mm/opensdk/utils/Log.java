package com.tencent.mm.opensdk.utils;

/** Stand-in for the WeChat open SDK's logger (sign-in and pay service, not rebuilt): writes to Android's log. */
public final class Log {
    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
