package com.obvadex.base.view.webview;

/**
 * The screen's view of a web page: its title, and the end of each load.
 */
public interface ISFinishCallBack {

    void onFinishUrl();

    void onTitleName(String titleName);
}
