/*
 * Keeps process-wide runtime state for the ad SDK. This covers the context, listeners, per-network
 * platform ids, identifiers and a device profile, which other code reads through getInstance().
 * initDeviceParams fills the profile in one pass: a cached OAID, two SUUID values, Build constants
 * and many DeviceInfoUtils lookups. It then sets file paths and starts TimerManager only when no
 * SD-card SUUID was obtained. Until that call, fields keep their defaults, such as a 1280x1920
 * screen and "zh". Fields are public and unsynchronized; dnGlobalHandler runs posted work on the
 * main thread.
 */
package com.obvadex.ads.mediation.v2.common.global;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseRewardVideoListener;
import com.obvadex.ads.mediation.v2.common.utils.CacheUtils;
import com.obvadex.ads.mediation.v2.common.utils.DeviceInfoUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.FileUtils;
import com.obvadex.ads.mediation.v2.common.utils.PermissionUtils;
import com.obvadex.ads.mediation.v2.common.utils.TimerManager;
import com.obvadex.ads.mediation.v2.framework.bean.DnTraffiGroupConfig;
import com.obvadex.ads.mediation.v2.mix.report.ReportUtils;
import com.obvadex.ads.mediation.v2.safe.captcha.DnCaptchaListener;
import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid;

import java.util.HashMap;
import java.util.Map;

public class DnGlobalVariableParams {

    private DnGlobalVariableParams(){}

    public static class SingletonHolder {
        private static final DnGlobalVariableParams sInstance = new DnGlobalVariableParams();

        private SingletonHolder() {}
    }

    public static DnGlobalVariableParams getInstance() {
        return DnGlobalVariableParams.SingletonHolder.sInstance;
    }



    // 通用
    public Context context;

    /**
     * Static rather than per-instance, so it is reachable without getInstance(); keyed by an
     * Integer chosen by the callers.
     */
    public static Map<Integer, DnCaptchaListener> dnCaptchaListenerMap = new HashMap<Integer, DnCaptchaListener>();

    public DnBaseRewardVideoListener mDnBaseRewardVideoListener;

    public DnTraffiGroupConfig mDnTraffiGroupConfig;

    public ReportUtils dnReportUtils = new ReportUtils();

    /**
     * Bound to the main Looper when the singleton is created, so Runnables posted here, such as
     * the delayed Baidu init, run on the UI thread whichever thread posts them.
     */
    public Handler dnGlobalHandler = new Handler(Looper.getMainLooper());

    public double sdkVersion = 3.5;
    public String groMoreSdkVersion = "3.5.0.0";

    public String isCasualClick = "";

    public boolean sdkInitSuccess = false;

    public boolean optInitSuccess = false;

    public boolean oaidError = false;

    // 通用 START

    public String oaid = "";

    /**
     * Null until initDeviceParams sets it from FileUtils.getDownloadPath.
     */
    public String baseResourcePath;

    /**
     * Null until initDeviceParams sets it from FileUtils.getBiDataPath.
     */
    public String dnFailFilePath;

    public String registerTime;

    public String suuid = "";

    public String sdCardSuuid = "";

    public String userId = "";

    public String channel = "base";

    public String ylhAdnPlatFormId = "";

    public String zkAdnPlatFormId = "";

    public String bdAdnPlatFormId = "";

    public String ksAdnPlatFormId = "";

    public String ylhFeedAdnPlatFormId = "";

    public String sigmobAdnPlatFormId = "";

    public String ksNewAdnPlatFormId = "";

    public String bdFullAdnPlatFormId = "";

    public String bdInterstitialAdnPlatFormId = "";

    public String WXAppId = "";


    // 通用 END

    public String appsBase64 = "";


    // 设备信息 START

    public String cpuMaxFreq;

    public String cpuMinFreq;

    public int cpuCores;

    public String totalMemory = "4G";

    public String availMemory = "0";

    public String connectionType;

    public String carrier = "CHINA_MOBILE";


    public String mac;

    /**
     * 设备安卓ID
     */
    public String androidId = "";
    /**
     *  设备像素密度
     */
    public float pxratio = 3.0f;

    /**
     * 电池电流，0表示未知
     */
    public String batteryCurrent = "0";

    /**
     * App的名称
     */
    public String appName = "";
    /**
     * App的包名
     */
    public String packageName= "";
    /**
     * App的版本信息名称
     */
    public String appVersionName = "";
    /**
     *  App的版本号
     */
    public String appVersionCode = "";
    /**
     * 语言
     */
    public String lang = "zh";

    /**
     * 宽
     */
    public int screenWidth = 1280;

    /**
     * 高
     */
    public int screenHeight = 1920;

    /**
     * 设备类型
     */
    public int deviceType = 2;


    /**
     * 品牌
     */
    public String brand= "";
    /**
     * 手机型号
     */
    public String model = "";

    /**
     * Pixel Per Inch 屏幕像素密度
     */
    public int ppi = 56;
    /**
     * 操作系统版本号
     */
    public String osv = "";
    /**
     * 系统构建ID
     */
    public String id = "";
    /**
     * 设备的user-agent
     */
    public String ua = "";
    /**
     * 经度
     */
    public double longitude = 0.0;
    /**
     * 设备的标志位当前设备是否已经Root
     */
    public boolean isRoot;
    /**
     * 是否有SIM卡
     */
    public boolean isHaveSimCard;

    /**
     * 纬度
     */
    public double latitude = 0.0;
    /**
     * 系统API级别
     */
    public int osApi;
    /**
     * 设备IMEI
     */
    public String imei;


    /**
     * 设备的wifiMac地址;
     */
    public String wifiMac = "";





    /**
     * Overwrites the defaults above with values read from this device, and should run before
     * request code reads them. The hidden-API step runs first, and sdCardSuuid is set before the
     * final check that decides whether TimerManager starts.
     */
    public void initDeviceParams(Context context){

        // Only on Android P (API 28) and above; any Throwable is swallowed so the rest of the
        // setup still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            try {
                DeviceInfoUtils.disableHiddenApiCheck(context);
            }catch (Throwable e){
            }
        }



        // Falls back to "" when the "DNOAID" key is absent; the cast assumes the cache stored a
        // String under that key.
        oaid = (String) CacheUtils.get(context, "DNOAID", "");
        DnLogUtils
                .dPrint("DnSdk obtain oaid value is ："+oaid);

        // Prefixing "" turns a null result into the text "null" rather than leaving the field
        // null; the other ""+ lines below do the same.
        suuid = "" + DnSuuid.getInstance().getSuuid(context);

        // Stays "" unless both the permission check and the mount check in getSdCardSuuid pass.
        sdCardSuuid = getSdCardSuuid(context);

        FileUtils.runInBackground(context);

        id = Build.ID;

        model = Build.MODEL;

        brand = Build.BRAND;

        osApi = Build.VERSION.SDK_INT;

        lang = DeviceInfoUtils.getLanguage();

        // Called before the display getters below (pixel ratio, screen size, ppi).
        DeviceInfoUtils.prepareDisplayInfo(context);

        mac = DeviceInfoUtils.getMacAddress(context);

        osv = ""+DeviceInfoUtils.getOsVersion();

        pxratio = DeviceInfoUtils.getPixelRatio(context);

        latitude = DeviceInfoUtils.getLatitude(context);

        cpuCores = DeviceInfoUtils.getCpuCores(context);

        longitude = DeviceInfoUtils.getLongitude(context);

        cpuMaxFreq = DeviceInfoUtils.getCpuMaxFreq(context);

        carrier = DeviceInfoUtils.getCarrier(context);

        cpuMinFreq = DeviceInfoUtils.getCpuMinFreq(context);


        connectionType = DeviceInfoUtils.getConnectionType(context);

        screenWidth = DeviceInfoUtils.getScreenWidth(context);
        screenHeight = DeviceInfoUtils.getScreenHeight(context);

        batteryCurrent = ""+ DeviceInfoUtils.getBatteryCurrent(context);

        packageName = ""+DeviceInfoUtils.getPackageName(context);

        ppi = DeviceInfoUtils.getPpi(context);

        appVersionCode = ""+DeviceInfoUtils.getAppVersionCode(context);

        appVersionName = ""+DeviceInfoUtils.getAppVersionName(context);

        // parseInt throws NumberFormatException on null or non-numeric text and nothing here
        // catches it, so isRoot, imei and both paths would then stay unset.
        deviceType = Integer.parseInt(DeviceInfoUtils.getDeviceTypeCode(context));
        isRoot = DeviceInfoUtils.isRooted();

        imei = DeviceInfoUtils.getImei(context);

        baseResourcePath = FileUtils.getDownloadPath(context);
        dnFailFilePath = FileUtils.getBiDataPath(context);

        // An empty sdCardSuuid (no permission, no mounted card or an empty result) starts the
        // TimerManager; a non-empty one skips it.
        if (TextUtils.isEmpty(sdCardSuuid)) {
            TimerManager.getInstance().start(context);
        }
    }

    /**
     * Returns "" without calling DnSuuid when either check fails, so the SD-card lookup runs only
     * when both hold.
     */
    private String getSdCardSuuid(Context context) {
        if (PermissionUtils.hasPhoneStatePermission(context) && PermissionUtils.isSdCardMounted()) {
            return DnSuuid.getInstance().obtainSdCardSUUID(context);
        }
        return "";
    }

    /**
     * Only asks DeviceInfoUtils to refresh; this method reassigns none of the fields above, so
     * screenWidth, connectionType and the rest keep their initDeviceParams values.
     */
    public void updateDeviceInfo(Context context){
        DeviceInfoUtils.refreshScreenInfo(context);
        DeviceInfoUtils.refreshNetworkInfo(context);
    }


}
