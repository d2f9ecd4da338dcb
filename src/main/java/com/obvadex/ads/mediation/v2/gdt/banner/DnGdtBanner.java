/*
 * Loads one banner through the YLH UnifiedBannerView and passes its lifecycle events on to the
 * mediation layer. loadAndShowBannerAd first prepares the inherited ad fields and reports the
 * start. It then calls the SDK init only when the init flag is false, builds the view with a
 * callback listener, puts it in the caller's container, sets the refresh interval and starts the
 * load. Each later SDK event (receive, no-ad, click, close, exposure) arrives through the
 * anonymous listener, which reports to the base class helpers and the proxy listener using the
 * shared mDataBean and id fields.
 */
package com.obvadex.ads.mediation.v2.gdt.banner;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnGDTInitUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * @Desc :聚合层横幅广告实现类
 */
public class DnGdtBanner extends DnBaseBannerAd {
  /**
   * YLH横幅广告View
   */
  private UnifiedBannerView mUnifiedBannerView;

  @Override
  public void loadAndShowBannerAd(Activity context, ObvaDexAD obvaDexAD, Object data,
      DnBannerProxyListener dnBannerProxyListener) {
    // Called first, so it runs before any read of mDataBean, mAppId, mPositionId, mCodeId or
    // mReqid below.
    initDnData(context, obvaDexAD, data);
    platFormAdStart(dnBannerProxyListener,mDataBean,1);
    if (DnGDTInitUtils.getInstance().isAlreadInit == false) {
      DnGDTInitUtils.getInstance().initGDT(context, mAppId);
    }
    mUnifiedBannerView =
        new UnifiedBannerView(
            context, mPositionId,
            new UnifiedBannerADListener() {
              @Override
              public void onADReceive() {
                DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk YLH Banner onAdShow event，loadSuccess:")
                        .append(System.currentTimeMillis()).toString()
                );
                // Success is reported before bannerShow, so the platform record comes before the
                // show callback to the proxy listener.
                platFormAdSuccess(dnBannerProxyListener,mDataBean,1);
                bannerShow(dnBannerProxyListener);
              }

              @Override
              public void onNoAD(AdError adError) {
                String errMsg = "";
                int errorCode = 0;
                // A null adError is reported as code 0 with an empty message.
                if (adError != null) {
                   errorCode = adError.getErrorCode();
                   errMsg = adError.getErrorMsg();
                }
                LogStringUtils.printDebug("DnSdk YLH Banner NoAD , errMsg:",errMsg);
                // The first failure sets mIsHaveError and reports only with the value 1. Any later
                // failure reports with 2 and also passes the code and message on through
                // bannerError.
                if(mIsHaveError == false){
                   mIsHaveError = true;
                   platFormAdError(dnBannerProxyListener,mDataBean,1,1,errorCode,errMsg);
                }else{
                  platFormAdError(dnBannerProxyListener,mDataBean,1,2,errorCode,errMsg);
                  bannerError(errorCode,errMsg,dnBannerProxyListener);
                }
                // The view is destroyed on every failure, after the reporting above.
                if (mUnifiedBannerView != null) {
                  mUnifiedBannerView.destroy();
                }
              }

              @Override
              public void onADClicked() {
                DnLogUtils.dPrint("DnSdk YLH Banner click event");
                bannerClick(dnBannerProxyListener);
              }

              @Override
              public void onADClosed() {
                DnLogUtils.dPrint("DnSdk YLH Banner close event");
                // The view is destroyed before bannerClose is sent.
                if (mUnifiedBannerView != null) {
                  mUnifiedBannerView.destroy();
                }
                bannerClose(dnBannerProxyListener);
              }

              @Override
              public void onADExposure() {
                DnLogUtils.dPrint("DnSdk YLH Banner exposure event");
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("1");
                dnUnionBean.setUnionPlatFormId("3");
                // Status 10 with the filled bean is sent before the exposure callback, in that
                // order.
                bannerStatus(dnBannerProxyListener,dnUnionBean,10);
                bannerExposure(dnBannerProxyListener);
              }

              @Override
              public void onADLeftApplication() {
               DnLogUtils.dPrint("DnSdk YLH Banner onADLeftApplication event");
              }
            });

    // Any earlier children of the caller's container are removed, so only this banner view
    // remains. With no container the ad still loads but is not attached anywhere.
    if (obvaDexAD != null && obvaDexAD.getView() != null) {
      obvaDexAD.getView().removeAllViews();
      obvaDexAD.getView().addView(mUnifiedBannerView);
    }

    // A zero interval is passed as 0 and any other interval unchanged.
    if (mRefreshInterval == 0) {
      mUnifiedBannerView.setRefresh(0);
    } else {
      mUnifiedBannerView.setRefresh(mRefreshInterval);
    }

    // The load starts only after the listener, container and refresh are in place.
    mUnifiedBannerView.loadAD();
  }
}
