/*
 * Loads feed ads for one caller and acts as the listener for its own load flow. loadFeedAd wraps
 * the caller's listener in a proxy, then starts the inherited flow through checkUserId. A load
 * failure while the type is OBVADEX records the error and continues with loadUnionAd. Init and
 * config failures go straight to the proxy. loadBaseAd switches to the BASESDK type and either
 * loads a fallback ad created by reflection or reports an error through the proxy.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseFeedAd;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;

import app.common.runtime.support.helpers.text.LogStringUtils;

public class FeedAdHelper extends DnBaseHelper implements DnAdListener {

    @Override
    public void onError(int errCode, String errMsg) {
        // The code and message are kept in every case, so a later loadBaseAd can report them
        // instead of its default error.
        mErrorCode = errCode;
        mErrorMsg = errMsg;
        if (mMediationType.equals("OBVADEX")) {
            DnLogUtils.dPrint("FeedAd load fail，begin waterfall，error reason is ：errcode:" + errCode +
                    "，errMsg: " + errMsg);
            loadUnionAd();
        }

    }

    @Override
    public void onSuccess() {

        switch (mMediationType) {
            case "OBVADEX":
                DnLogUtils.dPrint("FeedAd load success，time：" + System.currentTimeMillis());
                break;
            case "BASESDK":
                DnLogUtils.dPrint("Base FeedAd load success，time：" + System.currentTimeMillis());
                break;
            default:
                break;
        }

    }

    @Override
    public void initFail(DnErrorInfo errorInfo) {
        // Without an errorInfo the proxy still gets an error, with code 0 and an empty message.
        // The proxy stays null until loadFeedAd has run.
        int errCode = 0;
        String errMsg = "";
        if (errorInfo != null) {
            errCode = errorInfo.getCode();
            errMsg = errorInfo.getMessage();
        }
        if (mFeedAdProxyListener != null) {
            mFeedAdProxyListener.onAdError(errCode, errMsg);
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
        LogStringUtils.printDebug("DnSdk Feed request ad config params fail ,errMsg is:", errMsg);
        if (mFeedAdProxyListener != null) {
            mFeedAdProxyListener.onAdError(errCode, errMsg);
        }
    }

    @Override
    public void loadBaseAd(DnAdSdkBean requestBean) {
        DnLogUtils.dPrint("DnSdk load BaseSdk Feed ad");
        //BaseSdk Feed
        mMediationType = "BASESDK";
        // The type has just become BASESDK, so from here on onSuccess takes the base branch and
        // onError no longer starts loadUnionAd.
        mDnBaseFeedAd = (DnBaseFeedAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.ad.DnBaseFeed");
        // A missing floor, an empty image_url or a null reflected instance ends the request. For
        // example, after onError(40020, "no fill") the proxy receives 40020 and "no fill"; with no
        // message recorded it receives 1000 and the fixed text.
        if (mBaseFloor == null || TextUtils.isEmpty(mBaseFloor.image_url) || mDnBaseFeedAd == null) {
            if (mFeedAdProxyListener != null) {
                DnLogUtils.dPrint("DnSDK not config Feed BaseSdk,so callback errMsg");
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mFeedAdProxyListener.onAdError(1000, "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mFeedAdProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
        } else {
            mDnBaseFeedAd.loadFeedAd(mActivity, mObvaDexAd, requestBean, mFeedAdProxyListener);
        }

    }

    public void loadFeedAd(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.ObvaDexNativesListener listener) {
        // The proxy must exist before checkUserId, because initFail, loadAdConfigFail and
        // loadBaseAd report through it.
        mFeedAdProxyListener = new DnFeedAdProxyListener(listener, obvaDexAD.getPositionId(), this);
        checkUserId(activity, obvaDexAD, 6);
    }

    @Override
    public void loadSafeVerifyCaptcha() {
    }
}
