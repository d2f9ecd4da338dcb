/*
 * Wraps one loaded native express view from the ad network SDK as a custom native ad for the
 * mediation SDK. The constructor reads the view's bound data to set the image mode, title,
 * description and interaction type. For pattern type 2 it also preloads video and forwards start,
 * pause, complete and error events to the mediation layer. render and onDestroy post rendering and
 * destruction of the held view to the UI thread, and the static helpers call the same private
 * steps directly. The held view is the only state; once destroyed it is cleared, and later renders
 * do nothing.
 */
package com.obvadex.ads.mediation.v2.txadn;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

public class YLHNativeExpressAd extends GMCustomNativeAd {

    /**
     * Null after destroyExpressView has run; getExpressView then returns null and
     * renderExpressView skips its work.
     */
    private NativeExpressADView mNativeExpressADView;

    public YLHNativeExpressAd(NativeExpressADView nativeExpressADView, GMAdSlotNative adSlot) {
        mNativeExpressADView = nativeExpressADView;
        AdData bindData = nativeExpressADView.getBoundData();
        // Pattern type 2 gets video preloading, a media listener and image mode 5. Type 3 gets
        // mode 4, and every other type gets mode 3.
        if (bindData.getAdPatternType() == 2) {
            mNativeExpressADView.preloadVideo();
            // Only start, pause, complete and error are forwarded through call* methods; the other
            // media callbacks only log.
            mNativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoInit");
                }

                @Override
                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoLoading");
                }

                @Override
                public void onVideoCached(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoCached");
                }

                @Override
                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoReady");
                }

                @Override
                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoStart");
                    callNativeVideoStart();
                }

                @Override
                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoPause");
                    callNativeVideoPause();
                }

                @Override
                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoComplete");
                    callNativeVideoCompleted();
                }

                @Override
                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                    // A null error still reports a video error, with a fixed code and message.
                    if (adError != null) {
                        DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoError,errMsg: " + adError.getErrorMsg());
                        callNativeVideoError(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
                    } else {
                        callNativeVideoError(new GMCustomAdError(40002, "video error"));
                    }
                }

                @Override
                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoPageOpen");
                }

                @Override
                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                    DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onVideoPageClose");
                }

            });
            setAdImageMode(5);
        } else if (bindData.getAdPatternType() != 4 && bindData.getAdPatternType() != 1
                && bindData.getAdPatternType() == 3) {
            setAdImageMode(4);
        } else {
            setAdImageMode(3);
        }
        setTitle(bindData.getTitle());
        setDescription(bindData.getDesc());
        // Title and description come straight from the bound data. The interaction type here and
        // hasDislike's answer are fixed for every ad of this class.
        setInteractionType(3);
    }

    @Override
    public View getExpressView() {
        // Returns the wrapped view itself, or null once it has been destroyed.
        return mNativeExpressADView;
    }


    /**
     * Renders on the calling thread, unlike render, which hands the work to the UI-thread
     * dispatcher.
     */
    public static void invokeRender(final YLHNativeExpressAd nativeExpressAd){
        nativeExpressAd.renderExpressView();
    }

    /**
     * Destroys on the calling thread, with the same null guard as the task posted by onDestroy.
     */
    public static void invokeDestroy(final YLHNativeExpressAd nativeExpressAd){
        nativeExpressAd.destroyExpressView();
    }

    @Override
    public boolean hasDislike() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate onDestroy");
        // super.onDestroy runs first. The view is then destroyed in a task posted to the UI thread.
        ObvaDexThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                destroyExpressView();
            }
        });
    }

    @Override
    public void onPause() {
        // Pause and resume only call the parent; the held view is not paused or resumed here.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void render() {
        DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk UserDefined ylhAdn FeedTemplate render");
        // Rendering runs in the task handed to runOnUIThreadByThreadPool; after destroy, the null
        // guard makes it a no-op.
        ObvaDexThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                renderExpressView();
            }
        });
    }

    /**
     * The render and destroy tasks as the shared dispatchers (RunnableHandler 7, RunnableTask 11)
     * call them.
     */
    public static void runScheduledRender(YLHNativeExpressAd ad) {
        ad.renderExpressView();
    }

    public static void nativeExpressDestroy(YLHNativeExpressAd ad) {
        ad.destroyExpressView();
    }

    /**
     * The null guard lets a render request that arrives after destroy pass without error.
     */
    private void renderExpressView() {
        if (mNativeExpressADView != null) {
            mNativeExpressADView.render();
        }

    }

    private void destroyExpressView() {
        if (mNativeExpressADView != null) {
            // The view is destroyed and then the field is cleared. A second destroy, from
            // onDestroy or a static helper, finds null and does nothing.
            mNativeExpressADView.destroy();
            mNativeExpressADView = null;
        }
    }

}
