package com.obvadex.adsdk.listener;

/**
 * Callbacks for a splash ad, which closes through onAdDismissed rather than onAdClose.
 */
public interface DnSplashListener {

    /**
     * 广告加载回调
     */
    void onAdLoad();

    /**
     * 广告展示回调
     */
    void onAdShow();

    /**
     * 广告点击回调
     */
    void onAdClicked();

    /**
     * 广告消失回调
     */
    void onAdDismissed();

    /**
     * 异常返回
     *
     * @param code    错误码
     * @param message 详情
     */
    void onAdError(int code, String message);

    /**
     * 广告数据返回
     *
     * @param type   类型
     * @param object Object
     */
    void onAdStatus(int type, Object object);

    /**
     * 广告曝光
     */
    void onAdExposure();
}
