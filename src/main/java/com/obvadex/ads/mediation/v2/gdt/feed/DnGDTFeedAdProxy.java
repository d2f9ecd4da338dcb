/*
 * Wraps one YLH NativeUnifiedADData so the mediation layer can render and query it as
 * ObvaDexAdNativeData. The constructor copies the request and id values that later exposure
 * reports need. bindView puts the caller's container inside a NativeAdContainer, binds the ad and
 * its clickable views, and registers an event listener. For SDK pattern type 2 it also binds a
 * MediaView for video. Events reach the caller only when the listener given to bindView is a
 * DnNativeAdProxyListener. The data getters guarded by validate return null or an empty string
 * when no data is wrapped.
 */
package com.obvadex.ads.mediation.v2.gdt.feed;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.listener.NativeAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnNativeAdProxyListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * feed Ad native support class
 */
public class DnGDTFeedAdProxy implements ObvaDexAdNativeData {
  private NativeUnifiedADData mNativeUnifiedADData;
  private String mReqid;
  private String mCodeId;
  private String mAppId;
  private String mPositionId;
  private DnAdSdkBean.DataBean mDataBean;

  /**
   * obvaDexAd and mDataBean must be non-null; the ids are read once here and reused by every later
   * exposure report.
   */
  public DnGDTFeedAdProxy(NativeUnifiedADData nativeUnifiedADData, ObvaDexAD obvaDexAd, DnAdSdkBean.DataBean mDataBean) {
    this.mNativeUnifiedADData = nativeUnifiedADData;
    this.mDataBean = mDataBean;
    this.mReqid = mDataBean.reqId;
    this.mCodeId = obvaDexAd.getPositionId();
    this.mAppId = mDataBean.unionAppId;
    this.mPositionId = mDataBean.unionPositionId;
  }

  /**
   * True when data is wrapped; the guarded members below fall back to null, an empty string or
   * doing nothing otherwise.
   */
  private boolean validate() {
    return mNativeUnifiedADData != null;
  }

  @Override
  public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
    mNativeUnifiedADData.bindImageViews(imageViews, defaultImageRes);
  }

  @Override
  public void bindView(Context context, ViewGroup container,
      FrameLayout adlogoParent, List<View> clickViews,

                       final NativeAdListener listener) {
    //确保容器外层为NativeAdContainer
    NativeAdContainer nativeAdContainer;
    // Precondition: the container must already sit in a ViewGroup parent and have layout params,
    // because the other branch reads both. An existing NativeAdContainer parent is reused, so
    // binding the same container again does not nest a second wrapper.
    if (container.getParent() instanceof NativeAdContainer) {
      nativeAdContainer = (NativeAdContainer)container.getParent();
      DnLogUtils.dPrint("DnSdk YLH Feed have already contain NativeAdContainer");
    } else {
      nativeAdContainer = new NativeAdContainer(context);
      ViewGroup.LayoutParams params = container.getLayoutParams();
      // The wrapper gets a copy of the container's params and is appended to the old parent. The
      // container, removed from that parent, becomes the wrapper's child.
      ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(params);
      ViewGroup parent = (ViewGroup) container.getParent();
      parent.removeView(container);
      parent.addView(nativeAdContainer, containerParams);
      nativeAdContainer.addView(container);
    }

    // bindAdToView receives zero-size params for the logo.
    FrameLayout.LayoutParams adlogoParam = new FrameLayout.LayoutParams(0, 0);
    DnNativeAdProxyListener dnNativeAdProxyListener = null;
    // A listener of any other NativeAdListener type gets no callbacks from this class, except the
    // missing-frame error for video.
    if(listener instanceof  DnNativeAdProxyListener){
      dnNativeAdProxyListener = (DnNativeAdProxyListener)listener;
    }

    if(dnNativeAdProxyListener != null){
      // nativeReport with 1 runs before the ad is bound to the view.
      dnNativeAdProxyListener.nativeReport(mDataBean,1);
    }

    mNativeUnifiedADData.bindAdToView(context, nativeAdContainer, adlogoParam, clickViews);
    // A final copy is made so the anonymous listeners below can capture it.
    final DnNativeAdProxyListener finalDnNativeAdProxyListener = dnNativeAdProxyListener;
    mNativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
      @Override
      public void onADExposed() {
        DnLogUtils.dPrint("DnSdk YLH Feed exposure event ");
        // Exposure sends status 10 with a bean of the stored ids and the fixed strings "1" and
        // "3", then onAdExposure, in that order.
        if (finalDnNativeAdProxyListener != null) {
          DnUnionBean dnUnionBean = new DnUnionBean();
          dnUnionBean.setPositionId(mCodeId);
          dnUnionBean.setAppId(mAppId);
          dnUnionBean.setCurrentPostionId(mPositionId);
          dnUnionBean.setReqId(mReqid);
          dnUnionBean.setPlatFormType("1");
          dnUnionBean.setUnionPlatFormId("3");
          finalDnNativeAdProxyListener.onAdStatus(10,dnUnionBean);
          finalDnNativeAdProxyListener.onAdExposure();
        }
      }

      @Override
      public void onADClicked() {
        DnLogUtils.dPrint("DnSdk YLH Feed click event ");
        if (finalDnNativeAdProxyListener != null) {
          finalDnNativeAdProxyListener.onAdClicked();
        }
      }

      @Override
      public void onADError(AdError adError) {
        String errMsg = "";
        int errorCode = 0;
        // A null adError becomes code 0 with an empty message. The error is reported with the
        // code, then passed on to the caller as the message only.
        if (adError != null) {
          errorCode = adError.getErrorCode();
          errMsg = adError.getErrorMsg();
        }
        LogStringUtils.printDebug("DnSdk YLH Feed happen error,errMsg: ",errMsg);
        if(finalDnNativeAdProxyListener != null){
          finalDnNativeAdProxyListener.nativeReportError(mDataBean,1,errorCode,errMsg);
          finalDnNativeAdProxyListener.onAdError(errMsg);
        }
      }

      @Override
      public void onADStatusChanged() {
      }
    });

    // 视频广告需绑定MediaView
    if (mNativeUnifiedADData.getAdPatternType() == 2) {
      // For video data the MediaView replaces every child of adlogoParent. Without that frame no
      // media is bound, and the raw listener is sent an error message instead.
      if (adlogoParent != null) {
        //创建 MediaView 对象
        MediaView mediaView = new MediaView(context);
        adlogoParent.removeAllViews();
        adlogoParent.addView(mediaView);

        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(0);
        builder.setAutoPlayMuted(false);//自动播放时声音开关
        builder.setDetailPageMuted(true);//进入视频详情页时声音开关
        builder.setNeedCoverImage(true);//是否需要封面图
        builder.setNeedProgressBar(false);//是否需要进度条
        builder.setEnableDetailPage(true);//是否能够点击进入详情页
        builder.setEnableUserControl(false);//是否支持点击暂停和播放
        VideoOption videoOption = builder.build();
        // Of the media callbacks only onVideoError acts: it reports the SDK code and message, then
        // passes the message on.
        mNativeUnifiedADData.bindMediaView(mediaView, videoOption,
            new NativeADMediaListener() {
              @Override
              public void onVideoInit() {
              }

              @Override
              public void onVideoLoading() {
              }

              @Override
              public void onVideoReady() {
              }

              @Override
              public void onVideoLoaded(int i) {
              }

              @Override
              public void onVideoStart() {
              }

              @Override
              public void onVideoPause() {
              }

              @Override
              public void onVideoResume() {
              }

              @Override
              public void onVideoCompleted() {
              }

              @Override
              public void onVideoStop() {
              }

              @Override
              public void onVideoClicked() {
              }

              @Override
              public void onVideoError(AdError adError) {
                DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk YLH Feed  onVideoError:").append(adError.getErrorMsg()).toString());
                if(finalDnNativeAdProxyListener != null){
                  finalDnNativeAdProxyListener.nativeReportError(mDataBean,1,adError.getErrorCode(),adError.getErrorMsg());
                  finalDnNativeAdProxyListener.onAdError(adError.getErrorMsg());
                }
              }
            });
      }
      else {
        listener.onAdError("DnSdk App bind container is null, please check FrameLayout");
      }
    }
  }

  @Override
  public String getTitle() {
    // Returns null when no data is wrapped.
    if (validate()) {
      return mNativeUnifiedADData.getTitle();
    }
    return null;
  }

  @Override
  public boolean isAPP() {
    //这里统一返回true，即都认为是APP广告
    return true;
  }

  @Override
  public int getAdPatternType() {
    //将YLH广告类型映射为SDK广告类型
    if (mNativeUnifiedADData.getAdPatternType() == 2) {
      return 3;
    }
    if (mNativeUnifiedADData.getAdPatternType() != 1
        && mNativeUnifiedADData.getAdPatternType() != 4) {
      return 2;
    }
    return 1;
  }

  @Override
  public String getDesc() {
    if (validate()) {
      return mNativeUnifiedADData.getDesc();
    }
    // Returns an empty string rather than null when no data is wrapped, unlike getTitle and
    // getImgList.
    return "";
  }

  @Override
  public String getIconUrl() {
    if (validate()) {
      return mNativeUnifiedADData.getIconUrl();
    }
    return "";
  }

  @Override
  public List<String> getImgList() {
    if (validate()) {
      return mNativeUnifiedADData.getImgList();
    }
    return null;
  }

  @Override
  public String getImgUrl() {
    if (validate()) {
      return mNativeUnifiedADData.getImgUrl();
    }
    return "";
  }

  @Override
  public String getLogoUrl() {
    // A fixed URL, the same for every ad and not taken from the wrapped data.
    return "http://ad-static.example/ad-material/images/zkp1JsToJU37lxHCBCzosOHT7USjRolu2Qgx5D7n.png";
  }

  @Override
  public void destroy() {
    // Guarded, so destroy on a proxy with no data does nothing.
    if (validate()) {
      mNativeUnifiedADData.destroy();
    }
  }

  @Override
  public int getVideoDuration() {
    return mNativeUnifiedADData.getVideoDuration();
  }

  @Override
  public void resume() {
    if (validate()) {
      mNativeUnifiedADData.resume();
    }
  }

  @Override
  public int getAdFrom() {
    // The constant 5 for every instance.
    return 5;
  }
}
