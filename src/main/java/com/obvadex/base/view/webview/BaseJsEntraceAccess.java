/*
 * Runs JavaScript in a WebView through evaluateJavascript; every callJs and quickCallJs overload
 * ends in callJs(String, ValueCallback). quickCallJs builds a call expression from a function name
 * and string arguments, quoting each argument unless WebUtils.isJson accepts it.
 */
package com.obvadex.base.view.webview;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import lib.base.common.support.internal.js.ValueCallbackWrapper;

/**
 *  js 调用
 *
 */
public abstract class BaseJsEntraceAccess implements JsEntraceAccess {

    public WebView webView;

    public BaseJsEntraceAccess(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void callJs(String url) {
        callJs(url, null);
    }

    /**
     * js 里面是异步回调
     *
     * @param url
     * @param callback
     */
    @Override
    public void callJs(String url, ValueCallback<String> callback) {
        // The result arrives asynchronously on the callback, which is wrapped before it is passed
        // to the WebView.
        webView.evaluateJavascript(url, new ValueCallbackWrapper(callback));
    }

    /**
     * js 快速执行一个无参函数
     *
     * @param method 表示js 方法名
     */
    @Override
    public void quickCallJs(String method) {
        // Passing null here selects the String... overload with a null array, which produces an
        // empty argument list.
        quickCallJs(method, null);
    }


    /**
     * js 快速执行一个带参数的函数
     *
     * @param method 表示js 方法名
     */
    @Override
    public void quickCallJs(String method, String... params) {
        quickCallJs(method, null, params);
    }

    /**
     * js 快速执行一个函数，参数可为空
     *
     * @param method 表示js 方法名
     */
    @Override
    public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
        // Example: method uploadFileResult with params a.png and {"k":1} builds
        // javascript:uploadFileResult("a.png" , {"k":1}), where the second stays unquoted if
        // isJson accepts it.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("javascript:" + method);
        if (params == null || params.length == 0) {
            stringBuilder.append("()");
            callJs(stringBuilder.toString(), callback);
            return;
        }
        stringBuilder.append("(");
        StringBuilder paramsBuilder = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            String param = params[i];

            if (!WebUtils.isJson(param)) {
                paramsBuilder.append("\"").append(param).append("\"");
            } else {
                paramsBuilder.append(param);
            }

            if (i != params.length - 1) {
                paramsBuilder.append(" , ");
            }
        }
        stringBuilder.append(paramsBuilder.toString());
        stringBuilder.append(")");
        callJs(stringBuilder.toString(), callback);

    }

}
