/*
 * Builds a fixed-layout native feed ad view from a GDT NativeUnifiedADData and hands it to the
 * mediation layer as a ready-made express view. The constructor does all the work: it inflates the
 * layout, sizes the container, click area, big image, icon and logo from the requested dp size,
 * and fills in the title, description and button text. It then queues an icon download, wraps the
 * click area in a NativeAdContainer, and binds the ad data and an event listener to it. GDT
 * exposure, click and error events are forwarded to the base class's show, click and render-fail
 * callbacks. render() only reports success, and the close button reports a dislike.
 */
package com.obvadex.ads.mediation.adn.gdt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.obvadex.ads.mediation.adn.ks.ObvaDexImageViewUtils;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnGetBitCallBack;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadImpl;
import com.obvadex.ads.mediation.v2.integral.network.download.DownloadListenerAdapter;
import com.obvadex.ads.mediation.v2.integral.network.download.Extra;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.ArrayList;

public class GdtFeedTemplateExpressAd  extends GMCustomNativeAd {
    /**
     * Supplies the image URLs, texts and event binding for the whole view; set once in the
     * constructor.
     */
    private NativeUnifiedADData mNativeUnifiedADData;
    private Context mContext;
    /**
     * Kept in dp exactly as passed in, and reported back unchanged by render().
     */
    private int width;
    private int height;
    /**
     * Root of the inflated layout; it is what getExpressView() returns.
     */
    private LinearLayout mDnLLContainer;


    /**
     * Each view lookup below is dereferenced without a null check, so the inflated layout must
     * contain every id it asks for.
     */
    public GdtFeedTemplateExpressAd(Context context, int w, int h, NativeUnifiedADData nativeUnifiedADData) {
        mNativeUnifiedADData = nativeUnifiedADData;
        mContext = context;
        width = w;
        height = h;
        //加载布局
        View view = LayoutInflater.from(context).inflate(DnBaseResUtils.getLayout("dn_gdt_feed_template_layout", context), null);
        //转化成LinearLayout
        mDnLLContainer = (LinearLayout) view;
        // Converts dp to px. For example, w = 360 at density 3.0 gives 360 * 3 + 0.5 = 1080.5,
        // which truncates to 1080.
        int adWidth = dip2px(context, w);
        int adHeight = dip2px(context, h);
        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk Gdt FeedTemplateAd load adWidth: " + adWidth + ", " +
                "adHeight: " + adHeight);
        //设置布局
        if (adHeight != 0){
            // When the height converts to 0 px (for example h = 0), the else branch makes the
            // container square, adWidth by adWidth.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    adWidth,
                    adHeight
            );
            mDnLLContainer.setLayoutParams(layoutParams);
        }else{
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    adWidth,
                    adWidth
            );
            mDnLLContainer.setLayoutParams(layoutParams);
        }
        //广告点击区域
        dnFeedTempalteLl = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_tempalte_ll", context));
        // 设置可点击区域的大小，使其占满整个广告
        ViewGroup.LayoutParams layoutParams = dnFeedTempalteLl.getLayoutParams();
        // Uses the same square fallback as the container, so the click area covers the whole ad.
        if (adHeight != 0) {
            layoutParams.height = adHeight;
        }else{
            layoutParams.height = adWidth;
        }
        layoutParams.width = adWidth;
        dnFeedTempalteLl.setLayoutParams(layoutParams);
        //设置图片的高度和宽度
        int imgHeight = 0;
        if (adHeight != 0){
            // Leaves a strip one sixth of the width tall for the icon row. With adWidth 1080 and
            // adHeight 900, 1080 / 6 = 180, so imgHeight = 720.
            imgHeight = adHeight - adWidth / 6;
        }else{
            imgHeight = adWidth - adWidth / 6;
        }
        mDnFeedTemplateBigIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_template_big_iv", context));
        ViewGroup.LayoutParams bigImageParams = mDnFeedTemplateBigIv.getLayoutParams();
        bigImageParams.width = adWidth;
        bigImageParams.height = imgHeight;
        //设置图片布局
        mDnFeedTemplateBigIv.setLayoutParams(bigImageParams);
        //设置大图
        if (!TextUtils.isEmpty(mNativeUnifiedADData.getImgUrl())) {
            // Prefers the single image URL, then falls back to the first entry of the image list.
            // If neither exists, the big image view is hidden and mBigIvUrl stays null.
            mBigIvUrl = mNativeUnifiedADData.getImgUrl();
        } else if (mNativeUnifiedADData.getImgList() != null && mNativeUnifiedADData.getImgList().size() > 0) {
            mBigIvUrl = mNativeUnifiedADData.getImgList().get(0);
        }else{
            mDnFeedTemplateBigIv.setVisibility(View.GONE);
        }

        //设置icon
        mDnFeedTemplateIconIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_template_icon_iv", context));
        ViewGroup.LayoutParams iconParams = mDnFeedTemplateIconIv.getLayoutParams();
        // Makes the icon a square that fits inside the one-sixth strip. With adWidth 1080, the
        // side is 180 - 20 = 160 px.
        iconParams.height = iconParams.width = adWidth / 6 - 20;
        mDnFeedTemplateIconIv.setLayoutParams(iconParams);
        //AdLogoView
        ImageView mDnFeedTemplateLogoIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_template_logo_iv", context));
        ViewGroup.LayoutParams logoParams = mDnFeedTemplateLogoIv.getLayoutParams();
        // These logo sizes are raw pixels and are not scaled by density, unlike the ad size.
        logoParams.width = 50;
        logoParams.height = 20;
        mDnFeedTemplateLogoIv.setLayoutParams(logoParams);
        mDnFeedTemplateLogoIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_gdt_ad_logo", context));
        //关闭按钮
        ImageView closeIv = mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_template_close_iv", context));
        // Any tap on the close icon reports the same fixed reason, with index 1, through the base
        // class's dislike callback.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭原因固定为“暂无兴趣”
                callNativeDislikeSelected(1, "暂无兴趣");
            }
        });
        //设置标题
        TextView titleTv= mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_template_title_tv", context));
        titleTv.setText(mNativeUnifiedADData.getTitle());
        //设置描述
        TextView descTv= mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_template_desc_tv", context));
        descTv.setText(mNativeUnifiedADData.getDesc());
        //设置下载按钮
        TextView downloadBtn= mDnLLContainer.findViewById(DnBaseResUtils.getId("dn_gdt_feed_template_download_btn", context));
        downloadBtn.setText(mNativeUnifiedADData.getButtonText());

        //设置小图
        mFeedTemplateIconUrl = mNativeUnifiedADData.getIconUrl();
        // An empty or null icon URL hides the icon. Otherwise the icon is shown now, and the
        // download result can hide it again later.
        if (TextUtils.isEmpty(mFeedTemplateIconUrl)){
            mDnFeedTemplateIconIv.setVisibility(View.GONE);

        }else{
            mDnFeedTemplateIconIv.setVisibility(View.VISIBLE);
            downloadIcon(mFeedTemplateIconUrl);
        }

        //将需要添加到广告区域的View添加到点击View集合
        ArrayList<ImageView> viewList = new ArrayList<>();
        viewList.add(mDnFeedTemplateBigIv);
        // Hands the big image view to the SDK through bindImageViews; this class never loads
        // mBigIvUrl itself.
        mNativeUnifiedADData.bindImageViews(viewList, 0);
        // Clicks on these three views are reported back through onADClicked in the listener below.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(dnFeedTempalteLl);
        clickViews.add(mDnFeedTemplateBigIv);
        clickViews.add(downloadBtn);
        NativeAdContainer container;
        //判断是否已被NativeAdContainer包裹
        if (dnFeedTempalteLl.getParent() instanceof NativeAdContainer){
            container = (NativeAdContainer) dnFeedTempalteLl.getParent();
            DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk Gdt FeedTemplate AdnAd have contain NativeAdContainer");
        }else{
            // Moves the click area into the new container without changing the layout. The
            // container takes a copy of the click area's params, so it keeps the same size and
            // slot, but at the end of the parent's child list. The view must be removed from its
            // parent before it can be added to the container.
            container = new NativeAdContainer(mContext);
            //获取要包裹的View的LayoutParams
            ViewGroup.LayoutParams lp = dnFeedTempalteLl.getLayoutParams();
            //把LayoutParams复制一份
            ViewGroup.LayoutParams newPrentlp= new ViewGroup.LayoutParams(lp);
            //得到View的父布局
            ViewGroup parent = (ViewGroup) dnFeedTempalteLl.getParent();
            //在父布局中移除此View
            parent.removeView(dnFeedTempalteLl);
            //将新的布局添加到父布局中
            parent.addView(container, newPrentlp);
            //添加被包裹的View
            container.addView(dnFeedTempalteLl);
            DnLogUtils.d("DnLogMsg_Template_Adn","DnSdk Gdt FeedTemplate AdnAd first bindView");
        }
        // Passes 0 by 0 params for the SDK's own logo, so it takes no space; the layout's
        // dn_gdt_ad_logo image is shown instead.
        mNativeUnifiedADData.bindAdToView(context, container,
                new FrameLayout.LayoutParams(0, 0), clickViews);
        //设置点击,展示的监听
        mNativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk Gdt FeedTemplate AdnAd  onADExposed");
                callNativeAdShow();
            }

            @Override
            public void onADClicked() {
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk Gdt FeedTemplate AdnAd  onADClicked");
                callNativeAdClick();
            }

            @Override
            public void onADError(AdError error) {
                // A null error is still reported as a failure, using code 0 and an empty message.
                int errCode = 0;
                String errMsg = "";
                if (error != null) {
                    errCode = error.getErrorCode();
                    errMsg = error.getErrorMsg();
                }
                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk Gdt FeedTemplate AdnAd  onADError，errCode：" + errCode + ",errMsg: " + errMsg);
                // No view is passed with the failure, only the message and code.
                callNativeRenderFail(null, errMsg, errCode);
            }

            @Override
            public void onADStatusChanged() {

            }
        });

    }

    /**
     * The + 0.5f rounds positive values to the nearest pixel before the int cast truncates.
     */
    private static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public View getExpressView() {
        // The view is already complete when the constructor returns, so it is valid before
        // render() is called.
        return mDnLLContainer;
    }

    @Override
    public boolean hasDislike() {
        // Always true, matching the close button that reports a dislike.
        return true;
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

    @Override
    public void render() {
        // Reports success immediately with the constructor's dp size. It does not wait for the
        // icon download, which may still be running.
        callNativeRenderSuccess(width, height);
    }
    /**
     * Assigned in the constructor even though they are declared below it.
     */
    private LinearLayout dnFeedTempalteLl;
    private ImageView mDnFeedTemplateBigIv;
    private ImageView mDnFeedTemplateIconIv;
    private String mBigIvUrl;
    private String mFeedTemplateIconUrl;
    /**
     * 下载图片
     */
    private void downloadIcon(String url) {
            // Configures a shared downloader: a non-unique path, a .png suffix, no indicator,
            // forced monitoring and resumable downloads. The outcome arrives in onResult.
            DownloadImpl.getInstance(mContext)
                    .with(url)
                    .setUniquePath(false)
                    .setFileSuffix(".png")
                    .setEnableIndicator(false)
                    .setForceMonitor(true)
                    .setOpenBreakPointDownload(true)
                    .enqueue(new DownloadListenerAdapter() {
                        @Override
                        public void onStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength, Extra extra) {
                            super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                        }

                        @Override
                        public boolean onResult(Throwable throwable, File file, String url, Extra extra) {
                            // Counts as a success only with no throwable and a file that exists on
                            // disk. The bitmap decode can still fail after that, which also hides
                            // the icon.
                            if (throwable == null && file != null && file.exists()) {
                                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined GdtFeedTemplateAdn icon img download success: "
                                        + file.getAbsoluteFile().getName());
                                ObvaDexImageViewUtils.setBitmap(file, new DnGetBitCallBack() {
                                    @Override
                                    public void fail() {
                                        mDnFeedTemplateIconIv.setVisibility(View.GONE);
                                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined GdtFeedTemplateAdn " +
                                                "icon img download fail");
                                    }

                                    @Override
                                    public void success(Bitmap bitmap) {
                                        DnLogUtils.d("DnLogMsg_Template_Adn", "DnFeedTemplate obtain icon " +
                                                "imageBit success ");
                                        // The icon is made visible again here because a separate
                                        // failure branch may have hidden it.
                                        mDnFeedTemplateIconIv.setImageBitmap(bitmap);
                                        mDnFeedTemplateIconIv.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                mDnFeedTemplateIconIv.setVisibility(View.GONE);
                                DnLogUtils.d("DnLogMsg_Template_Adn", "DnSdk UserDefined GdtFeedTemplateAdn " +
                                        "icon img download fail");
                            }
                            // Returns the adapter's default result in every branch, whatever the
                            // outcome of the download or decode.
                            return super.onResult(throwable, file, url, extra);
                        }

                        @Override
                        public void onProgress(String url, long total, long loaded, long elapsed) {
                            super.onProgress(url, total, loaded, elapsed);
                        }
                    });
    }
}
