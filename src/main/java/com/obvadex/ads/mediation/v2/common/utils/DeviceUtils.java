/*
 * Reads the device's available and total memory in bytes. Each getter fills a fresh
 * ActivityManager.MemoryInfo from the system service, so the two figures are separate queries and
 * can come from different moments.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Memory figures of the device, in bytes.
 */
public class DeviceUtils {

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getAvailMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }
}
