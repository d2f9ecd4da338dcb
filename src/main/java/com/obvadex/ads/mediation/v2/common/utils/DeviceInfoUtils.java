/*
 * Gathers device and app facts for ad requests from platform services, sysfs files and network
 * interfaces. Display metrics and connection type are cached in unsynchronized static fields on
 * first read. The SIM and screen checks read the context held in DnGlobalVariableParams rather
 * than a parameter, so they give false while that context is null. Most getters turn unreadable
 * input into "", 0, 0.0 or UNKNOWN. getAndroidId, getAppName and the screen getters have no such
 * fallback.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device and app facts sent with every ad request. Display metrics and the network type are read
 * once and kept until refreshScreenInfo / refreshNetworkInfo read them again. Facts that need a
 * permission the app lacks come back empty (or 0).
 */
public class DeviceInfoUtils {

    /**
     * Null until the first screen getter or refreshScreenInfo; shared by all threads without
     * locking.
     */
    private static DisplayMetrics displayMetrics;
    /**
     * Null until first read; afterwards one of WIFI, ETHERNET, CELL or UNKNOWN.
     */
    private static String connectionType;

    /**
     * Whether loadDeviceInfo has stored the SIM state in DnGlobalVariableParams.isHaveSimCard.
     */
    public volatile boolean simCardCached;

    /**
     * Holder idiom: the instance is created when getInstance first touches Holder, and JVM class
     * initialization makes that happen once.
     */
    private static final class Holder {
        private static final DeviceInfoUtils INSTANCE = new DeviceInfoUtils();
    }

    public static DeviceInfoUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * This client reads no hidden platform API, so there is nothing to unlock.
     */
    public static void disableHiddenApiCheck(Context context) {
    }

    /**
     * Stores the SIM state once, for the reports that read it later.
     */
    public static void loadDeviceInfo(Context context) {
        // The context parameter is unused; hasSimCard reads the global context, so with that unset
        // this stores false yet still marks the value as cached.
        DnGlobalVariableParams.getInstance().isHaveSimCard = getInstance().hasSimCard();
        getInstance().simCardCached = true;
    }

    public boolean hasSimCard() {
        Context context = DnGlobalVariableParams.getInstance().context;
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts; an absent, locked or PIN-required SIM is false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // loadLabel falls back to the package name when the app has no label.
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info of this app itself; NameNotFoundException
            // becomes null, which the two version getters turn into 0 or "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void prepareDisplayInfo(Context context) {
        if (displayMetrics == null) {
            refreshScreenInfo(context);
        }
    }

    public static void refreshScreenInfo(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Every screen getter goes through here, so whichever is called first fills the cache from its
     * own context.
     */
    private static DisplayMetrics metrics(Context context) {
        prepareDisplayInfo(context);
        return displayMetrics;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getPixelRatio(Context context) {
        return metrics(context).density;
    }

    public static int getPpi(Context context) {
        // densityDpi is the density bucket (e.g. 480), not the physical xdpi/ydpi of the panel.
        return metrics(context).densityDpi;
    }

    /**
     * "2" for a phone, "3" for a tablet (a large screen).
     */
    public static String getDeviceTypeCode(Context context) {
        // The size constants ascend from SMALL (1) through NORMAL (2) and LARGE (3) to XLARGE (4),
        // so >= LARGE treats both large and xlarge as a tablet; e.g. a size of 2 gives "2".
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "3" : "2";
    }

    public static boolean isScreenOn() {
        Context context = DnGlobalVariableParams.getInstance().context;
        PowerManager pm = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Uses isInteractive; false when the global context is not set.
        return pm != null && pm.isInteractive();
    }

    /**
     * Present current in microamperes, 0 when unknown.
     */
    public static int getBatteryCurrent(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int current = bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // BatteryManager reports Integer.MIN_VALUE when the property is unsupported, so that case
        // becomes 0.
        return current == Integer.MIN_VALUE ? 0 : current;
    }

    public static int getCpuCores(Context context) {
        // Counts the processors available to the JVM; the context is not used.
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCpuMaxFreq(Context context) {
        // The kernel writes cpufreq values in kHz; the text is returned as read, without
        // conversion.
        return readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    public static String getCpuMinFreq(Context context) {
        return readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
    }

    private static String readLine(String path) {
        File file = new File(path);
        // Checking readability first skips the exception path for missing files; other read errors
        // are still caught below.
        if (!file.canRead()) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            // Only the first line, trimmed of its newline; an empty file gives "".
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM or UNKNOWN, from the SIM's operator code.
     */
    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return "UNKNOWN";
        }
        // The operator code is MCC followed by MNC; only codes with MCC 460 are mapped, so any
        // other operator gives UNKNOWN.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CHINA_MOBILE";
            case "46001":
            case "46006":
            case "46009":
                return "CHINA_UNICOM";
            case "46003":
            case "46005":
            case "46011":
                return "CHINA_TELECOM";
            default:
                return "UNKNOWN";
        }
    }

    public static String getConnectionType(Context context) {
        // Filled once and kept even when the active network changes, until refreshNetworkInfo runs
        // again.
        if (connectionType == null) {
            refreshNetworkInfo(context);
        }
        return connectionType;
    }

    /**
     * WIFI, ETHERNET, CELL or UNKNOWN (also without the network-state permission).
     */
    public static void refreshNetworkInfo(Context context) {
        String type = "UNKNOWN";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps != null) {
                // Order decides a network with several transports: Wi-Fi wins over Ethernet, which
                // wins over cellular; a network with none of them stays UNKNOWN.
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    type = "WIFI";
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    type = "ETHERNET";
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    type = "CELL";
                }
            }
        } catch (SecurityException ignored) {
        }
        // Stored even after a SecurityException, so a failed lookup is cached as UNKNOWN too.
        connectionType = type;
    }

    /**
     * First non-loopback IPv4 address of this device, "" when there is none.
     */
    public static String getIp() {
        try {
            // Walks interfaces in the order the system lists them and returns the first match;
            // IPv6 addresses are skipped, so an IPv6-only device gives "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The Wi-Fi hardware address when the system shows it, else "".
     */
    public static String getMacAddress(Context context) {
        try {
            // Looks only at the interface named wlan0; a missing interface or a hidden hardware
            // address gives "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                // Each byte becomes two lowercase hex digits, with & 0xff stopping sign extension
                // (byte 0x0a gives "0a", byte -1 gives "ff"), and a colon goes before every byte
                // but the first.
                text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only with the phone-state permission, on systems that still give it; else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // The SDK check means Q and later always return "", even with the permission granted.
        if (!PermissionUtils.hasPhoneStatePermission(context) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception from getImei, such as a SecurityException, becomes "".
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isRooted() {
        // Returns true as soon as an su file exists in any of these four directories; it checks
        // only that the file exists, not that it runs.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static double getLatitude(Context context) {
        // Latitude and longitude each ask for the last known location separately, so the two
        // values can come from different fixes.
        Location location = lastLocation(context);
        return location == null ? 0.0 : location.getLatitude();
    }

    public static double getLongitude(Context context) {
        Location location = lastLocation(context);
        return location == null ? 0.0 : location.getLongitude();
    }

    /**
     * Last known coarse location, only with the location permission.
     */
    @SuppressLint("MissingPermission")
    private static Location lastLocation(Context context) {
        // Checks only ACCESS_COARSE_LOCATION, which is enough for the network provider used below.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Asks only the network provider; null when it has no fix, and any exception also
            // gives null.
            return lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return null;
        }
    }
}
