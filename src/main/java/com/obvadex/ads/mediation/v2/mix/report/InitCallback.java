/*
 * Receives the init request's reply and records whether init succeeded in the global
 * sdkInitSuccess flag. On success it also applies the returned configuration. Either way it posts
 * the outcome to the global handler for the listener passed through requestInit. The notify
 * helpers accept a null callback, which is what arrives when initSdk has already answered its
 * caller.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import android.content.Context;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.InitConfigHelper;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;

final class InitCallback implements DnHttpCallBack<String> {

    private final Context context;
    private final DnHttpCallBack callback;

    public InitCallback(Context context, DnHttpCallBack callBack) {
        this.context = context;
        this.callback = callBack;
    }

    @Override
    public void onSuccess(String response) {
        // The flag is set before the config is applied, so a requestInit arriving meanwhile
        // answers initAlReadySuccess instead of posting again. The raw response is then delivered
        // through a ReportRunnable with argument 0.
        DnGlobalVariableParams.getInstance().sdkInitSuccess = true;
        InitConfigHelper.applyInitConfig(context, response, true);
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new ReportRunnable(callback, response, 0));
    }

    static void notifySuccess(DnHttpCallBack callback, String response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onError(DnErrorInfo dnErrorInfo) {
        // dnErrorInfo may be null; only the log message guards against that, and the object itself
        // is forwarded unchanged.
        String errMsg = dnErrorInfo != null ? dnErrorInfo.getMessage() : null;
        // Clearing the flag makes the next requestInit send the init request again.
        DnGlobalVariableParams.getInstance().sdkInitSuccess = false;
        DnLogUtils.dPrint("DnSdk init fail, errMsg: " + errMsg);
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new CallbackRunnable(callback, dnErrorInfo, 0));
    }

    static void notifyError(DnHttpCallBack callback, DnErrorInfo dnErrorInfo) {
        if (callback != null) {
            callback.onError(dnErrorInfo);
        }
    }
}
