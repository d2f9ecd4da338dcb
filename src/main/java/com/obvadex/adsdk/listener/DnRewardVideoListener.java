package com.obvadex.adsdk.listener;

/**
 * Callbacks for a rewarded video. This interface reports clicks through onAdVideoClick rather than
 * onAdClicked.
 */
public interface DnRewardVideoListener {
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
    void onAdVideoClick();

    /**
     * 广告关闭回调
     */
    void onAdClose();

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
    void onVideoComplete();

    /**
     * verify carries the outcome of the reward check.
     */
    void onRewardVerify(boolean verify);

    void onVideoCached();
}
