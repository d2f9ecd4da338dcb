package com.obvadex.base.view.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;


/**
 * CustomWebViewClient
 * WebViewClient 的拓展类
 *
 */
public class CustomWebViewClient extends WebViewClient {

    public Context context;

    public ISWebCallBack callBack;

    public WebView webView;
    public View errorView;

    public CustomWebViewClient(Context context, WebView webView, View errorView, boolean isOpenErr, String currentUrl, ISWebCallBack callBack) {
        this.context = context;
        this.webView = webView;
        this.errorView = errorView;
        this.callBack = callBack;
    }

    public void hideError() {
        if (webView == null || errorView == null) return;
        webView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }


    public final void showError() {
        if (webView == null || errorView == null) return;
        callBack.setErrorShown(true);
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }


    /**
     * Give the host application a chance to take over the control when a new
     * url is about to be loaded in the current WebView.
     *
     * @param view  The WebView that is initiating the callback.
     * @param url   The url to be loaded.
     * @return True if the host application wants to leave the current WebView
     *         and handle loading the url itself, otherwise return false.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        } catch (Exception e) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Notify the host application that a page has started loading. This method
     * is called once for each main frame load so a page with iframes or
     * framesets will call onPageStarted one time for the main frame. This also
     * means that onPageStarted will not be called when the contents of an
     * embedded frame changes, i.e. clicking a link whose target is an iframe.
     * @param view The WebView that is initiating the callback.
     * @param url The url to be loaded.
     * @param favicon The favicon for this page if it already exists in the
     *                database.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        callBack.setErrorShown(false);
    }

    /**
     * Notify the host application that a page has finished loading. This method
     * is called only for main frame. When onPageFinished() is called, the
     * rendering picture may not be updated yet. To get the notification for the
     * new Picture, use {@link WebView.PictureListener#onNewPicture}.
     *
     * @param view The WebView that is initiating the callback.
     * @param url  The url of the page.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callBack.onFinishUrl();
    }

    /**
     *
     * Report an error to the host application. These errors are unrecoverable
     * (i.e. the main resource is unavailable). The errorCode parameter
     * corresponds to one of the ERROR_* constants.
     * @param view The WebView that is initiating the callback.
     * @param errorCode The error code corresponding to an ERROR_* value.
     * @param description A String describing the error.
     * @param failingUrl The url that failed to load.
     * @deprecated Use {@link WebViewClient#onReceivedError(
     *android.webkit.WebView,android.webkit.WebResourceRequest
     *,android.webkit.WebResourceError)}
     * instead.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        //net::ERR_INTERNET_DISCONNECTED 断网
        //net::ERR_PROXY_CONNECTION_FAILED 代理问题
        if("net::ERR_INTERNET_DISCONNECTED".equals(description) || "net::ERR_PROXY_CONNECTION_FAILED".equals(description)) {
            showError();
        }

        if("net::ERR_UNKNOWN_URL_SCHEME".equals(description)){
            if(view.canGoBack()) {
                view.goBack();
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        if ("net::ERR_INTERNET_DISCONNECTED".contentEquals(error.getDescription()) ||
                "net::ERR_PROXY_CONNECTION_FAILED".contentEquals(error.getDescription())) {
            showError();
        }
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
