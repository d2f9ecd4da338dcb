/*
 * Runs one ad request from SDK init through to an ad adapter. checkUserId stores the request state
 * and starts AdMediator.initSdk. On success, requestAd turns mAdType into a placement attribute
 * and size and fetches the ad config, whose parts go into the shared fields. Ad-network ids from
 * the response go into the DnGlobalVariableParams singleton, and the request then goes to
 * loadUnionAd, the reward captcha hook or loadBaseAd. loadUnionAd switches on mMediationType: the
 * GroMore paths create and load an adapter from mAggregate, while "OBVADEX" takes the head of
 * mDataBeanList, builds an adapter by reflection for its platform and then loads it through
 * callDnAdShow, with failures going to the listener that matches mAdType.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnDensityUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.common.utils.ThreadPoolManager;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnDrawFeedAdProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.mix.report.AdMediator;
import com.obvadex.ads.mediation.v2.mix.report.ReportUtils;
import com.obvadex.ads.mediation.v2.safe.init.DnSafeInit;

import java.util.List;

/**
 * Base for one ad request of a single type: it fetches the config, picks a path from
 * mMediationType and, for the "OBVADEX" path, a platform from the head of mDataBeanList. Subclasses
 * set the proxy listeners and supply the four abstract fallbacks. Ad type codes as used here: 1
 * splash, 2 preload splash, 3 reward video, 4 banner, 5 template feed, 6 feed, 7 interstitial, 8
 * draw feed, 9 interstitial preload, 10 full-screen interstitial.
 */
public abstract class DnBaseHelper {

    /**
     * Subclasses set these listeners. Only the one matching mAdType is read, by onErrorListener,
     * callDnAdShow and the loaders. Codes 7 and 9 share mDnInterstitialProxyListener, and code 10
     * only ever reaches its listener through the two GroMore loaders or onErrorListener.
     */
    public DnSplashProxyListener mSplashProxyListener;
    public DnSplashPreLoadProxyListener mDnSplashPreLoadProxyListener;
    public DnRewardVideoProxyListener mDnRewardVideoProxyListener;
    public DnBannerProxyListener mDnBannerProxyListener;
    public DnTemplateProxyListener mDnTemplateProxyListener;
    public DnFeedAdProxyListener mFeedAdProxyListener;
    public DnInterstitialProxyListener mDnInterstitialProxyListener;
    public DnDrawFeedAdProxyListener mDnDrawFeedAdProxyListener;
    public DnInterstitialFullProxyListener mDnInterstitialFullProxyListener;

    /**
     * Adapter slots, filled by reflection. The "OBVADEX" platform methods only create an adapter
     * and leave loading to callDnAdShow, while the GroMore methods create and load it at once.
     * Codes 7 and 9 share mDnBaseInterstitialAd. When a platform method has no case for the type,
     * the slot keeps whatever it held before.
     */
    public DnBaseSplashAd mDnBaseSplashAd;
    public DnBasePreloadSplashAd mDnBasePreloadSplashAd;
    public DnBaseRewardAd mDnBaseRewardAd;
    public DnBaseBannerAd mDnBaseBannerAd;
    public DnBaseTemplateAd mDnBaseTemplateAd;
    public DnBaseFeedAd mDnBaseFeedAd;
    public DnBaseInterstitialAd mDnBaseInterstitialAd;
    public DnBaseDrawAd mDnBaseDrawAd;
    public DnBaseInterstitialFullAd mDnBaseInterstitialFullAd;

    public ReportUtils mDnReportUtils;
    /**
     * Matched against DataBean.interstitialVersion in getCsjAd to pick which interstitial adapter
     * class to instantiate; nothing else here reads them.
     */
    private static final String INTERSTITIAL_V1 = "PLACE_ATTRIBUTE_INTERSTITIAL_V1";
    private static final String INTERSTITIAL_V2 = "PLACE_ATTRIBUTE_INTERSTITIAL_V2";

    public boolean preLoadSuccess = false;
    /**
     * Stored by checkUserId before the SDK init starts, because the asynchronous callbacks and
     * every later loader read them.
     */
    public Activity mActivity;
    public ObvaDexAD mObvaDexAd;
    public String mPositionId;
    public int mAdType;
    /**
     * Taken from aggregate.mediationType in the config callback and left unchanged when aggregate
     * is null. loadUnionAd turns a null here into "", which matches no case.
     */
    public String mMediationType;

    /**
     * Index that loadUnionAd reads and removes from mDataBeanList. Nothing in this class changes
     * it, so with its value of 0 each "OBVADEX" attempt consumes the current head of the list.
     */
    public int mListAdPosition = 0;

    /**
     * onErrorListener always sends mErrorCode as the code, and loadUnionAd reports mErrorMsg when
     * the "OBVADEX" list is exhausted with no base floor. Neither is assigned in this class, so
     * they stay 0 and null unless a subclass sets them.
     */
    public int mErrorCode;
    public String mErrorMsg;

    /**
     * The entry for the current "OBVADEX" attempt. The platform switch reads it, getCsjAd reads
     * its interstitialVersion, and callDnAdShow passes it to the adapter.
     */
    public DnAdSdkBean.DataBean mDataBean;
    /**
     * The same list object the response carried in its data field. Each "OBVADEX" call to
     * loadUnionAd removes one entry. With [A, B], the first call uses A and leaves [B], the second
     * uses B and leaves [], and a third falls back to loadBaseAd or an error.
     */
    public List<DnAdSdkBean.DataBean> mDataBeanList;

    /**
     * mAggregate supplies mediationType, adnList and groMoreAppId, and is passed whole to the
     * GroMore adapters. mBaseFloor decides whether an exhausted list falls back to loadBaseAd.
     * mSafeVerify drives the reward captcha and safety init. mDnAdSdkBean is the full response
     * handed to loadBaseAd.
     */
    public DnAdSdkBean.Aggregate mAggregate;
    public DnAdSdkBean.Floor mBaseFloor;
    public DnAdSdkBean.SafeVerify mSafeVerify;
    public DnAdSdkBean mDnAdSdkBean;

    /**
     * All request state must be stored before initSdk, because both callbacks read these fields
     * asynchronously. A failed SDK init goes to initFail and never reaches requestAd.
     */
    public void checkUserId(Activity activity, ObvaDexAD obvaDexAD, int adType) {
        // obvaDexAD must be non-null; calling getPositionId on null throws before any state is
        // stored or init begins.
        mPositionId = obvaDexAD.getPositionId();
        this.mActivity = activity;
        this.mObvaDexAd = obvaDexAD;
        this.mAdType = adType;
        // The String passed to onSuccess is not read; only success itself matters and leads to
        // requestAd.
        AdMediator.initSdk(activity, new DnHttpCallBack<String>() {
            @Override
            public void onSuccess(final String s) {
                requestAd();
            }

            @Override
            public void onError(DnErrorInfo dnErrorInfo) {
                DnLogUtils.dPrint("DnSdk ad config request fail,errMsg is：" + dnErrorInfo.getMessage());
                initFail(dnErrorInfo);
            }
        });
    }


    /**
     * Derives the placement attribute and size from mAdType, then fetches the config. Splash types
     * 1 and 2 cast the express size straight to int, so 360.7f becomes 360 with no density step.
     * Types 4, 5, 7 and 9 convert dp to px, while 3, 6, 8 and 10 send 0 x 0. An unknown type sends
     * a null attribute.
     */
    private void requestAd() {
        int adHeight = 0;
        int adWidth = 0;
        DnPlaceAttribute attribute = null;
        switch (mAdType) {
            case 1:
            case 2:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_SPLASH;
                adWidth = (int) mObvaDexAd.getExpressViewWidth();
                adHeight = (int) mObvaDexAd.getExpressViewHeight();
                break;
            case 3:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_REWARDED_VIDEO;
                break;
            case 4:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_BANNER;
                adWidth = DnDensityUtils.dp2px(mActivity, mObvaDexAd.getExpressViewWidth());
                adHeight = DnDensityUtils.dp2px(mActivity, mObvaDexAd.getExpressViewHeight());
                break;
            case 5:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_FEED;
                adWidth = DnDensityUtils.dp2px(mActivity, mObvaDexAd.getExpressViewWidth());
                adHeight = DnDensityUtils.dp2px(mActivity, mObvaDexAd.getExpressViewHeight());
                break;
            case 6:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_FEED;
                break;
            case 7:
            case 9:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_INTERSTITIAL;
                adWidth = DnDensityUtils.dp2px(mActivity, mObvaDexAd.getExpressViewWidth());
                adHeight = DnDensityUtils.dp2px(mActivity, mObvaDexAd.getExpressViewHeight());
                break;
            case 8:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_DRAW;
                break;
            case 10:
                attribute = DnPlaceAttribute.PLACE_ATTRIBUTE_INTERSTITIAL_FULL_SCREEN;
                break;
            default:
                break;
        }
        // Height is passed before width in this call.
        AdMediator.getAd(mActivity, mPositionId, adHeight, adWidth, attribute, new DnHttpCallBack<DnAdSdkBean>() {
            public void onSuccess(DnAdSdkBean dnAdSdkBean) {
                // The response fields must be stored before the dispatch below, because
                // loadUnionAd, loadBaseAd and the adapters read them from the fields rather than
                // from this argument.
                mDnAdSdkBean = dnAdSdkBean;
                mDataBeanList = dnAdSdkBean.data;
                mAggregate = mDnAdSdkBean.aggregate;
                if (mAggregate != null) {
                    mMediationType = mAggregate.mediationType;
                }
                if (mAggregate != null) {
                    if (mAggregate.adnList != null && mAggregate.adnList.size() > 0) {
                        // keep the first id received for each adn platform
                        for (int x = 0; x < mAggregate.adnList.size(); x++) {
                            // Entries with a null or empty platform are skipped. Platform names
                            // not listed in the switch reach default and are ignored.
                            if (!TextUtils.isEmpty(mAggregate.adnList.get(x).platform)) {
                                String adPlatFormName = mAggregate.adnList.get(x).platform;
                                // These ids live in the DnGlobalVariableParams singleton, so all
                                // helpers in the process share them. Once an id is set, a later
                                // response carrying a different id for the same platform only logs
                                // the stored value.
                                switch (adPlatFormName) {
                                    case "YOULIANGHUI_ADN":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().ylhAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad ylhAdnPlatFormId: " + DnGlobalVariableParams.getInstance().ylhAdnPlatFormId);
                                        break;
                                    case "YOULIANGHUI_FEED_ADN":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().ylhFeedAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().ylhFeedAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad ylhFeedAdnPlatFormId: " + DnGlobalVariableParams.getInstance().ylhFeedAdnPlatFormId);
                                        break;
                                    case "BAIDU_INTERSTITIAL_ADN":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().bdInterstitialAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().bdInterstitialAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad bdInterstitialAdnPlatFormId: " + DnGlobalVariableParams.getInstance().bdInterstitialAdnPlatFormId);
                                        break;
                                    case "BAIDU_FULL_ADN":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().bdFullAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().bdFullAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad bdFullAdnPlatFormId: " + DnGlobalVariableParams.getInstance().bdFullAdnPlatFormId);
                                        break;
                                    case "BAIDU_ADN":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().bdAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad bdAdnPlatFormId: " + DnGlobalVariableParams.getInstance().bdAdnPlatFormId);
                                        break;
                                    case "KUAISHOU_ADN":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().ksAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().ksAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad ksAdnPlatFormId: " + DnGlobalVariableParams.getInstance().ksAdnPlatFormId);
                                        break;
                                    case "KUAISHOU_ADN2":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad KSNewAdnPlatFormId: " + DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId);
                                        break;
                                    case "ZHIKE":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().zkAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad zkAdnPlatFormId: " + DnGlobalVariableParams.getInstance().zkAdnPlatFormId);
                                        break;
                                    case "SIGMOB_ADN":
                                        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                                            DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId = mAggregate.adnList.get(x).id;
                                        }
                                        DnLogUtils.dPrint("DnSdk request ad sigmobAdnPlatFormId: " + DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                // Assigned before the dispatch below, because loadUnionAd reads mBaseFloor and the
                // reward branch reads mSafeVerify.
                mBaseFloor = dnAdSdkBean.baseFloor;
                mSafeVerify = dnAdSdkBean.safety;

                DnLogUtils.dPrint("DnSdk request ad success mMediationType: " + mMediationType);

                DnGlobalVariableParams.getInstance().updateDeviceInfo(mActivity);
                // Dispatch cases: with a non-empty list, type 3 with safety.verify true goes to
                // loadSafeVerifyCaptcha and every other case goes to loadUnionAd. With an empty
                // list, a null aggregate or empty groMoreAppId goes to loadBaseAd. An empty list
                // with a non-empty groMoreAppId takes the same choice as a non-empty list.
                if (mDataBeanList != null && mDataBeanList.size() != 0) {
                    if (mAdType != 3) {
                        DnLogUtils.dPrint("DnSdk start call union ad ");
                        loadUnionAd();
                    } else if (null != mSafeVerify && mSafeVerify.verify) {
                        DnLogUtils.dPrint("DnSdk RewardVideo Have SafeVerify Captcha,Score:" + mSafeVerify.score);
                        loadSafeVerifyCaptcha();
                    } else {
                        DnLogUtils.dPrint("DnSdk start call union ad ");
                        loadUnionAd();
                    }
                } else {
                    if (mAggregate == null || TextUtils.isEmpty(mAggregate.groMoreAppId)) {
                        DnLogUtils.dPrint("DnSdk groMore appId is null,so call BaseSdk Ad");
                        if (mDnAdSdkBean != null) {
                            loadBaseAd(mDnAdSdkBean);
                        }
                    } else {
                        if (mAdType != 3) {
                            DnLogUtils.dPrint("DnSdk start call union ad ");
                            loadUnionAd();
                        } else if (null != mSafeVerify && mSafeVerify.verify) {
                            DnLogUtils.dPrint("DnSdk RewardVideo Have SafeVerify Captcha,Score: " + mSafeVerify.score);
                            loadSafeVerifyCaptcha();
                        } else {
                            DnLogUtils.dPrint("DnSdk start call union ad ");
                            loadUnionAd();
                        }
                    }
                }

                // Runs after the dispatch above and independently of it: any type 3 response whose
                // safety.on is true starts DnSafeInit on the thread pool. The try only covers
                // submitting the task; an exception thrown inside initSafeVerify on the pool
                // thread is not caught here.
                if (mAdType == 3 && mSafeVerify != null) {
                    if (mSafeVerify.on) {
                        try {
                            DnLogUtils.dPrint("DnSdk RewardVideo Ad SafeVerify Is On");
                            ThreadPoolManager.getInstance().execute(() -> initSafeVerify());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            private void initSafeVerify() {
                DnSafeInit.getInstance().init(mActivity);
            }

            @Override
            public void onError(DnErrorInfo dnErrorInfo) {
                DnLogUtils.dPrint("DnSdk request Ad fail: " + dnErrorInfo.getMessage());
                // A config fetch failure goes only to the subclass hook; no proxy listener is
                // called here.
                loadAdConfigFail(dnErrorInfo);
            }
        });
    }

    /**
     * Public, so it can be called again after a failed attempt; each "OBVADEX" call moves one
     * entry further along mDataBeanList. requestAd can reach this with an empty list when a
     * groMoreAppId is set, and then the empty-list branch below decides between loadBaseAd and an
     * error.
     */
    public void loadUnionAd() {
        if ("OBVADEX".equals(mMediationType)) {
            DnLogUtils.dPrint("DnSdk call Northwind ad ,type : " + mMediationType);
            // With no entries left, a base floor together with a stored response leads to
            // loadBaseAd; otherwise the error goes to the listener for mAdType with mErrorCode and
            // mErrorMsg.
            if (mDataBeanList == null || mDataBeanList.size() == 0) {
                if (mDnAdSdkBean != null && mBaseFloor != null) {
                    loadBaseAd(mDnAdSdkBean);
                } else {
                    onErrorListener(mErrorMsg);
                }
                return;
            }

            // The get and the remove use the same index, and the remove changes the response's
            // data list itself, so a given entry is never handed out twice.
            mDataBean = mDataBeanList.get(mListAdPosition);
            mDataBeanList.remove(mListAdPosition);
        }

        // "GROMORE" and "OPT_GROMORE" build and load the adapter in one step from mAggregate.
        // "OBVADEX" only builds the adapter for mDataBean.platform, and callDnAdShow then loads it.
        // Any other mediation type does nothing here.
        String groMoreType = mMediationType == null ? "" : mMediationType;
        switch (groMoreType) {
            case "GROMORE":
                // Type 6 is rejected with code 10002 and nothing loads. Type 8 has no case in
                // getAndCallGroMoreAd, so it loads nothing and calls no listener.
                if (mAdType == 6) {
                    mFeedAdProxyListener.onAdError(10002, "Gromore\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u81ea\u6e32\u67d3\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                } else {
                    getAndCallGroMoreAd();
                }
                break;
            case "OPT_GROMORE":
                // Types 5 and 6 are rejected with code 10002 before getAndCallOptGroMoreAd, which
                // also has no case for type 8.
                if (mAdType == 5) {
                    DnLogUtils.dPrint("DnSdk OptGroMore Ad not support FeedTemplate ad, errMsg：" + "\u4f18\u5316Gromore\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                    mDnTemplateProxyListener.onAdError(10002, "\u4f18\u5316Gromore\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                } else if (mAdType == 6) {
                    DnLogUtils.dPrint("DnSdk OptGroMore Ad not support Feed ad, errMsg：" + "\u4f18\u5316Gromore\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                    mFeedAdProxyListener.onAdError(10002, "\u4f18\u5316Gromore\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                } else {
                    getAndCallOptGroMoreAd();
                }
                break;
            case "OBVADEX":
                String platForm = mDataBean.platform;
                DnLogUtils.dPrint("DnSdk begin to call Northwind Ad, platForm is：" + platForm);
                // Each branch below either rejects the type and returns, or fills an adapter slot
                // and falls through to callDnAdShow.
                switch (platForm) {
                    case "YOULIANGHUI":
                        DnLogUtils.dPrint("DnSdk begin to call YLH Ad, time is：" + System.currentTimeMillis());
                        getYlhAd();
                        break;
                    case "CHUANSHANJIA":
                        DnLogUtils.dPrint("DnSdk begin to call CSJ Ad, time is：" + System.currentTimeMillis());
                        // Type 6 is rejected here. getCsjAd has no case for type 10, and neither
                        // does callDnAdShow, so that type loads nothing.
                        if (mAdType == 6) {
                            DnLogUtils.dPrint("DnSdk CSJ Ad not support feed ad, errMsg：" + "CSJ\u4e0d\u652f\u6301\u81ea\u6e32\u67d3\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            mFeedAdProxyListener.onAdError(10002, "CSJ\u4e0d\u652f\u6301\u81ea\u6e32\u67d3\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            return;
                        } else {
                            getCsjAd();
                        }
                        break;
                    case "KUAISHOU":
                        DnLogUtils.dPrint("DnSdk begin to call KS Ad, time is：" + System.currentTimeMillis());
                        // Type 4 is rejected here, matching getKsAd, which has no banner case.
                        if (mAdType == 4) {
                            DnLogUtils.dPrint("DnSdk KS Ad not support banner ad, errMsg：" + "KS\u4e0d\u652f\u6301Banner\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            if (mDnBannerProxyListener != null) {
                                mDnBannerProxyListener.onAdError(10002, "KS\u4e0d\u652f\u6301Banner\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            }
                            return;
                        } else {
                            getKsAd();
                        }
                        break;
                    case "OPT_YOULIANGHUI":
                    case "OPT_KUAISHOU":
                    case "OPT_CHUANSHANJIA":
                        DnLogUtils.dPrint("DnSdk begin to call Opt Ad , time is：" + System.currentTimeMillis());
                        if (mAdType == 5) {
                            DnLogUtils.dPrint("DnSdk Opt Ad not support FeedTemplate ad, errMsg：" + "NorthwindOpt\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            if (mDnTemplateProxyListener != null) {
                                mDnTemplateProxyListener.onAdError(10002, "NorthwindOpt\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            }
                            return;
                        } else if (mAdType == 6) {
                            DnLogUtils.dPrint("DnSdk Opt Ad not support Feed ad, errMsg：" + "NorthwindOpt\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            if (mFeedAdProxyListener != null) {
                                mFeedAdProxyListener.onAdError(10002, "NorthwindOpt\u4e0d\u652f\u6301\u4fe1\u606f\u6d41\u5e7f\u544a\uff0c\u8bf7\u68c0\u67e5\u5bf9\u5e94\u7684\u914d\u7f6e\u9009\u9879\uff01");
                            }
                            return;
                        } else {
                            getOptAd();
                        }
                        break;
                    default:
                        // An unknown platform returns without loading or calling any listener. The
                        // entry has already been removed from the list.
                        return;
                }
                // Reached only by platform branches that did not return; it loads whichever slot
                // the platform method just filled.
                callDnAdShow();
                break;
            case "UNKNOWN_MEDIATION_TYPE":
                // Reported with mErrorCode to the listener for mAdType, like the empty-list case.
                onErrorListener("\u8054\u76df\u670d\u52a1\u5668\u8fd4\u56de\u7684\u5e7f\u544a\u7c7b\u578b\u662fUNKNOWN_MEDIATION_TYPE,\u8bf7\u68c0\u67e5\u662f\u5426\u9009\u62e9\u805a\u5408\u7c7b\u578b\u9009\u9879\uff01");
                break;
            default:
                break;
        }
    }

    /**
     * Sends mErrorCode and the given message to the listener for mAdType, with 7 and 9 sharing the
     * interstitial listener. A null listener or an unknown type drops the error without any other
     * signal.
     */
    private void onErrorListener(String errMsg) {
        switch (mAdType) {
            case 1:
                if (mSplashProxyListener != null) {
                    mSplashProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 2:
                if (mDnSplashPreLoadProxyListener != null) {
                    mDnSplashPreLoadProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 3:
                if (mDnRewardVideoProxyListener != null) {
                    mDnRewardVideoProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 4:
                if (mDnBannerProxyListener != null) {
                    mDnBannerProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 5:
                if (mDnTemplateProxyListener != null) {
                    mDnTemplateProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 6:
                if (mFeedAdProxyListener != null) {
                    mFeedAdProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 7:
            case 9:
                if (mDnInterstitialProxyListener != null) {
                    mDnInterstitialProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 8:
                if (mDnDrawFeedAdProxyListener != null) {
                    mDnDrawFeedAdProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            case 10:
                if (mDnInterstitialFullProxyListener != null) {
                    mDnInterstitialFullProxyListener.onAdError(mErrorCode, errMsg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the adapter built by the platform method, passing mDataBean as the ad entry. When the
     * slot is null, for example after getCsjAd found an unknown interstitialVersion, nothing loads
     * and no error is raised. There is no case for type 10.
     */
    private void callDnAdShow() {
        DnLogUtils.dPrint("DnSdk begin to call Northwind Ad load method, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                if (mDnBaseSplashAd != null) {
                    mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, mDataBean, mSplashProxyListener);
                }
                break;
            case 2:
                if (mDnBasePreloadSplashAd != null) {
                    mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, mDataBean, mDnSplashPreLoadProxyListener);
                }
                break;
            case 3:
                if (mDnBaseRewardAd != null) {
                    mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, mDataBean, mDnRewardVideoProxyListener);
                }
                break;
            case 4:
                if (mDnBaseBannerAd != null) {
                    mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, mDataBean, mDnBannerProxyListener);
                }
                break;
            case 5:
                if (mDnBaseTemplateAd != null) {
                    mDnBaseTemplateAd.loadAndShowTemplateAd(mActivity, mObvaDexAd, mDataBean, mDnTemplateProxyListener);
                }
                break;
            case 6:
                if (mDnBaseFeedAd != null) {
                    mDnBaseFeedAd.loadFeedAd(mActivity, mObvaDexAd, mDataBean, mFeedAdProxyListener);
                }
                break;
            case 7:
                if (mDnBaseInterstitialAd != null) {
                    // Types 7 and 9 use the same adapter and differ only in the fourth argument, 1
                    // here and 2 for type 9, the same values the GroMore loaders pass.
                    mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mDataBean, 1, mDnInterstitialProxyListener);
                }
                break;
            case 8:
                if (mDnBaseDrawAd != null) {
                    mDnBaseDrawAd.loadDrawFeedAd(mActivity, mObvaDexAd, mDataBean, mDnDrawFeedAdProxyListener);
                }
                break;
            case 9:
                if (mDnBaseInterstitialAd != null) {
                    mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mDataBean, 2, mDnInterstitialProxyListener);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from the config fetch's onError; loading stops here unless the subclass continues it.
     */
    public abstract void loadAdConfigFail(DnErrorInfo dnErrorInfo);

    /**
     * Replaces loadUnionAd for type 3 when safety.verify is true, so the subclass must start the
     * ad load itself once the captcha is done.
     */
    public abstract void loadSafeVerifyCaptcha();

    /**
     * Called when AdMediator.initSdk fails; requestAd never runs in that case.
     */
    public abstract void initFail(DnErrorInfo dnErrorInfo);

    /**
     * Receives the whole response. It is used when there is no list and no groMoreAppId, or when
     * the "OBVADEX" list is used up and a base floor exists.
     */
    public abstract void loadBaseAd(DnAdSdkBean baseAdInfo);

    /**
     * Covers types 1 to 7 and 9. Types 8 and 10 reach default and leave every slot as it was.
     */
    private void getYlhAd() {
        DnLogUtils.dPrint("DnSdk begin to ylh Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.splash.DnGdtSplash");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.splash.DnGdtPreLoadSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.reward.DnGdtRewardVideo");
                break;
            case 4:
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.banner.DnGdtBanner");
                break;
            case 5:
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.template.DnGdtTemplate");
                break;
            case 6:
                mDnBaseFeedAd = (DnBaseFeedAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.feed.DnGdtFeed");
                break;
            case 7:
            case 9:
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.interstitial.DnGdtInterstitial");
                break;
            default:
                break;
        }
    }

    /**
     * Has no case for type 4, which loadUnionAd rejects first, or for type 10.
     */
    private void getKsAd() {
        DnLogUtils.dPrint("DnSdk begin to call Ks Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.splash.DnKsSplash");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.splash.DnKsPreLoadSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.reward.DnKsRewardVideo");
                break;
            case 5:
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.template.DnKsTemplate");
                break;
            case 6:
                mDnBaseFeedAd = (DnBaseFeedAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.feed.DnKsFeed");
                break;
            case 7:
            case 9:
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.interstitial.DnKsInterstitial");
                break;
            case 8:
                mDnBaseDrawAd = (DnBaseDrawAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.draw.DnKsDrawFeed");
                break;
            default:
                break;
        }
    }

    /**
     * Has no case for type 6, which loadUnionAd rejects first, or for type 10.
     */
    private void getCsjAd() {
        DnLogUtils.dPrint("DnSdk begin to csj Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.splash.DnCsjSplash");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.splash.DnCsjPreLoadSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.reward.DnCsjRewardVideo");
                break;
            case 5:
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.template.DnCsjTemplate");
                break;
            case 4:
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.banner.DnCsjBanner");
                break;
            case 7:
            case 9:
                String interstitialCsjClass;
                // interstitialVersion selects between the two interstitial adapters. Any other
                // value clears mDnBaseInterstitialAd and returns, so callDnAdShow loads nothing.
                String interstitialVersion = mDataBean.interstitialVersion;
                DnLogUtils.dPrint("DnSdk CSJ Interstitial Ad interstitialVersion:" + interstitialVersion);
                // interstitialVersion must be non-null for types 7 and 9, because equals is called
                // on it.
                if (interstitialVersion.equals(INTERSTITIAL_V1)) {
                    interstitialCsjClass = "com.obvadex.ads.mediation.v2.csj.interstitial.DnCsjInterstitial";
                } else if (interstitialVersion.equals(INTERSTITIAL_V2)) {
                    interstitialCsjClass = "com.obvadex.ads.mediation.v2.csj.interstitial.DnCsjNewInterstitial";
                } else {
                    mDnBaseInterstitialAd = null;
                    return;
                }
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance(interstitialCsjClass);
                break;
            case 8:
                mDnBaseDrawAd = (DnBaseDrawAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.draw.DnCsjDrawFeed");
                break;
            default:
                break;
        }
    }

    /**
     * Creates and loads the adapter in one step, passing mAggregate where the "OBVADEX" path
     * passes mDataBean; callDnAdShow is not used here. Type 6 is rejected first, and type 8
     * reaches default with no load and no callback.
     */
    private void getAndCallGroMoreAd() {
        DnLogUtils.dPrint("DnSdk begin to groMore Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                DnLogUtils.dPrint("DnSdk begin to call GroMore splashAd, time is：" + System.currentTimeMillis());
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.splash.DnGroMoreSplash");
                mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, mAggregate, mSplashProxyListener);
                break;
            case 2:
                DnLogUtils.dPrint("DnSdk begin to call GroMore splashAd preload, time is：" + System.currentTimeMillis());
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.splash.DnGroMorePreLoadSplash");
                mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, mAggregate, mDnSplashPreLoadProxyListener);
                break;
            case 3:
                DnLogUtils.dPrint("DnSdk begin to call GroMore rewardVideoAd, time is：" + System.currentTimeMillis());
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.reward.DnGroMoreRewardVideo");
                mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, mAggregate, mDnRewardVideoProxyListener);
                break;
            case 4:
                DnLogUtils.dPrint("DnSdk begin to call GroMore bannerAd time is：" + System.currentTimeMillis());
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.banner.DnGroMoreBanner");
                mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, mAggregate, mDnBannerProxyListener);
                break;
            case 5:
                DnLogUtils.dPrint("DnSdk begin to call GroMore FeedTemplateAd, time is：" + System.currentTimeMillis());
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.template.DnGroMoreTemplate");
                mDnBaseTemplateAd.loadAndShowTemplateAd(mActivity, mObvaDexAd, mAggregate, mDnTemplateProxyListener);
                break;
            case 7:
                DnLogUtils.dPrint("DnSdk begin to call GroMore interstitialAd, time is：" + System.currentTimeMillis());
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.interstitial.DnGroMoreInterstitial");
                // The fourth argument is 1 here and 2 for type 9, the same split callDnAdShow
                // uses.
                mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mAggregate, 1, mDnInterstitialProxyListener);
                break;
            case 9:
                DnLogUtils.dPrint("DnSdk begin to call GroMore interstitialAd preload, time is：" + System.currentTimeMillis());
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.interstitial.DnGroMoreInterstitial");
                mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mAggregate, 2, mDnInterstitialProxyListener);
                break;
            // Type 10 is loaded only here and in getAndCallOptGroMoreAd.
            case 10:
                mDnBaseInterstitialFullAd = (DnBaseInterstitialFullAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.interstitial.DnGroMoreInterstitialFull");
                mDnBaseInterstitialFullAd.loadInterstitialFullAd(mActivity, mObvaDexAd, mAggregate, mDnInterstitialFullProxyListener);
                break;
            default:
                break;
        }
    }

    /**
     * Used for the OPT_ platforms on the "OBVADEX" path. Types 5 and 6 are rejected before this
     * call; type 8 has no case.
     */
    private void getOptAd() {
        DnLogUtils.dPrint("DnSdk begin to opt Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptSplash");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptPreLoadSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.reward.DnOptRewardVideo");
                break;
            case 4:
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.banner.DnOptBanner");
                break;
            // Both codes share one adapter class; the 1 or 2 argument that tells them apart is
            // added later by callDnAdShow.
            case 7:
            case 9:
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.interstitial.DnOptInterstitial");
                break;
            default:
                break;
        }
    }

    /**
     * Has the same shape as getAndCallGroMoreAd but uses the opt classes. loadUnionAd rejects
     * types 5 and 6 first, and type 8 reaches default with no load and no callback.
     */
    private void getAndCallOptGroMoreAd() {
        DnLogUtils.dPrint("DnSdk begin to optGroMore Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore splashAd, time is：" + System.currentTimeMillis());
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptGroMoreSplash");
                mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, mAggregate, mSplashProxyListener);
                break;
            case 2:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore splashAd preload, time is：" + System.currentTimeMillis());
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptGroMorePreLoadSplash");
                mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, mAggregate, mDnSplashPreLoadProxyListener);
                break;
            case 3:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore rewardVideoAd, time is：" + System.currentTimeMillis());
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.reward.DnOptGroMoreRewardVideo");
                mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, mAggregate, mDnRewardVideoProxyListener);
                break;
            case 4:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore bannerAd time is：" + System.currentTimeMillis());
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.banner.DnOptGroMoreBanner");
                mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, mAggregate, mDnBannerProxyListener);
                break;
            case 7:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore interstitialAd, time is：" + System.currentTimeMillis());
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.interstitial.DnOptGroMoreInterstitial");
                mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mAggregate, 1, mDnInterstitialProxyListener);
                break;
            case 9:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore interstitialAd preload, time is：" + System.currentTimeMillis());
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.interstitial.DnOptGroMoreInterstitial");
                mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mAggregate, 2, mDnInterstitialProxyListener);
                break;
            case 10:
                mDnBaseInterstitialFullAd = (DnBaseInterstitialFullAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.interstitial.DnOptGroMoreInterstitialFull");
                mDnBaseInterstitialFullAd.loadInterstitialFullAd(mActivity, mObvaDexAd, mAggregate, mDnInterstitialFullProxyListener);
                break;
            default:
                break;
        }
    }
}
