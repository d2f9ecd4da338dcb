package com.obvadex.ads.mediation.v2.basesdk.utils;

import android.content.Context;

/**
 * Resolves the house-ad resources by name in the app's package, so the ad views need no R class.
 * A name that does not exist gives 0.
 */
public class DnBaseResUtils {

    public static int getId(String name, Context context) {
        return identifier(name, "id", context);
    }

    public static int getLayout(String name, Context context) {
        return identifier(name, "layout", context);
    }

    public static int getDrawable(String name, Context context) {
        return identifier(name, "drawable", context);
    }

    public static int getStyle(String name, Context context) {
        return identifier(name, "style", context);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static int identifier(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
