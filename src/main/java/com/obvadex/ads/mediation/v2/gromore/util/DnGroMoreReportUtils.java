/*
 * Turns the per-source load records of a GroMore ad that failed to load into a list of
 * DnGroMoreBean entries, and hands that list to the matching proxy listener's
 * groMoreDataFailReport. Each static method handles one ad kind: banner, full-screen interstitial,
 * interstitial, reward video, splash preload, splash or template. Every method takes the same
 * steps: check the ad and its AdLoadInfo list, copy each record's getMediationRit value into a new
 * bean as its position id, report, then log. No state is kept between calls. A null listener still
 * builds the list and logs; it only skips the report.
 */
package com.obvadex.ads.mediation.v2.gromore.util;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲参数列表数据分析封装类，方便上报在Union各个平台的环节
 */
public class DnGroMoreReportUtils {

    /**
     * banner在load阶段全部失败时自己上报给后台
     *
     * @param mGromoreBannerAd        GroMore广告对象
     * @param dnBannerProxyListener ProxyListener对象
     */
    public static void bannerLoadFail(GMBannerAd mGromoreBannerAd, DnBannerProxyListener dnBannerProxyListener) {
        // The ad must be non-null and its AdLoadInfo list non-null and non-empty. Otherwise no
        // beans are built, nothing is reported, and only the null-list message is logged.
        if (mGromoreBannerAd != null && mGromoreBannerAd.getAdLoadInfoList() != null && mGromoreBannerAd.getAdLoadInfoList().size() > 0) {
            List<AdLoadInfo> adLoadInfoList = mGromoreBannerAd.getAdLoadInfoList();
            ArrayList<DnGroMoreBean> unionInfo = new ArrayList<>();
            // Repeats the guard on the fetched list, so the loop below always has at least one
            // record to copy.
            if (adLoadInfoList != null && adLoadInfoList.size() > 0) {
                // One bean per AdLoadInfo, in list order, with only the position id filled. For
                // example, three records give three beans; duplicate position ids are kept as they
                // are.
                for (AdLoadInfo value : adLoadInfoList) {
                    DnGroMoreBean unionSubInfo = new DnGroMoreBean();
                    unionSubInfo.setPositionId(value.getMediationRit());
                    unionInfo.add(unionSubInfo);
                }
                // A null listener skips the report, but the log line below still runs.
                if (dnBannerProxyListener != null) {
                    dnBannerProxyListener.groMoreDataFailReport(unionInfo);
                }
                DnLogUtils.dPrint("GroMore BannerAd report fail unionInfo");
            }
        } else {
            DnLogUtils.dPrint("GroMore BannerAd load fail ad list is null");
        }
    }

    /**
     * 插屏全屏在load阶段全部失败时自己上报给后台
     *
     * @param mUnitInterstitialFullAd GroMore广告对象
     * @param proxyListener         ProxyListener对象
     */
    public static void interstitialFullLoadFail(GMInterstitialFullAd mUnitInterstitialFullAd, DnInterstitialFullProxyListener proxyListener) {
        // Same guard and bean building as bannerLoadFail. A null ad or an empty list logs the
        // failure message and reports nothing.
        if (mUnitInterstitialFullAd != null && mUnitInterstitialFullAd.getAdLoadInfoList() != null && mUnitInterstitialFullAd.getAdLoadInfoList().size() > 0) {
            List<AdLoadInfo> adLoadInfoList = mUnitInterstitialFullAd.getAdLoadInfoList();
            ArrayList<DnGroMoreBean> unionInfo = new ArrayList<>();
            if (adLoadInfoList != null && adLoadInfoList.size() > 0) {
                for (AdLoadInfo value : adLoadInfoList) {
                    DnGroMoreBean unionSubInfo = new DnGroMoreBean();
                    unionSubInfo.setPositionId(value.getMediationRit());
                    unionInfo.add(unionSubInfo);
                }
                if (proxyListener != null) {
                    proxyListener.groMoreDataFailReport(unionInfo);
                }
                DnLogUtils.dPrint("GroMore InterstitialFull Ad  report fail unionInfo");
            }
        } else {
            DnLogUtils.dPrint("GroMore InterstitialFull Ad load failUnion list is null");
        }
    }

    /**
     * 插屏在load阶段全部失败时自己上报给后台
     *
     * @param mUnitInterstitialAd GroMore广告对象
     * @param proxyListener       ProxyListener对象
     */
    public static void interstitialLoadFail(GMInterstitialAd mUnitInterstitialAd, DnInterstitialProxyListener proxyListener) {
        // Same steps as the other load-failure methods, reporting to the interstitial listener
        // type.
        if (mUnitInterstitialAd != null && mUnitInterstitialAd.getAdLoadInfoList() != null && mUnitInterstitialAd.getAdLoadInfoList().size() > 0) {
            List<AdLoadInfo> adLoadInfoList = mUnitInterstitialAd.getAdLoadInfoList();
            ArrayList<DnGroMoreBean> unionInfo = new ArrayList<>();
            if (adLoadInfoList != null && adLoadInfoList.size() > 0) {
                for (AdLoadInfo value : adLoadInfoList) {
                    DnGroMoreBean unionSubInfo = new DnGroMoreBean();
                    unionSubInfo.setPositionId(value.getMediationRit());
                    unionInfo.add(unionSubInfo);
                }
                if (proxyListener != null) {
                    proxyListener.groMoreDataFailReport(unionInfo);
                }
                DnLogUtils.dPrint("GroMore Interstitial report fail unionInfo");
            }
        } else {
            DnLogUtils.dPrint("GroMore Interstitial load fail ad list is null");
        }
    }

    /**
     * 激励视频在load阶段全部失败时自己上报给后台
     *
     * @param mGromoreRewardAd      GroMore广告对象
     * @param rewardVideoProxyListener ProxyListener对象
     */
    public static void rewardVideoLoadFail(GMRewardAd mGromoreRewardAd, DnRewardVideoProxyListener rewardVideoProxyListener) {
        // Here a null ad or an empty list returns with no log line and no report. The null-list
        // message in the inner else is tied to the second check, not to this outer one.
        if (mGromoreRewardAd != null && mGromoreRewardAd.getAdLoadInfoList() != null && mGromoreRewardAd.getAdLoadInfoList().size() > 0) {
            List<AdLoadInfo> adLoadInfoList = mGromoreRewardAd.getAdLoadInfoList();
            ArrayList<DnGroMoreBean> unionInfo = new ArrayList<>();
            if (adLoadInfoList != null && adLoadInfoList.size() > 0) {
                for (AdLoadInfo value : adLoadInfoList) {
                    DnGroMoreBean unionSubInfo = new DnGroMoreBean();
                    unionSubInfo.setPositionId(value.getMediationRit());
                    unionInfo.add(unionSubInfo);
                }
                if (rewardVideoProxyListener != null) {
                    rewardVideoProxyListener.groMoreDataFailReport(unionInfo);
                }
                DnLogUtils.dPrint("GroMore RewardVideoAd report fail unionInfo");
            } else {
                DnLogUtils.dPrint("GroMore RewardVideoAd load fail ad list is null");
            }
        }
    }

    /**
     * 开屏预缓存在load阶段全部失败时自己上报给后台
     *
     * @param mUnitPreLoadSplashAd      GroMore广告对象
     * @param dnSplashPreLoadProxyListener ProxyListener对象
     */
    public static void splashLoadFail(GMSplashAd mUnitPreLoadSplashAd, DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener) {
        // Overload for the preload listener type. Java picks between this and the
        // DnSplashProxyListener version by the listener argument's static type, so passing a bare
        // null literal would not compile as ambiguous.
        if (mUnitPreLoadSplashAd != null && mUnitPreLoadSplashAd.getAdLoadInfoList() != null && mUnitPreLoadSplashAd.getAdLoadInfoList().size() > 0) {
            List<AdLoadInfo> adLoadInfoList = mUnitPreLoadSplashAd.getAdLoadInfoList();
            ArrayList<DnGroMoreBean> unionInfo = new ArrayList<>();
            if (adLoadInfoList != null && adLoadInfoList.size() > 0) {
                for (AdLoadInfo value : adLoadInfoList) {
                    DnGroMoreBean unionSubInfo = new DnGroMoreBean();
                    unionSubInfo.setPositionId(value.getMediationRit());
                    unionInfo.add(unionSubInfo);
                }
                if (dnSplashPreLoadProxyListener != null) {
                    dnSplashPreLoadProxyListener.groMoreDataFailReport(unionInfo);
                }
                DnLogUtils.dPrint("GroMore SplashPreLoadAd report fail unionInfo");
            } else {
                DnLogUtils.dPrint("GroMore SplashPreLoadAd load fail ad list is null");
            }
        }
    }

    /**
     * 开屏在load阶段全部失败时自己上报给后台
     *
     * @param mGromoreSplashAd      GroMore广告对象
     * @param dnSplashProxyListener ProxyListener对象
     */
    public static void splashLoadFail(GMSplashAd mGromoreSplashAd, DnSplashProxyListener dnSplashProxyListener) {
        // Same steps as the preload overload but reports to DnSplashProxyListener. A null ad or an
        // empty list again ends with no log and no report.
        if (mGromoreSplashAd != null && mGromoreSplashAd.getAdLoadInfoList() != null && mGromoreSplashAd.getAdLoadInfoList().size() > 0) {
            List<AdLoadInfo> adLoadInfoList = mGromoreSplashAd.getAdLoadInfoList();
            ArrayList<DnGroMoreBean> unionInfo = new ArrayList<>();
            if (adLoadInfoList != null && adLoadInfoList.size() > 0) {
                for (AdLoadInfo value : adLoadInfoList) {
                    DnGroMoreBean unionSubInfo = new DnGroMoreBean();
                    unionSubInfo.setPositionId(value.getMediationRit());
                    unionInfo.add(unionSubInfo);
                }
                if (dnSplashProxyListener != null) {
                    dnSplashProxyListener.groMoreDataFailReport(unionInfo);
                }
                DnLogUtils.dPrint("GroMore SplashAd report fail unionInfo");
            } else {
                DnLogUtils.dPrint("GroMore SplashAd load fail ad list is null");
            }
        }
    }

    /**
     * 模版在load阶段全部失败时自己上报给后台
     *
     * @param mUnifiedNativeAd GroMore广告对象
     * @param proxyListener  ProxyListener对象
     */
    public static void templateLoadFail(GMUnifiedNativeAd mUnifiedNativeAd, DnTemplateProxyListener proxyListener) {
        // Same steps for the template listener. A null ad or an empty list returns silently, as in
        // the reward and splash methods.
        if (mUnifiedNativeAd != null && mUnifiedNativeAd.getAdLoadInfoList() != null && mUnifiedNativeAd.getAdLoadInfoList().size() > 0) {
            List<AdLoadInfo> adLoadInfoList = mUnifiedNativeAd.getAdLoadInfoList();
            ArrayList<DnGroMoreBean> unionInfo = new ArrayList<>();
            if (adLoadInfoList != null && adLoadInfoList.size() > 0) {
                for (AdLoadInfo value : adLoadInfoList) {
                    DnGroMoreBean unionSubInfo = new DnGroMoreBean();
                    unionSubInfo.setPositionId(value.getMediationRit());
                    unionInfo.add(unionSubInfo);
                }
                if (proxyListener != null) {
                    proxyListener.groMoreDataFailReport(unionInfo);
                }
                // Unlike the other methods, this log line also prints the AdLoadInfo list through
                // its string form.
                DnLogUtils.dPrint("GroMore FeedTemplate report fail unionInfo: " + adLoadInfoList);
            } else {
                DnLogUtils.dPrint("GroMore FeedTemplate load fail ad list is null");
            }
        }
    }

}
