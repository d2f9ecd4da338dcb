/*
 * Process-wide holder for the integral-wall module. It keeps the application context, two settings
 * flags and three string-keyed maps that IntegralWebViewActivity reads and clears, and it sends
 * the task-list request. init must run before getIntegralList; without it, getIntegralList reports
 * an error and sends nothing. init stores the context on every call but does the device-info setup
 * and the install receiver registration only the first time. The single instance is created by the
 * nested holder class on the first getInstance call, and class initialization makes that happen
 * once.
 */
package com.obvadex.ads.mediation.v2.integral;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.ads.mediation.integral.mid.ConfigHolder;
import com.obvadex.ads.mediation.integral.mid.H5Listener;
import com.obvadex.ads.mediation.integral.mid.IntegralListCallback;
import com.obvadex.ads.mediation.integral.mid.IntegralEventReporter;
import com.obvadex.ads.mediation.integral.mid.IntegralInstallReceiver;
import com.obvadex.ads.mediation.integral.mid.UrlListener;
import com.obvadex.ads.mediation.integral.mid.DeviceInfo;
import com.obvadex.ads.mediation.integral.mid.ApiUrls;
import com.obvadex.ads.mediation.integral.mid.ApiClient;
import com.obvadex.ads.mediation.v2.integral.api.DnIntegralHttpCallBack;
import com.obvadex.ads.mediation.v2.integral.api.DnIntegralIntegralError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工具类
 */

public class ObvaDexIntegralHolder {
    public String userId;
    /**
     * Bound to the main thread's looper, so anything posted to it runs on the UI thread.
     */
    public Handler mHandle = new Handler(Looper.getMainLooper());
    private Context mContext;
    /**
     * Guards the one-time part of init, so the install receiver is registered only once for this
     * instance.
     */
    private boolean hasInit = false;
    private boolean landPageInnerDispose = false;//落地页内部处理
    private boolean h5ShowDialogHint = false;//H5 弹窗提醒

    /**
     * Maps a package name to a URL. In download mode IntegralWebViewActivity reads the page URL
     * from it and puts the download link there once a download starts.
     */
    public HashMap<String, String> urlManager = new HashMap<>();
    /**
     * Keyed by package name; IntegralWebViewActivity reads these entries in download mode and
     * removes them in onDestroy.
     */
    public HashMap<String, UrlListener> urlListenerHashMap = new HashMap<>();
    /**
     * Keyed by the page URL, for the interactive mode of IntegralWebViewActivity.
     */
    public HashMap<String, H5Listener> h5ListenerHashMap = new HashMap<>();

    public static ObvaDexIntegralHolder getInstance() {
        return SingletonHolder.instance;
    }


    public static final class SingletonHolder {
        public static final ObvaDexIntegralHolder instance = new ObvaDexIntegralHolder();
    }

    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        // 注册广播监听应用安装
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry package: URIs, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        context.registerReceiver(new IntegralInstallReceiver(), filter);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 获取积分墙列表
     */
    public void getIntegralList(int adNumber, String userId, DnIntegralHttpCallBack httpCallBack) {
        // Without init, the callback gets error code 0 and no request is sent. A null callback
        // makes this a silent return.
        if (mContext == null) {
            if (httpCallBack != null) {
                httpCallBack.onError(new DnIntegralIntegralError(0,
                        "Check ObvaDexIntegralHolder,whether it  has been initialized"));
            }
            return;
        }
        // Overwrites the stored user id on every call, even if the request later fails.
        this.userId = userId;
        IntegralEventReporter reporter = new IntegralEventReporter();
        DeviceInfo.DeviceInfoHolder.instance.scheduleReport();
        // For example, adNumber 10 and user id u1 give a body with user_id u1, size 10, version 6
        // and the host app's package name.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("size", adNumber);
        body.put("version", 6);
        body.put("package_name", ObvaDexIntegralHolder.getInstance().getContext().getPackageName());

        String bodyJson = new JSONObject(body).toString();
        // The response goes to IntegralListCallback together with the new reporter and the
        // caller's callback.
        ApiClient.ApiClientHolder.instance.sendRequest(ApiUrls.wallTaskUrl, bodyJson, new IntegralListCallback(reporter, httpCallBack));
    }

    public void init(Context context, String emptyPlaceholder, String buildTag, boolean debug) {
        // The context and the debug flag are updated before the hasInit check, so later calls can
        // change them but cannot redo the setup below.
        mContext = context;
        ConfigHolder.enabled = debug;
        if (hasInit) {
            return;
        }
        DeviceInfo deviceInfo = DeviceInfo.DeviceInfoHolder.instance;
        deviceInfo.scheduleReportWithContext(context);
        deviceInfo.buildTag = buildTag;
        deviceInfo.emptyPlaceholder = emptyPlaceholder;
        registerReceiver(context);
        hasInit = true;
    }

    /**
     * @return 是否显示 H5 弹窗
     */
    public boolean isH5ShowDialogHint() {
        return h5ShowDialogHint;
    }

    /**
     * @return 内部处理落地页
     */
    public boolean isLandPageInnerDispose() {
        return landPageInnerDispose;
    }

    /**
     * 设置是否显示 H5 弹窗
     */
    public void setH5ShowDialogHint(boolean h5ShowDialogHint) {
        // IntegralWebViewActivity copies this value when it is created, so a change applies only
        // to activities opened afterwards.
        this.h5ShowDialogHint = h5ShowDialogHint;
    }

    /**
     * 设置是否内部处理落地页
     */
    public void setLandPageInnerDispose(boolean landPageInnerDispose) {
        // Only stored here; both flags stay false until their setters are called.
        this.landPageInnerDispose = landPageInnerDispose;
    }
}
