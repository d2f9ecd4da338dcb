package runtime.support.shared.core.common.verify;

import android.content.Context;

import com.obvadex.ads.mediation.v2.mix.helper.SdkInitializer;

/**
 * Pool task of the ad SDK init; kind 1 runs the safety checks.
 */
public final class SafeVerifyTask implements Runnable {

    private final Context context;
    private final int kind;

    public SafeVerifyTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SdkInitializer.initSafety(context);
        }
    }
}
