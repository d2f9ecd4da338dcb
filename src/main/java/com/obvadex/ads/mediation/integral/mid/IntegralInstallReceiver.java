/*
 * Matches finished app installs to waiting ad listeners, keyed by package name in two static
 * concurrent maps: one holds the listener and one holds a downloaded file's path. Callers fill the
 * maps and call enqueueInstallCheck, which polls on the TaskDispatch pool. The package-added
 * broadcast does the same lookup. Both paths take entries with remove, so whichever sees the
 * package first fires onInstalled and the other finds nothing. The broadcast deletes the file even
 * when no listener waits, while polling deletes it only when it took a listener.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.integral.DnIntegralAdListener;
import com.obvadex.ads.mediation.v2.integral.ObvaDexIntegralHolder;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class IntegralInstallReceiver extends BroadcastReceiver {
    public static ConcurrentHashMap<String,DnIntegralAdListener> sPendingListeners  = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String,String> sPendingFilePaths = new ConcurrentHashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            ConfigHolder.logDebug("DnIntegralReceiver " + intent.getAction());
            if (intent.getData() != null) {
                String packageName = intent.getData().getSchemeSpecificPart();
                ConfigHolder.logDebug("DnIntegralReceiver packageName: " + packageName);
                // remove makes the callback fire at most once per registration, even if polling
                // finds the package at the same moment.
                DnIntegralAdListener listener = sPendingListeners.remove(packageName);
                if (listener != null) {
                    listener.onInstalled();
                }

                String filePath = sPendingFilePaths.remove(packageName);
                if (!TextUtils.isEmpty(filePath)) {
                    try {
                        File file = new File(filePath);
                        if (file.exists()) {
                            // The result of delete is ignored, so a file that can't be removed
                            // stays on disk and its path is forgotten.
                            file.delete();
                        }
                    } catch (Exception e) {
                        ConfigHolder.logException(e);
                    }
                }
            }
        }
    }

    public static void awaitInstall(String packageName, Context context) {
        int i = 0;
        // Poll every two seconds; give up after 30 retries without the package
        while (!AppUtils.isAppInstalled(context, packageName)) {
            // i counts completed sleeps. It reaches 31 only after 31 sleeps, so the package is
            // checked up to 32 times over about 62 seconds. On timeout both map entries are left
            // in place for the broadcast to consume.
            if (i > 30) {
                return;
            }
            try {
                Thread.sleep(2000);
                i++;
            } catch (InterruptedException e) {
                // An interrupted sleep does not advance i, so interruptions stretch the wait
                // rather than shorten it.
                e.printStackTrace();
            }
        }
        final DnIntegralAdListener dnIntegralAdListener = sPendingListeners.remove(packageName);
        if (dnIntegralAdListener != null) {
            // The callback is posted to the holder's handler rather than run on this pool thread.
            ObvaDexIntegralHolder.getInstance().mHandle.post(() -> notifyInstalled(dnIntegralAdListener));
            String filePath = sPendingFilePaths.remove(packageName);
            if (!TextUtils.isEmpty(filePath)) {
                try {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    ConfigHolder.logException(e);
                }
            }
        }
    }

    public static void notifyInstalled(DnIntegralAdListener dnIntegralAdListener) {
        dnIntegralAdListener.onInstalled();
    }

    public static void enqueueInstallCheck(Context context, String packageName) {
        // Queued on the TaskDispatch pool so the blocking two-second sleeps never run on the
        // caller's thread.
        TaskDispatch.Holder.INSTANCE.execute(() -> awaitInstall(packageName, context));
    }
}
