/*
 * Runs a splash placement through the same mediation chain as reward video, without a captcha or
 * loading dialog. loadSplash wraps the caller's listener in a proxy and hands off to the base
 * helper's checkUserId, and results return through onSuccess and onError. A failed OBVADEX load
 * falls back to the union ad, and a failed GroMore load falls back to the reflected base splash.
 * The stored error is reused when no base ad is configured, and success only logs.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;

import app.common.runtime.support.helpers.text.LogStringUtils;

/**
 * 开屏广告辅助
 */
public class SplashHelper extends DnBaseHelper implements DnAdListener {

    /**
     * The proxy listener must exist before checkUserId, because every error path below reports
     * through it. Splash passes 1 where the reward video helper passes 3.
     */
    public void loadSplash(Activity activity, ObvaDexAD mDnAdConfig, final ObvaDexAdNative.SplashListener listener) {
        mSplashProxyListener = new DnSplashProxyListener(listener, mDnAdConfig.getPositionId(), this);
        checkUserId(activity, mDnAdConfig, 1);
    }


    @Override
    public void loadAdConfigFail(DnErrorInfo errorInfo) {
        // A null errorInfo becomes code 0 with an empty message before it is reported.
        int code = 0;
        String errMsg = "";
        if (null != errorInfo) {
            code = errorInfo.getCode();
            errMsg = errorInfo.getMessage();
        }
        LogStringUtils.printDebug("DnSdk Splash request ad config params fail ," +
                "errMsg is:", errMsg);
        if (null != mSplashProxyListener) {
            mSplashProxyListener.onAdError(code, errMsg);
        }
    }

    @Override
    public void loadBaseAd(DnAdSdkBean adSdkBean) {
        DnLogUtils.dPrint("DnSdk load BaseSdk Splash ad");
        // Set first so the base splash's own callbacks take the BASESDK branches, which only log
        // and end the chain.
        mMediationType = "BASESDK";
        mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance(
                "com.obvadex.ads.mediation.v2.basesdk.ad.DnBaseSplash");
        // Splash requires image_url in the base configuration, where reward video requires
        // reward_video_url.
        if (null == mBaseFloor
                || TextUtils.isEmpty(mBaseFloor.image_url)
                || mDnBaseSplashAd == null) {
            if (null != mSplashProxyListener) {
                DnLogUtils.dPrint("DnSDK not config Splash BaseSdk,so callback errMsg");
                // Reuses the error saved by onError when one exists. For example, OPT_GROMORE
                // failing with 7 and "y" with no image_url configured reports 7 and "y", not 1000.
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mSplashProxyListener.onAdError(1000,
                            "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mSplashProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
        } else {
            // The base splash loads and shows in one call, so this helper has no separate show
            // step.
            mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, adSdkBean, mSplashProxyListener);
        }
    }

    @Override
    public void initFail(DnErrorInfo errorInfo) {
        int errCode = 0;
        String errMsg = "";
        if (null != errorInfo) {
            errCode = errorInfo.getCode();
            errMsg = errorInfo.getMessage();
        }
        if (null != mSplashProxyListener) {
            mSplashProxyListener.onAdError(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess() {
        // Success only logs with a timestamp; unlike reward video, no preLoadSuccess flag is set.
        switch (mMediationType) {
            case "BASESDK":
                DnLogUtils.dPrint("Base splashAd load success ，time：" + System.currentTimeMillis());
                break;

            case "OBVADEX":
                DnLogUtils.dPrint("SplashAd load success，time：" + System.currentTimeMillis());
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore splashAd load success ，time：" + System.currentTimeMillis());
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore splashAd load success ，time：" + System.currentTimeMillis());
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(int errorCode, String errMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errMsg;
        // Unlike reward video, no loading dialog is involved here. OBVADEX falls back to the union
        // ad, and GroMore types fall back to the base ad.
        switch (mMediationType) {
            case "BASESDK":
                DnLogUtils.dPrint("BaseSdk SplashAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                break;

            case "OBVADEX":
                DnLogUtils.dPrint("SplashAd load fail，begin waterfall,error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                loadUnionAd();
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore SplashAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                loadBaseAd(mDnAdSdkBean);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("GroMore SplashAd load fail,error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                loadBaseAd(mDnAdSdkBean);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because splash has no captcha step, whereas reward video reports status 100 here.
     */
    @Override
    public void loadSafeVerifyCaptcha() {

    }
}
