/*
 * Logs through android.util.Log only after openDebugLog enables it, tagging each line with the
 * calling class, method and line number. Each public logger drops empty input, then, if logging is
 * allowed, gets the caller frame from getCallerStackTraceElement and builds the tag with
 * formatCallerTag. That frame is found at a fixed stack depth, so the loggers must be called
 * directly from the code being logged.
 */
package com.obvadex.utils

import android.text.TextUtils
import android.util.Log

/**
 * Off by default, so nothing is logged until openDebugLog(true) runs.
 */
var allowLog = false

private var logTag = "app_log"

fun openDebugLog(openDebug: Boolean) {
    allowLog = openDebug
}

/**
 * 改变tag
 * @param openDebug Boolean
 * @param tag String
 */
fun openDebugLog(openDebug: Boolean, tag: String) {
    allowLog = openDebug
    logTag = tag
}

/**
 * 格式化
 * @param element StackTraceElement
 * @return String
 */
private fun formatCallerTag(element: StackTraceElement): String {
    val qualifiedName = element.className
    val className = qualifiedName.substring(qualifiedName.lastIndexOf(".") + 1)
    val logMsgTag = String.format("%s.%s(L:%d)", className, element.methodName,
        element.lineNumber)
    return if (!TextUtils.isEmpty(logTag)) {
        "$logTag:$logMsgTag"
    } else {
        logMsgTag
    }
}

/**
 * 获取堆栈
 * @return StackTraceElement
 */
fun getCallerStackTraceElement(): StackTraceElement {
    // On Android, frames 0 and 1 belong to the stack capture, 2 is this function and 3 the log
    // function, so 4 is correct only when a log function calls this directly. A wrapper around the
    // loggers would report itself instead.
    val stackTrace = Thread.currentThread().stackTrace
    // 下标4为调用日志方法的代码位置
    return stackTrace[4]
}

@JvmName("wtf")
fun wtf(content: String?, tr: Throwable?) {
    // Empty or null content is dropped even when logging is allowed.
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.wtf(formatCallerTag(getCallerStackTraceElement()), content, tr)
    }
}

/*
 * 以下 d/e/i/v/w 方法在允许日志时以调用位置为标签输出内容
 */

@JvmName("dnLogD")
fun dnLogD(content: String?, tr: Throwable?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.d(formatCallerTag(getCallerStackTraceElement()), content, tr)
    }
}

/**
 * Java callers see these as overloads of one name, told apart by their parameter lists.
 */
@JvmName("dnLogD")
fun dnLogD(content: String?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.d(formatCallerTag(getCallerStackTraceElement()), content!!)
    }
}

/**
 * Extension form of dnLogD(content).
 */
@JvmName("dnLogDOf")
fun String?.dnLogD() {
    // A separate JVM name is needed because this extension compiles to a static dnLogD(String),
    // the same signature as dnLogD(content).
    val content = this
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.d(formatCallerTag(getCallerStackTraceElement()), content!!)
    }
}

@JvmName("dnLogE")
fun dnLogE(content: String?, tr: Throwable?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.e(formatCallerTag(getCallerStackTraceElement()), content, tr)
    }
}

@JvmName("dnLogE")
fun dnLogE(content: String?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.e(formatCallerTag(getCallerStackTraceElement()), content!!)
    }
}

/**
 * Unlike the content loggers, this logs even when the exception's message is null, and passes the
 * exception so its stack trace is printed.
 */
@JvmName("dnLogE")
fun dnLogE(e: Exception) {
    if (allowLog) {
        Log.e(formatCallerTag(getCallerStackTraceElement()), e.message, e)
    }
}

@JvmName("dnLogI")
fun dnLogI(content: String?, tr: Throwable?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.i(formatCallerTag(getCallerStackTraceElement()), content, tr)
    }
}

@JvmName("dnLogI")
fun dnLogI(content: String?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.i(formatCallerTag(getCallerStackTraceElement()), content!!)
    }
}

@JvmName("dnLogV")
fun dnLogV(content: String?, tr: Throwable?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.v(formatCallerTag(getCallerStackTraceElement()), content, tr)
    }
}

@JvmName("dnLogV")
fun dnLogV(content: String?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.v(formatCallerTag(getCallerStackTraceElement()), content!!)
    }
}

@JvmName("dnLogWTF")
fun dnLogWTF(content: String?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        // The tag is built inside this function, which keeps the caller at the stack depth
        // getCallerStackTraceElement expects.
        val tag = formatCallerTag(getCallerStackTraceElement())
        Log.wtf(tag, content)
    }
}

@JvmName("dnLogWTF")
fun dnLogWTF(tr: Throwable?) {
    // The throwable-only forms drop a null throwable instead of checking content.
    if (tr == null) {
        return
    }
    if (allowLog) {
        val tag = formatCallerTag(getCallerStackTraceElement())
        Log.wtf(tag, tr)
    }
}

@JvmName("dnLogW")
fun dnLogW(content: String?, tr: Throwable?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.w(formatCallerTag(getCallerStackTraceElement()), content, tr)
    }
}

@JvmName("dnLogW")
fun dnLogW(content: String?) {
    if (isNullOrEmpty(content)) {
        return
    }
    if (allowLog) {
        Log.w(formatCallerTag(getCallerStackTraceElement()), content!!)
    }
}

@JvmName("dnLogW")
fun dnLogW(tr: Throwable?) {
    if (tr == null) {
        return
    }
    if (allowLog) {
        Log.w(formatCallerTag(getCallerStackTraceElement()), tr)
    }
}
