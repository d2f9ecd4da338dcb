package com.obvadex.ads.mediation.integral.mid;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obvadex.ads.mediation.v2.common.utils.OaidHelper;
import com.obvadex.ads.mediation.v2.framework.listener.DnOaidCallBack;
import com.obvadex.ads.mediation.v2.integral.ObvaDexIntegralHolder;

/**
 * Device facts for the wall's DeviceInfo.
 */
public final class DeviceUtils {
    /**
     * What getSimState gives for a ready SIM (DeviceInfo compares against it).
     */
    public static final String SIM_READY = "就绪状态";

    private DeviceUtils() {
    }

    /**
     * A WebView used outside the main process needs its own data folder (API 28 and later).
     */
    public static void initWebViewDataDir(Context context) {
        String process = Application.getProcessName();
        if (!context.getPackageName().equals(process)) {
            WebView.setDataDirectorySuffix(process);
        }
    }

    /**
     * Asks the ad SDK's OAID helper; the callback gets the OAID when there is one.
     */
    public static void requestOaid(StringCallback callback) {
        Context context = ObvaDexIntegralHolder.getInstance().getContext();
        if (context == null) {
            return;
        }
        OaidHelper.requestOaid(context, new DnOaidCallBack() {
            @Override
            public void onSuccess(String oaid) {
                callback.onStringReceived(oaid);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * The callback gets the hardware platform name.
     */
    public static void requestDeviceInfo(Context context, StringCallback callback) {
        callback.onStringReceived(Build.HARDWARE);
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
        return state == TelephonyManager.SIM_STATE_READY ? SIM_READY : String.valueOf(state);
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperator();
    }

    /**
     * Total memory in bytes.
     */
    public static double getTotalRam(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * Size of the data partition in bytes.
     */
    public static double getTotalStorage(Context context) {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /**
     * The WebView user agent, or the system's http.agent when it can't be had.
     */
    public static String getDeviceToken(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            return System.getProperty("http.agent", "");
        }
    }
}
