/*
 * Keeps a process-wide stack of Activity references in push order, so code can look them up,
 * finish them or drop them by position or exact class. Entries are pushed by addActivity and leave
 * only through removeActivity, finishAllActivity or the fallback clear in appExit. Finishing a
 * single Activity leaves its entry in place.
 */
package com.obvadex.base

import android.app.Activity

import java.util.Stack

/**
 * @Description: 作用描述  Activity管理类
 */
object AppManager {
    /**
     * Created lazily on the first addActivity, so before that every query sees null and returns
     * false or null. Null entries are accepted.
     */
    private var activityStack: Stack<Activity?>? = null

    /**
     * 堆栈中是否有Activity
     */
    val hasActivity: Boolean
        get() = activityStack?.isNotEmpty() ?: false

    /**
     * Skips null entries and activities that are already finishing, so repeated calls do not call
     * finish twice.
     */
    private fun Activity?.finishIfRunning() {
        if (this != null && !isFinishing) {
            finish()
        }
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.add(activity)
    }

    /**
     * 退出应用程序
     */
    fun appExit() {
        try {
            finishAllActivity()
        } catch (e: Exception) {
            // If finishing throws part way, the stack is still emptied so no stale references
            // remain.
            activityStack?.clear()
            e.printStackTrace()
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity? {
        return activityStack?.lastOrNull()
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishActivityLast() {
        // Finishes the top entry without popping it, so removeActivity must still be called to
        // drop it.
        activityStack?.lastOrNull().finishIfRunning()
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(cls: Class<*>) {
        activityStack?.run {
            for (activity in this) {
                // Matching uses the exact runtime class, so subclasses don't match, and only the
                // first match in push order is finished.
                if (activity?.javaClass == cls) {
                    activity.finishIfRunning()
                    break
                }
            }
        }

    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        activityStack?.run {
            for (i in 0 until size) {
                get(i).finishIfRunning()
            }
            clear()
        }
    }

    /**
     * 根据类名获取Activity对象
     */
    fun getActivity(cls: Class<*>): Activity? {
        return activityStack?.run {
            for (activity in this) {
                if (activity?.javaClass == cls)
                    return activity
            }
            null
        }
    }

    /**
     * 从堆栈移除Activity
     *
     * @param activity 要移除的Activity
     */
    fun removeActivity(activity: Activity?) {
        activity?.run { activityStack?.remove(activity) }
    }
}
