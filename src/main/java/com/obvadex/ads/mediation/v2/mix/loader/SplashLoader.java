package com.obvadex.ads.mediation.v2.mix.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseSplashView;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseSplashListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

/**
 * 封装兜底Splash广告的加载和展示逻辑
 */
public class SplashLoader {
    private Activity activity;
    private DnBaseSplashListener listener;
    private ViewGroup container;
    private DnAdSdkBean adBean;
    private String positionId;
    private DnBaseSplashView splashView;

    public SplashLoader(Activity mRouterActivity, ViewGroup mSplasContainer, DnAdSdkBean dnAdSdkBean,
                        String mPosition_id, DnBaseSplashListener dnObvadexSplashListener) {
        activity = mRouterActivity;
        container = mSplasContainer;
        this.listener = dnObvadexSplashListener;
        this.adBean = dnAdSdkBean;
        this.positionId = mPosition_id;
    }

    /**
     * The container must be non-null; otherwise error 10001 is reported and no splash view is
     * built. It may still be hidden, as a preloaded (hot) splash's is until it shows. The listener
     * is called without a null check.
     */
    public void loadSplash() {
        if (container == null) {
            DnLogUtils.dBase("DnSDK base Splash mSplasContainer is null");
            listener.onAdError(10001, "该接口传入的View为空");
            return;
        }

        // Building the view is the whole load step; nothing is displayed until showSplash.
        splashView = new DnBaseSplashView(activity, container,
                adBean, positionId, listener);
    }

    /**
     * Before a successful loadSplash this only logs and shows nothing.
     */
    public void showSplash() {
        if (splashView != null) {
            DnLogUtils.dBase("DnSDK Base Splash Call show method");
            splashView.show();
        } else {
            DnLogUtils.dBase("DnSDK Base Splash mDnObvadexSplashView is null");
        }
    }
}
