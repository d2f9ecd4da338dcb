/*
 * Reads the display metrics from the context's resources for the screen size in pixels and for
 * converting pixels to dp.
 */
package com.obvadex.adsdk.utils;

import android.content.Context;

/**
 * Screen size in pixels, and pixels to dp.
 */
public class DnScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, int px) {
        // Rounds to the nearest dp: 300 px at density 2.75 gives 109.09, so the result is 109.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
