/*
 * Holds a process-wide helper that starts the Sigmob SDK at most once, using the app ID and key
 * from the first initSDK call.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.content.Context;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

public final class SigmobAdSDKInitUtils {
    public boolean isAlreadInit = false;

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which is the first getInstance call.
         */
        private static final SigmobAdSDKInitUtils sInstance = new SigmobAdSDKInitUtils();

        private SingletonHolder() {}
    }

    private SigmobAdSDKInitUtils() {}

    public static SigmobAdSDKInitUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    public void initSDK(Context context, String appId, String appKey) {

        if (!isAlreadInit) {
            // The flag is set before startup, so any later call returns at once, even with
            // different credentials.
            isAlreadInit = true;

            DnLogUtils.d("DnSdk UserDefined SigMobAdn Ad Call InitMethod ");
            WindAds ads = WindAds.sharedAds();//获取SDK对象单例
            WindAdOptions options = new WindAdOptions(appId, appKey);//包含app信息及sdk配置项
            ads.startWithOptions(context, options);
            DnLogUtils.d("SigMob SDK Version：" + WindAds.getVersion());
        }
    }
}
