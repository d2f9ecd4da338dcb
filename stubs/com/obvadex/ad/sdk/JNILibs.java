// Stand-in for the ad SDK that ships without source (com.obvadex.ad.sdk): it serves no ads.
package com.obvadex.ad.sdk;

import android.util.Log;

public class JNILibs {

    public static void print(int level, String tag, String msg) {
        Log.println(level, tag, String.valueOf(msg));
    }

    public static void stopSilent() {
    }
}
