/*
 * Runs the house interstitial built from the base floor of a DnAdSdkBean. loadInterstitialAd saves
 * the request, reports the platform start, and builds a DnBaseInterstitialView dialog. The
 * dialog's callbacks pass load, error, exposure, click and close to the proxy listener through the
 * DnBaseInterstitialAd helpers. mLoadType, mLoadAdSuccess and the saved listener link the load
 * path to a later show().
 */
package com.obvadex.ads.mediation.v2.basesdk.ad;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseInterstitialView;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseInterstitiaListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

/**
 * @descrpiton base层的插屏处理类：the dialog (DnBaseInterstitialView) loads the floor image and
 * load type 1 shows it as soon as it is loaded, type 2 waits for show().
 */
public class DnBaseInterstitial extends DnBaseInterstitialAd {

    private DnAdSdkBean mDnAdSdkBean;
    private DnAdSdkBean.Aggregate mAggregate;
    private DnAdSdkBean.Floor mBaseFloor;
    private DnBaseInterstitialView mInterstitialView;
    private DnInterstitialProxyListener mInterstitialListener;

    /**
     * The object must be a DnAdSdkBean with non-null aggregate and baseFloor.
     */
    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, Object object, int loadType, DnInterstitialProxyListener listener) {
        mInterstitialListener = listener;
        mDnAdSdkBean = (DnAdSdkBean) object;
        mAggregate = mDnAdSdkBean.aggregate;
        mBaseFloor = mDnAdSdkBean.baseFloor;
        // The base floor id is stored on the aggregate before any report, so the aggregate passed
        // to the start, success and error reports already holds it.
        mAggregate.baseId = mBaseFloor.id;
        mCodeId = obvaDexAd.getPositionId();
        mLoadType = loadType;
        // Express sizes are cut to int, so a width of 300.7 becomes 300.
        mAdWidth = (int) obvaDexAd.getExpressViewWidth();
        mAdHeight = (int) obvaDexAd.getExpressViewHeight();
        // The start is reported before the view is built, so it comes before any load or error
        // callback from the view.
        platFormAdStart(listener, mAggregate, 0);
        mInterstitialView = new DnBaseInterstitialView(activity, mAdWidth, mAdHeight, mDnAdSdkBean, mCodeId,
                DnBaseResUtils.getStyle("ObvaDexDialogTransparent", activity), new DnBaseInterstitiaListener() {
            @Override
            public void onAdLoad() {
                DnLogUtils.dPrint("DnSdk BaseSdk Interstitial onAdLoad");
                // The platform success goes first, then the load is reported to the caller, and
                // only after that is the dialog shown or marked ready.
                platFormAdSuccess(listener, mAggregate, 0);
                interstitialAdLoad(listener);
                // Any load type other than 1 only sets the flag, and show() acts only for type 2.
                if (mLoadType == 1) {
                    showDialog(listener);
                } else {
                    mLoadAdSuccess = true;
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                DnLogUtils.dPrint("DnSdk BaseSdk Interstitial onAdError:" + msg);
                platFormAdError(listener, mAggregate, 0, 1, code, msg);
                // The error goes to both the platform report and the caller. This path never sets
                // mLoadAdSuccess, so a later show() only logs.
                interstitialError(listener, code, msg);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DnSdk BaseSdk Interstitial onAdExposure");
                // Exposure first sends status event 10 with a DnUnionBean that names this position
                // as both the requested and the current one. Only then does the plain exposure
                // callback run.
                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setCurrentPostionId(mCodeId);
                unionBean.setAppId(mAggregate.groMoreAppId);
                unionBean.setReqId(mAggregate.reqId);
                unionBean.setPlatFormType("5");
                unionBean.setUnionPlatFormId("99");
                interstitialStatus(listener, unionBean, 10);
                interstitialExposure(listener);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DnSdk BaseSdk Interstitial onAdClick");
                interstitialClick(listener);
            }

            @Override
            public void onAdClose() {
                DnLogUtils.dPrint("DnSdk BaseSdk Interstitial onAdClose");
                interstitialClosed(listener);
            }
        });
    }

    /**
     * Shows the dialog and then reports the show, for both type 1 (on load) and type 2 (from
     * show()).
     */
    private void showDialog(DnInterstitialProxyListener listener) {
        mInterstitialView.show();
        interstitialShow(listener);
    }

    @Override
    public void show() {
        // Calls that come before a load, after a failed load, or with load type 1 (which shows on
        // load) fall through to the log and show nothing.
        if (mLoadType == 2 && mInterstitialView != null && mLoadAdSuccess) {
            // show() takes no listener, so it uses the one saved at load time.
            showDialog(mInterstitialListener);
        } else {
            DnLogUtils.dPrint("DnSdk BaseSdk Interstitial not load success, please try it again");
        }
    }
}
