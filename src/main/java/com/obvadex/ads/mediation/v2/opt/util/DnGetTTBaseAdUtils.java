/*
 * Reads by reflection the list of TTBaseAd objects held inside a loaded bytedance msdk ad object.
 * getTTBaseAdList picks the ad class by adType and reads that object's field named "b". It then
 * finds the named ancestor class of that value and passes both to getList, which reads field "o"
 * declared on that ancestor. Any failure is printed and yields null.
 */
package com.obvadex.ads.mediation.v2.opt.util;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.b;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.e;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.f;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.g;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.h;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.i;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.base.TTBaseAd;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 聚合广告sdk中获取初始化时候TTBaseAd
 */

public class DnGetTTBaseAdUtils {

    /**
     * Scans only the fields declared directly on superClass, not inherited ones, and returns the
     * value of the field whose name matches. It returns null when superClass is null, when no
     * field matches, or when access fails.
     */
    public static List<TTBaseAd> getList(Object clazz, Class superClass, String field) {
        List<TTBaseAd> list = null;
        if (superClass != null) {
            try {
                Field[] declaredFields = superClass.getDeclaredFields();
                for (Field field1 : declaredFields) {
                    // Every declared field is made accessible, including those whose names do not
                    // match. A Throwable thrown here is caught below, and list keeps whatever it
                    // held before.
                    field1.setAccessible(true);
                    if (field1.getName().equals(field)) {
                        try {
                            // The cast to List is checked at runtime, so a non-List value throws a
                            // ClassCastException that the outer catch handles. The element type is
                            // not checked, so non-TTBaseAd elements fail only where the caller
                            // reads them.
                            list = (List<TTBaseAd>) field1.get(clazz);
                        } catch (IllegalAccessException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 聚合广告加载后再获取里面加载的聚合广告
     *
     * @param mViewAd ：聚合广告
     */
    public static List<TTBaseAd> getTTBaseAdList(Object mViewAd, int adType) {
        List<TTBaseAd> list = null;
        try {
            Object mBVv2;
            Class superclass;
            // adType 1, 2, 3, 4 or 5, 8 and 9 select the splash, reward, full video, unified
            // native, banner and interstitial classes. Any other value returns null without using
            // reflection. mViewAd must be an instance of the matching class, or the cast throws
            // and is caught below.
            if (adType == 1) {
                mBVv2 = (i) DnReflectUtils.getFieldValue((GMSplashAd) mViewAd, "b");
                superclass = DnReflectUtils.getFatherClass(mBVv2, "com.bytedance.msdk.core.corelogic.d");
            } else if (adType == 2) {
                mBVv2 = (h) DnReflectUtils.getFieldValue((GMRewardAd) mViewAd, "b");
                superclass = DnReflectUtils.getFatherClass(mBVv2, "com.bytedance.msdk.core.corelogic.d");
            } else if (adType == 3) {
                mBVv2 = (e) DnReflectUtils.getFieldValue((GMFullVideoAd) mViewAd, "b");
                superclass = DnReflectUtils.getFatherClass(mBVv2, "com.bytedance.msdk.core.corelogic.d");
            } else if (adType == 4 || adType == 5) {
                mBVv2 = (f) DnReflectUtils.getFieldValue((GMUnifiedNativeAd) mViewAd, "b");
                superclass = DnReflectUtils.getFatherClass(mBVv2, "com.bytedance.msdk.core.corelogic.d");
            } else if (adType == 8) {
                mBVv2 = (g) DnReflectUtils.getFieldValue((GMBannerAd) mViewAd, "b");
                superclass = DnReflectUtils.getFatherClass(mBVv2, "com.bytedance.msdk.core.corelogic.d");
            } else if (adType == 9) {
                mBVv2 = (b) DnReflectUtils.getFieldValue((GMInterstitialAd) mViewAd, "b");
                superclass = DnReflectUtils.getFatherClass(mBVv2, "com.bytedance.msdk.core.corelogic.d");
            } else {
                return list;
            }
            // Every branch passes the same field name, so only the first step differs by ad type.
            list = getList(mBVv2, superclass, "o");

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return list;
    }
}
