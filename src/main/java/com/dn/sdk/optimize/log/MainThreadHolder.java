/*
 * Shared Handler on the main Looper, for posting delayed work to the UI thread.
 */
package com.dn.sdk.optimize.log;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHolder {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
