/*
 * Loads and shows full-screen interstitial ads for one position, acting as the load listener for
 * its own request. The load method wraps the caller's listener in a proxy, then starts the request
 * with type code 10. Later load outcomes arrive through the DnAdListener callbacks. Success sets
 * the preload flag that the show method checks. Config, init and base-ad failures are reported to
 * the caller through the proxy, while onError only records and logs.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import app.common.runtime.support.helpers.text.LogStringUtils;

public class InterstitialFullHelper  extends DnBaseHelper implements DnAdListener {

    /**
     * The proxy is stored on the helper before checkUserId runs, because every failure callback
     * below reports through it and skips reporting when it is still null.
     */
    public void loadInterstitialFull(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.InterstitialFullAdListener interstitialFullAdListener) {

        mDnInterstitialFullProxyListener = new DnInterstitialFullProxyListener(interstitialFullAdListener, obvaDexAD.getPositionId(), this);
        // 10 为插全屏广告类型
        checkUserId(activity, obvaDexAD, 10);
    }


    @Override
    public void loadSafeVerifyCaptcha() {
        //插全屏不支持
    }

    @Override
    public void onError(int errorCode, String errMsg) {
        // The code and message are kept on the helper, but this class only logs them and tries no
        // fallback stage for the full-screen type. mMediationType must be non-null here, since a
        // switch on a null String throws.
        mErrorCode = errorCode;
        mErrorMsg = errMsg;

        switch (mMediationType) {
            case "GROMORE":
                DnLogUtils.dPrint("GroMore interstitialFullAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore interstitialFullAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Set before logging so that showInterstitialFull accepts a show call; nothing in this
        // class clears it again.
        preLoadSuccess = true;
        switch (mMediationType) {
            case "GROMORE":
                DnLogUtils.dPrint("GroMore interstitialFullAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore interstitialFullAd load success ，time：" + System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo adErrorInfo) {
        if (mDnInterstitialFullProxyListener != null) {
            // When adErrorInfo is null the caller receives code 0 and an empty message, and when
            // no proxy listener exists nothing is reported at all.
            int errCode = 0;
            String errMsg = "";
            if (adErrorInfo != null) {
                errCode = adErrorInfo.getCode();
                errMsg = adErrorInfo.getMessage();
            }
            LogStringUtils.printDebug("DnSdk InterstitialFuul request ad config params fail ,errMsg is:", errMsg);
            mDnInterstitialFullProxyListener.onAdError(errCode, errMsg);
        }
    }


    @Override
    public void initFail(DnErrorInfo adErrorInfo) {
        int errorCode = 0;
        String errMsg = "";
        if (adErrorInfo != null) {
            errorCode = adErrorInfo.getCode();
            errMsg = adErrorInfo.getMessage();
        }
        if (mDnInterstitialFullProxyListener != null) {
            mDnInterstitialFullProxyListener.onAdError(errorCode, errMsg);
        }
    }

    /**
     * 兜底广告:
     * 兜底不支持插全屏类型广告，直接回调错误
     */
    @Override
    public void loadBaseAd(DnAdSdkBean baseAdSdkBean) {
        DnLogUtils.dPrint("兜底广告不支持插全屏类型广告，请检查对应的配置选项！");
        if(mDnInterstitialFullProxyListener != null){
            // A fixed code 10011 marks this unsupported fallback, so callers can tell it apart
            // from codes passed through from the config or init paths.
            mDnInterstitialFullProxyListener.onAdError(10011,"兜底广告不支持插全屏类型广告，请检查对应的配置选项！");
        }

    }


    /**
     * 展示已预加载成功的插全屏广告
     */
    public void showInterstitialFull() {
        // Both checks are needed: the flag shows a load succeeded and the ad object must exist.
        // Otherwise the call only logs and does not retry or report an error.
        if (preLoadSuccess && mDnBaseInterstitialFullAd != null) {
            DnLogUtils.dPrint(LogStringUtils.newBuilder("Begin to call interstitialFullAd show Method, time is：").append(System.currentTimeMillis()).toString());
            mDnBaseInterstitialFullAd.show();
        } else {
            DnLogUtils.dPrint("interstitialFull Ad not already preLoad success, please try again later");
        }
    }
}
