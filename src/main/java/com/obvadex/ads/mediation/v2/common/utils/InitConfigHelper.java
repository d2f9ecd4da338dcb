/*
 * Parses a JSON init config string into the shared DnGlobalConfigParams and DnGlobalVariableParams
 * singletons and persists parts of it through CacheUtils. loadCachedConfig replays a string stored
 * earlier under DN_INIT_CONFIG_CACHE without storing it again, while applyInitConfig with
 * cacheConfig true stores the raw string, but only after confirming it has a user object. A user
 * id or register time already held in memory takes precedence over the parsed one, and the winning
 * value is cached either way. Settings under data are applied only when both the user and data
 * objects are present.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

/** 初始化配置的解析与缓存。 */
public class InitConfigHelper {

  /** 如果有缓存，加载缓存配置。 */
  public static void loadCachedConfig(final Context context) {
    String cache = (String) CacheUtils.get(context, "DN_INIT_CONFIG_CACHE", "");
    // An empty string is the fallback for "nothing stored"; the cached string is applied with
    // cacheConfig false because it is already in the cache.
    if (!TextUtils.isEmpty(cache)) {
      applyInitConfig(context, cache, false);
    }
  }

  /** 解析初始化配置并写入全局参数，可选择写入缓存。 */
  public static void applyInitConfig(
      final Context context, final String config, boolean cacheConfig) {
    JsonWrapper wrapper = new JsonWrapper(config);
    JsonWrapper userObject = wrapper.optObject("user");
    // A config without a user object is dropped entirely: nothing is cached and no global field
    // changes, so such a string never replaces a stored config.
    if (userObject == null) {
      return;
    }
    if (cacheConfig) {
      CacheUtils.put(context, "DN_INIT_CONFIG_CACHE", config);
    }
    // safety_on is read from the top level rather than from data, so it is applied even when data
    // is missing.
    DnGlobalConfigParams.getInstance().safetyOn = wrapper.optBoolean("safety_on", false);

    String user_id = userObject.optStringValue("user_id");
    String register_time = userObject.optStringValue("register_time");

    // An id already in memory wins. For example, if userId is already set and the config carries a
    // different id, the in-memory id is kept and that id is what gets cached under DN_USER_ID.
    if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().userId)) {
      DnGlobalVariableParams.getInstance().userId = user_id;
    } else {
      user_id = DnGlobalVariableParams.getInstance().userId;
    }
    CacheUtils.put(context, "DN_USER_ID", user_id);
    // Same precedence as the user id; DN_REGISTER_TIME ends up holding whichever value the global
    // now holds, whether it came from the config or from memory.
    if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().registerTime)) {
      DnGlobalVariableParams.getInstance().registerTime = register_time;
      CacheUtils.put(context, "DN_REGISTER_TIME", register_time);
    } else {
      CacheUtils.put(
          context, "DN_REGISTER_TIME", DnGlobalVariableParams.getInstance().registerTime);
    }
    String userId = DnGlobalVariableParams.getInstance().userId;
    String registerTime = DnGlobalVariableParams.getInstance().registerTime;

    JsonWrapper dataObject = wrapper.optObject("data");
    // With no data object, every setting below keeps its current value, while the user fields and
    // safety_on above have already been applied.
    if (dataObject == null) {
      return;
    }
    // 动态配置修改配置项 + Start
    DnGlobalConfigParams.getInstance().dnAdWidth = dataObject.optDouble("dnAdDefaultWidth", 0.8);
    DnGlobalConfigParams.getInstance().gdtInstiMask =
        dataObject.optBoolean("gdtInstiMask", false);
    DnGlobalConfigParams.getInstance().gdtSplashRequestTimeOut =
        dataObject.optInt("gdtSplashRequestTimeOut", 3500);
    DnGlobalConfigParams.getInstance().obtainAppListTime =
        dataObject.optInt("obtainAppListTime", 12 * 60 * 60);
    DnGlobalConfigParams.getInstance().openIntOpt = dataObject.optBoolean("openIntOpt", true);
    DnGlobalConfigParams.getInstance().openLog = dataObject.optInt("openLog", 0);
    DnGlobalConfigParams.getInstance().printLogType = dataObject.optInt("printLogType", 1);
    DnGlobalConfigParams.getInstance().regGdtInt = dataObject.optBoolean("regGdtInt", false);
    // The default 5 * 1000 evaluates to 5000.
    DnGlobalConfigParams.getInstance().requestAdTimeOut =
        dataObject.optInt("requestAdTimeOut", 5 * 1000);
    DnGlobalConfigParams.getInstance().rewardVideoDelayInitTime =
        dataObject.optInt("rewardVideoDelayInitTime", 2000);
    DnGlobalConfigParams.getInstance().rewardVideoExpressVideoSizeV1 =
        dataObject.optInt("rewardVideoExpressVideoSizeV1", 500);
    DnGlobalConfigParams.getInstance().rewardVideoExpressVideoSizeV2 =
        dataObject.optInt("rewardVideoExpressVideoSizeV2", 500);
    DnGlobalConfigParams.getInstance().rewardVideoHeightL =
        dataObject.optInt("rewardVideoHeightL", 1080);
    DnGlobalConfigParams.getInstance().rewardVideoHeightP =
        dataObject.optInt("rewardVideoHeightP", 1920);
    DnGlobalConfigParams.getInstance().rewardVideoWidthL =
        dataObject.optInt("rewardVideoWidthL", 1920);
    DnGlobalConfigParams.getInstance().rewardVideoWidthP =
        dataObject.optInt("rewardVideoWidthP", 1080);
    DnGlobalConfigParams.getInstance().personal_ads_type =
        dataObject.optInt("personal_ads_type", 1);
    DnGlobalConfigParams.getInstance().supportCSJMultiProcess =
        dataObject.optBoolean("supportCSJMultiProcess", false);
    DnGlobalConfigParams.getInstance().supportDeepLink =
        dataObject.optBoolean("supportDeepLink", true);
    DnGlobalConfigParams.getInstance().ttSplashRequestTimeOut =
        dataObject.optInt("ttSplashRequestTimeOut", 3500);
    DnGlobalConfigParams.getInstance().isEncrypt = dataObject.optBoolean("isEncrypt", true);
    DnGlobalConfigParams.getInstance().gromoreVolue =
        dataObject.optBoolean("gromoreVolue", true);
    DnGlobalConfigParams.getInstance().gdtRewardVideoVolumeOn =
        dataObject.optBoolean("gdtRewardVideoVolumeOn", false);
    DnGlobalConfigParams.getInstance().openAdnTest = dataObject.optBoolean("openAdnTest", false);

    DnGlobalConfigParams.getInstance().isPaid = dataObject.optBoolean("isPaid", false);
    DnGlobalConfigParams.getInstance().allowShowNotify =
        dataObject.optBoolean("allowShowNotify", true);
    DnGlobalConfigParams.getInstance().allowShowPageWhenScreenLock =
        dataObject.optBoolean("allowShowPageWhenScreenLock", true);
    DnGlobalConfigParams.getInstance().isUseTextureView =
        dataObject.optBoolean("isInitGroMore", true);
    DnGlobalConfigParams.getInstance().titleBarTheme = dataObject.optInt("titleBarTheme", 0);
    DnGlobalConfigParams.getInstance().downLoadTip = dataObject.optInt("downLoadTip", 0);
    DnGlobalConfigParams.getInstance().isOpenGroMoreDebug =
        dataObject.optBoolean("isOpenGroMoreDebug", false);
    DnGlobalConfigParams.getInstance().safeVerifyMaxNum =
        dataObject.optInt("safeVerifyMaxNum", 5);
    // The default 15 * 1000 evaluates to 15000.
    DnGlobalConfigParams.getInstance().rewardVideoLoadingTimeOut =
        dataObject.optInt("rewardVideoLoadingTimeOut", 15 * 1000);
    DnGlobalConfigParams.getInstance().rewardVideoDelayTime =
        dataObject.optInt("rewardVideoDelayTime", 1000);
    DnGlobalConfigParams.getInstance().bdSplashRequestTimeOut =
        dataObject.optInt("bdSplashRequestTimeOut", 3000);
    DnGlobalConfigParams.getInstance().bdShowDownLoadDialog =
        dataObject.optBoolean("bdShowDownLoadDialog", false);
    DnGlobalConfigParams.getInstance().bdAdnSplashOnAdLoad =
        dataObject.optBoolean("bdAdnSplashOnAdLoad", false);
    DnGlobalConfigParams.getInstance().bdAdnFullVideoDelayTime =
        dataObject.optInt("bdAdnFullVideoDelayTime", 5);
    DnGlobalConfigParams.getInstance().bdAdnInterstitialVideoDelayTime =
        dataObject.optInt("bdAdnInterstitialVideoDelayTime", 3);
    DnGlobalConfigParams.getInstance().rewardVideoCallBackTimeOut =
        dataObject.optInt("rewardVideoCallBackTimeOut", 5);
    DnGlobalConfigParams.getInstance().baiduAdnInitDelayTime =
        dataObject.optInt("baiduAdnInitDelayTime", 500);
    // 动态配置修改配置项 - End
  }
}
