/*
 * Builds the two requests sent to the mediation control service, ad fetch (getAd) and SDK init
 * (initSdk), and posts them as JSON through HttpClient. It also supplies the static parsing and
 * filtering helpers that AdResponseCallback uses to turn the ad reply into a DnAdSdkBean. Replies
 * reach callers through AdResponseCallback or InitCallback, which hand results to the global
 * handler. Shared state lives in DnGlobalVariableParams: the userId and the sdkInitSuccess flag
 * decide whether init contacts the server, and the global handler carries results back.
 * isPlatformAvailable gates both parsed network lists on whether that network's SDK class is
 * present.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.CacheUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.common.utils.JsonWrapper;
import com.obvadex.ads.mediation.v2.common.utils.ReportParamsBuilder;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;

import java.util.Map;

import org.json.JSONObject;

public class AdMediator {

    /**
     * Starts from the shared extended parameters and adds user info, a size object built from h
     * and w, and the position id. It then serializes the map to JSON and posts it. The outcome
     * arrives asynchronously through AdResponseCallback, which keeps positionId for its error log.
     */
    public static void getAd(Context context, String positionId, int w, int h, DnPlaceAttribute dnPlaceAttribute, DnHttpCallBack<DnAdSdkBean> callBack) {
        DnLogUtils.dPrint("DnSdk getAd suuid values: " + DnGlobalVariableParams.getInstance().suuid);
        // 扩展信息
        Map<String, Object> paramExtend = ReportParamsBuilder.buildExtendedParams();

        // 用户信息
        paramExtend.put("user", ReportParamsBuilder.buildUserParams());

        // 尺寸
        paramExtend.put("position", ReportParamsBuilder.buildScreenSize(h, w));

        // 广告位
        paramExtend.put("position_id", positionId);

        // position_type is sent only when an attribute is given, as its name(); with null the key
        // is absent rather than null.
        if (dnPlaceAttribute != null) {
            paramExtend.put("position_type", dnPlaceAttribute.name());
        }

        String reportData = new JSONObject(paramExtend).toString();
        // AdResponseCallback parses the reply and forwards either the built bean or an error to
        // callBack.
        HttpClient.getInstance().post("https://ads.example/twirp/mediation.ad.Control/control", reportData, new AdResponseCallback(callBack, positionId));
    }

    /**
     * Fills the caller's GroMoreFloor in place from the gromore_floor object and returns the same
     * instance so it can be used inline. A null json leaves every field at its existing value,
     * which is how AdResponseCallback ends up with an unset floor when the key is missing.
     */
    static DnAdSdkBean.Aggregate.GroMoreFloor parseGroMoreFloor(DnAdSdkBean.Aggregate.GroMoreFloor groMoreFloor, JsonWrapper json) {
        if (json != null) {
            groMoreFloor.platform = json.optStringValue("platform");
            groMoreFloor.unionAppId = json.optStringValue("union_app_id");
            groMoreFloor.unionPositionId = json.optStringValue("union_position_id");
            groMoreFloor.price = json.optIntValue("price");
            groMoreFloor.obvaDexPrice = json.optIntValue("obvadex_price");
            groMoreFloor.layerId = json.optStringValue("layer_id");
            groMoreFloor.downloadTip = json.optStringValue("download_tip");
            groMoreFloor.refreshInterval = json.optIntValue("refresh_interval");
            groMoreFloor.placeAttribute = json.optStringValue("place_attribute");
        }
        return groMoreFloor;
    }

    /**
     * Uses the same in-place pattern for the base floor: each listed key is copied into its
     * matching field, and a null json returns floor unchanged.
     */
    static DnAdSdkBean.Floor parseFloor(DnAdSdkBean.Floor floor, JsonWrapper json) {
        if (json != null) {
            floor.id = json.optStringValue("id");
            floor.action = json.optStringValue("action");
            floor.target_url = json.optStringValue("target_url");
            floor.download_tip = json.optStringValue("download_tip");
            floor.download_file_name = json.optStringValue("download_file_name");
            floor.download_file_size = json.optIntValue("download_file_size");
            floor.download_app_package = json.optStringValue("download_app_package");
            floor.download_app_ver = json.optStringValue("download_app_ver");
            floor.download_app_md5 = json.optStringValue("download_app_md5");
            floor.download_app_url = json.optStringValue("download_app_url");
            floor.image_url = json.optStringValue("image_url");
            floor.title = json.optStringValue("title");
            floor.description = json.optStringValue("description");
            floor.button_icon_text = json.optStringValue("button_icon_text");
            floor.icon_url = json.optStringValue("icon_url");
            floor.open_screen_guide_text = json.optStringValue("open_screen_guide_text");
            floor.reward_video_url = json.optStringValue("reward_video_url");
            floor.duration = json.optIntValue("duration");

            floor.quick_skip_seconds = json.optIntValue("quick_skip_seconds");
            floor.quick_skip_status = json.optBoolean("quick_skip_status");
        }
        return floor;
    }

    /**
     * Uses the same in-place pattern for the safety block's id, verify, score and on values.
     */
    static DnAdSdkBean.SafeVerify parseSafeVerify(DnAdSdkBean.SafeVerify safeVerify, JsonWrapper json) {
        if (json != null) {
            safeVerify.id = json.optStringValue("id");
            safeVerify.verify = json.optBoolean("verify");
            safeVerify.score = json.optIntValue("score");
            safeVerify.on = json.optBoolean("on");
        }
        return safeVerify;
    }

    /**
     * Synchronized on the class, so two callers make this choice one after the other. When a user
     * id is known, from the global params or from the DN_USER_ID cache entry, the listener
     * succeeds at once with an empty string. The init request still runs, but with no listener, so
     * its result only updates global state. Only when no user id exists does the caller wait for
     * the server's answer. Example: on a first launch with empty global and cache, the listener
     * gets the InitCallback result; on a later launch with a cached id, it gets "" immediately.
     */
    public static synchronized void initSdk(Context context, DnHttpCallBack<String> listener) {
        String userId = DnGlobalVariableParams.getInstance().userId;
        if (TextUtils.isEmpty(userId)) {
            userId = (String) CacheUtils.get(context, "DN_USER_ID", "");
        }

        boolean isNeedInit = TextUtils.isEmpty(userId);
        if (!isNeedInit) {
            if (listener != null) {
                listener.onSuccess("");
            }
            requestInit(context, null);
        } else {
            requestInit(context, listener);
        }
    }

    /**
     * Posts the init request only while sdkInitSuccess is false; InitCallback sets the flag on
     * success and clears it on error, so a failed init is sent again on the next call. user_id
     * comes from the global value only, so an id found only in the cache is not sent. When init
     * has already succeeded, the listener is answered on the global handler with
     * initAlReadySuccess, and a null listener makes that a no-op.
     */
    private static void requestInit(Context context, DnHttpCallBack<String> listener) {
        if (!DnGlobalVariableParams.getInstance().sdkInitSuccess) {
            Map<String, Object> params = ReportParamsBuilder.buildExtendedParams();
            if (!TextUtils.isEmpty(DnGlobalVariableParams.getInstance().userId)) {
                params.put("user_id", DnGlobalVariableParams.getInstance().userId);
            }
            String initData = new JSONObject(params).toString();
            HttpClient.getInstance().post("https://ads.example/twirp/mediation.ad.Control/init", initData, new InitCallback(context, listener));
        } else {
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(() -> sendInitAlreadySuccess(listener));
        }
    }

    public static void sendInitAlreadySuccess(DnHttpCallBack dnHttpCallBack) {
        if (dnHttpCallBack != null) {
            dnHttpCallBack.onSuccess("initAlReadySuccess");
        }
    }

    /**
     * Posts runnable to the shared global handler, the same one InitCallback and RequestListener
     * use, so results reach listeners on that handler's thread.
     */
    static void runOnMainThread(Runnable runnable) {
        DnGlobalVariableParams.getInstance().dnGlobalHandler.post(runnable);
    }

    /**
     * Reports whether a network's SDK can be used by asking DnReflectUtils whether a class from
     * its SDK or adapter is present. The three OPT_ platforms share a check on a single class, so
     * they are either all available or all unavailable. Any other platform string returns true, so
     * unrecognized networks are not filtered out. A null platform makes the string switch throw
     * NullPointerException.
     */
    static boolean isPlatformAvailable(String platform) {
        switch (platform) {
            case "YOULIANGHUI":
                return DnReflectUtils.classIsExist("com.qq.e.comm.managers.GDTAdSdk");
            case "KUAISHOU":
                return DnReflectUtils.classIsExist("com.kwad.sdk.api.KsAdSDK");
            case "CHUANSHANJIA":
                return DnReflectUtils.classIsExist("com.bytedance.sdk.openadsdk.TTAdSdk");
            case "YOULIANGHUI_ADN":
                return DnReflectUtils.classIsExist("com.obvadex.ads.mediation.v2.txadn.CustomerTxInitAdapterConfig");
            case "ZHIKE":
                return DnReflectUtils.classIsExist("com.obvadex.ads.mediation.zk.CustomerInitAdapterConfig");
            case "OPT_CHUANSHANJIA":
            case "OPT_KUAISHOU":
            case "OPT_YOULIANGHUI":
                return DnReflectUtils.classIsExist("com.obvadex.ads.mediation.v2.opt.banner.DnOptBanner");
            default:
                return true;
        }
    }

    /**
     * Arguments are positional and must follow the DataBean constructor's parameter order; a key
     * read into the wrong slot still compiles when the types match. transparent and reqId are set
     * afterwards by AdResponseCallback.
     */
    static DnAdSdkBean.DataBean createDataBean(JsonWrapper unionInfoJson) {

        return new DnAdSdkBean.DataBean(
                unionInfoJson.optStringValue("platform"),
                unionInfoJson.optStringValue("union_app_id"),
                unionInfoJson.optStringValue("union_position_id"),
                unionInfoJson.optIntValue("price"),
                unionInfoJson.optIntValue("obvadex_price"),
                unionInfoJson.optStringValue("layer_id"),
                unionInfoJson.optStringValue("download_tip"),
                unionInfoJson.optIntValue("refresh_interval"),
                unionInfoJson.optStringValue("place_attribute"),
                unionInfoJson.optStringValue("interstitial_version"));
    }

    /**
     * Builds an adn entry from its id and platform keys; AdResponseCallback filters it by passing
     * the id to isPlatformAvailable.
     */
    static DnAdSdkBean.Aggregate.Adn createAdn(JsonWrapper adnJson) {
        return new DnAdSdkBean.Aggregate.Adn(
                adnJson.optStringValue("id"),
                adnJson.optStringValue("platform")
        );
    }
}
