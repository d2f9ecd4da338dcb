/*
 * Loads one KS native ad for a mediation banner slot and draws it into a banner view built here,
 * which the mediation layer later gets from getAdView. load parses the slot id and asks for a
 * single ad. In the success callback it inflates the banner layout, sizes it from the slot's dp
 * size, fills the icon, logo, title, description and action button, and starts a looping pulse on
 * the button. It then reports success, with a clamped eCPM when client bidding is on, and
 * registers click and exposure tracking. The ad, the container, the animator and the eCPM live in
 * fields so that getAdView, the close button, window detach and onDestroy can reach them.
 */
package com.obvadex.ads.mediation.adn.ks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnGetBitCallBack;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnRelativeLayoutContainer;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexViewStatusListener;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadImpl;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadListenerAdapter;
import com.obvadex.ads.mediation.v2.integral.network.download.Extra;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import app.common.runtime.support.helpers.text.LogStringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerKsBannerAdapter extends GMCustomBannerAdapter {

    private KsNativeAd mKsNativeAd;
    /**
     * Holds only the set from the latest startScaleAnimation call; stopAnima cancels it, and
     * clears the field only while the set is running.
     */
    private AnimatorSet mAnimatorSet;
    private DnRelativeLayoutContainer mDnRelativeLayoutContainer;
    /**
     * Clamped eCPM from the last client-bidding load; a fresh instance keeps 0 when bidding is
     * off, and getAdView passes this value back to the ad.
     */
    private int mEcpm;

    /**
     * Converts dp to px by multiplying by the display density, then adding 0.5 and truncating to
     * round half up; e.g. 50 dp at density 2.75 gives 137.5 + 0.5 = 138 px.
     */
    private static int dip2px(Context context, float f) {
        //通过手机屏幕像素密度 dpi
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (f * density + 0.5f);
    }


    /**
     * Builds a new AnimatorSet that scales the view on both axes 1.0 to 1.1 and back to 1.0. Each
     * cycle takes 1000 ms, runs linearly and repeats forever, so the pulse lasts until stopAnima
     * cancels it.
     */
    private void startScaleAnimation(final View view) {
        mAnimatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX",
                1.0f, 1.1f, 1.0f);
        objectAnimatorX.setDuration(1000);
        objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorX.setInterpolator(new LinearInterpolator());

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY",
                1.0f, 1.1f, 1.0f);
        objectAnimatorY.setDuration(1000);
        objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorY.setInterpolator(new LinearInterpolator());

        mAnimatorSet.playTogether(objectAnimatorX, objectAnimatorY);

        if (mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        if (!objectAnimatorX.isRunning() && !objectAnimatorX.isRunning()) {
            mAnimatorSet.start();
        }
    }

    /**
     * Cancelling stops both infinite scale animators; the field is set to null only when the set
     * was running.
     */
    private void stopAnima() {
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

    @Override
    public void load(Context context, GMAdSlotBanner gmAdSlotBanner, GMCustomServiceConfig gmCustomServiceConfig) {
        // If the slot id is not a number, the load is reported as failed and no request goes out.
        long posId = 0;
        try {
            posId = Long.parseLong(gmCustomServiceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            callLoadFail(new GMCustomAdError(-1, "invalid ADN network slot id: " + gmCustomServiceConfig.getADNNetworkSlotId()));
            return;
        }

        // Asks the KS SDK for exactly one native ad for this position id; results arrive later, on
        // the listener below.
        KsScene scene = new KsScene.Builder(posId)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                LogStringUtils.logDebugTagged("DnSdk KS FeedBannerAd load onError:", errorMessage, "DnLogMsg_Banner_Adn");
                // The KS error code and message are passed to the mediation layer unchanged.
                callLoadFail(new GMCustomAdError(errorCode, errorMessage));
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    DnLogUtils.d("DnLogMsg_Banner", "DnSdk KS FeedBannerAd ad list is null");
                    // A null or empty list counts as a failed load with code 10003, and no view is
                    // built.
                    callLoadFail(new GMCustomAdError(10003, "SDK服务器返回的数据列表数据为空!"));
                    return;
                }

                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk KS FeedBannerAd load success");
                // Only the first ad is used, which matches adNum(1).
                mKsNativeAd = list.get(0);
                //解析当前的布局
                int layout = DnBaseResUtils.getLayout("dn_feed_banner_layout", context);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Inflating with a null parent gives the root no layout params from the XML, so
                // they are set by hand below. The layout root must be a DnRelativeLayoutContainer,
                // or the cast throws.
                mDnRelativeLayoutContainer = (DnRelativeLayoutContainer) layoutInflater.inflate(layout, null);

                //设置广告大小，宽高（dp / dpi）
                int width = dip2px(context, gmAdSlotBanner.getWidth());
                int height = dip2px(context, gmAdSlotBanner.getHeight());
                // The slot's width and height are treated as dp; e.g. a 320 x 50 slot at density
                // 3.0 becomes a 960 x 150 px banner.
                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk KS FeedBannerAd load adWidth: " + width + ", adHeight: " + height);

                //设置根布局属性大小
                ViewGroup.LayoutParams rlLp = new ViewGroup.LayoutParams(width, height);
                mDnRelativeLayoutContainer.setLayoutParams(rlLp);

                //设置icon图标
                int id = DnBaseResUtils.getId("dn_feed_banner_icon_iv", context);
                ImageView iConIv = mDnRelativeLayoutContainer.findViewById(id);
                ViewGroup.LayoutParams ivLp = iConIv.getLayoutParams();
                // The icon is a square 50 px shorter than the banner height; a 150 px banner gets
                // a 100 x 100 px icon.
                ivLp.width = height - 50;
                ivLp.height = ivLp.width;
                iConIv.setLayoutParams(ivLp);

                //设置AdLogo
                int logoId = DnBaseResUtils.getId("dn_feed_banner_logo_iv", context);
                ImageView adLogoIv = mDnRelativeLayoutContainer.findViewById(logoId);
                ViewGroup.LayoutParams layoutParams = adLogoIv.getLayoutParams();
                // The logo badge uses a fixed 50 x 20 in raw pixels, not dp, so its size on screen
                // changes with density.
                layoutParams.width = 50;
                layoutParams.height = 20;
                adLogoIv.setLayoutParams(layoutParams);
                adLogoIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_ks_ad_logo", context));

                //监听广告是否关闭
                int idClose = DnBaseResUtils.getId("dn_feed_banner_close_iv", context);
                ImageView closeIv = mDnRelativeLayoutContainer.findViewById(idClose);
                closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the button pulse before the close is reported to the mediation
                        // layer.
                        stopAnima();
                        callBannerAdClosed();
                    }
                });

                //设置广告标题
                int titleId = DnBaseResUtils.getId("dn_feed_banner_title_tv", context);
                TextView tvTitle = mDnRelativeLayoutContainer.findViewById(titleId);
                tvTitle.setText(mKsNativeAd.getProductName());

                //设置广告描述
                int descId = DnBaseResUtils.getId("dn_feed_banner_desc_tv", context);
                TextView tvDesc = mDnRelativeLayoutContainer.findViewById(descId);
                tvDesc.setText(mKsNativeAd.getAdDescription());

                //设置下载按钮描述
                int downloadBtnId = DnBaseResUtils.getId("dn_feed_banner_download_btn", context);
                Button downloadBtn = mDnRelativeLayoutContainer.findViewById(downloadBtnId);
                String adDesc = mKsNativeAd.getActionDescription();
                downloadBtn.setText(adDesc);

                //启动动画
                startScaleAnimation(downloadBtn);

                //设置图标Url
                String logoUrl = mKsNativeAd.getAppIconUrl();
                // Without an icon URL the icon is hidden and nothing is downloaded.
                if (TextUtils.isEmpty(logoUrl)) {
                    iConIv.setVisibility(View.GONE);
                } else {
                    // The icon is shown at once, and its file is fetched in the background as a
                    // resumable .png download. It can therefore arrive after success has been
                    // reported, or be hidden again if fetching or decoding fails.
                    iConIv.setVisibility(View.VISIBLE);

                    /**
                     * 调用下载库进行下载
                     */
                    DownloadImpl.getInstance(context)
                            .with(logoUrl)
                            .setUniquePath(false)
                            .setFileSuffix(".png")
                            .setEnableIndicator(false)
                            .setForceMonitor(true)
                            .setOpenBreakPointDownload(true)
                            .enqueue(new DownloadListenerAdapter() {
                                @Override
                                public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long length, Extra extra) {
                                    super.onStart(url, userAgent, contentDisposition, mimetype, length, extra);
                                }

                                @Override
                                public void onProgress(String url, long total, long loaded, long elapsed) {
                                    super.onProgress(url, total, loaded, elapsed);
                                }

                                @Override
                                public boolean onResult(Throwable throwable, File file, String url, Extra extra) {
                                    // Only a result with no error and an existing file is decoded;
                                    // any other outcome hides the icon.
                                    if (throwable == null && file != null && file.exists()) {
                                        // The file goes to ObvaDexImageViewUtils.setBitmap; its
                                        // success callback shows the bitmap, and its fail callback
                                        // hides the icon.
                                        ObvaDexImageViewUtils.setBitmap(file, new DnGetBitCallBack() {
                                            @Override
                                            public void success(Bitmap bitmap) {
                                                //设置logo
                                                iConIv.setImageBitmap(bitmap);
                                                iConIv.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void fail() {
                                                iConIv.setVisibility(View.GONE);
                                                DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined KSFeedBannerAdn img download fail");
                                            }
                                        });
                                    } else {
                                        iConIv.setVisibility(View.GONE);
                                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined KSFeedBannerAdn img download fail");
                                    }
                                    // The return value is whatever the base listener gives for the
                                    // same result.
                                    return super.onResult(throwable, file, url, extra);
                                }
                            });
                }

                //计算 ecpm
                if (isClientBidding()) {
                    // In client bidding the ad's own eCPM becomes the bid. A negative value is
                    // clamped, so -1 becomes 0, and the price is passed with callLoadSuccess.
                    mEcpm = mKsNativeAd.getECPM();
                    DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined KSFeedBannerAdn ecpm: " + mEcpm);

                    DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined KSFeedBannerAdn ecpm: " + mEcpm);

                    if (mEcpm < 0) {
                        mEcpm = 0;
                    }
                    // Success is reported once the view is fully built but before click and
                    // exposure tracking is registered below.
                    callLoadSuccess(mEcpm);
                } else {
                    DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined KSFeedBannerAdn common style ad");
                    // Without client bidding, success is reported with no price.
                    callLoadSuccess();
                }

                //设置点击事件
                Map<View, Integer> viewManagerMap = new HashMap<>();
                // The container and the download button are both registered as clickable areas,
                // each mapped to 1, for registerViewForInteraction. That call casts the context to
                // Activity, so load needs an Activity context here.
                viewManagerMap.put(mDnRelativeLayoutContainer, 1);
                viewManagerMap.put(downloadBtn, 1);

                //设置监听
                mKsNativeAd.registerViewForInteraction((Activity) context, mDnRelativeLayoutContainer, viewManagerMap, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd nativeAd) {
                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk KS FeedBannerAd click event");
                        // KS click and exposure callbacks are sent on as banner click and show
                        // events; the download-dialog callbacks do nothing.
                        callBannerAdClicked();
                    }

                    @Override
                    public void onAdShow(KsNativeAd nativeAd) {
                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk KS FeedBannerAd exposure event");
                        callBannerAdShow();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                        return false;
                    }

                });

                //控制view的生命周期
                mDnRelativeLayoutContainer.setViewStatusListener(new ObvaDexViewStatusListener() {

                    @Override
                    public void onWindowVisibilityChanged(int visibility) {

                    }

                    @Override
                    public void onWindowFocusChanged(boolean hasWindowFocus) {

                    }

                    @Override
                    public void onAttachToWindow() {

                    }

                    @Override
                    public void onDetachFromWindow() {
                        // Detaching from the window stops the infinite pulse, so a removed banner
                        // does not keep animating; the other view callbacks do nothing.
                        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined KSFeedBannerAdn onDetachFromWindow");
                        stopAnima();
                    }

                    @Override
                    public void onDispatchTouchEvent(MotionEvent e) {
                    }

                });

            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Apart from the base handling, the bid result is only logged; the stored ad and eCPM stay
        // as they are.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        DnLogUtils.d("DnLogMsg_Banner_Adn", "DnSdk UserDefined KS Banner Ad  receiveBidResult，win: " + win +
                ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Always reports ready, whether or not a load has finished.
        return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public View getAdView() {
        if (mKsNativeAd != null) {
            // Passes the stored eCPM back to the KS ad each time the view is asked for. Before a
            // successful load both fields are null, so null is returned.
            mKsNativeAd.setBidEcpm(mEcpm);
        }
        return mDnRelativeLayoutContainer;
    }

    @Override
    public void onResume() {
        // Pause and resume add nothing here, so the button pulse keeps running while paused.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Stops the pulse before the base teardown runs.
        stopAnima();
        super.onDestroy();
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
