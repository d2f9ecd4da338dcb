/*
 * Adapts the network layer's Response.Listener to the package's DnHttpCallBack. Both network
 * outcomes are reposted to the global handler, so the wrapped callback, such as AdResponseCallback
 * or InitCallback, runs on that handler's thread.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.network.Response;
import com.obvadex.ads.mediation.v2.network.error.InfinitiesError;

class RequestListener implements Response.Listener<String> {
    private final DnHttpCallBack callback;

    public RequestListener(HttpClient httpClient, DnHttpCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        // Success goes out through a CallbackRunnable with argument 2, and errors below through a
        // ReportRunnable with argument 3.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new CallbackRunnable(callback, response, 2));
    }

    static void notifySuccess(DnHttpCallBack callback, String response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onError(InfinitiesError error) {
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new ReportRunnable(callback, error, 3));
    }

    static void notifyError(DnHttpCallBack callback, InfinitiesError error) {
        if (callback != null) {
            // The network error becomes a DnErrorInfo with code 0 that carries only the error's
            // message.
            callback.onError(new DnErrorInfo(0, error.getMessage()));
        }
    }
}
