/*
 * Turns failed ad loads into per-position report lists, and builds the one-element JSON array that
 * describes an ad request. Each load-fail method reads the ad's AdLoadInfo list and creates one
 * DnGroMoreBean per entry, using the entry's mediation rit as the position id. It then hands the
 * whole list to the matching proxy listener's groMoreDataFailReport. The splash and reward
 * variants also copy the error code and message, but only for entries with one exact code. The two
 * JSON builders put app id, position id, platform, package name and request id into one object.
 * All methods are static and keep no state between calls.
 */
package com.obvadex.ads.mediation.v2.opt.util;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 平台上报工具类
 */
public class DnOptReportUtils {
    /**
     * 开屏预加载，加载失败，平台上报广告信息
     */
    public static void splashLoadFail(final GMSplashAd ad, final DnSplashPreLoadProxyListener splashPreLoadProxyListener) {
        // A null ad means nothing is reported. This overload only logs in that case.
        if (ad != null) {
            List<AdLoadInfo> unionInfo = ad.getAdLoadInfoList();
            if (unionInfo != null && unionInfo.size() > 0) {
                ArrayList<DnGroMoreBean> groMoreBeans = new ArrayList<>();
                for (AdLoadInfo info : unionInfo) {
                    int errorCode = info.getErrCode();
                    DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                    // Only entries whose code equals this exact value carry the code and message.
                    // Every other entry is reported with its position id alone, so the listener
                    // sees error details only for this code.
                    if (errorCode == 400002) {
                        dnGroMoreBean.setErrCode(errorCode);
                        dnGroMoreBean.setErrMsg(info.getErrMsg());
                    }
                    dnGroMoreBean.setPositionId(info.getMediationRit());
                    groMoreBeans.add(dnGroMoreBean);
                }

                // The bean list is built even when the listener is null. It is then dropped, and
                // only the log line runs.
                if (splashPreLoadProxyListener != null) {
                    splashPreLoadProxyListener.groMoreDataFailReport(groMoreBeans);
                }
                DnLogUtils.dPrint("OptGroMore PreloadSplashAd Report fail unionInfo");
            } else {
                // A null or empty load-info list sends no report at all. The listener is never
                // called in this branch.
                DnLogUtils.dPrint("OptGroMore PreloadSplashAd load fail ad list is null ,this is binding ad");
            }
        } else {
            // Only the preload variant logs when the ad is null. The other methods return
            // silently in that case.
            DnLogUtils.dPrint("OptGroMore PreloadSplashAd load fail ad list is null");
        }
    }

    /**
     * 开屏加载，加载失败，平台上报广告信息
     */
    public static void splashLoadFail(final GMSplashAd ad, final DnSplashProxyListener splashProxyListener) {
        // This overload differs from the preload one only in its listener type and in returning
        // silently on a null ad. Because the two overloads differ only in the second parameter, a
        // call passing a bare null listener would be ambiguous and would not compile.
        if (ad != null) {
            List<AdLoadInfo> unionInfo = ad.getAdLoadInfoList();
            if (unionInfo != null && unionInfo.size() > 0) {
                ArrayList<DnGroMoreBean> groMoreBeans = new ArrayList<>();
                for (AdLoadInfo info : unionInfo) {
                    int errorCode = info.getErrCode();
                    DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                    if (errorCode == 400002) {
                        dnGroMoreBean.setErrCode(errorCode);
                        dnGroMoreBean.setErrMsg(info.getErrMsg());
                    }
                    dnGroMoreBean.setPositionId(info.getMediationRit());
                    groMoreBeans.add(dnGroMoreBean);
                }

                if (splashProxyListener != null) {
                    splashProxyListener.groMoreDataFailReport(groMoreBeans);
                }
                DnLogUtils.dPrint("OptGroMore SplashAd report fail unionInfo");
            } else {
                DnLogUtils.dPrint("OptGroMore SplashAd load fail ad list is null ,this is binding ad");
            }
        }
    }

    /**
     * 普通插屏加载失败，平台上报广告
     */
    public static void interstitialLoadFail(final GMInterstitialAd ad, final DnInterstitialProxyListener proxyListener) {
        if (ad != null) {
            List<AdLoadInfo> unionInfo = ad.getAdLoadInfoList();
            if (unionInfo != null && unionInfo.size() > 0) {
                ArrayList<DnGroMoreBean> groMoreBeans = new ArrayList<>();
                for (AdLoadInfo info : unionInfo) {
                    // Interstitial beans copy no error fields. For example, three load-info
                    // entries give three beans that each hold only their rit.
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(info.getMediationRit());
                    groMoreBeans.add(moreBean);
                }
                if (proxyListener != null) {
                    proxyListener.groMoreDataFailReport(groMoreBeans);
                }
                DnLogUtils.dPrint("OptGroMore Interstitial report fail unionInfo");
            } else {
                DnLogUtils.dPrint("OptGroMore Interstitial load fail ad list is null");
            }
        }
    }

    /**
     * 全屏视频加载失败，平台上报广告
     */
    public static void interstitialFullFail(final GMInterstitialFullAd ad, final DnInterstitialFullProxyListener proxyListener) {
        if (ad != null) {
            List<AdLoadInfo> unionInfo = ad.getAdLoadInfoList();
            if (unionInfo != null && unionInfo.size() > 0) {
                ArrayList<DnGroMoreBean> groMoreBeans = new ArrayList<>();
                for (AdLoadInfo info : unionInfo) {
                    // Full-screen interstitial follows the interstitial path exactly: position id
                    // only, no error code or message.
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(info.getMediationRit());
                    groMoreBeans.add(moreBean);
                }
                if (proxyListener != null) {
                    proxyListener.groMoreDataFailReport(groMoreBeans);
                }
                DnLogUtils.dPrint("OptGroMore InterstitialFull report fail unionInfo");
            } else {
                DnLogUtils.dPrint("OptGroMore InterstitialFull load fail ad list is null");
            }
        }
    }

    /**
     * Banner广告加载失败，平台上报广告
     */
    public static void bannerLoadFail(final GMBannerAd ad, final DnBannerProxyListener proxyListener) {
        if (ad != null) {
            List<AdLoadInfo> unionInfo = ad.getAdLoadInfoList();
            // Unlike the other fail methods, banner logs nothing when the list is null or empty.
            if (unionInfo != null && unionInfo.size() > 0) {
                ArrayList<DnGroMoreBean> groMoreBeans = new ArrayList<>();
                for (AdLoadInfo info : unionInfo) {
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(info.getMediationRit());
                    groMoreBeans.add(moreBean);
                }
                if (proxyListener != null) {
                    proxyListener.groMoreDataFailReport(groMoreBeans);
                }
                // The list is concatenated into the log, so the message shows the list's toString
                // rather than a fixed text.
                DnLogUtils.dPrint("OptGroMore BannerAd load fail unionInfo: " + unionInfo);
            }
        }
    }

    /**
     * 激励广告加载失败，平台上报广告
     */
    public static void rewardVideoLoadFail(final GMRewardAd ad, final DnRewardVideoProxyListener proxyListener) {
        if (ad != null) {
            List<AdLoadInfo> unionInfo = ad.getAdLoadInfoList();
            if (unionInfo != null && unionInfo.size() > 0) {
                ArrayList<DnGroMoreBean> groMoreBeans = new ArrayList<>();
                for (AdLoadInfo info : unionInfo) {
                    int errorCode = info.getErrCode();
                    DnGroMoreBean groMoreBean = new DnGroMoreBean();
                    // Reward entries keep the code and message only when it equals 400000. This is
                    // a different value from the one the splash methods check.
                    if (errorCode == 400000) {
                        groMoreBean.setErrCode(errorCode);
                        groMoreBean.setErrMsg(info.getErrMsg());
                    }
                    groMoreBean.setPositionId(info.getMediationRit());
                    groMoreBeans.add(groMoreBean);
                }
                if (proxyListener != null) {
                    proxyListener.groMoreDataFailReport(groMoreBeans);
                }
                DnLogUtils.dPrint("OptGroMore RewardVideoAd report fail unionInfo");
            } else {
                DnLogUtils.dPrint("OptGroMore RewardVideoAd load fail ad list is null");
            }
        }
    }

    /**
     * 统一转为JSONArray格式
     */
    public static JSONArray createOptAdInfo(Activity activity, String appId, String posId, int adPlatForm, String requestId) {
        // The outer catch turns any Throwable thrown while building into a null return. Callers
        // must therefore handle null as well as a one-element array.
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();

            // A JSONException from any put is only printed. The object keeps the keys set before
            // the failure and is still added to the array.
            try {
                jsonObject.put("appid", appId);
                jsonObject.put("adId", posId);
                jsonObject.put("adPlatform", adPlatForm);
                // getPackage never throws. A null activity, for example, is caught inside it and
                // stored as "exception".
                jsonObject.put("pkgName", getPackage(activity));
                jsonObject.put("requestId", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
            return jsonArray;
        } catch (
                Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * 开屏广告信息转为JSONArray格式，平台固定为30，各平台信息以"|"拼接到extData
     */
    public static JSONArray createSplashAdInfo(Activity activity, String appId, String posId, int adPlatForm
            , String pitchonAdPlatform, String acquireAdPlatform, String requestId) {
        // Same structure as createOptAdInfo, with the same null return on a Throwable and the same
        // handling of a partial object.
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("appid", appId);
                jsonObject.put("adId", posId);
                // The adPlatForm argument is not stored under adPlatform here. That key is always
                // 30, and the argument moves into extData instead.
                jsonObject.put("adPlatform", 30);
                jsonObject.put("pkgName", getPackage(activity));
                jsonObject.put("requestId", requestId);
                // Each value is followed by "|", including the last. For example, adPlatForm 5,
                // pitchon "7" and acquire "9" give "5|7|9|". A null string becomes the text "null"
                // through concatenation.
                jsonObject.put("extData", adPlatForm + "|" + pitchonAdPlatform + "|" + acquireAdPlatform + "|");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
            return jsonArray;
        } catch (
                Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * The package name is looked up through PackageManager for the context's own package. Any
     * Throwable, such as a null context or a failed lookup, yields the literal "exception" instead
     * of propagating.
     */
    private static String getPackage(Context context) {
        String packageName;
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Throwable e) {
            packageName = "exception";
        }
        return packageName;
    }
}
