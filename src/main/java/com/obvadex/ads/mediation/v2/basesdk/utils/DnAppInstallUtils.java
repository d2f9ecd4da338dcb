/*
 * Checks whether a package is installed by asking the PackageManager for its info. Starts the
 * system package installer for a downloaded APK by handing it a content URI from FileProvider. The
 * installer reads the file through a temporary grant rather than a file path.
 */
package com.obvadex.ads.mediation.v2.basesdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.io.File;

/**
 * Installed-app check and APK install for the house-ad download action.
 */
public class DnAppInstallUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name is false without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hands the APK to the system installer through the app's FileProvider (authority
     * PACKAGE.fileprovider).
     */
    public static void installApk(Context context, File file) {
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // the provider shares; the catch below handles it.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            DnLogUtils.dBase("DnSdk BaseSdk install apk fail:" + e.getMessage());
        }
    }
}
