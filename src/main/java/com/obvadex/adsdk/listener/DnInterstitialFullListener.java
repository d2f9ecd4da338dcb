package com.obvadex.adsdk.listener;

/**
 * Callbacks for a full-screen interstitial. Implementers must provide every method, and onAdClose
 * and onAdClosed are separate callbacks.
 */
public interface DnInterstitialFullListener {

    /**
     * 广告加载回调
     */
    void onAdLoad();

    /**
     * 广告展示回调
     */
    void onAdShow();

    /**
     * 广告展示失败回调
     */
    void onAdShowFail(int code, String msg);

    /**
     * 广告点击回调
     */
    void onAdClicked();

    /**
     * 广告关闭回调
     */
    void onAdClose();


    void onAdClosed();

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
     * 视频播放完成
     */
    void onAdComplete();

    void onAdExposure();

    void onRewardVerify(boolean verify);

    void onAdCached();

    void onSkippedVideo();

    void onAdVideoError(int code, String msg);

}
