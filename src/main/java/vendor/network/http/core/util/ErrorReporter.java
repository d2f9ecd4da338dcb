package vendor.network.http.core.util;

import android.util.Log;

/**
 * Logs failures of the network layer.
 */
public class ErrorReporter {

    public static void report(Throwable throwable) {
        Log.e("InfinitiesHttp", String.valueOf(throwable.getMessage()), throwable);
    }
}
