package com.obvadex.ads.mediation.v2.safe.captcha;

import android.app.Activity;
import android.content.Intent;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

/**
 * Opens the captcha screen (DnSafeCaptchaActivity), which reports to the listener kept under key.
 */
public class DnShowSafeVerify {

    public static void showCaptchaVerify(Activity activity, int key, DnCaptchaListener listener) {
        DnGlobalVariableParams.dnCaptchaListenerMap.put(key, listener);
        Intent intent = new Intent().setClassName(activity, "com.obvadex.ads.mediation.v2.safe.captcha.DnSafeCaptchaActivity");
        activity.startActivity(intent.putExtra("CaptchaHashCode", key));
    }
}
