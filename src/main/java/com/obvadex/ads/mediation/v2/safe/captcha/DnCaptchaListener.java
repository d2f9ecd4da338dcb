package com.obvadex.ads.mediation.v2.safe.captcha;

/**
 * Outcome of the slider captcha shown before a reward video.
 */
public interface DnCaptchaListener {

    void onVerifySuccess();

    /**
     * One failed attempt; the captcha stays open.
     */
    void onVerifyFailed();

    /**
     * The last allowed attempt failed; the captcha closes.
     */
    void onMaxVerifyFailed();
}
