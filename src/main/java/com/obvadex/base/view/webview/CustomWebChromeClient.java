/*
 * Chrome client that passes page titles and load progress to an ISWebCallBack, drives an optional
 * progress bar and loading view, and opens file choosers for upload requests. Progress 100 hides
 * both views. Unless setErrorShown(true) has been called since the last reset, it also triggers
 * callBack.onProgress. Each chooser it opens is kept in fileChooser until pop hands it out and
 * clears it.
 */
package com.obvadex.base.view.webview;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;


/**
 * CustomWebChromeClient
 */

public class CustomWebChromeClient extends android.webkit.WebChromeClient implements FileUploadPop<IFileUploadChooser> {
    public static final String ChromePath = "android.webkit.WebChromeClient";
    public Activity activity;
    public ISWebCallBack callBack;
    public FileUpLoadChooserImpl fileChooser;
    public View loadingView;
    public ProgressBar progressBar;
    /**
     * When true, reaching 100 skips callBack.onProgress, so completion is not reported while an
     * error is shown.
     */
    public boolean errorShown;

    public CustomWebChromeClient(Activity activity, View loadingView, ProgressBar progressBar, ISWebCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
    }

    /**
     * Notify the host application of a change in the document title.
     *
     * @param view  The WebView that initiated the callback.
     * @param title A String containing the new title of the document.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(callBack == null) {
            return;
        }
        callBack.onTitleName(title);
    }

    /**
     * @param view
     * @param newProgress
     * @see WebChromeClient#onProgressChanged(WebView, int) ;
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (progressBar != null) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                {
                    // Made visible again for a new load after the previous load reached 100 and
                    // hid it.
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                    //加载中
                }
            }

        }

        if (newProgress == 100) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }

        if (newProgress == 100 && !errorShown) {
          // A null callback only skips the notification; the views were already updated above.
          if (callBack == null) {
                return;
            }
            callBack.onProgress();
        }
    }

    /**
     * Shared by the single-type openFileChooser overloads; no chooser is created without an
     * activity.
     */
    public final void openChooser(ValueCallback valueCallback) {
        if (activity == null) {
            return;
        }
        fileChooser = new FileUpLoadChooserImpl(activity, valueCallback);
        fileChooser.openFileChooser();
    }


    // (5.0+)
    @Override
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (activity != null) {
            // Replaces any previous chooser, so pop returns only the most recent one.
            fileChooser = new FileUpLoadChooserImpl(webView, activity, filePathCallback, fileChooserParams);
            fileChooser.openFileChooser();
        }
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        openChooser(uploadFile);
    }

    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        openChooser(uploadFile);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openChooser(valueCallback);
    }

    @Override
    public IFileUploadChooser pop() {
        IFileUploadChooser chooser = fileChooser;
        fileChooser = null;
        return chooser;
    }

    public void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
    }

}
