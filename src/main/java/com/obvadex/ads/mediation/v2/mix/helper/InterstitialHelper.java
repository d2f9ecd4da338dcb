/*
 * Loads and shows interstitial ads for one position and receives the load callbacks itself. The
 * load method wraps the caller's listener in a proxy and starts the request with type code 9. The
 * inherited mMediationType records which stage is active and picks what onError does next. The
 * last error code and message are also kept on the helper, so the base-ad stage can report them if
 * it cannot run. After a successful load, showInterstitial shows the ad.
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

/**
 * Interstitial loader and load callback receiver. On a load failure it falls back by mediation
 * stage: OBVADEX goes to loadUnionAd, GROMORE and OPT_GROMORE go to the base ad, and BASESDK is the
 * last stage.
 */
public class InterstitialHelper extends DnBaseHelper implements DnAdListener {



    public void loadInterstitial(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvadexInterstitialADListener obvadexInterstitialADListener) {

        // The proxy is created first, because each error path in this class reports through
        // mDnInterstitialProxyListener and stays silent if it is null.
        mDnInterstitialProxyListener = new DnInterstitialProxyListener(obvadexInterstitialADListener, obvaDexAD.getPositionId(), this);
        // 9 为插屏广告类型
        checkUserId(activity, obvaDexAD, 9);
    }

    @Override
    public void onSuccess() {
        // This flag is the only gate showInterstitial checks besides the ad object, and it is set
        // whichever stage succeeded.
        preLoadSuccess = true;
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("InterstitialAd load success，time：" + System.currentTimeMillis());
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore interstitialAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore interstitialAd load success ，time：" + System.currentTimeMillis());
                break;
            case "BASESDK":
                DnLogUtils.dPrint("Base interstitial ad load success ，time：" + System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSafeVerifyCaptcha() {

    }

    @Override
    public void onError(int errorCode, String errMsg) {
        // The error is saved before the fallback runs. This lets loadBaseAd report the stage's
        // real failure instead of its generic code 1000. For example, a GROMORE failure with 40001
        // and "no fill" leads to onAdError(40001, "no fill") when no base ad is set up.
        mErrorCode = errorCode;
        mErrorMsg = errMsg;

        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("InterstitialAd load fail，begin waterfall，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                loadUnionAd();
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore interstitialAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                loadBaseAd(mDnAdSdkBean);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore interstitialAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                loadBaseAd(mDnAdSdkBean);
                break;
            // This is the last stage, so the failure is only logged. Any report to the caller
            // comes from the base ad's own use of the proxy listener.
            case "BASESDK":
                DnLogUtils.dPrint("BASESDK interstitialAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo adErrorInfo) {
        if (mDnInterstitialProxyListener != null) {
            int errCode = 0;
            String errMsg = "";
            if (adErrorInfo != null) {
                errCode = adErrorInfo.getCode();
                errMsg = adErrorInfo.getMessage();
            }
            LogStringUtils.printDebug("DnSdk Interstitial request ad config params fail ,errMsg is:", errMsg);
            mDnInterstitialProxyListener.onAdError(errCode, errMsg);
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
        if (mDnInterstitialProxyListener != null) {
            mDnInterstitialProxyListener.onAdError(errorCode, errMsg);
        }
    }

    @Override
    public void loadBaseAd(DnAdSdkBean baseAdSdkBean) {
        DnLogUtils.dPrint("DnSdk load BaseSdk PreLoadInterstitial ad");
        // The stage is switched to BASESDK first, so a later base-ad failure reaching onError
        // stops in the BASESDK case instead of calling loadBaseAd again.
        mMediationType = "BASESDK";
        // The base implementation is created by class name through reflection. A null result means
        // it could not be created, which leads to the error branch below.
        mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.ad.DnBaseInterstitial");
        if (mDnBaseInterstitialAd != null) {
            // A base ad counts as set up only if mBaseFloor exists and has a non-empty image_url.
            // Otherwise the saved error, or code 1000 when no message was saved, goes to the
            // caller.
            if (mBaseFloor == null || TextUtils.isEmpty(mBaseFloor.image_url)) {
                if (mDnInterstitialProxyListener != null) {
                    DnLogUtils.dPrint("DnSDK not config Interstitial BaseSdk,so callback errMsg");
                    if (TextUtils.isEmpty(mErrorMsg)) {
                        mDnInterstitialProxyListener.onAdError(1000, "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                    } else {
                        mDnInterstitialProxyListener.onAdError(mErrorCode, mErrorMsg);
                    }
                }
                return;
            }
            // The base ad loads with the proxy listener, so its success or failure reaches the
            // caller directly. The value 2 is passed through unchanged.
            mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, baseAdSdkBean, 2, mDnInterstitialProxyListener);
        } else {
            // The branch where the base class could not be created reports the same way as a
            // missing image URL: the saved error if there is one, otherwise code 1000.
            if (mDnInterstitialProxyListener != null) {
                DnLogUtils.dPrint("DnSDK not config Interstitial BaseSdk,so callback errMsg");
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mDnInterstitialProxyListener.onAdError(1000, "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mDnInterstitialProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
        }
    }

    /**
     * 展示已预加载成功的插屏广告
     */
    public void showInterstitial() {
        // Both the flag and the ad object are required. A call made too early only logs, and the
        // caller gets no callback.
        if (preLoadSuccess && mDnBaseInterstitialAd != null) {
            DnLogUtils.dPrint(LogStringUtils.newBuilder("Begin to call interstitialAd show Method, time is：").append(System.currentTimeMillis()).toString());
            mDnBaseInterstitialAd.show();
        } else {
            DnLogUtils.dPrint("interstitial not already preLoad success, please try again later");
        }
    }
}
