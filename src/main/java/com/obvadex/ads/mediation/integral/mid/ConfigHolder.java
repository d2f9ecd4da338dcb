/*
 * Three static log helpers share one tag and write to the Android log only while enabled is true,
 * its default being false.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.util.Log;

/**
 * Task-wall switches and logging.
 */
public final class ConfigHolder {
    public static final String logTag = "DnIntegral";
    /**
     * Log switch, set by ObvaDexIntegralHolder.init (its debug argument).
     */
    public static boolean enabled;

    private ConfigHolder() {
    }

    public static void log(String message) {
        if (enabled) {
            Log.i(logTag, message);
        }
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d(logTag, message);
        }
    }

    public static void logException(Throwable throwable) {
        if (enabled) {
            // The message is empty, so only the throwable and its stack trace are logged.
            Log.e(logTag, "", throwable);
        }
    }
}
