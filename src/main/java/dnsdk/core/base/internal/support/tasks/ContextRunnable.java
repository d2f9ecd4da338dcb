package dnsdk.core.base.internal.support.tasks;

import android.content.Context;

import com.obvadex.ads.mediation.v2.common.utils.FileUtils;

/**
 * Pool task of the ad SDK's device params; kind 0 reads the memory figures.
 */
public final class ContextRunnable implements Runnable {

    private final Context context;
    private final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            FileUtils.refreshMemoryInfo(context);
        }
    }
}
