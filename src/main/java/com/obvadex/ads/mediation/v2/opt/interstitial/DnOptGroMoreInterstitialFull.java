/*
 * Adapts a full-screen interstitial loaded through ADSDK, with GroMore-backed mediation, to the
 * framework's base interstitial contract. loadInterstitialFullAd stores the proxy listener and
 * sets up base data. It then runs the shared SDK init first, or goes straight to loadAd when the
 * global optInitSuccess flag is already set. loadAd builds one AdRequest and one listener, keeps
 * both in fields and preloads; show later reuses both. Listener callbacks pass each SDK event to
 * the proxy through base-class helpers, and exposure, click, reward and display-data events call
 * obtainGroMoreParams to resolve the serving network's eCPM, position id and numeric platform id.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialFullAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialFullAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * GroMore插全屏
 */
public class DnOptGroMoreInterstitialFull extends DnBaseInterstitialFullAd {
    /**
     * Captured from onAdStatus codes 10, 20 or 1000; obtainGroMoreParams reads the shown eCPM from
     * it, and exposure sends a union bean only when it is non-null.
     */
    private GMInterstitialFullAd mGMGmInterstitialFullAd;
    /**
     * Created in loadAd and reused by show, so the same callbacks receive both preload and show
     * events.
     */
    private InterstitialFullAdListener mInterstitialFullAdListener;
    /**
     * Built in loadAd; show checks it for null, so calling show before any load does nothing.
     */
    private AdRequest mAdRequest;
    /**
     * Target of every forwarded event; assigned first in loadInterstitialFullAd, so callbacks
     * fired later go to the latest caller.
     */
    private DnInterstitialFullProxyListener mDnInterstitialFullProxyListener;
    /**
     * Built at most once per instance: obtainGroMoreParams creates and sends it only while this is
     * null, so the proxy gets groMoreCurrentAd once even though several events call that method.
     */
    private DnGroMoreBean mDnGroMoreBean;

    @Override
    public void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAD, Object data, DnInterstitialFullProxyListener dnInterstitialFullProxyListener) {
        // The listener must be stored before platFormAdStart and before any init or load callback
        // uses it.
        mDnInterstitialFullProxyListener = dnInterstitialFullProxyListener;
        // Runs before any request is built, because loadAd reads inherited fields such as
        // mActivity, mAppId and mPositionId.
        initGroMoreData(activity,obvaDexAD,data);
        platFormAdStart(mDnInterstitialFullProxyListener,mAggregate, 2);
        // The init flag lives in a singleton, so one successful init lets every later load on any
        // instance skip this branch.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess){
            DnLogUtils.d("DnLogMsg_Interstitial","OptGroMore InterstitialAd not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_Interstitial","OptGroMore InterstitialAd initSuccess");
                    // Setting the shared flag here means later loads go straight to loadAd.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    // The request is built only after init reports success, so nothing is
                    // preloaded before the SDK is ready.
                    loadAd();
                }

                @Override
                public void error(int i, String s) {
                    DnLogUtils.e("DnLogMsg_Interstitial","OptGroMore InterstitialAd initFail:"+s);
                    // Leaving the flag false makes the next load attempt init again.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    // On init failure the platform error uses stage value 1, the same value
                    // onAdError sends before a load succeeds, and the load error follows; no
                    // request is built.
                    platFormAdError(mDnInterstitialFullProxyListener,mAggregate, 2,1, i, s);
                    interstitialFullAdLoadError(mDnInterstitialFullProxyListener, i, s);
                }
            });
        }else {
            loadAd();
        }
    }
    /**
     * 加载广告
     * */
    private void loadAd(){
        // The ad-info JSON is built per request; a null array leaves jsonParams null, and that
        // null is passed as the ad data.
        final JSONArray jsonArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30,mReqid);
        String jsonParams = null;
        if (jsonArray != null) {
            jsonParams = jsonArray.toString();
        }
        DnLogUtils.d("DnLogMsg_Interstitial", "optGroMore interstitial jsonData: " + jsonParams);
        // A null reward name becomes an empty string; the other reward values are passed through
        // unchanged.
        mAdRequest = new AdRequest.Builder(mActivity).
                setAdData(jsonParams).
                setCodeId(mPositionId).
                setViewAcceptedWidth(mAdWidth).
                setViewAcceptedHeight(mAdHeight).
                setRewardName(mObvaDexAd.getRewardName() != null ? mObvaDexAd.getRewardName() : "").
                setRewardAmount(mObvaDexAd.getRewardAmount()).
                setRewardOrientation(mObvaDexAd.getOrientation()).
                setRewardExtra(mObvaDexAd.getExtendExtra()).build();
        // As an anonymous inner class, the listener reads and writes this instance's fields
        // directly, including the flags shared with the base class.
        mInterstitialFullAdListener = new InterstitialFullAdListener() {
            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdLoaded");
                // Once set, later errors in onAdError are reported with stage 2 instead of 1.
                mIsLoadSuccess = true;
                interstitialFullAdLoad(mDnInterstitialFullProxyListener);
                platFormAdSuccess(mDnInterstitialFullProxyListener,mAggregate, 2);
            }

            @Override
            public void onShowError() {
                DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore 插全屏 onShowError");
                // Show and video errors use the fixed code 10001 and message, always with stage 2
                // since they follow a load.
                interstitialFullShowError(mDnInterstitialFullProxyListener,10001, "视频广告播放发生了错误！");
                platFormAdError(mDnInterstitialFullProxyListener,mAggregate, 2,2, 10001, "视频广告播放发生了错误！");
            }

            @Override
            public void onVideoError() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onVideoError");
                interstitialFullVideoError(mDnInterstitialFullProxyListener,10001, "视频广告播放发生了错误！");
                platFormAdError(mDnInterstitialFullProxyListener,mAggregate, 2,2, 10001, "视频广告播放发生了错误！");
            }

            @Override
            public void onAdError(AdError adError) {
                // A null adError gives code 0 and an empty message instead of throwing.
                String errMsg = "";
                int errCode = 0;
                if (adError != null) {
                    errMsg = adError.getErrorMessage();
                    errCode = adError.getErrorCode();
                }
                DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore 插全屏 errMsg:" + errMsg);
                // The first error reports stage 1 if nothing has loaded yet, otherwise 2, and
                // every later error reports 2; for example, a load failure followed by another
                // error sends 1 then 2, while an error after onAdLoaded sends 2.
                if (!mIsHaveError){
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialFullProxyListener,mAggregate, 2,
                            !mIsLoadSuccess?1:2, errCode, errMsg);
                }else {
                    platFormAdError(mDnInterstitialFullProxyListener,mAggregate, 2,
                            2, errCode, errMsg);
                }
                // The load-error callback fires for every error, whatever stage was reported
                // above.
                interstitialFullAdLoadError(mDnInterstitialFullProxyListener, errCode, errMsg);
            }

            @Override
            public void onAdShow() {
                // Only logged; the proxy's show event is sent from onAdExposure instead.
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdShow");
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdExposure");
                // Refreshes eCPM, position id and platform id first, so the union bean below
                // carries the current values.
                obtainGroMoreParams();
                // The union bean is sent only once an ad object has been captured, but
                // interstitialFullAdShow fires either way.
                if (mGMGmInterstitialFullAd != null) {
                    DnUnionBean unionBean = new DnUnionBean();
                    unionBean.setPlatFormType("3");
                    unionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                    unionBean.setPositionId(mCodeId);
                    unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    unionBean.setGroMorePostionId(mPositionId);
                    unionBean.setCurrentEcpm(mCurrentEcpm);
                    unionBean.setReqId(mReqid);
                    unionBean.setAppId(mAppId);
                    interstitialFullOnAdStatus(mDnInterstitialFullProxyListener, unionBean, 10);
                }
                interstitialFullAdShow(mDnInterstitialFullProxyListener);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 currentEcpm:" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 mCurrentPositionId:" + mCurrentUnionPositionId);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdDismissed");
                // Dismiss, completion and skip events are passed on without touching any state.
                interstitialFullClose(mDnInterstitialFullProxyListener);
            }

            @Override
            public void onAdVideoCompleted() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdVideoCompleted");
                interstitialFullComplete(mDnInterstitialFullProxyListener);
            }

            @Override
            public void onSkippedVideo() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onSkippedVideo");
                interstitialFullSkipVideo(mDnInterstitialFullProxyListener);
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdClicked");
                // Refreshes serving-network data before the click is reported, so on a first call
                // the proxy receives groMoreCurrentAd ahead of the click.
                obtainGroMoreParams();
                interstitialFullAdClick(mDnInterstitialFullProxyListener);
            }

            @Override
            public void onAdReward() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdReward");
                obtainGroMoreParams();
                // The reward is always reported as verified, with no condition checked.
                interstitialFullRewardVerify(mDnInterstitialFullProxyListener, true);
            }

            @Override
            public void onAdStatus(int code, Object obj) {
                // Status codes decide whether the ad object is captured and whether data reports
                // go out; codes not listed are ignored.
                switch (code) {
                    case 10:
                        DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialFullAd loadFail，code:" + code);
                        // instanceof is already false for null, so a null obj skips capture; a
                        // captured object is handed to DnOptReportUtils together with the proxy.
                        if (obj != null && obj instanceof GMInterstitialFullAd) {
                            mGMGmInterstitialFullAd = (GMInterstitialFullAd) obj;
                            DnOptReportUtils.interstitialFullFail(mGMGmInterstitialFullAd, mDnInterstitialFullProxyListener);
                            if (mGMGmInterstitialFullAd == null) return;
                            DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore InterstitialFullAd load fail union Info: " + mGMGmInterstitialFullAd.getAdLoadInfoList());
                        }
                        break;
                    case 20:
                        DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialFullAd loadSuccess,code:" + code);
                        // Handled the same way as code 10: the object is stored, handed to
                        // DnOptReportUtils and its load-info list is logged.
                        if (obj != null && obj instanceof GMInterstitialFullAd) {
                            mGMGmInterstitialFullAd = (GMInterstitialFullAd) obj;
                            DnOptReportUtils.interstitialFullFail(mGMGmInterstitialFullAd, mDnInterstitialFullProxyListener);
                            if (mGMGmInterstitialFullAd == null) return;
                            DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore InterstitialFullAd load fail union Info: " + mGMGmInterstitialFullAd.getAdLoadInfoList());
                        }
                        break;
                    case 90:
                        // Display data is sent at most once per instance; the flag is set only
                        // when both the listener and obj are non-null, so a null obj leaves it
                        // open for a later code-90 event.
                        if (!mIsReportDisPlayData){
                            if (mDnInterstitialFullProxyListener != null && obj != null){
                                DnLogUtils.d("DnLogMsg_Interstitial","OptGroMore InterstitialFullAd disPlayData,object: "+obj.toString());
                                mIsReportDisPlayData = true;
                                obtainGroMoreParams();
                                mDnInterstitialFullProxyListener.optDataReport(obj.toString(),1);
                            }
                        }
                        break;
                    case 100:
                        // Click data has no once-only guard, so every code-100 event with a
                        // non-null obj is reported.
                        if (mDnInterstitialFullProxyListener != null && obj != null){
                            DnLogUtils.d("DnLogMsg_Interstitial","OptGroMore InterstitialFullAd clickData,object: "+obj.toString());
                            mDnInterstitialFullProxyListener.optDataReport(obj.toString(),2);
                        }
                        break;
                    case 1000:
                        DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialFullAd cache success,code:" + code);
                        if (obj != null && obj instanceof GMInterstitialFullAd) {
                            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialFullAd cache success,get Object");
                            mGMGmInterstitialFullAd = (GMInterstitialFullAd) obj;
                        }
                        // Marks load success even when obj is not an ad object, then reports
                        // cached and platform cache success.
                        mIsLoadSuccess = true;
                        interstitialFullAdCached(mDnInterstitialFullProxyListener);
                        platFormAdCacheSuccess(mDnInterstitialFullProxyListener,mAggregate, 3);
                        break;
                }
            }
        };
        // Only preloads; show later calls showFullInterstitialAd with this same request and
        // listener.
        ADSDK.preloadFullInterstitialAd(mAdRequest,mInterstitialFullAdListener);
    }
    /**
     * 获取广告参数
     *
     */
    private void obtainGroMoreParams() {
        // Does nothing until an ad object has been captured from onAdStatus.
        if (mGMGmInterstitialFullAd != null) {
            GMAdEcpmInfo showEcpm = mGMGmInterstitialFullAd.getShowEcpm();
            //当前的Ecpm
            mCurrentEcpm = showEcpm.getPreEcpm();
            //当前的广告位
            mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();
            // Appending an empty string turns a null name into "null", so the switch cannot throw
            // on null and the equals calls below run on a non-null string.
            String mCurrentPlatFormName = showEcpm.getAdNetworkPlatformName() + "";
            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialFull current ad "+
                    " mCurrentPlatFormName: " + mCurrentPlatFormName + "   currentPositionId：" + mCurrentUnionPositionId
                    + "   currentECPM: " + mCurrentEcpm);
            // A name matching no case leaves mCurrentPlatFormId at its earlier value.
            switch (mCurrentPlatFormName) {
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
            }
            // Checked after the switch, so a match here overrides it, and the first matching
            // branch wins; for example, a name the switch mapped to 3 becomes 30 if it also equals
            // ylhAdnPlatFormId.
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
            DnLogUtils.d("DnLogMsg_Interstitial", "mCurrentPlatFormId: " + mCurrentPlatFormId);
            // Sends groMoreCurrentAd only on the first call that has a listener; later calls still
            // refresh the fields but do not notify again.
            if (mDnInterstitialFullProxyListener != null && mDnGroMoreBean == null){
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnInterstitialFullProxyListener.groMoreCurrentAd(mDnGroMoreBean);
            }
        }
    }

    @Override
    public void show() {
        // Skips the call when loadAd has not yet built the request and listener.
        if (mAdRequest != null && mInterstitialFullAdListener != null){
            DnLogUtils.d("DnLogMsg_Interstitial","DnSdk Call OptInterstitialFullAd show method!");
            ADSDK.showFullInterstitialAd(mAdRequest,mInterstitialFullAdListener);
        }
    }
}
