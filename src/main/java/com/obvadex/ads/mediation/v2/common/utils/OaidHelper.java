/*
 * Obtains the device OAID through MdidSdkHelper and reports the outcome to a DnOaidCallBack.
 * requestOaid resets the shared oaidError flag, starts the SDK and handles its synchronous error
 * codes itself. When the SDK answers through its listener, the result flows through
 * onSupplierReady into processSupplier, which posts the callback onto dnGlobalHandler. A non-empty
 * OAID is stored in DnGlobalVariableParams and cached under DNOAID, and the oaidError flag keeps a
 * failure from being reported more than once per request.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.framework.listener.DnOaidCallBack;

public class OaidHelper {

    /** sdk初始化 */
    private static int initMdidSdk(final Context context, final DnOaidCallBack adsCallBack) {
        try {
            // The listener routes the SDK's answer into onSupplierReady, while the int returned
            // here is the SDK's status code, which requestOaid switches on.
            return MdidSdkHelper.InitSdk(context, true,
                    (isSupported, supplier) -> onSupplierReady(context, adsCallBack, isSupported, supplier));
        } catch (Throwable e) {
            e.printStackTrace();
            // A thrown error becomes 1008615, which requestOaid logs as INIT_HELPER_CALL_ERROR and
            // turns into a failure callback.
            return 1008615;
        }
    }

    /** 处理 supplier 对象 */
    private static void processSupplier(
            Context context,
            DnOaidCallBack adsCallBack,
            boolean isSupported,
            IdSupplier supplier) {
        // A null supplier is reported as a failure.
        if (supplier == null) {
            if (!DnGlobalVariableParams.getInstance().oaidError) {
                DnGlobalVariableParams.getInstance().oaidError = true;
                DnGlobalVariableParams.getInstance()
                        .dnGlobalHandler
                        .post(() -> reportOaidFail(adsCallBack));
            }
            return;
        }
        String oaid = supplier.getOAID();
        if (!TextUtils.isEmpty(oaid)) {
            DnLogUtils.d("DnSdk get oaid values is oaid: " + oaid);
            DnGlobalVariableParams.getInstance().oaid = oaid;
            // 保存oaid到缓存
            CacheUtils.put(context, "DNOAID", oaid);
            // Success is posted without checking oaidError, because that flag only guards failure
            // reports.
            DnGlobalVariableParams.getInstance()
                    .dnGlobalHandler
                    .post(() -> onOaidSuccess(adsCallBack, oaid));
        } else {
            DnLogUtils.d("DnSdk get oaid values is null");
            // 仅在尚未报告失败时回调
            if (!DnGlobalVariableParams.getInstance().oaidError) {
                DnGlobalVariableParams.getInstance().oaidError = true;
                DnGlobalVariableParams.getInstance()
                        .dnGlobalHandler
                        .post(() -> reportOaidFail(adsCallBack));
            }
        }
    }

    private static void notifyFail(DnOaidCallBack adsCallBack) {
        adsCallBack.onFail();
    }

    private static void notifySuccess(DnOaidCallBack adsCallBack, final String oaid) {
        adsCallBack.onSuccess(oaid);
    }

    public static void requestOaid(final Context context, DnOaidCallBack adsCallBack) {
        // 每次调用前重置错误状态
        DnGlobalVariableParams.getInstance().oaidError = false;
        long startTime = System.currentTimeMillis();
        final int errCode = initMdidSdk(context, adsCallBack);
        final long offsetTime = System.currentTimeMillis() - startTime;
        DnLogUtils.dPrint("OAID 花费时间 offset:" + offsetTime);
        // For 1008614 the result arrives through the listener, so nothing is reported here; codes
        // not listed also return without a callback, while the four listed error codes fall
        // through to one failure report.
        switch (errCode) {
            case 1008614:
                DnLogUtils.dPrint(
                        "OAID:INIT_ERROR_RESULT_DELAY: 获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
                return;
            case 1008611:
                DnLogUtils.d("OAID:不支持的设备厂商");
                break;
            case 1008612:
                DnLogUtils.d("OAID:不支持的设备");
                break;
            case 1008613:
                DnLogUtils.d("OAID:加载配置文件出错");
                break;
            case 1008615:
                DnLogUtils.d("OAID:INIT_HELPER_CALL_ERROR");
                break;
            default:
                return;
        }
        // 仅在尚未报告失败时回调
        if (!DnGlobalVariableParams.getInstance().oaidError) {
            DnGlobalVariableParams.getInstance().oaidError = true;
            // Unlike in processSupplier, this failure is delivered directly on the calling thread
            // instead of being posted to dnGlobalHandler.
            adsCallBack.onFail();
        }
    }

    public static void reportOaidFail(DnOaidCallBack adsCallBack) {
        notifyFail(adsCallBack);
    }

    public static void onSupplierReady(
            Context context,
            DnOaidCallBack adsCallBack,
            boolean isSupported,
            IdSupplier supplier) {
        processSupplier(context, adsCallBack, isSupported, supplier);
    }

    public static void onOaidSuccess(DnOaidCallBack adsCallBack, final String oaid) {
        notifySuccess(adsCallBack, oaid);
    }
}
