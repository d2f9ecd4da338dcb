/*
 * Builds a mediation banner out of a Baidu feed ad by drawing the ad's title, description, icon
 * and action button into an inflated layout. load requests feed ads and takes the first response.
 * It then sizes the layout from the slot's dp dimensions, starts a pulsing button animation and
 * reports success, with a parsed eCPM when client bidding is on. setClicklistener then hands the
 * layout to Baidu for exposure and click tracking and stops the pulse when the view leaves the
 * window. getAdView and receiveBidResult read the response and container fields that a successful
 * load sets.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.obvadex.ads.mediation.adn.ks.ObvaDexImageViewUtils;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnGetBitCallBack;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnRelativeLayoutContainer;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexViewStatusListener;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadImpl;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadListenerAdapter;
import com.obvadex.ads.mediation.v2.integral.network.download.Extra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerBDBannerAdapter extends GMCustomBannerAdapter {
    /**
     * Root view built in onNativeLoad and returned by getAdView; it stays null until a load has
     * produced a response.
     */
    private DnRelativeLayoutContainer mDnRelativeLayoutContainer;
    /**
     * First response from the last successful load; setClicklistener and receiveBidResult both use
     * it.
     */
    private NativeResponse mNativeResponse;
    /**
     * Button label chosen from mActionType in onNativeLoad.
     */
    private String mActionText;
    private int mActionType;
    /**
     * Button pulse animation; startScaleAnimation replaces it, and stopAnima cancels and clears it
     * when it is running.
     */
    private AnimatorSet mAnimatorSet;

    public boolean isClientBidding() {
        // Client bidding is on only when the base class reports bidding type 1; load then parses
        // Baidu's eCPM and reports it.
        return (getBiddingType() == 1);
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Always reports ready, whether or not a load has finished.
        return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public void load(Context context, GMAdSlotBanner gmAdSlotBanner, GMCustomServiceConfig gmCustomServiceConfig) {
        // The Baidu slot id comes from the mediation service config for this placement.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context, gmCustomServiceConfig.getADNNetworkSlotId());
        baiduNativeManager.loadFeedAd(new RequestParameters.Builder()
                        .downloadAppConfirmPolicy(1)
                        .build(),
                new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> responseList) {
                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk BDFeedBannerAdn onNativeLoad");
                        // A null or empty list is reported as a load failure, so the code below
                        // can safely read element 0.
                        if (responseList == null || responseList.size() == 0) {
                            callLoadFail(new GMCustomAdError(10003, "SDK服务器返回的数据列表数据为空!"));
                            return;
                        }
                        // Only the first response is used; any further responses in the list are
                        // ignored.
                        mNativeResponse = responseList.get(0);
                        mActionType = mNativeResponse.getAdActionType();
                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk BDFeedBannerAdn Title: " + mNativeResponse.getTitle() + ", Desc: " + mNativeResponse.getDesc()
                                + ",adType: " + mActionType);

                        // Action type 2 gets the first label and every other value gets the
                        // second; the label is later set on the button.
                        mActionText = mActionType == 2 ? "点击下载" : "查看详情";
                        int layoutID = DnBaseResUtils.getLayout("dn_bd_feed_banner_layout", context);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        mDnRelativeLayoutContainer = (DnRelativeLayoutContainer) inflater.inflate(layoutID, null);

                        // Slot sizes are in dp and are converted to pixels here, e.g. 320 by 50 dp
                        // at density 3.0 gives 960 by 150 px.
                        int adWidth = dip2px(context, gmAdSlotBanner.getWidth());
                        int adHeight = dip2px(context, gmAdSlotBanner.getHeight());
                        DnLogUtils.dPrint("DnSdk BDFeedBannerAdn load adWidth: " + adWidth + ", adHeight: " + adHeight);
                        ViewGroup.LayoutParams layoutParams = new
                                ViewGroup.LayoutParams(adWidth, adHeight);
                        mDnRelativeLayoutContainer.setLayoutParams(layoutParams);

                        ImageView mIconImg = mDnRelativeLayoutContainer.findViewById(DnBaseResUtils.getId("dn_bd_feed_banner_icon_iv", context));
                        ViewGroup.LayoutParams iconParams = mIconImg.getLayoutParams();
                        // The icon is a square 50 px smaller than the banner height, e.g. a 150 px
                        // banner gets a 100 px icon; a height of 50 px or less gives no positive
                        // size.
                        int iconWidth = adHeight - 50;
                        iconParams.width = iconWidth;
                        iconParams.height = iconWidth;
                        mIconImg.setLayoutParams(iconParams);

                        ImageView mLogoImg = mDnRelativeLayoutContainer.findViewById(DnBaseResUtils.getId("dn_bd_feed_banner_logo_iv", context));
                        ViewGroup.LayoutParams logoParams = mLogoImg.getLayoutParams();
                        // The logo size is fixed in raw pixels and is not scaled by screen
                        // density.
                        logoParams.width = 30;
                        logoParams.height = 28;
                        mLogoImg.setLayoutParams(logoParams);

                        ImageView mCloseImg = mDnRelativeLayoutContainer.findViewById(DnBaseResUtils.getId("dn_bd_feed_banner_close_iv", context));
                        mCloseImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The animation is stopped before the close is reported, so the
                                // infinite pulse does not outlive the banner.
                                stopAnima();
                                callBannerAdClosed();
                            }
                        });

                        TextView mTitleTv = mDnRelativeLayoutContainer.findViewById(DnBaseResUtils.getId("dn_bd_feed_banner_title_tv", context));
                        mTitleTv.setText(mNativeResponse.getTitle());

                        TextView mDescTv = mDnRelativeLayoutContainer.findViewById(DnBaseResUtils.getId("dn_bd_feed_banner_desc_tv", context));
                        mDescTv.setText(mNativeResponse.getDesc());

                        Button btn = mDnRelativeLayoutContainer.findViewById(DnBaseResUtils.getId("dn_bd_feed_banner_download_btn", context));
                        btn.setText(mActionText);

                        String imgUrl = mNativeResponse.getIconUrl();
                        // Without an icon URL the icon is hidden and nothing is downloaded.
                        if (TextUtils.isEmpty(imgUrl)) {
                            mIconImg.setVisibility(View.GONE);
                        } else {
                            mIconImg.setVisibility(View.VISIBLE);
                            // The icon is fetched asynchronously as a .png file, so load continues
                            // and can report success before the image arrives.
                            DownloadImpl.getInstance(context).with(imgUrl)
                                    .setUniquePath(false)
                                    .setFileSuffix(".png")
                                    .setEnableIndicator(false)
                                    .setForceMonitor(true)
                                    .setOpenBreakPointDownload(true)
                                    .enqueue(new DownloadListenerAdapter() {
                                        @Override
                                        public boolean onResult(Throwable throwable, File file, String url, Extra extra) {
                                            // Only a result with no error and an existing file
                                            // goes on to decoding; any other result hides the
                                            // icon.
                                            if (throwable == null && file != null && file.exists()) {
                                                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined BDFeedBannerAdn img download success: " + file.getAbsoluteFile().getName());
                                                // Decoding can still fail, and in that case the icon
                                                // is hidden as well.
                                                ObvaDexImageViewUtils.setBitmap(file, new DnGetBitCallBack() {
                                                    @Override
                                                    public void fail() {
                                                        mIconImg.setVisibility(View.GONE);
                                                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined BDFeedBannerAdn img download fail");

                                                    }

                                                    @Override
                                                    public void success(Bitmap bitmap) {
                                                        DnLogUtils.d("DnFeedBanner obtain imageBit success ");
                                                        mIconImg.setImageBitmap(bitmap);
                                                        mIconImg.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } else {
                                                mIconImg.setVisibility(View.GONE);
                                                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined BDFeedBannerAdn img download fail");
                                            }
                                            // The base listener's result is returned unchanged.
                                            return super.onResult(throwable, file, url, extra);
                                        }

                                        @Override
                                        public void onProgress(String url, long total, long loaded, long elapsed) {
                                            super.onProgress(url, total, loaded, elapsed);
                                        }

                                        @Override
                                        public void onStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, Extra extra) {
                                            super.onStart(url, userAgent, contentDisposition, mimeType, contentLength, extra);
                                        }
                                    });

                        }

                        if (isClientBidding()) {
                            // Baidu returns the eCPM as a string; empty or non-numeric text leaves
                            // ecpmValue at 0, while "120" yields 120.
                            String ecpm = mNativeResponse.getECPMLevel();
                            int ecpmValue = 0;
                            if (!TextUtils.isEmpty(ecpm)) {
                                try {
                                    ecpmValue = Integer.parseInt(ecpm);
                                } catch (Throwable t) {
                                    // ignore
                                }
                            }
                            DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined BDFeedBannerAdn ecpm: " + ecpmValue);
                            // A zero price is reported as a load failure, so no bid is made
                            // without a price; this path also skips the animation and click
                            // registration.
                            if (ecpmValue == 0) {
                                callLoadFail(new GMCustomAdError(400001, "Ecmp Value is 0"));
                                return;
                            }
                            startScaleAnimation(btn);
                            // Success carries the parsed price so the mediation layer can use it
                            // in bidding.
                            callLoadSuccess(ecpmValue);
                        } else {
                            startScaleAnimation(btn);
                            // Without client bidding, success is reported with no price.
                            callLoadSuccess();
                        }

                        // 注册交互事件
                        setClicklistener(btn);

                    }

                    @Override
                    public void onNativeFail(int reason, String message) {
                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk BD Feed Ad onNativeFail:" + message);
                        // Baidu's failure callbacks pass Baidu's own code and message on to the
                        // mediation layer unchanged.
                        callLoadFail(new GMCustomAdError(reason, message));
                    }

                    @Override
                    public void onNoAd(int reason, String message) {
                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk BD Feed Ad onNoAd:" + message);
                        callLoadFail(new GMCustomAdError(reason, message));
                    }

                    @Override
                    public void onVideoDownloadSuccess() {

                    }

                    @Override
                    public void onLpClosed() {

                    }

                    @Override
                    public void onVideoDownloadFailed() {
                    }
                });
    }

    private void setClicklistener(Button btn) {
        // 注册交互事件
        ArrayList<View> clickViews = new ArrayList<>();
        // Both the whole container and the button are registered as click views, so a tap anywhere
        // on the banner counts as a click.
        clickViews.add(mDnRelativeLayoutContainer);
        clickViews.add(btn);
        // Baidu tracks the container; exposure and click events reach the mediation layer through
        // this listener.
        mNativeResponse.registerViewForInteraction(mDnRelativeLayoutContainer, clickViews, null, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk BD Feed Ad onADExposed");
                callBannerAdShow();
            }

            @Override
            public void onADExposureFailed(int reason) {
                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk BD Feed Ad onADExposureFailed: " + reason);
                // An exposure failure goes out through callLoadFail with code 10012, and Baidu's
                // numeric reason is passed as text; this arrives after load has already reported
                // success.
                callLoadFail(new GMCustomAdError(10012, "" + reason));
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk BD Feed Ad onAdClick");
                callBannerAdClicked();
            }
        });

        // The container reports window attach and detach; detaching stops the pulse so the
        // infinite animation does not keep running on a view that has left the window.
        mDnRelativeLayoutContainer.setViewStatusListener(new ObvaDexViewStatusListener() {
            @Override
            public void onAttachToWindow() {
                DnLogUtils.d("DnSdk UserDefined BDFeedBannerAdn onAttachToWindow");
            }

            @Override
            public void onDetachFromWindow() {
                DnLogUtils.d("DnSdk UserDefined BDFeedBannerAdn onDetachFromWindow");
                stopAnima();
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
            }

            @Override
            public void onDispatchTouchEvent(MotionEvent event) {
            }
        });
    }

    private void startScaleAnimation(View view) {
        // A new set is built on every call and stored in mAnimatorSet so that stopAnima and
        // onDestroy can reach it.
        mAnimatorSet = new AnimatorSet();
        // In each 1000 ms cycle the scale rises from 1.0 to 1.1 and falls back, linearly and on
        // both axes together.
        ObjectAnimator buttonAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f);
        buttonAnimatorX.setDuration(1000);
        // Because the repeat count is INFINITE, the pulse runs until stopAnima cancels it.
        buttonAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        buttonAnimatorX.setInterpolator(new LinearInterpolator());
        ObjectAnimator buttonAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f);
        buttonAnimatorY.setDuration(1000);
        buttonAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
        buttonAnimatorY.setInterpolator(new LinearInterpolator());
        mAnimatorSet.playTogether(buttonAnimatorX, buttonAnimatorY);
        if (mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        if (buttonAnimatorX.isRunning() || buttonAnimatorX.isRunning()) {
            return;
        }
        mAnimatorSet.start();
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 50 dp at density 2.75
        // gives 137.5 + 0.5 = 138 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public View getAdView() {
        // Returns null until onNativeLoad has built the layout.
        return mDnRelativeLayoutContainer;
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
        // Stops the pulse before the base class tears the ad down.
        stopAnima();
        super.onDestroy();
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraInfo);
        // Needs a load to have set mNativeResponse; the bid outcome is passed on to Baidu.
        NativeResponse response = mNativeResponse;
        if (win) {
            // The winning price is sent in its double text form, e.g. 12.5 becomes "12.5" and 10
            // becomes "10.0".
            response.biddingSuccess(winnerPrice + "");
        } else {
            // On a loss the numeric reason is sent as text, e.g. 2 becomes "2".
            response.biddingFail(loseReason + "");
        }
        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined BD Banner Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);

    }

    private void stopAnima() {
        // Only a running set is cancelled and cleared; a set that is not running stays in the
        // field.
        if (null != mAnimatorSet && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

}
