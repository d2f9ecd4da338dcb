/*
 * Loads draw-feed ads from the KS SDK for one request and passes them to the mediation listener as
 * wrapped proxies. loadDrawFeedAd stores the listener and sets up the base-class request data. It
 * reports the start, checks that the position id parses as a long, initialises the SDK with the
 * app id, and asks for mAdcount ads. The SDK's DrawAdListener then either reports an error through
 * the base class, or wraps each returned ad in a KsDrawFeedAdProxy and hands the list to onAdLoad.
 * The inherited mIsHaveError flag makes the first load error behave differently from later ones.
 */
package com.obvadex.ads.mediation.v2.ks.draw;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseDrawAd;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;
import com.obvadex.ads.mediation.v2.framework.proxy.DnDrawFeedAdProxyListener;
import com.obvadex.ads.mediation.v2.common.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class DnKsDrawFeed extends DnBaseDrawAd {

    /**
     * Kept in a field so the asynchronous SDK callbacks below can reach it; each call to
     * loadDrawFeedAd replaces it.
     */
    private DnDrawFeedAdProxyListener mDnDrawFeedProxyListener;

    public DnKsDrawFeed() {
    }

    @Override
    public void loadDrawFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object object, final DnDrawFeedAdProxyListener adProxyListener) {
        mDnDrawFeedProxyListener = adProxyListener;
        // Runs before anything reads mDataBean, mPositionId, mAppId, mAdcount or mActivity, since
        // every later step uses those inherited fields.
        initDnData(activity, obvaDexAd, object);
        platFormAdStart(mDnDrawFeedProxyListener, mDataBean, 1);
        DnLogUtils.dPrint("DnSdk begin call KS FeedAd");
        // A null or empty position id ends the load with code 10009 before the SDK is touched, so
        // no SDK callback follows.
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 1, 10009, "广告ID为空");
            return;
        }
        long unionAdId = 0;
        // The KS scene needs a numeric id: "12345" becomes 12345L, while "abc" throws and is
        // reported with code 10009, ending the load.
        try {
            unionAdId = Long.parseLong(mPositionId);
            DnLogUtils.dPrint("DnSdk KS FeedAd positionId: " + unionAdId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 1, 10009, "广告ID格式错误");
            return;
        }
        // The SDK is initialised with this request's app id before getLoadManager is used.
        KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);
        KsScene scene = new KsScene.Builder(unionAdId).adNum(mAdcount).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                LogStringUtils.printDebug("DnSdk KS DrawFeed onError: ", msg);
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 1, errorCode, msg);
                } else {
                    platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 2, errorCode, msg);
                    if (mDnDrawFeedProxyListener != null) {
                        mDnDrawFeedProxyListener.onAdError(errorCode, msg);
                    }
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                // A null or empty list counts as a failure with code 1000, and onAdLoad is not
                // called.
                if (list == null || list.isEmpty()) {
                    DnLogUtils.dPrint("DnSdk KS DrawFeed ad is null：");
                    platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 1, 1000, "Draw流获取的广告对象为空！");
                    return;
                }
                platFormAdSuccess(mDnDrawFeedProxyListener, mDataBean, 1);
                DnLogUtils.dPrint("DnSdk KS DrawFeed load success，ad list size：" + list.size());
                ArrayList<ObvaDexExpressDrawFeedAd> result = new ArrayList<>();
                // Ads are wrapped one to one, in order, and all share this request's activity, ad,
                // data bean and request id, so 3 SDK ads yield 3 proxies.
                for (KsDrawAd ad : list) {
                    result.add(new KsDrawFeedAdProxy(mActivity, ad, mObvaDexAd, mDataBean, mReqid));
                }
                if (mDnDrawFeedProxyListener != null) {
                    mDnDrawFeedProxyListener.onAdLoad(result, 7);
                }
            }
        });
    }
}
