/*
 * Builds one JSON event report for a wall ad and sends it through ApiClient to the wall report
 * URL. Device data comes from the DeviceInfo singleton, plus a live IP lookup, an OAID preference
 * read and a root check. App data, user data and the ad's own fields are added in separate blocks.
 * The caller's listener gets the raw response only when it carries code 0, and gets any network
 * error. runOnMainThread runs a task inline on the main thread, or posts it to the holder's
 * handler from any other thread.
 */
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

public class IntegralEventReporter {
    public static void reportEvent(WallAd wallAd, String event, IntegralResponse.ResponseListener<String> responseListener) {
        Context context = ObvaDexIntegralHolder.getInstance().getContext();
        // Nothing is sent and the listener is never called when the ad or the holder's context is
        // null.
        if (wallAd == null || context == null) {
            return;
        }
        LinkedHashMap report = new LinkedHashMap();
        LinkedHashMap device = new LinkedHashMap();
        // The "ua" slot carries the DeviceInfo deviceToken.
        device.put("ua", DeviceInfo.DeviceInfoHolder.instance.deviceToken);
        String ip = "";
        try {
            // The IP stays an empty string when the device reports no connection, or when neither
            // network type exists.
            if (AppUtils.isNetworkConnected(context)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Wi-Fi is used when mobile data is absent or not connected.
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobileInfo != null || wifiInfo != null) {
                    if (mobileInfo != null && mobileInfo.isConnected()) {
                        // On mobile data the interfaces are scanned and the first non-loopback address is reported
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        // The label lets the inner loop end both loops at the first match. The
                        // first non-loopback address in enumeration order may come from any
                        // interface and may be IPv6.
                        search:
                        while (true) {
                            if (!networkInterfaces.hasMoreElements()) {
                                break;
                            }
                            NetworkInterface networkInterface = networkInterfaces.nextElement();
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            while (true) {
                                if (!inetAddresses.hasMoreElements()) {
                                    break;
                                }
                                InetAddress inetAddress = inetAddresses.nextElement();
                                if (!inetAddress.isLoopbackAddress()) {
                                    ip = inetAddress.getHostAddress();
                                    break search;
                                }
                            }
                        }
                    } else if (wifiInfo != null && wifiInfo.isConnected()) {
                        int ipAddress = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
                        // WifiManager packs the address with the first octet in the low byte, so
                        // bytes are read from the bottom up. For example, 0x0101A8C0 gives
                        // 192.168.1.1.
                        ip = (ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "." + ((ipAddress >> 16) & 0xff) + "." + ((ipAddress >> 24) & 0xff);
                    }
                }
            }
        } catch (Throwable unused) {
            // Any failure here, such as a missing permission or a null service, clears the IP so
            // the rest of the report is still built and sent.
            ip = "";
        }
        DeviceInfo deviceInfo = DeviceInfo.DeviceInfoHolder.instance;
        device.put("ip",ip);
        LinkedHashMap geo = new LinkedHashMap(2);
        geo.put("latitude", deviceInfo.latitude);
        geo.put("longitude", deviceInfo.longitude);
        device.put("geo", geo);
        device.put("os","ANDROID");
        device.put("os_api",deviceInfo.sdkVersion);
        device.put("osv",deviceInfo.osVersion);
        device.put("brand",deviceInfo.brand);
        device.put("model",deviceInfo.model);
        // The OAID is read from preferences once and then kept on the device info
        String oaid;
        // A preference value of "" is cached too, but TextUtils.isEmpty treats it as missing, so
        // the preference is read again on every report until a real OAID is stored.
        if (deviceInfo.context == null) {
            oaid = null;
        } else if (!TextUtils.isEmpty(deviceInfo.oaid)) {
            oaid = deviceInfo.oaid;
        } else {
            oaid = (String) Utils.getPreference(deviceInfo.context, "DNOAID", "");
            deviceInfo.oaid = oaid;
        }
        device.put("oaid",oaid);
        device.put("imei",deviceInfo.imei);
        device.put("androidid",deviceInfo.androidId);
        // Identifiers that this code never fills are sent as empty strings.
        device.put("idfa", "");
        device.put("idfv", "");
        device.put("openudid", "");
        device.put("suuid",deviceInfo.suuid);
        device.put("mac",deviceInfo.macAddress);
        device.put("wifi_mac", "");
        device.put("carrier",deviceInfo.carrierName);
        device.put("connection_type",deviceInfo.networkType);
        device.put("orientation","PORTRAIT");
        device.put("screen_width",deviceInfo.screenWidth);
        device.put("screen_height",deviceInfo.screenHeight);
        // Hardware and system metrics that this code never measures are sent as the constant 0,
        // and only the battery level is taken from DeviceInfo.
        device.put("screen_height_with_notch", 0);
        device.put("ppi",deviceInfo.screenDpi);
        device.put("pxratio",deviceInfo.screenDensity);
        device.put("cpu_cores",deviceInfo.cpuCount);
        device.put("cpu_max_freq",deviceInfo.cpuMaxFreq);
        device.put("cpu_min_freq",deviceInfo.cpuMinFreq);
        device.put("memory_total", 0);
        device.put("memory_available", 0);
        device.put("memory_used", 0);
        device.put("internal_storage", 0);
        device.put("external_storage", 0);
        device.put("battery_current",deviceInfo.batteryLevel);
        device.put("battery_temperature", 0);
        device.put("battery_voltage", 0);
        device.put("temperature_sensors", 0);
        device.put("power_on_time", 0);
        device.put("sys_compiling_time", 0);
        // Rooted if an executable su binary exists in one of the usual locations
        boolean rooted = false;
        // Each directory is tried with "su" appended. The loop stops at the first file that both
        // exists and is executable.
        String[] suPaths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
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
        device.put("rooted", rooted);
        device.put("language",deviceInfo.language);
        device.put("locale_language", "");
        report.put("device", device);
        LinkedHashMap app = new LinkedHashMap();
        app.put("display_name",deviceInfo.appName);
        app.put("package_name",deviceInfo.packageName);
        app.put("version_name",deviceInfo.appVersionName);
        app.put("version_code",deviceInfo.appVersionCode);
        app.put("promotion_channel",deviceInfo.buildTag);
        report.put("app", app);
        LinkedHashMap sdk = new LinkedHashMap(2);
        // Both SDK version strings are fixed literals, not read at runtime.
        sdk.put("dn_sdkver", "1.0");
        sdk.put("gromore_sdkver", "2.9.1.1");
        report.put("sdk", sdk);
        report.put("extra", new LinkedHashMap(0));
        LinkedHashMap user = new LinkedHashMap(2);
        user.put("user_id", ObvaDexIntegralHolder.getInstance().userId);
        // register_time is an empty string until DN_REGISTER_TIME has been saved in the shared
        // preferences.
        user.put("register_time", context.getSharedPreferences(Utils.PREFERENCES, Context.MODE_PRIVATE).getString("DN_REGISTER_TIME", ""));
        report.put("user", user);
        HashMap wallElement = new LinkedHashMap();
        wallElement.put("wall_request_id", wallAd.wallRequestId);
        wallElement.put("source_request_id", wallAd.sourceRequestId);
        wallElement.put("source_ad_type", wallAd.sourceAdType);
        wallElement.put("package_name", wallAd.packageName);
        wallElement.put("app_name", wallAd.appName);
        wallElement.put("icon", wallAd.icon);
        wallElement.put("deep_link", wallAd.deepLink);
        wallElement.put("source_platform", wallAd.sourcePlatform);
        wallElement.put("desc", wallAd.desc);
        wallElement.put("task_type", wallAd.taskType);
        wallElement.put("price", wallAd.price);
        wallElement.put("apk_url", wallAd.apkUrl);
        wallElement.put("type", wallAd.type);
        wallElement.put("mid", wallAd.mid);
        report.put("wall_element", wallElement);
        // The caller's event string is sent unchanged. The status is always the literal
        // UNKNOWN_REPORT_STATUS.
        report.put("wall_event", event);
        report.put("status", "UNKNOWN_REPORT_STATUS");
        report.put("transparent", "");
        report.put("event_time", System.currentTimeMillis());
        // source_request_id appears both at the top level and inside wall_element.
        report.put("source_request_id", wallAd.sourceRequestId);
        // The whole nested map is turned into a JSON string by org.json before it is passed to the
        // client.
        ApiClient.ApiClientHolder.instance.sendRequest(ApiUrls.wallReportUrl, new JSONObject(report).toString(), new IntegralResponse.ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                String str = (String) obj;
                if (responseListener != null) {
                    try {
                        // A response without a "code" field defaults to 1. That reply, any
                        // non-zero code and unparsable JSON all end silently: the listener gets
                        // neither onSuccess nor onError.
                        if (new JSONObject(str).optInt("code", 1) == 0) {
                            responseListener.onSuccess(str);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                // Network errors go to the caller unchanged. A null listener just drops them.
                if (responseListener != null) {
                    responseListener.onError(networkError);
                }
            }
        });
    }

    /**
     * The reporter argument is only null-checked and otherwise unused. On a background thread the
     * runnable runs later on whatever looper backs mHandle.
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
