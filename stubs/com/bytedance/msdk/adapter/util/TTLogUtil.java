// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.adapter.util;

public class TTLogUtil {
    public static String getTagSecondLevel(String tag) {
        return tag == null || tag.isEmpty() ? "" : "[" + tag + "] ";
    }
}
