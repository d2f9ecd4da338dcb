/*
 * Drives a rewarded-video placement through the mediation chain, with an optional captcha gate
 * before showing. loadRewardVideo wraps the caller's listener in a proxy and starts the shared
 * flow in the base helper, and results come back through onSuccess and onError. A failed load
 * steps down by mMediationType: from OBVADEX to the union ad, and from either GroMore type to the
 * reflected base SDK ad. showAd either shows a preloaded ad or runs the captcha, opens a loading
 * dialog and reloads. onSuccess then closes that dialog and shows the ad.
 */
package com.obvadex.ads.mediation.v2.mix.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseHelper;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.dialog.DnLoadingDialogActivity;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnEventType;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.mix.report.ReportUtils;
import com.obvadex.ads.mediation.v2.safe.captcha.DnCaptchaListener;
import com.obvadex.ads.mediation.v2.safe.captcha.DnShowSafeVerify;

import app.common.runtime.support.helpers.text.LogStringUtils;

/**
 * 激励视频广告</br>
 */
public class RewardVideoHelper extends DnBaseHelper implements DnAdListener {

    /**
     * Set once the captcha passed, so only a base ad loaded after it is shown from onSuccess.
     */
    private boolean mVerifyPassed;

    /**
     * Must run before any other call here, because it creates the proxy listener that every later
     * success, error and status report goes through. Reward video passes 3 to checkUserId where
     * the splash helper passes 1.
     */
    public void loadRewardVideo(Activity activity, ObvaDexAD mDnAdConfig, final ObvaDexAdNative.RewardVideoADListener listener) {
        mDnRewardVideoProxyListener = new DnRewardVideoProxyListener(listener
                , mDnAdConfig.getPositionId(), this);
        checkUserId(activity, mDnAdConfig, 3);
    }

    @Override
    public void loadSafeVerifyCaptcha() {
        DnLogUtils.dPrint("RewardVideoAd Have Load SafeVerifyCaptcha in ShowMethod");
        if (null != mDnRewardVideoProxyListener) {
            // Only forwards status 100 to the proxy listener; no captcha is shown at load time,
            // and DnShowSafeVerify runs later from showAd.
            mDnRewardVideoProxyListener.onAdStatus(100, null);
        }
    }


    @Override
    public void onSuccess() {
        // Set before the type switch, so the no-captcha branch of showAd can show an ad loaded by
        // any of the networks.
        preLoadSuccess = true;
        switch (mMediationType) {
            case "BASESDK":
                DnLogUtils.dPrint("Base rewardVideoAd load success ，" + "preLoadSuccess：" + preLoadSuccess);
                if (mVerifyPassed && mDnBaseRewardAd != null) {
                    DnLogUtils.dPrint("DnSdk BaseSdk RewardVideo SafeVerify Captcha And Call ShowMethod");
                    //关闭Dialog
                    closeLoadingDialog();
                    // Closing first keeps the loading activity from sitting over the ad, and the
                    // delayed close posted by launchLoadingDialog then finds currentActivity null
                    // and does nothing.
                    mDnBaseRewardAd.show();
                }
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore rewardVideoAd load success ，" + "preLoadSuccess：" + preLoadSuccess);
                // The GroMore and OBVADEX branches check mSafeVerify.verify rather than
                // mVerifyPassed, so with verification configured a successful load from these
                // networks is shown at once.
                if (mSafeVerify != null && mSafeVerify.verify && mDnBaseRewardAd != null) {
                    DnLogUtils.dPrint("DnSdk GroMore RewardVideo SafeVerify Captcha And Call ShowMethod");
                    //关闭Dialog
                    closeLoadingDialog();
                    mDnBaseRewardAd.show();
                }
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore rewardVideoAd load success ，" + "preLoadSuccess：" + preLoadSuccess);
                if (mSafeVerify != null && mSafeVerify.verify && mDnBaseRewardAd != null) {
                    DnLogUtils.dPrint("DnSdk OptGroMore RewardVideo SafeVerify Captcha And Call ShowMethod");
                    //关闭Dialog
                    closeLoadingDialog();
                    mDnBaseRewardAd.show();
                }
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("RewardVideoAd load success，，" + "preLoadSuccess：" + preLoadSuccess);
                if (mSafeVerify != null && mSafeVerify.verify && mDnBaseRewardAd != null) {
                    DnLogUtils.dPrint("DnSdk ObvaDex RewardVideo SafeVerify Captcha And Call ShowMethod");
                    //关闭Dialog
                    closeLoadingDialog();
                    mDnBaseRewardAd.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int errorCode, String errMsg) {
        // Kept so loadBaseAd can report the upstream failure instead of its generic code 1000. For
        // example, GROMORE failing with 5 and "x" falls to loadBaseAd, and with no
        // reward_video_url configured the caller receives 5 and "x".
        mErrorCode = errorCode;
        mErrorMsg = errMsg;
        // The fallback order is OBVADEX to loadUnionAd, and GROMORE or OPT_GROMORE to loadBaseAd.
        // BASESDK only logs because it ends the chain.
        switch (mMediationType) {
            case "BASESDK":
                DnLogUtils.dPrint("BaseSdk RewardVideoAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                break;
            case "OBVADEX":
                DnLogUtils.dPrint("RewardVideoAd load fail，begin waterfall, error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                //关闭Dialog
                closeLoadingDialog();
                loadUnionAd();
                break;
            case "GROMORE":
                DnLogUtils.dPrint("GroMore RewardVideoAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                //关闭Dialog
                closeLoadingDialog();
                loadBaseAd(mDnAdSdkBean);
                break;
            case "OPT_GROMORE":
                DnLogUtils.dPrint("OptGroMore RewardVideoAd load fail，error reason is ：errcode:" + errorCode + "，errMsg: " + errMsg);
                //关闭Dialog
                closeLoadingDialog();
                loadBaseAd(mDnAdSdkBean);
                break;
            default:
                break;
        }
    }


    public void showAd() {
        DnLogUtils.dPrint("DnSdk Begin to call rewardVideoAd show Method, preLoadSuccess value ："
                + preLoadSuccess);
        // When verification is required, a preloaded ad is not shown here; the captcha success
        // path reloads, and onSuccess shows the new result.
        if (mSafeVerify != null && mSafeVerify.verify) {
            DnLogUtils.dPrint("DnSdk RewardVideo  SafeVerify Captcha activity Show");
            // A fresh reporter for each showAd call, shared by both captcha outcomes below to
            // report pass or final failure for this position.
            mDnReportUtils = new ReportUtils();
            DnShowSafeVerify.showCaptchaVerify(mActivity, hashCode(), new DnCaptchaListener() {
                @Override
                public void onVerifySuccess() {
                    DnLogUtils.dPrint("DnSdk RewardVideo SafeVerify Captcha onVerifySuccess");
                    // Set before the reload so that a BASESDK success reached through the fallback
                    // chain passes the check in onSuccess.
                    mVerifyPassed = true;
                    //倒数计时
                    launchLoadingDialog();
                    //重新获取激励视频回调
                    loadUnionAd();

                    //上报检测通过状态
                    if (null != mDnReportUtils) {
                        mDnReportUtils.reportEvent(mDnAdSdkBean,
                                DnEventType.SAFETY_CHECK_PASSED,
                                DnPlaceAttribute.PLACE_ATTRIBUTE_REWARDED_VIDEO,
                                mPositionId);
                    }
                }

                @Override
                public void onVerifyFailed() {
                    // A single failed attempt only logs; nothing is reported until
                    // onMaxVerifyFailed, and neither outcome shows an ad.
                    DnLogUtils.dPrint("DnSdk RewardVideo SafeVerify Captcha onVerifyFailed once");
                }

                @Override
                public void onMaxVerifyFailed() {
                    //上报检测失败状态
                    if (null != mDnReportUtils) {
                        mDnReportUtils.reportEvent(mDnAdSdkBean, DnEventType.SAFETY_CHECK_FAILED,
                                DnPlaceAttribute.PLACE_ATTRIBUTE_REWARDED_VIDEO, mPositionId);
                    }
                    DnLogUtils.dPrint("DnSdk RewardVideo SafeVerify Captcha onMaxVerifyFailed");
                }
            });
        } else {
            DnLogUtils.dPrint("DnSdk RewardVideo No SafeVerify Captcha activity, So Call ShowMethod");

            // Both checks matter, because loadBaseAd assigns the ad object before its load
            // finishes, while preLoadSuccess is set only in onSuccess. Otherwise the call only
            // logs and the caller has to try again.
            if (null != mDnBaseRewardAd && preLoadSuccess) {
                mDnBaseRewardAd.show();
            } else {
                DnLogUtils.dPrint("RewardVideo not already preLoad success, please try again later");
            }
        }
    }


    private void launchLoadingDialog() {
        if (null != mActivity) {
            // Started over mActivity with no transition animation; closeLoadingDialog later
            // reaches it through the static DnLoadingDialogActivity.currentActivity.
            Intent intent = new Intent(mActivity, DnLoadingDialogActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(0, 0);
        }
        // Closes the dialog after rewardVideoLoadingTimeOut milliseconds even if no load callback
        // arrives. The post is not cancelled, so it also runs after an earlier close.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(this::closeLoadingDialogLater
                , DnGlobalConfigParams.getInstance().rewardVideoLoadingTimeOut);
    }

    public void closeLoadingDialogLater() {
        DnLogUtils.dPrint("DnSdk RewardVideo 15 later close SafeVerify Captcha activity");
        //关闭dialog
        closeLoadingDialog();
    }

    private void closeLoadingDialog() {
        if (null != DnLoadingDialogActivity.currentActivity) {
            DnLogUtils.dPrint("DnSdk RewardVideo closeLoadingDialogActivity");
            DnLoadingDialogActivity.currentActivity.finish();
            // Clearing the static reference makes repeated calls, such as the timeout after an
            // onSuccess close, do nothing.
            DnLoadingDialogActivity.currentActivity = null;

        }
    }


    @Override
    public void loadBaseAd(DnAdSdkBean adSdkBean) {
        DnLogUtils.dPrint("DnSdk load BaseSdk RewardVideo ad");
        // Set first so the base ad's own callbacks take the BASESDK branches, which end the chain.
        mMediationType = "BASESDK";
        // Created by reflection from a class name; a null instance is handled the same as a
        // missing base configuration below.
        mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance(
                "com.obvadex.ads.mediation.v2.basesdk.ad.DnBaseRewardVideo");
        if (null == mBaseFloor
                || TextUtils.isEmpty(mBaseFloor.reward_video_url)
                || mDnBaseRewardAd == null) {
            if (null != mDnRewardVideoProxyListener) {
                DnLogUtils.dPrint("DnSDK not config RewardVideo BaseSdk,so callback errMsg");
                // Prefers the error saved by onError from the network that failed before; the
                // fixed code 1000 is used only when no earlier message was stored.
                if (TextUtils.isEmpty(mErrorMsg)) {
                    mDnRewardVideoProxyListener.onAdError(1000,
                            "App设置的兜底广告图片链接位空或者没有在该广告位设置兜底广告");
                } else {
                    mDnRewardVideoProxyListener.onAdError(mErrorCode, mErrorMsg);
                }
            }
        } else {
            mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, adSdkBean, mDnRewardVideoProxyListener);
        }
    }

    @Override
    public void loadAdConfigFail(DnErrorInfo errorInfo) {
        // A null errorInfo is reported as code 0 with an empty message.
        int code = 0;
        String errMsg = "";
        if (null != errorInfo) {
            code = errorInfo.getCode();
            errMsg = errorInfo.getMessage();
        }
        LogStringUtils.printDebug("DnSdk RewardVideo request ad config params fail ," +
                "errMsg is:", errMsg);
        if (null != mDnRewardVideoProxyListener) {
            mDnRewardVideoProxyListener.onAdError(code, errMsg);
        }
    }

    @Override
    public void initFail(DnErrorInfo errorInfo) {
        // Same defaults as loadAdConfigFail: code 0 and an empty message when errorInfo is null.
        int errCode = 0;
        String errMsg = "";
        if (null != errorInfo) {
            errCode = errorInfo.getCode();
            errMsg = errorInfo.getMessage();
        }
        mDnRewardVideoProxyListener.onAdError(errCode, errMsg);
    }
}
