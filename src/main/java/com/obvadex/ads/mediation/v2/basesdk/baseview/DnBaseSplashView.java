/*
 * Self-rendered full-screen splash ad built from the floor data in a DnAdSdkBean. The constructor
 * copies the floor's action and download tip, then initView inflates the layout and gets the image
 * by one of three routes: a cached file, a posted error runnable when there is no URL, or a
 * download handled by DnBaseSplashImageCallback. show() puts the layout into the container,
 * reports onAdShow and starts a one-second countdown through handlerMsg. handleControl ends the
 * countdown and dismisses the ad, and it coordinates with click and dialog state so that a showing
 * dialog can delay dismissal. The static call* methods expose private steps to helper runnables
 * and listeners.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import app.shared.ui.event.listener.dispatch.ClickHandler;
import app.shared.ui.event.listener.dispatch.DelayedAnswerTask;
import shared.internal.runtime.lambda.group.secondary.SkipClickListener;
import shared.internal.runtime.lambda.group.secondary.SplashCallbackTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.basesdk.download.DnFileHelper;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseSplashListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.BitmapLoader;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseClickHandler;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.MediaCacheUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.io.File;

/**
 * 开屏自渲染广告view
 *
 */
public class DnBaseSplashView extends RelativeLayout {

    private ImageView dnBaseSplashAdIv;
    private TextView dnSplashAdClickTv;
    private ImageView dnBaseAdLogoIv;

    private TextView countDownTv;

    private DnAdSdkBean mDnAdSdkBean;

    private Context mContext;

    private RelativeLayout splashRL;

    // 跳过按钮倒数时间 默认5秒
    private int initTime = 5;

    private final static String SKIP = "跳过";
    private String mPositionId;
    private DnAdSdkBean.Floor mBaseFloor;

    /**
     * Set by adClick. It changes how handleControl dismisses: if there was no click, it always
     * dismisses; after a click it waits for the dialog to close and dismisses only once.
     */
    private boolean isClick = false;

    /**
     * Guards the clicked path in handleControl so that path sends onAdDismissed at most once.
     */
    private boolean mIsHaveDismissCallBack = false;

    private ViewGroup mSplasContainer;
    /**
     * True while the download confirmation dialog is expected to be open. While it is set, skip
     * dismissal and the clicked-path countdown dismissal are held back.
     */
    public boolean mIsShowDialog = false;
    DnBaseSplashListener mDnSplashListener;

    private String mAdAction;
    private String mDownLoadTip;

    public DnBaseSplashView(Activity activity, ViewGroup splasContainer, DnAdSdkBean dnAdSdkBean, String positionId, DnBaseSplashListener splashListener) {
        super(activity);
        mContext = activity;
        mDnAdSdkBean = dnAdSdkBean;
        mPositionId = positionId;
        mBaseFloor = dnAdSdkBean.baseFloor;
        mSplasContainer = splasContainer;
        mDnSplashListener = splashListener;
        mAdAction = mBaseFloor != null ? mBaseFloor.action : null;
        mDownLoadTip = mBaseFloor != null ? mBaseFloor.download_tip : null;
        initView();
    }

    private void notifyLoadError() {
        if (mDnSplashListener != null) {
            mDnSplashListener.onAdError(10002, "资源图片的url位null");
        }
    }

    private void notifyAdLoad() {
        if (mDnSplashListener != null) {
            mDnSplashListener.onAdLoad();
        }
    }

    private void notifyExposure() {
        if (mDnSplashListener != null) {
            mDnSplashListener.onAdExposure();
        }
    }

    private void handleClick(View v) {
        // adClick runs only when isFastClick returns true; otherwise the tap is ignored.
        if (DnBaseClickHandler.isFastClick()) {
            adClick();
        }
    }

    private void dismissOnSkip(View v) {
        // Skip does nothing while the dialog flag is set. Clearing all pending messages stops
        // later ticks, so handleControl cannot send a second onAdDismissed.
        if (mDnSplashListener != null && !mIsShowDialog) {
            mDnSplashListener.onAdDismissed();
            handlerMsg.removeCallbacksAndMessages(null);
        }
    }

    public static void callSetImage(DnBaseSplashView view, File file) {
        view.setImage(file);
    }

    public static void callDismissOnSkip(DnBaseSplashView view, View v) {
        view.dismissOnSkip(v);
    }

    public static void callNotifyLoadError(DnBaseSplashView view) {
        view.notifyLoadError();
    }

    public static void callNotifyAdLoad(DnBaseSplashView view) {
        view.notifyAdLoad();
    }

    public static void callNotifyExposure(DnBaseSplashView view) {
        view.notifyExposure();
    }

    public static void callHandleClick(DnBaseSplashView view, View v) {
        view.handleClick(v);
    }

    private void handleControl() {
        initTime--;
        if (initTime < 0) {
            // With no click, dismissal ignores the dialog flag and the once-only guard.
            if (!isClick) {
                if (mDnSplashListener != null)
                    mDnSplashListener.onAdDismissed();
            } else if (!mIsShowDialog && !mIsHaveDismissCallBack) {
                mIsHaveDismissCallBack = true;
                if (mDnSplashListener != null)
                    mDnSplashListener.onAdDismissed();
            }
            // Removing the messages stops the countdown for good; no tick is scheduled past this
            // point.
            if (handlerMsg != null) {
                handlerMsg.removeCallbacksAndMessages(null);
            }
        } else {
            if (handlerMsg != null)
                handlerMsg.sendEmptyMessageDelayed(100, 1000);
        }
    }

    /**
     * Decoding happens outside the try. Only an exception from setImageBitmap is caught and
     * printed, which leaves the image view unchanged.
     */
    private void setImage(File resourceFile) {
        Bitmap bitmap = BitmapLoader.decodeFile(resourceFile);
        try {
            dnBaseSplashAdIv.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void adClick() {
        if (mDnSplashListener != null) {
            mDnSplashListener.onAdClick();
        }
        isClick = true;
        // The dialog flag is set only when the action and the download tip both match these exact
        // strings; any other pair clears it.
        if (mAdAction.equals("JUMP_TYPE_DOWNLOAD") && mDownLoadTip.equals("HAS_DOWNLOAD_TIPS_YES")) {
            mIsShowDialog = true;
        } else {
            mIsShowDialog = false;
        }
        try {
            // The constructor stores an Activity as mContext, so this cast holds. Any throwable
            // from the click handler is printed and swallowed, but onAdClick and isClick have
            // already been applied by then.
            DnBaseClickHandler.handleClickWithListener((Activity) mContext, mDnAdSdkBean, mPositionId, 1, new DnBaseDialogListener() {
                @Override
                public void cancel() {
                    //点击了取消,就不关闭开屏,继续倒计时展示
                    mIsShowDialog = false;
                    // If the countdown ended while the dialog was open, handleControl already
                    // stopped the handler without dismissing, so this is the remaining place that
                    // sends onAdDismissed.
                    if (mDnSplashListener != null && initTime < 0) {
                        mDnSplashListener.onAdDismissed();
                    }
                }

                @Override
                public void sure() {
                    mIsShowDialog = false;
                    if (mDnSplashListener != null && initTime < 0) {
                        mDnSplashListener.onAdDismissed();
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void initView() {
        splashRL = (RelativeLayout) LayoutInflater.from(mContext).inflate(DnBaseResUtils.getLayout("dn_base_ad_splash", mContext), null);
        dnBaseSplashAdIv = splashRL.findViewById(DnBaseResUtils.getId("dn_base_splash_ad_iv", mContext));
        countDownTv = splashRL.findViewById(DnBaseResUtils.getId("dn_splash_ad_skip_tv", mContext));
        dnSplashAdClickTv = splashRL.findViewById(DnBaseResUtils.getId("dn_splash_ad_click_tv", mContext));
        dnSplashAdClickTv.setText(mBaseFloor != null ? mBaseFloor.open_screen_guide_text : null);
        dnBaseAdLogoIv = splashRL.findViewById(DnBaseResUtils.getId("dn_base_ad_logo_iv", mContext));
        // For a cached image, the file path is baseResourcePath plus getFileName(url) plus ".png",
        // which matches the suffix the download below uses. The return skips the network fetch.
        if (mBaseFloor != null && MediaCacheUtils.hasCachedImage(mBaseFloor.image_url)) {
            File resourceFile = new File(DnGlobalVariableParams.getInstance().baseResourcePath,
                    DnFileHelper.getInstance().getFileName(mBaseFloor.image_url) + ".png");
            setImageBitMap(resourceFile);
            return;
        }
        // A missing floor or an empty URL cannot be loaded, so code 2 is posted to the global
        // handler and no download is started.
        if (mBaseFloor == null || TextUtils.isEmpty(mBaseFloor.image_url)) {
            try {
                DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new ViewActionRunnable(this, 2));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }
        // The download runs without a notification, with caching on, in quiet mode and without
        // auto install. Its result goes to DnBaseSplashImageCallback, which calls back into
        // setImageBitMap or the failure path.
        DownloadRequestBuilder.with(mContext).setUrl(mBaseFloor.image_url)
                .setShowNotification(false).setFileSuffix(".png").setAutoInstall(false).setUseCache(true).setQuietMode(true)
                .start(new DnBaseSplashImageCallback(this));
    }

    /**
     * Bound to the main looper so tick handling, which changes views, runs on the UI thread. Only
     * message 100 is acted on. Each tick shows the skip button, logo and guide text, then
     * handleControl decides whether to schedule the next tick.
     */
    public Handler handlerMsg = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                countDownTv.setClickable(true);
                String time = SKIP + " " + initTime;
                countDownTv.setText(time);
                countDownTv.setVisibility(View.VISIBLE);
                dnBaseAdLogoIv.setVisibility(View.VISIBLE);
                dnSplashAdClickTv.setVisibility(View.VISIBLE);
                handleControl();
            }
        }
    };

    public void show() {
        // Click listeners are attached here rather than in initView, so taps before show() do
        // nothing.
        dnSplashAdClickTv.setOnClickListener(new ClickHandler(this,5));
        countDownTv.setOnClickListener(new SkipClickListener(this,3));
        if (mSplasContainer != null) {
            // The container is emptied first, so the splash layout is its only child and fills it.
            mSplasContainer.removeAllViews();
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mSplasContainer.addView(splashRL, layoutParams);
        }
        if (mDnSplashListener != null) {
            mDnSplashListener.onAdShow();
        }
        // The first tick comes after 100 ms; handleControl schedules later ticks one second apart.
        handlerMsg.sendEmptyMessageDelayed(100, 100);
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(new SplashCallbackTask(this,1), 1500);
    }

    final void setImageBitMap(File file) {
        // Both steps are posted to the global handler: the file task with code 6 right away, and
        // the callback task with code 0 after 200 ms. This happens whether the call comes from
        // initView or from the download callback.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new DelayedAnswerTask(this,file,6));
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(new SplashCallbackTask(this,0), 200);
    }
}
