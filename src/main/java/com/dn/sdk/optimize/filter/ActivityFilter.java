/*
 * Decides whether an Activity belongs to a third-party video or ad landing-page SDK. It does this
 * by matching substrings of the Activity's fully qualified class name against fixed fragments,
 * grouped per ad network. A null activity or an empty name yields false.
 */
package com.dn.sdk.optimize.filter;

import android.app.Activity;
import android.text.TextUtils;

public class ActivityFilter {

    //视频广告在此添加
    public static boolean isVideoAdActivity(Activity activity) {
        // A null activity leaves nothing to classify, so it is treated as not being an ad screen.
        if (activity == null) {
            return false;
        }

        // The fully qualified name is used, so the fragments below match a class in any package.
        String currentName = activity.getClass().getName();
        if (TextUtils.isEmpty(currentName)) {
            return false;
        }

        /**TTAD*/
        boolean isTTVideoAd = currentName.contains("TTRewardExpressVideoActivity")
                || currentName.contains("TTFullScreenExpressVideoActivity")
                || currentName.contains("TTFullScreenVideoActivity")
                || currentName.contains("TTPlayableWebPageActivity")
                || currentName.contains("TTRewardVideoActivity")
                || currentName.contains("TTVideoScrollWebPageActivity")
                || currentName.contains("TTVideoWebPageActivity")
                || currentName.contains("TTWebPageActivity")
                || currentName.contains("TTDelegateActivity")
                || currentName.contains("TTStandardOrientationActivity")
                || currentName.contains("TTStandardDelegateActivity")
                || currentName.contains("TTStandardActivity")
                || currentName.contains("TTStandardPortraitActivity")
                || currentName.contains("TTStandardLandscapeActivity");

        // Matching uses contains, so any class whose name includes a fragment counts. For example,
        // "RewardvideoPortraitADActivity" already matches "PortraitADActivity".
        boolean isGDTVideoAd = currentName.contains("PortraitADActivity")
                || currentName.contains("RewardvideoPortraitADActivity")
                || currentName.contains("RewardvideoLandscapeADActivity");

        /**快手激励视频*/
        boolean isKSVideoAd = currentName.contains("KsRewardVideoActivity")
                || currentName.contains("KSRewardLandScapeVideoActivity");

        boolean isMogoVidoeAd = currentName.contains("MobRewardVideoActivity") || currentName.contains("MBRewardVideoActivity");

        // Returns true as soon as any one network group matched.
        return isTTVideoAd || isGDTVideoAd || isKSVideoAd || isMogoVidoeAd;
    }
}
