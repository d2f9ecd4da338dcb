/*
 * Collects device and app attributes into public fields, filled once by init(Context) and held in
 * the shared DeviceInfoHolder instance. init runs its probes in a fixed sequence. It uses Utils
 * preferences as a cache for values such as CPU count, CPU frequencies, screen size and Android
 * ID, and it passes this object to DeviceUtils requests wrapped in handler objects. Many steps
 * catch Throwable and fall back to a default, so one failing probe does not stop the rest.
 * scheduleReport and scheduleReportWithContext post work that refers back to this object on
 * TaskPool.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

import app.core.shared.util.common.dispatch.ItemClickHandler;
import app.core.shared.util.common.dispatch.UiCallbackHandler;
import app.shared.ui.event.listener.dispatch.ArgRunnable;
import app.shared.ui.event.listener.dispatch.RunnableHandler;
import app.common.runtime.support.helpers.text.LogStringUtils;
import app.common.runtime.support.helpers.text.StringHelpers;

public class DeviceInfo {
  public String oaid ="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  public String emptyPlaceholder = "";
  public String carrierName ="CHINA_MOBILE";
  public String androidId ="";
  /**
   * Replaced in init by the display density, or by 1 when the metrics cannot be read.
   */
  public float screenDensity = 3;
  public String batteryLevel ="0";
  public String appName ="";
  public String packageName ="";
  public String appVersionName ="";
  public String deviceToken;
  public String language ="zh";
  /**
   * Set by init to WIFI, TWO_G, THREE_G, FOUR_G, FIVE_G or UNKNOWN_CONNECTION_TYPE.
   */
  public String networkType;
  public String networkOperator;
  /**
   * The screen size defaults are replaced in init by cached or measured pixel values.
   */
  public int screenWidth =1280;
  public int screenHeight =1920;
  public String brand ="";
  public String model ="";
  public int screenDpi = 56;
  public String appVersionCode ="";
  public String osVersion ="";
  public int sdkVersion;
  public String platform = "";
  public double totalStorage =  0D;
  public double totalRam =  0D;
  public int cpuCount;
  /**
   * Text of the cpu0 frequency file, or empty when it cannot be read; cpuMinFreq follows the same
   * rule.
   */
  public String cpuMaxFreq ;
  public String cpuMinFreq ;
  public String buildTag;
  public Context context;
  public String imei;
  public String imsi;
  public String macAddress;
  public String suuid;
  public double latitude;
  public double longitude;

  public void init(Context context) {
    this.context = context;
    // The WebView data directory step runs only on API 28 and later; any failure is printed and
    // ignored so that the rest of init still runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      try {
        DeviceUtils.initWebViewDataDir(context);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

    // Starts from the OAID stored under DNOAID, or empty when none is stored, before the
    // asynchronous request is made.
    oaid = (String)Utils.getPreference(context, "DNOAID","");
    DeviceUtils.requestOaid(new UiCallbackHandler(this, 0));
    model = Build.MODEL;
    brand = Build.BRAND;
    sdkVersion = Build.VERSION.SDK_INT;
    language = Locale.getDefault().getLanguage();
    DeviceUtils.requestDeviceInfo(context,new ItemClickHandler(this , 1));
    networkOperator = DeviceUtils.getNetworkOperator(context);
    StringBuilder osBuilder = new StringBuilder();
    String release;
    try {
      // When reading the release throws, an empty release is used, so osVersion is built from
      // empty text.
      release = Build.VERSION.RELEASE;
    } catch (Throwable e) {
      e.printStackTrace();
      release = "";
    }

    osVersion = StringHelpers.appendTwoStrings(osBuilder, release, "");
    float density ;
    try{
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      density = metrics.density;
    } catch (Throwable th) {
      th.printStackTrace();
      density = 1f;
    }
    screenDensity = density;
    totalRam = DeviceUtils.getTotalRam(context);
    // A stored CPUNUM of 0 means unknown, so the count comes from the entries under
    // /sys/devices/system/cpu that CpuDirFilter accepts; the count is not saved back. A null
    // listing leaves 0, and an exception gives 1.
    int cpuNum = (int)Utils.getPreference(context, "CPUNUM", 0);
    if(cpuNum == 0){
      try{
        File dir = new File("/sys/devices/system/cpu/");
        File[] files = dir.listFiles(new CpuDirFilter());
        if(files!=null){
          cpuNum = files.length;
        }
      }catch (Exception e){
        cpuNum = 1;
      }
    }
    cpuCount = cpuNum;
    totalStorage = DeviceUtils.getTotalStorage(context);

    String cpuMax=(String) Utils.getPreference(context, "CPUMaxFreq", "");

    // The stored value is only a starting point. When the file reads, the parsed number replaces
    // it and is saved; a null first line keeps and re-saves the stored value; any read or parse
    // failure gives an empty string. For example, a file holding 1800000 stores "1800000".
    try (BufferedReader fr = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
      String raw = fr.readLine();
      if (raw != null) {
        long cpuNumber = Long.parseLong(raw);
        cpuMax = cpuNumber+"";
      }
      Utils.putPreference(context, "CPUMaxFreq",cpuMax);
      fr.close();
    } catch (Exception e){
      cpuMax="";
    }
    cpuMaxFreq = cpuMax;

    // The carrier comes from the SIM operator code only when getSimState returns the exact state
    // string compared below; otherwise, or on any throw, the result is UNKNOWN_CARRIER.
    String carrierName = "";
    try {
      String simState = DeviceUtils.getSimState(context);
      if ("就绪状态".equals(simState)) {
        String mccMnc = "";
        try {
          // If reading the code throws, 46000 is used, which then maps to CHINA_MOBILE.
          mccMnc = DeviceUtils.getSimOperator(context);
        } catch (Exception e) {
          mccMnc = "46000";
        }
        // An empty code or one starting with 46000 or 46002 gives CHINA_MOBILE, 46001 gives
        // CHINA_UNICOM, 46003 gives CHINA_TELECOM, and any other code gives UNKNOWN_CARRIER.
        if (TextUtils.isEmpty(mccMnc)) {
          carrierName =  "CHINA_MOBILE";
        } else if (mccMnc.startsWith("46000") || mccMnc.startsWith("46002")) {
          carrierName =  "CHINA_MOBILE";
        } else if (mccMnc.startsWith("46001")) {
          carrierName =  "CHINA_UNICOM";
        } else if (mccMnc.startsWith("46003")) {
          carrierName =  "CHINA_TELECOM";
        } else {
          carrierName =  "UNKNOWN_CARRIER";
        }
      } else {
        carrierName =  "UNKNOWN_CARRIER";
      }
    } catch (Throwable e) {
      e.printStackTrace();
      carrierName =  "UNKNOWN_CARRIER";
    }
    this.carrierName = carrierName;

    String cpuMin=(String) Utils.getPreference(context, "CPUMinFreq", "");

    // Uses the same read, parse and cache steps as the maximum frequency, applied to
    // cpuinfo_min_freq.
    try (BufferedReader fr = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"))) {
      String raw = fr.readLine();
      if (raw != null) {
        long cpuNumber = Long.parseLong(raw);
        cpuMin = cpuNumber+"";
      }
      Utils.putPreference(context, "CPUMinFreq",cpuMin);
      fr.close();
    } catch (Exception e){
      cpuMin="";
    }
    cpuMinFreq = cpuMin;

    // Mobile subtypes not listed below keep the FOUR_G default
    String netWorkType = "FOUR_G";
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      // No active network gives UNKNOWN_CONNECTION_TYPE. Any connection that is neither Wi-Fi nor
      // mobile also keeps FOUR_G, and a throw keeps whatever label was set before it.
      if(info == null){
        netWorkType = "UNKNOWN_CONNECTION_TYPE";
      } else {
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
          netWorkType = "WIFI";
        } else {
          if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int networkType = info.getSubtype();
            switch(networkType) {
              case TelephonyManager.NETWORK_TYPE_CDMA:
              case TelephonyManager.NETWORK_TYPE_GPRS:
              case TelephonyManager.NETWORK_TYPE_EDGE:
                netWorkType = "TWO_G";
                break;
              case TelephonyManager.NETWORK_TYPE_UMTS:
              case TelephonyManager.NETWORK_TYPE_HSDPA:
              case TelephonyManager.NETWORK_TYPE_EVDO_A:
              case TelephonyManager.NETWORK_TYPE_EVDO_0:
              case TelephonyManager.NETWORK_TYPE_EVDO_B:
                netWorkType = "THREE_G";
                break;
              case TelephonyManager.NETWORK_TYPE_NR:
                netWorkType = "FIVE_G";
                break;
              default:
                break;
            }
          }
        }
      }
    }catch (Throwable e){
      // keeps the type determined so far
    }
    networkType = netWorkType;

    // Width and height are each saved to preferences after the first measurement, so later init
    // calls reuse the stored pixels; only a stored 0 triggers a new measurement.
    int shortLength =(int)Utils.getPreference(context, "ObvaDexPhoneWidth", 0);
    if(shortLength==0) {
      Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      shortLength = display.getWidth();
      Utils.putPreference(context, "ObvaDexPhoneWidth", shortLength);
    }
    screenWidth =shortLength;
    int screenHeightb =(int)Utils.getPreference(context, "ObvaDexPhoneHeight", 0);
    if(screenHeightb==0) {
      Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      screenHeightb = display.getHeight();
      Utils.putPreference(context, "ObvaDexPhoneHeight", screenHeightb);
    }
    screenHeight=screenHeightb;

    StringBuilder nameBuilder = new StringBuilder();
    String label;
    try{
      // The label is looked up through its resource id; any failure, including a label resource id
      // of 0, leaves appName built from empty text.
      int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
      label = context.getResources().getString(labelRes);
    }catch (Throwable th){
      label = "";
    }

    appName = StringHelpers.appendTwoStrings(nameBuilder, label, "");
    StringBuilder batteryTemp =  new StringBuilder();
    int intBattery;
    try {
      // Battery capacity is read only when SDK_INT is above LOLLIPOP; older versions and any
      // failure pass -1 on instead.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        intBattery = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
      } else {
        intBattery = -1;
      }
    }catch (Throwable th){
      intBattery = -1;
    }

    batteryLevel = LogStringUtils.appendIntAndString(batteryTemp, intBattery, "");

    StringBuilder idBuilder = new StringBuilder();
    String androidId ;
    try {
      // The Android ID cached under phoneAndroidIDd is used first. Only when it is empty and
      // Utils.hasPermission passes is the system setting read, and a non-empty result is then
      // cached. Any throw gives an empty ID.
      androidId = (String)Utils.getPreference(context, "phoneAndroidIDd","");
      if(TextUtils.isEmpty(androidId) && Utils.hasPermission(context)) {
        androidId = Settings.System.getString(
                context.getContentResolver(), "android_id");
        if(!TextUtils.isEmpty(androidId)) {
          Utils.putPreference(context, "phoneAndroidIDd", androidId);
        } else {
          androidId = "";
        }
      }
    } catch (Throwable throwable){
      androidId = "";
    }
    this.androidId = StringHelpers.appendTwoStrings(idBuilder, androidId, "");
    StringBuilder packageBuilder = new StringBuilder();

    String packageName ;
    try {
      // 应用包名
      packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
    }catch (Throwable th){
      // On failure the package name becomes the literal text "exception".
      packageName = "exception";
    }
    this.packageName = StringHelpers.appendTwoStrings(packageBuilder, packageName, "");
    int dpi ;

    try{
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      int widthScreen = metrics.widthPixels;
      int heightScreen = metrics.heightPixels;
      // Worked example: 1080 by 2340 pixels give sqrt(3420), which truncates to 58; a failure
      // gives 0.
      dpi=(int)Math.sqrt(widthScreen+heightScreen);
    }catch (Throwable th){
      th.printStackTrace();
      dpi=0;
    }
    screenDpi =  dpi;
    StringBuilder codeBuilder = new StringBuilder();

    String appVersionCode ;

    try {
      // The version code is written as decimal text, or "1" on failure.
      appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
    }catch (Throwable th){
      appVersionCode = "1";
    }

    this.appVersionCode = StringHelpers.appendTwoStrings(codeBuilder, appVersionCode, "");
    StringBuilder versionBuilder = new StringBuilder();

    String appVersionName;

    try {
      // Prefixing an empty string turns a null versionName into the text "null"; a failure gives
      // "1.0".
      appVersionName = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }catch (Throwable th){
      appVersionName = "1.0";
    }

    this.appVersionName = StringHelpers.appendTwoStrings(versionBuilder, appVersionName, "");
    // screen size class; the result is not stored
    Integer.parseInt((context.getResources().getConfiguration().screenLayout & 15) >= 3 ? "5" : "2");
    this.deviceToken = DeviceUtils.getDeviceToken(context);
  }
  /**
   * Single shared instance; init must run on it before scheduleReport does anything.
   */
  public static class DeviceInfoHolder {
    public static final DeviceInfo instance = new DeviceInfo();
  }
  public void scheduleReport() {
    // Returns without posting while context is still null, which is the case until init has been
    // given a context.
    if(context == null){
      return;
    }
    TaskPool.Holder.instance.post(new RunnableHandler(this, 3));
  }
  public void scheduleReportWithContext(Context context) {
    // Posts work that carries the given context, with no check on this object's own context.
    TaskPool.Holder.instance.post(new ArgRunnable(this, context, 3));
  }
}
