/*
 * Loads Kuaishou native feed ads for the mediation layer and hands each one on to the feed
 * listener, wrapped in DnKSFeedAdProxy. loadFeedAd reports the request start, rejects an empty or
 * non-numeric position ID with code 10009, initialises the SDK and asks for mAdcount ads. The
 * SDK's callbacks then report success or failure through the base class's platform reports.
 */
package com.obvadex.ads.mediation.v2.ks.feed;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseFeedAd;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手自渲染信息流：each loaded native ad is handed on as a DnKSFeedAdProxy.
 */
public class DnKsFeed extends DnBaseFeedAd {

    @Override
    public void loadFeedAd(Activity activity, ObvaDexAD obvaDexAD, Object data, DnFeedAdProxyListener dnFeedAdProxyListener) {
        initDnData(activity, obvaDexAD, data);
        DnLogUtils.dPrint("DnSdk begin call KS Feed Ad");
        platFormAdStart(dnFeedAdProxyListener, mDataBean, 1);
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(dnFeedAdProxyListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        // KsScene needs the position ID as a long; e.g. "abc" ends the load here with a report and
        // no SDK call.
        long codeId = 0;
        try {
            codeId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(dnFeedAdProxyListener, mDataBean, 1, 1, 10009, "广告ID格式错误");
            return;
        }
        // SDK初始化
        KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);
        // A count of zero or less asks for one ad.
        KsScene scene = new KsScene.Builder(codeId).adNum(mAdcount > 0 ? mAdcount : 1).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("DnSdk KS Feed load fail,errMsg:" + msg);
                // The first failure only reports, which moves the waterfall on; later failures
                // also reach the listener.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(dnFeedAdProxyListener, mDataBean, 1, 1, code, msg);
                } else {
                    platFormAdError(dnFeedAdProxyListener, mDataBean, 1, 2, code, msg);
                    if (dnFeedAdProxyListener != null) {
                        dnFeedAdProxyListener.onAdError(code, msg);
                    }
                }
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ads) {
                DnLogUtils.dPrint("DnSdk KS Feed load success");
                if (ads == null || ads.isEmpty()) {
                    // An empty answer goes through onError, so it follows the same first-error
                    // rule as an SDK failure.
                    onError(10003, "SDK服务器返回的数据列表数据为空!");
                    return;
                }
                // Success is reported once for the whole list, before the listener receives the
                // wrapped ads.
                platFormAdSuccess(dnFeedAdProxyListener, mDataBean, 1);
                ArrayList<ObvaDexAdNativeData> adList = new ArrayList<>();
                for (KsNativeAd ad : ads) {
                    // Each wrapper carries the ad together with this request's ObvaDexAD and
                    // mDataBean.
                    adList.add(new DnKSFeedAdProxy(ad, obvaDexAD, mDataBean));
                }
                if (dnFeedAdProxyListener != null) {
                    dnFeedAdProxyListener.onAdLoad(adList);
                }
            }
        });
    }
}
