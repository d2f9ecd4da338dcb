/*
 * Builds a fixed-size feed ad from one ad floor: a large image, a description text, a logo strip
 * and a close button, inflated into a separate container. The constructor takes its width and
 * height in dp. render() defers the real work by 100 ms on the shared global handler. Rendering
 * wires the click handlers, then takes the image from the media cache or from a silent download,
 * and posts the file back to that handler to decode and show. Success, failure, clicks, close and
 * a one-time exposure go through the listener from setInfoTemplateListener, so it should be set
 * before render runs.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseFeedTemp;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadCallback;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadInfo;
import com.obvadex.ads.mediation.v2.basesdk.download.DnFileHelper;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseViewStatusListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.basesdk.utils.BitmapLoader;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseClickHandler;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.MediaCacheUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.io.File;

public class DoFeedTemplateView extends RelativeLayout {

    /**
     * Used for resource lookups, and cast to Activity when a click is handled, so the
     * constructor's context must be an Activity for clicks to work.
     */
    private Context mContext;
    //adSdkBean
    private DnAdSdkBean mDnAdSdkBean;
    //容器view
    private DnBaseNativeFeedContainer mDnBaseNativeFeedContainer;
    //大图
    private ImageView mBigIV;
    //modle
    private DnAdSdkBean.Floor mFloor;
    //描述信息
    private TextView mFeedDesTv;
    //close
    private ImageView mFeedCloseIv;
    //positionId
    private String mPositionId;
    //action 监听
    private DnBaseFeedTemp.FeedTemplateListener mFeedTemplateListener;
    //是否已经曝光
    private boolean mIsAlreadShow;
    // 宽度
    private int mWidth;
    //高度
    private int mHeight;


    /**
     * The XML-inflation constructor only calls super and leaves every field unset; initView is not
     * run on this path.
     */
    public DoFeedTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width and height arrive in dp and are converted with dip2px before being stored; all later
     * sizing uses the pixel values.
     */
    public DoFeedTemplateView(Context context, int width, int height, DnAdSdkBean dnAdSdkBean, String positionId) {
        super(context);
        this.mContext = context;
        this.mDnAdSdkBean = dnAdSdkBean;
        this.mPositionId = positionId;
        DnLogUtils.dBase("DnSdk BaseSdk FeedTemplate dp width: " + width + ",height:" + height);
        this.mWidth = DnBaseResUtils.dip2px(context, width);
        this.mHeight = DnBaseResUtils.dip2px(context, height);
        DnLogUtils.dBase("DnSdk BaseSdk FeedTemplate px width: " + this.mWidth + ",height:" + this.mHeight);
        // The base floor supplies the description and image URL, and initView reads
        // mFloor.description, so the bean's baseFloor must be non-null here.
        this.mFloor = mDnAdSdkBean.baseFloor;
        // init view>>
        initView();
    }

    /**
     * Layouts, ids and drawables are looked up by name at runtime, so each name used below must
     * exist in the app's resources.
     */
    private void initView() {
        int layout_id = DnBaseResUtils.getLayout("dn_base_feed_template_layout", mContext);
        // Inflated with no parent, so the container is not attached to this view; it is the view
        // later handed to onRenderSuccess.
        this.mDnBaseNativeFeedContainer = (DnBaseNativeFeedContainer) LayoutInflater.from(mContext).inflate(layout_id, null);
        LayoutParams layoutParams = new LayoutParams(mWidth, mHeight);
        mDnBaseNativeFeedContainer.setLayoutParams(layoutParams);
        mBigIV = mDnBaseNativeFeedContainer.findViewById(DnBaseResUtils.getId("dn_base_temp_big_iv", mContext));
        ViewGroup.LayoutParams bigImageParams = mBigIV.getLayoutParams();
        bigImageParams.height = mHeight;
        bigImageParams.width = mWidth;
        mBigIV.setLayoutParams(bigImageParams);
        //logo
        ImageView logoIV = mDnBaseNativeFeedContainer.findViewById(DnBaseResUtils.getId("dn_base_temp_logo_iv", mContext));
        ViewGroup.LayoutParams logoLayoutParams = logoIV.getLayoutParams();
        // The logo size is given as raw pixels, 100 by 35, with no dp conversion, unlike the other
        // sizes here.
        logoLayoutParams.width = 100;
        logoLayoutParams.height = 35;
        logoIV.setLayoutParams(logoLayoutParams);
        logoIV.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_ad_logo", mContext));
        //logo父布局
        RelativeLayout bigRl = mDnBaseNativeFeedContainer.findViewById(DnBaseResUtils.getId("dn_base_temp_big_rl", mContext));
        ViewGroup.LayoutParams bigRlParams = bigRl.getLayoutParams();
        // The logo strip is 30 dp tall and spans the full template width.
        bigRlParams.height = (DnBaseResUtils.dip2px(mContext, 30));
        bigRlParams.width = mWidth;
        bigRl.setLayoutParams(bigRlParams);
        bigRl.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_feed_template_bg", mContext));
        //desTv
        this.mFeedDesTv = mDnBaseNativeFeedContainer.findViewById(DnBaseResUtils.getId("dn_base_temp_tv", mContext));
        mFeedDesTv.setText(this.mFloor.description);
        //close Iv
        this.mFeedCloseIv = mDnBaseNativeFeedContainer.findViewById(DnBaseResUtils.getId("dn_base_temp_close_iv", mContext));
        ViewGroup.LayoutParams closeLayoutParams = mFeedCloseIv.getLayoutParams();
        // The close button is 20 by 20 dp.
        closeLayoutParams.width = DnBaseResUtils.dip2px(mContext, 20);
        closeLayoutParams.height = DnBaseResUtils.dip2px(mContext, 20);
        this.mFeedCloseIv.setLayoutParams(closeLayoutParams);
        mFeedCloseIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_close_iv", mContext));
    }

    /**
     * 渲染数据
     */
    private void renderView() {
        // Handlers are attached before the image exists, so taps on the image or text can reach
        // adClick while the image is still loading.
        mBigIV.setOnClickListener(this::onBigImageClick);
        mFeedDesTv.setOnClickListener(this::onDescClick);
        mFeedCloseIv.setOnClickListener(this::onCloseClick);
        //初始化value
        if (MediaCacheUtils.hasCachedImage(mFloor.image_url)) {
            String name = DnFileHelper.getInstance().getFileName(mFloor.image_url) + ".png";
            setImageBitMap(new File(DnGlobalVariableParams.getInstance().baseResourcePath, name));
        } else {
            try {
                // With no image URL the render fails with code 10002 and stops, so no success or
                // exposure callback follows.
                if (mFloor == null || TextUtils.isEmpty(mFloor.image_url)) {
                    if (mFeedTemplateListener != null) {
                        mFeedTemplateListener.onRenderFail(10002, "资源图片的url位null");
                    }
                    return;
                }
                DownloadRequestBuilder builder = DownloadRequestBuilder.with(mContext);
                // setOverwrite(false) and setUseCache(true) let an existing download be reused,
                // and no notification is shown.
                builder.url(mFloor.image_url).setOverwrite(false)
                        .setFileSuffix(".png")
                        .setShowNotification(false).setUseCache(true)
                        .setSilent(true)
                        .start(new DownloadCallback() {
                            @Override
                            public void onProgress(String url, long downloadedBytes, long totalBytes, long speed) {
                                super.onProgress(url, downloadedBytes, totalBytes, speed);
                            }

                            @Override
                            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, DownloadInfo info) {
                                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, info);
                            }

                            @Override
                            public boolean onResult(Throwable throwable, File file, String url, DownloadInfo info) {
                                // A thrown error, a null file or a missing file all report code
                                // 10002, the same code as a missing URL, so the listener cannot
                                // tell these cases apart by code.
                                if (throwable != null || file == null || !file.exists()) {
                                    if (mFeedTemplateListener != null) {
                                        mFeedTemplateListener.onRenderFail(10002, "获取资源时候发生了错误");
                                    }
                                    DnLogUtils.dBase("DnSDK BaseSdk Banner download image file fail:" + (throwable != null ? throwable.getMessage() : null));
                                } else {
                                    DnLogUtils.dBase("DnSDK BaseSdk Banner download image file :" + file.getAbsolutePath());
                                    // The image goes through setImageBitMap, which posts to the
                                    // global handler rather than touching views inside this
                                    // callback.
                                    setImageBitMap(file);
                                }
                                return super.onResult(throwable, file, url, info);
                            }
                        });
            } catch (Exception e) {
                // Exceptions while building or starting the download are only printed; no
                // onRenderFail is sent for them.
                e.printStackTrace();
            }
        }
    }

    /**
     * Close only notifies the listener; removing the view is left to it.
     */
    private void onCloseClick(View view) {
        if (mFeedTemplateListener != null) {
            mFeedTemplateListener.onAdClose();
        }
    }

    private void onDescClick(View view) {
        //点击deac事件
        if (DnBaseClickHandler.isFastClick()) {
            adClick();
        }
    }

    public void onBigImageClick(View view) {
        if (DnBaseClickHandler.isFastClick()) {
            adClick();
        }
    }

    /**
     * Renders at once, without render's 100 ms delay.
     */
    public void renderFeed() {
        renderView();
    }

    /**
     * 渲染年view
     */
    public void render() {
        // The post means rendering runs later on the global handler's thread, after this call has
        // returned.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(this::renderFeed, 100);
    }

    /**
     * The listener hears the click first, then DnBaseClickHandler handles it with type 3; the
     * dialog's cancel and sure choices are only logged.
     */
    private void adClick() {
        if (mFeedTemplateListener != null) {
            mFeedTemplateListener.onAdClick();
        }
        DnBaseClickHandler.handleClickWithListener((Activity) mContext, mDnAdSdkBean, mPositionId, 3, new DnBaseDialogListener() {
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
     * 设置图片资源
     */
    private void setImageBitMap(File file) {
        // Decoding and view updates run on the global handler, whether the file came from the
        // cache or from the download callback.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> showImageFile(file));
    }

    /**
     * Sets the decoded bitmap on the big image, installs the attach listener, then reports
     * onRenderSuccess with the container and 3.
     */
    public void showImageFile(File file) {
        //设置图片资源
        Bitmap bitmap = BitmapLoader.decodeFile(file);
        try {
            if (mBigIV != null) {
                mBigIV.setImageBitmap(bitmap);
            }
            if (mDnBaseNativeFeedContainer != null) {
                //添加 view 状态监听
                mDnBaseNativeFeedContainer.setViewStatusListener(new DnBaseViewStatusListener() {
                    @Override
                    public void onAttachToWindow() {
                        DnLogUtils.dBase("DnSdk BaseSdk Feed DnBaseFeedTemplateView onAttachToWindow:");
                        if (!mIsAlreadShow) {
                            mIsAlreadShow = true;
                            DnLogUtils.d("DnSdk BaseSdk DnBaseFeedTemplateView" + " onAdExposed");
                            if (mFeedTemplateListener != null) {
                                mFeedTemplateListener.onAdExposure();
                            }
                        }
                    }

                    // Detach, visibility, focus and touch events are ignored.
                    @Override
                    public void onDetachFromWindow() {

                    }

                    @Override
                    public void onWindowVisibilityChanged(int visibility) {

                    }

                    @Override
                    public void onWindowFocusChanged(boolean hasWindowFocus) {

                    }

                    @Override
                    public void onDispatchTouchEvent(MotionEvent ev) {

                    }
                });
            }
            // The caller must add this container to its own hierarchy, since exposure only fires
            // on attach.
            if (mFeedTemplateListener != null) {
                mFeedTemplateListener.onRenderSuccess(mDnBaseNativeFeedContainer, 3);
            }
        } catch (Exception e) {
            // An exception here is only printed, so the listener gets neither success nor failure.
            e.printStackTrace();
        }
    }


    /**
     * Drops the container, floor and context references; rendering and clicks read these fields,
     * so destroy belongs after the view is no longer used.
     */
    public void destroy() {
        if (mDnBaseNativeFeedContainer != null) {
            mDnBaseNativeFeedContainer = null;
        }
        if (mFloor != null) {
            mFloor = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }

    /**
     * Replaces the single listener; every callback is skipped while it is null, so events raised
     * before it is set are lost.
     */
    public void setInfoTemplateListener(DnBaseFeedTemp.FeedTemplateListener feedTemplateListener) {
        mFeedTemplateListener = feedTemplateListener;
    }


}
