/*
 * Requests feed ads from the YLH NativeUnifiedAD and hands them back as ObvaDexAdNativeData
 * proxies. loadFeedAd prepares the inherited fields, reports the start, and calls the SDK init if
 * its flag is false. It then builds the loader with a listener and asks for mAdcount ads. Results
 * and failures arrive only through that listener, which reports them and forwards them to the
 * proxy listener.
 */
package com.obvadex.ads.mediation.v2.gdt.feed;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnGDTInitUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseFeedAd;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * feed ad methed support class
 */
public class DnGdtFeed extends DnBaseFeedAd {
  private NativeUnifiedAD mNativeUnifiedAD;

  @Override
  public void loadFeedAd(Activity context, ObvaDexAD obvaDexAD, Object data,
      DnFeedAdProxyListener dnFeedAdProxyListener) {
    // Runs before any read of mDataBean, mAppId or mPositionId in this method.
    initDnData(context, obvaDexAD, data);

    DnLogUtils.dPrint("DnSdk begin call YLH Feed Ad");
    platFormAdStart(dnFeedAdProxyListener,mDataBean,1);
    if (DnGDTInitUtils.getInstance().isAlreadInit == false) {
      DnGDTInitUtils.getInstance().initGDT(context,mAppId);
    }
    mNativeUnifiedAD = new NativeUnifiedAD(context, mPositionId,
        new NativeADUnifiedListener() {
          @Override
          public void onNoAD(AdError adError) {
            String errMsg = "";
            int errorCode = 0;
            if (adError != null) {
              errorCode = adError.getErrorCode();
              errMsg = adError.getErrorMsg();
            }
            LogStringUtils.printDebug("DnSdk YLH Feed load fail,errMsg:",errMsg);
            // The first failure sets mIsHaveError and only reports with 1. Later failures report
            // with 2 and also reach onAdError. A null adError becomes code 0 with an empty
            // message.
            if (mIsHaveError == false) {
              mIsHaveError = true;
              platFormAdError(dnFeedAdProxyListener, mDataBean, 1, 1, errorCode, errMsg);
            } else {
              platFormAdError(dnFeedAdProxyListener, mDataBean, 1, 2, errorCode,errMsg);
              if(dnFeedAdProxyListener != null){
                dnFeedAdProxyListener.onAdError(errorCode,errMsg);
              }
            }
          }

          @Override
          public void onADLoaded(List<NativeUnifiedADData> ads) {
            DnLogUtils.dPrint("DnSdk YLH Feed load success");
            // Success is reported before wrapping. An empty list from the SDK still leads to an
            // onAdLoad call with an empty adList.
            platFormAdSuccess(dnFeedAdProxyListener,mDataBean,1);
            ArrayList<ObvaDexAdNativeData> adList = new ArrayList<ObvaDexAdNativeData>();
            // Each SDK ad gets its own proxy, all sharing the same obvaDexAD and mDataBean.
            for (NativeUnifiedADData ad : ads) {
              adList.add(new DnGDTFeedAdProxy(ad, obvaDexAD,mDataBean));
            }
            if (dnFeedAdProxyListener != null) {
              dnFeedAdProxyListener.onAdLoad(adList);
            }
          }
        });

    // The load is requested only after the listener is in place.
    mNativeUnifiedAD.loadData(mAdcount);
  }
}
