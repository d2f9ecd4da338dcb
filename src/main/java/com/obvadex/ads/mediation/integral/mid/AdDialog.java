package com.obvadex.ads.mediation.integral.mid;

import android.view.View;
import android.view.ViewGroup;

/**
 * A wall ad shown in a container, with the download URL resolved for it (see
 * InterceptUrlListener). Nothing in the project creates one.
 */
public class AdDialog {
    public ViewGroup container;
    public View adView;
    public String downloadUrl;

    public static void setDownloadUrl(AdDialog dialog, String url) {
        dialog.downloadUrl = url;
        AdDialogHelper.lastDownloadUrl = url;
    }
}
