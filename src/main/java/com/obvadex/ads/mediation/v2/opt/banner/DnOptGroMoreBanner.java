/*
 * Loads a mediated banner through ADSDK's loadBannerAd and turns the SDK's callbacks into the base
 * class's banner and platform reports. loadAndShowBannerAd stores the proxy listener, runs the
 * shared initialisation once if it has not yet succeeded, and then calls showBanner, which
 * registers an anonymous listener. Status callbacks hand over the banner object and raw material
 * data, which later click and exposure callbacks read. On exposure, obtainGroMoreParams reads the
 * winning network's eCPM, unit id and name, and maps the name to a numeric platform id for
 * reporting.
 */
package com.obvadex.ads.mediation.v2.opt.banner;

import app.common.runtime.support.helpers.text.LogStringUtils;
import app.common.runtime.support.helpers.text.StringHelpers;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.BannerAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * GroMore聚合广告平台横幅广告
 */

public class DnOptGroMoreBanner extends DnBaseBannerAd {

    //广告实例
    private GMBannerAd mTTBannerViewAd;

    /**
     * 最终获胜广告的物料属性对象
     */
    private Object mExposureObjectMaterial;

    /**
     * Receives every report from this class; it may be null, so each direct call on it is guarded.
     */
    private DnBannerProxyListener mDnBannerProxyListener;

    /**
     * Built at most once per instance, so the groMoreCurrentAd notice is sent only for the first
     * click or exposure even though both call obtainGroMoreParams.
     */
    private DnGroMoreBean mDnGroMoreBean;

    /**
     * 获取GroMore聚合广告平台中标广告各种属性值
     */
    private void obtainGroMoreParams() {

        // Stays null until a status callback with code 20 or 10 hands over a GMBannerAd; before
        // that nothing is recorded and the current fields keep their earlier values.
        if (mTTBannerViewAd != null) {
            GMAdEcpmInfo showEcpm = mTTBannerViewAd.getShowEcpm();
            if (showEcpm != null) {

                //预出价格
                mCurrentEcpm = showEcpm.getPreEcpm();

                //广告位id
                mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();
                // Concatenating with an empty string turns a null name into the text "null", so
                // the String switch below cannot throw NullPointerException.
                mCurrentPlatFormName = "" + showEcpm.getAdNetworkPlatformName();

                DnLogUtils.d("DnLogMsg_Banner", LogStringUtils.newBuilder("OptGroMore BannerAd current ad  mCurrentPlatFormName: ")
                        .append(mCurrentPlatFormName).append("   currentPositionId：").append(mCurrentUnionPositionId)
                        .append("   currentECPM: ").append(mCurrentEcpm).toString());

                // A name that matches no case leaves mCurrentPlatFormId at its previous value, for
                // example the one from an earlier call.
                switch (mCurrentPlatFormName) {
                    case "pangle"://穿山甲
                        mCurrentPlatFormId = 1;
                        break;
                    case "gdt"://广点通
                        mCurrentPlatFormId = 3;
                        break;
                    case "ks"://快手
                        mCurrentPlatFormId = 7;
                        break;
                    case "sigmob":
                        mCurrentPlatFormId = 18;
                        break;
                    case "mintegral":
                        mCurrentPlatFormId = 19;
                        break;
                }

                // Runs after the switch, so any configured id that equals the name overrides the
                // switch's result; for example, if ylhAdnPlatFormId equals the name, the id
                // becomes 30 whatever the switch set.
                if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                    //Groming广点通adn_id
                    mCurrentPlatFormId = 30;
                } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                    mCurrentPlatFormId = 0;
                } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                    //百度
                    mCurrentPlatFormId = 31;
                } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksAdnPlatFormId)) {
                    //Op快手
                    mCurrentPlatFormId = 32;
                } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                    mCurrentPlatFormId = 36;
                }

                DnLogUtils.d("DnLogMsg_Banner", LogStringUtils.newBuilder("mCurrentPlatFormId: ").append(mCurrentPlatFormId).toString());

                // The null check on mDnGroMoreBean limits this notice to one per ad, and it
                // carries the values just read.
                if (mDnBannerProxyListener != null && mDnGroMoreBean == null) {
                    mDnGroMoreBean = new DnGroMoreBean();
                    mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                    mDnGroMoreBean.setEcpm(mCurrentEcpm);
                    mDnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                    mDnBannerProxyListener.groMoreCurrentAd(mDnGroMoreBean);
                }
            } else {
                // When the SDK gives no eCPM info, the eCPM, unit id, name and platform id keep
                // whatever they held before.
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd showGMAdEcpmInfo is null:");
            }
        }
    }

    /**
     * 展示横幅广告
     */
    private void showBanner() {
        // The app, position and request ids are packed into a JSON array that is passed to the SDK
        // as ad data.
        JSONArray reportArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        // If the report array cannot be built, setAdData receives null instead of a string.
        String adData = null;
        if (reportArray != null) {
            adData = reportArray.toString();
        }
        // The request uses the position id and container view from mObvaDexAd, takes
        // mRefreshInterval as its timeout, and limits the view to mAdWidth by mAdHeight.
        ADSDK.loadBannerAd(new AdRequest.Builder(mActivity)
                .setAdData(adData)
                .setCodeId(mObvaDexAd.getPositionId())
                .setAdContainer(mObvaDexAd.getView())
                .setTimeout(mRefreshInterval)
                .setViewAcceptedWidth(mAdWidth)
                .setViewAcceptedHeight(mAdHeight)
                .build(), new BannerAdListener() {
            @Override
            public void onAdError(AdError error) {
                // If the SDK passes a null error, the reports use an empty message and code 0.
                String errMsg = "";
                int errCode = 0;
                if (error != null) {
                    errMsg = error.getErrorMessage();
                    errCode = error.getErrorCode();
                }

                DnLogUtils.e("DnLogMsg_Banner", "OptGroMore BannerAd load fail，errMsg:" + errMsg);
                // Only the first error before any exposure or click takes this branch. For
                // example, a first failure reports platFormAdError with 1 and nothing else, while
                // a second failure, or any failure after a show, reports it with 2 and also calls
                // bannerError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    //上报聚合广告平台广告加载失败首次
                    platFormAdError(mDnBannerProxyListener, mAggregate, 2, 1, errCode, errMsg);
                } else {
                    //上报聚合广告平台广告加载失败非首次
                    platFormAdError(mDnBannerProxyListener, mAggregate, 2,
                            2, errCode, errMsg);
                    //上报横幅广告加载失败
                    bannerError(errCode, errMsg, mDnBannerProxyListener);
                }
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd click event");
                // Setting mIsHaveShow sends any later onAdError to the second branch.
                mIsHaveShow = true;
                // Refreshes the winning network's values so the click report can use them.
                obtainGroMoreParams();

                //横幅广告点击
                bannerClick(mDnBannerProxyListener);
            }


            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd exposure event");
                // The values must be read before the union bean below is filled, because it copies
                // mCurrentEcpm, mCurrentUnionPositionId and mCurrentPlatFormId.
                mIsHaveShow = true;
                obtainGroMoreParams();

                //上报曝光状态
                DnUnionBean unionBean = new DnUnionBean();
                // mCodeId is sent as the position id, and mPositionId is sent separately as the
                // GroMore position id.
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setGroMorePostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("3");
                unionBean.setCurrentEcpm(mCurrentEcpm);
                unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                // The numeric platform id is sent as a string, so 32 becomes "32".
                unionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                bannerStatus(mDnBannerProxyListener, unionBean, 10);

                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd mCurrentEcpm：" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd mCurrentUnionPositionId：" +
                        mCurrentUnionPositionId);
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd mCurrentPlatFormId：" +
                        mCurrentPlatFormId);

                //横幅广告曝光
                bannerExposure(mDnBannerProxyListener);

                // The material exists only if a status 90 callback arrived before this exposure;
                // it is then passed on with type 1.
                if (mExposureObjectMaterial != null && mDnBannerProxyListener != null) {
                    mDnBannerProxyListener.optDataReport(mExposureObjectMaterial.toString(), 1);
                }
            }

            @Override
            public void onAdStatus(int code, Object data) {
                StringHelpers.logIntTagged("OptGroMore BannerAd onAdStatus:", code, "DnLogMsg_Banner");
                // Codes not listed here are only logged.
                switch (code) {
                    case 100:
                        // The raw data is passed straight on with type 2, and nothing is stored.
                        if (mDnBannerProxyListener != null && data != null) {
                            DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd clickData:" + data);
                            mDnBannerProxyListener.optDataReport(data.toString(), 2);
                        }
                        break;
                    case 90:
                        // The mIsReportDisPlayData flag keeps only the first status-90 payload;
                        // later ones are ignored, so the exposure report always uses the first
                        // material.
                        if (!mIsReportDisPlayData && mDnBannerProxyListener != null && data != null) {
                            DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd disPlayData:" + data);
                            mIsReportDisPlayData = true;
                            mExposureObjectMaterial = data;
                        }
                        break;
                    case 20:
                        DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd load success");
                        // The instanceof check also rejects null, so only a GMBannerAd is stored
                        // for obtainGroMoreParams to read later.
                        if (data != null && data instanceof GMBannerAd) {
                            mTTBannerViewAd = (GMBannerAd) data;
                            DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd load success, object is not null");
                            // The banner and listener are handed to the report utility before the
                            // per-network load info is logged.
                            DnOptReportUtils.bannerLoadFail(mTTBannerViewAd, mDnBannerProxyListener);

                            if (mTTBannerViewAd == null) {
                                return;
                            }

                            DnLogUtils.e("DnLogMsg_Banner", "OptGroMore BannerAd load fail union Info: " + mTTBannerViewAd.getAdLoadInfoList());
                        }
                        break;
                    case 10:
                        StringHelpers.logIntTagged("OptGroMore BannerAd load fail,code:", code, "DnLogMsg_Banner");
                        // Same handling as code 20: the GMBannerAd is kept and passed to the same
                        // report call, so later eCPM reads still work after this code.
                        if (data != null && data instanceof GMBannerAd) {
                            mTTBannerViewAd = (GMBannerAd) data;

                            DnOptReportUtils.bannerLoadFail(mTTBannerViewAd, mDnBannerProxyListener);

                            if (mTTBannerViewAd == null) {
                                // This return leaves onAdStatus itself, not only the switch.
                                return;
                            }
                            DnLogUtils.e("DnLogMsg_Banner", "OptGroMore BannerAd load fail union Info: " + mTTBannerViewAd.getAdLoadInfoList());
                        }
                        break;
                }
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd show event");
                //横幅广告显示
                bannerShow(mDnBannerProxyListener);
            }

            @Override
            public void onRenderSuccess(View view) {
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd renderSuccess");
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd 关闭事件");
                //横幅广告关闭
                bannerClose(mDnBannerProxyListener);
            }

            @Override
            public void onAdLoaded() {
                // Load success is reported at platform level only; banner show, exposure and click
                // are reported by their own callbacks.
                DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd adLoad");
                //聚合广告平台广告加载成功
                platFormAdSuccess(mDnBannerProxyListener, mAggregate, 2);
            }
        });
    }


    /**
     * 加载并且展示横幅广告
     *
     * @param activity                 activity
     * @param obvaDexAD                 obvaDexAD对象
     * @param data                     额外参数
     * @param dnBannerProxyListener  横幅广告监听事件
     */
    @Override
    public void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAD, Object data, DnBannerProxyListener dnBannerProxyListener) {
        //聚合广告横幅广告监听事件
        mDnBannerProxyListener = dnBannerProxyListener;

        // Runs first so the passed activity, ad object and extra data are applied before the start
        // report and the load.
        initGroMoreData(activity, obvaDexAD, data);
        // The start report is sent before any initialisation, so it is recorded even if
        // initialisation then fails.
        platFormAdStart(mDnBannerProxyListener, mAggregate, 2);

        // The global flag is shared by all instances. Once one banner has initialised
        // successfully, later ones skip straight to showBanner.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd initSuccess");
                    // The flag is set before showBanner, so banners created later do not start
                    // initialisation again.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    //展示横幅广告
                    showBanner();
                }

                @Override
                public void error(int code, String msg) {
                    DnLogUtils.d("DnLogMsg_Banner", "OptGroMore BannerAd initFail，errMsg:" + msg);
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    // If initialisation fails, no load is attempted; only a first-time platform
                    // error with the SDK's code and message is reported, and the flag stays false
                    // so the next banner retries.
                    platFormAdError(mDnBannerProxyListener, mAggregate, 2, 1, code, msg);
                }
            });
        } else {
            //展示横幅广告
            showBanner();
        }


    }
}
