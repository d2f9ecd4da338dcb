/*
 * Exposes uploadFile to page JavaScript: it opens a file chooser and, when a path comes back,
 * calls the page's uploadFileResult function with it.
 */
package com.obvadex.base.view.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * JsInterfaceCompat
 *
 */
public class AgentWebJsInterfaceCompat implements FileUploadPop<IFileUploadChooser> {

    public Activity activity;
    public FileUpLoadChooserImpl chooser;
    public WebViewManager webViewManager;

    public AgentWebJsInterfaceCompat(Activity activity, WebViewManager webViewManager) {
        this.activity = activity;
        this.webViewManager = webViewManager;
    }


    @Override
    public IFileUploadChooser pop() {
        // Hands out the pending chooser once and clears it, so a later call returns null.
        FileUpLoadChooserImpl chooser = this.chooser;
        this.chooser = null;
        return chooser;
    }

    @JavascriptInterface
    public void uploadFile() {

        // Each call replaces any chooser not yet popped; the result is skipped when no
        // WebViewManager was given.
        this.chooser = new FileUpLoadChooserImpl(activity, new FileUpLoadChooserImpl.UploadCallback() {
            @Override
            public void call(String path) {
                if (webViewManager != null) {
                    webViewManager.getJsEntraceAccess().quickCallJs("uploadFileResult", path);
                }
            }
        });

        chooser.openFileChooser();
    }


}
