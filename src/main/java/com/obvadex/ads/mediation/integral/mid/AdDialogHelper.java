package com.obvadex.ads.mediation.integral.mid;

/**
 * Hands a StringCallback the download URL last resolved for an AdDialog ("" before any).
 */
public final class AdDialogHelper {
    public static volatile String lastDownloadUrl = "";

    private AdDialogHelper() {
    }

    public static void notifyStringCallback(StringCallback callback) {
        callback.onStringReceived(lastDownloadUrl);
    }
}
