/*
 * Loads one KS native ad for a mediation native slot, wraps it in a KsFeedTemplateExpressAd, and
 * hands it back as a one-element list. load parses the slot id and asks for a single ad. On
 * success it builds the wrapper from the context, the eCPM, the slot's width and height, and the
 * ad. In client bidding the eCPM, clamped at 0, is also set as the wrapper's bidding price.
 * Failures, whether a bad slot id, a KS error or an empty result, are reported through
 * callLoadFail.
 */
package com.obvadex.ads.mediation.adn.ks;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import app.common.runtime.support.helpers.text.LogStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerKsFeedTemplateAdapter extends GMCustomNativeAdapter {

    /**
     * The first ad of the last successful load; it is used only inside the load callback.
     */
    private KsNativeAd mKsNativeAd;
    /**
     * Clamped eCPM from the last client-bidding load; a fresh instance keeps 0 when bidding is
     * off, and this value is what the wrapper receives.
     */
    private int mEcpm;

    @Override
    public void load(Context context, GMAdSlotNative gmAdSlotNative, GMCustomServiceConfig gmCustomServiceConfig) {
        // If the slot id is not a number, the load is reported as failed and no request goes out.
        long posId = 0;
        try {
            posId = Long.parseLong(gmCustomServiceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            callLoadFail(new GMCustomAdError(-1, "invalid ADN network slot id: " + gmCustomServiceConfig.getADNNetworkSlotId()));
            return;
        }

        // Asks for exactly one ad; the listener runs later and ends in either callLoadFail or
        // callLoadSuccess.
        KsScene scene = new KsScene.Builder(posId)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogStringUtils.logDebugTagged("DnSdk KS FeedTemplateAd ad onError: ", errorMessage, "DnLogMsg_Template_Adn");
                // KS errors are passed on with their own code and message.
                callLoadFail(new GMCustomAdError(errorCode, errorMessage));
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // A null or empty list fails with code 10003, and no wrapper is built.
                if (list == null || list.isEmpty()) {
                    DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KS FeedTemplateAd ad list is null");
                    callLoadFail(new GMCustomAdError(10003, "SDK服务器返回的数据列表数据为空!"));
                    return;
                }

                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KS FeedTemplateAd load success");
                if (list.size() > 0) {

                    mKsNativeAd = list.get(0);

                    List<GMCustomBaseNativeAd> ads = new ArrayList<>();

                    GMCustomBaseNativeAd customBaseTemplateAd;
                    if (isClientBidding()) {
                        // The ad's eCPM becomes the bid. A negative value is clamped, so -5
                        // becomes 0, and that number goes both into the wrapper and into
                        // setBiddingPrice.
                        mEcpm = mKsNativeAd.getECPM();
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KS FeedTemplateAd ecpm: " + mEcpm);

                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KS FeedTemplateAd ecpm: " + mEcpm);

                        if (mEcpm < 0) {
                            mEcpm = 0;
                        }
                        customBaseTemplateAd = new KsFeedTemplateExpressAd(context, mEcpm, gmAdSlotNative.getWidth(), gmAdSlotNative.getHeight(), mKsNativeAd);
                        customBaseTemplateAd.setBiddingPrice(mEcpm);
                    } else {
                        // Without client bidding the wrapper gets the same arguments, but no
                        // bidding price is set.
                        customBaseTemplateAd = new KsFeedTemplateExpressAd(context, mEcpm, gmAdSlotNative.getWidth(), gmAdSlotNative.getHeight(), mKsNativeAd);
                    }

                    ads.add(customBaseTemplateAd);
                    // Success carries a list holding exactly this one wrapper.
                    callLoadSuccess(ads);

                } else {
                    DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KS FeedTemplateAd ad list 小于 0");
                    callLoadFail(new GMCustomAdError(10003, "SDK服务器返回的数据列表数据为空!"));
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Apart from the base handling, bid results are only logged.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KSFeedTemplateAdn Ad  receiveBidResult，win: " + win +
                ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    /**
     * 是否是客户端竞价
     *
     * @return true: 客户端竞价
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
