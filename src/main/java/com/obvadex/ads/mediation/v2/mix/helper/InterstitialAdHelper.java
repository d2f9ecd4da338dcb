/*
 * Loads interstitial ads through a chain of sources and acts as the listener for that chain.
 * loadInterstitialAd wraps the caller's listener in a proxy, then starts the inherited flow
 * through checkUserId. When a load fails, the current mediation type picks the next step: either
 * GroMore type falls back to the base ad, OBVADEX continues with loadUnionAd, and BASESDK stops.
 * Init and config failures skip the chain and go straight to the proxy.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import app.common.runtime.support.helpers.text.LogStringUtils;

public class InterstitialAdHelper extends DnBaseHelper implements DnAdListener {
    @Override
    public void onError(int errCode, String errMsg) {
        // The error is stored before the switch so that loadBaseAd, reached from the GroMore
        // branches, can pass it on when no fallback is configured.
        mErrorCode = errCode;
        mErrorMsg = errMsg;

        // The chain ends because loadBaseAd sets the type to BASESDK, and a failure under that
        // type only logs. Example: GROMORE fails with 20001 and "timeout", then loadBaseAd runs
        // with the stored mDnAdSdkBean; if no base floor is set, the proxy receives 20001 and
        // "timeout".
        switch (mMediationType) {
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore InterstitialAd load fail，error reason is ：errcode:" + errCode
                        + "，errMsg: " + errMsg);
                loadBaseAd(mDnAdSdkBean);
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore InterstitialAd load fail，error reason is ：errcode:" + errCode
                        + "，errMsg: " + errMsg);
                loadBaseAd(mDnAdSdkBean);
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("InterstitialAd load fail，begin waterfall，error reason is ：errcode:"
                        + errCode + "，errMsg: " + errMsg);
                loadUnionAd();
                break;
            case "BASESDK":
                DnLogUtils.dPrint("BaseSdk InterstitialAd load fail，error reason is ：errcode:" + errCode
                        + "，errMsg: " + errMsg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {

        switch (mMediationType) {
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore interstitialAd load success ，time：" + System.currentTimeMillis());
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore interstitialAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("InterstitialAd load success，time：" + System.currentTimeMillis());
                break;
            case "BASESDK":
                DnLogUtils.dPrint("Base interstitial ad load success ，time：" + System.currentTimeMillis());
                break;
            default:
                break;
        }

    }

    @Override
    public void initFail(DnErrorInfo errorInfo) {

        // Without an errorInfo the proxy still gets an error, with code 0 and an empty message.
        // The proxy is null until loadInterstitialAd has run.
        int errCode = 0;
        String errMsg = "";
        if (errorInfo != null) {
            errCode = errorInfo.getCode();
            errMsg = errorInfo.getMessage();
        }
        if (mDnInterstitialProxyListener != null) {
            mDnInterstitialProxyListener.onAdError(errCode, errMsg);
        }

    }

    @Override
    public void loadAdConfigFail(DnErrorInfo errorInfo) {
        int errCode = 0;
        String errMsg = "";
        if (errorInfo != null) {
            errCode = errorInfo.getCode();
            errMsg = errorInfo.getMessage();
        }
        LogStringUtils.printDebug("DnSdk Interstitial request ad config params fail ,errMsg is:", errMsg);
        if (mDnInterstitialProxyListener != null) {
            mDnInterstitialProxyListener.onAdError(errCode, errMsg);
        }
    }

    @Override
    public void loadBaseAd(DnAdSdkBean requestBean) {
        DnLogUtils.dPrint("DnSdk load BaseSdk Interstitial ad");
        //BaseSdk Interstitial
        mMediationType = "BASESDK";
        final int providerFlag = 1;
        // The type is already BASESDK at this point, so any error from the base load ends in the
        // BASESDK branch of onError.
        mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.ad.DnBaseInterstitial");
        // A missing floor, an empty image_url or a null reflected instance ends the request. The
        // proxy then gets the stored error, or code 1000 with the fixed text when no message was
        // stored.
        if (mBaseFloor == null || TextUtils.isEmpty(mBaseFloor.image_url) || mDnBaseInterstitialAd == null) {
            if (mDnInterstitialProxyListener != null) {
                DnLogUtils.dPrint("DnSDK not config Interstitial BaseSdk,so callback errMsg");
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mDnInterstitialProxyListener.onAdError(1000, "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mDnInterstitialProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
        } else {
            mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, requestBean, providerFlag, mDnInterstitialProxyListener);
        }

    }

    @Override
    public void loadSafeVerifyCaptcha() {

    }

    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD,
                                   ObvaDexAdNative.ObvadexInterstitialADListener listener) {
        // The proxy is built before checkUserId because every failure path that reaches the caller
        // goes through it.
        mDnInterstitialProxyListener = new DnInterstitialProxyListener(listener, obvaDexAD.getPositionId(), this);
        checkUserId(activity, obvaDexAD, 7);
    }
}
