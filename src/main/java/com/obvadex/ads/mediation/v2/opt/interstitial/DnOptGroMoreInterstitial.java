/*
 * Loads an interstitial through the ADSDK mediation API and relays its load, status, exposure,
 * click, close and error events to a proxy listener through the inherited base-class helpers.
 * loadInterstitialAd stores the listener and load type, then either requests the ad at once or
 * first reruns SDK initialisation when the global flag says it has not succeeded.
 * showInterstitital builds one AdRequest and one InterstitialAdListener and preloads with them;
 * both objects are reused later for showing. With load type 1 the ad is shown as soon as it loads,
 * while with load type 2 it waits for show(). Ecpm and network details are read from the
 * GMInterstitialAd that arrives through onAdStatus.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import app.common.runtime.support.helpers.text.LogStringUtils;
import app.common.runtime.support.helpers.text.StringHelpers;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * 功能描述:插页广告加载（Opt groMore）
 *
 */
public class DnOptGroMoreInterstitial extends DnBaseInterstitialAd {
    /**
     * Receives every event this class reports; it is replaced on each load call and may be null,
     * which the status codes 90 and 100 check for.
     */
    private DnInterstitialProxyListener mDnInterstitialProxyListener;

    /**
     * Taken from extraInfo of status codes 10 and 20; obtainGroMoreParams does nothing while it is
     * still null.
     */
    private GMInterstitialAd mTTtInterstitialAd;
    /**
     * Built on the first obtainGroMoreParams call that has a proxy; once it is non-null,
     * groMoreCurrentAd is not sent again by this instance.
     */
    private DnGroMoreBean mDnGroMoreBean;
    /**
     * Kept so that onAdLoaded and show() pass the same request and listener to showInterstitialAd
     * that were used for the preload.
     */
    private AdRequest mAdRequest;
    private InterstitialAdListener mInterstitialAdListener;

    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object data, int loadType, DnInterstitialProxyListener interstitialProxyListener) {
        mDnInterstitialProxyListener = interstitialProxyListener;
        mLoadType = loadType;
        // Runs before any request is built, because showInterstitital reads the activity, ids,
        // request id and ad size from inherited fields.
        initGroMoreData(activity, obvaDexAD, data);

        // The start is reported before initialisation, so an init failure below is reported
        // against an already started attempt.
        platFormAdStart(mDnInterstitialProxyListener, mAggregate, 2);

        //初始化未成功，再次初始化
        if(!DnGlobalVariableParams.getInstance().optInitSuccess){
            DnLogUtils.d("DnLogMsg_Interstitial","OptGroMore InterstitialAd not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void error(int code, String msg) {
                    DnLogUtils.e("DnLogMsg_Interstitial","OptGroMore InterstitialAd initFail:" + msg);
                    DnGlobalVariableParams.getInstance().optInitSuccess=false;
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 1, code, msg);
                }

                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_Interstitial","OptGroMore InterstitialAd initSuccess");
                    DnGlobalVariableParams.getInstance().optInitSuccess=true;
                    showInterstitital();
                }
            });
        }else {
            showInterstitital();
        }
    }

    /**
     * Only builds the request and preloads it; the ad is shown later by onAdLoaded or show().
     */
    private void showInterstitital() {
        // The ad info is built from the app, position and request ids plus the constant 30; a null
        // result leaves the request's ad data null.
        JSONArray optJsonArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        String optJsonArrayStr = null;
        if (optJsonArray != null) {
            optJsonArrayStr = optJsonArray.toString();
        }
        DnLogUtils.d("DnLogMsg_Interstitial", "optGroMore interstitial jsonData: " + optJsonArrayStr);

        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(optJsonArrayStr)
                .setCodeId(mObvaDexAd.getPositionId()) //广告位id
                .setViewAcceptedWidth(mAdWidth)//广告的宽
                .setViewAcceptedHeight(mAdHeight)//广告的高
                .build();

        /*
         * 插页广告监听
         */
        mInterstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdStatus(int code, Object extraInfo) {
                StringHelpers.logIntTagged("OptGroMore InterstitialAd onAdStatus, code:",code,"DnLogMsg_Interstitial");

                // Codes 10 and 20 capture the GMInterstitialAd, 90 and 100 forward extraInfo's
                // string as report types 1 and 2, and any other code is only logged.
                switch (code) {
                    case 10:
                        StringHelpers.logIntTagged("OptGroMore InterstitialAd loadFail, code:",code,"DnLogMsg_Interstitial");
                        if (extraInfo != null && extraInfo instanceof GMInterstitialAd) {
                            mTTtInterstitialAd = (GMInterstitialAd) extraInfo;
                            DnOptReportUtils.interstitialLoadFail(mTTtInterstitialAd,mDnInterstitialProxyListener);

                            if (null != mTTtInterstitialAd) {
                                DnLogUtils.e("DnLogMsg_Interstitial", LogStringUtils.startBuilder("OptGroMore InterstitialAd load fail union Info: ")
                                    .append(mTTtInterstitialAd.getAdLoadInfoList()).toString());
                            }
                        }
                        break;
                    case 20:
                        StringHelpers.logIntTagged("OptGroMore InterstitialAd load success，code:",code,"DnLogMsg_Interstitial");
                        if (extraInfo != null && extraInfo instanceof GMInterstitialAd) {
                            mTTtInterstitialAd = (GMInterstitialAd) extraInfo;
                            DnOptReportUtils.interstitialLoadFail(mTTtInterstitialAd,mDnInterstitialProxyListener);
                        }
                        break;
                    case 90:
                        // mIsReportDisPlayData lets display data be forwarded at most once per
                        // instance; returning here skips nothing, since no code follows the
                        // switch.
                        if (mIsReportDisPlayData || mDnInterstitialProxyListener == null || extraInfo == null) {
                            return;
                        }
                        DnLogUtils.d("DnLogMsg_Interstitial", LogStringUtils.startBuilder("OptGroMore InterstitialAd disPlayData, object: ")
                            .append(extraInfo.toString()).toString());

                        // The flag is set before the report, so a repeated status 90 is dropped
                        // even if obtainGroMoreParams or the report throws.
                        mIsReportDisPlayData = true;
                        obtainGroMoreParams();
                        mDnInterstitialProxyListener.optDataReport(extraInfo.toString(), 1);
                        break;
                    case 100:
                        // Click data has no once-only flag, so every status 100 that carries
                        // extraInfo is forwarded.
                        if (mDnInterstitialProxyListener == null || extraInfo == null) {
                            return;
                        }
                        DnLogUtils.d("DnLogMsg_Interstitial", LogStringUtils.startBuilder("OptGroMore InterstitialAd clickData,object: ")
                            .append(extraInfo.toString()).toString());
                        mDnInterstitialProxyListener.optDataReport(extraInfo.toString(), 2);
                        break;
                }
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd AdLoaded");
                //聚合广告成功回调
                platFormAdSuccess(mDnInterstitialProxyListener, mAggregate, 2);

                // Load type 1 shows at once with the same listener, which then also receives
                // exposure, click and close; mLoadAdSuccess stays false there, so a later show()
                // call only logs. Any other load type marks the ad ready for show().
                if(mLoadType == 1 && mAdRequest !=null && mInterstitialAdListener!=null){
                    interstitialAdLoad(mDnInterstitialProxyListener);
                    ADSDK.showInterstitialAd(mAdRequest,mInterstitialAdListener);
                }else{
                    mLoadAdSuccess = true;
                    interstitialAdLoad(mDnInterstitialProxyListener);
                }

            }

            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd click event");
                // mIsHaveShow is also set on exposure; onAdError uses it to decide whether an
                // error still counts as a load failure.
                mIsHaveShow = true;
                obtainGroMoreParams();
                interstitialClick(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd exposure event");
                mIsHaveShow = true;
                obtainGroMoreParams();

                // Filled from the values obtainGroMoreParams has just set; if no GMInterstitialAd
                // was captured, earlier values are used.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setGroMorePostionId(mPositionId);
                dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("3");
                dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                interstitialStatus(mDnInterstitialProxyListener, dnUnionBean, 10);

                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd mCurrentEcpm：" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd mCurrentPlatFormId：" + mCurrentPlatFormId);
                interstitialExposure(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd show event");
                interstitialShow(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd close event");
                interstitialClosed(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdError(AdError error) {
                // A null error is reported with code 0 and an empty message.
                String msg = "";
                int code = 0;
                if(error!=null){
                    msg = error.getErrorMessage();
                    code = error.getErrorCode();
                }
                DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore InterstitialAd load fail，errMsg:"+msg);
                // Only the first error before any click or exposure is a stage 1 platform error.
                // For example, two errors before showing send stage 1 first, then stage 2 plus
                // interstitialError; any error after exposure goes straight to stage 2 plus
                // interstitialError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2,1, code, msg);
                }else {
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2,2, code, msg);
                    interstitialError(mDnInterstitialProxyListener, code, msg);
                }
            }
        };

        // Nothing is returned here; the load result arrives only through the listener callbacks
        // above.
        ADSDK.preloadInterstitialAd(mAdRequest,mInterstitialAdListener);
    }

    /**
     * Reads the pre-ecpm, network position id and network name from getShowEcpm, maps the name to
     * a numeric platform id and reports these once to the proxy.
     */
    private void obtainGroMoreParams() {
        if (mTTtInterstitialAd != null) {
            GMAdEcpmInfo showEcpm = mTTtInterstitialAd.getShowEcpm();
            mCurrentEcpm = showEcpm.getPreEcpm();

            mCurrentUnionPositionId=showEcpm.getAdNetworkRitId();
            mCurrentPlatFormName=showEcpm.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Interstitial", LogStringUtils.startBuilder("OptGroMore Interstitial current ad  ")
                .append("mCurrentPlatFormName: ").append(mCurrentPlatFormName).append("   currentPositionId：")
                .append(mCurrentUnionPositionId).append("   currentECPM: ").append(mCurrentEcpm).toString());

            // A name not listed in the switch or in the global checks below keeps the platform id
            // from an earlier call.
            switch (mCurrentPlatFormName) {
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                default:
                    break;
            }

            // These checks run after the switch, so a name matching one of the global ids
            // overrides the switch result.
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                mCurrentPlatFormId = 35;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;
            }
            DnLogUtils.d("DnLogMsg_Interstitial", LogStringUtils.startBuilder("mCurrentPlatFormId: ").append(mCurrentPlatFormId).toString());
            // Sent only once per instance; later calls still refresh the fields that onAdExposure
            // puts into the union bean.
            if (mDnInterstitialProxyListener != null && mDnGroMoreBean == null) {
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnInterstitialProxyListener.groMoreCurrentAd(mDnGroMoreBean);
            }
        }
    }

    @Override
    public void show() {
        //判断加载类型
        DnLogUtils.d("DnLogMsg_Interstitial", "Opt groMore InterstitialAd show");
        // Shows only for load type 2 after onAdLoaded has set mLoadAdSuccess; in every other case
        // nothing is reported to the proxy and the failure is only logged.
        if(mLoadType == 2 && mLoadAdSuccess && mAdRequest !=null && mInterstitialAdListener!=null){
            ADSDK.showInterstitialAd(mAdRequest,mInterstitialAdListener);
        }else{
            String msg;
            // The message tells apart "request and listener exist but the ad is not ready" from
            // "request or listener was never built".
            if(mAdRequest != null && mInterstitialAdListener != null){
                msg = "Opt groMore InterstitialAd show fail,reason is not load success ";
            }else{
                msg = "Opt groMore InterstitialAd show fail,reason is  object is null";
            }
            DnLogUtils.d("DnLogMsg_Interstitial",msg);
        }
    }
}
