/*
 * Holds the action names for ad lifecycle events as string constants. DnReportUmUtils.report sends
 * its action argument unchanged as the analytics event name, so a value passed there appears
 * verbatim; constant names and values differ in places, e.g. ON_AD_LOAD is onAdLoaded.
 */
package com.obvadex.adsdk.global;

public class DnReportActionName {
    /**
     * 广告请求
     */
    public final static String ON_AD_REQUEST = "onAdRequest";

    /**
     * 广告加载
     */
    public final static String ON_AD_LOAD = "onAdLoaded";

    /**
     * 广告缓存
     */
    public final static String ON_AD_CACHED = "onAdCached";

    /**
     * 广告显示
     */
    public final static String ON_AD_SHOW = "onAdShow";

    /**
     * 广告曝光
     */
    public final static String ON_AD_EXPOSURE = "onAdExposure";
    /**
     * 广告点击
     */
    public static final String ON_AD_CLICKED = "onAdClicked";
    /**
     * 广告关闭
     */
    public static final String ON_AD_CLOSE = "onAdClose";

    /**
     * 广告视频播放完成(激励视频，开屏视频等)
     */
    public static final String ON_AD_COMPLETE = "onAdComplete";

    /**
     * 广告跳过视频
     */
    public static final String ON_SKIP_VIDEOS = "onSkipVideos";
    /**
     * 广告奖励达成回调
     */
    public final static String ON_REWARD_VERIFY = "onRewardVerify";
}
