package com.obvadex.ads.mediation.v2.opt.util;

import android.content.Context;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the Opt SDK for an Opt ad whose init has not succeeded yet, with the same app info as the
 * init at start-up (oaid, suuid, channel).
 */
public class DnOptInitUtils {

    public static void init(Context context, DnOptInitCallBack callBack) {
        String appInfo = "";
        try {
            appInfo = new JSONObject()
                    .put("oaid", DnGlobalVariableParams.getInstance().oaid)
                    .put("suuid", DnGlobalVariableParams.getInstance().suuid)
                    .put("channel", DnGlobalVariableParams.getInstance().channel)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ADSDK.init(context, appInfo, new ADSDK.InitListener() {
            @Override
            public void initSuccess() {
                callBack.success();
            }

            @Override
            public void initFailed(int code, String msg) {
                callBack.error(code, msg);
            }
        });
    }
}
