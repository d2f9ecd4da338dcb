/*
 * Loads and shows a feed template ad in one step through a mediation chain. loadTemplate wraps the
 * caller's listener in a template proxy that also reports to this helper. It then starts the base
 * helper's flow, which calls back into the DnAdListener methods here. mMediationType decides
 * whether a failure falls back to a base ad created by reflection, starts the waterfall, or ends
 * the chain. mErrorCode and mErrorMsg carry the last failure to that fallback. There is no
 * separate show step: the fallback loader is asked to load and show at once.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import app.common.runtime.support.helpers.text.LogStringUtils;

/**
 * 模板广告处理
 */
public class TemplateAdHelper extends DnBaseHelper implements DnAdListener {

    /**
     * The proxy has to exist before checkUserId starts the flow, since each error path below
     * null-checks mDnTemplateProxyListener and drops the error otherwise.
     */
    public void loadTemplate(Activity activity, ObvaDexAD obvaDexAd, ObvaDexAdNative.ObvaDexTemplateListener obvaDexAdTemplate) {
        mDnTemplateProxyListener = new DnTemplateProxyListener(obvaDexAdTemplate, obvaDexAd.getPositionId(), this);
        checkUserId(activity, obvaDexAd, 5);
    }

    @Override
    public void loadBaseAd(DnAdSdkBean dnAdSdkBean) {
        DnLogUtils.dPrint(LogStringUtils.startBuilder("Begin to call BaseSdk FeedTemplateAd, time is：").append(System.currentTimeMillis()).toString());
        // Switching to BASESDK first means a failure of this fallback reaches the BASESDK branch
        // of onError, which only logs.
        mMediationType = "BASESDK";
        // 兜底广告实现通过反射创建
        mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.basesdk.ad.DnBaseFeedTemplate");
        // The fallback runs only with a configured base floor that has an image URL and a class
        // the reflection call could create. Otherwise the error goes to the proxy.
        if (mBaseFloor != null && !TextUtils.isEmpty(mBaseFloor.image_url) && mDnBaseTemplateAd != null) {
            mDnBaseTemplateAd.loadAndShowTemplateAd(mActivity, mObvaDexAd, dnAdSdkBean, mDnTemplateProxyListener);
        } else {
            if (mDnTemplateProxyListener != null) {
                // With no stored message, code 1000 with the fixed text is sent. After an
                // OPT_GROMORE failure such as (30002, "timeout"), that stored pair is forwarded
                // instead.
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mDnTemplateProxyListener.onAdError(1000, "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mDnTemplateProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
        }
    }

    @Override
    public void loadSafeVerifyCaptcha() {
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo dnErrorInfo) {
        // Unlike the splash helper, nothing is logged when the proxy listener is null. A null
        // dnErrorInfo is reported as code 0 with an empty message.
        if (mDnTemplateProxyListener != null) {
            int code = 0;
            String msg = "";
            if (dnErrorInfo != null) {
                code = dnErrorInfo.getCode();
                msg = dnErrorInfo.getMessage();
            }
            LogStringUtils.printDebug("DnSdk FeedTemplate request ad config params fail ,errMsg is:", msg);
            mDnTemplateProxyListener.onAdError(code, msg);
        }
    }

    @Override
    public void initFail(DnErrorInfo dnErrorInfo) {
        // A null dnErrorInfo becomes code 0 and an empty message, and the error is dropped if no
        // proxy listener exists yet.
        int code = 0;
        String msg = "";
        if (dnErrorInfo != null) {
            code = dnErrorInfo.getCode();
            msg = dnErrorInfo.getMessage();
        }
        if (mDnTemplateProxyListener != null) {
            mDnTemplateProxyListener.onAdError(code, msg);
        }
    }

    @Override
    public void onSuccess() {
        // OPT_GROMORE has no case here, so its success falls to default and logs nothing. Success
        // changes no state in this helper.
        switch (mMediationType) {
            case "GROMORE":
                DnLogUtils.dPrint(new StringBuilder("GroMore feedTemplateAd load success ，time：").append(System.currentTimeMillis()).toString());
                break;
            case "OBVADEX":
                DnLogUtils.dPrint(new StringBuilder("FeedTemplateAd load success，time：").append(System.currentTimeMillis()).toString());
                break;
            case "BASESDK":
                DnLogUtils.dPrint(new StringBuilder("Base feedTemplateAd load success ，time：").append(System.currentTimeMillis()).toString());
                break;
            default:
                break;

        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Stored first so loadBaseAd can forward this error when the fallback cannot load. GroMore
        // types go to the fallback, OBVADEX starts the waterfall, and BASESDK ends it.
        this.mErrorCode = errCode;
        this.mErrorMsg = errMsg;
        StringBuilder stringBuilder;
        switch (mMediationType) {
            case "OPT_GROMORE":
                stringBuilder = new StringBuilder("OptGroMore FeedTemplateAd load fail，error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                loadBaseAd(mDnAdSdkBean);
                break;
            case "GROMORE":
                stringBuilder = new StringBuilder("GroMore FeedTemplateAd load fail，error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                loadBaseAd(mDnAdSdkBean);
                break;
            case "OBVADEX":
                stringBuilder = new StringBuilder("FeedTemplateAd load fail，begin waterfall, error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                loadUnionAd();
                break;
            // A failure of the fallback itself stops here with only a log, so the chain ends
            // without another loadBaseAd call.
            case "BASESDK":
                stringBuilder = new StringBuilder("BaseSdk FeedTemplateAd load fail，error reason is ：errcode:").append(errCode).append("，errMsg: ").append(errMsg);
                DnLogUtils.dPrint(stringBuilder.toString());
                break;
            default:
                break;
        }
    }
}
