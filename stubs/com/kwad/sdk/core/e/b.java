// Stand-in for the Kuaishou ad SDK's internal logger (com.kwad.sdk.core.e.b): debug-logs through android.util.Log.
package com.kwad.sdk.core.e;

import android.util.Log;

public class b {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
