/*
 * Builds a self-rendered card for a KS native ad from an inflated layout and exposes it to the
 * mediation layer as a native express ad. The constructor does all the work: it sizes the
 * container, big image, icon and logo from the requested dp width and height, fills the title,
 * description and button text, queues downloads for the app icon and the first image, and
 * registers the card for KS click and exposure tracking. Each download callback decodes its file
 * through ObvaDexImageViewUtils and then shows or hides the matching ImageView. render only
 * reports the eCPM to the KS ad and the original dp size to the mediation layer.
 */
package com.obvadex.ads.mediation.adn.ks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnGetBitCallBack;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadImpl;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadListenerAdapter;
import com.obvadex.ads.mediation.v2.integral.network.download.Extra;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.io.File;
import java.util.HashMap;

public class KsFeedTemplateExpressAd extends GMCustomNativeAd {
    private Context mContext;

    private ImageView mDnFeedTemplateIconIv;
    private ImageView mDnFeedTemplateBigIv;
    private LinearLayout mDnLLContainer;

    /**
     * Requested size in dp as the caller gave it; the constructor converts it to pixels for
     * layout, and render reports these dp values unchanged.
     */
    private int width;
    private int height;
    private int mEcpm;

    /**
     * App icon URL from the ad; when it is null or empty the icon view is hidden and nothing is
     * downloaded.
     */
    private String mFeedTemplateIconUrl;
    /**
     * URL of the first entry in the ad's image list; it stays null when that list is null or
     * empty, which hides the big image.
     */
    private String mBigIvUrl;

    private KsNativeAd mKsNativeAd;

    public KsFeedTemplateExpressAd(Context context, int ecpm, int width, int height, KsNativeAd nativeAd) {
        mContext = context;
        mKsNativeAd = nativeAd;
        this.width = width;
        this.height = height;
        mEcpm = ecpm;
        int layoutId = DnBaseResUtils.getLayout("dn_feed_template_layout", context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout params set just below are the only sizing the
        // card carries.
        mDnLLContainer = (LinearLayout) inflater.inflate(layoutId, null);
        int widthPx = dip2px(context, width);
        int heightPx = dip2px(context, height);
        ViewGroup.LayoutParams containerLayoutParams = null;
        // A height of 0 gives a square container; for example width 300 dp at density 2 yields 600
        // by 600 px.
        if (heightPx != 0) {
            containerLayoutParams = new ViewGroup.LayoutParams(widthPx, heightPx);
        } else {
            containerLayoutParams = new ViewGroup.LayoutParams(widthPx, widthPx);
        }
        mDnLLContainer.setLayoutParams(containerLayoutParams);

        // A strip of widthPx / 6, the same unit that sizes the icon, is taken off the big image
        // height: widthPx 600 with heightPx 400 leaves 400 - 100 = 300 px, and with height 0 it
        // leaves 600 - 100 = 500 px.
        if (heightPx != 0) {
            heightPx = heightPx - widthPx / 6;
        } else {
            heightPx = widthPx - widthPx / 6;
        }

        //设置大图
        if (mKsNativeAd.getImageList() != null && mKsNativeAd.getImageList().size() > 0) {
            // Only the first image is used, and the cast expects the list to hold KsImage entries.
            mBigIvUrl = ((KsImage) mKsNativeAd.getImageList().get(0)).getImageUrl();
        }
        mDnFeedTemplateBigIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_feed_template_big_iv", context));
        ViewGroup.LayoutParams bigLayoutParams = mDnFeedTemplateBigIv.getLayoutParams();
        bigLayoutParams.width = widthPx;
        bigLayoutParams.height = heightPx;
        mDnFeedTemplateBigIv.setLayoutParams(bigLayoutParams);

        // KS请求返回的一个icon Url，该字段表示App的icon图标。
        mDnFeedTemplateIconIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_feed_template_icon_iv", context));
        ViewGroup.LayoutParams iconLayoutParams = mDnFeedTemplateIconIv.getLayoutParams();
        // The icon is square and 20 px smaller than the strip reserved above; widthPx 600 gives
        // 100 - 20 = 80 px per side.
        iconLayoutParams.width = widthPx / 6 - 20;
        iconLayoutParams.height = widthPx / 6 - 20;
        mDnFeedTemplateIconIv.setLayoutParams(iconLayoutParams);

        //ks广告标识
        ImageView mDnFeedTemplateLogoIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_feed_template_logo_iv", context));
        iconLayoutParams = mDnFeedTemplateLogoIv.getLayoutParams();
        // The logo size is set in raw pixels, not converted from dp like the other views.
        iconLayoutParams.width = 50;
        iconLayoutParams.height = 20;
        mDnFeedTemplateLogoIv.setLayoutParams(iconLayoutParams);
        mDnFeedTemplateLogoIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_ks_ad_logo", context));

        // 广告关闭的icon
        ImageView mDnFeedTemplateCloseIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_feed_template_close_iv", context));

        // Tapping the close icon reports dislike with reason 1 and the text 暂无兴趣; this class does
        // not remove the card itself.
        mDnFeedTemplateCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //暂无兴趣
                callNativeDislikeSelected(1, "暂无兴趣");
            }
        });

        //广告标题。
        TextView mDnFeedTemplateTitleTv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_feed_template_title_tv", context));
        mDnFeedTemplateTitleTv.setText(mKsNativeAd.getProductName());
        //广告标题描述。
        TextView mDnFeedTemplateDescTv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_feed_template_desc_tv", context));
        mDnFeedTemplateDescTv.setText(mKsNativeAd.getAdDescription());

        //创意按钮
        Button mDnFeedTemplateDownloadBtn = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_feed_template_download_btn", context));
        mDnFeedTemplateDownloadBtn.setText(mKsNativeAd.getActionDescription());

        mFeedTemplateIconUrl = mKsNativeAd.getAppIconUrl();
        // The icon is shown before its download starts and is hidden again by downloadIcon if the
        // download or decode fails.
        if (TextUtils.isEmpty(mFeedTemplateIconUrl)) {
            mDnFeedTemplateIconIv.setVisibility(View.GONE);
        } else {
            mDnFeedTemplateIconIv.setVisibility(View.VISIBLE);
            downloadIcon(mFeedTemplateIconUrl);
        }

        // The big image follows the same rule: shown at once when a URL exists, hidden again by
        // downLoadBigIv on failure.
        if (TextUtils.isEmpty(mBigIvUrl)) {
            mDnFeedTemplateBigIv.setVisibility(View.GONE);
        } else {
            mDnFeedTemplateBigIv.setVisibility(View.VISIBLE);
            downLoadBigIv(mBigIvUrl);
        }
        // The container, the button and the big image are all registered as clickable, each mapped
        // to the value 1 that is passed to the KS SDK as is.
        HashMap<View, Integer> clickLayoutView = new HashMap<>();//可点击控件集Map
        clickLayoutView.put(mDnLLContainer, 1);
        clickLayoutView.put(mDnFeedTemplateDownloadBtn, 1);
        clickLayoutView.put(mDnFeedTemplateBigIv, 1);

        // The context is cast to Activity for registration, so a non-Activity context makes the
        // constructor throw ClassCastException.
        mKsNativeAd.registerViewForInteraction(((Activity) context), mDnLLContainer, clickLayoutView, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd adData) {
                //信息流点击事件。
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KS FeedTemplateAd click event");
                //点击事件回调
                callNativeAdClick();
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener okClickListener) {
                return false;
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk KS FeedTemplateAd exposure event");
                //展示事件回调
                callNativeAdShow();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }


    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating: 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8, and 300 dp at 2.75 gives 825.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public View getExpressView() {
        // Returns the same container built in the constructor, whether or not the image downloads
        // have finished.
        return mDnLLContainer;
    }

    @Override
    public boolean hasDislike() {
        return true;
    }


    @Override
    public void render() {
        if (mKsNativeAd != null) {
            mKsNativeAd.setBidEcpm(mEcpm);
        }
        // Reports the dp width and height given to the constructor, not the pixel sizes used for
        // the layout.
        callNativeRenderSuccess(width, height);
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

    /**
     * Queues the icon download; the result callback hides the icon on an error, a missing file or
     * a decode failure, and otherwise sets the decoded bitmap and makes the icon visible.
     */
    private void downloadIcon(String url) {
        DownloadImpl.getInstance(mContext).with(url)
                .setUniquePath(false)
                .setFileSuffix(".png")
                .setEnableIndicator(false)
                .setForceMonitor(true)
                .setOpenBreakPointDownload(true)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @Override
                    public void onProgress(String url, long total, long loaded, long elapsed) {
                        super.onProgress(url, total, loaded, elapsed);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, File path, String url, Extra extra) {
                        // A thrown error, a null path and a file that no longer exists are all
                        // treated as a failed download.
                        if (throwable != null || path == null || !path.exists()) {
                            mDnFeedTemplateIconIv.setVisibility(View.GONE);
                            DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KSFeedTemplateAdn Icon img download fail");
                        } else {
                            // The file is decoded in this callback by ObvaDexImageViewUtils, which
                            // calls fail when opening the file throws.
                            ObvaDexImageViewUtils.setBitmap(path, new DnGetBitCallBack() {
                                @Override
                                public void fail() {
                                    mDnFeedTemplateIconIv.setVisibility(View.GONE);
                                    DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KSFeedTemplateAdn Icon img download fail");
                                }

                                @Override
                                public void success(Bitmap bitmap) {
                                    mDnFeedTemplateIconIv.setImageBitmap(bitmap);
                                    mDnFeedTemplateIconIv.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        // The base adapter's result is returned unchanged after the view has been
                        // updated.
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }


    /**
     * Same download and decode flow as downloadIcon, applied to the big image view instead of the
     * icon.
     */
    private void downLoadBigIv(String url) {
        DownloadImpl.getInstance(mContext).with(url)
                .setUniquePath(false)
                .setFileSuffix(".png")
                .setEnableIndicator(false)
                .setForceMonitor(true)
                .setOpenBreakPointDownload(true)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @Override
                    public void onProgress(String url, long total, long loaded, long elapsed) {
                        super.onProgress(url, total, loaded, elapsed);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, File path, String url, Extra extra) {
                        // Any failure hides the big image, so the card then shows only text, logo
                        // and icon.
                        if (throwable != null || path == null || !path.exists()) {
                            mDnFeedTemplateBigIv.setVisibility(View.GONE);
                            DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KSFeedTemplateAdn BigIv img download fail");
                        } else {
                            ObvaDexImageViewUtils.setBitmap(path, new DnGetBitCallBack() {
                                @Override
                                public void fail() {
                                    mDnFeedTemplateBigIv.setVisibility(View.GONE);
                                    DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined KSFeedTemplateAdn BigIv img download fail");
                                }

                                @Override
                                public void success(Bitmap bitmap) {
                                    mDnFeedTemplateBigIv.setImageBitmap(bitmap);
                                    mDnFeedTemplateBigIv.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }
}
