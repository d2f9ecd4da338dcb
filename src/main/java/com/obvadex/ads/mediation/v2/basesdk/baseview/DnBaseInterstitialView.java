/*
 * Shows one image-based interstitial ad as a dialog whose window size is converted from the dp
 * width and height it receives. The constructor starts fetching the floor's image at once. A
 * cached image is reported as loaded after 200 ms; otherwise the image is downloaded, and the
 * download result sends onAdLoad or onAdError to the listener. When the dialog is created, it
 * decodes either the downloaded file or a .png path built from the image URL under the base
 * resource directory, and show() reports exposure one second later. Taps on the image go through
 * the fast-click check to the shared click handler, and the close button reports onAdClose and
 * then dismisses.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.basesdk.download.DnFileHelper;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseInterstitiaListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseClickHandler;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.basesdk.utils.BitmapLoader;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.MediaCacheUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.io.File;

/**
 * 基础自渲染插屏
 */
public class DnBaseInterstitialView extends Dialog {
    private ImageView mImageView;
    private ImageView mCloseIv;

    private Activity mContext;
    /**
     * Window size in pixels, converted once by DnBaseResUtils.dip2px in the constructor and
     * applied to the window in onCreate.
     */
    private int mWidth;
    private int mHeight;
    private DnAdSdkBean mDnAdSdkBean;
    private String mPositionId;
    private DnBaseInterstitiaListener mDnInterstitialListener;

    private DnAdSdkBean.Floor mBaseFloor;
    /**
     * Set only by a successful download callback; onCreate then uses mFile as the callback left it
     * instead of rebuilding the cache path.
     */
    private boolean mResIsDownLoad = false;
    private File mFile;

    public DnBaseInterstitialView(Activity context) {
        super(context);
        this.mContext = context;
    }

    public DnBaseInterstitialView(final Activity context, final int width, final int height, DnAdSdkBean dnAdSdkBean, String positionId, int themeResId, DnBaseInterstitiaListener dnBaseInterstitiaListener) {
        super(context, themeResId);
        // Assigned before the preload at the end of the constructor, because that preload can call
        // the listener synchronously, for example with onAdError when the image URL is empty.
        this.mDnInterstitialListener = dnBaseInterstitiaListener;
        this.mContext = context;
        this.mWidth = DnBaseResUtils.dip2px(this.mContext, width);
        this.mHeight = DnBaseResUtils.dip2px(this.mContext, height);
        this.mDnAdSdkBean = dnAdSdkBean;
        this.mPositionId = positionId;
        this.mBaseFloor = dnAdSdkBean.baseFloor;
        //开始加载插屏内容
        proloadInterstitialResource();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = DnBaseResUtils.getLayout("dn_base_interstitial", mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(layoutId, null);
        setContentView(view);
        // Back presses and outside touches do not dismiss the dialog, so the user leaves through
        // the close button.
        setCancelable(false);
        WindowManager.LayoutParams attributes = null;
        Window window = getWindow();
        if (null != window) {
            attributes = window.getAttributes();
            attributes.width = mWidth;
            attributes.height = mHeight;
            // Dims the activity behind the dialog by half.
            attributes.dimAmount = 0.5f;
        }
        window.setAttributes(attributes);

        //获取控件对象
        mImageView = view.findViewById(DnBaseResUtils.getId("dn_base_interstitial_iv", mContext));
        mImageView.setOnClickListener(this::handleClick);
        //获取ad logo
        ImageView logoIv = view.findViewById(DnBaseResUtils.getId("dn_base_interstitial_logo_iv", mContext));
        ViewGroup.LayoutParams layoutParams = logoIv.getLayoutParams();
        // Raw pixel values for the logo, not converted from dp like the window size.
        layoutParams.width = 100;
        layoutParams.height = 35;
        logoIv.setLayoutParams(layoutParams);
        logoIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_ad_logo", mContext));
        mCloseIv = view.findViewById(DnBaseResUtils.getId("dn_base_interstitial_close_iv", mContext));
        mCloseIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_close_iv", mContext));
        mCloseIv.setOnClickListener(this::onCloseClick);

        //设置插屏图片
        if (!mResIsDownLoad) {
            mFile = new File(DnGlobalVariableParams.getInstance().baseResourcePath, DnFileHelper.getInstance().getFileName(mBaseFloor.image_url) + ".png");
        }
        setImageBitMap(mFile);
    }

    @Override
    public void show() {
        super.show();
        DnLogUtils.dBase("DnSdk base Interstitial dialog show event");
        // Exposure is reported 1000 ms after the dialog is shown, through the global handler.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(this::notifyAdExposure, 1000);
    }

    /**
     * The listener hears onAdClose before dismiss runs.
     */
    public void onCloseClick(View view) {
        if (mDnInterstitialListener != null) {
            mDnInterstitialListener.onAdClose();
        }
        this.dismiss();
    }

    private void adClick() {
        if (mDnInterstitialListener != null) {
            mDnInterstitialListener.onAdClick();
        }
        // Passes 5 where the feed proxy passes 4; both dialog callbacks only log.
        DnBaseClickHandler.handleClickWithListener((Activity) mContext, mDnAdSdkBean, mPositionId, 5, new DnBaseDialogListener() {
            @Override
            public void cancel() {
                DnLogUtils.dBase("DnSdk base Interstitial click cancel event");
            }

            @Override
            public void sure() {
                DnLogUtils.dBase("DnSdk base Interstitial click sure event");
            }
        });
    }

    private void handleClick(View view) {
        // adClick runs only when isFastClick returns true, so taps it rejects report nothing to
        // the listener.
        if (DnBaseClickHandler.isFastClick()) {
            adClick();
        }
    }

    /**
     * 加载插屏资源
     */
    private void proloadInterstitialResource() {
        // Cached case: no download is started, and onAdLoad is delayed 200 ms through the global
        // handler instead of being called inside the constructor.
        if (mBaseFloor != null && MediaCacheUtils.hasCachedImage(mBaseFloor.image_url)) {
            // 图片已缓存，直接通知加载完成
            DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(this::notifyAdLoad, 200);
        } else {
            try {
                // Also reached when mBaseFloor is null, because the cache check above requires a
                // non-null floor; the error code 10002 is reported synchronously.
                if (mBaseFloor == null || TextUtils.isEmpty(mBaseFloor.image_url)) {
                    if (mDnInterstitialListener != null) {
                        mDnInterstitialListener.onAdError(10002, "资源图片的url位null");
                    }
                    return;
                }
                // Downloads as .png without overwriting or renaming, resumes partial files and
                // uses the download cache.
                DownloadRequestBuilder.with(mContext).url(mBaseFloor.image_url).overwrite(false).extension(".png").autoRename(false)
                        .resumable(true).useCache(true).start(new DownloadCallback() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo downloadInfo) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, downloadInfo);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, File file, String url, DownloadInfo tag) {
                        // Success needs no throwable and an existing file. Any other result
                        // reports error 10002 and logs the throwable's message, or null when there
                        // is no throwable.
                        if (throwable == null && file != null && file.exists()) {
                            DnLogUtils.dBase(new StringBuilder().append("DnSDK BaseSdk Interstitial Dialog download image file :").append(file.getAbsolutePath()).toString());
                            mFile = file;
                            mResIsDownLoad = true;
                            if (mDnInterstitialListener != null) {
                                mDnInterstitialListener.onAdLoad();
                            }
                        } else {
                            if (mDnInterstitialListener != null) {
                                mDnInterstitialListener.onAdError(10002, "获取资源时候发生了错误");
                            }
                            DnLogUtils.dBase(new StringBuilder().append("DnSDK BaseSdk Interstitial Dialog download image file fail:")
                                    .append(throwable != null ? throwable.getMessage() : null).toString());
                        }
                        return super.onResult(throwable, file, url, tag);
                    }

                    @Override
                    public void onProgress(String url, long downloadedBytes, long totalBytes, long speed) {
                        super.onProgress(url, downloadedBytes, totalBytes, speed);
                    }
                });
            } catch (Exception e) {
                // Exceptions from building or starting the download are only printed; the listener
                // hears nothing.
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知广告加载完成
     */
    public void notifyAdLoad() {
        if (mDnInterstitialListener != null) {
            mDnInterstitialListener.onAdLoad();
        }
    }

    /**
     * 开始通知广告曝光事件
     */
    private void notifyAdExposure() {
        if (mDnInterstitialListener != null) {
            mDnInterstitialListener.onAdExposure();
        }
    }

    /**
     * Static entry that lets other code report exposure without going through show().
     */
    public static void notifyAdExposureFor(DnBaseInterstitialView view) {
        view.notifyAdExposure();
    }

    /**
     * 开始处理图片加载
     */
    private void setImageBitMap(File file) {
        // Decoding is posted to the global handler and runs later on that handler's thread, not
        // inside onCreate.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> showImage(file));
    }

    private void showImage(File file) {
        Bitmap bitmap = BitmapLoader.decodeFile(file);
        // If decoding yields null, the image view keeps whatever it already showed.
        if (null != bitmap) {
            mImageView.setImageBitmap(bitmap);
        }
    }
}
