package com.dn.sdk.optimize.track;

/**
 * 广告位类型 0：开屏 1：横幅 2：插屏 4: 激励视频 5：全屏视频 6：自渲染信息流 7：模板渲染信息流 8：渲染视频信息流
 */
public enum AdType {
    SPLASH(0, "spread"),
    BANNER(1, "banner"),
    INTERSTITIAL(2, "interstitial"),
    REWARD_VIDEO(4, "video"),
    FULL_SCREEN_VIDEO(5, "fullVideo"),
    NEWS_FEED_CUSTOM_RENDER(6, "self"),
    NEWS_FEED_TEMPLATE(7, "temp"),
    DRAW(8, "draw");

    /**
     * The numeric type is accepted but never stored. Only typeName is kept and reported.
     */
    AdType(int type, String typeName) {
        this.typeName = typeName;
    }

    public String typeName;
}
