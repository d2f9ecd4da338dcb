/*
 * Runs the draw-feed load for one ad position, and reports to the caller's listener through a
 * proxy created in loadDrawFeedAd before checkUserId starts the base helper's flow. Config, init
 * and ad failures all end as onAdError on that proxy. onError records the code and message, and
 * only for OBVADEX does it continue to the union waterfall. Draw feed has no base ad, so
 * loadBaseAd ends the chain with an error and never loads anything.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnDrawFeedAdProxyListener;
import app.common.runtime.support.helpers.text.LogStringUtils;

/**
 * DrawFeed广告Helper类型
 */

public class DrawFeedHelper extends DnBaseHelper implements DnAdListener {

    public void loadDrawFeedAd(Activity activity, ObvaDexAD obvaDexAD, ObvaDexAdNative.DrawFeedAdListener drawFeedAdListener) {
        // Built before checkUserId, because every error path below reports through this proxy and
        // reports nothing while it is null.
        mDnDrawFeedAdProxyListener = new DnDrawFeedAdProxyListener(drawFeedAdListener, obvaDexAD.getPositionId(), this);
        DnLogUtils.dPrint("DnSdk ad loadDrawFeedAd");
        checkUserId(activity, obvaDexAD, 8);
    }

    @Override
    public void loadBaseAd(DnAdSdkBean dnAdSdkBean) {
        DnLogUtils.dPrint("兜底广告不支持Draw流类型广告，请检查对应的配置选项！");
        if (mDnDrawFeedAdProxyListener != null){
            // An error recorded by onError reaches the caller unchanged; code 10011 with the
            // unsupported-type message is sent only while mErrorMsg is still empty.
            if (TextUtils.isEmpty(mErrorMsg)){
                mDnDrawFeedAdProxyListener.onAdError(10011,
                        "兜底广告不支持Draw流类型广告，请检查对应的配置选项！");
            } else {
                mDnDrawFeedAdProxyListener.onAdError(mErrorCode, mErrorMsg);
            }
        }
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
        LogStringUtils.printDebug("DnSdk DrawFeed request ad config params fail ,errMsg is:", errStr);
        if (mDnDrawFeedAdProxyListener != null) {
            mDnDrawFeedAdProxyListener.onAdError(errCode, errStr);
        }
    }

    @Override
    public void onError(int code, String message) {
        // The error is kept for loadBaseAd. Only a OBVADEX failure continues to the union
        // waterfall; other types just record it. mMediationType must be non-null here.
        mErrorCode = code;
        mErrorMsg = message;
        DnLogUtils.dPrint("DrawFeed load fail，begin waterfall，error reason is ,errcode: " + code + "，errMsg: " + message);
        if (mMediationType.equals("OBVADEX")) {
            loadUnionAd();
        }
    }

    @Override
    public void onSuccess() {
        DnLogUtils.dPrint("DrawFeedAd load success，time：" + System.currentTimeMillis());
    }

    @Override
    public void loadSafeVerifyCaptcha() {

    }

    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        // As in loadAdConfigFail, missing error info becomes code 0 and an empty message.
        int errCode = 0;
        String errStr = "";
        if (dnErrorInfo != null) {
            errCode = dnErrorInfo.getCode();
            errStr = dnErrorInfo.getMessage();
        }
        LogStringUtils.printDebug("DnSdk ad DrawFeed initFail:", errStr);
        if (mDnDrawFeedAdProxyListener != null) {
            mDnDrawFeedAdProxyListener.onAdError(errCode, errStr);
        }
    }
}
