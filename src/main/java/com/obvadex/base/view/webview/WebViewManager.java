/*
 * The constructor copies the builder's fields and calls setUp at once, so a manager returned by
 * build() has already configured its WebView. The manager passes itself to the chrome client, the
 * view client and the download listener as their ISWebCallBack. It forwards titles and load ends
 * to the optional ISFinishCallBack and the error state to the chrome client. The chrome client and
 * the JS interface are kept so that uploadFileResult can give an activity result to whichever of
 * them has a chooser waiting.
 */
package com.obvadex.base.view.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Sets a WebView up for the app's pages: JavaScript and storage on, the chrome client (title,
 * progress bar, file chooser), the view client (links, error page), the download listener and the
 * page's upload interface. Built with {@link Builder}.
 */
public class WebViewManager implements ISWebCallBack {

    /** Name the page's JavaScript reaches the upload interface by. */
    public static final String JS_INTERFACE_NAME = "android";

    private final WebView webView;
    private final Activity activity;
    private final boolean overrideUrlLoad;
    private final ProgressBar progressBar;
    private final ISFinishCallBack finishCallBack;
    private CustomWebChromeClient chromeClient;
    private AgentWebJsInterfaceCompat jsInterface;
    private JsEntraceAccess jsEntraceAccess;

    /**
     * setUp runs in the constructor, so a builder without a WebView fails here with
     * NullPointerException.
     */
    private WebViewManager(Builder builder) {
        this.webView = builder.webView;
        this.activity = builder.activity;
        this.overrideUrlLoad = builder.overrideUrlLoad;
        this.progressBar = builder.progressBar;
        this.finishCallBack = builder.finishCallBack;
        setUp();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUp() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        chromeClient = new CustomWebChromeClient(activity, null, progressBar, this);
        webView.setWebChromeClient(chromeClient);
        if (overrideUrlLoad) {
            webView.setWebViewClient(new CustomWebViewClient(activity, webView, null, false, null, this));
        } else {
            // http(s) links load in the WebView itself; other schemes still go to their apps.
            webView.setWebViewClient(new CustomWebViewClient(activity, webView, null, false, null, this) {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return false;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }
        webView.setDownloadListener(new CustomWebDownloadListener(activity, null, progressBar, this));
        jsInterface = new AgentWebJsInterfaceCompat(activity, this);
        // Page scripts reach this object under JS_INTERFACE_NAME; it has to be added before a page
        // loads for that page to see it.
        webView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
    }

    /**
     * Hands an activity result to the file chooser that is waiting for it, if any.
     */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        // The chrome client is asked first and the JS interface only if it returns null, so one
        // call hands the result to at most one chooser.
        IFileUploadChooser chooser = chromeClient.pop();
        if (chooser == null) {
            chooser = jsInterface.pop();
        }
        if (chooser != null) {
            chooser.fetchFilePathFromIntent(requestCode, resultCode, data);
        }
    }

    public JsEntraceAccess getJsEntraceAccess() {
        // Created on the first call and cached, so later calls return the same instance.
        if (jsEntraceAccess == null) {
            jsEntraceAccess = new BaseJsEntraceAccess(webView) {
            };
        }
        return jsEntraceAccess;
    }

    @Override
    public void onTitleName(String title) {
        if (finishCallBack != null) {
            finishCallBack.onTitleName(title);
        }
    }

    /**
     * Progress reports are dropped here; the screen hears of a finished load only through
     * onFinishUrl.
     */
    @Override
    public void onProgress() {
    }

    @Override
    public void setErrorShown(boolean errorShown) {
        // Only the chrome client is told; finishCallBack does not see the error state.
        chromeClient.setErrorShown(errorShown);
    }

    @Override
    public void onFinishUrl() {
        if (finishCallBack != null) {
            finishCallBack.onFinishUrl();
        }
    }

    /**
     * Fields left unset stay null, and overrideUrlLoad stays true; the progress bar and finish
     * callback may stay null, but setUp needs the view.
     */
    public static class Builder {
        private WebView webView;
        private Activity activity;
        private boolean overrideUrlLoad = true;
        private ProgressBar progressBar;
        private ISFinishCallBack finishCallBack;

        public Builder setView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** Whether http(s) links are loaded by the view client itself; true unless set. */
        public Builder setOverrideUrlLoad(boolean overrideUrlLoad) {
            this.overrideUrlLoad = overrideUrlLoad;
            return this;
        }

        public Builder setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
            return this;
        }

        public Builder setFinishCallBack(ISFinishCallBack finishCallBack) {
            this.finishCallBack = finishCallBack;
            return this;
        }

        /**
         * Each build() makes a new manager that sets fresh clients on the view, replacing any set
         * by an earlier manager for the same WebView.
         */
        public WebViewManager build() {
            return new WebViewManager(this);
        }
    }
}
