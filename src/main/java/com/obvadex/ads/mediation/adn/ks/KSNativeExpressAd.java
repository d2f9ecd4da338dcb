/*
 * Wraps an already loaded KS feed ad as a mediation native express ad. The constructor fixes the
 * video play settings and installs an interaction listener that turns KS click, exposure and
 * dislike callbacks into the base class's call* events. getExpressView asks the KS ad for its feed
 * view using the stored Context, and render hands the stored eCPM to the KS ad before signalling
 * render success.
 */
package com.obvadex.ads.mediation.adn.ks;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;

public class KSNativeExpressAd extends GMCustomNativeAd {
    private Context mContext;

    private int width;
    private int height;
    private int mEcpm;

    private KsFeedAd mKsFeedAd;

    public KSNativeExpressAd(KsFeedAd ksFeedAd, Context context, int ecpm, int Height, int width) {
        mKsFeedAd = ksFeedAd;
        mContext = context;
        height = Height;
        this.width = width;
        mEcpm = ecpm;

        // The play config is set once here, before the listener, so it applies to every view later
        // taken from getFeedView.
        mKsFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder().videoSoundEnable(true).videoAutoPlayType(2).build());
        mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KSADN FeedTemplate click event");
                callNativeAdClick();
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KSADN FeedTemplate exposure event");
                callNativeAdShow();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDislikeClicked() {
                // Dislike is reported with reason index 1 and the fixed text 暂无兴趣, the same pair
                // the template ad sends from its close icon.
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KSADN FeedTemplate close event");
                //暂无兴趣
                callNativeDislikeSelected(1, "暂无兴趣");
            }
        });
    }

    @Override
    public View getExpressView() {
        if (mKsFeedAd != null) {
            // The feed view is requested from the KS ad on every call rather than held in a field
            // here.
            return mKsFeedAd.getFeedView(mContext);
        }
        return null;
    }

    @Override
    public boolean hasDislike() {
        return true;
    }

    @Override
    public void render() {
        if (mKsFeedAd != null) {
            mKsFeedAd.setBidEcpm(mEcpm);
        }
        // Render success is signalled at once with the fixed values -1 and -2.0, not the width and
        // height given to the constructor.
        callNativeRenderSuccess(-1, (float) -2.0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
