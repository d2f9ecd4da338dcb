/*
 * Answers whether the app holds the phone-state or external-write permission, and whether external
 * storage is mounted. Both permission checks go through one helper that returns false for a null
 * context instead of calling into it.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

/**
 * Runtime-permission and external-storage checks.
 */
public class PermissionUtils {

    private static boolean granted(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasStoragePermission(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The permission the SD-card SUUID file needs.
     */
    public static boolean checkPermission(Context context) {
        // This reduces to the external-write check alone, so the SUUID file's requirement and
        // hasStoragePermission always agree.
        return hasStoragePermission(context);
    }

    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount such as MEDIA_MOUNTED_READ_ONLY returns
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return isSdCardMounted();
    }
}
