package com.obvadex.ads.mediation.integral.mid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obvadex.ads.mediation.v2.common.utils.DeviceInfoUtils;

/**
 * Device ids for the wall's device info; the first three are the ad SDK's (DeviceInfoUtils).
 */
public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    public static String getImei(Context context) {
        return DeviceInfoUtils.getImei(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceInfoUtils.getAndroidId(context);
    }

    public static String getMacAddress(Context context) {
        return DeviceInfoUtils.getMacAddress(context);
    }

    /**
     * Only with the phone-state permission, on systems that still give it; else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        if (!Utils.hasPermission(context) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }
}
