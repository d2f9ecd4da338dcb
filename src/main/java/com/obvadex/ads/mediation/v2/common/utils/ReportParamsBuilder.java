/*
 * Assembles nested LinkedHashMaps of fields to report to a backend. Device, app and SDK sections
 * come from DnGlobalVariableParams, environment check results from DnSafeInit, and per-ad and user
 * fields from arguments. LinkedHashMap keeps insertion order, so a serializer that walks the maps
 * emits fields in the order they were put. Each builder creates fresh maps and reads the
 * singletons at call time, so a report built before the globals are filled carries whatever they
 * held then. buildExtendedParams is buildBaseParams plus static_metrics, extra and an optional
 * tag.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.safe.init.DnSafeInit;

import java.util.LinkedHashMap;

public class ReportParamsBuilder {

    /**
     * 基础数据构造体
     *
     * @return LinkedHashMap<String, Object>
     */
    public static LinkedHashMap<String, Object> buildBaseParams() {
        // The top level holds three keys in this order: device, app, sdk. Each value is a separate
        // nested map.
        LinkedHashMap<String, Object> sdkBaseHashMap = new LinkedHashMap<>();
        // buildDeviceParams runs on every call, so each report gets its own device map.
        sdkBaseHashMap.put("device", buildDeviceParams());

        // App
        LinkedHashMap<String, Object> sdkAppHashMap = new LinkedHashMap<>();
        sdkAppHashMap.put("display_name", DnGlobalVariableParams.getInstance().appName);
        sdkAppHashMap.put("package_name", DnGlobalVariableParams.getInstance().packageName);
        sdkAppHashMap.put("version_name", DnGlobalVariableParams.getInstance().appVersionName);
        // version_code and gromore_sdkver keep whatever type the global holds. Only dn_sdkver
        // below is forced to a string.
        sdkAppHashMap.put("version_code", DnGlobalVariableParams.getInstance().appVersionCode);
        sdkAppHashMap.put("promotion_channel", DnGlobalVariableParams.getInstance().channel);
        sdkBaseHashMap.put("app", sdkAppHashMap);

        // SDK
        LinkedHashMap<String, Object> sdkHashMap = new LinkedHashMap<>(2);

        // 黏贴一个空字符串，变成string 返回给后端
        sdkHashMap.put("dn_sdkver", "" + DnGlobalVariableParams.getInstance().sdkVersion);
        sdkHashMap.put("gromore_sdkver", DnGlobalVariableParams.getInstance().groMoreSdkVersion);
        sdkBaseHashMap.put("sdk", sdkHashMap);

        return sdkBaseHashMap;
    }

    /**
     * 上报尺寸
     *
     * @param width  宽度
     * @param height 高度
     * @return LinkedHashMap<String, Integer>
     */
    public static LinkedHashMap<String, Integer> buildScreenSize(int width, int height) {
        // Values are boxed and not checked: 1080 and 2340 give {width=1080, height=2340}, and
        // negative or zero sizes pass through as given.
        LinkedHashMap<String, Integer> screenHashMap = new LinkedHashMap<>();
        screenHashMap.put("width", width);
        screenHashMap.put("height", height);
        return screenHashMap;
    }

    /**
     * 拼接kv 信息
     * 增加字段
     * share_proportion 分成比例
     * exchange_rate   汇率
     * extend_info  透传信息
     *
     * @param virtualPosId    虚拟广告Id
     * @param ecpm            ecpm
     * @param tagId           tagId
     * @param nickName        渠道名字
     * @param shareProportion 分成比例
     * @param exchangeRate    汇率
     * @param extendInfo      透传信息
     * @return LinkedHashMap<String, Object>
     */
    public static LinkedHashMap<String, Object> buildAdParams(String virtualPosId, int ecpm, String tagId, String nickName, float shareProportion, int exchangeRate, String extendInfo) {
        // Keys follow the parameter order. ecpm and exchangeRate stay Integers and shareProportion
        // a Float, so the serializer sees numeric types, not strings.
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>(6);
        hashMap.put("position_id", virtualPosId);
        hashMap.put("ecpm", ecpm);
        hashMap.put("tag_id", tagId);
        hashMap.put("nick_name", nickName);
        hashMap.put("share_proportion", shareProportion);
        hashMap.put("exchange_rate", exchangeRate);
        // extendInfo is stored as given, including null, so the key is always present.
        hashMap.put("extend_info", extendInfo);
        return hashMap;
    }

    /**
     * 扩展数据构造体
     *
     * @return LinkedHashMap<String, Object>
     */
    public static LinkedHashMap<String, Object> buildExtendedParams() {
        // The device, app and sdk sections are built the same way as in buildBaseParams, so a
        // change to those keys must be made in both methods to keep the two reports alike. The
        // static_metrics entry is the three-section map from buildGeekParams.
        LinkedHashMap<String, Object> sdkExtendedHashMap = new LinkedHashMap<>();
        sdkExtendedHashMap.put("device", buildDeviceParams());

        // App
        LinkedHashMap<String, Object> sdkAppHashMap = new LinkedHashMap<>();
        sdkAppHashMap.put("display_name", DnGlobalVariableParams.getInstance().appName);
        sdkAppHashMap.put("package_name", DnGlobalVariableParams.getInstance().packageName);
        sdkAppHashMap.put("version_name", DnGlobalVariableParams.getInstance().appVersionName);
        sdkAppHashMap.put("version_code", DnGlobalVariableParams.getInstance().appVersionCode);
        sdkAppHashMap.put("promotion_channel", DnGlobalVariableParams.getInstance().channel);
        sdkExtendedHashMap.put("app", sdkAppHashMap);

        // SDK
        LinkedHashMap<String, Object> sdkHashMap = new LinkedHashMap<>(2);

        // 黏贴一个空字符串，变成string 返回给后端
        sdkHashMap.put("dn_sdkver", "" + DnGlobalVariableParams.getInstance().sdkVersion);
        sdkHashMap.put("gromore_sdkver", DnGlobalVariableParams.getInstance().groMoreSdkVersion);
        sdkExtendedHashMap.put("sdk", sdkHashMap);


        // Geek数据

        sdkExtendedHashMap.put("static_metrics", buildGeekParams());


        // 扩展字段
        LinkedHashMap<String, Object> extraHashMap = new LinkedHashMap<>(0);
        // sdCardSuuid is also put in the device map as suuid_v2, so the same value appears twice
        // in the extended report.
        extraHashMap.put("suuid_v2", DnGlobalVariableParams.getInstance().sdCardSuuid);
        sdkExtendedHashMap.put("extra", extraHashMap);


        //标识是点击按钮还是点击广告
        if (!TextUtils.isEmpty(DnGlobalVariableParams.getInstance().isCasualClick)) {
            // tag is added last, and only when isCasualClick is non-empty; null or "" leaves the
            // key out entirely.
            sdkExtendedHashMap.put("tag", DnGlobalVariableParams.getInstance().isCasualClick);
        }
        return sdkExtendedHashMap;
    }

    /**
     * 上报设备参数
     *
     * @return LinkedHashMap<String, Object>
     */
    public static LinkedHashMap<String, Object> buildDeviceParams() {
        // Fields come from three sources. Most are read from DnGlobalVariableParams. ip is
        // obtained through DeviceInfoUtils.getIp. The rest are constants: os ANDROID, orientation
        // PORTRAIT, empty idfa, idfv, openudid and locale_language, and zeros for memory, storage,
        // notch height, several battery fields, power_on_time and sys_compiling_time. All keys are
        // always present, even when the global value is null.
        LinkedHashMap<String, Object> sdkDeviceHashMap = new LinkedHashMap<>();

        sdkDeviceHashMap.put("ua", DnGlobalVariableParams.getInstance().ua);
        sdkDeviceHashMap.put("ip", DeviceInfoUtils.getIp());
        // geo always holds both coordinates, passed in whatever form the globals keep them, even
        // when unset.
        LinkedHashMap<String, Object> geoHashMap = new LinkedHashMap<>(2);
        geoHashMap.put("latitude", DnGlobalVariableParams.getInstance().latitude);
        geoHashMap.put("longitude", DnGlobalVariableParams.getInstance().longitude);
        sdkDeviceHashMap.put("geo", geoHashMap);
        sdkDeviceHashMap.put("os", "ANDROID");
        sdkDeviceHashMap.put("os_api", DnGlobalVariableParams.getInstance().osApi);
        sdkDeviceHashMap.put("osv", DnGlobalVariableParams.getInstance().osv);
        sdkDeviceHashMap.put("brand", DnGlobalVariableParams.getInstance().brand);
        sdkDeviceHashMap.put("model", DnGlobalVariableParams.getInstance().model);
        sdkDeviceHashMap.put("oaid", DnGlobalVariableParams.getInstance().oaid);
        sdkDeviceHashMap.put("imei", DnGlobalVariableParams.getInstance().imei);
        sdkDeviceHashMap.put("androidid", DnGlobalVariableParams.getInstance().androidId);
        sdkDeviceHashMap.put("idfa", "");
        sdkDeviceHashMap.put("idfv", "");
        sdkDeviceHashMap.put("openudid", "");
        sdkDeviceHashMap.put("suuid", DnGlobalVariableParams.getInstance().suuid);
        sdkDeviceHashMap.put("suuid_v2", DnGlobalVariableParams.getInstance().sdCardSuuid);
        sdkDeviceHashMap.put("mac", DnGlobalVariableParams.getInstance().mac);
        sdkDeviceHashMap.put("wifi_mac", DnGlobalVariableParams.getInstance().wifiMac);
        sdkDeviceHashMap.put("carrier", DnGlobalVariableParams.getInstance().carrier);
        sdkDeviceHashMap.put("connection_type", DnGlobalVariableParams.getInstance().connectionType);
        sdkDeviceHashMap.put("orientation", "PORTRAIT");
        sdkDeviceHashMap.put("screen_width", DnGlobalVariableParams.getInstance().screenWidth);
        sdkDeviceHashMap.put("screen_height", DnGlobalVariableParams.getInstance().screenHeight);
        sdkDeviceHashMap.put("screen_height_with_notch", 0);
        sdkDeviceHashMap.put("ppi", DnGlobalVariableParams.getInstance().ppi);
        sdkDeviceHashMap.put("pxratio", DnGlobalVariableParams.getInstance().pxratio);
        sdkDeviceHashMap.put("cpu_cores", DnGlobalVariableParams.getInstance().cpuCores);
        sdkDeviceHashMap.put("cpu_max_freq", DnGlobalVariableParams.getInstance().cpuMaxFreq);
        sdkDeviceHashMap.put("cpu_min_freq", DnGlobalVariableParams.getInstance().cpuMinFreq);
        sdkDeviceHashMap.put("memory_total", 0);
        sdkDeviceHashMap.put("memory_available", 0);
        sdkDeviceHashMap.put("memory_used", 0);
        sdkDeviceHashMap.put("internal_storage", 0);
        sdkDeviceHashMap.put("external_storage", 0);
        sdkDeviceHashMap.put("battery_current", DnGlobalVariableParams.getInstance().batteryCurrent);
        sdkDeviceHashMap.put("battery_temperature", 0);
        sdkDeviceHashMap.put("battery_voltage", 0);
        sdkDeviceHashMap.put("temperature_sensors", 0);
        sdkDeviceHashMap.put("power_on_time", 0);
        sdkDeviceHashMap.put("sys_compiling_time", 0);
        // rooted comes from DnGlobalVariableParams.isRoot. It is separate from
        // DnSafeInit.deviceIsRoot, which appears as is_root in static_metrics; this class does not
        // reconcile the two.
        sdkDeviceHashMap.put("rooted", DnGlobalVariableParams.getInstance().isRoot);
        sdkDeviceHashMap.put("language", DnGlobalVariableParams.getInstance().lang);
        sdkDeviceHashMap.put("locale_language", "");
        return sdkDeviceHashMap;
    }

    /**
     * 上报Geek相关字段
     *
     * @return LinkedHashMap<String, Object>
     */
    private static LinkedHashMap<String, Object> buildGeekParams() {
        // Returns three sections, app, device and geek, in that order. Each is present even when
        // empty. device always holds screenOn, so if no DnSafeInit check has a value and the
        // phone-state permission is missing, the result is {app={}, device={screenOn=...},
        // geek={}}.
        LinkedHashMap<String, Object> geekMaps = new LinkedHashMap<>();

        // APP
        LinkedHashMap<String, Object> sdkGeekAppHashMap = new LinkedHashMap<>();

        //debug_connected是否debug连接了设备
        if (DnSafeInit.getInstance().appIsDebugConnected != null) {
            // Each DnSafeInit result is a boxed value. A null result leaves its key out instead of
            // sending false or null.
            sdkGeekAppHashMap.put("is_debug_connected", DnSafeInit.getInstance().appIsDebugConnected);
        }

        //debug_version是否是 debug版本
        if (DnSafeInit.getInstance().appIsDebugVersion != null) {
            sdkGeekAppHashMap.put("is_debug_version", DnSafeInit.getInstance().appIsDebugVersion);
        }

        //is_traced是否被调试了
        if (DnSafeInit.getInstance().appIsTraced != null) {
            sdkGeekAppHashMap.put("is_traced", DnSafeInit.getInstance().appIsTraced);
        }

        //签名
        if (!TextUtils.isEmpty(DnSafeInit.getInstance().appSignature)) {
            // The signature is dropped when empty as well as when null.
            sdkGeekAppHashMap.put("signature", DnSafeInit.getInstance().appSignature);
        }

        geekMaps.put("app", sdkGeekAppHashMap);

        // DEVICE
        LinkedHashMap<String, Object> sdkGeekDeviceHashMap = new LinkedHashMap<>();

        //is_root 被root了
        if (DnSafeInit.getInstance().deviceIsRoot != null) {
            // The device checks follow the same rule: a key is added only when its DnSafeInit
            // value is non-null.
            sdkGeekDeviceHashMap.put("is_root", DnSafeInit.getInstance().deviceIsRoot);
        }


        //adb_enable是否打开了adb调试
        if (DnSafeInit.getInstance().deviceAdbEnable != null) {
            sdkGeekDeviceHashMap.put("adb_enable", DnSafeInit.getInstance().deviceAdbEnable);
        }

        //wifi_proxy wifi是否打开了代理
        if (DnSafeInit.getInstance().deviceWifiProxy != null) {
            sdkGeekDeviceHashMap.put("wifi_proxy", DnSafeInit.getInstance().deviceWifiProxy);
        }

        //vpnEnable 网络代理
        if (DnSafeInit.getInstance().deviceVpnEnable != null) {
            sdkGeekDeviceHashMap.put("vpn_enable", DnSafeInit.getInstance().deviceVpnEnable);
        }

        //是否是模拟器
        if (DnSafeInit.getInstance().deviceIsEmulatorByScan != null) {
            sdkGeekDeviceHashMap.put("is_emulator_by_scan", DnSafeInit.getInstance().deviceIsEmulatorByScan);
        }


        //是否是模拟的环境
        if (DnSafeInit.getInstance().deviceRunningInEmulator != null) {
            sdkGeekDeviceHashMap.put("running_in_emulator", DnSafeInit.getInstance().deviceRunningInEmulator);
        }

        //卡槽
        if (PermissionUtils.hasPhoneStatePermission(DnGlobalVariableParams.getInstance().context)) {
            // Without the phone-state permission, deviceSimCardExist is absent. With it,
            // simCardCached being true means the global isHaveSimCard is sent; otherwise
            // hasSimCard() is called at build time.
            sdkGeekDeviceHashMap.put("deviceSimCardExist", DeviceInfoUtils.getInstance().simCardCached ? DnGlobalVariableParams.getInstance().isHaveSimCard : DeviceInfoUtils.getInstance().hasSimCard());
        }

        //屏幕是否亮屏
        sdkGeekDeviceHashMap.put("screenOn", DeviceInfoUtils.isScreenOn());

        // Unlike the other device keys, screenOn is read from DeviceInfoUtils on every build with
        // no condition.
        geekMaps.put("device", sdkGeekDeviceHashMap);

        // GEEK
        LinkedHashMap<String, Object> sdkGeekHashMap = new LinkedHashMap<>();

        //Xposed
        if (DnSafeInit.getInstance().hasXposed != null) {
            // The geek keys are lower snake case, unlike deviceSimCardExist and screenOn in the
            // device section, so a backend must accept both styles.
            sdkGeekHashMap.put("xposed", DnSafeInit.getInstance().hasXposed);
        }

        //VIRTUAL_SO
        if (DnSafeInit.getInstance().hasVirtualSO != null) {
            sdkGeekHashMap.put("virtual_so", DnSafeInit.getInstance().hasVirtualSO);

        }

        //VIRTUAL_FILE_PATH
        if (DnSafeInit.getInstance().hasVirtualFilePath != null) {
            sdkGeekHashMap.put("virtual_file_path", DnSafeInit.getInstance().hasVirtualFilePath);
        }

        //VIRTUAL_PKG
        if (DnSafeInit.getInstance().hasVirtualPkg != null) {
            sdkGeekHashMap.put("virtual_pkg", DnSafeInit.getInstance().hasVirtualPkg);
        }

        //VIRTUAL_APK
        if (DnSafeInit.getInstance().isRunningInVirtualApk != null) {
            sdkGeekHashMap.put("virtual_apk", DnSafeInit.getInstance().isRunningInVirtualApk);
        }

        //VIRTUAL_DOUBLE
        if (DnSafeInit.getInstance().isVirtualDoubleOpen != null) {
            sdkGeekHashMap.put("virtual_double", DnSafeInit.getInstance().isVirtualDoubleOpen);
        }

        //OPEN_WG
        if (DnSafeInit.getInstance().isOpenWG != null) {
            sdkGeekHashMap.put("open_wg", DnSafeInit.getInstance().isOpenWG);
        }


        geekMaps.put("geek", sdkGeekHashMap);

        return geekMaps;
    }

    /**
     * 上报用户参数
     *
     * @return LinkedHashMap<String, String>
     */
    public static LinkedHashMap<String, String> buildUserParams() {
        // user_id then register_time are put as stored. Null globals stay as null values rather
        // than being omitted, unlike the optional keys in buildGeekParams.
        LinkedHashMap<String, String> adParamHashMap = new LinkedHashMap<>(2);
        adParamHashMap.put("user_id", DnGlobalVariableParams.getInstance().userId);
        adParamHashMap.put("register_time", DnGlobalVariableParams.getInstance().registerTime);
        return adParamHashMap;
    }
}
