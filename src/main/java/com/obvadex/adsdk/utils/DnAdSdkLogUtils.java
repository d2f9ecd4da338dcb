/*
 * Logging entry points whose methods have empty bodies, so every call returns without output
 * whatever LOGGABLE holds.
 */
package com.obvadex.adsdk.utils;

/**
 * Log 工具类（日志输出已关闭）
 */
public class DnAdSdkLogUtils {

    public static final String TAG = "ChatAdSdk";
    public static final boolean LOGGABLE = true;

    public static void d(String message) {
    }

    public static void d(String tag,String message){
    }

    public static void e(String message) {
    }
}
