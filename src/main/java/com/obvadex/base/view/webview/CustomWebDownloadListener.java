/*
 * Handles WebView downloads by handing the URL to whatever app views it, through an ACTION_VIEW
 * intent, instead of downloading in place.
 */
package com.obvadex.base.view.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.ProgressBar;

public class CustomWebDownloadListener implements DownloadListener {
    public Activity activity;
    public View view;
    public ISWebCallBack callBack;
    public CustomWebDownloadListener(Activity activity, View loadingView, ProgressBar progressBar, ISWebCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.view = loadingView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A missing or destroyed activity cannot start another one, so the download is dropped.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // When no app can open the URI, the exception is swallowed and nothing happens.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }

    }
}
