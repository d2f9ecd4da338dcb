package com.obvadex.ads.mediation.integral.mid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.integral.ObvaDexIntegralHolder;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one wall-ad event report as nested insertion-ordered maps and posts it as a JSON string
 * to the wall report URL.
 */
public class IntegralEventReporter {
    /**
     * Returns with no callback when wallAd or the holder's context is null. The listener gets
     * onSuccess only when the reply's "code" is 0. A reply without "code" counts as 1, and nothing
     * is called back.
     */
    public static void reportEvent(WallAd wallAd, String str, IntegralResponse.ResponseListener<String> responseListener) {
        Context context = ObvaDexIntegralHolder.getInstance().getContext();
        if (wallAd == null || context == null) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("ua", DeviceInfo.DeviceInfoHolder.instance.deviceToken);
        String str2 = "";
        String str3 = str2;
        try {
            // Any exception during the address lookup leaves ip as the empty string.
            if (AppUtils.isNetworkConnected(context)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Type 0 is mobile data and type 1 is Wi-Fi. Wi-Fi is used when mobile data is
                // absent or not connected.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
                NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(1);
                if (networkInfo != null || networkInfo2 != null) {
                    if (networkInfo != null && networkInfo.isConnected()) {
                        // On mobile data the interfaces are scanned and the first non-loopback address is reported
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        loop0:
                        while (true) {
                            if (!networkInterfaces.hasMoreElements()) {
                                break;
                            }
                            NetworkInterface nextElement = networkInterfaces.nextElement();
                            Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                            while (true) {
                                if (!inetAddresses.hasMoreElements()) {
                                    break;
                                }
                                InetAddress inetAddress = inetAddresses.nextElement();
                                if (!inetAddress.isLoopbackAddress()) {
                                    str3 = inetAddress.getHostAddress();
                                    break loop0;
                                }
                            }
                        }
                    } else if (networkInfo2 != null && networkInfo2.isConnected()) {
                        int ipAddress = ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getIpAddress();
                        str3 = (ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "." + ((ipAddress >> 16) & 0xff) + "." + ((ipAddress >> 24) & 0xff);
                    }
                }
            }
        } catch (Throwable unused) {
            str3 = str2;
        }
        DeviceInfo deviceInfo = DeviceInfo.DeviceInfoHolder.instance;
        linkedHashMap2.put("ip",str3);
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(2);
        linkedHashMap3.put("latitude", deviceInfo.latitude);
        linkedHashMap3.put("longitude", deviceInfo.longitude);
        linkedHashMap2.put("geo", linkedHashMap3);
        linkedHashMap2.put("os","ANDROID");
        linkedHashMap2.put("os_api",deviceInfo.sdkVersion);
        linkedHashMap2.put("osv",deviceInfo.osVersion);
        linkedHashMap2.put("brand",deviceInfo.brand);
        linkedHashMap2.put("model",deviceInfo.model);
        // The OAID is read from preferences once and then kept on the device info
        String oaid;
        // An empty stored value is cached as well. Because it is empty, the next report reads
        // preferences again.
        if (deviceInfo.context == null) {
            oaid = null;
        } else if (!TextUtils.isEmpty(deviceInfo.oaid)) {
            oaid = deviceInfo.oaid;
        } else {
            oaid = (String) Utils.getPreference(deviceInfo.context, "DNOAID", "");
            deviceInfo.oaid = oaid;
        }
        linkedHashMap2.put("oaid",oaid);
        linkedHashMap2.put("imei",deviceInfo.imei);
        linkedHashMap2.put("androidid",deviceInfo.androidId);
        // idfa, idfv, openudid, wifi_mac, locale_language and transparent are always sent empty.
        linkedHashMap2.put("idfa", str2);
        linkedHashMap2.put("idfv", str2);
        linkedHashMap2.put("openudid", str2);
        linkedHashMap2.put("suuid",deviceInfo.suuid);
        linkedHashMap2.put("mac",deviceInfo.macAddress);
        linkedHashMap2.put("wifi_mac", str2);
        linkedHashMap2.put("carrier",deviceInfo.carrierName);
        linkedHashMap2.put("connection_type",deviceInfo.networkType);
        linkedHashMap2.put("orientation","PORTRAIT");
        linkedHashMap2.put("screen_width",deviceInfo.screenWidth);
        linkedHashMap2.put("screen_height",deviceInfo.screenHeight);
        linkedHashMap2.put("screen_height_with_notch", 0);
        linkedHashMap2.put("ppi",deviceInfo.screenDpi);
        linkedHashMap2.put("pxratio",deviceInfo.screenDensity);
        linkedHashMap2.put("cpu_cores",deviceInfo.cpuCount);
        linkedHashMap2.put("cpu_max_freq",deviceInfo.cpuMaxFreq);
        linkedHashMap2.put("cpu_min_freq",deviceInfo.cpuMinFreq);
        // The memory, storage, battery temperature and voltage, sensor and time fields are always
        // sent as 0.
        linkedHashMap2.put("memory_total", 0);
        linkedHashMap2.put("memory_available", 0);
        linkedHashMap2.put("memory_used", 0);
        linkedHashMap2.put("internal_storage", 0);
        linkedHashMap2.put("external_storage", 0);
        linkedHashMap2.put("battery_current",deviceInfo.batteryLevel);
        linkedHashMap2.put("battery_temperature", 0);
        linkedHashMap2.put("battery_voltage", 0);
        linkedHashMap2.put("temperature_sensors", 0);
        linkedHashMap2.put("power_on_time", 0);
        linkedHashMap2.put("sys_compiling_time", 0);
        // Rooted if an executable su binary exists in one of the usual locations
        boolean rooted = false;
        String[] suPaths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
        // Any exception while probing ends the scan with rooted still false.
        try {
            for (String suPath : suPaths) {
                File file = new File(suPath + "su");
                if (file.exists() && file.canExecute()) {
                    rooted = true;
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
        linkedHashMap2.put("rooted", rooted);
        linkedHashMap2.put("language",deviceInfo.language);
        linkedHashMap2.put("locale_language", str2);
        linkedHashMap.put("device", linkedHashMap2);
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("display_name",deviceInfo.appName);
        linkedHashMap4.put("package_name",deviceInfo.packageName);
        linkedHashMap4.put("version_name",deviceInfo.appVersionName);
        linkedHashMap4.put("version_code",deviceInfo.appVersionCode);
        linkedHashMap4.put("promotion_channel",deviceInfo.buildTag);
        linkedHashMap.put("app", linkedHashMap4);
        LinkedHashMap linkedHashMap5 = new LinkedHashMap(2);
        linkedHashMap5.put("dn_sdkver", "1.0");
        linkedHashMap5.put("gromore_sdkver", "2.9.1.1");
        linkedHashMap.put("sdk", linkedHashMap5);
        linkedHashMap.put("extra", new LinkedHashMap(0));
        LinkedHashMap linkedHashMap6 = new LinkedHashMap(2);
        linkedHashMap6.put("user_id", ObvaDexIntegralHolder.getInstance().userId);
        // register_time is empty when it was never stored.
        linkedHashMap6.put("register_time", context.getSharedPreferences("obvadex_cache", 0).getString("DN_REGISTER_TIME", str2));
        linkedHashMap.put("user", linkedHashMap6);
        // Declared as HashMap, but the object is a LinkedHashMap, so these keys keep their
        // insertion order too.
        HashMap hashMap = new LinkedHashMap();
        hashMap.put("wall_request_id", wallAd.wallRequestId);
        hashMap.put("source_request_id", wallAd.sourceRequestId);
        hashMap.put("source_ad_type", wallAd.sourceAdType);
        hashMap.put("package_name", wallAd.packageName);
        hashMap.put("app_name", wallAd.appName);
        hashMap.put("icon", wallAd.icon);
        hashMap.put("deep_link", wallAd.deepLink);
        hashMap.put("source_platform", wallAd.sourcePlatform);
        hashMap.put("desc", wallAd.desc);
        hashMap.put("task_type", wallAd.taskType);
        hashMap.put("price", wallAd.price);
        hashMap.put("apk_url", wallAd.apkUrl);
        hashMap.put("type", wallAd.type);
        hashMap.put("mid", wallAd.mid);
        linkedHashMap.put("wall_element", hashMap);
        linkedHashMap.put("wall_event", str);
        linkedHashMap.put("status", "UNKNOWN_REPORT_STATUS");
        linkedHashMap.put("transparent", str2);
        linkedHashMap.put("event_time", System.currentTimeMillis());
        // source_request_id is sent both here and inside wall_element.
        linkedHashMap.put("source_request_id", wallAd.sourceRequestId);
        ApiClient.ApiClientHolder.instance.sendRequest(ApiUrls.wallReportUrl, new JSONObject(linkedHashMap).toString(), new IntegralResponse.ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                String str = (String) obj;
                if (responseListener != null) {
                    try {
                        if (new JSONObject(str).optInt("code", 1) == 0) {
                            responseListener.onSuccess(str);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON produces neither onSuccess nor onError.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                // Network failures reach the caller's listener directly, without the code check.
                IntegralResponse.ResponseListener listener = responseListener;
                if (listener != null) {
                    listener.onError(networkError);
                }
            }
        });
    }

    /**
     * Runs the task inline on the main thread; otherwise it is posted to the holder's handler. A
     * null reporter throws NullPointerException before the runnable runs.
     */
    public static void runOnMainThread(IntegralEventReporter reporter, Runnable runnable) {
        Objects.requireNonNull(reporter);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            ObvaDexIntegralHolder.getInstance().mHandle.post(runnable);
        }
    }
}
