/*
 * Runs the banner load for one ad position through a chain of fallbacks, and reports to the
 * caller's banner listener through a proxy listener built at the start of each load. loadBannerAd
 * creates that proxy and hands control to checkUserId in the base helper, and the DnAdListener
 * callbacks decide what comes next. A failure stores its code and message in mErrorCode and
 * mErrorMsg, and onError picks the next step from mMediationType: the union waterfall, the base
 * ad, or nothing. loadBaseAd is the last step, and it either shows the base banner or passes an
 * error to the caller.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import app.common.runtime.support.helpers.text.LogStringUtils;

/**
 * Banner广告Helper类
 */
public class BannerHelper extends DnBaseHelper implements DnAdListener {

    public void loadBannerAd(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvaDexBannerADListener obvaDexBannerADListener) {
        // The proxy must exist before checkUserId runs, because the failure paths below report
        // through mDnBannerProxyListener and report nothing when it is null.
        mDnBannerProxyListener = new DnBannerProxyListener(obvaDexBannerADListener, obvaDexAD.getPositionId(), this);
        checkUserId(activity, obvaDexAD, 4);
    }

    @Override
    public void loadBaseAd(DnAdSdkBean dnAdSdkBean) {
        DnLogUtils.dPrint("DnSdk load BaseSdk Banner ad");
        // Set first, so that any later onError with this type falls into the BASESDK case, which
        // only logs and does not call loadBaseAd again.
        mMediationType = "BASESDK";
        // The instance comes from reflection by class name, and a null result is treated below the
        // same way as a missing base config.
        mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.ad.DnBaseSdkBanner");
        // The chain ends with an error in three cases: no base floor, a floor whose image_url is
        // empty, or no base banner instance.
        if (mBaseFloor == null || TextUtils.isEmpty(mBaseFloor.image_url) || mDnBaseBannerAd == null) {
            if (mDnBannerProxyListener != null) {
                DnLogUtils.d("DnLogMsg_Banner", "DnSDK not config Banner BaseSdk,so callback errMsg");
                // A recorded error comes first, so a GroMore failure of (20001, "no fill") that
                // leads here reaches the caller as 20001 "no fill"; code 1000 is used only when
                // mErrorMsg is still empty.
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mDnBannerProxyListener.onAdError(1000, "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mDnBannerProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
            return;
        }
        mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, dnAdSdkBean, mDnBannerProxyListener);
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo dnErrorInfo) {
        // When the config request fails without error info, the caller gets code 0 and an empty
        // message.
        int errCode = 0;
        String errStr = "";
        if (dnErrorInfo != null) {
            errCode = dnErrorInfo.getCode();
            errStr = dnErrorInfo.getMessage();
        }
        LogStringUtils.printDebug("DnSdk Banner request ad config params fail ,errMsg is:", errStr);
        if (mDnBannerProxyListener != null) {
            mDnBannerProxyListener.onAdError(errCode, errStr);
        }
    }

    @Override
    public void onError(int code, String message) {
        mErrorCode = code;
        mErrorMsg = message;
        // mMediationType must be non-null here; a switch on a null String throws
        // NullPointerException. OBVADEX moves on to the union waterfall, both GroMore types go
        // straight to the base ad, and BASESDK stops, so a base failure never reloads itself.
        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("BannerAd load fail，begin waterfall，error reason is ：errcode:" + code + "，errMsg: " + message);
                loadUnionAd();
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore BannerAd load fail,error reason is ：errcode:" + code + "，errMsg: " + message);
                loadBaseAd(mDnAdSdkBean);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore BannerAd load fail，error reason is ：errcode:" + code + "，errMsg: " + message);
                loadBaseAd(mDnAdSdkBean);
                break;
            case "BASESDK":
                DnLogUtils.dPrint("BaseSdk BannerAd load fail，error reason is ：errcode:" + code + "，errMsg: " + message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        DnLogUtils.dPrint("DnSdk BannerAd load success，platName：" + mMediationType);
    }

    @Override
    public void loadSafeVerifyCaptcha() {

    }

    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        int errCode = 0;
        String errStr = "";
        if (dnErrorInfo != null) {
            errCode = dnErrorInfo.getCode();
            errStr = dnErrorInfo.getMessage();
        }
        if (mDnBannerProxyListener != null) {
            mDnBannerProxyListener.onAdError(errCode, errStr);
        }
    }
}
