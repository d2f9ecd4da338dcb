/*
 * Adapts the com.qq.e express native ad to the mediation framework's custom native adapter. load
 * creates a NativeExpressAD on a pool thread, sized by getAdSize, and requests one ad. onADLoaded
 * wraps each returned view in a YLHNativeExpressAd, records it in a view-to-wrapper map and passes
 * the list to callLoadSuccess. Later per-view SDK events look up the wrapper in that map to report
 * click, exposure and render results, and onADClosed destroys the wrapper and drops its entry.
 */
package com.obvadex.ads.mediation.v2.txadn;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广点通自定义Native适配
 */
public class CustomerTxNativeAdapter extends GMCustomNativeAdapter {

    /**
     * This is replaced on every load call, and nothing in this class reads it after loadAD.
     */
    private NativeExpressAD mNativeExpressAD;

    /**
     * A width of 0 or below falls back to FULL_WIDTH; otherwise the slot width is used, and the
     * height is AUTO_HEIGHT in both cases. For example, a slot width of 360 gives ADSize(360,
     * AUTO_HEIGHT), while a width of 0 gives ADSize(FULL_WIDTH, AUTO_HEIGHT).
     */
    private ADSize getAdSize(GMAdSlotNative gmAdSlotNative) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        if (gmAdSlotNative.getWidth() > 0) {
            adSize = new ADSize(gmAdSlotNative.getWidth(), ADSize.AUTO_HEIGHT);
        }
        return adSize;
    }

    /**
     * Decides whether onADLoaded sets a bidding price on each wrapper; only a bidding type of 1
     * does.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, final GMAdSlotNative gmAdSlotNative,
                     final GMCustomServiceConfig gmCustomerServiceConfig) {
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                mNativeExpressAD = new NativeExpressAD(context, getAdSize(gmAdSlotNative),
                        gmCustomerServiceConfig.getADNNetworkSlotId(), new NativeExpressAD.NativeExpressADListener() {
                    // Links each SDK view to its wrapper so per-view callbacks reach the right ad.
                    // A fresh map is made for every load, and a view missing from it makes click,
                    // exposure and render callbacks do nothing.
                    private Map<NativeExpressADView, YLHNativeExpressAd> mListenerMap =
                            new HashMap<NativeExpressADView, YLHNativeExpressAd>();

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onADClicked");
                        YLHNativeExpressAd ylhNativeExpressAd = mListenerMap.get(adView);
                        if (ylhNativeExpressAd != null) {
                            ylhNativeExpressAd.callNativeAdClick();
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onADExposure");
                        YLHNativeExpressAd ylhNativeExpressAd = mListenerMap.get(adView);
                        if (ylhNativeExpressAd != null) {
                            ylhNativeExpressAd.callNativeAdShow();
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onADClosed");
                        YLHNativeExpressAd ylhNativeExpressAd = mListenerMap.get(adView);
                        if (ylhNativeExpressAd != null) {
                            ylhNativeExpressAd.onDestroy();
                        }
                        // The entry is removed even when no wrapper was found, so later events for
                        // a closed view are ignored.
                        mListenerMap.remove(adView);
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adViewList) {
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onADLoaded");
                        List<GMCustomBaseNativeAd> ads = new ArrayList<>();
                        for (NativeExpressADView nativeExpressADView : adViewList) {
                            YLHNativeExpressAd ylhNativeExpressAd = new YLHNativeExpressAd(nativeExpressADView, gmAdSlotNative);

                            // The price is set on each wrapper before callLoadSuccess, so it
                            // travels with the ad. A negative eCPM is clamped, so -1 becomes 0.
                            if (isClientBidding()) {
                                //bidding 返回优量汇sdk中返回的ecpm
                                double price = nativeExpressADView.getECPM();
                                if (price < 0) {
                                    price = 0;
                                }

                                ylhNativeExpressAd.setBiddingPrice(price);
                                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onADLoaded,ecpm: " + price);
                            }

                            // The wrapper is registered before callLoadSuccess, so render and
                            // exposure callbacks that follow can find it.
                            mListenerMap.put(nativeExpressADView, ylhNativeExpressAd);
                            ads.add(ylhNativeExpressAd);
                        }

                        // All views of one load are reported together; an empty list from the SDK
                        // yields callLoadSuccess with an empty list.
                        callLoadSuccess(ads);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onRenderFail");
                        YLHNativeExpressAd ylhNativeExpressAd = mListenerMap.get(adView);
                        if (ylhNativeExpressAd != null) {
                            // Render failure is reported per ad with the fixed code 40003,
                            // separately from the load success already sent in onADLoaded.
                            ylhNativeExpressAd.callNativeRenderFail(adView, "YLH FeedTemplate render fail", 40003);
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onRenderSuccess");
                        YLHNativeExpressAd ylhNativeExpressAd = mListenerMap.get(adView);
                        // The fixed values -1.0 and -2.0 are passed instead of sizes measured from
                        // the view.
                        if (ylhNativeExpressAd != null) {
                            //渲染成功
                            ylhNativeExpressAd.callNativeRenderSuccess(-1.0F, -2.0F);
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        // The SDK's code and message pass through; a null error becomes the fixed
                        // code 400005.
                        if (error != null) {
                            int errorCode = error.getErrorCode();
                            String errorMessage = error.getErrorMsg();
                            DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn FeedTemplate onNoAD errorCode = " + errorCode + " errorMessage = " + errorMessage);
                            callLoadFail(new GMCustomAdError(errorCode, errorMessage));
                        } else {
                            callLoadFail(new GMCustomAdError(400005,
                                    "ylh adn feedTemplate no ad"));
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    }
                });

                // The argument 1 is the ad count requested from the SDK.
                mNativeExpressAD.loadAD(1);
            }
        });
    }

    /**
     * 竞价结果回调
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adExtra) {
        // Handling of the bid outcome is left to the base class; the per-ad wrappers are not told
        // the result here.
        super.receiveBidResult(win, winnerPrice, loseReason, adExtra);
        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined YlhAdn Native Ad  receiveBidResult，win: "
                + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }
}
