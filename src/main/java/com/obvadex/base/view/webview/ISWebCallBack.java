package com.obvadex.base.view.webview;

/**
 * What the web clients report to the page's host.
 */
public interface ISWebCallBack {

    void onTitleName(String title);

    /** The page reached 100% without an error page showing. */
    void onProgress();

    /** True while the error view is shown instead of the page. */
    void setErrorShown(boolean errorShown);

    void onFinishUrl();
}
