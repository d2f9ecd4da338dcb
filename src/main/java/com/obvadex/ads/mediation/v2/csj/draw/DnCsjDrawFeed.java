/*
 * Loads CSJ express draw-feed ads for the framework. loadDrawFeedAd records the listener and
 * request data and initialises the SDK; on success, showDrawFeed requests mAdcount ads. Each
 * returned SDK ad is wrapped in a CsjDrawFeedAdProxy, and the whole list goes to the listener in
 * one onAdLoad call. Rendering and event wiring are then left to the caller through those proxies.
 */
package com.obvadex.ads.mediation.v2.csj.draw;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseDrawAd;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;
import com.obvadex.ads.mediation.v2.framework.proxy.DnDrawFeedAdProxyListener;

import java.util.ArrayList;
import java.util.List;

public class DnCsjDrawFeed extends DnBaseDrawAd {
    /**
     * Created again on each showDrawFeed call from the instance TTAdManagerHolder returns.
     */
    private TTAdNative mTTAdNative;

    private DnDrawFeedAdProxyListener mDnDrawFeedProxyListener;

    @Override
    public void loadDrawFeedAd(Activity activity, ObvaDexAD obvaDexAD, Object object, DnDrawFeedAdProxyListener dnDrawFeedProxyListener) {
        mDnDrawFeedProxyListener = dnDrawFeedProxyListener;
        initDnData(activity, obvaDexAD, object);
        // Unlike the error and success reports, the start report receives the raw object argument
        // rather than mDataBean.
        platFormAdStart(mDnDrawFeedProxyListener, object, 1);
        DnLogUtils.dPrint("DnSdk begin to call CSJ DrawFeed Ad");
        TTAdManagerHolder.doInit(mActivity, mAppId, mDownLoadTip, new DnCsjInitListener() {
            @Override
            public void initFail(String errorMsg) {
                LogStringUtils.printDebug("DnSdk CSJ DrawFeed init fail, reason is:",errorMsg);
                // An init failure is reported with the fixed code 10008, and no load is attempted.
                platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 1,
                        10008, errorMsg);
            }
            @Override
            public void initSuccess() {
                DnLogUtils.dPrint("DnSdk CSJ DrawFeed init success");
                showDrawFeed();
            }
        });
    }

    private void showDrawFeed() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(DnGlobalConfigParams.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight)
                .setAdCount(mAdcount)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogStringUtils.printDebug("DnSdk CSJ DrawFeed onError: ", errMsg);
                // Only mIsHaveError is checked here, not an exposure flag. The first error is
                // reported once with 1 as the fourth argument. Any later error is reported with 2
                // and also reaches onAdError when a listener is set.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 1, errCode, errMsg);
                } else {
                    platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 2, errCode, errMsg);
                    if (mDnDrawFeedProxyListener != null) {
                        mDnDrawFeedProxyListener.onAdError(errCode, errMsg);
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result is reported with code 1000 and a fixed message, and
                // mIsHaveError stays unset.
                if (ads == null || ads.isEmpty()) {
                    DnLogUtils.dPrint("DnSdk Csj DrawFeed ad is null");
                    platFormAdError(mDnDrawFeedProxyListener, mDataBean, 1, 1, 1000,
                            "Draw流获取的广告对象为空！");
                    return;
                }
                DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk Csj DrawFeed ad  success, ad list size : ").append(ads.size()).toString());
                // Success is reported once per batch, before wrapping. For example, three ads give
                // the listener one list of three proxies that share mDataBean and mReqid.
                platFormAdSuccess(mDnDrawFeedProxyListener, mDataBean, 1);
                ArrayList<ObvaDexExpressDrawFeedAd> obvaDexExpressDrawFeedAdList = new ArrayList<>();
                for (TTNativeExpressAd csjAd : ads) {
                    CsjDrawFeedAdProxy csjDrawFeedAdProxy = new CsjDrawFeedAdProxy(csjAd, mObvaDexAd, mDataBean, mReqid);
                    obvaDexExpressDrawFeedAdList.add(csjDrawFeedAdProxy);
                }
                if (mDnDrawFeedProxyListener != null) {
                    mDnDrawFeedProxyListener.onAdLoad(obvaDexExpressDrawFeedAdList, 1);
                }
            }
        });
    }

}
