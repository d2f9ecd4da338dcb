/*
 * Bridges a third-party unified banner view into the mediation framework's custom banner contract.
 * load builds the view on the thread pool, but only for an Activity context. Its listener
 * translates the view's callbacks into callLoadSuccess or callLoadFail, and into show, click,
 * close and leave-application events. getAdView and isReadyStatus expose the stored view, and
 * onDestroy releases it on the thread pool. mUnifiedBannerView is shared by all these paths and is
 * null before load and after destroy.
 */
package com.obvadex.ads.mediation.v2.txadn;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class CustomerTxBannerAdapter extends GMCustomBannerAdapter {

    private UnifiedBannerView mUnifiedBannerView;

    @Override
    public View getAdView() {
        return mUnifiedBannerView;
    }

    /**
     * A bidding type of 1 is treated as client-side bidding, where load success must carry a
     * price. Any other value takes the server-bidding path in onADReceive.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Ready only when a view exists and reports itself valid. Before load, after destroy, or
        // when the view is no longer valid, this returns not ready.
        if (mUnifiedBannerView != null && mUnifiedBannerView.isValid()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(final Context context, final GMAdSlotBanner adSlotBanner, final GMCustomServiceConfig gmCustomServiceConfig) {
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                //具体广告sdk加载广告代码
                if (context instanceof Activity) {
                    mUnifiedBannerView = new UnifiedBannerView(((Activity) context), gmCustomServiceConfig.getADNNetworkSlotId(), new UnifiedBannerADListener() {
                        @Override
                        public void onNoAD(AdError adError) {
                            // A null error still reports failure, with the local code 400003, so
                            // the framework always gets a load result.
                            if (adError != null) {
                                int errCode = adError.getErrorCode();
                                String errorMessage = adError.getErrorMsg();
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner onNoAD,errCode: " + errCode + " errorMessage = " + errorMessage);
                                callLoadFail(new GMCustomAdError(errCode, errorMessage));
                            } else {
                                callLoadFail(new GMCustomAdError(400003, "ylh adn banner no ad"));
                            }
                        }

                        @Override
                        public void onADReceive() {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner onADReceive");
                            if (isClientBidding()) {//客户端竞价,需要上报最高价
                                double ecpm = mUnifiedBannerView.getECPM();
                                // A negative eCPM is clamped to 0, so -1 becomes 0.0, and no
                                // negative price reaches callLoadSuccess.
                                if (ecpm < 0) {
                                    ecpm = 0;
                                }
                                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner ecpm: " + ecpm);
                                callLoadSuccess(ecpm);
                            } else {//服务端竞价
                                callLoadSuccess();
                            }
                        }

                        @Override
                        public void onADExposure() {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner onADExposure");
                            callBannerAdShow();//广告曝光
                        }

                        @Override
                        public void onADClosed() {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner onADClosed");
                            callBannerAdClosed();//广告关闭
                        }

                        @Override
                        public void onADClicked() {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner onADClicked");
                            callBannerAdClicked();//广告点击
                        }

                        @Override
                        public void onADLeftApplication() {
                            DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner onADLeftApplication");
                            callBannerAdLeftApplication();
                        }
                    });
                    // The listener is passed in the constructor, so it is attached before loadAD
                    // starts the request.
                    mUnifiedBannerView.setRefresh(0);
                    mUnifiedBannerView.loadAD();
                } else {
                    // A non-Activity context fails at once with the local code 40000, and no view
                    // is created.
                    callLoadFail(new GMCustomAdError(40000, "context is not Activity"));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destruction runs on the thread pool, so the field may still be set briefly after
        // onDestroy returns. The null check makes a second destroy pass a no-op.
        ObvaDexThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedBannerView != null) {
                    mUnifiedBannerView.destroy();
                    mUnifiedBannerView = null;
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        // Forwards the bid result to the superclass first, then only logs the win flag, the
        // winning price and the lose reason.
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined YlhAdn Banner Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }
}
