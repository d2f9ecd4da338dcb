/*
 * Collects device and app facts for the rest of the SDK: hardware identifiers, Android ID, MAC
 * address, phone number, version info, battery level and the install channel, plus a status-bar
 * helper. The identifier readers take the application from ContextHolder, check READ_PHONE_STATE
 * through hasPhonePermission, and return an empty string instead of throwing when the permission,
 * the service or the value is missing. The channel name is resolved by reflection across three
 * channel readers and stored in cachedChannelName, which later calls read first.
 */
package com.obvadex.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.bytedance.hume.readapk.HumeSDK
import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid
import com.meituan.android.walle.ChannelInfo
import com.meituan.android.walle.WalleChannelReader
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.io.UnsupportedEncodingException
import java.util.UUID

/** 缓存 渠道信息*/
var cachedChannelName: String? = null

/**
 * 返回设置等一些相关ID
 * @param context Context
 * @return String
 */
fun getDeviceIds(context: Context): String {
    // Without READ_PHONE_STATE the result is "" and no fallback ID is generated.
    var deviceId = ""
    if (!hasPhonePermission(context)) {
        return deviceId
    }
    // This is the legacy path, taken when the app targets API 28 or lower or the device runs it:
    // the telephony device ID is used directly. If that ID is null the result stays "", because
    // the random fallback below exists only in the else branch.
    if (context.applicationInfo.targetSdkVersion <= Build.VERSION_CODES.P || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        if (hasPhonePermission(context)) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.deviceId ?: ""
            }
        }
    } else if (hasPhonePermission(context)) {
        // Newer path: a name-based (version 3, MD5) UUID of the Android ID, so the same Android ID
        // always maps to the same UUID string. One fixed Android ID value is skipped and falls
        // through to the hardware-based ID.
        val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!TextUtils.isEmpty(androidID) && "9774d56d682e549c" != androidID) {
            try {
                deviceId = UUID.nameUUIDFromBytes(androidID.toByteArray(charset("utf8"))).toString()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            // dev is "35" followed by one digit per Build field, each field's length modulo 10, so
            // it is 15 characters long. For example, a BRAND of "google" adds 6 and a 12-character
            // MODEL adds 2; a null CPU_ABI counts as 0.
            val dev = "35" +
                    Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    (if (Build.CPU_ABI == null) 0 else Build.CPU_ABI.length) % 10 +
                    Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length %
                    10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                    Build.USER.length % 10
            // 只在 Android 9 及以下尝试读取序列号，读取失败或更高版本时用固定键
            val serialFallbackKey: String = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) "serial" else "unknown"
            // The UUID takes dev.hashCode() as its high 64 bits and the serial's hashCode() as its
            // low 64 bits, each 32-bit hash sign-extended, so devices with the same field lengths
            // and serial get the same ID. When the serial can't be read (an exception, or API
            // 29+), the fixed key's hash takes its place.
            deviceId = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                try {
                    val serial: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        Build.getSerial()
                    } else {
                        Build.SERIAL
                    }
                    UUID(dev.hashCode().toLong(), serial.hashCode().toLong()).toString()
                } catch (e: Exception) {
                    UUID(dev.hashCode().toLong(), serialFallbackKey.hashCode().toLong()).toString()
                }
            } else {
                UUID(dev.hashCode().toLong(), serialFallbackKey.hashCode().toLong()).toString()
            }
        }
        // Last resort: a random UUID, which differs on every call since nothing here stores it.
        deviceId = if (TextUtils.isEmpty(deviceId)) {
            UUID.randomUUID().toString()
        } else {
            deviceId
        }
    }
    return deviceId
}

/**
 * 获取设备id(Android-id)
 * @return String
 */
fun getAndroidID(): String {
    // Returns "" when no application is held, READ_PHONE_STATE is missing, or the lookup throws.
    return try {
        val context = ContextHolder.application ?: return ""
        if (!hasPhonePermission(context)) {
            return ""
        }
        Settings.System.getString(ContextHolder.application!!.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 获取包名
 * @return String
 */
fun getPackageName(): String {
    // Throws NullPointerException if ContextHolder.application has not been set.
    return ContextHolder.application!!.packageName
}

/**
 * 获取版本名称
 * @return String
 */
fun getAppVersionName(): String {
    return try {
        // Falls back to "2.0" when package info can't be read or has no version name.
        ContextHolder.application!!.packageManager.getPackageInfo(ContextHolder.application!!.packageName, 0).versionName ?: "2.0"
    } catch (e: Exception) {
        "2.0"
    }
}

/**
 * 获取app的版本号
 * @return Int
 */
fun getAppVersionCode(): Int {
    return try {
        // versionCode holds only the low 32 bits of the long version code; -1 means package info
        // could not be read.
        ContextHolder.application!!.packageManager.getPackageInfo(ContextHolder.application!!.packageName, 0)?.versionCode ?: -1
    } catch (e: Exception) {
        -1
    }
}

/**
 * 获取当前电池电量
 * @return Int
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun getBattery(): Int {
    // Capacity is the remaining charge as a percentage; any failure, including a null application
    // hitting !!, yields 0.
    try {
        val mBatteryManager = ContextHolder.application!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    } catch (e: Exception) {
    }
    return 0
}

/**
 * 获取当前手机唯一标识id
 * @return String
 */
@SuppressLint("MissingPermission", "HardwareIds")
fun getDeviceId(): String {
    // A null tm.deviceId fails the non-null assignment, the catch swallows the exception, and ""
    // is returned.
    var deviceID = ""
    try {
        val context = ContextHolder.application ?: return ""
        if (hasPhonePermission(context)) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (tm != null) {
                deviceID = tm.deviceId
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return deviceID
}

/** 获取渠道名称*/
val channelName: String? get() {
    // A cached non-empty name short-circuits the reflective lookups below.
    if (!isNullOrEmpty(cachedChannelName)) {
        return cachedChannelName
    }
    var name: String? = null
    // Without an application the default "base" is returned and nothing is cached.
    val application = ContextHolder.application ?: return "base"
    try {
        // Readers are tried by reflection in a fixed order: ChannelReaderUtil, then HumeSDK, then
        // WalleChannelReader. Any exception, such as a missing class or method, moves on to the
        // next reader. An early return here leaves cachedChannelName unset, so later calls repeat
        // the lookup.
        val ret = ChannelReaderUtil::class.java.getMethod("getChannel", Context::class.java).invoke(null, application)
        name = ret?.toString()
        if (!isNullOrEmpty(name)) {
            return name
        }
    } catch (e: java.lang.Exception) {
    }
    try {
        val ret = HumeSDK::class.java.getMethod("getChannel", Context::class.java).invoke(null, application)
        name = ret?.toString()
        if (!isNullOrEmpty(name)) {
            return name
        }
    } catch (e: java.lang.Exception) {
    }
    try {
        // From Walle, use the channel of the ChannelInfo when one is returned, otherwise call
        // getChannel with "base" as its default.
        val ret = WalleChannelReader::class.java.getMethod("getChannelInfo", Context::class.java).invoke(null, application)
        if (ret != null) {
            val method = ChannelInfo::class.java.getMethod("getChannel")
            name = method.invoke(ret)?.toString()
        } else {
            val method = WalleChannelReader::class.java.getMethod("getChannel", Context::class.java, String::class.java)
            name = method.invoke(null, application, "base")?.toString()
        }
    } catch (e: java.lang.Exception) {
    }
    // Only the Walle result or the "base" default reaches the cache.
    if (isNullOrEmpty(name)) {
        name = "base"
    }
    cachedChannelName = name
    return name
}

/**
 * 获取mac地址
 * @return String
 */
fun getMacAddress(): String {
    // Returns "" without an application or READ_PHONE_STATE; a null connection info or null MAC
    // also ends in "", the latter through the caught null check.
    val context = ContextHolder.application ?: return ""
    if (hasPhonePermission(context)) {
        try {
            val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo ?: return ""
            return wifiInfo.macAddress
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    return ""
}

fun getMyUUID(): String {
    // Delegates to DnSuuid with the application and throws if ContextHolder.application is null.
    return DnSuuid.getInstance().getSuuid(ContextHolder.application!!)
}

/**
 * 获取手机号码
 *
 * @return String
 */
@SuppressLint("MissingPermission", "HardwareIds")
fun getPhone(): String {
    var phoneNum = ""
    try {
        val context = ContextHolder.application ?: return ""
        if (hasPhonePermission(context)) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Returns early only when READ_SMS, READ_PHONE_NUMBERS and READ_PHONE_STATE are all
            // denied; any one of them granted lets the read go ahead.
            if (ContextCompat.checkSelfPermission(ContextHolder.application!!, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ContextHolder.application!!, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ContextHolder.application!!, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            // A null line1Number fails the non-null assignment, which the catch swallows, so the
            // result stays "".
            phoneNum = tm.line1Number
        }
    } catch (e: java.lang.Exception) {
    }
    return phoneNum
}

/**
 * 判断是否隐藏状态栏
 */
fun shouldHideStatusBar(): Boolean {
    // Always true, so callers that consult it always hide the status bar.
    return true
}

/**
 * 隐藏状态栏
 */
fun hideStatusBar(activity: Activity): Boolean {
    // Lets content draw behind a transparent status bar. The translucent flag must be cleared and
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or statusBarColor has no effect. LAYOUT_FULLSCREEN
    // with LAYOUT_STABLE extends the layout under the bar while keeping insets stable; the result
    // is always true.
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.decorView.systemUiVisibility = option
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    return true
}

/**
 * Whether READ_PHONE_STATE is granted: the device readers above return "" without it.
 */
fun hasPhonePermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
}
