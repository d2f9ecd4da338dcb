/*
 * Five overloads: callJs takes one script string, quickCallJs takes a method string with optional
 * String parameters, and two of them also take a ValueCallback<String>.
 */
package com.obvadex.base.view.webview;

import android.webkit.ValueCallback;

/**
 * Runs JavaScript in the page.
 */
public interface JsEntraceAccess {

    void callJs(String js);

    void callJs(String js, ValueCallback<String> callback);

    void quickCallJs(String method);

    void quickCallJs(String method, String... params);

    void quickCallJs(String method, ValueCallback<String> callback, String... params);
}
