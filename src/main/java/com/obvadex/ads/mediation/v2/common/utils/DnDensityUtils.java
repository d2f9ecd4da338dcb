/*
 * Converts dp and sp to whole pixels using the display density and the font-scaled density. At
 * density 2.75, 10dp gives 27.5, which rounds to 28.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;

/**
 * dp and sp to pixels, rounded.
 */
public class DnDensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
