/*
 * Holds one process-wide set of mutable ad settings as public fields with default values, which
 * other code reads through getInstance(). For example, the Baidu init path reads
 * baiduAdnInitDelayTime and personal_ads_type, the GDT init reads personal_ads_type, and
 * DnLogUtils reads openLog and printLogType. The JVM creates the single instance when
 * SingletonHolder is first loaded. The fields themselves are plain and unsynchronized, so values
 * should be written before other threads read them.
 */
package com.obvadex.ads.mediation.v2.common.global;

public class DnGlobalConfigParams {
    /**
     * Private, so the only instance is the one held by SingletonHolder.
     */
    private DnGlobalConfigParams(){}

    public static class SingletonHolder {
        private static final DnGlobalConfigParams sInstance = new DnGlobalConfigParams();

        private SingletonHolder() {}
    }

    public static DnGlobalConfigParams getInstance() {
        return DnGlobalConfigParams.SingletonHolder.sInstance;
    }


    //------------CSJ------BEGIN

    public double dnAdWidth = 0.8;

    public boolean supportDeepLink = true;

    //模板渲染
    public int rewardVideoExpressVideoSizeV1 = 500;
    public int rewardVideoExpressVideoSizeV2 = 500;
    public boolean supportCSJMultiProcess = false;

    //------------CSJ------END


    public int requestAdTimeOut = 5 * 1000;

    public boolean gdtInstiMask = false;

    public int rewardVideoWidthL = 1920;
    public int rewardVideoWidthP = 1080;
    public int obtainAppListTime = 43200;
    public int rewardVideoHeightP = 1920;
    public int rewardVideoHeightL = 1080;
    public int ttSplashRequestTimeOut = 3500;
    public int gdtSplashRequestTimeOut = 3000;
    public int bdSplashRequestTimeOut = 3000;
    public boolean bdShowDownLoadDialog = false;

    public int rewardVideoDelayInitTime = 2000;
    public boolean openIntOpt = true;
    /**
     * Only the value 1 lets DnLogUtils' printing helpers go on; printLogType then picks the
     * branch, where 2 calls the native printer and 1 takes an empty branch.
     */
    public int openLog = 0;
    public int printLogType = 1;
    public boolean regGdtInt = false;
    /**
     * In milliseconds: 15 * 1000 gives 15000, the same as rewardVideoLoadingTimeOut.
     */
    public int timeOutPeriod = 15 * 1000;
    public int rewardVideoLoadingTimeOut = 15 * 1000;
    public boolean gromoreVolue = false;
    public boolean isEncrypt = true;
    /**
     * Read by both init paths: 1 leaves Baidu personal ads unlimited and gives GDT state 0; 2
     * limits Baidu and gives GDT state 1; any other value limits Baidu and gives GDT state 0.
     */
    public int personal_ads_type = 1;


    public boolean gdtRewardVideoVolumeOn = false;

    public boolean safetyOn = false;
    public int safeVerifyMaxNum = 5;


    public int rewardVideoDelayTime = 1000;

    public boolean isOpenGroMoreDebug = true;
    public boolean openAdnTest = false;

    public boolean isPaid = false;




    public boolean allowShowNotify = true;
    public boolean allowShowPageWhenScreenLock = true;



    public boolean isUseTextureView = true;

    public int titleBarTheme = 0;
    public int downLoadTip = 0;

    public boolean bdAdnSplashOnAdLoad = false;

    //竖版按钮延迟时间
    public int bdAdnFullVideoDelayTime = 5;

    //横版按钮延迟时间
    public int bdAdnInterstitialVideoDelayTime = 5;

    public int rewardVideoCallBackTimeOut = 5;

    /**
     * Milliseconds passed to Handler.postDelayed before the Baidu SDK init task runs.
     */
    public int baiduAdnInitDelayTime = 500;
}
