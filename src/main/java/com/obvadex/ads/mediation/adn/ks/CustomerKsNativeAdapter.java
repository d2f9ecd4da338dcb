/*
 * Adapts the KS SDK config feed ad to the GM custom native adapter. load parses the slot id, asks
 * for a single feed ad and wraps the first result in a KSNativeExpressAd sized from the slot's
 * width and height. The wrapper goes to the base class as a one-element list through
 * callLoadSuccess; otherwise the load fails with the SDK's error or with code -1. Display is left
 * to the wrapper, so this class has no showAd or ready check.
 */
package com.obvadex.ads.mediation.adn.ks;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 模板渲染 Adapter
 */
public class CustomerKsNativeAdapter extends GMCustomNativeAdapter {

    private KsFeedAd mFeedAd;
    /**
     * Holds the clamped eCPM from the last client-bidding load; the wrapper receives this field's
     * current value in both branches.
     */
    private int mEcpm;

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotNative slot, GMCustomServiceConfig config) {
        //  这里会传递ADN的广告位Id进来
        long adnSlotId = 0;
        try {
            // If the slot id is not numeric, the load is reported as failed and no request goes out.
            adnSlotId = Long.parseLong(config.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            callLoadFail(new GMCustomAdError(-1, "invalid ADN network slot id: " + config.getADNNetworkSlotId()));
            return;
        }
        // Slot dimensions are read before the request so the callback can size the wrapper; as
        // effectively final locals, the anonymous listener can capture them.
        int expressViewHeight = slot.getHeight();
        int expressViewWidth = slot.getWidth();
        KsScene kSFeedScene = new KsScene.Builder(adnSlotId)
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(kSFeedScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogStringUtils.logDebugTagged("DnSdk KS ADN Native  load fail，errMsg", errMsg, "DnLogMsg_Template_Adn");
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> feedAds) {
                if (feedAds != null && feedAds.size() > 0) {
                    List<GMCustomBaseNativeAd> gmExpressAds = new ArrayList<>();
                    mFeedAd = feedAds.get(0);
                    GMCustomBaseNativeAd gmExpressAd;
                    //bidding类型的adn广告需要上报ecpm
                    if (isClientBidding()) {
                        mEcpm = mFeedAd.getECPM();
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KS ADN FeedTemplate onADLoaded,ecpm: "
                                + mEcpm);
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KS ADN FeedTemplate onADLoaded,ecpm: "
                                + mEcpm);
                        // A negative eCPM such as -1 is clamped, so both the wrapper and
                        // setBiddingPrice get 0.
                        if (mEcpm < 0) {
                            mEcpm = 0;
                        }
                        gmExpressAd = new KSNativeExpressAd(mFeedAd, context, mEcpm, expressViewHeight, expressViewWidth);
                        // In client bidding the price goes both into the wrapper and into
                        // setBiddingPrice.
                        gmExpressAd.setBiddingPrice(mEcpm);
                    } else {
                        gmExpressAd = new KSNativeExpressAd(mFeedAd, context, mEcpm, expressViewHeight, expressViewWidth);
                    }
                    gmExpressAds.add(gmExpressAd);
                    //加载成功，回调广告列表
                    callLoadSuccess(gmExpressAds);
                } else {
                    // A null or empty list fails the load with code -1 instead of reporting
                    // success with no ads.
                    callLoadFail(new GMCustomAdError(-1, "KS feed ad list is empty"));
                }
            }
        });

    }

    /**
     * Only logs; the bid outcome does not change the wrapped ad or mEcpm.
     */
    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> adNetworkRitId) {
        super.receiveBidResult(win, winPrice, loseReason, adNetworkRitId);
        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KS ADN Native Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winPrice + ",loseReason: " + loseReason
        );
    }
}
