/*
 * Process and thread helpers: a shared main-thread Handler, a main-thread test, and a lookup of
 * the current process name that isMainProcess uses to tell the main process from others.
 */
package com.obvadex.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import kotlin.jvm.JvmField

/**
 * Work posted to this handler runs on the main thread; it is a var, so it can be replaced.
 */
@JvmField
var dnGlobalHandler: Handler = Handler(Looper.getMainLooper())

/**
 * 判断是否主线程
 * @return Boolean
 */
@JvmName("isMainThread")
fun isMainThread() = Looper.getMainLooper().thread.id == Thread.currentThread().id

/**
 * 获取当前进程的名字
 * @return String?
 */
fun getCurProcessName(): String? {
    // First tries the hidden ActivityThread.currentProcessName by reflection. When that fails or
    // gives an empty name, it scans the running processes for this pid. Returns "" when no
    // application is held and null when no process matches.
    try {
        @SuppressLint("PrivateApi") val activityThread = Class.forName("android.app.ActivityThread")
        val method = activityThread.getDeclaredMethod("currentProcessName")
        val name = method.invoke(null) as String
        if (!isNullOrEmpty(name)) {
            return name
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val context = ContextHolder.application ?: return ""
    val pid = Process.myPid()
    val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (appProcess in mActivityManager.runningAppProcesses) {
        if (appProcess.pid == pid) {
            return appProcess.processName
        }
    }
    return null
}

/**
 * 是不是主进程
 * @param application Application
 * @return Boolean
 */
fun isMainProcess(application: Application): Boolean {
    // The main process is named after the package, so a process declared with its own name, such
    // as "pkg:remote", gives false.
    return application.packageName == getCurProcessName()
}
