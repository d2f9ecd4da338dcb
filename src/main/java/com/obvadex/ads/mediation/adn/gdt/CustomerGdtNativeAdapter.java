/*
 * Loads a Tencent unified native ad for the mediation layer and hands it back as one template
 * express ad. load builds the Tencent loader on a pool thread and requests a single ad. Its
 * listener wraps the first result in GdtFeedTemplateExpressAd, sized by the slot, attaches
 * Tencent's ECPM as the bidding price when client bidding is on, and reports success or failure to
 * the mediation layer.
 */
package com.obvadex.ads.mediation.adn.gdt;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.txadn.ObvaDexThreadUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广点通 模板渲染
 */
public class CustomerGdtNativeAdapter extends GMCustomNativeAdapter {
    private NativeUnifiedAD mNativeUnifiedAD;
    /**
     * Replaced on each successful load with the first ad of the returned list.
     */
    public NativeUnifiedADData mNativeUnifiedADData;

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * 【必须】调用loadAd方法，进行广告数据的获取
     * 获取成功，callLoadSuccess
     * 获取失败，callLoadFail
     */
    @Override
    public void load(final Context context, final GMAdSlotNative adSlot, final GMCustomServiceConfig serviceConfig) {
        // Creating the loader and issuing the request both happen on a pool thread, so load
        // returns at once and results arrive only through the listener.
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                mNativeUnifiedAD = new NativeUnifiedAD(context, serviceConfig.getADNNetworkSlotId(), new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> ads) {
                        // A null or empty list counts as a failure with code 40000, so
                        // callLoadSuccess is never called with nothing to show.
                        if (ads == null || ads.size() == 0) {
                            callLoadFail(new GMCustomAdError(40000, "联盟服务器返回的数据列表数据为空!"));
                            return;
                        }
                        DnLogUtils.d("DnLogMsg_Template_Adn", LogStringUtils.newBuilder("DnSdk Gdt FeedTemplate Adn Ad onADLoaded,size:").append(ads.size()).toString());
                        // Only the first ad is used, matching the single ad requested by
                        // loadData(1).
                        mNativeUnifiedADData = ads.get(0);
                        List<GMCustomBaseNativeAd> gromoreNativeAdList = new ArrayList<>();
                        // The slot's width and height are passed to the template ad as given.
                        GdtFeedTemplateExpressAd gdtFeedTemplateExpressAd = new GdtFeedTemplateExpressAd(context, adSlot.getWidth(), adSlot.getHeight(), mNativeUnifiedADData);
                        if (isClientBidding()) {
                            // Under client bidding (type 1) Tencent's ECPM becomes the bidding
                            // price; under server bidding no price is set here.
                            double ecpm = mNativeUnifiedADData.getECPM();
                            DnLogUtils.d("DnLogMsg_Template", "DnSdk UserDefined Gdt FeedTemplateAd ecpm: " + ecpm);
                            gdtFeedTemplateExpressAd.setBiddingPrice(ecpm);
                        }
                        gromoreNativeAdList.add(gdtFeedTemplateExpressAd);
                        callLoadSuccess(gromoreNativeAdList);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // A null AdError still produces a failure report, with code 0 and an empty
                        // message.
                        int errCode = 0;
                        String errMsg = "";
                        if (adError != null) {
                            errCode = adError.getErrorCode();
                            errMsg = adError.getErrorMsg();
                        }
                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk Gdt FeedTemplate Adn Ad onNoAD,errCode: " + errCode + ",errMsg: " + errMsg);
                        callLoadFail(new GMCustomAdError(errCode, errMsg));
                    }
                });
                mNativeUnifiedAD.loadData(1);
            }
        });

    }

    private ADSize getAdSize(GMAdSlotNative codeId) {
        // Defaults to full width with automatic height; a positive slot width, for example 320,
        // gives a 320-wide size with automatic height instead.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        if (codeId.getWidth() > 0) {
            adSize = new ADSize(codeId.getWidth(), ADSize.AUTO_HEIGHT);
        }
        return adSize;
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> adExtraData) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, adExtraData);
    }
}
