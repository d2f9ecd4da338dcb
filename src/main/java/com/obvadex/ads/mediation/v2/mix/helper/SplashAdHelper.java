/*
 * Loads a splash ad ahead of time through a mediation chain and shows it later on request.
 * loadSplash wraps the caller's listener in a preload proxy that also reports to this helper. It
 * then starts the base helper's flow, which calls back into the DnAdListener methods here. Those
 * callbacks use mMediationType to pick a branch, and mErrorCode and mErrorMsg carry a failure
 * forward to the fallback step. showSplashAd works only after onSuccess has set preLoadSuccess, so
 * it has to be called after a successful preload.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import app.common.runtime.support.helpers.text.LogStringUtils;

/**
 * 开屏广告处理
 */
public class SplashAdHelper extends DnBaseHelper implements DnAdListener {

    /**
     * The proxy is created before checkUserId because every failure path below reads
     * mDnSplashPreLoadProxyListener and drops the callback when it is still null.
     */
    public void loadSplash(Activity activity, ObvaDexAD obvaDexAd, ObvaDexAdNative.SplashListener splashListener) {
        mDnSplashPreLoadProxyListener = new DnSplashPreLoadProxyListener(splashListener, obvaDexAd.getPositionId(), this);
        checkUserId(activity, obvaDexAd, 2);
    }

    /**
     * If the preload has not succeeded or no preload ad object is held, this only logs, and the
     * caller's listener gets no callback.
     */
    public void showSplashAd() {
        if (preLoadSuccess && mDnBasePreloadSplashAd != null) {
            StringBuilder stringBuilder = LogStringUtils.startBuilder("Begin to call splashAd show Method, time is：").append(System.currentTimeMillis());
            DnLogUtils.dPrint(stringBuilder.toString());
            mDnBasePreloadSplashAd.show();
        } else {
            DnLogUtils.dPrint("Splash not already preLoad success, please try again later");
        }
    }

    @Override
    public void loadBaseAd(DnAdSdkBean dnAdSdkBean) {
        DnLogUtils.dPrint("DnSDK load Base Sdk Splash Ad");
        // Set before loading so that a later onError or onSuccess takes the BASESDK branch, which
        // ends the chain instead of falling back again.
        mMediationType = "BASESDK";
        // 兜底广告实现通过反射创建
        mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.ad.DnBasePreLoadSplash");
        // Needs a configured fallback image and a class created by reflection. Otherwise the error
        // goes to the preload proxy listener set by loadSplash.
        if (mBaseFloor != null && !TextUtils.isEmpty(mBaseFloor.image_url) && mDnBasePreloadSplashAd != null) {
            mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, dnAdSdkBean, mDnSplashPreLoadProxyListener);
        } else {
            if (mDnSplashPreLoadProxyListener != null) {
                DnLogUtils.dPrint("DnSDK not config Splash BaseSdk,so callback errMsg");
                // An earlier onError leaves its code and message here, so the first real failure
                // is passed on. For example, a GROMORE failure (20001, "no fill") reaches the
                // listener as-is. Code 1000 with the fixed text is used only when no message was
                // stored.
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mDnSplashPreLoadProxyListener.onAdError(1000, "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mDnSplashPreLoadProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
        }
    }

    @Override
    public void loadSafeVerifyCaptcha() {
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo dnErrorInfo) {
        // A null dnErrorInfo still reaches the listener, as code 0 with an empty message.
        int code = 0;
        String msg = "";
        if (dnErrorInfo != null) {
            code = dnErrorInfo.getCode();
            msg = dnErrorInfo.getMessage();
        }
        LogStringUtils.printDebug("DnSdk Splash request ad config params fail ,errMsg is:", msg);
        if (mDnSplashPreLoadProxyListener != null) {
            mDnSplashPreLoadProxyListener.onAdError(code, msg);
        }
    }

    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        // Same null handling as loadAdConfigFail, but without the debug log.
        int code = 0;
        String msg = "";
        if (dnErrorInfo != null) {
            code = dnErrorInfo.getCode();
            msg = dnErrorInfo.getMessage();
        }
        if (mDnSplashPreLoadProxyListener != null) {
            mDnSplashPreLoadProxyListener.onAdError(code, msg);
        }
    }

    @Override
    public void onSuccess() {
        // Set for every mediation type, including ones the switch does not name, so showSplashAd
        // is unblocked even when nothing is logged.
        preLoadSuccess = true;
        switch (mMediationType) {
            case "OPT_GROMORE":
                DnLogUtils.dPrint(new StringBuilder("OptGroMore splashAd preload success ，time：").append(System.currentTimeMillis()).toString());
                break;
            case "GROMORE":
                DnLogUtils.dPrint(new StringBuilder("GroMore splashAd preload success ，time：").append(System.currentTimeMillis()).toString());
                break;
            case "OBVADEX":
                DnLogUtils.dPrint(new StringBuilder("SplashAd preload success，time：").append(System.currentTimeMillis()).toString());
                break;
            case "BASESDK":
                DnLogUtils.dPrint(new StringBuilder("Base splashAd preload success ，time：").append(System.currentTimeMillis()).toString());
                break;
            default:
                break;

        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Stored before the switch because loadBaseAd, called from the two GroMore branches, reads
        // these to choose which error to forward.
        this.mErrorCode = errCode;
        this.mErrorMsg = errMsg;
        StringBuilder stringBuilder;
        // Both GroMore types fall back to the base ad, OBVADEX starts the waterfall, and BASESDK
        // ends the chain.
        switch (mMediationType) {
            case "OPT_GROMORE":
                stringBuilder = new StringBuilder("OptGroMore SplashAd preload fail，error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                loadBaseAd(mDnAdSdkBean);
                break;
            case "GROMORE":
                stringBuilder = new StringBuilder("GroMore SplashAd preload fail， error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                loadBaseAd(mDnAdSdkBean);
                break;
            case "OBVADEX":
                stringBuilder = new StringBuilder("SplashAd preload fail，begin waterfall, error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                // Nothing is sent to the splash listener from this branch; it only starts
                // loadUnionAd.
                loadUnionAd();
                break;
            // A failure of the fallback itself only logs here, so onError does not call loadBaseAd
            // again.
            case "BASESDK":
                stringBuilder = new StringBuilder("BaseSdk SplashAd preload fail，error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                break;
            default:
                break;
        }
    }
}
