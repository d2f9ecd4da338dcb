package com.obvadex.base.util

import android.content.Context
import android.util.Log

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before, which
 * ends the process as usual.
 */
class CrashHandlerUtil private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        if (defaultHandler == null && Thread.getDefaultUncaughtExceptionHandler() !== this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(TAG, "uncaught exception in " + thread.name, throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private const val TAG = "CrashHandlerUtil"

        private val sInstance = CrashHandlerUtil()

        @JvmStatic
        fun getInstance(): CrashHandlerUtil = sInstance
    }
}
