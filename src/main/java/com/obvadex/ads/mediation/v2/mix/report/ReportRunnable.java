/*
 * Runs either one deferred callback notification or one failed-report file write, on whichever
 * thread executes it. The three-argument constructor stores a callback in value and an object in
 * payload under a kind the caller chooses. The two-String constructor fixes kind 4 for a file
 * write. run casts value and payload to the types its kind expects: kinds 0 to 3 notify listeners,
 * and any other kind writes payload as the file name and value as the data.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.network.error.InfinitiesError;

/**
 * 网络统一回调及失败数据落库，按 kind 分发
 */
public final class ReportRunnable implements Runnable {

    public final Object value;
    public final int kind;
    public final Object payload;

    // 失败数据落库：payload 为文件名，value 为数据
    public ReportRunnable(String payload, String value) {
        kind = 4;
        this.payload = payload;
        this.value = value;
    }

    public ReportRunnable(DnHttpCallBack callback, Object object, int kind) {
        this.kind = kind;
        this.value = callback;
        this.payload = object;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InitCallback.notifySuccess((DnHttpCallBack) value, (String) payload);
                return;
            case 1:
                AdResponseCallback.notifySuccess((DnHttpCallBack) value, (DnAdSdkBean) payload);
                return;
            case 2:
                AdResponseCallback.notifyError((DnHttpCallBack) value, (DnErrorInfo) payload);
                return;
            case 3:
                RequestListener.notifyError((DnHttpCallBack) value, (InfinitiesError) payload);
                return;
            default:
                ReportUtils.writeFailData((String) payload, (String) value);
        }
    }
}
