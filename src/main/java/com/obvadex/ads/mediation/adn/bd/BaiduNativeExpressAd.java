/*
 * Wraps one Baidu express (template) feed response so the mediation layer can show it as a custom
 * native ad. The constructor stores the response and getExpressView hands out Baidu's own view.
 * render connects Baidu's click, exposure, render and dislike callbacks to the matching call*
 * methods of the base class and then asks Baidu to render. Events reach the mediation layer only
 * after render has run, because that is the only place the listeners are attached.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

public class BaiduNativeExpressAd extends GMCustomNativeAd {

    /**
     * Set once by the constructor and read by getExpressView and render; render does nothing when
     * it is null.
     */
    private ExpressResponse mNativeResponse;

    public BaiduNativeExpressAd(ExpressResponse response) {
        mNativeResponse = response;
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
    }

    @Override
    public boolean hasDislike() {
        // Returning true tells the mediation layer this ad offers a dislike option, which render
        // backs by forwarding Baidu's dislike selection.
        return true;
    }

    @Override
    public View getExpressView() {
        return mNativeResponse.getExpressAdView();
    }

    @Override
    public void render() {
        if (mNativeResponse == null) {
            return;
        }
        mNativeResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onAdClick");
                callNativeAdClick();
            }

            @Override
            public void onAdExposed() {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onADExposed");
                callNativeAdShow();
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onAdRenderSuccess");
                // Reports -1 and -2 as the size rather than the width and height that Baidu passes
                // to this callback.
                callNativeRenderSuccess( -1,-2);
            }

            @Override
            public void onAdRenderFail(View view, String reason, int code) {
                // A render failure is only logged; nothing is reported to the mediation layer.
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onAdRenderFail: reason: "+reason);
            }

            @Override
            public void onAdUnionClick() {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onAdUnionClick");
            }
        });

        mNativeResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {

            }

            @Override
            public void adDownloadWindowClose() {

            }

            @Override
            public void onADPrivacyClick() {

            }

            @Override
            public void onADPermissionShow() {

            }

            @Override
            public void onADPermissionClose() {

            }
        });

        mNativeResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {

            }

            @Override
            public void onDislikeItemClick(String reason) {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined BDAdn FeedTemplate onDislikeClick");
                // String concatenation turns a null reason into the text "null", so the mediation
                // layer never receives a null reason.
                callNativeDislikeSelected(1,""+reason);
            }

            @Override
            public void onDislikeWindowClose() {

            }
        });
        // Runs only after all three listeners are set, so render, exposure and dislike callbacks
        // have a receiver.
        mNativeResponse.render();
    }

}
