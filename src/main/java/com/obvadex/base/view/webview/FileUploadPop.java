/*
 * Hands out a held object once; the implementers here return their stored chooser and clear it.
 */
package com.obvadex.base.view.webview;

public interface FileUploadPop<T>{
    T pop();
}
