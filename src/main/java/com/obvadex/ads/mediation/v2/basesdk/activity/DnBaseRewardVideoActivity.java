/*
 * Runs a full-screen rewarded video ad: onCreate reads the ad bean and listener, sets up the
 * views, and waits for the TextureView surface, whose arrival creates a MediaPlayer for either a
 * cached local .mp4 or the remote URL. Once the player is prepared, a one-second Timer posts
 * messages to a weak-referencing Handler that counts the on-screen seconds down and reveals the
 * skip button, and the banner slides in three seconds later. Completion, a playback error or a
 * skip all end in videoEnd, which stops the timer and player and shows the close button; only a
 * completion without an earlier error reports the reward. Pause and resume stop and restart the
 * player and countdown, and the shared flags mIsComplete, mIsHaveError, mIsClickSkip and isFirst
 * decide which of these steps still apply.
 */
package com.obvadex.ads.mediation.v2.basesdk.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseLoadingDialog;
import com.obvadex.ads.mediation.v2.basesdk.download.DnFileHelper;
import com.obvadex.ads.mediation.v2.basesdk.download.DownloadRequestBuilder;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseRewardVideoListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.BitmapLoader;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseClickHandler;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.MediaCacheUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 激励视频活动页
 */
public class DnBaseRewardVideoActivity extends Activity {
   /**
    * 激励视频播放控件
    */
   private TextureView dnBaseRewardVideoTextureView;

   /**
    * 播放激励视频得类
    */
   private MediaPlayer mMediaPlayer;

   /**
    * 跳过按钮
    */
   private TextView mDnBaseRewardVideoSkipTv;
   /**
    * 激励视频播放完成标识
    */
   private boolean mIsComplete = false;
   /**
    * Created with the activity on the main thread, so the counter messages sent from the Timer
    * thread are handled on the UI thread, where the views may be changed.
    */
   private Handler myHandler = new MyHandler(this);

   /**
    * Message code the timer task sends each second; MyHandler compares msg.what with the literal
    * 1, so both must stay equal.
    */
   private static final int COUNT = 1;
   /**
    * Ad content taken from the bean's baseFloor in initView, which finishes the activity when it
    * is null; later methods read titles, URLs and timing from it.
    */
   private DnAdSdkBean.Floor mFloor;
   /**
    * 播放剩余的倒计时时间
    */
   private int mCountDown = 15;
   /**
    * 跳过秒数
    */
   private int mQuickSkipSeconds;
   /**
    * 显示跳过按钮时间
    */
   private int mShowSkipButtonTime;
   /**
    * 暂停的倒计时时间
    */
   private int mPauseTime = 15;
   /**
    * Starts as the floor's remote URL and is replaced by the absolute path of the cached .mp4 when
    * one exists; play() hands it to setDataSource either way.
    */
   private String mRewardVideoUrl;
   /**
    * Set by the skip button; once true, onPause and onResume leave the player and countdown alone.
    */
   private boolean mIsClickSkip;
   /**
    * Copied from the floor; when false the handler never changes the skip button's visibility.
    */
   private boolean mQuickSkipStatus;
   /**
    * Same object as this, used as the Context for dialogs, resources and downloads.
    */
   private Activity mActivity;
   /**
    * 激励视频事件监听
    */
   private DnBaseRewardVideoListener mDnBaseRewardVideoListener;
   /**
    * 激励视频资源广告返回广告Bean
    */
   private DnAdSdkBean mDnAdSdkBean;

   /**
    * Keeps the reward from being reported twice if onCompletion fires more than once.
    */
   private boolean mIsHaveReward = false;
   /**
    * Set by the first playback error; it suppresses the reward, the banner exposure, and the pause
    * and resume handling.
    */
   private boolean mIsHaveError = false;
   /**
    * 静音开关
    */
   private ImageView mDnRewardVideoOpenVoiceIv;
   /**
    * 静音开关容器
    */
   private LinearLayout mDnRewardVideoOpenVoiceLl;
   /**
    * 广告标识图片
    */
   private ImageView mDnAdLogoIv;
   /**
    * 底部横幅按钮文字
    */
   private TextView mDnBaseRewardVideoBannerBtv;
   /**
    * Close button container; videoEnd makes it visible and a click runs closeAd.
    */
   private LinearLayout mDnRewardVideoCloseLl;
   /**
    * Starts false while play() leaves the player at volume 0; toggleVoice flips it, so true means
    * the sound has been turned on.
    */
   private boolean slience = false;
   /**
    * True until the first onPrepared, so the onResume of the first launch does not start the
    * player or a countdown before playback is ready.
    */
   private boolean isFirst = true;
   /**
    * "1" when the video was not cached and is streamed behind a loading dialog, "0" for a local
    * file; the prepared and error callbacks dismiss the dialog only in the "1" case.
    */
   private String mPayType = "0";

   /**
    * 激励视频倒计时
    */
   private TextView mDnRewardVideoCountdownTv;

   /**
    * 激励视频背景图片
    */
   ImageView mDnRewardVideoBgIv;
   private TextView mDnRewardVideoBannerTitleTv;
   private TextView mDnRewardVideoBannerDesTv;
   private RelativeLayout mDnRewardVideoBannerRl;
   /**
    * Slide-up animation built once in translateAnimation and started by exposeBanner.
    */
   private TranslateAnimation mTranslateAniShow;
   ImageView mDnRewardVideoBannerIconIv;
   /**
    * Timer and task are rebuilt by initCountDown each time the countdown starts, because a
    * cancelled Timer or an already scheduled TimerTask cannot be scheduled again.
    */
   private Timer timer;
   /**
    * Placement id from the intent extra, passed through to the click handler.
    */
   private String mPositionId;
   private TimerTask task;
   /**
    * Wraps the TextureView's SurfaceTexture; replaced on each new surface and released in
    * onDestroy.
    */
   private Surface mSurface;

   /**
    * Fills the banner text, wires the click listeners, picks the video source and registers the
    * surface listener that starts playback. Text views keep their layout text when a floor field
    * is empty. onAdShow is reported here, before the video is prepared.
    */
   private void initData() {

      if (!TextUtils.isEmpty(mFloor.title)) {
         mDnRewardVideoBannerTitleTv.setText(mFloor.title);
      }
      if (!TextUtils.isEmpty(mFloor.description)) {
         mDnRewardVideoBannerDesTv.setText(mFloor.description);
      }
      if (!TextUtils.isEmpty(mFloor.button_icon_text)) {
         mDnBaseRewardVideoBannerBtv.setText(mFloor.button_icon_text);
      }
      mDnRewardVideoCloseLl.setOnClickListener(view -> closeAd(view));
      mDnRewardVideoBannerRl.setOnClickListener(view -> onBannerClick(view));
      mDnRewardVideoOpenVoiceLl.setOnClickListener(view -> toggleVoice(view));
      mDnBaseRewardVideoSkipTv.setOnClickListener(view -> skipVideo(view));

      if (!MediaCacheUtils.hasCachedVideo(mFloor.reward_video_url)) {
         DnBaseLoadingDialog.showDialog(mActivity);
         mPayType = "1";
      } else {
         File file = new File(DnGlobalVariableParams.getInstance().baseResourcePath, DnFileHelper.getInstance().getFileName(mFloor.reward_video_url) + ".mp4");
         mRewardVideoUrl = file.getAbsolutePath();
      }
      DnLogUtils.dBase("DnSdk BaseSdk RewardVideo rewardVideoUrl: " + mRewardVideoUrl);
      // Playback starts from onSurfaceTextureAvailable, not here, because the player needs the
      // Surface that callback creates.
      dnBaseRewardVideoTextureView.setSurfaceTextureListener(surfaceTextureListener);
      // A failure loading the icon or background is printed and ignored so the video still plays.
      try {
         setImageBackGroundResource();
      } catch (Throwable e) {
         e.printStackTrace();
      }
      translateAnimation();
      if (mDnBaseRewardVideoListener != null) {
         mDnBaseRewardVideoListener.onAdShow();
      }

   }


   /**
    * Reads the listener from the global params, the placement id and the serialized DnAdSdkBean
    * from the intent, and derives the countdown values. A missing bean or floor reports error 1000
    * to the listener and finishes the activity before any view is looked up.
    */
   private void initView() {

      mActivity = this;
      //获取激励视频结果监听
      mDnBaseRewardVideoListener = DnGlobalVariableParams.getInstance().mDnBaseRewardVideoListener;
      mPositionId = getIntent().getStringExtra("positionId");
      //获取激励视频广告bean
      mDnAdSdkBean = (DnAdSdkBean) getIntent().getSerializableExtra("DnAdSdkBean");
      if (mDnAdSdkBean == null) {
         if (mDnBaseRewardVideoListener != null) {
            mDnBaseRewardVideoListener.onAdError(1000, "SDK\u670d\u52a1\u5668\u8fd4\u56de\u7684\u5bf9\u8c61\u4e3a\u7a7a!");
         }
         finish();
         return;
      }
      mFloor = mDnAdSdkBean.baseFloor;
      if (mFloor == null) {
         if (mDnBaseRewardVideoListener != null) {
            mDnBaseRewardVideoListener.onAdError(1000, "SDK\u670d\u52a1\u5668\u8fd4\u56de\u7684\u5bf9\u8c61\u4e3a\u7a7a!");
         }
         finish();
         return;
      }
      DnLogUtils.dBase("DnSdk BaseSdk RewardVideo mFloor: " + mFloor.toString());
      mQuickSkipStatus = mFloor.quick_skip_status;//跳过开关
      mRewardVideoUrl = mFloor.reward_video_url;//激励视频链接
      // Treated as whole seconds, since the handler decrements it once per one-second tick.
      mCountDown = mFloor.duration;//激励视频播放时间
      mPauseTime = mCountDown;
      mQuickSkipSeconds = mFloor.quick_skip_seconds;//跳过时间
      // Countdown value at or below which the skip button appears; for a duration of 30 and
      // quick_skip_seconds of 5 this is 25, reached on the tick about four seconds after playback
      // starts.
      mShowSkipButtonTime = mCountDown - mQuickSkipSeconds;//跳过倒计时

      dnBaseRewardVideoTextureView = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_textureView", this));//激励视频控件
      mDnBaseRewardVideoSkipTv = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_skip_tv", this));
      mDnRewardVideoBannerRl = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_banner_rl", this));
      mDnRewardVideoBannerIconIv = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_bannerIcon_iv", this));
      mDnRewardVideoBannerTitleTv = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_banner_title_tv", this));
      mDnRewardVideoBannerDesTv = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_bannerDes_tv", this));
      mDnBaseRewardVideoBannerBtv = findViewById(DnBaseResUtils.getId("dn_base_reward_video_banner_btn_tv", this));
      mDnRewardVideoCountdownTv = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_countdown_tv", this));
      mDnRewardVideoCloseLl = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_close_ll", this));//关闭按钮
      mDnRewardVideoBgIv = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_bg_iv", this));
      mDnRewardVideoOpenVoiceIv = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_openVoice_iv", this));
      mDnRewardVideoOpenVoiceLl = findViewById(DnBaseResUtils.getId("dn_base_rewardVideo_openVoice_ll", this));//开启声音
      mDnAdLogoIv = findViewById(DnBaseResUtils.getId("dn_base_ad_logo_iv", this));
      mDnAdLogoIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_ad_logo", this));
      // Shows the muted icon to match the volume 0 that play() sets.
      mDnRewardVideoOpenVoiceIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_video_no_voice_iv", this));
   }


   /**
    * Slides the banner in and reports onAdExposure unless playback already failed; showBanner
    * calls it three seconds after the player is prepared.
    */
   private void exposeBanner() {
      if (!mIsHaveError) {
         DnLogUtils.dBase("DnSdk BaseSdk RewardVideo show Banner and exposure!");
         mDnRewardVideoBannerRl.startAnimation(mTranslateAniShow);
         mDnRewardVideoBannerRl.setVisibility(View.VISIBLE);
         if (mDnBaseRewardVideoListener != null) {
            mDnBaseRewardVideoListener.onAdExposure();
         }
      }
   }

   /**
    * Only logs the buffering percentage; it keeps no state.
    */
   private static void logBufferingProgress(MediaPlayer mediaPlayer, final int i) {
      DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo load video cache percent:" + i);

   }

   /**
    * Reports onAdClose once, then clears both this listener and the global one so later callbacks
    * from this activity find no listener, and finishes.
    */
   private void closeAd(View view) {

      if (mDnBaseRewardVideoListener != null) {
         mDnBaseRewardVideoListener.onAdClose();
         mDnBaseRewardVideoListener = null;

      }
      DnGlobalVariableParams.getInstance().mDnBaseRewardVideoListener = null;
      finish();
   }

   /**
    * Static entry points like this one forward to the private instance methods; showBanner's
    * delayed task uses this one.
    */
   public static void exposeBanner(DnBaseRewardVideoActivity activity) {
      activity.exposeBanner();
   }

   /**
    * Reports onAdClick first, then hands the bean and placement id to DnBaseClickHandler with type
    * 2; the confirm and cancel callbacks only log.
    */
   private void adClick() {

      if (mDnBaseRewardVideoListener != null) {
         mDnBaseRewardVideoListener.onAdClick();
      }
      DnBaseClickHandler.handleClickWithListener(mActivity,mDnAdSdkBean,mPositionId, 2, new DnBaseDialogListener() {
         @Override
         public void cancel() {
            DnLogUtils.dBase("DnSdk BaseRewardVideo click cancel event");
         }

         @Override
         public void sure() {
            DnLogUtils.dBase("DnSdk BaseRewardVideo click sure event");
         }
      });
   }


   private void onBannerClick(View view) {
      adClick();
   }

   public static void onBannerClick(DnBaseRewardVideoActivity activity, View view) {
      activity.onBannerClick(view);
   }

   /**
    * Does nothing once the video has ended or before a player exists. Each tap swaps the icon,
    * sets both channels to full or zero volume, and flips slience.
    */
   private void toggleVoice(View view) {
      if (!mIsComplete && mMediaPlayer != null) {
         if (!slience) {
            mDnRewardVideoOpenVoiceIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_video_voice_iv", mActivity));
            mMediaPlayer.setVolume(1, 1);
         } else {
            mDnRewardVideoOpenVoiceIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_video_no_voice_iv", mActivity));
            mMediaPlayer.setVolume(0, 0);
         }
         slience = !slience;
      }

   }

   public static void closeAd(DnBaseRewardVideoActivity activity, View view) {
      activity.closeAd(view);
   }

   /**
    * Skipping ends playback without calling onRewardVerify; only onCompletion reports the reward.
    */
   private void skipVideo(View view) {
      mIsClickSkip = true;
      videoEnd();
   }

   public static void skipVideo(DnBaseRewardVideoActivity activity, View view) {
      activity.skipVideo(view);
   }

   public static void toggleVoice(DnBaseRewardVideoActivity activity, View view) {
      activity.toggleVoice(view);
   }

   /**
    * Cancels any previous timer and task and builds fresh ones without scheduling them; onPrepared
    * and onResume schedule the task right away with a one-second period. The task only posts
    * COUNT, so all countdown state changes happen on the UI thread.
    */
   private void initCountDown() {
      try {
         if (this.task != null) {
            this.task.cancel();
            this.task = null;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
      try {
         if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      this.timer = new Timer();
      this.task = new TimerTask() {
         @Override
         public void run() {
            myHandler.sendEmptyMessage(COUNT);
         }
      };

   }

   /**
    * Starts playback, dismisses the loading dialog in the streamed case, swaps the background
    * image for the countdown and voice controls, starts the countdown and clears isFirst. Any
    * exception in these steps is printed instead of escaping the MediaPlayer callback.
    */
   private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
         try {
            DnLogUtils.dBase("DnSdk BaseSdk RewardVideo MediaPlay OnPreparedListener method onPrepared callback");
            if (mMediaPlayer != null) {
               DnLogUtils.dBase("DnSdk BaseSdk RewardVideo MediaPlayer is not null start play rewardVideo");
               mMediaPlayer.start();
            }
            if ("1".equals(mPayType)) {
               DnLogUtils.dBase("DnSdk BaseSdk RewardVideo MediaPlayer OnPreparedListener method  online  show Dialog");
               DnBaseLoadingDialog.cancelDialog(mActivity);
            }
            mDnRewardVideoBgIv.setVisibility(View.GONE);

            mDnRewardVideoCountdownTv.setVisibility(View.VISIBLE);
            mDnRewardVideoOpenVoiceLl.setVisibility(View.VISIBLE);

            initCountDown();
            if (timer != null && task != null) {
               DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo mediaPlayer method start countDown");
               // Delay 0 shows the first value at once, then a new one every second.
               timer.schedule(task, 0, 1000);
            }
            isFirst = false;
            showBanner();
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   };

   /**
    * Reports error 10005 only for the first failure, then ends the video. Returning true marks the
    * error as handled, so MediaPlayer does not go on to call the completion listener.
    */
   private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
         DnLogUtils.dBase("DnSdk BaseSdk RewardVideo video error what=" + what + "extra=" + extra);
         try {
            if ("1".equals(mPayType)) {
               DnBaseLoadingDialog.cancelDialog(mActivity);
            }
            if (!mIsHaveError) {
               mIsHaveError = true;
               if (mDnBaseRewardVideoListener != null) {
                  mDnBaseRewardVideoListener.onAdError(10005, "\u6fc0\u52b1\u89c6\u9891\u8d44\u6e90\u51fa\u73b0\u9519\u8bef");
               }

            }
            videoEnd();

         } catch (Throwable e) {
            e.printStackTrace();
         }
         return true;
      }
   };

   /**
    * onRewardVerify(true) and onAdVideoComplete are sent only when no error occurred and no reward
    * was sent before; videoEnd runs in every case.
    */
   private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {

         if (!mIsHaveError && !mIsHaveReward) {
            DnLogUtils.dBase("DnSdk BaseSdk RewardVideo VideoPlayEnd and rewardVerify  videoComplete");
            mIsHaveReward = true;
            if (mDnBaseRewardVideoListener != null) {
               mDnBaseRewardVideoListener.onRewardVerify(true);
               mDnBaseRewardVideoListener.onAdVideoComplete();
            }
         }
         videoEnd();

      }
   };

   private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = (mediaPlayer, i) -> logBufferingProgress(mediaPlayer, i);

   /**
    * Builds a new player for the given path or URL on the current surface, muted, non-looping and
    * scaled to fill with cropping, and prepares it asynchronously so onPrepared starts it. Any
    * setup exception is printed and playback does not start.
    */
   private void play(final String url) {
      try {
         mMediaPlayer = new MediaPlayer();
         mMediaPlayer.reset();
         mMediaPlayer.setDataSource(url);
         mMediaPlayer.setSurface(mSurface);
         mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
         mMediaPlayer.setLooping(false);
         mMediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
         mMediaPlayer.setOnCompletionListener(onCompletionListener);
         mMediaPlayer.setOnErrorListener(onErrorListener);
         mMediaPlayer.setOnPreparedListener(onPreparedListener);
         mMediaPlayer.setScreenOnWhilePlaying(true);
         mMediaPlayer.setVolume(0, 0);
         mMediaPlayer.prepareAsync();
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
      @Override
      public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
         DnLogUtils.dBase("DnSdk BaseSdk RewardVideo onSurfaceTextureAvailable");
         // Each new surface gets a new player that starts from the beginning, unless the video
         // has already ended.
         if (mSurface != null) {
            mSurface.release();
         }
         mSurface = new Surface(surface);
         if (!mIsComplete) {
            play(mRewardVideoUrl);
         }
      }

      @Override
      public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
         DnLogUtils.dBase("DnSdk BaseSdk RewardVideo onSurfaceTextureSizeChanged");

      }

      // Stops and releases the player when the surface goes away; returning true lets the
      // TextureView release the SurfaceTexture itself.
      @Override
      public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
         DnLogUtils.dBase("DnSdk BaseSdk RewardVideo onSurfaceTextureDestroyed");
         try {
            if (mMediaPlayer != null) {
               mMediaPlayer.stop();
               mMediaPlayer.release();
               mMediaPlayer = null;
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
         return true;
      }

      @Override
      public void onSurfaceTextureUpdated(SurfaceTexture surface) {

      }
   };


   /**
    * Cancels and clears the timer and task; because both are nulled, repeated calls do nothing.
    */
   private void releaseTime() {
      DnLogUtils.dBase("DnSdk aseSdk RewardVideo  cancel countDown");
      if (timer != null) {
         timer.cancel();
         timer = null;
      }
      if (task != null) {
         task.cancel();
         task = null;
      }

   }

   /**
    * For the banner icon and then the background image, decodes the cached .png under
    * baseResourcePath when present; otherwise starts a silent, retrying download whose callback
    * receives this activity.
    */
   private void setImageBackGroundResource() {
      if (!MediaCacheUtils.hasCachedImage(mFloor.icon_url)) {
         DnLogUtils.dBase("DnSdk BaseSdk RewardVideo icon_url is not download,so start download resource");
         DownloadRequestBuilder.with(mActivity).setUrl(mFloor.icon_url)
                 .setShowNotification(false).setFileSuffix(".png").setAutoInstall(false).setRetryOnFailure(true).setSilent(true)
                 .start(new RewardIconCallback(this));
      } else {
         Bitmap iconBitmap = BitmapLoader.decodeFile(new File(DnGlobalVariableParams.getInstance().baseResourcePath, DnFileHelper.getInstance().getFileName(mFloor.icon_url) + ".png"));
         mDnRewardVideoBannerIconIv.setImageBitmap(iconBitmap);
      }
      if (!MediaCacheUtils.hasCachedImage(mFloor.image_url)) {
         DnLogUtils.dBase("DnSdk BaseSdk RewardVideo image_url is not download,so start download resource");
         DownloadRequestBuilder.with(mActivity).setUrl(mFloor.image_url)
                 .setShowNotification(false).setFileSuffix(".png").setAutoInstall(false).setRetryOnFailure(true).setSilent(true)
                 .start(new RewardBgCallback(this));

      } else {
         Bitmap bigImageBitmap = BitmapLoader.decodeFile(new File(DnGlobalVariableParams.getInstance().baseResourcePath, DnFileHelper.getInstance().getFileName(mFloor.image_url) + ".png"));
         mDnRewardVideoBgIv.setImageBitmap(bigImageBitmap);
      }
   }

   private void showBanner() {
      // Posted on the global handler rather than myHandler, which only handles COUNT messages; the
      // lambda holds this activity for the three seconds.
      DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(() -> exposeBanner(this), 3000);
   }


   private void translateAnimation() {
      // Y moves from one own height below its place back to its resting position over one second,
      // so the banner slides up into view.
      mTranslateAniShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 1.0f,
              Animation.RELATIVE_TO_SELF, 0.0f);
      mTranslateAniShow.setRepeatMode(Animation.REVERSE);
      mTranslateAniShow.setDuration(1000);
   }

   /**
    * Holds the activity only weakly so queued count messages do not keep a finished activity
    * alive; messages arriving after it is collected are dropped.
    */
   public static class MyHandler extends Handler {
      public WeakReference<DnBaseRewardVideoActivity> reference;

      public MyHandler(DnBaseRewardVideoActivity activity) {
         this.reference = new WeakReference<>(activity);
      }

      @Override
      public void handleMessage(Message msg) {
         if (reference != null) {
            DnBaseRewardVideoActivity activity = reference.get();
            if (activity != null) {
               // Each tick shows the current value, records it in mPauseTime, then decrements.
               // With a duration of 15 the ticks show 15, 14, and so on down to 0; at 0 the timer
               // is released and the countdown and voice controls hide.
               if (msg.what == 1) {
                  activity.mDnRewardVideoCountdownTv.setText(String.valueOf(activity.mCountDown));
                  if (activity.mCountDown <= 0) {
                     activity.releaseTime();
                     activity.mDnRewardVideoCountdownTv.setVisibility(View.GONE);
                     activity.mDnRewardVideoOpenVoiceLl.setVisibility(View.GONE);
                  }
                  activity.mPauseTime = activity.mCountDown;
                  activity.mCountDown--;
                  if (activity.mQuickSkipStatus) {
                     // Checked after the decrement, so the button shows only while 0 < countdown
                     // <= mShowSkipButtonTime and hides again on the final tick.
                     activity.mDnBaseRewardVideoSkipTv.setVisibility(activity.mCountDown <= activity.mShowSkipButtonTime &&
                             activity.mCountDown > 0 ? View.VISIBLE : View.GONE);
                  }
                  DnLogUtils.dBase("DnSdk BaseSdk RewardVideo countdown handle pauseTime:" + activity.mPauseTime);

               }
            }
         }
      }
   }

   /**
    * 视频结束
    */
   private void videoEnd() {
      // Shared end path for completion, error and skip: zeroes the countdown, swaps the playing
      // controls for the close button and background image, cancels the timer and releases the
      // player. mIsComplete then keeps the surface callback, the voice toggle and pause and resume
      // from restarting anything.
      DnLogUtils.dBase("DnSdk BaseSdk RewardVideo videoEnd");
      mIsComplete = true;
      mCountDown = 0;
      mDnRewardVideoCloseLl.setVisibility(View.VISIBLE);
      mDnBaseRewardVideoSkipTv.setVisibility(View.GONE);
      mDnRewardVideoCountdownTv.setVisibility(View.GONE);
      mDnRewardVideoOpenVoiceLl.setVisibility(View.GONE);
      mDnRewardVideoBgIv.setVisibility(View.VISIBLE);
      mDnRewardVideoBannerRl.setVisibility(View.GONE);
      releaseTime();
      try {
         if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }


   /**
    * Goes full screen, inflates the layout by name, then runs initView before initData, which
    * needs the views and floor that initView sets; any exception from initData is printed and
    * swallowed.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(DnBaseResUtils.getLayout("dn_base_reward_video_layout", this));
      initView();
      try {
         initData();
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   /**
    * Frees whichever of the player, the countdown timer and the surface still exist.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      DnLogUtils.dBase("DnSdk BaseSdk RewardVideo  onDestroy");

      try {
         if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
      releaseTime();
      if (mSurface != null) {
         mSurface.release();
         mSurface = null;
      }
   }

   /**
    * Consumes the back key so the ad can only be left through the close button.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * While the video is still running, restores mCountDown to the last value shown, pauses the
    * player and stops the timer; if 10 was on screen, the resumed countdown shows 10 again instead
    * of 9.
    */
   @Override
   public void onPause() {
      super.onPause();
      DnLogUtils.dBase("DnSdk BaseSdk RewardVideo  onPause");
      if (!mIsClickSkip && !mIsComplete && !mIsHaveError) {
         mCountDown = mPauseTime;
         if (mMediaPlayer != null) {
            mMediaPlayer.pause();
         }

         releaseTime();
      }
   }

   /**
    * Restarts playback and a fresh countdown after a pause; skipped on the first launch through
    * isFirst, and after the video has ended, been skipped or failed.
    */
   @Override
   public void onResume() {
      super.onResume();
      DnLogUtils.dBase("DnSdk BaseSdk RewardVideo onResume");
      try {
         if (!mIsClickSkip && !isFirst && !mIsComplete && !mIsHaveError) {
            DnLogUtils.dBase("DnSdk BaseSdk RewardVideo not complete and no error, excute countdown and play video");
            if (mMediaPlayer != null) {
               mMediaPlayer.start();
            }
            initCountDown();
            if (timer != null) {
               DnLogUtils.dBase("DnSdk BaseSdk RewardVideo timer not null  cuntDown start");
               timer.schedule(task, 0, 1000);
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }


   }

}
