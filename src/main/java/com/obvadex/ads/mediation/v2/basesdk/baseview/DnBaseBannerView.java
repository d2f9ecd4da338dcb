/*
 * Builds and renders a fixed-size image banner for a base ad floor, and reports render, exposure,
 * click and close through a DnBaseBanner.BannerListener. The constructor inflates the layout and
 * sizes its views. render() schedules renderView() 200 ms later on the global handler, and
 * renderView shows a cached image or downloads it, then posts decoding and display back onto that
 * handler. The container gets its status listener only after an image is set, so exposure is
 * reported once, on the first attach after rendering. The listener must be set before render() to
 * receive these callbacks.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseBanner;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.download.DnFileHelper;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseViewStatusListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.BitmapLoader;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseClickHandler;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.MediaCacheUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.io.File;

public class DnBaseBannerView {

    private Context mContext;
    /**
     * The caller gives these in dp, and initView overwrites both with pixel values.
     */
    private int mWidth;
    private int mHeight;
    private ImageView mImageView;
    private ImageView mIVClose;

    private DnAdSdkBean.Floor mBaseFloor;
    private DnAdSdkBean mDnAdSdkBean;

    private DnBaseNativeFeedContainer mDnBaseNativeFeedContainer;
    private DnBaseBanner.BannerListener mBannerListener;
    /**
     * Latch that limits exposure to one report per view instance, even if the container is
     * attached again.
     */
    private boolean mIsAlreadShow;
    private String mPositionId;

    /**
     * baseAd must be non-null because its baseFloor is read at once; initView runs inside the
     * constructor, so the views exist before any render call.
     */
    public DnBaseBannerView(Context context, int width, int height, DnAdSdkBean baseAd, String positionId) {
        mPositionId = positionId;
        mDnAdSdkBean = baseAd;
        mBaseFloor = baseAd.baseFloor;
        mContext = context;
        mWidth = width;
        mHeight = height;
        initView();
    }


    private void onCloseClick(View view) {
        mBannerListener.onAdClose();
    }

    private void initView() {
        mWidth = DnBaseResUtils.dip2px(mContext, mWidth);
        mHeight = DnBaseResUtils.dip2px(mContext, mHeight);
        int layoutId = DnBaseResUtils.getLayout("dn_base_banner_layout", mContext);
        // The layout's root must be a DnBaseNativeFeedContainer or this cast throws; it is
        // inflated without a parent, so the RelativeLayout params set next are its only size.
        mDnBaseNativeFeedContainer = (DnBaseNativeFeedContainer) LayoutInflater.from(mContext).inflate(layoutId, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
        mDnBaseNativeFeedContainer.setLayoutParams(params);

        int imageId = DnBaseResUtils.getId("dn_base_ad_banner_iv", mContext);
        mImageView = mDnBaseNativeFeedContainer.findViewById(imageId);
        ViewGroup.LayoutParams vp = mImageView.getLayoutParams();
        vp.width = mWidth;
        vp.height = mHeight;
        mImageView.setLayoutParams(vp);
        mImageView.setMaxWidth(mWidth);
        mImageView.setMaxHeight(mHeight);

        int logId = DnBaseResUtils.getId("dn_base_banner_logo_iv", mContext);
        ImageView logoIv = mDnBaseNativeFeedContainer.findViewById(logId);
        ViewGroup.LayoutParams vpLog = logoIv.getLayoutParams();
        // The logo size is set in raw pixels, 100 by 35, with no dp conversion, unlike the 30 dp
        // close button below.
        vpLog.width = 100;
        vpLog.height = 35;
        logoIv.setLayoutParams(vpLog);
        logoIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_ad_logo", mContext));

        int closeId = DnBaseResUtils.getId("dn_base_banner_close_iv", mContext);
        mIVClose = mDnBaseNativeFeedContainer.findViewById(closeId);
        ViewGroup.LayoutParams vpClose = mIVClose.getLayoutParams();
        vpClose.width = DnBaseResUtils.dip2px(mContext, 30.0F);
        vpClose.height = DnBaseResUtils.dip2px(mContext, 30.0F);
        mIVClose.setLayoutParams(vpClose);
        mIVClose.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_close_iv", mContext));
    }

    /**
     * Runs after the delay set by render(). The click and close handlers at the end are attached
     * whether the image comes from the cache, comes from a download still in flight, or fails.
     */
    public void renderView() {
        // 当存在缓存的时候直接获取缓存内容
        if (mBaseFloor != null && MediaCacheUtils.hasCachedImage(mBaseFloor.image_url)) {
            File file;
            // Cached images are read from the base resource path under the helper's file name plus
            // .png, the same suffix the download request asks for.
            file = new File(DnGlobalVariableParams.getInstance().baseResourcePath, DnFileHelper.getInstance().getFileName(mBaseFloor.image_url) + ".png");
            setImageBitMap(file);
        } else {
            try {
                // 如果资源中有图片的时候开始下载图片资源
                if (mBaseFloor != null && !TextUtils.isEmpty(mBaseFloor.image_url)) {
                    // Notification and auto-open are turned off and forceDownload is set; the
                    // outcome arrives in onResult below.
                    DownloadRequestBuilder.with(mContext).url(mBaseFloor.image_url).showNotification(false).suffix(".png").autoOpen(false).forceDownload(true).quickProgress(true).enqueue(new DownloadCallback() {

                        @Override
                        public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
                            super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, downloadInfo);
                        }

                        @Override
                        public void onProgress(String url, long downloadBytes, long totalBytes, long networkSpeed) {
                            super.onProgress(url, downloadBytes, totalBytes, networkSpeed);
                        }

                        @Override
                        public boolean onResult(Throwable exception, File file, String url, DownloadInfo downloadInfo) {
                            // A thrown exception, a null file or a file missing on disk all count
                            // as failure and produce onRenderFail with 10002; on success the file
                            // goes to setImageBitMap.
                            if (exception != null || file == null || !file.exists()) {
                                if (mBannerListener != null) {
                                    mBannerListener.onRenderFail(10002, "获取资源时候发生了错误");
                                }
                                DnLogUtils.dBase("DnSDK BaseSdk Banner download image file fail:" + (exception != null ? exception.getMessage() : null));
                            } else {
                                DnLogUtils.dBase("DnSDK BaseSdk Banner download image file :" + file.getAbsolutePath());
                                setImageBitMap(file);
                            }
                            return super.onResult(exception, file, url, downloadInfo);
                        }
                    });
                } else {
                    // Reached when image_url is null or empty, and also when mBaseFloor is null,
                    // for example after destroy().
                    if (mBannerListener != null) {
                        mBannerListener.onRenderFail(10002, "资源图片的url位null");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 设置点击事件
        mDnBaseNativeFeedContainer.setOnClickListener(v -> onBannerClick(v));
        // 设置关闭事件
        mIVClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void setImageBitMap(File file) {
        try {
            // Decoding and display are posted to dnGlobalHandler, so they run on that handler's
            // thread and not inside the download callback; a failure to post is only printed.
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> showBitmap(file));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showBitmap(File file) {
        Bitmap bitmap = BitmapLoader.decodeFile(file);
        try {
            mImageView.setImageBitmap(bitmap);
            if (mBannerListener != null) {
                // Render success is signalled with the container view before the status listener
                // exists, so exposure cannot be reported before this point.
                mBannerListener.onRenderSuccess(mDnBaseNativeFeedContainer, 1);
            }
            mDnBaseNativeFeedContainer.setViewStatusListener(new DnBaseViewStatusListener() {
                @Override
                public void onWindowVisibilityChanged(int visibility) {

                }

                @Override
                public void onAttachToWindow() {
                    DnLogUtils.dBase("DnSdk BaseSdk banner DnBaseBannerView onAttachToWindow:");
                    // 这里需要做曝光回传
                    if (!mIsAlreadShow) {
                        mIsAlreadShow = true;
                        DnLogUtils.dBase("DnSdk BaseSdk banner DnBaseBannerView onAdExposed");
                        if (mBannerListener != null) {
                            mBannerListener.onAdExposure();
                        }
                    }
                }

                @Override
                public void onDetachFromWindow() {

                }

                @Override
                public void onWindowFocusChanged(boolean hasWindowFocus) {

                }

                @Override
                public void onDispatchTouchEvent(MotionEvent ev) {

                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onBannerClick(View view) {
        // adClick runs only when isFastClick returns true; otherwise the tap is dropped.
        if (DnBaseClickHandler.isFastClick()) {
            adClick();
        }
    }


    private void adClick() {
        if (mBannerListener != null) {
            mBannerListener.onAdClick();
        }
        // mContext is cast to Activity, so clicks need an Activity context; the listener's sure
        // and cancel outcomes are only logged here.
        DnBaseClickHandler.handleClickWithListener((Activity) mContext, mDnAdSdkBean, mPositionId, 6, new DnBaseDialogListener() {
            @Override
            public void cancel() {
                DnLogUtils.dBase("DnSdk base Banner click cancel event");
            }

            @Override
            public void sure() {
                DnLogUtils.dBase("DnSdk base Banner click sure event");

            }
        });
    }

    /**
     * Drops the context and floor references; a render that runs afterwards finds a null floor and
     * reports the null-url failure if a listener is set.
     */
    public void destroy() {
        if (mContext != null) {
            mContext = null;
        }
        if (mBaseFloor != null) {
            mBaseFloor = null;
        }

    }

    public void render() {
        // renderView is delayed by 200 ms on the global handler instead of being called directly.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(() -> renderView(), 200);
    }

    public void setBannerListener(DnBaseBanner.BannerListener bannerListener) {
        mBannerListener = bannerListener;
    }

}
