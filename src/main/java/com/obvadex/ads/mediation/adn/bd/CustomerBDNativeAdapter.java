/*
 * Adapts the ad network's express native (feed template) ads to the mediation framework's custom
 * native adapter. load builds a native manager for the slot, turns the slot's size into request
 * parameters when both dimensions are set, and asks for express ads through a listener. On success
 * only the first returned response is wrapped as a BaiduNativeExpressAd, priced when client
 * bidding is on, and passed to callLoadSuccess. Errors, no-fill and an empty result become load
 * failures.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自定义信息流广告Adapter
 */

public class CustomerBDNativeAdapter extends GMCustomNativeAdapter {

    private BaiduNativeManager mBaiduNativeManager;
    /**
     * Holds the listener that load passes to loadExpressAd. Each load replaces it, together with
     * the manager.
     */
    private BaiduNativeManager.ExpressAdListener mExpressAdListener;

    /**
     * 是否是 ClientBidding
     */
    public boolean isClientBidding() {
        // True only for bidding type 1. onNativeLoad uses it to decide whether to set a bidding
        // price on the wrapped ad.
        int type = getBiddingType();
        return type == 1;
    }

    @Override
    public void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig) {
        mBaiduNativeManager = new BaiduNativeManager(context, serviceConfig.getADNNetworkSlotId());
        int acceptedWidth = 0;
        int acceptedHeight = 0;
        // Zero or negative slot sizes stay at 0, which marks them as unset for the check below.
        if (adSlot.getWidth() > 0) {
            acceptedWidth = adSlot.getWidth();
        }
        if (adSlot.getHeight() > 0) {
            acceptedHeight = adSlot.getHeight();
        }
        RequestParameters.Builder requestParamsBuilder = new RequestParameters.Builder();
        // Size is sent only when both sides are positive. For example, 640x360 sets both, while
        // 640x0 sets neither, so the request carries no size at all.
        if (acceptedWidth > 0 && acceptedHeight > 0) {
            requestParamsBuilder.setWidth(acceptedWidth).setHeight(acceptedHeight);
        }

        // The app sid comes from the slot's network-specific option and must be set before
        // loadExpressAd runs.
        mBaiduNativeManager.setAppSid(adSlot.getGMAdSlotBaiduOption().getAppSid());
        mExpressAdListener = new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNativeFail(int errorCode, String message) {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onNativeFail: "+message);
                callLoadFail(new GMCustomAdError(errorCode, message));
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onNoAd: "+message);
                callLoadFail(new GMCustomAdError(errorCode, message));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onNativeLoad ");
                List<GMCustomBaseNativeAd> ads = new ArrayList<>();
                // Only the first response is used even if the SDK returns several, so the
                // framework always receives a list of at most one ad.
                if (list != null && (list.size() > 0)) {
                    ExpressResponse response = list.get(0);
                    GMCustomBaseNativeAd customBaseNativeAd;
                    if (isClientBidding()) {
                        customBaseNativeAd = new BaiduNativeExpressAd(response);
                        String eCMPFromResponse = response.getECPMLevel();
                        int ecpm = 0;
                        // Parsing works as in the other adapters. "120" gives 120, while empty or
                        // non-integer text such as "1.5" leaves the price at 0.
                        if (!TextUtils.isEmpty(eCMPFromResponse)) {
                            try {
                                ecpm = Integer.parseInt(eCMPFromResponse);
                            }catch (Throwable throwable){
                                throwable.printStackTrace();
                            }
                        }
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BdAdn Feed onNativeLoad,ecpm: " +ecpm);

                        // The price is set on the wrapped ad itself rather than passed to
                        // callLoadSuccess.
                        customBaseNativeAd.setBiddingPrice(ecpm);
                    } else {
                        customBaseNativeAd = new BaiduNativeExpressAd(response);
                    }
                    ads.add(customBaseNativeAd);
                    callLoadSuccess(ads);
                } else {
                    // A null or empty list fails with the fixed code 400005, separate from the
                    // SDK's own error paths.
                    callLoadFail(new GMCustomAdError(400005, "List is null or size is 0"));
                }
            }


            @Override
            public void onLpClosed() {
                //广告被点击后，需要调用广告落地页的关闭逻辑时返回。
            }

            @Override
            public void onVideoDownloadFailed() {
                //视频下载失败时回调。
            }

            @Override
            public void onVideoDownloadSuccess() {
                //视频下载成功时回调。
            }

        };
        // The request starts only after the parameters, app sid and listener are all ready.
        mBaiduNativeManager.loadExpressAd(requestParamsBuilder.build(), mExpressAdListener);
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> auctionExtraInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, auctionExtraInfo);
        // The base class handles the auction result. This override only adds a log line.
        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn Native Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);

    }
}
