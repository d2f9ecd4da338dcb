/*
 * Sends SDK debug messages to a native printer, gated by DnGlobalConfigParams. The printing
 * helpers (dPrint, two-argument d, dSafe, dBase, dProxy) share one pattern. Each drops a null or
 * empty message and does nothing unless openLog is 1. It calls JNILibs.print at level 2 with its
 * tag only when printLogType is 2; printLogType 1 falls into an empty branch. The one-argument d,
 * w and e, and the two-argument e, never output anything. The public TAG_ constants are ready-made
 * tags for callers of the two-argument d.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.obvadex.ad.sdk.JNILibs;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;

@Keep
public final class DnLogUtils {
    /**
     * Private tags, each used by just one helper: TAG by dPrint, TAG_SAFE by dSafe, TAG_SDK by
     * dBase, TAG_PROXY by dProxy.
     */
    @Keep
    private static final String TAG = "DnLogMsg";

    @Keep
    private static final String TAG_SAFE = "SafeSdk";

    @Keep
    private static final String TAG_SDK = "BaseSdkAd";

    @Keep
    private static final String TAG_PROXY = "DnLogProxy";

    @Keep
    public static final String TAG_ADN_INTERSTITIAL = "DnSdk_Adn_InterStitialError";

    @Keep
    public static final String TAG_BANNER = "DnLogMsg_Banner";
    @Keep
    public static final String TAG_TMEPLATE = "DnLogMsg_Template";
    @Keep
    public static final String TAG_REWARDVIDEO = "DnLogMsg_RewardVideo";
    @Keep
    public static final String TAG_FEED = "DnLogMsg_Feed";
    @Keep
    public static final String TAG_INTERSTITIAL = "DnLogMsg_Interstitial";
    @Keep
    public static final String TAG_SPLASH = "DnLogMsg_Splash_Adn";

    @Keep
    public static final String TAG_BANNER_ADN = "DnLogMsg_Banner_Adn";
    @Keep
    public static final String TAG_TMEPLATE_ADN = "DnLogMsg_Template_Adn";
    @Keep
    public static final String TAG_REWARDVIDEO_ADN = "DnLogMsg_RewardVideo_Adn";
    @Keep
    public static final String TAG_FEED_ADN = "DnLogMsg_Feed_Adn";
    @Keep
    public static final String TAG_INTERSTITIAL_ADN = "DnLogMsg_Interstitial_Adn";
    @Keep
    public static final String TAG_SPLASH_ADN = "DnLogMsg_Splash_Adn";



    @Keep
    public static final String TAG_ADN_BANNER = "DnSdk_Adn_BannerError";



    @Keep
    public static final String TAG_ADN_TEMPLATE = "DnSdk_Adn_TemplateError";


    @Keep
    public static final String TAG_ADN_REWARDVIDEO = "DnLogMsg_RewardError_Adn";

    @Keep
    public static final String TAG_ADN_SPLASH = "DnSdk_Adn_SPlashError";






    /**
     * Empty body: any msg, including null, returns at once; w and e below behave the same.
     */
    @Keep
    public static void d(String msg) {
    }

    @Keep
    public static void w(String msg) {
    }

    @Keep
    public static void e(String msg) {
    }

    /**
     * Example: with openLog 1 and printLogType 2, dPrint("x") calls JNILibs.print(2, "DnLogMsg",
     * "x"); with the default openLog 0 it returns after the empty check.
     */
    @Keep
    public static void dPrint(String msg) {
         if(TextUtils.isEmpty(msg)){
             return;
         }
        if(DnGlobalConfigParams.getInstance().openLog == 1){
            if(DnGlobalConfigParams.getInstance().printLogType == 1){

            }else if(DnGlobalConfigParams.getInstance().printLogType == 2){
                // Catching Throwable also covers Errors such as UnsatisfiedLinkError from the
                // native call, so a logging failure only prints a stack trace and never reaches
                // the caller.
                try {
                    JNILibs.print(2, TAG,msg);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Same gating as dPrint, but the tag is the caller's key_ad, for example one of the TAG_
     * constants above.
     */
    @Keep
    public static void d(String key_ad,String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if(DnGlobalConfigParams.getInstance().openLog == 1){
            if(DnGlobalConfigParams.getInstance().printLogType == 1){

            }else if(DnGlobalConfigParams.getInstance().printLogType == 2){
                try {
                    JNILibs.print(2, key_ad,msg);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Only the empty check runs, and nothing is printed whatever msg holds.
     */
    @Keep
    public static void e(String key_ad,String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
    }


    /**
     * Same gating as dPrint with the fixed tag "SafeSdk".
     */
    @Keep
    public static void dSafe(String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if(DnGlobalConfigParams.getInstance().openLog == 1){
            if(DnGlobalConfigParams.getInstance().printLogType == 1){

            }else if(DnGlobalConfigParams.getInstance().printLogType == 2){
                try {
                    JNILibs.print(2, TAG_SAFE,msg);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same gating as dPrint with the fixed tag "BaseSdkAd".
     */
    @Keep
    public static void dBase(String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if(DnGlobalConfigParams.getInstance().openLog == 1){
            if(DnGlobalConfigParams.getInstance().printLogType == 1){

            }else if(DnGlobalConfigParams.getInstance().printLogType == 2){
                try {
                    JNILibs.print(2, TAG_SDK,msg);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same gating as dPrint with the fixed tag "DnLogProxy".
     */
    @Keep
    public static void dProxy(String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if(DnGlobalConfigParams.getInstance().openLog == 1){
            if(DnGlobalConfigParams.getInstance().printLogType == 1){

            }else if(DnGlobalConfigParams.getInstance().printLogType == 2){
                try {
                    JNILibs.print(2, TAG_PROXY,msg);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }
    }
}
